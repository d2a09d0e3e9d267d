/*
 * Stand-in for the AMap 3D map SDK's TextureMapView (the real SDK renders natively and cannot run on the JVM):
 * a plain view with no map tiles. It draws the visible markers around the camera centre (Web Mercator, icon
 * bottom centre on the position, as the real default anchor) and reports a tap on a marker icon to the
 * marker click listener. The lifecycle calls have nothing to do.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.List;

public class TextureMapView extends View {
    private final AMap map;

    public TextureMapView(Context context) {
        this(context, null);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new AMap(this);
        setBackgroundColor(Color.parseColor("#EEEEEE"));
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Marker marker : map.getMapScreenMarkers()) {
            RectF rect = iconRect(marker);
            if (rect != null) {
                canvas.drawBitmap(marker.getOptions().getIcon().getBitmap(), rect.left, rect.top, null);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        AMap.OnMarkerClickListener listener = map.getOnMarkerClickListener();
        if (listener == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            List<Marker> markers = map.getMapScreenMarkers();
            // the last added marker is drawn on top
            for (int i = markers.size() - 1; i >= 0; i--) {
                RectF rect = iconRect(markers.get(i));
                if (rect != null && rect.contains(event.getX(), event.getY())) {
                    listener.onMarkerClick(markers.get(i));
                    break;
                }
            }
        }
        return true;
    }

    /**
     * Where a visible marker's icon is on screen, null when it has none.
     */
    private RectF iconRect(Marker marker) {
        if (!marker.getOptions().isVisible() || marker.getOptions().getIcon() == null || marker.getPosition() == null) {
            return null;
        }
        CameraPosition camera = map.getCameraPosition();
        float worldSize = (float) (256 * Math.pow(2, camera.zoom) * getResources().getDisplayMetrics().density);
        PointF centre = project(camera.target, worldSize);
        PointF point = project(marker.getPosition(), worldSize);
        float x = getWidth() / 2f + point.x - centre.x;
        float y = getHeight() / 2f + point.y - centre.y;
        Bitmap icon = marker.getOptions().getIcon().getBitmap();
        return new RectF(x - icon.getWidth() / 2f, y - icon.getHeight(), x + icon.getWidth() / 2f, y);
    }

    private static PointF project(LatLng latLng, float worldSize) {
        double sinLat = Math.sin(Math.toRadians(latLng.latitude));
        double x = (latLng.longitude + 180) / 360 * worldSize;
        double y = (0.5 - Math.log((1 + sinLat) / (1 - sinLat)) / (4 * Math.PI)) * worldSize;
        return new PointF((float) x, (float) y);
    }
}
