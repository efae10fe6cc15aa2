/*
 * Video lifecycle callback for native ads preloaded by AdCache.loadAds; on video end it only runs
 * the default handling.
 */
package com.lanvivio.dulenull.mokns.ad;

import com.google.android.gms.ads.VideoController;

final class LoadVideoCallback extends VideoController.VideoLifecycleCallbacks {
    final AdCache cache;

    LoadVideoCallback(AdCache cache) {
        this.cache = cache;
    }

    @Override
    public final void onVideoEnd() {
        super.onVideoEnd();
    }
}
