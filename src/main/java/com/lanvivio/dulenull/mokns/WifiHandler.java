/*
 * A Handler that, for messages whose what is 100, writes msg.obj as text into the activity's
 * statusText. Other messages only reach the base handleMessage.
 */
package com.lanvivio.dulenull.mokns;

import android.os.Handler;
import android.os.Message;

final class WifiHandler extends Handler {
    final BioWifActivity activity;

    WifiHandler(BioWifActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {

        switch (msg.what) {
            case 100:
                activity.statusText.setText(msg.obj.toString());
        }

        super.handleMessage(msg);


    }
}
