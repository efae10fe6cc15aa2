/*
 * List adapter for junk entries. It reads the caller's list directly and reuses recycled rows
 * through a JunkViewHolder kept in each row's tag. It fills every row with the item's icon, app
 * name and memory size, formatted by SizeFormatter.
 */
package com.me.cle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.me.main.R;
import com.me.cle.common.JunkItem;
import com.me.cle.common.SizeFormatter;

import java.util.List;

public final class JunkAdapter extends BaseAdapter {
	
    private final Context context;
    /**
     * Kept by reference, not copied. After the caller changes the list, notifyDataSetChanged is
     * needed before the ListView shows the change.
     */
    private final List<JunkItem> items;
    

    public JunkAdapter(Context context, List<JunkItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int pos) {
        return items.get(pos);
    }

    @Override
    public final long getItemId(int pos) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return pos;
    }

    @Override
    public final View getView(int pos, View view, ViewGroup parent) {
        JunkViewHolder holder;
        // A row is inflated and its children are looked up only when no recycled view is offered.
        // Later binds reuse the holder.
        if (view == null) {
            holder = new JunkViewHolder(this);
            view = View.inflate(context, R.layout.listview_item_cache, null);
            holder.icon = view.findViewById(R.id.image);
            holder.title = view.findViewById(R.id.textView1);
            holder.size = view.findViewById(R.id.textView2);
            view.setTag(holder);
        } else {
            // A recycled view always carries the JunkViewHolder set in the branch above.
            holder = (JunkViewHolder)view.getTag();
        }
        holder.icon.setImageDrawable(items.get(pos).icon);
        holder.title.setText(items.get(pos).appName);
        holder.size.setText(SizeFormatter.formatSize(items.get(pos).memorySize));
        return view;
    }
}
