/*
 * When the CPU screen's earlier animation ends, makes cpuXue visible and moves it 1000 px right
 * and 1000 px down together over 3000 ms. The new set is stored in moveAnimatorSet, and a chained
 * CPUResultNavigationListener opens the result screen when the move ends.
 */
package com.me.cle.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

 final  class CPUCompleteAnimationListener extends AnimatorListenerAdapter {

    final CPUActivity activity;

     CPUCompleteAnimationListener(CPUActivity activity) {
         super();
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.cpuXue.setVisibility(View.VISIBLE);
        ObjectAnimator slideAnim = ObjectAnimator.ofFloat(activity.cpuXue, "translationX", 0f, 1000f);

        ObjectAnimator dropAnim = ObjectAnimator.ofFloat(activity.cpuXue, "translationY", 0f, 1000f);

        AnimatorSet animatorSet = new AnimatorSet();
        activity.moveAnimatorSet = animatorSet;


        animatorSet.play(slideAnim).with(dropAnim);

        animatorSet.setDuration(3000);
        animatorSet.start();
        // Added after start; only the end callback is used, and it comes 3000 ms later.
        animatorSet.addListener(new CPUResultNavigationListener(this));
    }
}
