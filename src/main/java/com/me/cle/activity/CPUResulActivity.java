/*
 * Result screen after CPU cooling. onCreate shows the "count" string extra from the launching
 * intent in cpuw. onResume may show a banner and a native ad by the same timing rule as
 * BoostrResulActivity. Back finishes; the booster, junk and apps buttons open their screens and
 * then finish this one.
 */
package com.me.cle.activity;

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

public class CPUResulActivity extends BaseActivity {


    @BindView(R.id.back)
    FrameLayout back;
    @BindView(R.id.cpuw)
    TextView cpuw;
    @BindView(R.id.cpu_top)
    RelativeLayout top;
    @BindView(R.id.cpu_bot)
    RelativeLayout bot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_cpu_resul );
        ButterKnife.bind( this );

        Intent intent = getIntent();
        // The extra is null when the intent has none, and TextView then shows empty text.
        String stringExtra = intent.getStringExtra("count");
      cpuw.setText(stringExtra);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Long nativeTime = AdTimeStore.getNativeTime(this);
        // Ads are skipped while the stored native time is 0.
        if (nativeTime!=0) {
            // Interval seconds are multiplied by 1000 and compared in milliseconds. For example,
            // with an interval of 60 and a stored time 45,000 ms ago, 45,000 > 60,000 is false, so
            // no ad is shown.
            boolean canShowAd = System.currentTimeMillis()-nativeTime>Integer.valueOf(ConfigKeys.getRefreshInterval())*1000;
            if (canShowAd) {
                // An exception thrown by either ad call is swallowed, so the screen remains usable
                // without ads.
                try {
                    AdCache.getInstance().showBanner(this,top);
                    AdDispatcher.getInstance();
                    AdDispatcher.showNativeAd(this,bot,0);

                }catch (Exception e){

                }
            }
        }
    }

    @OnClick({R.id.back, R.id.cpu_junk, R.id.cpu_apps, R.id.cpu_booster})
    public void onViewClicked(View view) {
        // Ids outside these four match no case and nothing happens.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cpu_booster:
                startActivity(  new Intent(this,BoosterActivity.class) );
                finish();
                break;
            case R.id.cpu_junk:
                startActivity(  new Intent(this,JunkCleanActivity.class) );
                finish();
                break;
            case R.id.cpu_apps:
                startActivity(  new Intent(this,AppsActivity.class) );
                finish();
                break;
        }
    }
}
