/*
 * Wraps CityDao in a shared singleton that saves, reads, updates and deletes city records.
 * Existence checks all go through isExist on the "name" column, and addSingleToDB uses it to
 * choose between saving a new row and updating an existing one. Most methods catch exceptions,
 * print them and return a default value.
 */
package com.cyreto.compass.meike.db;

import android.content.Context;

import com.socks.library.KLog;
import com.cyreto.compass.meike.bean.CityBean;
import com.cyreto.compass.znzlibray.common.DataManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 城市列表数据管理
 */
public class DbManagerCity {
    /**
     * Single shared instance, created lazily by getInstance.
     */
    private static DbManagerCity intance;
    private final Context mContext;
    private final DataManager dataManager;
    private CityDao dao;

    public DbManagerCity(Context context) {
        mContext = context;
        dataManager = DataManager.getInstance(context);
        dao = new CityDao(context);
    }

    public static synchronized DbManagerCity getInstance(Context mContext) {
        if (intance == null) {
            // The application context is stored, so the singleton does not keep the shorter-lived
            // context that was passed in.
            intance = new DbManagerCity(mContext.getApplicationContext());
        }
        return intance;
    }

    // 列表数据
    public void addListToDB(List<CityBean> beanList) {
        try {
            // If inserList fails after deleteAll succeeds, the earlier rows are already gone and
            // the error is only printed.
            dao.deleteAll();
            dao.inserList(beanList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<CityBean> queryListFromDB() {
        // Starts as an empty list, so a thrown query yields an empty result rather than null.
        List<CityBean> res = new ArrayList<>();
        try {
            res = dao.queryAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    public boolean addSingleToDB(CityBean bean) {
        boolean res = false;
        try {
            // Matches getCityName against the "name" column. A city that is already present goes
            // to updateSingleToDB, so a second save of the same name does not add another row
            // through this method.
            if (!isExist(bean.getCityName())) {
                int flag = dao.save(bean);
                // A count of 0 means no row was written; any nonzero count is reported as success.
                if (flag == 0) {
                    res = false;
                    KLog.e("存储失败");
                } else {
                    res = true;
                    KLog.e("存储成功");
                }
            } else {
                res = updateSingleToDB(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    public boolean updateSingleToDB(CityBean bean) {
        boolean res = false;
        // For an unknown name it returns false without calling dao.update. This method has no
        // catch of its own.
        if (isExist(bean.getCityName())) {
            int flag = dao.update(bean);
            if (flag == 0) {
                res = false;
                KLog.e("更新失败");
            } else {
                res = true;
                KLog.e("更新成功");
            }
        }
        return res;
    }

    public boolean deleteSingleToDB(String id) {
        boolean res = false;
        try {
            if (isExist(id)) {
                // The id is compared with the "name" column in both isExist and deleteById, so
                // callers pass a city name.
                int flag = dao.deleteById("name", id);
                if (flag == 0) {
                    res = false;
                    KLog.e("删除失败");
                } else {
                    res = true;
                    KLog.e("删除成功");
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    public void clear() {
        try {
            dao.deleteAll();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isExist(String title) {
        boolean flag = false;
        try {
            // A SQLException is printed and reported as false, meaning not found.
            flag = dao.isExist("name", title);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return flag;
    }
}
