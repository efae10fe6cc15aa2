/*
 * Debounced click listener from CPUResulActivity's view binding. It passes the clicked view on to
 * the activity's shared onViewClicked(View), which picks the action by view.
 */
package com.me.cle.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 final  class CPUResulJunkClickListener extends DebouncingOnClickListener {

    final CPUResulActivity_ViewBinding binding;
    final CPUResulActivity activity;

     CPUResulJunkClickListener(CPUResulActivity_ViewBinding binding, CPUResulActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }
}
