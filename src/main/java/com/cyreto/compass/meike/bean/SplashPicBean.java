package com.cyreto.compass.meike.bean;

/**
 * Start picture of one screen size, e.g. size "1080x1920".
 */
public class SplashPicBean {

    private String size;
    private ImageBean picture;

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public ImageBean getPicture() {
        return picture;
    }

    public void setPicture(ImageBean picture) {
        this.picture = picture;
    }
}
