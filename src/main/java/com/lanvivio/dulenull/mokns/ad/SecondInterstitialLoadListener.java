/*
 * Pools preloaded interstitials from the fallback ad unit into AdCache's secondInterstitialCache,
 * which AdCache.showInterstitial tries first. A failed load is only logged.
 */
package com.lanvivio.dulenull.mokns.ad;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

final class SecondInterstitialLoadListener extends AdListener {
    final AdCache cache;
    final InterstitialAd interstitialAd;

    SecondInterstitialLoadListener(AdCache cache, InterstitialAd interstitialAd) {
        this.cache = cache;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public final void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        Log.v("inter12","error "+i);
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        Log.v("inter12","success");
        // An ad that loads while the pool already holds 2 or more entries is not pooled and is
        // left unused; for example, with 2 pooled, a third load is dropped.
        if (cache.secondInterstitialCache.size() <2) {
            // isLoaded() is rechecked so only a ready ad enters the pool.
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                InterstitialEntry interstitialEntry = new InterstitialEntry();
                interstitialEntry.setTime(System.currentTimeMillis());
                interstitialEntry.setLoaded(false);
                interstitialEntry.setInterstitialAd(interstitialAd);
                cache.secondInterstitialCache.add(0, interstitialEntry);
                cache.secondInterstitialCache = AdCacheUtils.filterFreshInterstitials(cache.secondInterstitialCache, 4);
                cache.secondInterstitialCache = AdCacheUtils.filterUnloadedInterstitials(cache.secondInterstitialCache, 5);
            }
        }
    }
}
