/*
 * Fills the three @BindView fields of AppsActivity from its inflated view tree and clears them
 * again. ButterKnife.bind(this) in onCreate looks up this class by name and calls its (target,
 * source) constructor.
 */
package com.me.cle.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.me.main.R;

public class AppsActivity_ViewBinding implements Unbinder {
    private AppsActivity target;

    public AppsActivity_ViewBinding(AppsActivity target, View source) {
        this.target = target;

        // Each lookup throws if source has no view with that id or the view is not of the given
        // class, and the quoted text names the field in that error.
        target.back = Utils.findRequiredViewAsType( source, R.id.back, "field 'back'", FrameLayout.class );
        target.pb = Utils.findRequiredViewAsType( source, R.id.pb, "field 'pb'", ProgressBar.class );
        target.top = Utils.findRequiredViewAsType( source, R.id.apps_top, "field 'top'", RelativeLayout.class );
    }

    @Override
    public void unbind() {
        AppsActivity target = this.target;
        if (target == null) throw new IllegalStateException( "Bindings already cleared." );
        // target is cleared before the fields, so a second unbind hits the check above and throws
        // instead of running twice.
        this.target = null;

        target.back = null;
        target.pb = null;
        target.top = null;
    }
}
