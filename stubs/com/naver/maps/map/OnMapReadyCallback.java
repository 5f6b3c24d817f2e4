// Stand-in for the Naver Maps SDK's com.naver.maps.map.OnMapReadyCallback.
package com.naver.maps.map;

public interface OnMapReadyCallback {
    void onMapReady(NaverMap naverMap);
}
