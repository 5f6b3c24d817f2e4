/*
 * One bus arrival at a stop: route, direction, low-floor flag, expected arrival, stop name, stops
 * left, seats, congestion and vehicle number, all held as strings. Every getter turns null into ""
 * and stores it back, so reads never return null even when a field was left null.
 */
package com.galvedex.busroincheon.model;

import android.text.TextUtils;

public class StationArrivalInfo {
    private String seq;
    private String routeid;    // 버스 노선 고유키
    private String routeno;    // 버스 노선번호
    private String routetpcd; // 노선 유형
    private String dircd;    // 상하행 구분
    private String lowplateyn;    // 저상버스여부
    private String arrplantm;    // 예상도착시간
    private String bstopnm;    // 정류장명
    private String rest_bstopcnt;    // 남은 정류장수
    private String remaind_seat;    // 잔여좌석
    private String congestion;    // 혼잡도
    private String carregno;    // 차량번호

    public StationArrivalInfo() {
        seq = "";
        routeid = "";    // 버스 노선 고유키
        routeno = "";    // 버스 노선번호
        routetpcd = ""; // 노선 유형
        dircd = "";    // 상하행 구분
        lowplateyn = "";    // 저상버스여부
        arrplantm = "";    // 예상도착시간
        bstopnm = "";    // 정류장명
        rest_bstopcnt = "";    // 남은 정류장수
        remaind_seat = "";    // 잔여좌석
        congestion = "";    // 혼잡도
        carregno = "";    // 차량번호
    }

    public String getArrplantm() {

        // The empty check sends both null and "" to "", so only a null value actually changes.
        if (TextUtils.isEmpty(arrplantm)) {
            arrplantm = "";
        }

        return arrplantm;
    }

    public String getBstopnm() {

        if (TextUtils.isEmpty(bstopnm)) {
            bstopnm = "";
        }

        return bstopnm;
    }

    public String getCarregno() {

        if (TextUtils.isEmpty(carregno)) {
            carregno = "";
        }

        return carregno;
    }

    public String getCongestion() {

        if (TextUtils.isEmpty(congestion)) {
            congestion = "";
        }

        return congestion;
    }

    public String getDircd() {

        if (TextUtils.isEmpty(dircd)) {
            dircd = "";
        }

        return dircd;
    }

    public String getLowplateyn() {

        if (TextUtils.isEmpty(lowplateyn)) {
            lowplateyn = "";
        }

        return lowplateyn;
    }

    public String getRemaind_seat() {

        if (TextUtils.isEmpty(remaind_seat)) {
            remaind_seat = "";
        }

        return remaind_seat;
    }

    public String getRest_bstopcnt() {

        if (TextUtils.isEmpty(rest_bstopcnt)) {
            rest_bstopcnt = "";
        }

        return rest_bstopcnt;
    }

    public String getRouteid() {

        if (TextUtils.isEmpty(routeid)) {
            routeid = "";
        }

        return routeid;
    }

    public String getRouteno() {

        if (TextUtils.isEmpty(routeno)) {
            routeno = "";
        }

        // Also strips the platform line separator on every call and keeps the result. On a system
        // whose separator is "\n", "23\n" becomes "23". The separator is used as a regex, and "\n"
        // or "\r\n" match themselves literally.
        routeno = routeno.replaceAll(System.getProperty("line.separator"), "");

        return routeno;
    }

    public String getRoutetpcd() {

        if (TextUtils.isEmpty(routetpcd)) {
            routetpcd = "";
        }

        return routetpcd;
    }

    public String getSeq() {

        if (TextUtils.isEmpty(seq)) {
            seq = "";
        }

        return seq;
    }
}
