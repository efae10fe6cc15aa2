/*
 * Routes ad requests through a comma-separated type list from ConfigKeys. The entry at the given
 * index decides what happens, and callers advance the index when a step yields nothing. Type "1"
 * hands off to AdCache; for interstitials with a package, type "2" opens that package without an
 * ad, and other values do nothing. Interstitial paths first require the gap since the last stored
 * show time to exceed the configured interval in seconds. The three show methods catch and drop
 * any exception.
 */
package com.lanvivio.dulenull.mokns.ad;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RelativeLayout;

public class AdDispatcher {

    private static volatile AdDispatcher instance = null;

    private AdDispatcher() {

    }

    /**
     * Only creates the singleton; the dispatch methods are static, so the getInstance() calls made
     * before them change nothing else.
     */
    public static AdDispatcher getInstance() {
        if (instance == null) {
            synchronized (AdDispatcher.class) {
                if (instance == null) {
                    instance = new AdDispatcher();
                }
            }
        }
        return instance;
    }

    public static void showNativeAd(final Context context, final RelativeLayout relativeLayout, final int index) {
        try {
            Log.v("mdzz","111");
            final String nativeAdControlString = ConfigKeys.getNativeTypes();
            final String[] nativeAdControl = nativeAdControlString.split(",");
            // An index past the end of the list ends the chain silently.
            if (index >= nativeAdControl.length) {
                return;
            }
            // Entries are trimmed, so "1, 2" works like "1,2".
            String type = nativeAdControl[index].trim();
            int i = -1;
            // Maps "1" to "4" onto 0 to 3; any other text keeps -1 and falls to default.
            switch (type) {
                case "1":
                    i = 0;
                    break;
                case "2":
                    i = 1;
                    break;
                case "3":
                    i = 2;
                    break;
                case "4":
                    i = 3;
                    break;
            }
            switch (i) {
                case 0:
                    // Only type "1" acts: AdCache gets the same index so it can advance to index +
                    // 1 itself.
                    AdCache.getInstance().showNative(context, relativeLayout, index);
                    break;
                case 1:
                    break;
                case 2:
                    break;
                case 3:
                    break;
                default:
                    break;


            }

        } catch (Exception ex) {

        }
    }


    public static void showTimedAd(final Context context, final int index) {
        try {
            Log.v("inter14","111");
            // 0 when no interstitial has been shown yet, so the gap equals the current time and
            // the first check passes.
            final Long interstitialTime = AdTimeStore.getInterstitialTime(context);
            Long time = System.currentTimeMillis();
            // abs keeps the gap positive if the clock was set back after the last show.
            Long difference = Math.abs(time - interstitialTime);
            // A non-numeric interval makes valueOf throw; the catch below drops it and nothing is
            // shown.
            int interval = Integer.valueOf(ConfigKeys.getInterstitialInterval());
            // interval is configured in seconds
            if (difference > (interval * 1000)) {
                // Example: interval 30 needs a gap over 30000 ms; a show 20 s ago leaves this
                // method doing nothing, with no fallback.
                Log.v("inter14","222");
                final String timedAdControlString = ConfigKeys.getInterstitialTypes();
                final String[] timedAdControl = timedAdControlString.split(",");
                int timedAdControlLength = timedAdControl.length;
                if (index >= timedAdControlLength) {
                    Log.v("inter14","3333");
                    return;
                }
                Log.v("inter14","4444  "+timedAdControl[index].trim());

                String type = timedAdControl[index].trim();
                int i = -1;
                switch (type) {
                    case "1":
                        i = 0;
                        break;
                    case "2":
                        i = 1;
                        break;
                    case "3":
                        i = 2;
                        break;
                    case "4":
                        i = 3;
                        break;
                }
                switch (i) {
                    case 0:
                        Log.v("inter14","5555");
                        // A null package means closing the interstitial opens nothing.
                        AdCache.getInstance().showInterstitial(context, index, null);
                        break;
                    case 1:
                        break;
                    case 2:
                        break;
                    case 3:

                        break;

                    default:

                        break;

                }

            }

        } catch (Exception e) {

        }
    }

    public static void showTimedAdOrLaunch(final Context context, final int index, final String packageName) {
        try {
            Log.v("mdzz","111");
            // Same preferences file and key that AdTimeStore.saveInterstitialTime writes.
            final SharedPreferences interstitialAd = context.getSharedPreferences("interstitialAd", Context.MODE_PRIVATE);
            final Long interstitialTime = interstitialAd.getLong("show_time", 0);
            Long time = System.currentTimeMillis();
            Long difference = Math.abs(time - interstitialTime);
            final String timedAdControlString = ConfigKeys.getInterstitialTypes();
            final String[] timedAdControl = timedAdControlString.split(",");
            int timedAdControlLength = timedAdControl.length;
            // An exception anywhere in this try, such as a non-numeric interval, is dropped, and
            // the package is then not opened.
            int interval = Integer.valueOf(ConfigKeys.getInterstitialInterval());
            if (difference > (interval * 1000)) {
                // Past the end of the type list, no ad is shown and the package is not opened.
                if (index >= timedAdControlLength) {
                    return;
                }
                String type = timedAdControl[index].trim();
                int i = -1;
                switch (type) {
                    case "1":
                        i = 0;
                        break;
                    case "2":
                        i = 1;
                        break;
                    case "3":
                        i = 2;
                        break;
                    case "4":
                        i = 3;
                        break;
                }
                switch (i) {
                    case 0:
                        // AdCache falls through to index + 1 when both interstitial pools are
                        // empty.
                        AdCache.getInstance().showInterstitial(context, index, packageName);
                        break;
                    case 1:
                        // Type "2" opens the package directly, with no ad.
                        launchPackage(context, packageName);
                        break;
                    case 2:
                        break;
                    case 3:
                        break;

                    default:
                        break;

                }
            } else {
                // Inside the interval no ad is shown, so the package opens at once.
                launchPackage(context, packageName);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Opens the launcher activity of packageName. An empty name, or a package with no launcher
     * activity, opens nothing.
     */
    static void launchPackage(Context context, String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (launch != null) {
                // startActivity is called on the given context as is, with no flags added.
                context.startActivity(launch);
            }
        }
    }
}
