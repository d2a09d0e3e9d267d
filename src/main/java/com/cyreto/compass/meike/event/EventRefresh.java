package com.cyreto.compass.meike.event;

/**
 * EventBus message: a flag from EventTags, with an optional text value or several values.
 */
public class EventRefresh<T> {

    private int flag;
    private String value;
    private String[] values;

    public EventRefresh(int flag) {
        this.flag = flag;
    }

    public EventRefresh(int flag, String value) {
        this.flag = flag;
        this.value = value;
    }

    public EventRefresh(int flag, String[] values) {
        this.flag = flag;
        this.values = values;
    }

    public int getFlag() {
        return flag;
    }

    public String getValue() {
        return value;
    }

    public String[] getValues() {
        return values;
    }
}
