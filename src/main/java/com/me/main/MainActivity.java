/*
 * Home screen: onCreate inflates activity_main and starts the ad preload through AdCache.loadAds,
 * and onViewClicked maps the four tool buttons' view ids to the junk, booster, CPU and apps
 * activities.
 */
package com.me.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanvivio.dulenull.mokns.ad.AdCache;
import com.me.cle.activity.AppsActivity;
import com.me.cle.activity.BoosterActivity;
import com.me.cle.activity.CPUActivity;
import com.me.cle.activity.JunkCleanActivity;
import com.me.cle.common.BaseActivity;

/**
 * Home screen. It opens the four tools and starts the ad preload.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runs after setContentView on every creation of this screen.
        AdCache.loadAds(this);
    }

    /**
     * Public with a View parameter so the layout or a binding can route clicks here; ids other
     * than the four fall through and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.junk:
                startActivity(new Intent(this, JunkCleanActivity.class));
                break;
            case R.id.booster:
                startActivity(new Intent(this, BoosterActivity.class));
                break;
            case R.id.cpu:
                startActivity(new Intent(this, CPUActivity.class));
                break;
            case R.id.apps:
                startActivity(new Intent(this, AppsActivity.class));
                break;
        }
    }
}
