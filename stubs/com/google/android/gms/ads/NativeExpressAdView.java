/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a native express ad view.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class NativeExpressAdView extends BaseAdView {
    private final VideoController videoController = new VideoController();
    private VideoOptions videoOptions;

    public NativeExpressAdView(Context context) {
        super(context);
    }

    public void setVideoOptions(VideoOptions videoOptions) {
        this.videoOptions = videoOptions;
    }

    public VideoController getVideoController() {
        return videoController;
    }
}
