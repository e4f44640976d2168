/*
 * Volley request that sends form parameters and custom headers and turns the reply body into a
 * clazz object. Volley calls getParams and getHeaders while building the request and
 * parseNetworkResponse on a worker thread. It then calls deliverResponse with the parsed object on
 * the main thread by default.
 */
package com.qualero.core.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.JsonParseException;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Sends params as form fields and parses the UTF-8 JSON reply into clazz with Gson.
 */
public class GsonRequest<T> extends Request<T> {

    private final Class<T> clazz;
    private final Response.Listener<T> listener;
    private final Map<String, String> params;
    private final Map<String, String> headers;

    /**
     * params and headers may be null: no body, and no extra headers.
     */
    public GsonRequest(int method, String url, Class<T> clazz, Response.Listener<T> listener,
                       Response.ErrorListener errorListener, Map<String, String> params,
                       Map<String, String> headers) {
        super(method, url, errorListener);
        this.clazz = clazz;
        this.listener = listener;
        this.params = params;
        this.headers = headers;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Volley form-encodes this map as the body for methods that carry one, such as POST and
        // PUT.
        return params;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Falls back to Volley's default, an empty map.
        return headers != null ? headers : super.getHeaders();
    }

    /**
     * A reply that is not valid JSON for clazz is delivered as a ParseError. No cache entry is
     * made: callers turn Volley's cache off and cache through DatabaseCacheHelper.
     */
    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // UTF-8 is used whatever charset the Content-Type header names.
            String json = new String(response.data, StandardCharsets.UTF_8);
            // Gson returns null for an empty body, so the listener can receive null.
            return Response.success(GsonUtils.getObjByJsonStr(json, clazz), null);
        } catch (JsonParseException e) {
            // JsonSyntaxException is a JsonParseException, so malformed JSON is caught here as
            // well.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }
}
