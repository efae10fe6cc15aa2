/*
 * Holds the three child views of one junk row, so JunkAdapter looks them up only once per inflated
 * row.
 */
package com.me.cle.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class JunkViewHolder {

    public ImageView icon;
    public TextView title;
    public TextView size;
    final JunkAdapter adapter;

    JunkViewHolder(final JunkAdapter adapter) {
        this.adapter = adapter;
    }

}
