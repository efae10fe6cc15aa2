/*
 * Keeps six process-wide pools of preloaded ads and hands their entries out to screens. There is a
 * primary and a second pool for each of banner, native express and interstitial ads. loadAds
 * starts one request for each pool that is not full, and the banner and interstitial listeners
 * later insert each loaded ad at the front of their pool and reassign the pool field to a filtered
 * list. The show methods try the second pool before the primary one, take entry 0, call
 * setLoaded(true) on it, remove it and record the show time through AdTimeStore. When nothing is
 * pooled, showInterstitial hands control back to AdDispatcher with the next configured index,
 * while showNative requests a native ad on the spot.
 */
package com.lanvivio.dulenull.mokns.ad;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.lanvivio.dulenull.mokns.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;

import java.util.ArrayList;
import java.util.List;

public class AdCache {
    /**
     * Single instance shared by the app; volatile so a thread that reads it as non-null in
     * getInstance also sees a fully built object.
     */
    private static volatile AdCache instance = null;

    /**
     * bannerCache receives BannerListener's results from bannerAdUnitId requests, and
     * secondBannerCache receives SecondBannerListener's from bannerFallbackAdUnitId. Listeners
     * reassign these fields after each load, so a list reference kept by a caller can go stale,
     * and no lock guards them.
     */
    public List<AdViewEntry> bannerCache = new ArrayList<>();
    public List<AdViewEntry> secondBannerCache = new ArrayList<>();
    /**
     * nativeCache's size gates requests for nativeFallbackAdUnitId, whose results go to
     * NativeCacheListener; secondNativeCache's size gates nativeAdUnitId requests, whose results
     * go to NativePoolListener.
     */
    public List<NativeAdEntry> nativeCache = new ArrayList<>();
    public List<NativeAdEntry> secondNativeCache = new ArrayList<>();
    /**
     * interstitialCache gets InterstitialLoadListener's ads from interstitialAdUnitId;
     * secondInterstitialCache gets SecondInterstitialLoadListener's from
     * interstitialFallbackAdUnitId, and only while it holds fewer than 2.
     */
    public List<InterstitialEntry> interstitialCache = new ArrayList<>();
    public List<InterstitialEntry> secondInterstitialCache = new ArrayList<>();
    /**
     * One ad unit ID per request kind; loadAds skips a pool when its guarding ID is empty.
     * nativeFallbackAdUnitId has package access because NativeFallbackListener reads it for its
     * retry request.
     */
    private String nativeAdUnitId="YOUR_NATIVE_AD_UNIT_ID";
    private String interstitialFallbackAdUnitId="YOUR_INTERSTITIAL_FALLBACK_AD_UNIT_ID";
    private String bannerFallbackAdUnitId="YOUR_BANNER_FALLBACK_AD_UNIT_ID";
    String nativeFallbackAdUnitId="YOUR_NATIVE_FALLBACK_AD_UNIT_ID";
    private String interstitialAdUnitId="YOUR_INTERSTITIAL_AD_UNIT_ID";
    private String bannerAdUnitId="YOUR_BANNER_AD_UNIT_ID";
    /**
     * Shared by every native request: each one overwrites it, so it refers only to the controller
     * of the most recent native view.
     */
    VideoController videoController;
    /**
     * Native view most recently placed by showNative or by NativeFallbackListener's retry; both
     * assign it, so the last writer wins.
     */
    NativeExpressAdView nativeView;
    /**
     * Private so the only instance comes from getInstance.
     */
    private AdCache() {

    }

