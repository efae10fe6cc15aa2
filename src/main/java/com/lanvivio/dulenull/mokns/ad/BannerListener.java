/*
 * Adds a loaded banner to AdCache's bannerCache: the AdView is wrapped with the load time and an
 * unshown flag and inserted at the front, and the field is reassigned to AdCacheUtils' filtered
 * lists. Failed loads get no handling.
 */
package com.lanvivio.dulenull.mokns.ad;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

final class BannerListener extends AdListener {
    final AdCache cache;
    final AdView adView;

    BannerListener(AdCache cache, AdView adView) {
        this.cache = cache;
        this.adView = adView;
    }

    @Override
    public final void onAdLoaded() {
        AdViewEntry adViewEntry = new AdViewEntry();
        adViewEntry.setAdView(adView);
        adViewEntry.setLoaded(false);
        adViewEntry.setTime(System.currentTimeMillis());
        cache.bannerCache.add(0, adViewEntry);
        cache.bannerCache = AdCacheUtils.filterFreshAds(cache.bannerCache, 3, 3);
        cache.bannerCache = AdCacheUtils.filterUnloadedAds(cache.bannerCache);
    }
}
