// Stand-in for an outside statistics SDK that can't be had here. It does nothing and sends
// nothing; it only lets the callers compile.
package com.stat.sdk.core;

import android.content.Context;

public class SdkManager {

    public static void init(Context context, String appId, String appKey, String channel) {
    }

    public static void setReportPolicy(int policy, long interval) {
    }

    public static void start() {
    }

    public static void setDebugMode(boolean debug) {
    }
}
