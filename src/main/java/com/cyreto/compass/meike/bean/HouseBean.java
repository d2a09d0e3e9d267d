/*
 * Holds one listing row for the space list screens as mutable string fields plus an image list; it
 * extends BaseZnzBean and adds only accessors, so every value arrives and leaves unchanged.
 */
package com.cyreto.compass.meike.bean;

import com.cyreto.compass.znzlibray.bean.BaseZnzBean;

import java.util.List;

/**
 * One space (listing) row of the space lists. rentTime is in seconds; status "1" = door enabled.
 */
public class HouseBean extends BaseZnzBean {

    private String spaceId;
    private String spaceName;
    private String region;
    private String area;
    private String metro;
    /**
     * dayPrice and price are separate strings with no relation enforced here; a screen showing
     * both formats each itself, and either may be null.
     */
    private String dayPrice;
    private String price;
    private String spaceNum;
    /**
     * Seconds as text: a value of "86400" parsed and multiplied by 1000 gives 86400000 ms for APIs
     * that take milliseconds.
     */
    private String rentTime;
    /**
     * Returned by reference; may be null or empty.
     */
    private List<ImageBean> spaceImg;
    /**
     * Compare with "1".equals(status) so that a null status does not throw.
     */
    private String status;

    public String getSpaceId() {
        return spaceId;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getMetro() {
        return metro;
    }

    public void setMetro(String metro) {
        this.metro = metro;
    }

    public String getDayPrice() {
        return dayPrice;
    }

    public void setDayPrice(String dayPrice) {
        this.dayPrice = dayPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSpaceNum() {
        return spaceNum;
    }

    public void setSpaceNum(String spaceNum) {
        this.spaceNum = spaceNum;
    }

    public String getRentTime() {
        return rentTime;
    }

    public void setRentTime(String rentTime) {
        this.rentTime = rentTime;
    }

    public List<ImageBean> getSpaceImg() {
        return spaceImg;
    }

    public void setSpaceImg(List<ImageBean> spaceImg) {
        this.spaceImg = spaceImg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
