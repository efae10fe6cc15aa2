/*
 * Memory boost screen. onCreate shows a banner and plays a 3-second spin of bgYuan followed by a
 * 3-second upward move of bsHj, with a BoosterAnimationListener attached. It then sends message 0
 * to a BoosterProgressHandler; both objects receive this activity, and the handler can reach the
 * package-private progress field. killBackgroundProcesses is static and takes the activity as its
 * context. onDestroy detaches the listener before cancelling the set, and the back button only
 * finishes.
 */
package com.me.cle.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvivio.dulenull.mokns.ad.AdCache;
import com.me.main.R;
import com.me.cle.common.AnimatedActivity;

import java.util.List;

public class BoosterActivity extends AnimatedActivity {

    @BindView(R.id.back)
    FrameLayout back;
    @BindView(R.id.bg_yuan)
    ImageView bgYuan;
    @BindView(R.id.bs_hj)
    ImageView bsHj;
    @BindView(R.id.bs_tvb)
    TextView bsTvb;
    @BindView(R.id.booster_banner)
    RelativeLayout banner;

    private ObjectAnimator rotateAnimator;
    private ObjectAnimator translateAnimator;
    private AnimatorSet animatorSet;
    int progress;
    Handler handler = new BoosterProgressHandler(this);

    // Kills the processes of all apps that are less important than a visible one
    static void killBackgroundProcesses(BoosterActivity activity) {
        ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        // getRunningAppProcesses can return null, and in that case nothing is killed.
        if (processes != null) {
            for (int i = 0; i < processes.size(); i++) {
                ActivityManager.RunningAppProcessInfo info = processes.get(i);
                String[] pkgList = info.pkgList;
                // Larger importance values mean less important processes, so foreground and
                // visible processes are skipped. For example, a cached process (400) passes 400 >
                // 200, while a visible one (200) does not.
                if (info.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                    for (int j = 0; j < pkgList.length; j++) {
                        // Every package hosted in the process is passed on. A package that runs in
                        // several qualifying processes is therefore passed once per process. The
                        // call needs the KILL_BACKGROUND_PROCESSES permission.
                        activityManager.killBackgroundProcesses(pkgList[j]);
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_booster );
        ButterKnife.bind( this );
        AdCache.getInstance().showBanner(this,banner);
        // 0 to 1080 degrees is three full turns.
        rotateAnimator = ObjectAnimator.ofFloat(bgYuan, "rotation", 0f, 1080f);
        // With a single value, the move runs from the view's current translationY to -1000, which
        // is upward.
        translateAnimator = ObjectAnimator.ofFloat(bsHj, "translationY", -1000f);

        animatorSet = new AnimatorSet();
        // before() chains the two animators in sequence rather than running them together.
        animatorSet.play(rotateAnimator).before(translateAnimator);
        // The set's duration applies to each child, so the spin and the move take 3000 ms each,
        // about 6 seconds in total.
        animatorSet.setDuration(3000);
        animatorSet.start();
        // The listener is added after start(), so it may miss the start callback but still
        // receives the end.
        animatorSet.addListener(new BoosterAnimationListener(this));
        // Queued with what 0 and no delay, so the handler begins at about the same time as the
        // animation.
        handler.sendEmptyMessage(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 在activity销毁时停止动画
        if (animatorSet != null) {
            // cancel() also delivers the end callback, so the listener goes first: leaving opens no
            // result and kills nothing.
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
