/*
 * Carries one home banner as unvalidated mutable fields; callers branch on type to decide whether
 * url or spaceId applies, and nothing here enforces that only the matching field is filled.
 */
package com.cyreto.compass.meike.bean;

/**
 * Home banner. type is "url", "space" or "building"; for "building" spaceId holds a project id.
 */
public class BannerBean {

    /**
     * Kept as plain text and never checked against the three documented values, so a caller
     * switching on it must handle an unexpected or null value itself.
     */
    private String type;
    private String url;
    private String bannerName;
    private String spaceId;
    private String introduce;
    private ImageBean imgUrl;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBannerName() {
        return bannerName;
    }

    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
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
}
