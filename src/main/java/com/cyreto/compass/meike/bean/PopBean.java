package com.cyreto.compass.meike.bean;

import com.cyreto.compass.znzlibray.bean.BaseZnzBean;

/**
 * One option of a popup list: a building (device/companyDeviceSearchParam), a business area
 * (type "0") or a metro line (type "1"), or a fixed filter entry. resId 0 hides the row icon.
 */
public class PopBean extends BaseZnzBean {

    private String id;
    private String building_name;
    private String type;
    private int resId;

    public PopBean() {
    }

    public PopBean(int resId, String building_name) {
        this.resId = resId;
        this.building_name = building_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBuilding_name() {
        return building_name;
    }

    public void setBuilding_name(String building_name) {
        this.building_name = building_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
