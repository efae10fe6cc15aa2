/*
 * Robolectric tests that drive the cleaner screens in turn: splash, home, junk clean, booster, CPU
 * cooler, their result screens and the app list. Two shadows replace the library's process listing
 * with a static list and give each process a memory use equal to its pid, so sizes on screen can
 * be predicted. Each test clears the ad singleton and that list, starts activities through their
 * full setup, moves the main looper's clock to run timed progress and posted navigation, and reads
 * the intents each screen started to check where it leads.
 */
package com.me.cle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Debug;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.jaredrummler.android.processes.AndroidProcesses;
import com.jaredrummler.android.processes.models.AndroidAppProcess;
import com.lanvivio.dulenull.mokns.ad.AdCache;
import com.me.main.MainActivity;
import com.me.main.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.jaredrummler.android.processes",
        shadows = {CleanerScreensTest.ShadowAndroidProcesses.class, CleanerScreensTest.ShadowProcessMemory.class})
public class CleanerScreensTest {
    private Application app;

    /** The running app processes that /proc would list on a device. */
    @Implements(AndroidProcesses.class)
    public static class ShadowAndroidProcesses {
        /**
         * Static and shared by every test; setUp clears it, and the shadow returns this list
         * itself, so tests fill it before starting a screen.
         */
        static final List<AndroidAppProcess> processes = new ArrayList<>();

        @Implementation
        protected static List<AndroidAppProcess> getRunningAppProcesses() {
            return processes;
        }
    }

