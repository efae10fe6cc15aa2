/*
 * Binds JunkCleanActivity's views from the source view and wires its back button, and unbind
 * undoes this. The constructor fills back, jcTvmb, jcIcon, jcTong, jcB and junkq, and Utils fails
 * if a required id is missing. It also sets a JunkCleanClickListener on back. unbind clears those
 * fields and that listener; a second call throws IllegalStateException because target is already
 * null.
 */
package com.me.cle.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.me.main.R;

public class JunkCleanActivity_ViewBinding implements Unbinder {
  private JunkCleanActivity target;

  private View viewBack;

  public JunkCleanActivity_ViewBinding(final JunkCleanActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
    // Kept so unbind can detach the click listener.
    viewBack = view;
    view.setOnClickListener(new JunkCleanClickListener(this, target));
    target.jcTvmb = Utils.findRequiredViewAsType(source, R.id.jc_tvmb, "field 'jcTvmb'", TextView.class);
    target.jcIcon = Utils.findRequiredViewAsType(source, R.id.jc_icon, "field 'jcIcon'", ImageView.class);
    target.jcTong = Utils.findRequiredViewAsType(source, R.id.jc_tong, "field 'jcTong'", ImageView.class);
    target.jcB = Utils.findRequiredViewAsType(source, R.id.jc_b, "field 'jcB'", TextView.class);
    target.junkq = Utils.findRequiredViewAsType(source, R.id.junkq, "field 'junkq'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JunkCleanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.jcTvmb = null;
    target.jcIcon = null;
    target.jcTong = null;
    target.jcB = null;
    target.junkq = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
