/*
 * A serializable record for one bus stop: city code, latitude, longitude, node id, name and
 * number, all as strings that default to "".
 */
package com.galvedex.busroincheon.model;

import java.io.Serializable;

public class AroundList implements Serializable {
    /**
     * Five of the fields are public and can be written directly as well as through the setters;
     * only nodeno is private.
     */
    public String citycode ="";        // 도시 고유키
    /**
     * Coordinates are kept as text, so they must be parsed before any numeric use.
     */
    public String gpslati ="";            // gps 위도
    public String gpslong ="";// gps 경도
    public String nodeid ="";    // 버스 정류소 고유키
    public String nodenm ="";        // 버스 정류소명
    private String nodeno ="";        // 버스 정류소 번호

    public String getCitycode() {
        return citycode;
    }

    public String getGpslati() {
        return gpslati;
    }

    public String getGpslong() {
        return gpslong;
    }

    public String getNodeid() {
        return nodeid;
    }

    public String getNodenm() {
        return nodenm;
    }

    public String getNodeno() {
        return nodeno;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public void setGpslati(String gpslati) {
        this.gpslati = gpslati;
    }

    public void setGpslong(String gpslong) {
        this.gpslong = gpslong;
    }

    public void setNodeid(String nodeid) {
        this.nodeid = nodeid;
    }

    public void setNodenm(String nodenm) {
        this.nodenm = nodenm;
    }

    public void setNodeno(String nodeno) {
        this.nodeno = nodeno;
    }
}
