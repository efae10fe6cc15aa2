package com.lanvivio.dulenull.mokns.ad;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.List;

/**
 * Adds each loaded native view at the front of nativeCache, so showNative takes the newest. The
 * filters then replace the list.
 */
final class NativeCacheListener extends AdListener {
    final AdCache cache;
    final NativeExpressAdView nativeView;

    NativeCacheListener(AdCache cache, NativeExpressAdView nativeView) {
        this.cache = cache;
        this.nativeView = nativeView;
    }

    @Override
    public final void onAdLoaded() {
        cache.nativeCache = addNewest(cache.nativeCache, nativeView, 3, 3);
    }

    /**
     * Puts the view, not shown and loaded now, at the front of the pool and returns the filtered
     * pool.
     */
    static List<NativeAdEntry> addNewest(List<NativeAdEntry> pool, NativeExpressAdView view, int hours, int max) {
        NativeAdEntry nativeAdEntry = new NativeAdEntry();
        nativeAdEntry.setNativeAd(view);
        nativeAdEntry.setLoaded(false);
        nativeAdEntry.setTime(System.currentTimeMillis());
        pool.add(0, nativeAdEntry);
        return AdCacheUtils.filterUnloadedAds(AdCacheUtils.filterFreshAds(pool, hours, max));
    }
}
