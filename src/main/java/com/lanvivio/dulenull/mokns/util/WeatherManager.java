package com.lanvivio.dulenull.mokns.util;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Fetches the weather service's JSON. The service's URL is the "url" value of the "weather"
 * preferences, by default the replacement server on this machine.
 */
public final class WeatherManager {
    public static final String DEFAULT_URL = "http://localhost:8080/weather";
    private static final int TIMEOUT_MILLIS = 3000;
    private static final WeatherManager INSTANCE = new WeatherManager();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private WeatherManager() {
    }

    public static WeatherManager getInstance() {
        return INSTANCE;
    }

    /**
     * The response body, or null when the service can't be reached in time. The request runs on a
     * worker thread while the caller waits.
     */
    public String getWeatherJson(Context context) {
        final String url = context.getSharedPreferences("weather", Context.MODE_PRIVATE).getString("url", DEFAULT_URL);
        Future<String> body = executor.submit(() -> fetch(url));
        try {
            return body.get(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            body.cancel(true);
            Log.w("WeatherManager", "weather service unavailable: " + url, e);
            return null;
        }
    }

    private static String fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MILLIS);
        connection.setReadTimeout(TIMEOUT_MILLIS);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
