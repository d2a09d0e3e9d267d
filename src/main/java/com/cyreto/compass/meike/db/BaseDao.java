/*
 * Gives ORMLite table access to subclasses. Each subclass supplies the Dao for its own bean, and
 * the base class runs the shared insert, update, query, delete and existence checks through that
 * Dao. It reaches the database through the shared DatabaseHelper for the context it was built
 * with. Most operations pass SQLException on to the caller; update returns 0 instead.
 */
package com.cyreto.compass.meike.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.SelectArg;

import java.sql.SQLException;
import java.util.List;

/**
 * Dao 基类：子类给出自己的 Dao（getHelper().getDao(Bean.class)）
 */
@SuppressWarnings("unchecked")
public abstract class BaseDao {
    protected Context context;

    public BaseDao(Context context) {
        this.context = context;
    }

    /**
     * Each call goes through DatabaseHelper.getHelper, so all DAOs built on the same application
     * context share one helper.
     */
    public DatabaseHelper getHelper() {
        return DatabaseHelper.getHelper(context);
    }

    public abstract Dao getDao() throws SQLException;

    public abstract String getPrimaryKeyDescription();

    public int save(Object bean) throws SQLException {
        return getDao().create(bean);
    }

    /**
     * Inserts one row per element with a separate create call. Rows stored before a failing
     * element stay in the table, and the SQLException propagates.
     */
    public void inserList(List beanList) throws SQLException {
        Dao dao = getDao();
        for (Object bean : beanList) {
            dao.create(bean);
        }
    }

    /**
     * 0 rows when the update fails.
     */
    public int update(Object bean) {
        try {
            return getDao().update(bean);
        } catch (SQLException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public List queryAll() throws SQLException {
        return getDao().queryForAll();
    }

    /**
     * Deletes the rows whose column equals value.
     */
    public int deleteById(String columnName, String value) throws SQLException {
        DeleteBuilder builder = getDao().deleteBuilder();
        // SelectArg binds the value as a statement argument, so quotes or other SQL characters in
        // it are matched literally.
        builder.where().eq(columnName, new SelectArg(value));
        return builder.delete();
    }

    public int deleteAll() throws SQLException {
        // The delete builder has no where clause, so every row of the table is removed; the return
        // value is the number deleted.
        return getDao().deleteBuilder().delete();
    }

    public boolean isExist(String columnName, String value) throws SQLException {
        // Counts the matching rows; the result is true for one match or for several.
        return getDao().queryBuilder().where().eq(columnName, new SelectArg(value)).countOf() > 0;
    }
}
