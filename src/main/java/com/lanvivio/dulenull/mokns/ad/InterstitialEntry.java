/*
 * Holds one InterstitialAd for the ad pool, with the shown flag and load time from AdEntry that
 * AdCacheUtils filters on.
 */
package com.lanvivio.dulenull.mokns.ad;

import com.google.android.gms.ads.InterstitialAd;

/**
 * A cached interstitial.
 */
final class InterstitialEntry extends AdEntry {
    private InterstitialAd interstitialAd;

    InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    void setInterstitialAd(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }
}
