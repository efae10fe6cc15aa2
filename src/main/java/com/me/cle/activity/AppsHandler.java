package com.me.cle.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.me.cle.adapter.UninstallAdapter;

 /**
  * Runs on the thread that created it. what 0 means the app scan finished and userApps is ready.
  */
 final  class AppsHandler extends Handler {

    final AppsActivity activity;

     AppsHandler(AppsActivity activity) {
         super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Hides the progress bar and shows the user-installed apps kept in userApps.
                activity.pb.setVisibility(View.GONE);
         activity.adapter = new UninstallAdapter(activity, activity.userApps);
         activity.listView.setAdapter(activity.adapter);
                break;
        }

    }
}
