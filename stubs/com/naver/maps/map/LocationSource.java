// Stand-in for the Naver Maps SDK's com.naver.maps.map.LocationSource: where a map's location
// comes from. No location is ever delivered here.
package com.naver.maps.map;

public interface LocationSource {
}
