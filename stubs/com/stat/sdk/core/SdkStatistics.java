// Stand-in for an outside statistics SDK that can't be had here. It records nothing and sends
// nothing; it only keeps the interceptor it is given.
package com.stat.sdk.core;

import com.stat.sdk.core.callback.StatInterceptor;

public class SdkStatistics {

    private static StatInterceptor interceptor;

    public static void init() {
    }

    public static void setInterceptor(StatInterceptor statInterceptor) {
        interceptor = statInterceptor;
    }
}
