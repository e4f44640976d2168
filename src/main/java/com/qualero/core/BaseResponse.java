/*
 * Serializable base class holding a reply's status code and message through plain getters and
 * setters.
 */
package com.qualero.core;

import java.io.Serializable;

/**
 * Common part of every server reply. Response beans extend it and add their own result field.
 */
public class BaseResponse implements Serializable {

    private static final long serialVersionUID = 6507911316093361543L;

    /**
     * "0" means success; any other value is a failure code.
     */
    private String isOk;

    /**
     * Message from the server, shown to the user on failure.
     */
    private String msg;

    /**
     * Returns the raw string, or null if the reply had none, so callers compare it as text rather
     * than as a number.
     */
    public String getIsOk() {
        return isOk;
    }

    public void setIsOk(String isOk) {
        this.isOk = isOk;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /** The message, which handlers show when a reply comes as the message object. */
    @Override
    public String toString() {
        // Null when msg was never set.
        return msg;
    }
}
