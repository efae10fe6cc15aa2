/*
 * Holds the icon, title and uninstall button of one row, so UninstallAdapter looks them up only
 * once per inflated row.
 */
package com.me.cle.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class UninstallViewHolder {

    public ImageView icon;
    public TextView title;
    public Button uninstallButton;
    final UninstallAdapter adapter;

    UninstallViewHolder(final UninstallAdapter adapter) {
        this.adapter = adapter;
    }

}
