/*
 * Static helpers: one connectivity check and four getters that return URL strings supplied by
 * native methods in my-libs.
 */
package com.galvedex.busroincheon.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns true whenever the system reports an active network object, without checking that
        // network's connection state. Null means there is no default network.
        NetworkInfo ni = connMgr.getActiveNetworkInfo();
        if (ni == null) {
            return false;
        } else {
            return true;
        }
    }

    public static native String urlBusArrivalInfo();
    /**
     * Each public getter only forwards to its native counterpart, so callers never touch the
     * native declarations directly.
     */
    public static  String getBusArrivalUrl() {
        return urlBusArrivalInfo();
    }

    public static native String urlRouteStationList();
    public static  String getRouteStationListUrl() {
        return urlRouteStationList();
    }

    public static native String urlSearchRoute();
    public static  String getSearchRouteUrl(){
        return urlSearchRoute();
    }

    public static native String urlSearchStation();
    public static  String getSearchStationUrl() {
        return urlSearchStation();
    }

    static {
        System.loadLibrary("my-libs");
    }
}
