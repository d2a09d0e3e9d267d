/*
 * Stand-in for the AMap 3D map SDK's CameraUpdate (the real SDK renders natively and cannot run on the JVM):
 * a new centre and/or a new zoom level; null leaves that part as it is.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdate {
    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
