/*
 * Holds process-wide settings as mutable static fields. TABLES wraps its list in a synchronized
 * view, so single adds from several threads stay consistent.
 */
package com.qualero.core.config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Config {

    public static String SERVICE_URL;

    public static int DB_VERSION = 1;

    public static String DB_NAME = "tv_default_cache.db";

    public static List<Class<?>> TABLES = Collections.synchronizedList(new ArrayList<Class<?>>());

    public static final String LOCAL_CONFIG = "local.config";

    public static int CACHE_TIME = 180000;


}
