package com.lanvivio.dulenull.mokns.ad;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * After the interstitial closes, opens the launcher activity of packageName. An empty name, or a
 * package with no launcher activity, just lets the ad close.
 */
final class InterstitialCloseListener extends AdListener {
    final AdCache cache;
    final String packageName;
    final Context context;

    InterstitialCloseListener(AdCache cache, String packageName, Context context) {
        this.cache = cache;
        this.packageName = packageName;
        this.context = context;
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        AdDispatcher.launchPackage(context, packageName);
    }
}
