/*
 * Splash screen. It shows the welcome layout, and 1500 ms later a handler created on the main
 * thread runs WelcomeDelayRunnable to move on.
 */
package com.me.cle.activity;

import android.os.Bundle;
import android.os.Handler;

import com.me.main.R;
import com.me.cle.common.AnimatedActivity;

public class WelcomeActicity extends AnimatedActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);


        new Handler().postDelayed(new WelcomeDelayRunnable(this), 1500);
    }

}
