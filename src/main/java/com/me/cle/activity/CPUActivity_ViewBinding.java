/*
 * Binds the seven view fields of CPUActivity and sends clicks on back to its onViewClicked through
 * a CPUBackClickListener. It keeps the back view so unbind can detach that listener.
 */
package com.me.cle.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.me.main.R;

public class CPUActivity_ViewBinding implements Unbinder {
    private CPUActivity target;

    private View backView;

    public CPUActivity_ViewBinding(final CPUActivity target, View source) {
        this.target = target;

        View view;
        // Each find throws if the id is absent from source or has the wrong class, and the error
        // names the field given in quotes.
        target.bgt = Utils.findRequiredViewAsType( source, R.id.bgt, "field 'bgt'", ImageView.class );
        target.bgo = Utils.findRequiredViewAsType( source, R.id.bgo, "field 'bgo'", ImageView.class );
        // back is found once, and that one view serves the field after a cast, the click listener
        // and backView.
        view = Utils.findRequiredView( source, R.id.back, "field 'back' and method 'onViewClicked'" );
        target.back = Utils.castView( view, R.id.back, "field 'back'", FrameLayout.class );
        backView = view;
        // The listener is built with this binding and the activity.
        view.setOnClickListener( new CPUBackClickListener(this, target) );
        target.cpuXue = Utils.findRequiredViewAsType( source, R.id.cpu_xue, "field 'cpuXue'", ImageView.class );
        target.cpuYuan = Utils.findRequiredViewAsType( source, R.id.cpu_yuan, "field 'cpuYuan'", ImageView.class );
        target.cpuw = Utils.findRequiredViewAsType( source, R.id.cpuw, "field 'cpuw'", TextView.class );
        target.banner = Utils.findRequiredViewAsType( source, R.id.cpu_banner, "field 'banner'", RelativeLayout.class );
    }

    @Override
    public void unbind() {
        CPUActivity target = this.target;
        if (target == null) throw new IllegalStateException( "Bindings already cleared." );
        // target is nulled first, so a second unbind call throws instead of clearing fields again.
        this.target = null;

        target.bgt = null;
        target.bgo = null;
        target.back = null;
        target.cpuXue = null;
        target.cpuYuan = null;
        target.cpuw = null;
        target.banner = null;

        // The click listener holds the activity, so it is removed here along with the stored view.
        backView.setOnClickListener( null );
        backView = null;

    }
}
