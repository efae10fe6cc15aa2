/*
 * Handles battery broadcasts by turning EXTRA_TEMPERATURE, given in tenths of a degree, into
 * Celsius text. It stores that text in the CPU activity's temperature and shows it in cpuw. For
 * example, 365 becomes "36.5℃", and a missing extra gives "0.0℃".
 */
package com.me.cle.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

final class TemperatureReceiver extends BroadcastReceiver {

    final CPUActivity activity;

    TemperatureReceiver(CPUActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int temp = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
        activity.temperature = (temp/ 10 + "." + temp % 10 + "\u2103");
        activity.cpuw.setText(activity.temperature);
    }
}
