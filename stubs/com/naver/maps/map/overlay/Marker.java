// Stand-in for the Naver Maps SDK's com.naver.maps.map.overlay.Marker: keeps its position, size,
// icon, tint, caption and the info window open on it.
package com.naver.maps.map.overlay;

import com.naver.maps.geometry.LatLng;

public final class Marker extends Overlay {

    private LatLng position;
    private int width;
    private int height;
    /**
     * Null until set here, whereas the SDK's marker starts with a default icon.
     */
    private OverlayImage icon;
    private int iconTintColor;
    private String captionText = "";
    InfoWindow infoWindow;

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public OverlayImage getIcon() {
        return icon;
    }

    public void setIcon(OverlayImage icon) {
        this.icon = icon;
    }

    public int getIconTintColor() {
        return iconTintColor;
    }

    public void setIconTintColor(int color) {
        iconTintColor = color;
    }

    public String getCaptionText() {
        return captionText;
    }

    public void setCaptionText(String captionText) {
        this.captionText = captionText;
    }

    @Override
    public void setMap(com.naver.maps.map.NaverMap map) {
        super.setMap(map);
        if (map == null && infoWindow != null) {
            infoWindow.close();
        }
    }

    public InfoWindow getInfoWindow() {
        return infoWindow;
    }
}
