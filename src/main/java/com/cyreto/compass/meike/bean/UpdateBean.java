/*
 * Holds a version-check result: whether an update exists, whether it is forced, where to get it,
 * and the text to show.
 */
package com.cyreto.compass.meike.bean;

import com.cyreto.compass.umeng.share.ZnzBaseBean;

/**
 * Extends ZnzBaseBean from the share package, unlike the other beans here, which extend
 * BaseZnzBean.
 */
public class UpdateBean extends ZnzBaseBean {

    private boolean updateFlag;
    /**
     * Both flags are false when never set, so an absent value reads as no update and no forced
     * update.
     */
    private boolean forceUpdateFlag;
    private String updateUrl;
    private String update_info;

    public boolean isUpdateFlag() {
        return updateFlag;
    }

    public void setUpdateFlag(boolean updateFlag) {
        this.updateFlag = updateFlag;
    }

    public boolean isForceUpdateFlag() {
        return forceUpdateFlag;
    }

    public void setForceUpdateFlag(boolean forceUpdateFlag) {
        this.forceUpdateFlag = forceUpdateFlag;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public String getUpdate_info() {
        return update_info;
    }

    public void setUpdate_info(String update_info) {
        this.update_info = update_info;
    }
}
