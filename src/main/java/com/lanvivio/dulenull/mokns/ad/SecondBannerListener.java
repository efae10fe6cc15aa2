/*
 * Adds a loaded banner to AdCache's secondBannerCache: the AdView is wrapped with the load time
 * and an unshown flag and put at the front. The field is then replaced by filterFreshAds with 1
 * and 2, then by filterUnloadedAds. Failed loads get no handling.
 */
package com.lanvivio.dulenull.mokns.ad;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

final class SecondBannerListener extends AdListener {
    final AdCache cache;
    final AdView adView;

    SecondBannerListener(AdCache cache, AdView adView) {
        this.cache = cache;
        this.adView = adView;
    }

    @Override
    public final void onAdLoaded() {
        AdViewEntry adViewEntry = new AdViewEntry();
        adViewEntry.setAdView(adView);
        adViewEntry.setLoaded(false);
        adViewEntry.setTime(System.currentTimeMillis());
        cache.secondBannerCache.add(0, adViewEntry);
        cache.secondBannerCache = AdCacheUtils.filterFreshAds(cache.secondBannerCache, 1, 2);
        cache.secondBannerCache = AdCacheUtils.filterUnloadedAds(cache.secondBannerCache);
    }
}
