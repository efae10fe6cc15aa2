/*
 * When the booster animation ends, opens BoostrResulActivity and finishes the booster screen. Only
 * after both does it call BoosterActivity.killBackgroundProcesses with the activity.
 */
package com.me.cle.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;

 final  class BoosterAnimationListener extends AnimatorListenerAdapter {

    final BoosterActivity activity;

     BoosterAnimationListener(BoosterActivity activity) {
         super();
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.startActivity(new Intent(activity, BoostrResulActivity.class));
        activity.finish();
        BoosterActivity.killBackgroundProcesses(activity);
    }
}
