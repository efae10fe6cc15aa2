/*
 * Robolectric tests for the ad pools, the dispatcher, the native fail and fallback listeners, the
 * time store and the filter helpers. Each test gets a new singleton, because the static instance
 * field is cleared first, and afterwards restores the static config keys the tests change, so no
 * state carries into the next test. Ad loads and posted visibility changes finish only when the
 * main looper is idled. Tests seed pools directly, call the public entry points and then check
 * pool sizes, which view was placed, layout visibility and saved times.
 */
package com.lanvivio.dulenull.mokns.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AdModuleTest {
    /**
     * One hour in milliseconds, used to back-date entry times in the filter test.
     */
    private static final long HOUR = 60 * 60 * 1000L;
    private Application app;
    private AdCache cache;
    private RelativeLayout layout;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // With the field cleared, getInstance builds a new instance with empty pools, so entries
        // added by an earlier test never show up here.
        ReflectionHelpers.setStaticField(AdCache.class, "instance", null);
        cache = AdCache.getInstance();
        layout = new RelativeLayout(app);
    }

    @After
    public void restoreKeys() {
        // These keys are static and some tests change them; putting these values back keeps each
        // test starting from the same settings.
        ConfigKeys.interstitialTypes = "1,2";
        ConfigKeys.nativeTypes = "1";
        ConfigKeys.adSwitch = "1";
    }

    /**
     * idleFor runs the main-looper tasks due within the given time; idle(0) runs only those
     * already due, which is enough to complete the pending ad loads here.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The shown flag goes into setLoaded because the tests below treat the loaded flag as "already
     * displayed": showBanner sets it on the entry it shows.
     */
    private AdViewEntry banner(long time, boolean shown) {
        AdViewEntry entry = new AdViewEntry();
        entry.setAdView(new AdView(app));
        entry.setTime(time);
        entry.setLoaded(shown);
        return entry;
    }

    /**
     * Loads the ad and idles before wrapping it, so the entry holds an ad that reports isLoaded();
     * the entry's own time stays unset.
     */
    private InterstitialEntry interstitial() {
        InterstitialAd ad = new InterstitialAd(app);
        ad.loadAd(new AdRequest.Builder().build());
        idle(0);
        InterstitialEntry entry = new InterstitialEntry();
        entry.setInterstitialAd(ad);
        return entry;
    }

    /**
     * Native ads sit one level down: the layout's first child is a container, and the ad view is
     * that container's first child.
     */
    private View shownAd() {
        return ((ViewGroup) layout.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void loadAdsFillsEveryPoolNewestFirst() {
        AdCache.loadAds(app);
        // The pools are still empty right after loadAds; they fill only once the looper runs.
        assertTrue(cache.bannerCache.isEmpty());
        idle(0);
        for (List<?> pool : Arrays.asList(cache.bannerCache, cache.secondBannerCache, cache.nativeCache,
                cache.secondNativeCache, cache.interstitialCache, cache.secondInterstitialCache)) {
            assertEquals(1, pool.size());
        }
        // A fresh banner entry is not yet marked as displayed, while the new interstitial ad
        // itself has finished loading.
        assertTrue(!cache.bannerCache.get(0).isLoaded() && cache.interstitialCache.get(0).getInterstitialAd().isLoaded());
        AdView first = cache.bannerCache.get(0).getAdView();
        AdCache.loadAds(app);
        idle(0);
        assertEquals(2, cache.bannerCache.size());
        // A second load puts its new entry at index 0 and pushes the older one to index 1.
        assertNotSame(first, cache.bannerCache.get(0).getAdView());
        assertSame(first, cache.bannerCache.get(1).getAdView());
    }

    @Test
    public void loadAdsWithAdsOffLoadsNothing() {
        // With the switch at "0" none of the checked pools gets an entry, even after idling.
        ConfigKeys.adSwitch = "0";
        AdCache.loadAds(app);
        idle(0);
        assertTrue(cache.bannerCache.isEmpty() && cache.secondNativeCache.isEmpty() && cache.interstitialCache.isEmpty());
    }

    @Test
    public void showBannerTakesSecondPoolFirstAndHidesWhenEmpty() {
        AdViewEntry first = banner(0, false);
        AdViewEntry second = banner(0, false);
        cache.bannerCache.add(first);
        cache.secondBannerCache.add(second);
        cache.showBanner(app, layout);
        // The second pool is drained before the first, and a banner is added as the layout's
        // direct child.
        assertSame(second.getAdView(), layout.getChildAt(0));
        assertEquals(View.VISIBLE, layout.getVisibility());
        // Showing marks the entry as displayed and records a nonzero banner time.
        assertTrue(second.isLoaded() && AdTimeStore.getBannerTime(app) > 0);
        cache.showBanner(app, layout);
        assertSame(first.getAdView(), layout.getChildAt(0));
        cache.showBanner(app, layout);
        // Third call with both pools empty: nothing to show, so the layout is hidden.
        assertEquals(View.GONE, layout.getVisibility());
    }

    @Test
    public void showNativeShowsCachedViewOrLoadsFreshOne() {
        NativeExpressAdView cached = new NativeExpressAdView(app);
        cache.nativeCache = NativeCacheListener.addNewest(cache.nativeCache, cached, 3, 3);
        AdDispatcher.showNativeAd(app, layout, 0);
        assertSame(cached, shownAd());
        assertEquals(View.VISIBLE, layout.getVisibility());
        // The cached view is taken out of the pool when shown, and the native show time is saved.
        assertTrue(cache.nativeCache.isEmpty() && AdTimeStore.getNativeTime(app) > 0);

        AdDispatcher.showNativeAd(app, layout, 0);
        // With the pool empty, a new view is kept in cache.nativeView and placed at once, but the
        // layout stays GONE until its load completes on the next idle.
        assertSame(cache.nativeView, shownAd());
        assertEquals(View.GONE, layout.getVisibility());
        idle(0);
        assertEquals(View.VISIBLE, layout.getVisibility());
    }

    @Test
    public void failedNativeLoadRetriesOnFallbackThenMovesToNextType() {
        // Two configured types, so that a failure further down has another type to move to.
        ConfigKeys.nativeTypes = "1,1";
        FrameLayout frame = new FrameLayout(app);
        layout.setVisibility(View.GONE);
        NativeFallbackListener failed = new NativeFallbackListener(cache, app, 0, layout, frame);
        // A failure reported to the fallback listener creates the fallback view and places it
        // while the layout stays hidden; idling reveals it.
        failed.onAdFailedToLoad(3);
        NativeExpressAdView fallback = cache.nativeView;
        assertSame(fallback, shownAd());
        idle(0);
        assertEquals(View.VISIBLE, layout.getVisibility());

        // The fail listener wrapping the fallback one replaces cache.nativeView with a new view
        // and shows that one instead.
        new NativeFailListener(failed).onAdFailedToLoad(3);
        assertNotSame(fallback, cache.nativeView);
        assertSame(cache.nativeView, shownAd());

        // With a single type left there is nothing to move to, so a further failure leaves the
        // current view in place.
        ConfigKeys.nativeTypes = "1";
        NativeExpressAdView last = cache.nativeView;
        new NativeFailListener(failed).onAdFailedToLoad(3);
        assertSame(last, cache.nativeView);
    }

    @Test
    public void showNativeWithAdsOffLoadsNothing() {
        ConfigKeys.adSwitch = "0";
        ConfigKeys.nativeTypes = "1,1";
        // Ads off wins over the two configured types: no view is created and nothing is added to
        // the layout.
        AdDispatcher.showNativeAd(app, layout, 0);
        assertNull(cache.nativeView);
        assertEquals(0, layout.getChildCount());
    }

    @Test
    public void timedAdIsGatedByInterval() {
        InterstitialEntry entry = interstitial();
        cache.secondInterstitialCache.add(entry);
        // A show time of now puts the next call inside the interval, so the cached ad stays in its
        // pool.
        AdTimeStore.saveInterstitialTime(app);
        AdDispatcher.showTimedAd(app, 0);
        assertEquals(1, cache.secondInterstitialCache.size());
        long before = System.currentTimeMillis();
        // Back-dating the stored time by 31 s puts the next call past the interval; this
        // preference file and key are where the time store keeps it.
        app.getSharedPreferences("interstitialAd", 0).edit().putLong("show_time", before - 31000).commit();
        AdDispatcher.showTimedAd(app, 0);
        // Once shown, the entry leaves the second pool, is marked as displayed, its ad no longer
        // reports loaded, and the show time moves to now.
        assertTrue(cache.secondInterstitialCache.isEmpty() && entry.isLoaded());
        assertTrue(!entry.getInterstitialAd().isLoaded());
        assertTrue(AdTimeStore.getInterstitialTime(app) >= before);
    }

    @Test
    public void timedAdOrLaunchOpensPackageAfterCloseOrInsideInterval() {
        cache.interstitialCache.add(interstitial());
        cache.interstitialCache.add(interstitial());
        AdDispatcher.showTimedAdOrLaunch(app, 0, app.getPackageName());
        // While an ad is showing, the package launch waits; it happens once the looper runs the
        // ad's close.
        assertNull(shadowOf(app).getNextStartedActivity());
        idle(0);
        ComponentName launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent();
        assertEquals(launcher, shadowOf(app).getNextStartedActivity().getComponent());

        // The interval has not passed, so this call opens the package directly and leaves the
        // remaining cached ad alone.
        AdDispatcher.showTimedAdOrLaunch(app, 0, app.getPackageName());
        assertEquals(launcher, shadowOf(app).getNextStartedActivity().getComponent());
        assertEquals(1, cache.interstitialCache.size());

        // A stored time of 0 is far past any interval; the ad is used up, but no launch intent
        // exists for the missing package, so nothing starts.
        app.getSharedPreferences("interstitialAd", 0).edit().putLong("show_time", 0).commit();
        AdDispatcher.showTimedAdOrLaunch(app, 0, "com.example.missing");
        idle(0);
        assertTrue(cache.interstitialCache.isEmpty());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void timedAdOrLaunchMovesDownToDirectLaunchWhenNothingCached() {
        // With every pool empty, the call goes straight to launching the package.
        AdDispatcher.showTimedAdOrLaunch(app, 0, app.getPackageName());
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(),
                shadowOf(app).getNextStartedActivity().getComponent());
    }

    @Test
    public void timeStoreKeepsEachKindApart() {
        // A kind never saved reads as 0.
        assertEquals(0L, (long) AdTimeStore.getBannerTime(app));
        long before = System.currentTimeMillis();
        AdTimeStore.saveNativeTime(app);
        assertTrue(AdTimeStore.getNativeTime(app) >= before);
        // The sum is still 0, so saving the native time changed neither the banner time nor the
        // interstitial time.
        assertEquals(0L, (long) AdTimeStore.getBannerTime(app) + AdTimeStore.getInterstitialTime(app));
    }

    @Test
    public void filtersKeepAndDropByTheirRules() {
        long now = System.currentTimeMillis();
        AdViewEntry fresh = banner(now, false);
        AdViewEntry shown = banner(now, true);
        AdViewEntry old = banner(now - 3 * HOUR, false);
        List<AdViewEntry> banners = new ArrayList<>(Arrays.asList(fresh, old, shown, banner(now, false)));
        // The 3-hour-old entry is dropped, and so is the last fresh entry, leaving two; the
        // displayed entry is kept.
        assertEquals(Arrays.asList(fresh, shown), AdCacheUtils.filterFreshAds(banners, 3, 2));
        // Drops only the displayed entry, whatever its age, and keeps order.
        assertEquals(Arrays.asList(fresh, old, banners.get(3)), AdCacheUtils.filterUnloadedAds(banners));

        InterstitialEntry recent = interstitial();
        recent.setTime(now - HOUR);
        InterstitialEntry expired = interstitial();
        expired.setTime(now - 2 * HOUR);
        InterstitialEntry used = interstitial();
        used.setTime(now);
        used.setLoaded(true);
        InterstitialEntry newest = interstitial();
        newest.setTime(now);
        List<InterstitialEntry> interstitials = Arrays.asList(expired, recent, used, newest);
        // With 2, the entry 2 hours old is dropped, while the 1-hour-old, the displayed and the
        // newest entries stay.
        assertEquals(Arrays.asList(recent, used, newest),
                AdCacheUtils.filterFreshInterstitials(interstitials, 2));
        // Returns the two older entries that are not displayed; the newest one, also not
        // displayed, is not in the result.
        assertEquals(Arrays.asList(expired, recent), AdCacheUtils.filterUnloadedInterstitials(interstitials, 2));
    }
}
