/*
 * One detail bean serves two responses: per the class note, the project response fills name and
 * the building response fills buildingName, so a display should read whichever field matches the
 * request it made and may find the other null.
 */
package com.cyreto.compass.meike.bean;

import java.util.List;

/**
 * Project / building detail (project/info reads name, project/buildingInfo reads buildingName).
 */
public class BuildingDetailBean {

    private String description;
    private String address;
    private String region;
    /**
     * Only one of name and buildingName is meaningful per response; the bean never falls back from
     * one to the other.
     */
    private String name;
    private String buildingName;
    private String projectId;
    /**
     * Stored and returned by reference, and may be null or empty.
     */
    private List<ImageBean> detailImg;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public List<ImageBean> getDetailImg() {
        return detailImg;
    }

    public void setDetailImg(List<ImageBean> detailImg) {
        this.detailImg = detailImg;
    }
}
