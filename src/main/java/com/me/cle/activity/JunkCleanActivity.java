/*
 * Lists running app processes as junk entries and plays a two-stage animation before opening the
 * junk result screen. onCreate builds the list through loadProcessList, binds it to a JunkAdapter,
 * sums each item's memorySize into totalJunkSize and starts the first animation set.
 * JunkCleanAnimationListener then starts the icon animation and the JunkProgressHandler count.
 * Finally, JunkCleanResultListener passes totalJunkSize on as "mb". Those helpers read and write
 * this activity's package-private fields, so the fields are shared state for the whole chain.
 */
package com.me.cle.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import com.jaredrummler.android.processes.AndroidProcesses;
import com.jaredrummler.android.processes.models.AndroidAppProcess;

import com.me.main.R;
import com.me.cle.adapter.JunkAdapter;
import com.me.cle.common.AnimatedActivity;
import com.me.cle.common.JunkItem;
import com.me.cle.common.SizeFormatter;

public class JunkCleanActivity extends AnimatedActivity {


    /**
     * Total bytes over junkItems. It is summed once in onCreate and sent as the long extra "mb"
     * when the last animation ends.
     */
    long totalJunkSize;

    /**
     * The same list object as processes, since loadProcessList returns that field; the adapter is
     * built over it.
     */
    private List<JunkItem> junkItems;
    private JunkAdapter junkAdapter;
    private ListView junkList;
    private ObjectAnimator listSlideAnimator;

    private ObjectAnimator fadeAnimator;
    private AnimatorSet mainAnimatorSet;



    /**
     * These four are set by JunkCleanAnimationListener when the first set ends and stay null until
     * then, which is why onDestroy checks iconAnimatorSet for null.
     */
    ObjectAnimator iconSlideAnimator;
    ObjectAnimator iconFadeAnimator;
    ObjectAnimator iconScaleAnimator;
    AnimatorSet iconAnimatorSet;
    @BindView(R.id.back)
    FrameLayout back;
    @BindView(R.id.jc_tvmb)
    TextView jcTvmb;
    @BindView(R.id.jc_icon)
    ImageView jcIcon;
    @BindView(R.id.jc_tong)
    ImageView jcTong;
    @BindView(R.id.jc_b)
    TextView jcB;
    @BindView(R.id.junkq)
    LinearLayout junkq;
    /**
     * Both services are set in onCreate before loadProcessList runs, and it needs them for icons,
     * labels and memory figures.
     */
    ActivityManager activityManager = null;
    /**
     * Replaced by a new list at the start of each loadProcessList call.
     */
    List<JunkItem> processes = null;
    PackageManager packageManager = null;
    /**
     * Percentage shown in jcB. JunkProgressHandler counts it up from 0 to 100.
     */
    int progress = 0;

