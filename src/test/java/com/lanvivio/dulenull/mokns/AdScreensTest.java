/*
 * Robolectric tests for the ad-backed screens: the result, state, weather and wifi activities read
 * a "type" extra, make their toolbar the action bar and navigate on menu or button clicks. The
 * weather test serves JSON from a local HttpServer whose URL goes into the "weather" preferences
 * that WeatherManager reads; the wifi test drives SpeedMonitor through shadowed TrafficStats and
 * looper time. setUp clears AdCache's static instance so no test sees ads cached by another, and
 * the last test checks that native ads are replaced on resume only once the stored show time is
 * older than the interval.
 */
package com.lanvivio.dulenull.mokns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActionBar;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.lanvivio.dulenull.mokns.ad.AdCache;
import com.me.cle.activity.BoosterActivity;
import com.me.cle.activity.JunkCleanActivity;
import com.me.main.MainActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Reflection because the field is not exposed; the static instance otherwise outlives each
        // test.
        ReflectionHelpers.setStaticField(AdCache.class, "instance", null);
    }

    /**
     * Advances the paused main looper by the given time, running posted work such as ad callbacks
     * and SpeedMonitor ticks; 0 runs only what is due now.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Builds, creates, starts and resumes the activity with the given "type" extra; a null extra
     * behaves like "clean" in the tests below.
     */
    private <T extends Activity> T start(Class<T> type, String extraType) {
        return Robolectric.buildActivity(type, new Intent(app, type).putExtra("type", extraType)).setup().get();
    }

    /**
     * Pops the next recorded started intent; throws NullPointerException if none was started.
     */
    private String nextStarted() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The title and home-as-up flag show the screen's toolbar was installed as the action bar with
     * a back arrow.
     */
    private static void assertToolbarIsActionBar(Activity activity, String title) {
        assertEquals(title, activity.getActionBar().getTitle().toString());
        assertTrue((activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }

    @Test
    public void resultScreenSetsTextsByTypeAndLeadsOn() {
        // Preload and idle first so banner and native ads are cached before the screen asks for
        // them.
        AdCache.loadAds(app);
        idle(0);
        BioResultActivity accelerate = start(BioResultActivity.class, "accelerate");
        assertToolbarIsActionBar(accelerate, "Accelerate");
        assertEquals("Clean", text(accelerate, R.id.z));
        ImageView icon = accelerate.findViewById(R.id.f);
        assertEquals(R.drawable.b, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // Child 0 of layout k is the cached banner, and layout l holds exactly one native view.
        assertTrue(((ViewGroup) accelerate.findViewById(R.id.k)).getChildAt(0) instanceof AdView);
        assertEquals(1, ((ViewGroup) accelerate.findViewById(R.id.l)).getChildCount());
        // From accelerate, resultToOther leads to the junk cleaner and finishes this screen.
        accelerate.resultToOther(null);
        assertEquals(JunkCleanActivity.class.getName(), nextStarted());
        assertTrue(accelerate.isFinishing());

        BioResultActivity clean = start(BioResultActivity.class, null);
        assertToolbarIsActionBar(clean, "Clean");
        assertEquals(R.drawable.c, shadowOf(((ImageView) clean.findViewById(R.id.f)).getDrawable()).getCreatedFromResId());
        // Home on the clean result screen goes back to the state screen, passing the type on as
        // "clean" even though the extra was null.
        shadowOf(clean).clickMenuItem(android.R.id.home);
        Intent state = shadowOf(app).getNextStartedActivity();
        assertEquals(BioStateActivity.class.getName(), state.getComponent().getClassName());
        assertEquals("clean", state.getStringExtra("type"));
        BioResultActivity other = start(BioResultActivity.class, "clean");
        other.resultToOther(null);
        // From clean, resultToOther leads to the booster instead.
        assertEquals(BoosterActivity.class.getName(), nextStarted());
    }

    @Test
    public void stateScreenColoursByTypeAndCloses() {
        BioStateActivity state = start(BioStateActivity.class, "accelerate");
        assertToolbarIsActionBar(state, "Accelerate");
        // Accelerate colors view t with #000a54.
        assertEquals(Color.parseColor("#000a54"), ((ColorDrawable) state.findViewById(R.id.t).getBackground()).getColor());
        shadowOf(state).clickMenuItem(android.R.id.home);
        assertTrue(state.isFinishing());
    }

    @Test
    public void weatherScreenShowsServiceWeatherOrFallback() throws Exception {
        // Port 0 lets the system pick a free port, read back for the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "{\"query\":{\"results\":{\"channel\":{\"item\":{\"condition\":{\"temp\":\"21\",\"text\":\"Sunny\"}}}}}}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String url = "http://localhost:" + server.getAddress().getPort() + "/weather";
        // commit, not apply, so the URL is written before the activity reads it during start.
        app.getSharedPreferences("weather", 0).edit().putString("url", url).commit();
        BioWeatherActivity weather;
        try {
            // The fetch happens during start, so the server can stop right after; finally stops it
            // even if start throws.
            weather = start(BioWeatherActivity.class, null);
        } finally {
            server.stop(0);
        }
        assertToolbarIsActionBar(weather, "Weather");
        // Temperature and condition text come from query.results.channel.item.condition in the
        // served JSON.
        assertEquals("21", text(weather, R.id.B));
        assertEquals("Sunny", text(weather, R.id.C));
        // Menu item a leads back to MainActivity.
        shadowOf(weather).clickMenuItem(R.id.a);
        assertEquals(MainActivity.class.getName(), nextStarted());

        // The server is stopped, so the same URL fails and the screen shows the fallback texts.
        BioWeatherActivity fallback = start(BioWeatherActivity.class, null);
        assertEquals("--", text(fallback, R.id.B));
        assertEquals("Weather unavailable", text(fallback, R.id.C));
        shadowOf(fallback).clickMenuItem(android.R.id.home);
        assertTrue(fallback.isFinishing());
    }

    @Test
    public void wifiScreenShowsSsidAndDownloadSpeed() {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(info);
        // Baseline read by SpeedMonitor.start when the screen starts.
        ShadowTrafficStats.setTotalRxBytes(1000);
        BioWifActivity wifi = start(BioWifActivity.class, null);
        assertToolbarIsActionBar(wifi, "Wifi");
        assertTrue(text(wifi, R.id.z).contains("HomeNet"));
        // 12800 bytes over 1000 ms of looper time gives 12800 / 1024 / 1.0 = 12.5 KB/s.
        ShadowTrafficStats.setTotalRxBytes(1000 + 12800);
        idle(1000);
        assertEquals("12.5 KB/s", text(wifi, R.id.A));
        // The next second adds 2048 bytes, so 2048 / 1024 = 2.0 KB/s, showing each tick measures
        // only since the previous one.
        ShadowTrafficStats.setTotalRxBytes(1000 + 12800 + 2048);
        idle(1000);
        assertEquals("2.0 KB/s", text(wifi, R.id.A));
        shadowOf(wifi).clickMenuItem(R.id.a);
        assertEquals(MainActivity.class.getName(), nextStarted());
    }

    @Test
    public void adsReloadOnResumeOnlyAfterInterval() {
        ActivityController<BioStateActivity> controller = Robolectric.buildActivity(BioStateActivity.class).setup();
        idle(0);
        ViewGroup nativeLayout = controller.get().findViewById(R.id.i);
        Object shown = nativeLayout.getChildAt(0);
        // An immediate pause and resume keeps the same native view, as the interval has not
        // passed.
        controller.pause().resume();
        assertSame(shown, nativeLayout.getChildAt(0));
        // 31000 ms back exceeds the 30-second refresh interval, so the next resume must replace
        // the native view.
        long longAgo = System.currentTimeMillis() - 31000;
        // show_native_ad_time in the native_ad preferences is the timestamp the screen compares
        // against.
        app.getSharedPreferences("native_ad", 0).edit().putLong("show_native_ad_time", longAgo).commit();
        controller.pause().resume();
        assertNotSame(shown, nativeLayout.getChildAt(0));
    }
}
