/*
 * Holds one share record of an agent as eight string fields with plain accessors, carrying the
 * shared space's id, name, region, price and area alongside when and how it was shared.
 */
package com.cyreto.compass.meike.bean;

import com.cyreto.compass.znzlibray.bean.BaseZnzBean;

/**
 * Share record of an agent (my/agentShare). shareTime is in seconds; shareType "0" friend, "1"
 * moments.
 */
public class MineShareBean extends BaseZnzBean {

    private String agentShareId;
    private String spaceId;
    private String spaceName;
    private String region;
    private String price;
    private String area;
    /**
     * Seconds as text; parse and multiply by 1000 for millisecond APIs, e.g. "60" becomes 60000.
     */
    private String shareTime;
    /**
     * Compare with "0".equals(shareType) or "1".equals(shareType); the bean accepts any text, so a
     * display needs a branch for values outside the two documented codes.
     */
    private String shareType;

    public String getAgentShareId() {
        return agentShareId;
    }

    public void setAgentShareId(String agentShareId) {
        this.agentShareId = agentShareId;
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

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getShareTime() {
        return shareTime;
    }

    public void setShareTime(String shareTime) {
        this.shareTime = shareTime;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }
}
