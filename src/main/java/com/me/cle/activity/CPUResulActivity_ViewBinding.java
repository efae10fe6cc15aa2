/*
 * Binds the four view fields of CPUResulActivity and gives each of back, cpu_apps, cpu_booster and
 * cpu_junk its own click listener, all of which lead to the activity's onViewClicked. It keeps
 * each clicked view so unbind can remove the listeners.
 */
package com.me.cle.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.me.main.R;

public class CPUResulActivity_ViewBinding implements Unbinder {
    private CPUResulActivity target;

    private View backView;
    private View appsView;
    private View boosterView;
    private View junkView;

    public CPUResulActivity_ViewBinding(final CPUResulActivity target, View source) {
        this.target = target;

        View view;
        // A single lookup of back supplies the field, the click listener and backView.
        view = Utils.findRequiredView( source, R.id.back, "field 'back' and method 'onViewClicked'" );
        target.back = Utils.castView( view, R.id.back, "field 'back'", FrameLayout.class );
        backView = view;
        // Like the three listeners below, it receives this binding and the activity.
        view.setOnClickListener( new CPUResulBackClickListener(this, target) );
        target.cpuw = Utils.findRequiredViewAsType( source, R.id.cpuw, "field 'cpuw'", TextView.class );
        target.top = Utils.findRequiredViewAsType( source, R.id.cpu_top, "field 'top'", RelativeLayout.class );
        target.bot = Utils.findRequiredViewAsType( source, R.id.cpu_bot, "field 'bot'", RelativeLayout.class );
        // cpu_apps, cpu_booster and cpu_junk have no fields. They are fetched only for their
        // listeners, and a missing one throws an error naming onViewClicked.
        view = Utils.findRequiredView( source, R.id.cpu_apps, "method 'onViewClicked'" );
        appsView = view;
        view.setOnClickListener( new CPUResulAppsClickListener(this, target) );
        view = Utils.findRequiredView( source, R.id.cpu_booster, "method 'onViewClicked'" );
        boosterView = view;
        view.setOnClickListener( new CPUResulBoosterClickListener(this, target) );
        view = Utils.findRequiredView( source, R.id.cpu_junk, "method 'onViewClicked'" );
        junkView = view;
        view.setOnClickListener( new CPUResulJunkClickListener(this, target) );
    }

    @Override
    public void unbind() {
        CPUResulActivity target = this.target;
        // Clearing target before the fields means any second call fails at this check.
        if (target == null) throw new IllegalStateException( "Bindings already cleared." );
        this.target = null;

        target.back = null;
        target.cpuw = null;
        target.top = null;
        target.bot = null;

        // Each listener is detached and its view dropped; the four pairs do not depend on one
        // another.
        backView.setOnClickListener( null );
        backView = null;
        appsView.setOnClickListener( null );
        appsView = null;
        boosterView.setOnClickListener( null );
        boosterView = null;
        junkView.setOnClickListener( null );
        junkView = null;

    }
}
