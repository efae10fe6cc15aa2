package com.lanvivio.dulenull.mokns.ad;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters for the ad pools. Each returns a new list in the same order.
 */
final class AdCacheUtils {
    private static final long HOUR_MILLIS = 60 * 60 * 1000L;

    /** Keeps at most max entries loaded less than hours ago. */
    static <T extends AdEntry> List<T> filterFreshAds(List<T> list, int hours, int max) {
        long now = System.currentTimeMillis();
        List<T> result = new ArrayList<>();
        for (T entry : list) {
            if (result.size() < max && now - entry.getTime() < hours * HOUR_MILLIS) {
                result.add(entry);
            }
        }
        return result;
    }

    /** Drops the entries already shown. */
    static <T extends AdEntry> List<T> filterUnloadedAds(List<T> list) {
        return filterUnloadedInterstitials(list, Integer.MAX_VALUE);
    }

    /** Drops the entries loaded hours ago or more. */
    static <T extends AdEntry> List<T> filterFreshInterstitials(List<T> list, int hours) {
        return filterFreshAds(list, hours, Integer.MAX_VALUE);
    }

    /** Keeps at most max entries not yet shown. */
    static <T extends AdEntry> List<T> filterUnloadedInterstitials(List<T> list, int max) {
        List<T> result = new ArrayList<>();
        for (T entry : list) {
            if (result.size() < max && !entry.isLoaded()) {
                result.add(entry);
            }
        }
        return result;
    }
}
