/*
 * Shows the current temperature and condition text from a JSON string supplied by WeatherManager,
 * alongside a native ad. The string is walked through query, results, channel, item and condition.
 * Any parse error or missing key replaces both fields with placeholders. The menu item opens
 * MainActivity, and the home arrow finishes. onResume reloads the native ad after the configured
 * interval.
 */
package com.lanvivio.dulenull.mokns;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.lanvivio.dulenull.mokns.util.WeatherManager;
import com.me.main.MainActivity;

import org.json.JSONObject;

public class BioWeatherActivity extends BaseActivity {
    private Toolbar toolbar;
    private RelativeLayout adLayout;
    private TextView temperatureText;
    private TextView conditionText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.g);

        toolbar = findViewById(R.id.D);
        adLayout = findViewById(R.id.s);
        temperatureText = findViewById(R.id.B);
        conditionText = findViewById(R.id.C);
        toolbar.a("Weather");
        toolbar.setBackgroundColor(Color.parseColor("#3730f5"));


        a(toolbar);
        a().a(true);
        Log.v("111", "777");
        AdDispatcher.getInstance().showNativeAd(this, adLayout, 0);

        WeatherManager weatherManager = WeatherManager.getInstance();
        String weatherJson = weatherManager.getWeatherJson(this);
        try {
            // Expected shape:
            // {"query":{"results":{"channel":{"item":{"condition":{"temp":...,"text":...}}}}}}. A
            // missing level makes getJSONObject throw, and the catch below handles it.
            JSONObject rootJson = new JSONObject(weatherJson);
            JSONObject query = rootJson.getJSONObject("query");
            JSONObject results = query.getJSONObject("results");
            JSONObject channel = results.getJSONObject("channel");
            JSONObject item = channel.getJSONObject("item");
            JSONObject condition = item.getJSONObject("condition");
            // getString also accepts numbers as text. Example: "temp":21 is shown as "21".
            temperatureText.setText(condition.getString("temp"));
            conditionText.setText(condition.getString("text"));

        } catch (Exception e) {
            // Any failure overwrites both fields with fixed text that says no weather is known.
            e.printStackTrace();
            temperatureText.setText("--");
            conditionText.setText("Weather unavailable");
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.a, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // R.id.a is the item from the inflated menu and starts MainActivity on top of this screen.
        if (id == R.id.a) {
            startActivity(new Intent(this, MainActivity.class));
        } else if (id == android.R.id.home) {
            finish();
        }

        // Returns true for every item, even unhandled ones, and never calls super.
        return true;
    }


    @Override
    protected void onResume() {
        super.onResume();
        Long nativeTime = AdTimeStore.getNativeTime(this);
        // Only the native ad is reloaded here, because this screen has no banner.
        if (nativeTime != 0) {
            if ((System.currentTimeMillis() - nativeTime) > (Integer.valueOf(ConfigKeys.getRefreshInterval())) * 1000) {
                try {
                    AdDispatcher.getInstance().showNativeAd(BioWeatherActivity.this, adLayout, 0);
                } catch (Exception e) {
                }
            }
        }
    }

}
