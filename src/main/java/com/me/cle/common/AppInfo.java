/*
 * Record of one installed application as AppScanner builds it: display label, icon, package name
 * and whether the system flag was set. Fields are final and set once, and the constructor is
 * package-private, so instances come from code in this package.
 */
package com.me.cle.common;

import android.graphics.drawable.Drawable;

/**
 * An installed application as the app list shows it.
 */
public final class AppInfo {
    private final CharSequence label;
    private final Drawable icon;
    private final String packageName;
    private final boolean systemApp;

    AppInfo(CharSequence label, Drawable icon, String packageName, boolean systemApp) {
        this.label = label;
        this.icon = icon;
        this.packageName = packageName;
        this.systemApp = systemApp;
    }

    public Drawable getIcon() {
        return icon;
    }

    public CharSequence getLabel() {
        return label;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isSystemApp() {
        return systemApp;
    }
}
