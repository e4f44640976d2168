/*
 * Static checks of the device's connection. isConnected asks ConnectivityManager for the active
 * network, while the Wi-Fi and mobile checks are passed to Connectivity.
 */
package com.dalbelix.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tvmb.core.util.Connectivity;

/**
 * Network state of the device, from the active network.
 */
public final class NetworkUtil {

	/**
	 * Gives the same result as isConnected.
	 */
	public static boolean isNetworkAvailable(Context context) {
		return isConnected(context);
	}

	public static boolean isConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// No active network gives null and so false; a network that exists but is still connecting
		// also gives false.
		return info != null && info.isConnected();
	}

	public static boolean isWifi(Context context) {
		return Connectivity.isConnectedWifi(context);
	}

	public static boolean isMobile(Context context) {
		return Connectivity.isConnectedMobile(context);
	}
}
