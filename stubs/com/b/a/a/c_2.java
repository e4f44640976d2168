// Stand-in for an outside statistics SDK that can't be had here (page tracking). It does
// nothing.
package com.b.a.a;

import android.content.Context;

public class c_2 {

    /** Page start. */
    public static void a(Context context, String pageName) {
    }

    /** Page end. */
    public static void b() {
    }
}
