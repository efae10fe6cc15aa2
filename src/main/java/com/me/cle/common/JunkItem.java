package com.me.cle.common;

import android.graphics.drawable.Drawable;

/**
 * A running process as the junk list shows it.
 */
public final class JunkItem {
    public final String processName;
    public final int pid;
    public final int uid;
    public boolean isSystem;
    public Drawable icon;
    public String appName;
    /** Memory the process uses, in bytes. */
    public long memorySize;

    public JunkItem(String processName, int pid, int uid) {
        this.processName = processName;
        this.pid = pid;
        this.uid = uid;
    }
}
