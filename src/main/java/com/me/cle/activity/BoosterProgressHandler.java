/*
 * Counts the booster screen's percentage up to 100, one step per message. Each message adds one to
 * progress, sleeps 20 ms, shows the value in bsTvb and posts message 0 again. For example,
 * progress 99 becomes "100%", and the next message, seeing 100, clears the queue and stops.
 */
package com.me.cle.activity;

import android.os.Handler;
import android.os.Message;

 final  class BoosterProgressHandler extends Handler {

    final BoosterActivity activity;

     BoosterProgressHandler(BoosterActivity activity) {
         super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (activity.progress <= 99) {
            activity.progress++;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            activity.bsTvb.setText(activity.progress + "%");
            activity.handler.sendEmptyMessage(0);
        } else {

            activity.handler.removeCallbacksAndMessages(null);

        }
    }
}
