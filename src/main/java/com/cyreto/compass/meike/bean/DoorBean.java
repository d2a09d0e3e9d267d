/*
 * Describes one door entry as five string fields with plain accessors; since the booking times can
 * be absent, any time formatting must first handle a null or empty value.
 */
package com.cyreto.compass.meike.bean;

/**
 * Door access row (device/agentMyDevice, device/memberMyDevice). Times are in seconds and absent
 * for company spaces.
 */
public class DoorBean {

    private String spaceId;
    private String bookId;
    private String spaceName;
    /**
     * Kept as text; parse it and multiply by 1000 before building a millisecond timestamp, e.g.
     * 3600 seconds become 3600000 ms.
     */
    private String bookStartTime;
    private String bookEndTime;

    public String getSpaceId() {
        return spaceId;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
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
