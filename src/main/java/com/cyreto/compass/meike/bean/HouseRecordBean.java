/*
 * Holds one viewing record with its space name, image list, address and booked time range as
 * mutable fields with plain accessors; nothing checks that the start precedes the end.
 */
package com.cyreto.compass.meike.bean;

import com.cyreto.compass.znzlibray.bean.BaseZnzBean;

import java.util.List;

/**
 * Viewing record of an agent (agentBook/list). id is the agentBookId; times are in seconds.
 */
public class HouseRecordBean extends BaseZnzBean {

    /**
     * Per the class note this is the record's own id, not a space id, so pass it only where a
     * record id is expected.
     */
    private String id;
    private String spaceName;
    private List<ImageBean> spaceImg;
    private String address;
    /**
     * Both times are seconds as text; an end of "7200" after a start of "3600" is a one-hour slot,
     * 3600000 ms once converted.
     */
    private String bookStartTime;
    private String bookEndTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public List<ImageBean> getSpaceImg() {
        return spaceImg;
    }

    public void setSpaceImg(List<ImageBean> spaceImg) {
        this.spaceImg = spaceImg;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBookStartTime() {
        return bookStartTime;
    }

    public void setBookStartTime(String bookStartTime) {
        this.bookStartTime = bookStartTime;
    }

    public String getBookEndTime() {
        return bookEndTime;
    }

    public void setBookEndTime(String bookEndTime) {
        this.bookEndTime = bookEndTime;
    }
}
