/*
 * Holds one agent record as plain mutable fields: each getter returns exactly what the matching
 * setter last stored, with no checks or conversion, and every field stays null until set.
 */
package com.cyreto.compass.meike.bean;

/**
 * Agent row of space/agentList.
 */
public class AgentBean {

    private String agentId;
    private String phone;
    private String nickName;
    /**
     * The avatar is a nested ImageBean rather than a string, so callers must null-check both this
     * field and its origin before loading a picture.
     */
    private ImageBean headUrl;
    private String companyName;

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public ImageBean getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(ImageBean headUrl) {
        this.headUrl = headUrl;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
