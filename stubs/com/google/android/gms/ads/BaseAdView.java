/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: the part AdView and
 * NativeExpressAdView share. It keeps the unit id, size and listener, shows a plain solid box of
 * its size, and reports a load to the listener set at that time, later on the main looper.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

abstract class BaseAdView extends View {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    BaseAdView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0xFF, 0xD5, 0x4F));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(adSize.width * density), Math.round(adSize.height * density));
    }
}
