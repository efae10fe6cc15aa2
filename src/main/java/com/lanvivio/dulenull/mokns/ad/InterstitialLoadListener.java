/*
 * Pools a preloaded interstitial from AdCache.loadAds into interstitialCache once it loads. The
 * entry gets the load time and an unshown flag and goes to the front. The list is then replaced by
 * filterFreshInterstitials with 2, then by filterUnloadedInterstitials with 3.
 */
package com.lanvivio.dulenull.mokns.ad;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

final class InterstitialLoadListener extends AdListener {
    final AdCache cache;
    final InterstitialAd interstitialAd;

    InterstitialLoadListener(AdCache cache, InterstitialAd interstitialAd) {
        this.cache = cache;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public final void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        Log.v("inter11","error "+i);
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        Log.v("inter11","success");
        // isLoaded() is checked again so only a ready ad is pooled; otherwise it is dropped.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            InterstitialEntry interstitialEntry = new InterstitialEntry();
            interstitialEntry.setTime(System.currentTimeMillis());
            interstitialEntry.setLoaded(false);
            interstitialEntry.setInterstitialAd(interstitialAd);
            cache.interstitialCache.add(0, interstitialEntry);
            cache.interstitialCache = AdCacheUtils.filterFreshInterstitials(cache.interstitialCache, 2);
            cache.interstitialCache = AdCacheUtils.filterUnloadedInterstitials(cache.interstitialCache, 3);
        }
    }
}
