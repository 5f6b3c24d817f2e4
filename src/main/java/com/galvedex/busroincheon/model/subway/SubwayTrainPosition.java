/*
 * Read-only record of eleven string fields, used as SubwayStation's position slots. Each getter
 * replaces a null field with a stored empty string and returns it, so callers never receive null.
 */
package com.galvedex.busroincheon.model.subway;

/**
 * There are no setters, so apart from the empty defaults, values come only from reflective field
 * writes such as Gson deserialization. A fresh instance, like the ones SubwayStation creates,
 * returns an empty string from every getter.
 */
public class SubwayTrainPosition {
    private String subwayId = "";
    private String subwayNm = "";
    private String statnId = "";
    private String statnNm = "";
    private String trainNo = "";
    private String updnLine = "";
    private String statnTid = "";
    private String statnTnm = "";
    private String trainSttus = "";
    private String directAt = "";
    private String lstcarAt = "";

    /**
     * The getter writes the empty string back into the field, so even a read changes the object's
     * state when the field was null.
     */
    public String getDirectAt() {
        if(directAt == null) {
            directAt = "";
        }
        return directAt;
    }

    public String getLstcarAt() {
        if(lstcarAt == null) {
            lstcarAt = "";
        }
        return lstcarAt;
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

    public String getStatnTid() {
        if(statnTid == null) {
            statnTid = "";
        }
        return statnTid;
    }

    public String getStatnTnm() {
        if(statnTnm == null) {
            statnTnm = "";
        }
        return statnTnm;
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

    public String getTrainNo() {
        if(trainNo == null) {
            trainNo = "";
        }
        return trainNo;
    }

    public String getTrainSttus() {
        if(trainSttus == null) {
            trainSttus = "";
        }
        return trainSttus;
    }

    public String getUpdnLine() {
        if(updnLine == null) {
            updnLine = "";
        }
        return updnLine;
    }
}
