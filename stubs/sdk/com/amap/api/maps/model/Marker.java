/*
 * Stand-in for the AMap 3D map SDK's Marker (the real SDK renders natively and cannot run on the JVM): a marker
 * added to the map, kept with the options it was made from.
 */
package com.amap.api.maps.model;

public class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }
}
