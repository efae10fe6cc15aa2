package com.lanvivio.dulenull.mokns.ad;

/**
 * The ad settings. Type lists are comma-separated, intervals are in seconds, and the ad switch is
 * "1" for ads on or "0" to skip them.
 */
public final class ConfigKeys {
    static String interstitialTypes = "1,2";
    static String nativeTypes = "1";
    static String interstitialInterval = "30";
    static String adSwitch = "1";
    static String refreshInterval = "30";

    /** Interstitial types, tried in order. */
    public static String getInterstitialTypes() {
        return interstitialTypes;
    }

    /** Native ad types, tried in order. */
    public static String getNativeTypes() {
        return nativeTypes;
    }

    /** Seconds between two interstitials. */
    public static String getInterstitialInterval() {
        return interstitialInterval;
    }

    public static String getAdSwitch() {
        return adSwitch;
    }

    /** Seconds before a screen refreshes the ads it showed. */
    public static String getRefreshInterval() {
        return refreshInterval;
    }
}
