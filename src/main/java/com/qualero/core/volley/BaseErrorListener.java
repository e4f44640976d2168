/*
 * Volley error callback that hands each failure to a Handler, so the code showing the error runs
 * on that handler's thread; it keeps only the handler and the what code.
 */
package com.qualero.core.volley;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Passes a failed request to the handler as a message with the given what and the error's
 * message as obj. obj is null when the error has no message, and the handlers then show their
 * default text.
 */
public class BaseErrorListener implements Response.ErrorListener {

    private final Handler handler;
    private final int what;

    /**
     * context is not used. A null handler gets no message.
     */
    public BaseErrorListener(Context context, Handler handler, int what) {
        this.handler = handler;
        this.what = what;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (handler != null) {
            // obtainMessage reuses a pooled Message that is already targeted at this handler.
            Message msg = handler.obtainMessage();
            msg.what = what;
            msg.obj = error.getMessage();
            handler.sendMessage(msg);
        }
    }
}
