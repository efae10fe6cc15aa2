/*
 * Holds one banner AdView in the ad pool; AdEntry adds its shown flag and load time.
 */
package com.lanvivio.dulenull.mokns.ad;

import com.google.android.gms.ads.AdView;

/**
 * A cached banner.
 */
final class AdViewEntry extends AdEntry {
    private AdView adView;

    AdView getAdView() {
        return adView;
    }

    void setAdView(AdView adView) {
        this.adView = adView;
    }
}
