/*
 * Describes one filter option of a search popup as a name, a type and a min/max pair; it is a
 * plain bean with no logic.
 */
package com.cyreto.compass.meike.bean;

import com.cyreto.compass.znzlibray.bean.BaseZnzBean;

public class PopSearchFilterBean extends BaseZnzBean {
    private String type;
    /**
     * Both bounds are Strings, so range checks need parsing first. The snake_case names carry over
     * to the getters and setters.
     */
    private String item_value_max;
    private String item_value_min;
    private String item_name;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getItem_value_max() {
        return item_value_max;
    }

    public void setItem_value_max(String item_value_max) {
        this.item_value_max = item_value_max;
    }

    public String getItem_value_min() {
        return item_value_min;
    }

    public void setItem_value_min(String item_value_min) {
        this.item_value_min = item_value_min;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }
}
