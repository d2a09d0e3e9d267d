/*
 * Converts dp to pixels with the system display density, rounding to nearest: 10dp at density 2.75
 * gives 27.5 + 0.5, cut to 28.
 */
package com.cyreto.compass.znzlibray.utils;

import android.content.res.Resources;

/**
 * dp 转 px
 */
public class DipUtil {

    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
