/*
 * A single static int shared through the class; all updates happen in callers.
 */
package com.metersbonwe.bg.signature;

/**
 * Count of API calls; reset to 0 when a request is sent and when its reply arrives.
 */
public class RequestCounter {

    public static int count;
}