    /** Each process uses as many kB of private dirty memory as its pid. */
    @Implements(ActivityManager.class)
    public static class ShadowProcessMemory extends ShadowActivityManager {
        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            // One entry per pid, in the same order; dalvikPrivateDirty holds the pid, so pid 41
            // reads as 41 kB and shows as "41.0 KB" (41 * 1024 bytes).
            Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
            for (int i = 0; i < pids.length; i++) {
                infos[i] = new Debug.MemoryInfo();
                infos[i].dalvikPrivateDirty = pids[i];
            }
            return infos;
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Clearing the ad singleton means pools filled by one test, such as the home screen's
        // preload, do not feed the next.
        ReflectionHelpers.setStaticField(AdCache.class, "instance", null);
        // Starts each test with no running processes unless the test adds some.
        ShadowAndroidProcesses.processes.clear();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // Robolectric removes the intent it returns, so each call yields the next start and null once
    // none are left.
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, and makes it visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks, then lets the debouncing click listeners enable clicks again. */
    private Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // idle() runs due tasks without moving the clock, so clicks re-enabled by a posted task
        // work again on the next click.
        shadowOf(Looper.getMainLooper()).idle();
        return nextStarted();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void install(String packageName, String label, boolean system) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        // FLAG_SYSTEM marks the package as a system app, which the junk and app lists are expected
        // to leave out.
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static AndroidAppProcess process(String name, int pid) {
        Parcel parcel = Parcel.obtain();
        parcel.writeString(name);
        parcel.writeInt(pid);
        // Fields go in as name, pid, a zero byte and uid 10000 + pid; setDataPosition(0) rewinds
        // the parcel so the creator reads from the start.
        parcel.writeByte((byte) 0);
        parcel.writeInt(10000 + pid);
        parcel.setDataPosition(0);
        return AndroidAppProcess.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void splashOpensHomeAfterDelay() {
        WelcomeActicity welcome = start(WelcomeActicity.class, null);
        idle(1400);
        // At 1.4 s the splash has not moved on; by 1.6 s it has opened home and is finishing, so
        // its delay falls in between.
        assertNull(nextStarted());
        idle(200);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void homeOpensToolsAndPreloadsAds() {
        MainActivity home = start(MainActivity.class, null);
        idle(100);
        // 100 ms after home starts, its preload has put one entry in the first banner pool and one
        // in the second native pool.
        assertEquals(1, AdCache.getInstance().bannerCache.size());
        assertEquals(1, AdCache.getInstance().secondNativeCache.size());
        assertEquals(JunkCleanActivity.class.getName(), click(home, R.id.junk).getComponent().getClassName());
        assertEquals(BoosterActivity.class.getName(), click(home, R.id.booster).getComponent().getClassName());
        assertEquals(CPUActivity.class.getName(), click(home, R.id.cpu).getComponent().getClassName());
        assertEquals(AppsActivity.class.getName(), click(home, R.id.apps).getComponent().getClassName());
    }

    @Test
    public void junkCleanListsUserProcessesAndOpensResult() {
        install("com.example.notes", "Notes", false);
        install("com.example.system", "System", true);
        ShadowAndroidProcesses.processes.addAll(Arrays.asList(process("com.example.notes", 41),
                process("com.example.system", 42), process("com.example.gone", 43)));
        MainActivity home = start(MainActivity.class, null);
        JunkCleanActivity junk = start(JunkCleanActivity.class, click(home, R.id.junk));

        ListView list = junk.findViewById(R.id.junkList);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Notes", ((TextView) row.findViewById(R.id.textView1)).getText().toString());
        assertEquals("41.0 KB", ((TextView) row.findViewById(R.id.textView2)).getText().toString());
        // The total is in bytes: 41 kB from the memory shadow times 1024.
        assertEquals(41 * 1024, junk.totalJunkSize);
        assertEquals("41.0 KB", text(junk, R.id.jc_tvmb));

        // Ten seconds is enough for the progress to reach 100% and for the result screen to open
        // with the byte total in the "mb" extra.
        idle(10000);
        assertEquals("100%", text(junk, R.id.jc_b));
        Intent result = nextStarted();
        assertEquals(JunkResulActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(41 * 1024, result.getLongExtra("mb", -1));
        assertTrue(junk.isFinishing());
    }

    @Test
    public void junkResultShowsSizeAndLinksOn() {
        JunkResulActivity result = start(JunkResulActivity.class,
                new Intent(app, JunkResulActivity.class).putExtra("mb", 3L * 512 * 1024));
        // 3 * 512 * 1024 = 1,572,864 bytes, which is 1.5 * 1024 * 1024, so the label reads "1.5
        // MB".
        assertEquals("1.5 MB", text(result, R.id.jc_mb));
        assertEquals(BoosterActivity.class.getName(), click(result, R.id.booster).getComponent().getClassName());
        assertTrue(result.isFinishing());
        // With no "mb" extra the screen still starts, and back finishes it.
        JunkResulActivity other = start(JunkResulActivity.class, new Intent(app, JunkResulActivity.class));
        click(other, R.id.back);
        assertTrue(other.isFinishing());
    }

    @Test
    public void boosterCountsOpensResultAndKillsBackgroundProcesses() {
        ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo();
        background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        background.pkgList = new String[] {"com.example.background"};
        ActivityManager.RunningAppProcessInfo visible = new ActivityManager.RunningAppProcessInfo();
        visible.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
        visible.pkgList = new String[] {"com.example.visible"};
        ActivityManager activityManager = app.getSystemService(ActivityManager.class);
        // One cached process and one visible process; only the cached one is expected to be
        // killed.
        shadowOf(activityManager).setProcesses(Arrays.asList(background, visible));

        BoosterActivity booster = start(BoosterActivity.class, null);
        idle(10000);
        assertEquals("100%", text(booster, R.id.bs_tvb));
        assertEquals(BoostrResulActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(booster.isFinishing());
        // The shadow records the package passed to killBackgroundProcesses; it must be the cached
        // process, not the visible one.
        assertEquals("com.example.background", shadowOf(activityManager).getBackgroundPackage());
    }

    @Test
    public void boostResultShowsAvailableMemoryAndLinksOn() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // 1536 MiB in bytes; the screen shows bytes / (1024 * 1024) with "MB" and no space.
        memoryInfo.availMem = 1536L * 1024 * 1024;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memoryInfo);
        BoostrResulActivity result = start(BoostrResulActivity.class, null);
        assertEquals("1536MB", text(result, R.id.bs_mb));
        assertEquals(CPUActivity.class.getName(), click(result, R.id.bs_cpu).getComponent().getClassName());
        assertTrue(result.isFinishing());
    }

    @Test
    public void cpuCoolerShowsBatteryTemperatureAndOpensResult() {
        // Sticky, so the receiver the screen registers gets it at once; the extra is in tenths of
        // a degree, 365 giving "36.5℃".
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("temperature", 365));
        CPUActivity cpu = start(CPUActivity.class, null);
        idle(100);
        assertEquals("36.5\u2103", text(cpu, R.id.cpuw));
        idle(10000);
        // After the cooling run, cpu_xue is visible and the result screen has been started.
        assertEquals(View.VISIBLE, cpu.findViewById(R.id.cpu_xue).getVisibility());
        Intent intent = nextStarted();
        assertEquals(CPUResulActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(cpu.isFinishing());

        CPUResulActivity result = start(CPUResulActivity.class, intent);
        // The result screen, built from the intent the cooler sent, shows the same temperature.
        assertEquals("36.5\u2103", text(result, R.id.cpuw));
        assertEquals(JunkCleanActivity.class.getName(), click(result, R.id.cpu_junk).getComponent().getClassName());
    }

    @Test
    public void appsListsUserAppsAndAsksToUninstall() throws InterruptedException {
        install("com.example.notes", "Notes", false);
        install("com.example.system", "System", true);
        AppsActivity apps = start(AppsActivity.class, null);
        // The list loads off the main thread, so this polls up to 200 times at 10 ms intervals,
        // about 2 s, until the progress bar hides, idling each time so posted results apply.
        for (int i = 0; i < 200 && apps.pb.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ListView list = apps.findViewById(R.id.listview);
        List<String> labels = new ArrayList<>();
        int notes = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            labels.add(((TextView) row.findViewById(R.id.title)).getText().toString());
            if ("Notes".equals(labels.get(i))) {
                notes = i;
            }
        }
        // On failure the message shows the labels that were listed.
        assertTrue(labels.toString(), notes >= 0 && !labels.contains("System"));
        // Clicking a row's uninstall button should ask the system to delete that package.
        list.getAdapter().getView(notes, null, list).findViewById(R.id.uninstallButton).performClick();
        Intent uninstall = nextStarted();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.notes", uninstall.getDataString());
    }

    @Test
    public void resultScreensRefreshAdsOnResumeAfterInterval() {
        AdCache.loadAds(app);
        // Two loads, then 100 ms, leave cached banners for the result screens below.
        AdCache.loadAds(app);
        idle(100);
        List<Class<? extends Activity>> screens = Arrays.asList(JunkResulActivity.class, BoostrResulActivity.class,
                CPUResulActivity.class);
        int[] tops = {R.id.top, R.id.bs_top, R.id.cpu_top};
        for (int i = 0; i < tops.length; i++) {
            // A native show time of now keeps the screen from adding an ad during its first
            // resume.
            app.getSharedPreferences("native_ad", 0).edit().putLong("show_native_ad_time", System.currentTimeMillis()).commit();
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screens.get(i)).setup();
            android.view.ViewGroup top = controller.get().findViewById(tops[i]);
            assertEquals(0, top.getChildCount());
            app.getSharedPreferences("native_ad", 0).edit()
                    .putLong("show_native_ad_time", System.currentTimeMillis() - 31000).commit();
            controller.pause().resume();
            assertTrue(top.getChildAt(0) instanceof AdView);
        }
    }

    @Test
    public void toolScreensCloseOnBackWithoutOpeningTheirResult() {
        List<Class<? extends Activity>> types = Arrays.asList(JunkCleanActivity.class, BoosterActivity.class,
                CPUActivity.class);
        // Frames follow the clock, so back lands in each stage: the junk icon stage runs from about
        // 7 s, the CPU move from about 4 s. Back leads to the home screen, which stays visible.
        ShadowChoreographer.setPaused(true);
        // Home is started first so that back from each tool has a screen to return to.
        start(MainActivity.class, null);
        // Milliseconds to run each screen before pressing back: 1 s and 8 s for junk clean, 1 s
        // for booster, 1 s and 5 s for the CPU cooler.
        long[][] delays = {{1000, 8000}, {1000}, {1000, 5000}};
        for (int i = 0; i < types.size(); i++) {
            for (long delay : delays[i]) {
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(types.get(i)).setup();
                // Advancing in 500 ms steps lets posted work and frames run along the way, instead
                // of one jump.
                for (long time = 0; time < delay; time += 500) {
                    idle(500);
                }
                click(controller.get(), R.id.back);
                assertTrue(controller.get().isFinishing());
                controller.pause().stop().destroy();
                idle(10000);
                // After destroy, 10 s more of idling must start nothing; the message names the
                // screen and delay if it does.
                assertNull(types.get(i).getName() + " " + delay, nextStarted());
            }
        }
    }

    @Test
    public void toolScreensShowCachedBanners() {
        AdCache.loadAds(app);
        // Two loads fill the banner pools before three screens each take a banner.
        AdCache.loadAds(app);
        idle(100);
        Activity[] screens = {start(AppsActivity.class, null), start(BoosterActivity.class, null),
                start(CPUActivity.class, null)};
        int[] banners = {R.id.apps_top, R.id.booster_banner, R.id.cpu_banner};
        for (int i = 0; i < screens.length; i++) {
            android.view.ViewGroup banner = screens[i].findViewById(banners[i]);
            assertEquals(View.VISIBLE, banner.getVisibility());
            assertTrue(banner.getChildAt(0) instanceof AdView);
        }
    }
}
