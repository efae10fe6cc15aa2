/*
 * Result screen after a boost. onCreate shows the RAM currently available, in megabytes. onResume
 * may show a banner in top and a native ad in bot. One click handler serves four ids: back
 * finishes, and the other three open the CPU, junk-clean or apps screen and then finish, so this
 * screen does not stay on the back stack.
 */
package com.me.cle.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvivio.dulenull.mokns.ad.AdCache;
import com.lanvivio.dulenull.mokns.ad.AdDispatcher;
import com.lanvivio.dulenull.mokns.ad.AdTimeStore;
import com.lanvivio.dulenull.mokns.ad.ConfigKeys;
import com.me.main.R;
import com.me.cle.common.BaseActivity;

public class BoostrResulActivity extends BaseActivity {

    @BindView(R.id.back)
    FrameLayout back;
    @BindView(R.id.bs_top)
    RelativeLayout top;
    @BindView(R.id.bs_mb)
    TextView bsMb;
    @BindView(R.id.bs_bot)
    RelativeLayout bot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_boost_resul );
        ButterKnife.bind( this );


        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(memoryInfo);
        // availMem is in bytes, and integer division by 1024*1024 truncates to whole megabytes.
        // For example, 1,610,612,736 bytes shows as 1536MB.
        long availMem = memoryInfo.availMem / (1024 * 1024);
        bsMb.setText(availMem + "MB");


    }

    @Override
    protected void onResume() {
        super.onResume();
        Long nativeTime = AdTimeStore.getNativeTime(this);
        // A stored native time of 0 skips ads entirely.
        if (nativeTime!=0) {
            // The refresh interval is taken as seconds and multiplied by 1000. For example, with
            // an interval of 30 and a stored time 40,000 ms ago, 40,000 > 30,000, so ads are
            // shown.
            boolean canShowAd = System.currentTimeMillis()-nativeTime>Integer.valueOf(ConfigKeys.getRefreshInterval())*1000;
            if (canShowAd) {
                // Any exception thrown by the ad calls is caught, and the screen continues without
                // them.
                try {
                    AdCache.getInstance().showBanner(this,top);
                    AdDispatcher.getInstance();
                    AdDispatcher.showNativeAd(this,bot,0);

                }catch (Exception e){

                }
            }
        }
    }

    @OnClick({R.id.back, R.id.bs_junk, R.id.bs_apps, R.id.bs_cpu})
    public void onViewClicked(View view) {
        // An id other than these four falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bs_cpu:
                startActivity(  new Intent(this,CPUActivity.class) );
                finish();
                break;
            case R.id.bs_junk:
                startActivity(  new Intent(this,JunkCleanActivity.class) );
                finish();
                break;
            case R.id.bs_apps:
                startActivity(  new Intent(this,AppsActivity.class) );
                finish();
                break;
        }
    }
}
