/*
 * Binds JunkResulActivity's views and wires its four buttons, and unbind undoes this. The
 * constructor fills back, jcMb, top and bot, and Utils fails if a required id is missing. It sets
 * a separate debounced listener on back, booster, cpu and apps, and each one calls the same
 * onViewClicked(View). unbind clears the fields and all four listeners; a second call throws
 * IllegalStateException because target is already null.
 */
package com.me.cle.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.me.main.R;

public class JunkResulActivity_ViewBinding implements Unbinder {
  private JunkResulActivity target;

  private View viewBack;

  private View viewBooster;

  private View viewCpu;

  private View viewApps;

  public JunkResulActivity_ViewBinding(final JunkResulActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
    viewBack = view;
    view.setOnClickListener(new JunkResulBackClickListener(this, target));
    target.jcMb = Utils.findRequiredViewAsType(source, R.id.jc_mb, "field 'jcMb'", TextView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    target.bot = Utils.findRequiredViewAsType(source, R.id.bot, "field 'bot'", RelativeLayout.class);
    // booster, cpu and apps have no fields on the activity. Only their views are kept here, so
    // unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.booster, "method 'onViewClicked'");
    viewBooster = view;
    view.setOnClickListener(new JunkResulBoosterClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.cpu, "method 'onViewClicked'");
    viewCpu = view;
    view.setOnClickListener(new JunkResulCpuClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.apps, "method 'onViewClicked'");
    viewApps = view;
    view.setOnClickListener(new JunkResulAppsClickListener(this, target));
  }

  @Override
  public void unbind() {
    JunkResulActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.jcMb = null;
    target.top = null;
    target.bot = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBooster.setOnClickListener(null);
    viewBooster = null;
    viewCpu.setOnClickListener(null);
    viewCpu = null;
    viewApps.setOnClickListener(null);
    viewApps = null;
  }
}
