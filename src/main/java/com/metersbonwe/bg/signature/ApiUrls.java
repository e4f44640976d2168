package com.metersbonwe.bg.signature;

/**
 * Server base URLs, set by the application at startup before any API class is loaded.
 */
public class ApiUrls {

    /**
     * Base of the shop API; ends with "/".
     */
    public static String apiBaseUrl;

    /**
     * Base of the store (cloud POS) server.
     */
    public static String cloudposBaseUrl;
}
