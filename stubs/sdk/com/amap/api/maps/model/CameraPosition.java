/*
 * Stand-in for the AMap 3D map SDK's CameraPosition (the real SDK renders natively and cannot run on the JVM):
 * the map centre and zoom level.
 */
package com.amap.api.maps.model;

public class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
