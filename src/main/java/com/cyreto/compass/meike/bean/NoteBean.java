/*
 * Holds one appointment message as string fields plus a space image list and a single avatar
 * image, with plain accessors only. Three separate ids are kept (id, appointmentId, spaceId) and
 * must not be swapped. When the bean is put in a Bundle as Serializable, every field travels with
 * it, so ImageBean and the list implementation must both stay Serializable or writing the Bundle
 * fails.
 */
package com.cyreto.compass.meike.bean;

import com.cyreto.compass.znzlibray.bean.BaseZnzBean;

import java.util.List;

/**
 * Appointment message row (my/appointmentMsg, my/appointmentAgent). Times are in seconds;
 * readStatus "0" unread, "1" read.
 * Passed in a Bundle as Serializable (BaseZnzBean is Serializable).
 */
public class NoteBean extends BaseZnzBean {

    /**
     * The message's own id, distinct from appointmentId and spaceId; callers must pass the one the
     * target call expects.
     */
    private String id;
    private String appointmentId;
    private String spaceId;
    private String spaceName;
    private String userName;
    private String userPhone;
    private String content;
    /**
     * createTime, startTime and endTime are seconds as text; e.g. a startTime of "3600" and an
     * endTime of "5400" give an 1800-second, 30-minute window.
     */
    private String createTime;
    private String startTime;
    private String endTime;
    /**
     * "0".equals(readStatus) tests for unread; nothing here changes the value, so a local list
     * keeps showing the old state until it is set to "1" or reloaded.
     */
    private String readStatus;
    private String area;
    private String dayPrice;
    private List<ImageBean> spaceImg;
    /**
     * A single ImageBean, unlike the spaceImg list; both must be Serializable for the Bundle
     * transfer, and either may be null.
     */
    private ImageBean headUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getDayPrice() {
        return dayPrice;
    }

    public void setDayPrice(String dayPrice) {
        this.dayPrice = dayPrice;
    }

    public List<ImageBean> getSpaceImg() {
        return spaceImg;
    }

    public void setSpaceImg(List<ImageBean> spaceImg) {
        this.spaceImg = spaceImg;
    }

    public ImageBean getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(ImageBean headUrl) {
        this.headUrl = headUrl;
    }
}
