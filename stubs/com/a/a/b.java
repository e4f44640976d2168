// Stand-in for an outside statistics SDK that can't be had here (page start and end tracking).
// It does nothing.
package com.a.a;

import android.content.Context;

public class b {

    /** Page start by name. */
    public static void a(String pageName) {
    }

    /** Page end by name. */
    public static void b(String pageName) {
    }

    /** Activity paused. */
    public static void a(Context context) {
    }

    /** Activity resumed. */
    public static void b(Context context) {
    }
}
