/*
 * Holds one announcement row, which MessageAct fills with fastjson from the "records" array and
 * shows through MessageListAdapter; its id is sent back as announcementId when the row is marked
 * read or removed.
 */
package com.cyreto.compass.meike.bean;

/**
 * Announcement row (my/announcement). type "0" platform, "1" system; status "1" read; createTime
 * in seconds.
 */
public class SystemMessageBean {

    /**
     * Sent unchanged as announcementId by both the read request and the remove request in
     * MessageAct.
     */
    private String id;
    private String type;
    private String status;
    private String content;
    /**
     * Held as text, so it must be parsed as a number before it can be turned into a date.
     */
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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
}
