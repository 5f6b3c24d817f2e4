/*
 * Read-only record of five strings that start empty and have no setters, so values come only from
 * reflective writes such as Gson. Unlike the subway records with null-guarded getters, these
 * getters return each field as stored, null included.
 */
package com.galvedex.busroincheon.model.subway;

public class SubwayLineInfo {
    private String subwayId = "";
    private String subwayNm = "";
    private String operPblinstt = "";
    private String fromTo = "";
    private String colorCode = "";

    public String getColorCode() {
        return colorCode;
    }

    public String getFromTo() {
        return fromTo;
    }

    public String getOperPblinstt() {
        return operPblinstt;
    }

    public String getSubwayId() {
        return subwayId;
    }

    public String getSubwayNm() {
        return subwayNm;
    }
}
