/*
 * Maps one row of the local city table through ORMLite annotations, pairing a city name with its
 * acronym column.
 */
package com.cyreto.compass.meike.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 城市（本地数据库表 city；城市名为主键，列名 name）
 */
@DatabaseTable(tableName = "city")
public class CityBean implements Serializable {
    /**
     * As the id field, cityName must be non-null and unique; two beans with the same name refer to
     * the same row.
     */
    @DatabaseField(id = true, columnName = "name")
    private String cityName;
    //首字母
    @DatabaseField(columnName = "acronym")
    private String acronym;

    /**
     * ORMLite needs this no-argument constructor to build beans when reading rows.
     */
    public CityBean() {
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAcronym() {
        return acronym;
    }

    public void setAcronym(String acronym) {
        this.acronym = acronym;
    }
}
