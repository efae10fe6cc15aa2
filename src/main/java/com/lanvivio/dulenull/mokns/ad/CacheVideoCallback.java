/*
 * Video lifecycle callback for native ads requested by AdCache.showNative; on video end it only
 * runs the default handling.
 */
package com.lanvivio.dulenull.mokns.ad;

import com.google.android.gms.ads.VideoController;

final class CacheVideoCallback extends VideoController.VideoLifecycleCallbacks {
    final AdCache cache;

    CacheVideoCallback(AdCache cache) {
        this.cache = cache;
    }

    @Override
    public final void onVideoEnd() {
        super.onVideoEnd();
    }
}
