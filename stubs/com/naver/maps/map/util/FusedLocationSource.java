// Stand-in for the Naver Maps SDK's com.naver.maps.map.util.FusedLocationSource: a location source
// that asks for no permission and delivers no location; it claims its own permission results.
package com.naver.maps.map.util;

import android.app.Activity;

import com.naver.maps.map.LocationSource;

public class FusedLocationSource implements LocationSource {

    private final int permissionRequestCode;

    public FusedLocationSource(Activity activity, int permissionRequestCode) {
        this.permissionRequestCode = permissionRequestCode;
    }

    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        return requestCode == permissionRequestCode;
    }
}
