/*
 * Base for request-sending classes; the queue is fetched once per instance for subclasses.
 */
package com.qualero.core.service;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.qualero.core.volley.RequestManager;

/**
 * Gives subclasses the app's shared request queue.
 */
public class BaseQueueService {

    /**
     * The queue held by RequestManager, created here if the application has not made it yet.
     */
    protected RequestQueue mRequestQueue;

    public BaseQueueService(Context context) {
        // Set in the constructor, so it is ready inside subclass constructors.
        mRequestQueue = RequestManager.initRequestQueue(context);
    }
}
