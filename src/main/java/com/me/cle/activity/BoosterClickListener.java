/*
 * Debounced click listener. On a click it calls BoosterActivity's no-argument onViewClicked, so
 * the handler does not know which view was tapped.
 */
package com.me.cle.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 final  class BoosterClickListener extends DebouncingOnClickListener {

    final BoosterActivity_ViewBinding binding;
    final BoosterActivity activity;

     BoosterClickListener(BoosterActivity_ViewBinding binding, BoosterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked();
    }
}
