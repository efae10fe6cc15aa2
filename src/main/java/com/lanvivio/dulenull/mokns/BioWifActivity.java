/*
 * Shows the SSID of the current Wi-Fi connection and a status line driven by a SpeedMonitor.
 * onCreate starts the monitor with wifiHandler. That handler receives the monitor's messages and
 * writes them into statusText, which is package-private so the handler can reach it. The menu,
 * home arrow and onResume native ad reload work as in BioWeatherActivity.
 */
package com.lanvivio.dulenull.mokns;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvivio.dulenull.mokns.ad.AdDispatcher;
import com.lanvivio.dulenull.mokns.ad.AdTimeStore;
import com.lanvivio.dulenull.mokns.ad.ConfigKeys;
import com.lanvivio.dulenull.mokns.base.BaseActivity;
import com.lanvivio.dulenull.mokns.util.SpeedMonitor;
import com.me.main.MainActivity;

public class BioWifActivity extends BaseActivity {
    private Toolbar toolbar;

    private RelativeLayout adLayout;
    private TextView ssidText;
    /**
     * Package-private because WifiHandler writes to it directly.
     */
    TextView statusText;

    @SuppressLint("WifiManagerLeak")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h);

        toolbar = findViewById(R.id.D);
        statusText = findViewById(R.id.A);
        ssidText = findViewById(R.id.z);
        adLayout = findViewById(R.id.r);

        toolbar.a("Wifi");
        toolbar.setBackgroundColor(Color.parseColor("#054eff"));

        a(toolbar);
        a().a(true);

        // The application context is used to get the WifiManager, and the SuppressLint annotation
        // silences the lint check named WifiManagerLeak.
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // The SSID is shown exactly as returned, so a name that decodes as UTF-8 appears inside
        // double quotes.
        ssidText.setText(wifiInfo.getSSID());

        // wifiHandler is declared further down, but field initializers run during construction, so
        // it is already set when onCreate runs.
        SpeedMonitor speedMonitor = new SpeedMonitor(BioWifActivity.this, wifiHandler);
        speedMonitor.start();

        AdDispatcher.getInstance().showNativeAd(this, adLayout, 0);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.a, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == R.id.a) {
            startActivity(new Intent(this, MainActivity.class));
        } else if (id == android.R.id.home) {
            finish();
        }

        return true;
    }


    @Override
    protected void onResume() {
        super.onResume();
        Long nativeTime = AdTimeStore.getNativeTime(this);
        Log.v("111", "444");
        if (nativeTime != 0) {
            if ((System.currentTimeMillis() - nativeTime) > (Integer.valueOf(ConfigKeys.getRefreshInterval())) * 1000) {
                try {
                    AdDispatcher.getInstance().showNativeAd(BioWifActivity.this, adLayout, 0);
                } catch (Exception e) {
                }
            }
        }

    }


    /**
     * The implicit no-argument Handler constructor binds to the Looper of the thread that builds
     * the activity, so messages are handled on that thread.
     */
    private Handler wifiHandler = new WifiHandler(this);
}
