package com.cyreto.compass.meike.bean;

import java.io.Serializable;

/**
 * Image object of the API; only origin (the URL) is read.
 */
public class ImageBean implements Serializable {

    private String origin;

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }
}
