// Stand-in for Google Maps' GoogleMap (Maps needs Google Play services on a device): a plain
// view over a fixed area, 32.60..32.70 N and 51.60..51.72 E; a tap gives the LatLng under it
// and a marker is drawn as a red dot.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class GoogleMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    static final double NORTH = 32.70, SOUTH = 32.60, WEST = 51.60, EAST = 51.72;
    final View view;
    private LatLng marker;
    private OnMapClickListener listener;

    GoogleMap(Context context) {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        view = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                canvas.drawColor(Color.rgb(200, 230, 201));
                if (marker != null) {
                    paint.setColor(Color.RED);
                    float x = (float) ((marker.longitude - WEST) / (EAST - WEST) * getWidth());
                    float y = (float) ((NORTH - marker.latitude) / (NORTH - SOUTH) * getHeight());
                    canvas.drawCircle(x, y, 20, paint);
                }
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
                    listener.onMapClick(new LatLng(NORTH - event.getY() / getHeight() * (NORTH - SOUTH),
                            WEST + event.getX() / getWidth() * (EAST - WEST)));
                }
                return true;
            }
        };
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.listener = listener;
    }

    public void addMarker(MarkerOptions options) {
        marker = options.getPosition();
        view.invalidate();
    }
}
