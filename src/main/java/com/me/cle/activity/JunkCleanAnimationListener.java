/*
 * Second stage of the junk clean animation. When the first set ends, it creates the icon animators
 * and stores them on the activity, then starts them together over 2000 ms. It also starts the
 * percentage count and chains JunkCleanResultListener, which handles the final navigation.
 */
package com.me.cle.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

 final  class JunkCleanAnimationListener extends AnimatorListenerAdapter {

    final JunkCleanActivity activity;

     JunkCleanAnimationListener(JunkCleanActivity activity) {
         super();
        this.activity = activity;
    }

    // listener when first round animation is finished
    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // start the trash animation after first round is over
        // Create Animation and add listener for second round of animation
        activity.iconSlideAnimator = ObjectAnimator.ofFloat(activity.jcIcon, "translationY", 400f);

        activity.iconFadeAnimator = ObjectAnimator.ofFloat(activity.jcIcon, "alpha", 1f, 0f);

        activity.iconScaleAnimator = ObjectAnimator.ofFloat(activity.jcIcon, "scaleY", 2f);

        activity.iconAnimatorSet = new AnimatorSet();

        // All three run at once: jcIcon drops 400 px, fades from opaque to clear and stretches to
        // scaleY 2.
        activity.iconAnimatorSet.play(activity.iconSlideAnimator).with(activity.iconFadeAnimator).with(activity.iconScaleAnimator);
        activity.iconAnimatorSet.setDuration(2000);
        activity.iconAnimatorSet.start();

        // Message 0 starts JunkProgressHandler's count, which runs beside the icon animation.
        activity.progressHandler.sendEmptyMessage(0);

        activity.iconAnimatorSet.addListener(new JunkCleanResultListener(this));
    }
}
