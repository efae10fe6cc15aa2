/*
 * Holds one NativeExpressAdView; NativeCacheListener.addNewest fills it, marks it not shown and
 * stamps its load time before filtering.
 */
package com.lanvivio.dulenull.mokns.ad;

import com.google.android.gms.ads.NativeExpressAdView;

/**
 * A cached native ad view.
 */
final class NativeAdEntry extends AdEntry {
    private NativeExpressAdView nativeAd;

    NativeExpressAdView getNativeAd() {
        return nativeAd;
    }

    void setNativeAd(NativeExpressAdView nativeAd) {
        this.nativeAd = nativeAd;
    }
}
