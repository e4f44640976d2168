/*
 * Stores and reads cached replies through ORMLite. A caller builds an index with
 * generateCacheIndex, checks freshness with hasCache, then reads with getCacheDatas or writes with
 * cacheDatas. Freshness is judged only in hasCache, since getCacheDatas returns entries of any
 * age. The class is a process-wide singleton over the application context, and every DAO call goes
 * through DatabaseHelper.
 */
package com.qualero.core.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.qualero.core.config.Config;
import com.qualero.core.volley.GsonUtils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.SQLException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Caches responses as JSON in the CacheEntity table, keyed by an index built from the request.
 */
public class DatabaseCacheHelper {

    static {
        // Registered before DatabaseHelper first creates the database.
        Config.TABLES.add(CacheEntity.class);
    }

    /**
     * Created lazily under the class lock in getHelper.
     */
    private static DatabaseCacheHelper instance;

    /**
     * Always the application context from getHelper, so the singleton keeps no activity alive.
     */
    private final Context context;

    /**
     * How long an entry counts as fresh. Shared by every caller of the singleton; the last
     * setCacheMillis wins.
     */
    private long cacheMillis = Config.CACHE_TIME;

    private DatabaseCacheHelper(Context context) {
        this.context = context;
    }

    /**
     * Only the first caller's context is used; later calls get the same instance whatever they
     * pass, and synchronized stops concurrent first calls from building two.
     */
    public static synchronized DatabaseCacheHelper getHelper(Context context) {
        if (instance == null) {
            instance = new DatabaseCacheHelper(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * MD5 of the method, url, params and headers, with the maps sorted by key, so the map order
     * does not change the index. A null map and an empty one give the same index. The index is
     * interned, so callers can synchronize on it.
     */
    public String generateCacheIndex(int method, String url, Map<String, String> params,
                                     Map<String, String> headers) {
        // For method 0, url u, params {b=2, a=1} and no headers, the key is "0|u|{a=1, b=2}|{}",
        // since TreeMap.toString lists entries in key order.
        String key = method + "|" + url + "|" + sorted(params) + "|" + sorted(headers);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            // %032x keeps leading zeros, so the index is always 32 hex characters.
            return String.format("%032x", new BigInteger(1, digest)).intern();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> sorted(Map<String, String> map) {
        // Builds a copy, so the caller's map is left as it is.
        return map == null ? new TreeMap<String, String>() : new TreeMap<String, String>(map);
    }

    public void setCacheMillis(long cacheMillis) {
        this.cacheMillis = cacheMillis;
    }

    /**
     * True when an entry for index was stored less than cacheMillis ago. False on a database
     * error.
     */
    public boolean hasCache(String index) {
        try {
            CacheEntity entity = getDao().queryForId(index);
            // For example, with an entry stored at time 1000 and cacheMillis 500, at 1400 the
            // difference 400 counts as fresh; at 1500 it equals 500 and does not.
            return entity != null && System.currentTimeMillis() - entity.getTime() < cacheMillis;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The entry stored under index parsed as clazz, whatever its age; null when there is none or
     * on a database error.
     */
    public <T> T getCacheDatas(Class<T> clazz, String index) {
        try {
            CacheEntity entity = getDao().queryForId(index);
            // Gson parse errors are not caught here and reach the caller.
            return entity == null ? null : GsonUtils.getObjByJsonStr(entity.getJson(), clazz);
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Stores data's JSON under index with the current time, replacing any earlier entry.
     */
    public void cacheDatas(Object data, String index) {
        try {
            // Each write stamps the current time, which restarts the entry's freshness window.
            getDao().createOrUpdate(new CacheEntity(index, GsonUtils.getJsonStrByObj(data),
                    System.currentTimeMillis()));
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private Dao<CacheEntity, String> getDao() throws SQLException {
        // The DAO is fetched from DatabaseHelper on each call rather than kept.
        return DatabaseHelper.getHelper(context).getDao(CacheEntity.class);
    }
}
