package com.lanvivio.dulenull.mokns.util;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.SystemClock;

import java.util.Locale;

/**
 * Measures the download speed once a second from the bytes received since the last measurement,
 * and sends the handler message 100 with the text, such as "12.5 KB/s".
 */
public final class SpeedMonitor implements Runnable {
    private static final long PERIOD_MILLIS = 1000;
    private final Handler handler;
    private long lastBytes;
    private long lastTime;

    public SpeedMonitor(Context context, Handler handler) {
        this.handler = handler;
    }

    public void start() {
        lastBytes = TrafficStats.getTotalRxBytes();
        lastTime = SystemClock.uptimeMillis();
        handler.postDelayed(this, PERIOD_MILLIS);
    }

    @Override
    public void run() {
        long bytes = TrafficStats.getTotalRxBytes();
        long time = SystemClock.uptimeMillis();
        double kbPerSecond = (bytes - lastBytes) / 1024.0 / ((time - lastTime) / 1000.0);
        lastBytes = bytes;
        lastTime = time;
        handler.obtainMessage(100, String.format(Locale.US, "%.1f KB/s", kbPerSecond)).sendToTarget();
        handler.postDelayed(this, PERIOD_MILLIS);
    }
}
