/*
 * Debounced click listener on the back view. A click calls JunkCleanActivity's no-argument
 * onViewClicked, which finishes the screen.
 */
package com.me.cle.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 final  class JunkCleanClickListener extends DebouncingOnClickListener {

    final JunkCleanActivity_ViewBinding binding;
    final JunkCleanActivity activity;

     JunkCleanClickListener(JunkCleanActivity_ViewBinding binding, JunkCleanActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked();
    }
}
