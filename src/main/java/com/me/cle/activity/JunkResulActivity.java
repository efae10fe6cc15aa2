/*
 * Shows the cleaned size read from the "mb" extra. Its buttons either close the screen or open the
 * booster, CPU or apps screens, and each button finishes this one. On resume it shows a banner ad
 * in top and a native ad in bot, but only when a nonzero native time is stored and more than the
 * refresh interval, in seconds, has passed since then.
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
import com.me.cle.common.SizeFormatter;

public class JunkResulActivity extends BaseActivity {
    @BindView(R.id.back)
    FrameLayout back;
    @BindView(R.id.jc_mb)
    TextView jcMb;
    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.bot)
    RelativeLayout bot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_junk_resul);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // The sender puts a long, so it is read as a long. A missing extra shows zero.
        long size = intent.getLongExtra("mb", 0);
        jcMb.setText(SizeFormatter.formatSize(size));
    }

    /**
     * The view binding sends these four ids here, and any other id does nothing. Each move starts
     * the next screen before finishing this one.
     */
    @OnClick({R.id.back,  R.id.booster, R.id.cpu, R.id.apps})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.booster:
                startActivity(new Intent(this, BoosterActivity.class));
                finish();
                break;
            case R.id.cpu:
                startActivity(new Intent(this, CPUActivity.class));
                finish();
                break;
            case R.id.apps:
                startActivity(new Intent(this, AppsActivity.class));
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Long nativeTime = AdTimeStore.getNativeTime(this);
        // For example, with an interval of 30 and a stored time 31,000 ms ago, 31,000 > 30,000, so
        // the ads are shown. A stored time of zero skips them.
        if (nativeTime != 0&& System.currentTimeMillis()-nativeTime>Integer.valueOf(ConfigKeys.getRefreshInterval())*1000) {
            // Any exception while showing ads is ignored, so the screen stays usable.
            try {
                AdCache.getInstance().showBanner(this, top);
                AdDispatcher.getInstance();
                AdDispatcher.showNativeAd(this, bot, 0);
            } catch (Exception ignored) {
            }
        }
    }
}
