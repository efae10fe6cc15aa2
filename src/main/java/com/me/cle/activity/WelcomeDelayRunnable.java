/*
 * Run by the welcome screen's delayed post. It opens MainActivity, then finishes the welcome
 * screen so Back does not return to it.
 */
package com.me.cle.activity;

import android.content.Intent;

import com.me.main.MainActivity;

 final  class WelcomeDelayRunnable implements Runnable {

    final WelcomeActicity activity;

     WelcomeDelayRunnable(WelcomeActicity activity) {

        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
