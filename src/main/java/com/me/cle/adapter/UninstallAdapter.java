/*
 * List adapter for apps, with an uninstall button on each row. Rows are recycled through an
 * UninstallViewHolder kept in the view tag. Each bind sets the row's icon and label and attaches a
 * new UninstallClickListener for that row's app, which calls startUninstall with a package: URI.
 */
package com.me.cle.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.me.main.R;
import com.me.cle.common.AppInfo;

import java.util.List;

public final class UninstallAdapter extends BaseAdapter {

    private final Context context;
    private final List<AppInfo> items;
    

    public UninstallAdapter(Context context, List<AppInfo> items) {
        this.context = context;
        this.items = items;
    }

    public final void startUninstall(Uri packageUri) {
        // ACTION_DELETE with a package URI opens the system's uninstall confirmation. The app is
        // removed only if the user confirms there.
        Intent intent = new Intent(Intent.ACTION_DELETE, packageUri);
        // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws,
        // so this relies on context being an Activity.
        context.startActivity(intent);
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
        // Every row reports id 0.
        return 0L;
    }

    @Override
    public final View getView(int pos, View view, ViewGroup parent) {
        UninstallViewHolder holder;
        if (view == null) {
            holder = new UninstallViewHolder(this);
            view = View.inflate(context, R.layout.list_item_uninstall_app, null);
            holder.icon = view.findViewById(R.id.icon);
            holder.title = view.findViewById(R.id.title);
            holder.uninstallButton = view.findViewById(R.id.uninstallButton);
            view.setTag(holder);
        } else {
            holder = (UninstallViewHolder)view.getTag();
        }
        AppInfo appInfo = items.get(pos);
        holder.icon.setImageDrawable(appInfo.getIcon());
        holder.title.setText(appInfo.getLabel());
        // A new listener replaces the old one on every bind, so a recycled row's button targets
        // the app it now shows, not the one it showed before.
        holder.uninstallButton.setOnClickListener(new UninstallClickListener(this, appInfo));
        return view;
    }
}
