/*
 * Opens the local SQLite database through ORMLite and keeps one shared helper per application
 * context. The helper creates the CityBean table when the database is first made. When DB_VERSION
 * is raised, it drops that table and creates it again. Because onUpgrade drops the table, the
 * stored city rows are lost and must be written again.
 */
package com.cyreto.compass.meike.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.cyreto.compass.meike.bean.CityBean;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * 本地数据库（ORMLite），表：CityBean
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String DB_NAME = "meike.db";
    /**
     * Raising this makes onUpgrade drop and recreate the CityBean table, discarding the stored
     * cities.
     */
    private static final int DB_VERSION = 1;

    private static DatabaseHelper instance;

    private final Context context;

    private DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
    }

    /**
     * Shared helper on the application context; a new application context gets a new helper.
     */
    public static synchronized DatabaseHelper getHelper(Context context) {
        // Keys the helper to the application context, so an Activity context passed in is not kept
        // by the static instance.
        Context appContext = context.getApplicationContext();
        // The helper is replaced only when no instance exists yet or the application context
        // differs. Calls with the same application context get the same object.
        if (instance == null || instance.context != appContext) {
            instance = new DatabaseHelper(appContext);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, CityBean.class);
        } catch (SQLException e) {
            // onCreate cannot throw a checked exception, so a table-creation failure surfaces as a
            // RuntimeException.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // The true flag ignores errors, so a missing table does not stop the upgrade before
            // onCreate runs.
            TableUtils.dropTable(connectionSource, CityBean.class, true);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        onCreate(database, connectionSource);
    }
}
