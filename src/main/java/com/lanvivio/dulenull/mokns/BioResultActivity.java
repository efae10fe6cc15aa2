/*
 * Result screen shown after a clean or accelerate action. onCreate reads the "type" extra: only
 * "accelerate" selects the accelerate branch, and any other value, including none, is treated as
 * clean. That choice sets the toolbar title, icon and description, and the screen then shows a
 * banner and a native ad. The isClean flag set here later decides where the back and resultToOther
 * paths lead. onResume reloads each ad once a stored display time exists and the configured
 * interval has passed.
 */
package com.lanvivio.dulenull.mokns;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvivio.dulenull.mokns.ad.AdCache;
import com.lanvivio.dulenull.mokns.ad.AdDispatcher;
import com.lanvivio.dulenull.mokns.ad.AdTimeStore;
import com.lanvivio.dulenull.mokns.ad.ConfigKeys;
import com.lanvivio.dulenull.mokns.base.BaseActivity;
import com.me.cle.activity.BoosterActivity;
import com.me.cle.activity.JunkCleanActivity;


public class BioResultActivity extends BaseActivity {
    private Toolbar toolbar;
    private TextView statusView;
    private TextView titleView;
    private ImageView iconView;
    private TextView descView;
    private RelativeLayout bannerLayout;
    private RelativeLayout adLayout;
    /**
     * Set once in onCreate, and read by onBackPressed and resultToOther.
     */
    private boolean isClean;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // The same type is passed on, so BioStateActivity takes the matching branch.
        Intent intent = new Intent(BioResultActivity.this, BioStateActivity.class);
        if (isClean) {
            intent.putExtra("type", "clean");
        } else {
            intent.putExtra("type", "accelerate");
        }

        startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b);
        toolbar = findViewById(R.id.D);
        statusView = findViewById(R.id.w);
        titleView = findViewById(R.id.y);
        iconView = findViewById(R.id.f);
        descView = findViewById(R.id.z);
        bannerLayout = findViewById(R.id.k);
        adLayout = findViewById(R.id.l);

        String type = getIntent().getStringExtra("type");

        // The literal comes first, so a missing extra (null) compares safely and results in the
        // clean branch.
        if ("accelerate".equals(type)) {
            isClean = false;
        } else {
            isClean = true;
        }


        // The branches differ only in the title string, icon and description resources. The status
        // and title texts are the same in both.
        if (isClean) {
            toolbar.b(R.string.d);
            titleView.setText("PERFECT");
            statusView.setText("Reached optimal status");
            iconView.setImageResource(R.drawable.c);
            descView.setText(R.string.e);
        } else {
            toolbar.b(R.string.e);
            statusView.setText("Reached optimal status");
            titleView.setText("PERFECT");
            iconView.setImageResource(R.drawable.b);
            descView.setText(R.string.d);
        }
        toolbar.setBackgroundColor(getResources().getColor(R.color.a));

        a(toolbar);
        a().a(true);
        AdCache.getInstance().showBanner(this, bannerLayout);
        AdDispatcher.getInstance().showNativeAd(this, adLayout, 0);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home arrow goes through onBackPressed, so it also opens BioStateActivity. The super
        // call still runs afterwards.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Ads reload only if they were shown before (a stored time of 0 skips) and the
     * ConfigKeys.getRefreshInterval() interval, in seconds, has passed. Example: "30" needs more than
     * 30000 ms.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Long nativeTime = AdTimeStore.getNativeTime(this);
        if (nativeTime != 0) {
            // The native ad needs strictly more than the interval, while the banner below needs at
            // least the interval. With "30", exactly 30000 ms elapsed reloads only the banner.
            if ((System.currentTimeMillis() - nativeTime) > (Integer.valueOf(ConfigKeys.getRefreshInterval())) * 1000) {
                try {
                    AdDispatcher.getInstance().showNativeAd(BioResultActivity.this, adLayout, 0);
                } catch (Exception e) {
                }
            }
        }
        Long bannerTime = AdTimeStore.getBannerTime(this);
        if (bannerTime != 0) {
            if ((System.currentTimeMillis() - bannerTime) >= (Integer.valueOf(ConfigKeys.getRefreshInterval())) * 1000) {
                AdCache.getInstance().showBanner(this, bannerLayout);
            }
        }
    }

    /**
     * Sends the user to the other tool: an accelerate result opens JunkCleanActivity, and a clean
     * result opens BoosterActivity. This screen is finished first.
     */
    public void resultToOther(View view) {
        finish();
        if (!isClean) {
            startActivity(new Intent(BioResultActivity.this, JunkCleanActivity.class));

        } else {
            startActivity(new Intent(BioResultActivity.this, BoosterActivity.class));
        }
    }
}