    public static AdCache getInstance() {
        // The unlocked check skips the lock once the instance exists; the second check inside the
        // lock stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (AdCache.class) {
                if (instance == null) {
                    instance = new AdCache();
                }
            }
        }
        return instance;
    }


    /**
     * Runs only when getAdSwitch() is "1" and starts at most one request per pool. A pool holding
     * more than 3 entries gets no request this call. Results arrive later in the listeners.
     */
    public static void loadAds(final Context context) {
        // Any other switch value, null included, loads nothing, because equals is called on the
        // literal.
        if("1".equals(ConfigKeys.getAdSwitch())){
            AdCache cache = AdCache.getInstance();
            Log.v("mdzz","111");
            if (TextUtils.isEmpty(cache.nativeFallbackAdUnitId)) {
            } else {
                // The size counts only finished loads, so calls made before earlier results arrive
                // each start another request for this pool.
                if (cache.nativeCache.size() <= 3) {
                    NativeExpressAdView nativeExpressAdView = new NativeExpressAdView(context);
                    WindowManager windowManager=(WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    DisplayMetrics dis=new DisplayMetrics();
                    Display display=windowManager.getDefaultDisplay();
                    display.getMetrics(dis);
                    // ad width in dp, clamped to 280..1200; height follows the width
                    int width= DensityUtils.pxToDp(context,dis.widthPixels)-20;
                    if(width<280){width=280;}
                    else if(width>1200){
                        width=1200;
                    }
                    // Height is width times 159/320 with integer division, then 20 less. Example:
                    // a screen of 360 gives width 340, 340*159/320 = 168, 168-20 = 148, raised to
                    // 250; width 1200 gives 596-20 = 576.
                    int height=width*159/320;
                    height=height-20;
                    if(height<250){height=250;}
                    else if(height>1200){
                        height=1200;
                    }
                    AdSize adSize = new AdSize(width, height);
                    AdRequest adRequest = new AdRequest.Builder().build();

                    nativeExpressAdView.setAdUnitId(cache.nativeFallbackAdUnitId);
                    nativeExpressAdView.setAdSize(adSize);
                    nativeExpressAdView.setVideoOptions(new VideoOptions.Builder()
                            .setStartMuted(true)
                            .build());
                    // Each native request overwrites the shared controller, so after this method
                    // it belongs to the last native view created here.
                    cache.videoController = nativeExpressAdView.getVideoController();
                    cache.videoController.setVideoLifecycleCallbacks(new LoadVideoCallback(cache));
                    // The view is handed to NativeCacheListener; nothing here attaches it to a
                    // layout.
                    nativeExpressAdView.setAdListener(new NativeCacheListener(cache, nativeExpressAdView));
                    nativeExpressAdView.loadAd(adRequest);
                }
            }

            Log.v("mdzz","111");
            if (TextUtils.isEmpty(cache.nativeAdUnitId)) {
            } else {
                if (cache.secondNativeCache.size() <= 3) {
                    NativeExpressAdView nativeExpressAdView = new NativeExpressAdView(context);
                    WindowManager windowManager=(WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    DisplayMetrics dis=new DisplayMetrics();
                    Display display=windowManager.getDefaultDisplay();
                    display.getMetrics(dis);
                    int width= DensityUtils.pxToDp(context,dis.widthPixels)-20;
                    if(width<280){width=280;}
                    else if(width>1200){
                        width=1200;
                    }
                    // Same sizing as the pool above, with the 20 subtracted in one expression, so
                    // both native pools ask for equal sizes.
                    int height=width*159/320-20;
                    if(height<250){height=250;}
                    else if(height>1200){
                        height=1200;
                    }
                    AdSize adSize = new AdSize(width, height);
                    AdRequest adRequest = new AdRequest.Builder().build();

                    nativeExpressAdView.setAdUnitId(cache.nativeAdUnitId);
                    nativeExpressAdView.setAdSize(adSize);
                    nativeExpressAdView.setVideoOptions(new VideoOptions.Builder()
                            .setStartMuted(true)
                            .build());
                    cache.videoController = nativeExpressAdView.getVideoController();
                    cache.videoController.setVideoLifecycleCallbacks(new LoadVideoCallback(cache));
                    nativeExpressAdView.setAdListener(new NativePoolListener(cache, nativeExpressAdView));
                    nativeExpressAdView.loadAd(adRequest);


                }
            }

            Log.v("mdzz","111");
            if (TextUtils.isEmpty(cache.bannerFallbackAdUnitId)) {
            } else {
                if (cache.bannerCache.size() <= 3) {
                    AdView adView = new AdView(context);
                    // Banners use the fixed AdSize.BANNER, not the screen-derived native size.
                    adView.setAdSize(AdSize.BANNER);
                    adView.setAdUnitId(cache.bannerAdUnitId);
                    adView.setAdListener(new BannerListener(cache, adView));
                    adView.loadAd(new AdRequest.Builder().build());
                }
            }

            Log.v("mdzz","111");
            if (TextUtils.isEmpty(cache.bannerFallbackAdUnitId)) {
            } else {
                if (cache.secondBannerCache.size() <= 3) {
                    AdView adView = new AdView(context);
                    adView.setAdSize(AdSize.BANNER);
                    adView.setAdUnitId(cache.bannerFallbackAdUnitId);
                    adView.setAdListener(new SecondBannerListener(cache, adView));
                    adView.loadAd(new AdRequest.Builder().build());
                }
            }

            Log.v("mdzz","111");
            Log.v("inter11","1111");
            if (TextUtils.isEmpty(cache.interstitialAdUnitId)) {
            } else {
                if (cache.interstitialCache.size() <= 3) {
                    InterstitialAd interstitialAd = new InterstitialAd(context);
                    interstitialAd.setAdUnitId(cache.interstitialAdUnitId);
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                    interstitialAd.setAdListener(new InterstitialLoadListener(cache, interstitialAd));

                }
            }
            Log.v("mdzz","111");
            if (TextUtils.isEmpty(cache.interstitialFallbackAdUnitId)) {
            } else {
                // SecondInterstitialLoadListener drops the result when this pool already holds 2,
                // so passing this size test does not ensure the ad is kept.
                if (cache.secondInterstitialCache.size() <= 3) {
                    Log.v("inter12","1111");
                    InterstitialAd interstitialAd = new InterstitialAd(context);
                    interstitialAd.setAdUnitId(cache.interstitialFallbackAdUnitId);
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                    interstitialAd.setAdListener(new SecondInterstitialLoadListener(cache, interstitialAd));

                }
            }


        }
    }


    /**
     * Shows the newest cached interstitial, trying cache first. With key "0", or
     * with both pools empty, it retries with the next configured index. The index < length - 1
     * test keeps that chain inside the list.
     */
    public final void showInterstitial(Context context, int i, String packageName) {
        Log.v("mdzz","111");
        Log.v("inter13","1111");
        // Switch "0" bypasses both pools and moves straight to the next configured interstitial
        // type.
        if ("0".equals(ConfigKeys.getAdSwitch())) {
            // Without a package, advance with showTimedAd; with one, use showTimedAdOrLaunch so a
            // later type can still open the package.
            if (TextUtils.isEmpty(packageName)) {
                if (i < ConfigKeys.getInterstitialTypes().split(",").length - 1) {
                    AdDispatcher.getInstance();
                    AdDispatcher.showTimedAd(context, ++i);
                }
                return;
            }
            // Example: types "1,2" at i 0 go to showTimedAdOrLaunch with index 1, whose type "2"
            // opens the package without an ad.
            if (i < ConfigKeys.getInterstitialTypes().split(",").length - 1) {
                AdDispatcher.getInstance();
                AdDispatcher.showTimedAdOrLaunch(context, ++i, packageName);
            }
            return;
        }
        Log.v("inter13","num "+secondInterstitialCache.size()+"  "+interstitialCache.size());
        // The second pool is tried before the primary one; only entry 0 of the chosen pool is
        // used.
        if (secondInterstitialCache != null && secondInterstitialCache.size() > 0 && secondInterstitialCache.get(0) != null) {
            secondInterstitialCache.get(0).getInterstitialAd().show();
            // Setting the listener after show() replaces the load listener, so the ad's close
            // event reaches InterstitialCloseListener, which opens packageName.
            secondInterstitialCache.get(0).getInterstitialAd().setAdListener(new InterstitialCloseListener(this, packageName, context));
            // The entry is flagged and removed so the next call takes another one; the saved show
            // time is what AdDispatcher checks against the interval.
            secondInterstitialCache.get(0).setLoaded(true);
            secondInterstitialCache.remove(0);
            AdTimeStore.saveInterstitialTime(context);
        } else if (interstitialCache != null && interstitialCache.size() > 0 && interstitialCache.get(0) != null) {
            interstitialCache.get(0).getInterstitialAd().show();
            interstitialCache.get(0).getInterstitialAd().setAdListener(new InterstitialCloseListener(this, packageName, context));
            interstitialCache.get(0).setLoaded(true);
            interstitialCache.remove(0);
            AdTimeStore.saveInterstitialTime(context);
        } else {
            // Both pools empty: no ad and no saved time. At the last index nothing further runs,
            // so packageName is not opened either.
            if (TextUtils.isEmpty(packageName)) {
                if (i < ConfigKeys.getInterstitialTypes().split(",").length - 1) {
                    AdDispatcher.getInstance();
                    AdDispatcher.showTimedAd(context, ++i);
                }
            } else {
                if (i < ConfigKeys.getInterstitialTypes().split(",").length - 1) {
                    AdDispatcher.getInstance();
                    AdDispatcher.showTimedAdOrLaunch(context, ++i, packageName);
                }
            }
        }
    }

    public final void showBanner(Context context, RelativeLayout relativeLayout) {
        Log.v("mdzz","111");
        // A null layout means there is nothing to fill, and no pool entry is used.
        if (relativeLayout == null) {
            return;
        }
        // Hidden first, so the layout stays hidden when both pools are empty; only a pooled banner
        // makes it visible. No switch or interval check is made here.
        relativeLayout.setVisibility(View.GONE);
        relativeLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        if (secondBannerCache != null && secondBannerCache.size() > 0) {
            relativeLayout.setVisibility(View.VISIBLE);
            AdView adView = secondBannerCache.get(0).getAdView();
            // A View may have only one parent and addView throws if it still has one, so the old
            // parent is emptied first, which removes all of its children.
            ViewGroup parent = (ViewGroup) adView.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
            relativeLayout.removeAllViews();
            relativeLayout.addView(adView);
            // Flagged and removed so it is not handed out again from this pool, then its show time
            // is stored.
            secondBannerCache.get(0).setLoaded(true);
            secondBannerCache.remove(0);
            AdTimeStore.saveBannerTime(context);
        } else if (bannerCache != null && bannerCache.size() > 0) {
            relativeLayout.setVisibility(View.VISIBLE);
            AdView adView = bannerCache.get(0).getAdView();
            ViewGroup parent = (ViewGroup) adView.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
            relativeLayout.removeAllViews();
            relativeLayout.addView(adView);
            bannerCache.get(0).setLoaded(true);
            bannerCache.remove(0);
            AdTimeStore.saveBannerTime(context);
        }
    }


    public final void showNative(final Context context, final RelativeLayout relativeLayout, final int index) {
        Log.v("mdzz","111");
        if (relativeLayout == null) {
            return;
        }
        // Switch "0" skips the pools and passes the same layout to the next configured native
        // type; the layout's visibility is left unchanged.
        if ("0".equals(ConfigKeys.getAdSwitch())) {
            // Example: native types "1,2" at index 0 move to index 1; at the last index nothing
            // happens.
            if (index < ConfigKeys.getNativeTypes().split(",").length - 1) {
                AdDispatcher.getInstance();
                AdDispatcher.showNativeAd(context, relativeLayout, index + 1);
            }
        } else {
            // Hidden until a view is placed; the live-request branch leaves it hidden until its
            // load succeeds.
            relativeLayout.setVisibility(View.GONE);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A new holder is inflated on each call without being attached, and is added to
            // relativeLayout by hand below.
            FrameLayout frameLayout = (FrameLayout) inflater.inflate(R.layout.i, relativeLayout, false);

            if (secondNativeCache != null && secondNativeCache.size() > 0 && secondNativeCache.get(0) != null) {
                relativeLayout.setVisibility(View.VISIBLE);
                frameLayout.removeAllViews();
                nativeView = secondNativeCache.get(0).getNativeAd();
                ViewGroup parent = (ViewGroup) nativeView.getParent();
                if (parent != null) {
                    parent.removeAllViews();
                }
                frameLayout.addView(nativeView);
                relativeLayout.removeAllViews();
                relativeLayout.addView(frameLayout);
                // The entry is flagged and removed from the pool, and the native show time is
                // stored.
                secondNativeCache.get(0).setLoaded(true);
                secondNativeCache.remove(0);
                AdTimeStore.saveNativeTime(context);
            } else if (nativeCache != null && nativeCache.size() > 0 && nativeCache.get(0) != null) {
                relativeLayout.setVisibility(View.VISIBLE);
                frameLayout.removeAllViews();
                nativeView = nativeCache.get(0).getNativeAd();
                ViewGroup parent = (ViewGroup) nativeView.getParent();
                if (parent != null) {
                    parent.removeAllViews();
                }
                frameLayout.addView(nativeView);
                relativeLayout.removeAllViews();
                relativeLayout.addView(frameLayout);
                nativeCache.get(0).setLoaded(true);
                nativeCache.remove(0);
                AdTimeStore.saveNativeTime(context);
            } else {
                Log.v("mdzz","111");
                // Nothing pooled: request a native ad now with nativeAdUnitId.
                // NativeFallbackListener shows the layout on success and retries with
                // nativeFallbackAdUnitId on failure.
                nativeView = new NativeExpressAdView(context);
                WindowManager windowManager=(WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics dis=new DisplayMetrics();
                Display display=windowManager.getDefaultDisplay();
                display.getMetrics(dis);
                // Sizing matches loadAds, so a live ad is the same size as a pooled one.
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

                nativeView.setAdUnitId(nativeAdUnitId);
                nativeView.setAdSize(adSize);
                nativeView.setVideoOptions(new VideoOptions.Builder()
                        .setStartMuted(true)
                        .build());
                videoController = nativeView.getVideoController();
                videoController.setVideoLifecycleCallbacks(new CacheVideoCallback(this));
                // The listener keeps index, layout and holder so a failure can retry into the same
                // place and later advance to index + 1.
                nativeView.setAdListener(new NativeFallbackListener(this, context, index, relativeLayout, frameLayout));
                nativeView.loadAd(adRequest);
                // The view goes into the layout before its load finishes, so a successful load
                // appears in place once the layout is made visible.
                frameLayout.removeAllViews();
                ViewGroup parent = (ViewGroup) nativeView.getParent();
                if (parent != null) {
                    parent.removeAllViews();
                }
                frameLayout.addView(nativeView);
                relativeLayout.removeAllViews();
                relativeLayout.addView(frameLayout);
                Log.v("mdzz","111");
            }


        }
    }
}
