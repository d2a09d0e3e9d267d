/*
 * Serializable base for list item beans that carries three separate UI flags, all false until set.
 */
package com.cyreto.compass.znzlibray.bean;

import java.io.Serializable;

/**
 * 列表 bean 基类：选中、删除模式、勾选状态
 */
public class BaseZnzBean implements Serializable {
    /**
     * The flags are plain fields with no link between them; setting one leaves the others
     * unchanged.
     */
    private boolean select;
    private boolean delete;
    private boolean checked;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
