// Stand-in for the Naver Maps SDK's com.naver.maps.map.overlay.LocationOverlay: the map's own
// location mark, hidden until shown.
package com.naver.maps.map.overlay;

public final class LocationOverlay extends Overlay {

    public LocationOverlay() {
        setVisible(false);
    }
}
