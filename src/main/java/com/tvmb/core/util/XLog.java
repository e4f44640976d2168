/*
 * Forwards tag, message and throwable unchanged to the matching android.util.Log level, but only
 * while DEBUG is set. DEBUG is a mutable public static read on every call, so changing it at run
 * time affects the next log call. Callers still build their message strings even when nothing is
 * logged.
 */
package com.tvmb.core.util;

import android.util.Log;

/**
 * android.util.Log behind one switch: nothing is logged, errors included, while DEBUG is false.
 */
public class XLog {

    public static boolean DEBUG = true;

    public static void v(String tag, String msg) {
        if (DEBUG) {
            Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (DEBUG) {
            Log.i(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (DEBUG) {
            Log.e(tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (DEBUG) {
            Log.e(tag, msg, tr);
        }
    }
}
