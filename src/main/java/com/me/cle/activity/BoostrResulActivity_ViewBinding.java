/*
 * Binds the four view fields of BoostrResulActivity and puts a separate click listener on each of
 * back, bs_cpu, bs_junk and bs_apps, all of which lead to the activity's one onViewClicked. It
 * keeps each clicked view so unbind can detach the listeners.
 */
package com.me.cle.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.me.main.R;

public class BoostrResulActivity_ViewBinding implements Unbinder {
    private BoostrResulActivity target;

    private View backView;
    private View cpuView;
    private View junkView;
    private View appsView;

    public BoostrResulActivity_ViewBinding(final BoostrResulActivity target, View source) {
        this.target = target;

        View view;
        // back is looked up once, and that single view is used for the field, the listener and
        // backView.
        view = Utils.findRequiredView( source, R.id.back, "field 'back' and method 'onViewClicked'" );
        target.back = Utils.castView( view, R.id.back, "field 'back'", FrameLayout.class );
        backView = view;
        // Each id gets its own listener class, built with this binding and the activity.
        view.setOnClickListener( new BoostrResulBackClickListener(this, target) );
        target.bsMb = Utils.findRequiredViewAsType( source, R.id.bs_mb, "field 'bsMb'", TextView.class );
        target.bot = Utils.findRequiredViewAsType( source, R.id.bs_bot, "field 'bot'", RelativeLayout.class );
        target.top = Utils.findRequiredViewAsType( source, R.id.bs_top, "field 'top'", RelativeLayout.class );
        // bs_cpu, bs_junk and bs_apps have no field; they are looked up only to attach a listener.
        // The quoted text names the method in the error thrown if a view is missing.
        view = Utils.findRequiredView( source, R.id.bs_cpu, "method 'onViewClicked'" );
        cpuView = view;
        view.setOnClickListener( new BoostrResulCpuClickListener(this, target) );
        view = Utils.findRequiredView( source, R.id.bs_junk, "method 'onViewClicked'" );
        junkView = view;
        view.setOnClickListener( new BoostrResulJunkClickListener(this, target) );
        view = Utils.findRequiredView( source, R.id.bs_apps, "method 'onViewClicked'" );
        appsView = view;
        view.setOnClickListener( new BoostrResulAppsClickListener(this, target) );
    }

    @Override
    public void unbind() {
        BoostrResulActivity target = this.target;
        // target is cleared before anything else, so calling unbind twice throws here.
        if (target == null) throw new IllegalStateException( "Bindings already cleared." );
        this.target = null;

        target.back = null;
        target.bsMb = null;
        target.bot = null;
        target.top = null;

        // All four listeners are removed and their views dropped; the pairs are independent, so
        // their order does not matter.
        backView.setOnClickListener( null );
        backView = null;
        cpuView.setOnClickListener( null );
        cpuView = null;
        junkView.setOnClickListener( null );
        junkView = null;
        appsView.setOnClickListener( null );
        appsView = null;

    }
}
