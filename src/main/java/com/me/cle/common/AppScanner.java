/*
 * Lists installed applications by asking the PackageManager and turning each ApplicationInfo into
 * an AppInfo with its label, icon, package name and system flag.
 */
package com.me.cle.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads every installed application from the PackageManager.
 */
public final class AppScanner {
    private final PackageManager packageManager;

    public AppScanner(Context context) {
        packageManager = context.getPackageManager();
    }

    /**
     * Returns a new list in the order the PackageManager reports; label and icon are loaded for
     * every app here.
     */
    public List<AppInfo> loadApps() {
        List<AppInfo> apps = new ArrayList<>();
        for (ApplicationInfo info : packageManager.getInstalledApplications(0)) {
            // systemApp is true whenever the FLAG_SYSTEM bit is set, whatever other bits the flags
            // hold.
            apps.add(new AppInfo(info.loadLabel(packageManager), info.loadIcon(packageManager), info.packageName,
                    (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0));
        }
        return apps;
    }
}
