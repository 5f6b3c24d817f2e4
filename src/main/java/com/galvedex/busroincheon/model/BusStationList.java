/*
 * Models a route's stops and its running buses. viaStopList holds the ViaStopList stops,
 * busLocList holds the BusLocList buses, and each stop can carry one BusLocList of its own through
 * setBusLoc. Both lists and every string start non-null, and a few getters fill gaps when read.
 * The nested types are inner classes that implement Serializable, so serializing one of them also
 * writes the enclosing BusStationList, which is itself Serializable.
 */
package com.galvedex.busroincheon.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class BusStationList implements Serializable {
    private ArrayList<ViaStopList> viaStopList;
    private ArrayList<BusLocList> busLocList;

    public BusStationList() {
        // The lists start empty, so the getters return a list even before any data has been added.
        viaStopList = new ArrayList<>();
        busLocList = new ArrayList<>();
    }

    public ArrayList<BusLocList> getBusLocList() {
        return busLocList;
    }

    public ArrayList<ViaStopList> getViaStopList() {
        return viaStopList;
    }

    public class ViaStopList implements Serializable {
        private String pathseq;    // 정류소 순번
        private String nodenm;    // 정류소명
        private String bstopid;    // 정류소 ID
        private String short_bstopid;    // 단축 정류소 ID
        private String lng;    // 경도
        private String lat;    // 위도
        private String t_dir;    // 정류장구분
        /**
         * The bus attached to this stop; it starts as an empty BusLocList rather than null.
         */
        private BusLocList busLoc;
        private String transYn;

        public ViaStopList() {
            pathseq = "";    // 정류소 순번
            nodenm = "";    // 정류소명
            bstopid = "";    // 정류소 ID
            short_bstopid = "";    // 단축 정류소 ID
            lng = "";    // 경도
            lat = "";    // 위도
            t_dir = "";    // 정류장구분
            busLoc = new BusLocList();
            transYn = "";
        }

        /**
         * Recreated empty when null, so callers can read its fields without a null check.
         */
        public BusLocList getBusLoc() {
            if (busLoc == null) {
                busLoc = new BusLocList();
            }
            return busLoc;
        }

        /**
         * Null or empty becomes "0" and is stored back, so this getter always returns numeric text
         * when the source left the field blank.
         */
        public String getPathseq() {

            if (TextUtils.isEmpty(pathseq)) {
                pathseq = "0";
            }

            return pathseq;
        }

        /**
         * A missing value reads as "N", and setTransYn can replace it afterwards.
         */
        public String getTransYn() {
            if (TextUtils.isEmpty(transYn)) {
                transYn = "N";
            }
            return transYn;
        }

        public String getBstopid() {
            return bstopid;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getNodenm() {
            return nodenm;
        }

        public String getShort_bstopid() {
            return short_bstopid;
        }

        public String getT_dir() {
            return t_dir;
        }

        public void setBusLoc(BusLocList busLoc) {
            this.busLoc = busLoc;
        }

        public void setTransYn(String transYn) {
            this.transYn = transYn;
        }
    }

    /**
     * A running bus on the route; pathseq is its only field with a setter, and all others keep the
     * values they were built with.
     */
    public class BusLocList implements Serializable {

        private String pathseq;    // 정류소 순번
        private String carregno;    // 차량번호
        private String lowplateyn;    // 저상버스여부
        private String remaind_seat;    // 잔여좌석
        private String congestion;    // 혼잡도
        private String evtsubtpcdnm;    // 이벤트 정류소
        private String evtsubtpcd;   // 이벤트 정류소 코드
        private String rundistinctcdnm;  // 운행 구분명
        private String rundistinctcd;  // 운행 구분 코드

        public BusLocList() {
            pathseq = "";    // 정류소 순번
            carregno = "";    // 차량번호
            lowplateyn = "";    // 저상버스여부
            remaind_seat = "";    // 잔여좌석
            congestion = "";    // 혼잡도
            evtsubtpcdnm = "";    // 이벤트 정류소
            evtsubtpcd = "";   // 이벤트 정류소 코드
            rundistinctcdnm = "";  // 운행 구분명
            rundistinctcd = "";  // 운행 구분 코드
        }

        public String getCarregno() {
            return carregno;
        }

        public String getCongestion() {
            return congestion;
        }

        public String getEvtsubtpcd() {
            return evtsubtpcd;
        }

        public String getEvtsubtpcdnm() {
            return evtsubtpcdnm;
        }

        public String getLowplateyn() {
            return lowplateyn;
        }

        public String getPathseq() {
            return pathseq;
        }

        public String getRemaind_seat() {
            return remaind_seat;
        }

        public String getRundistinctcd() {
            return rundistinctcd;
        }

        public String getRundistinctcdnm() {
            return rundistinctcdnm;
        }

        public void setPathseq(String pathseq) {
            this.pathseq = pathseq;
        }
    }


}
