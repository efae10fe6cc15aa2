package com.me.cle.activity;

import android.os.Message;

import java.util.ArrayList;

import com.me.cle.common.AppInfo;

 /**
  * Scans installed apps off the main thread and keeps only the apps that are not system apps in
  * userApps, since the system uninstalls only those for the user. It then sends what 0 to the
  * handler.
  */
 final  class AppsLoadThread extends Thread {

    final AppsActivity activity;

     AppsLoadThread(AppsActivity activity) {
         super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.apps = activity.scanner.loadApps();

        activity.userApps = new ArrayList<>();
        for (AppInfo info : activity.apps) {
            if (!info.isSystemApp()) {
                activity.userApps.add(info);
            }
        }

        // No views are touched here. The list is shown from the handler's thread.
        Message msg = new Message();
        msg.what = 0;
        activity.handler.sendMessage(msg);
    }
}
