/*
 * Debounced click listener. A click calls CPUActivity's no-argument onViewClicked, so the clicked
 * view itself is not passed on.
 */
package com.me.cle.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 final  class CPUBackClickListener extends DebouncingOnClickListener {

    final CPUActivity_ViewBinding binding;
    final CPUActivity activity;

     CPUBackClickListener(CPUActivity_ViewBinding binding, CPUActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked();
    }
}
