/*
 * Stores and reads the wall-clock time in milliseconds of the last show for each ad kind, with
 * each kind in its own SharedPreferences file and key. AdCache writes these times after handing
 * out an ad, and the native listeners write one when a live native ad loads. AdDispatcher reads
 * the interstitial time to enforce its interval.
 */
package com.lanvivio.dulenull.mokns.ad;

import android.content.Context;
import android.content.SharedPreferences;

public final class AdTimeStore {

    public static void saveBannerTime(Context context) {
        SharedPreferences bannerAd = context.getSharedPreferences("banner_ad", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = bannerAd.edit();
        editor.putLong("show_banner_ad_time", System.currentTimeMillis());
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after sees the new time.
        editor.apply();
    }

    public static void saveNativeTime(Context context) {
        SharedPreferences nativeAd = context.getSharedPreferences("native_ad", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = nativeAd.edit();
        editor.putLong("show_native_ad_time", System.currentTimeMillis());
        editor.apply();
    }

    public static void saveInterstitialTime(Context context) {
        SharedPreferences interstitialAd = context.getSharedPreferences("interstitialAd", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = interstitialAd.edit();
        editor.putLong("show_time", System.currentTimeMillis());
        editor.apply();
    }

    /**
     * Each getter returns 0 when nothing was saved, which makes the gap to the current time large
     * enough for a first interval check to pass.
     */
    public static Long getBannerTime(Context context) {
        SharedPreferences bannerAd = context.getSharedPreferences("banner_ad", Context.MODE_PRIVATE);
        return bannerAd.getLong("show_banner_ad_time", 0);
    }
    public static Long getNativeTime(Context context) {
        SharedPreferences nativeAd = context.getSharedPreferences("native_ad", Context.MODE_PRIVATE);
        return nativeAd.getLong("show_native_ad_time", 0);
    }
    public static Long getInterstitialTime(Context context) {
        SharedPreferences interstitialAd = context.getSharedPreferences("interstitialAd", Context.MODE_PRIVATE);
        return interstitialAd.getLong("show_time", 0);
    }

}
