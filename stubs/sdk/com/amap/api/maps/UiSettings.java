/*
 * Stand-in for the AMap 3D map SDK's UiSettings (the real SDK renders natively and cannot run on the JVM). The
 * stand-in map has no logo, zoom buttons or gestures, so these settings change nothing.
 */
package com.amap.api.maps;

public class UiSettings {

    public void setLogoBottomMargin(int margin) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setZoomGesturesEnabled(boolean enabled) {
    }

    public void setScrollGesturesEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setTiltGesturesEnabled(boolean enabled) {
    }
}