    /**
     * Created while the activity is constructed, so its messages are handled on the main thread's
     * looper.
     */
    Handler progressHandler = new JunkProgressHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_junk_clean);
        // Fills the @BindView fields and wires the back click. It must come before junkq and
        // jcTvmb are used below.
        ButterKnife.bind(this);


        // junkList has no @BindView, so it is looked up by hand.
        junkList = findViewById(R.id.junkList);

        activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        packageManager = getApplicationContext().getPackageManager();
        junkItems = loadProcessList();


        junkAdapter = new JunkAdapter(this, junkItems);
        junkList.setAdapter(junkAdapter);
        listSlideAnimator = ObjectAnimator.ofFloat(junkList, "translationX", -2000f);
        fadeAnimator = ObjectAnimator.ofFloat(junkq, "alpha", 1f, 0f);
        mainAnimatorSet = new AnimatorSet();
        mainAnimatorSet.setDuration(3000);
        // The list slides 2000 px left, then junkq fades out. setDuration(3000) applies to each
        // child and before() runs them one after the other, so the set takes about 6000 ms.
        mainAnimatorSet.play(listSlideAnimator).before(fadeAnimator);
        mainAnimatorSet.start();

        // Added after start; only onAnimationEnd is used, and that comes later.
        mainAnimatorSet.addListener(new JunkCleanAnimationListener(this));

        // set sum of scanned data
        for (int i = 0; i < junkItems.size(); i++) {
            // For example, items of 1,048,576 and 524,288 bytes sum to 1,572,864 bytes. That sum
            // is the value formatted here and later sent as "mb".
            totalJunkSize += junkItems.get(i).memorySize;
        }

        jcTvmb.setText(SizeFormatter.formatSize(totalJunkSize));


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // null check for animators. cancel() also delivers the end callback, so the listeners go
        // first and leaving does not open the result screen.
        if (mainAnimatorSet != null) {
            mainAnimatorSet.removeAllListeners();
            mainAnimatorSet.cancel();
        }
        if (iconAnimatorSet != null) {
            iconAnimatorSet.removeAllListeners();
            iconAnimatorSet.cancel();
        }
    }

    /**
     * Returns running processes as JunkItems, with memorySize in bytes. From Lollipop on, it lists
     * processes through AndroidProcesses and keeps only those whose name resolves to an installed
     * non-system package; any failure for one process skips just that process. Below Lollipop, it
     * keeps every process from ActivityManager and marks both system apps and unresolved names as
     * isSystem.
     */
    private List<JunkItem> loadProcessList() {
        processes = new ArrayList<>();
        ApplicationInfo ai;
        ApplicationInfo baseAppInfo;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            List<AndroidAppProcess> procs = AndroidProcesses.getRunningAppProcesses();
            for (AndroidAppProcess process : procs) {
                try {
                    String processName = process.name;
                    try {
                        // A name such as "pkg:service" is not a package name, so this throws, the
                        // inner catch runs and the process is left out.
                        PackageInfo packageInfo = getPackageManager().getPackageInfo(processName, 0);
                        // check if system app
                        ApplicationInfo appInfo = packageInfo.applicationInfo;
                        if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                            JunkItem info = new JunkItem(process.name, process.pid, process.uid);
                            info.isSystem = false;
                            // obtain app info for current process
                            info.icon = appInfo.loadIcon(packageManager);
                            info.appName = appInfo.loadLabel(packageManager).toString();

                            // memory used by the process
                            info.memorySize = activityManager.getProcessMemoryInfo(new int[]{process.pid})[0].getTotalPrivateDirty() * 1024L;
                            processes.add(info);

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            for (ActivityManager.RunningAppProcessInfo pi : activityManager.getRunningAppProcesses()) {
                JunkItem info = new JunkItem(pi.processName, pi.pid, pi.uid);
                try {
                    ai = packageManager.getApplicationInfo(pi.processName, 0);

                    if ((ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                        info.isSystem = true;
                    } else {
                        info.isSystem = false;
                    }
                    info.icon = ai.loadIcon(packageManager);
                    info.appName = ai.loadLabel(packageManager).toString();
                    /*
                     * Find application icon by iterating through package names for current process
                     * If none is found => process is system process
                     */
                } catch (PackageManager.NameNotFoundException nme) {

                    // For "com.app:remote", split[0] is "com.app", and only the icon is taken from
                    // its match. The item is still marked system and named by the raw process
                    // name.
                    if (pi.processName.indexOf(":") != -1) {
                        String[] split = pi.processName.split(":");
                        baseAppInfo = findApplicationInfo(split[0]);
                        if (baseAppInfo != null) {
                            info.icon = baseAppInfo.loadIcon(packageManager);
                        }

                    }
                    info.isSystem = true;
                    info.appName = pi.processName;

                }
                // fetch memory information for process
                info.memorySize = activityManager.getProcessMemoryInfo(new int[]{pi.pid})[0].getTotalPrivateDirty() * 1024L;
                processes.add(info);
            }
        }
        return processes;
    }


    /**
     * Returns the first installed application whose process name equals processName. Returns null
     * for a null processName or no match, and scans the whole installed list on each call.
     */
    private ApplicationInfo findApplicationInfo(String processName) {
        if (processName != null) {
            for (ApplicationInfo ai : packageManager.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES)) {
                if (processName.equals(ai.processName)) {
                    return ai;
                }
            }
        }
        return null;
    }

    /**
     * finish() leads to onDestroy, which cancels any running animation without moving on to the
     * result screen.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
