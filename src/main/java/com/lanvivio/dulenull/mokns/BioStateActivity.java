/*
 * Screen chosen by a "type" extra. "clean" and "accelerate" each set their own title resource, and
 * both give the toolbar and scroll content the same background color. Any other value leaves the
 * layout defaults. A banner and a native ad are shown on create. onResume reloads each ad only
 * when its stored display time is nonzero and strictly more than the configured interval has
 * elapsed.
 */
package com.lanvivio.dulenull.mokns;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.lanvivio.dulenull.mokns.ad.AdCache;
import com.lanvivio.dulenull.mokns.ad.AdDispatcher;
import com.lanvivio.dulenull.mokns.ad.AdTimeStore;
import com.lanvivio.dulenull.mokns.ad.ConfigKeys;
import com.lanvivio.dulenull.mokns.base.BaseActivity;

public class BioStateActivity extends BaseActivity {
    private Toolbar toolbar;
    private RelativeLayout bannerLayout;
    private RelativeLayout adLayout;
    private ScrollView contentScroll;

    @Override
    public void onBackPressed() {
        // Back only finishes this screen and starts nothing else.
        super.onBackPressed();
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.f);
        toolbar = findViewById(R.id.D);
        bannerLayout = findViewById(R.id.h);
        adLayout = findViewById(R.id.i);
        contentScroll = findViewById(R.id.t);

        Log.v("111", "555");
        String type = getIntent().getStringExtra("type");

        // The two branches differ only in the title resource. The background color is the same.
        if ("clean".equals(type)) {
            toolbar.b(R.string.d);
            toolbar.setBackgroundColor(Color.parseColor("#000a54"));
            contentScroll.setBackgroundColor(Color.parseColor("#000a54"));
        } else if ("accelerate".equals(type)) {
            toolbar.b(R.string.e);
            toolbar.setBackgroundColor(Color.parseColor("#000a54"));
            contentScroll.setBackgroundColor(Color.parseColor("#000a54"));

        }

        a(toolbar);
        a().a(true);
        // Both ads share one try, so an exception from showBanner also skips the native ad. Any
        // exception is silently dropped.
        try {
            AdCache.getInstance().showBanner(this, bannerLayout);
            AdDispatcher.getInstance().showNativeAd(this, adLayout, 0);
        } catch (Exception e) {
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();
        Long nativeTime = AdTimeStore.getNativeTime(this);
        // A stored time of zero means the ad has not been shown, so no reload is attempted.
        if (nativeTime != 0) {
            if ((System.currentTimeMillis() - nativeTime) > (Integer.valueOf(ConfigKeys.getRefreshInterval())) * 1000) {
                try {
                    AdDispatcher.getInstance().showNativeAd(BioStateActivity.this, adLayout, 0);
                } catch (Exception e) {
                }
            }

        }
        Long bannerTime = AdTimeStore.getBannerTime(this);
        if (bannerTime != 0) {
            // The reload here needs strictly more than the interval. Example: with "30", 30001 ms
            // elapsed reloads the banner, but 30000 ms does not.
            if ((System.currentTimeMillis() - bannerTime) > (Integer.valueOf(ConfigKeys.getRefreshInterval())) * 1000) {
                AdCache.getInstance().showBanner(this, bannerLayout);
            }
        }

    }

}
