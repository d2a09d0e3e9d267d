/*
 * Holds one project row as mutable fields with no logic, mixing project-level values (id,
 * projectName, introduce) with building-level ones (buildingId, buildingName), so code navigating
 * from a row must choose between id and buildingId.
 */
package com.cyreto.compass.meike.bean;

import java.util.List;

/**
 * Office building project row (project/list). imgUrl is a single image, coverImg a list.
 */
public class BuildingBean {

    /**
     * Distinct from buildingId below; both are strings and either may be null when the response
     * leaves it out.
     */
    private String id;
    private String projectName;
    private String introduce;
    private ImageBean imgUrl;
    private String buildingId;
    private String buildingName;
    private String region;
    /**
     * getCoverImg returns this same list reference, not a copy, so changing the returned list
     * changes the bean; it may be null or empty, so check before reading index 0.
     */
    private List<ImageBean> coverImg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public ImageBean getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(ImageBean imgUrl) {
        this.imgUrl = imgUrl;
    }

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

    public List<ImageBean> getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(List<ImageBean> coverImg) {
        this.coverImg = coverImg;
    }
}
