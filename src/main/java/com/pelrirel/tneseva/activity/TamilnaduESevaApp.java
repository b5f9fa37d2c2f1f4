/*
 * Starts push notifications on the notification channel through PushManager's builder when the
 * process starts. Any exception during setup is printed, and start-up carries on.
 */
package com.pelrirel.tneseva.activity;

import unnamed.BaseApplication;
import unnamed.PushManager;

public class TamilnaduESevaApp extends BaseApplication {


    @Override
    public void onCreate() {
        super.onCreate();
        try {
            PushManager.Builder builder = PushManager.init(this);
            builder.setChannel(PushManager.Type.Notification);
            builder.setEnabled(true);
            builder.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
