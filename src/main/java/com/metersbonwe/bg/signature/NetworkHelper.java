/*
 * Reads the active network from ConnectivityManager on each call and maps its type to a short
 * string; nothing is cached.
 */
package com.metersbonwe.bg.signature;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Names the active network for the netWork request parameter.
 */
public class NetworkHelper {

    /**
     * "wifi", "mobile", "ethernet" or "other" for the connected network; "none" when nothing is
     * connected.
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A network that exists but is still connecting also gives "none".
        if (info == null || !info.isConnected()) {
            return "none";
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "wifi";
            case ConnectivityManager.TYPE_MOBILE:
                return "mobile";
            case ConnectivityManager.TYPE_ETHERNET:
                return "ethernet";
            // Any other type, such as Bluetooth or VPN, gives "other".
            default:
                return "other";
        }
    }
}
