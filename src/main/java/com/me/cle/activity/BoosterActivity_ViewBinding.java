/*
 * Binds the five view fields of BoosterActivity and routes clicks on back to the activity's
 * onViewClicked through a BoosterClickListener. It keeps the back view so unbind can detach that
 * listener.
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

public class BoosterActivity_ViewBinding implements Unbinder {
    private BoosterActivity target;

    private View backView;

    public BoosterActivity_ViewBinding(final BoosterActivity target, View source) {
        this.target = target;

        View view;
        // back is fetched once as a plain View. That one lookup serves the field, after a cast,
        // and the click listener, and backView keeps it for unbind.
        view = Utils.findRequiredView( source, R.id.back, "field 'back' and method 'onViewClicked'" );
        target.back = Utils.castView( view, R.id.back, "field 'back'", FrameLayout.class );
        backView = view;
        // The listener receives both this binding and the activity.
        view.setOnClickListener( new BoosterClickListener(this, target) );
        target.bgYuan = Utils.findRequiredViewAsType( source, R.id.bg_yuan, "field 'bgYuan'", ImageView.class );
        target.bsHj = Utils.findRequiredViewAsType( source, R.id.bs_hj, "field 'bsHj'", ImageView.class );
        target.bsTvb = Utils.findRequiredViewAsType( source, R.id.bs_tvb, "field 'bsTvb'", TextView.class );
        target.banner = Utils.findRequiredViewAsType( source, R.id.booster_banner, "field 'banner'", RelativeLayout.class );
    }

    @Override
    public void unbind() {
        BoosterActivity target = this.target;
        // Clearing target first makes any repeat call throw here.
        if (target == null) throw new IllegalStateException( "Bindings already cleared." );
        this.target = null;

        target.back = null;
        target.bgYuan = null;
        target.bsHj = null;
        target.bsTvb = null;
        target.banner = null;

        // The listener was built with the activity, so it is detached and the view reference is
        // dropped along with the fields.
        backView.setOnClickListener( null );
        backView = null;

    }
}
