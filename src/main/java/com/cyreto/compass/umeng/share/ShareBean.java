/*
 * Plain holder for a web share: title, description and link. iconUrl holds a drawable resource id
 * rather than a URL, and ShareManager turns it into the thumbnail image.
 */
package com.cyreto.compass.umeng.share;

/**
 * 分享内容：标题、描述、链接和缩略图（图片资源 id）
 */
public class ShareBean extends ZnzBaseBean {
    private String title;
    private String description;
    private String url;
    private int iconUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(int iconUrl) {
        this.iconUrl = iconUrl;
    }
}
