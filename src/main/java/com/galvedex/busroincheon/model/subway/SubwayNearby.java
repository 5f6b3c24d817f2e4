/*
 * Serializable record of one station entry with seven string fields. Each getter turns a null
 * field into a stored empty string before returning it, so reads never yield null.
 */
package com.galvedex.busroincheon.model.subway;

import java.io.Serializable;

/**
 * Serializable lets instances travel through Java serialization, for example as an Intent extra or
 * inside a Bundle. No serialVersionUID is declared, so the JVM derives one from the class shape,
 * and changing the fields stops older serialized copies from being read.
 */
public class SubwayNearby implements Serializable {
    private String statnId = "";
    private String statnNm = "";
    private String subwayId = "";
    private String subwayNm = "";
    private String ord = "";
    private String subwayXcnts = "";
    private String subwayYcnts = "";

    public String getOrd() {
        if(ord == null) {
            ord = "";
        }
        return ord;
    }

    public String getStatnId() {
        if(statnId == null) {
            statnId = "";
        }
        return statnId;
    }

    public String getStatnNm() {
        if(statnNm == null) {
            statnNm = "";
        }
        return statnNm;
    }

    public String getSubwayId() {
        if(subwayId == null) {
            subwayId = "";
        }
        return subwayId;
    }

    public String getSubwayNm() {
        if(subwayNm == null) {
            subwayNm = "";
        }
        return subwayNm;
    }

    public String getSubwayXcnts() {
        if(subwayXcnts == null) {
            subwayXcnts = "";
        }
        return subwayXcnts;
    }

    public String getSubwayYcnts() {
        if(subwayYcnts == null) {
            subwayYcnts = "";
        }
        return subwayYcnts;
    }
}
