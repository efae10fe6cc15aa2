/*
 * Follows the live native request that AdCache.showNative starts when its pools are empty. A
 * successful load makes the target layout visible and stores the native show time. A failed load
 * builds a second NativeExpressAdView with nativeFallbackAdUnitId and places it in the same holder
 * and layout. Its outcome goes to NativeFailListener, which reads this listener's fields.
 */
package com.lanvivio.dulenull.mokns.ad;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.VideoOptions;

final class NativeFallbackListener extends AdListener {
    final AdCache adCache;
    final Context context;
    /**
     * Position in the native type list, passed on so NativeFailListener can advance to index + 1.
     */
    final int index;
    final RelativeLayout layout;
    final FrameLayout frameLayout;

    NativeFallbackListener(AdCache cache, Context context, int index,
                           RelativeLayout relativeLayout, FrameLayout frameLayout) {
        this.adCache = cache;
        this.context = context;
        this.index = index;
        this.layout = relativeLayout;
        this.frameLayout = frameLayout;
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();

    }

    @Override
    public final void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);

        // The retry replaces the shared nativeView and videoController on AdCache, so the failed
        // view is no longer referenced there.
        adCache.nativeView = new NativeExpressAdView(context);
        WindowManager windowManager=(WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dis=new DisplayMetrics();
        Display display=windowManager.getDefaultDisplay();
        display.getMetrics(dis);
        // Same sizing as AdCache: a screen of 360 gives width 340 and height 250 after the
        // minimum.
        int width= DensityUtils.pxToDp(context,dis.widthPixels)-20;
        if(width<280){width=280;}
        else if(width>1200){
            width=1200;
        }
        int height=width*159/320;
        height=height-20;
        if(height<250){height=250;}
        else if(height>1200){
            height=1200;
        }
        AdSize adSize = new AdSize(width, height);
        AdRequest adRequest = new AdRequest.Builder().build();

        adCache.nativeView.setAdUnitId(adCache.nativeFallbackAdUnitId);
        adCache.nativeView.setAdSize(adSize);
        adCache.nativeView.setVideoOptions(new VideoOptions.Builder()
                .setStartMuted(true)
                .build());
        adCache.videoController = adCache.nativeView.getVideoController();
        adCache.videoController.setVideoLifecycleCallbacks(new FallbackVideoCallback(this));
        // NativeFailListener ends the chain: it does not request this ad unit again, only the next
        // native type.
        adCache.nativeView.setAdListener(new NativeFailListener(this));
        adCache.nativeView.loadAd(adRequest);
        // The holder drops the failed view and takes the retry view; the layout stays hidden until
        // NativeFailListener makes it visible.
        frameLayout.removeAllViews();
        ViewGroup parent = (ViewGroup)adCache.nativeView.getParent();
        if (parent != null){
            parent.removeAllViews();
        }
        frameLayout.addView(adCache.nativeView);
        layout.removeAllViews();
        layout.addView(frameLayout);
    }



    @Override
    public final void onAdLeftApplication() {
        super.onAdLeftApplication();
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        // Reveals the layout that showNative hid, which now shows the loaded view.
        layout.setVisibility(View.VISIBLE);
        AdTimeStore.saveNativeTime(context);
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();

    }
}
