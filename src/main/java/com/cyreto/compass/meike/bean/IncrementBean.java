package com.cyreto.compass.meike.bean;

/**
 * One line of a value-added service, written as "标题-说明".
 */
public class IncrementBean {

    private String text;

    public IncrementBean(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
