/*
 * Mutable holder for one user profile, with one String property for each key of the user JSON and
 * no logic of its own. Each getter returns what its setter last stored, and a property the JSON
 * lacks stays null. Where the JSON is bound through these accessors by name, each getter and
 * setter pair must keep the spelling of its JSON key. A renamed pair leaves that property null
 * without any error.
 */
package com.cyreto.compass.meike.bean;

/**
 * The user as `user/info` returns it in `data` and `user/login` in `data.info`. userType is "1"
 * ordinary user, "2" agent, "3" company user; agentStatus and companyAuthenticationStatus are "2"
 * once the certification is accepted. birthday is in seconds.
 */
public class UserBean {

    /**
     * Kept apart from userId; nothing here links the two values, so code that needs one cannot
     * read it from the other.
     */
    private String id;
    private String userId;
    private String phone;
    private String nickName;
    private String headUrl;
    private String sex;
    /**
     * Seconds held as text, so it must be parsed as a number before it can become a date; it is
     * null if the response omits it.
     */
    private String birthday;
    private String occupation;
    private String companyName;
    private String cityName;
    private String station;
    /**
     * Compared as text: "1", "2" or "3" must be matched with equals on the string, not read as an
     * int.
     */
    private String userType;
    /**
     * Acceptance is the exact text "2"; any other value, or null, means the agent certification
     * has not been accepted.
     */
    private String agentStatus;
    /**
     * Like agentStatus, only the exact text "2" counts as accepted; other values and null do not.
     */
    private String companyAuthenticationStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getStation() {
        return station;
    }

    public void setStation(String station) {
        this.station = station;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getAgentStatus() {
        return agentStatus;
    }

    public void setAgentStatus(String agentStatus) {
        this.agentStatus = agentStatus;
    }

    public String getCompanyAuthenticationStatus() {
        return companyAuthenticationStatus;
    }

    public void setCompanyAuthenticationStatus(String companyAuthenticationStatus) {
        this.companyAuthenticationStatus = companyAuthenticationStatus;
    }
}
