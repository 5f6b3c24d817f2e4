// Stand-in for the Naver Maps SDK's com.naver.maps.map.CameraUpdate: a camera move that
// NaverMap.moveCamera applies.
package com.naver.maps.map;

import com.naver.maps.geometry.LatLng;

/**
 * scrollTo leaves zoom as NaN to mark that the update names no zoom. animate only records its
 * argument and returns the same update.
 */
public class CameraUpdate {

    final LatLng target;
    final double zoom;
    CameraAnimation animation = CameraAnimation.None;

    private CameraUpdate(LatLng target, double zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static CameraUpdate scrollTo(LatLng target) {
        return new CameraUpdate(target, Double.NaN);
    }

    public static CameraUpdate scrollAndZoomTo(LatLng target, double zoom) {
        return new CameraUpdate(target, zoom);
    }

    public CameraUpdate animate(CameraAnimation animation) {
        this.animation = animation;
        return this;
    }
}
