/*
 * Last link of the CPU screen's animation chain. When the move animation ends, it opens
 * CPUResulActivity with the temperature text as the extra "count" and finishes the CPU screen. It
 * reaches that activity through the parent listener's field.
 */
package com.me.cle.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;

 final  class CPUResultNavigationListener extends AnimatorListenerAdapter {

    final CPUCompleteAnimationListener parentListener;

     CPUResultNavigationListener(CPUCompleteAnimationListener parentListener) {
         super();
        this.parentListener = parentListener;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        Intent intent = new Intent(parentListener.activity, CPUResulActivity.class);
        // temperature is the last text set by TemperatureReceiver, such as "36.5℃".
        intent.putExtra("count", parentListener.activity.temperature);
        parentListener.activity.startActivity(intent);
        parentListener.activity.finish();

    }
}
