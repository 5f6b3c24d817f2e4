// Stand-in for the Naver Maps SDK's com.naver.maps.map.overlay.InfoWindow: a bubble that opens on
// one marker at a time; its adapter supplies the text.
package com.naver.maps.map.overlay;

import android.content.Context;

import com.naver.maps.geometry.LatLng;

public final class InfoWindow extends Overlay {

    public abstract static class Adapter {
    }

    public abstract static class DefaultTextAdapter extends Adapter {
        /**
         * The context is ignored here, whereas the SDK's default text adapter uses it to build the
         * view that shows the text.
         */
        public DefaultTextAdapter(Context context) {
        }

        public abstract CharSequence getText(InfoWindow infoWindow);
    }

    private Adapter adapter;
    private LatLng position;
    private Marker marker;

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public Marker getMarker() {
        return marker;
    }

    public void open(Marker marker) {
        close();
        if (marker.infoWindow != null) {
            marker.infoWindow.close();
        }
        this.marker = marker;
        marker.infoWindow = this;
        setMap(marker.getMap());
    }

    public void close() {
        if (marker != null && marker.infoWindow == this) {
            marker.infoWindow = null;
        }
        marker = null;
        setMap(null);
    }
}
