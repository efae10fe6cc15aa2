/*
 * Video lifecycle callback for the retry native ad that NativeFallbackListener starts; on video
 * end it only runs the default handling.
 */
package com.lanvivio.dulenull.mokns.ad;

import com.google.android.gms.ads.VideoController;

final class FallbackVideoCallback extends VideoController.VideoLifecycleCallbacks {
    final NativeFallbackListener owner;

    FallbackVideoCallback(NativeFallbackListener listener) {
        owner = listener;
    }


    @Override
    public final void onVideoEnd() {
        super.onVideoEnd();
    }
}
