/*
 * Stand-in for the AMap 3D map SDK's BitmapDescriptor (the real SDK renders natively and cannot run on the
 * JVM): a marker icon.
 */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
