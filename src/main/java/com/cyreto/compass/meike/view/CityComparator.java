/*
 * Orders cities by initial letter, ignoring case, and then by exact name when the letters are
 * equal.
 */
package com.cyreto.compass.meike.view;

import com.cyreto.compass.meike.bean.CityBean;

import java.util.Comparator;

/**
 * 城市排序：先按首字母（不区分大小写），再按城市名
 */
public class CityComparator implements Comparator<CityBean> {

    @Override
    public int compare(CityBean o1, CityBean o2) {
        int result = o1.getAcronym().compareToIgnoreCase(o2.getAcronym());
        if (result != 0) {
            return result;
        }
        // Equal letters fall back to String.compareTo, which compares char codes, so Chinese names
        // with the same letter sort by Unicode value.
        return o1.getCityName().compareTo(o2.getCityName());
    }
}
