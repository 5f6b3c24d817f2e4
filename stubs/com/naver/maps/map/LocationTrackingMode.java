// Stand-in for the Naver Maps SDK's com.naver.maps.map.LocationTrackingMode.
package com.naver.maps.map;

public enum LocationTrackingMode {
    None, NoFollow, Follow, Face
}
