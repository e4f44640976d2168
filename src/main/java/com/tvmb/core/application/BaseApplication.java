/*
 * On start-up, reads the device's ANDROID_ID once and stores it in a public static field, so
 * request code can read it later without needing a Context.
 */
package com.tvmb.core.application;

import android.app.Application;
import android.provider.Settings;

/**
 * Base application; sets the device id the API sends as terNo.
 */
public class BaseApplication extends Application {

    /**
     * The device's ANDROID_ID once onCreate has run; all zeros before that or when the device
     * has none. Never null.
     */
    public static String IMEI = "000000000000000";

    @Override
    public void onCreate() {
        super.onCreate();
        // Read after super.onCreate(), when the application's context and its content resolver are
        // available.
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId != null) {
            IMEI = androidId;
        }
    }
}
