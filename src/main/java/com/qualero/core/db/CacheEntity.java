/*
 * ORMLite entity mapped to the response_cache table, one row per cache index. DatabaseCacheHelper
 * builds and reads it, and the package-private constructors and getters keep it inside the db
 * package.
 */
package com.qualero.core.db;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One cached response: its JSON under the cache index, with the time it was stored.
 */
@DatabaseTable(tableName = "response_cache")
public class CacheEntity {

    /**
     * This is the primary key, so createOrUpdate replaces the row for an index instead of adding a
     * second one.
     */
    @DatabaseField(id = true, columnName = "cache_index")
    private String cacheIndex;

    /**
     * LONG_STRING stores the JSON in a long text column, not a plain string column with a length
     * limit.
     */
    @DatabaseField(columnName = "json", dataType = DataType.LONG_STRING)
    private String json;

    /**
     * System.currentTimeMillis() when the entry was written.
     */
    @DatabaseField(columnName = "time")
    private long time;

    /**
     * For ORMLite.
     */
    CacheEntity() {
    }

    CacheEntity(String cacheIndex, String json, long time) {
        this.cacheIndex = cacheIndex;
        this.json = json;
        this.time = time;
    }

    String getJson() {
        return json;
    }

    long getTime() {
        return time;
    }
}
