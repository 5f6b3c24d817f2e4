// Stand-in for the Naver Maps SDK's com.naver.maps.map.UiSettings: which map controls are shown.
package com.naver.maps.map;

/**
 * This stub only stores and reads back these flags; no control is drawn or hidden by them.
 */
public final class UiSettings {

    private boolean locationButtonEnabled;
    private boolean zoomControlEnabled = true;
    private boolean compassEnabled = true;

    UiSettings() {
    }

    public boolean isLocationButtonEnabled() {
        return locationButtonEnabled;
    }

    public void setLocationButtonEnabled(boolean enabled) {
        locationButtonEnabled = enabled;
    }

    public boolean isZoomControlEnabled() {
        return zoomControlEnabled;
    }

    public void setZoomControlEnabled(boolean enabled) {
        zoomControlEnabled = enabled;
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }
}
