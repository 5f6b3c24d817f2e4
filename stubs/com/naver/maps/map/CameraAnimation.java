// Stand-in for the Naver Maps SDK's com.naver.maps.map.CameraAnimation. Nothing is drawn, so every
// camera move lands at once.
package com.naver.maps.map;

public enum CameraAnimation {
    None, Linear, Easing, Fly
}
