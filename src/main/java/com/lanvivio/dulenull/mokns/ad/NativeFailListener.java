/*
 * Follows the fallback native request started by NativeFallbackListener and reads context, layout
 * and index from that owner. A successful load shows the layout and stores the native show time; a
 * failure moves on to the next native type.
 */
package com.lanvivio.dulenull.mokns.ad;

import android.view.View;

import com.google.android.gms.ads.AdListener;

final class NativeFailListener extends AdListener {
    final NativeFallbackListener owner;

    NativeFailListener(NativeFallbackListener listener) {
        owner = listener;
    }


    @Override
    public final void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public final void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);

        // move on to the next configured native ad type
        if (owner.index < ConfigKeys.getNativeTypes().split(",").length - 1) {
            // Example: types "1,3" at index 0 call showNativeAd with 1, whose type "3" does
            // nothing.
            AdDispatcher.getInstance();
            AdDispatcher.showNativeAd(owner.context, owner.layout, owner.index + 1);
        }

    }

    @Override
    public final void onAdLeftApplication() {
        super.onAdLeftApplication();
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        owner.layout.setVisibility(View.VISIBLE);
        AdTimeStore.saveNativeTime(owner.context);
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
    }




}
