/*
 * Debounced click listener from BoostrResulActivity's view binding. It hands the clicked view to
 * the activity's shared onViewClicked(View), which receives every button's clicks through the same
 * call.
 */
package com.me.cle.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 final  class BoostrResulBackClickListener extends DebouncingOnClickListener {

    final BoostrResulActivity_ViewBinding binding;
    final BoostrResulActivity activity;

     BoostrResulBackClickListener(BoostrResulActivity_ViewBinding binding, BoostrResulActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }
}
