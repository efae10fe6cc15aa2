/*
 * CPU cooling screen. onCreate shows a banner and starts two 3-second animations at once: a
 * three-turn spin of cpuYuan and a fade-out of bgo, with a CPUCompleteAnimationListener attached
 * to the fade. It also registers a TemperatureReceiver for battery-change broadcasts. The listener
 * and the receiver both receive this activity, and they can reach the package-private
 * moveAnimatorSet and temperature fields. onDestroy unregisters the receiver and cancels every
 * animation it started.
 */
package com.me.cle.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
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

public class CPUActivity extends AnimatedActivity {

    @BindView(R.id.back)
    FrameLayout back;
    @BindView(R.id.bgo)
    ImageView bgo;
    @BindView(R.id.bgt)
    ImageView bgt;
    @BindView(R.id.cpu_xue)
    ImageView cpuXue;
    @BindView(R.id.cpu_yuan)
    ImageView cpuYuan;
    @BindView(R.id.cpuw)
    TextView cpuw;
    @BindView(R.id.cpu_banner)
    RelativeLayout banner;
    private ObjectAnimator cpuAnimator;
    private ObjectAnimator alphaAnimator;
    /**
     * The move that CPUCompleteAnimationListener starts once alphaAnimator ends; null before that.
     */
    AnimatorSet moveAnimatorSet;
    String temperature;

    private BroadcastReceiver batteryReceiver = new TemperatureReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_cpu );
        ButterKnife.bind( this );
        AdCache.getInstance().showBanner(this,banner);
        cpuAnimator = ObjectAnimator.ofFloat(cpuYuan, "rotation", 0f, 1080f);
        cpuAnimator.setDuration(3000);
        // The spin and the fade start back to back with equal durations, so they run in parallel.
        cpuAnimator.start();

        alphaAnimator = ObjectAnimator.ofFloat(bgo, "alpha", 1f, 0f);
        alphaAnimator.setDuration(3000);
        alphaAnimator.start();
        // Added after start(), so the listener may miss the start callback but still gets the end
        // one.
        alphaAnimator.addListener(new CPUCompleteAnimationListener(this));

        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the latest battery
        // state right after registering and then each later change.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; unregistering the same receiver a second time
        // would throw IllegalArgumentException.
        unregisterReceiver(batteryReceiver);
        // Cancelling a running animator fires its end callback, so the completion listener can run
        // during teardown and start moveAnimatorSet. That set loses its listener before it is
        // cancelled, so leaving does not open the result screen.
        if (alphaAnimator!=null) {
            alphaAnimator.cancel();
        }
        if (cpuAnimator!=null) {
            cpuAnimator.cancel();
        }
        if (moveAnimatorSet!=null) {
            moveAnimatorSet.removeAllListeners();
            moveAnimatorSet.cancel();
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
