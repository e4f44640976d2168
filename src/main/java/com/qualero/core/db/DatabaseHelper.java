package com.qualero.core.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.qualero.core.config.Config;
import com.tvmb.core.util.XLog;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static DatabaseHelper instance;
    private static final String TAG = DatabaseHelper.class.getSimpleName();

    private DatabaseHelper(Context context, String databaseName,
                           SQLiteDatabase.CursorFactory factory, int databaseVersion) {
        super(context, databaseName, factory, databaseVersion);
    }

    private DatabaseHelper(Context context) {
        this(context, Config.DB_NAME, null, Config.DB_VERSION);

        XLog.d(TAG, "create database" + Config.DB_NAME);
    }

    /**
     * One failing table stops the loop and is thrown on, so the creation is rolled back, no
     * version is recorded, and the next open tries again.
     */
    @Override
    public void onCreate(SQLiteDatabase database,
                         ConnectionSource connectionSource) {
        try {
            for (Class<?> cs : Config.TABLES) {
                XLog.d(TAG, "create table" + cs);
                TableUtils.createTableIfNotExists(connectionSource, cs);
            }

        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Drops every registered table and creates them again; stored data is lost.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database,
                          ConnectionSource connectionSource, int oldVersion,
                          int newVersion) {
        try {
            for (Class<?> cs : Config.TABLES) {
                // Passing true lets a missing table be skipped instead of aborting the upgrade.
                TableUtils.dropTable(connectionSource, cs, true);
            }
            onCreate(database, connectionSource);
        } catch (Exception e) {
            // Thrown on, so the upgrade is rolled back and the old version stays recorded.
            throw new RuntimeException(e);
        }
    }

    /**
     * Empty override replaces the platform default, which throws on a version downgrade, so the
     * existing schema is opened unchanged.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * The application context keeps the singleton from holding an activity; only the first call's
     * context and Config values are used.
     */
    public static synchronized DatabaseHelper getHelper(Context context) {
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null)
                    instance = new DatabaseHelper(context.getApplicationContext());
            }
        }

        return instance;
    }

    @Override
    public void close() {
        super.close();
    }
}
