/*
 * Counts jcB's percentage up to 100, one step per message. Each message adds one to progress,
 * sleeps 20 ms, shows the value such as "57%" and posts message 0 again. After progress 99 shows
 * "100%", the next message sees 100, clears the queue and stops.
 */
package com.me.cle.activity;

import android.os.Handler;
import android.os.Message;

 final  class JunkProgressHandler extends Handler {

    final JunkCleanActivity activity;

     JunkProgressHandler(JunkCleanActivity activity) {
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
            activity.jcB.setText(activity.progress + "%");
            activity.progressHandler.sendEmptyMessage(0);
        } else {

            activity.progressHandler.removeCallbacksAndMessages(null);

        }
    }
}
