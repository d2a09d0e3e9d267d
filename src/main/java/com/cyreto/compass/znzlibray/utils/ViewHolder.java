/*
 * Generic findViewById, so callers get the view type they assign to without a cast; null if the id
 * is not found.
 */
package com.cyreto.compass.znzlibray.utils;

import android.view.View;

/**
 * findViewById 简写
 */
public class ViewHolder {

    public static <T extends View> T init(View parent, int id) {
        return parent.findViewById(id);
    }
}
