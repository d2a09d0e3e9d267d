/*
 * Holds one appointment of an agent, pairing its appointmentId with the space's summary fields
 * (name, layout, area, direction, prices, title, images). All values are strings kept exactly as
 * set, and no method reads or combines them.
 */
package com.cyreto.compass.meike.bean;

import com.cyreto.compass.znzlibray.bean.BaseZnzBean;

import java.util.List;

/**
 * Appointment row of an agent (my/appointment).
 */
public class MeetingBean extends BaseZnzBean {

    /**
     * Identifies the appointment itself; spaceId below identifies the space, and the two are not
     * interchangeable.
     */
    private String appointmentId;
    private String spaceId;
    private String spaceName;
    private String spaceLayoutType;
    private String area;
    private String direction;
    /**
     * appNum and appoNum are two distinct fields with near-identical names; nothing in this class
     * relates them, so use the getter whose name matches the field the caller needs.
     */
    private String appNum;
    private String appoNum;
    /**
     * price and dayPrice are separate strings; neither is derived from the other here.
     */
    private String price;
    private String dayPrice;
    private String title;
    /**
     * The getter returns this list itself, which may be null or empty.
     */
    private List<ImageBean> spaceImg;

    public String getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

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

    public String getSpaceLayoutType() {
        return spaceLayoutType;
    }

    public void setSpaceLayoutType(String spaceLayoutType) {
        this.spaceLayoutType = spaceLayoutType;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getAppNum() {
        return appNum;
    }

    public void setAppNum(String appNum) {
        this.appNum = appNum;
    }

    public String getAppoNum() {
        return appoNum;
    }

    public void setAppoNum(String appoNum) {
        this.appoNum = appoNum;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDayPrice() {
        return dayPrice;
    }

    public void setDayPrice(String dayPrice) {
        this.dayPrice = dayPrice;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ImageBean> getSpaceImg() {
        return spaceImg;
    }

    public void setSpaceImg(List<ImageBean> spaceImg) {
        this.spaceImg = spaceImg;
    }
}
