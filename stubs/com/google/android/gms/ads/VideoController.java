/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a native ad's video controller. The
 * stand-in plays no video, so it only keeps the callbacks.
 */
package com.google.android.gms.ads;

public final class VideoController {
    VideoLifecycleCallbacks callbacks;

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
