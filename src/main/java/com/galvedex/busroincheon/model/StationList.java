/*
 * Read-only string record with five fields that default to empty strings. It has no setters or
 * constructor, so the fields only hold other values when written reflectively, as Gson's fromJson
 * does.
 */
package com.galvedex.busroincheon.model;

public class StationList {
    private String bstopid = "";
    private String bstopnm = "";
    private String short_bstopid = "";
    private String lng = "";
    private String lat = "";

    public String getBstopid() {
        return bstopid;
    }

    public String getBstopnm() {
        return bstopnm;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getShort_bstopid() {
        return short_bstopid;
    }
}
