/*
 * Holds the space summary shown for one appointment message as string fields plus an image list,
 * with plain accessors and no logic.
 */
package com.cyreto.compass.meike.bean;

import java.util.List;

/**
 * Space summary of an appointment message (my/appointmentMsgInfo, my/appointmentAgentInfo).
 */
public class NoteDetailBean {

    /**
     * The getter returns this list itself, so callers must check for null or an empty list before
     * taking the first image.
     */
    private List<ImageBean> spaceImg;
    private String spaceName;
    private String direction;
    private String area;
    /**
     * A count kept as text; Integer.parseInt("3") gives 3, while null or non-numeric text throws
     * NumberFormatException.
     */
    private String reservationNumber;
    private String description;
    /**
     * Kept as text, so any currency or unit suffix is added by the caller.
     */
    private String dayPrice;

    public List<ImageBean> getSpaceImg() {
        return spaceImg;
    }

    public void setSpaceImg(List<ImageBean> spaceImg) {
        this.spaceImg = spaceImg;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getReservationNumber() {
        return reservationNumber;
    }

    public void setReservationNumber(String reservationNumber) {
        this.reservationNumber = reservationNumber;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDayPrice() {
        return dayPrice;
    }

    public void setDayPrice(String dayPrice) {
        this.dayPrice = dayPrice;
    }
}
