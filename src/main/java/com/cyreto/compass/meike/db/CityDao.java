/*
 * Binds the shared base DAO to CityBean: getDao asks the helper for the ORMLite Dao of CityBean,
 * and no primary key description is supplied.
 */
package com.cyreto.compass.meike.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.cyreto.compass.meike.bean.CityBean;

import java.sql.SQLException;

/**
 * 城市数据Dao
 */

public class CityDao extends BaseDao {
    public CityDao(Context context) {
        super(context);
    }

    @Override
    public Dao getDao() throws SQLException {
        return getHelper().getDao(CityBean.class);
    }

    @Override
    public String getPrimaryKeyDescription() {
        return null;
    }
}
