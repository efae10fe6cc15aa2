package com.lanvivio.dulenull.mokns.ad;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.NativeExpressAdView;

/**
 * Adds each loaded native view at the front of secondNativeCache, so showNative takes the newest. The
 * filters then replace the list.
 */
final class NativePoolListener extends AdListener {
    final AdCache cache;
    final NativeExpressAdView nativeView;

    NativePoolListener(AdCache cache, NativeExpressAdView nativeView) {
        this.cache = cache;
        this.nativeView = nativeView;
    }

    @Override
    public final void onAdLoaded() {
        cache.secondNativeCache = NativeCacheListener.addNewest(cache.secondNativeCache, nativeView, 1, 2);
    }
}
