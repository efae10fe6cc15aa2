/*
 * Debounced click listener from JunkResulActivity's view binding. It passes the clicked view to
 * onViewClicked(View), whose switch on the view id opens CPUActivity.
 */
package com.me.cle.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 final  class JunkResulCpuClickListener extends DebouncingOnClickListener {

    final JunkResulActivity_ViewBinding binding;
    final JunkResulActivity activity;

     JunkResulCpuClickListener(JunkResulActivity_ViewBinding binding, JunkResulActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }
}
