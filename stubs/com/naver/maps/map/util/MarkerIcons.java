// Stand-in for the Naver Maps SDK's com.naver.maps.map.util.MarkerIcons.
package com.naver.maps.map.util;

import com.naver.maps.map.overlay.OverlayImage;

public final class MarkerIcons {

    public static final OverlayImage BLACK = OverlayImage.fromAsset("marker_black.png");

    private MarkerIcons() {
    }
}
