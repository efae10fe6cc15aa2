package com.lanvivio.dulenull.mokns.ad;

/**
 * The ad settings. Type lists are comma-separated, intervals are in seconds, and the fourth key is
 * "1" for ads on or "0" to skip them.
 */
public final class ConfigKeys {
    static String firstKey = "1,2";
    static String secondKey = "1";
    static String thirdKey = "30";
    static String fourthKey = "1";
    static String fifthKey = "30";

    /** Interstitial types, tried in order. */
    public static String getFirstKey() {
        return firstKey;
    }

    /** Native ad types, tried in order. */
    public static String getSecondKey() {
        return secondKey;
    }

    /** Seconds between two interstitials. */
    public static String getThirdKey() {
        return thirdKey;
    }

    public static String getFourthKey() {
        return fourthKey;
    }

    /** Seconds before a screen refreshes the ads it showed. */
    public static String getFifthKey() {
        return fifthKey;
    }
}
