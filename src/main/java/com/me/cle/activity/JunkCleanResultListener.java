/*
 * Last link of the junk clean chain. When the icon animation set ends, it opens JunkResulActivity
 * with totalJunkSize as the long extra "mb" and finishes the junk clean screen. onDestroy removes
 * this listener before cancelling, so it does not fire when the user leaves early.
 */
package com.me.cle.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;

 final  class JunkCleanResultListener extends AnimatorListenerAdapter {


    final JunkCleanAnimationListener parentListener;

     JunkCleanResultListener(JunkCleanAnimationListener parentListener) {
         super();
        this.parentListener = parentListener;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        Intent intent = new Intent(parentListener.activity, JunkResulActivity.class);

        // The receiver reads this with getLongExtra, so the value must stay a long.
        intent.putExtra("mb", parentListener.activity.totalJunkSize);

        parentListener.activity.startActivity(intent);
        parentListener.activity.finish();
    }
}
