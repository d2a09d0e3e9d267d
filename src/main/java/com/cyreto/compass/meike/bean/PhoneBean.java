package com.cyreto.compass.meike.bean;

import java.io.Serializable;

/**
 * A name and phone number pair shown in the service phone lists.
 */
public class PhoneBean implements Serializable {

    private String name;
    private String phone;

    public PhoneBean(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
