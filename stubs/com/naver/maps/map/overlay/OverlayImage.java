// Stand-in for the Naver Maps SDK's com.naver.maps.map.overlay.OverlayImage: names an icon image.
package com.naver.maps.map.overlay;

public final class OverlayImage {

    private final String id;

    private OverlayImage(String id) {
        this.id = id;
    }

    public static OverlayImage fromAsset(String assetName) {
        return new OverlayImage("asset:" + assetName);
    }

    @Override
    public String toString() {
        return id;
    }
}
