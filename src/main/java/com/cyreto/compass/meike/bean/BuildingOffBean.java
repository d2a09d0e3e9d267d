/*
 * Holds one building of a project as four mutable fields with plain accessors and no validation.
 */
package com.cyreto.compass.meike.bean;

import java.util.List;

/**
 * Building row of a project (project/buildings). imgUrl is a list here.
 */
public class BuildingOffBean {

    private String buildingId;
    private String buildingName;
    private String region;
    /**
     * Unlike BuildingBean.imgUrl this is a list, so code shared between the two beans cannot read
     * the field the same way; the getter returns the stored reference itself.
     */
    private List<ImageBean> imgUrl;

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public List<ImageBean> getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(List<ImageBean> imgUrl) {
        this.imgUrl = imgUrl;
    }
}
