/*
 * Click handler for one row's uninstall button. It prefixes the app's package name with
 * "package:", for example package:com.example.app, and passes the parsed URI to the adapter's
 * startUninstall.
 */
package com.me.cle.adapter;

import android.net.Uri;
import android.view.View;

import com.me.cle.common.AppInfo;

final class UninstallClickListener implements View.OnClickListener {
    final UninstallAdapter adapter;
    final AppInfo appInfo;

    UninstallClickListener(UninstallAdapter adapter, AppInfo appInfo) {
        this.adapter = adapter;
        this.appInfo = appInfo;
    }

    @Override
    public final void onClick(View view) {
        adapter.startUninstall(Uri.parse("package:" + appInfo.getPackageName()));
    }
}
