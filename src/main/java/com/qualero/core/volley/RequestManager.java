/*
 * Builds one Volley RequestQueue lazily and hands that same instance to every caller, so all
 * requests share one queue and its cache for the life of the process.
 */
package com.qualero.core.volley;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the app's single Volley request queue.
 */
public class RequestManager {

    private static RequestQueue mRequestQueue;

    /**
     * Creates the queue on the first call, from the application context; later calls return the
     * same queue.
     */
    public static synchronized RequestQueue initRequestQueue(Context context) {
        // The method is synchronized, so two threads cannot both see null here and each build a
        // queue.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return mRequestQueue;
    }
}
