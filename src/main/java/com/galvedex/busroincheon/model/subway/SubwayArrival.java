/*
 * Read-only record of twenty string fields whose getters never return null. Each getter checks its
 * field, replaces a null with an empty string, stores that back and then returns it. There are no
 * setters, so values arrive only through reflective field writes such as Gson deserialization,
 * which may put null into a field; the getters absorb that.
 */
package com.galvedex.busroincheon.model.subway;

public class SubwayArrival {
    /**
     * Every field starts as an empty string, so a null only appears if a deserializer overwrites
     * one. Callers can therefore call String methods on any getter result without a null check.
     */
    private String subwayId = "";
    private String updnLine = "";
    private String trainLineNm = "";
    private String subwayHeading = "";
    private String statnFid = "";
    private String statnTid = "";
    private String statnId = "";
    private String statnNm = "";
    private String ordkey = "";
    private String subwayList = "";
    private String statnList = "";
    private String btrainSttus = "";
    private String barvlDt = "";
    private String btrainNo = "";
    private String bstatnId = "";
    private String bstatnNm = "";
    private String recptnDt = "";
    private String arvlMsg2 = "";
    private String arvlMsg3 = "";
    private String arvlCd = "";

    /**
     * Reading has a side effect: the first call after a field became null rewrites it to an empty
     * string, so later reads and any later serialization of this object see the empty string
     * instead of null. Every getter below follows the same pattern.
     */
    public String getArvlCd() {
        if(arvlCd == null) {
            arvlCd = "";
        }
        return arvlCd;
    }

    public String getArvlMsg2() {
        if(arvlMsg2 == null) {
            arvlMsg2 = "";
        }
        return arvlMsg2;
    }

    public String getArvlMsg3() {
        if(arvlMsg3 == null) {
            arvlMsg3 = "";
        }
        return arvlMsg3;
    }

    public String getBarvlDt() {
        if(barvlDt == null) {
            barvlDt = "";
        }
        return barvlDt;
    }

    public String getBstatnId() {
        if(bstatnId == null) {
            bstatnId = "";
        }
        return bstatnId;
    }

    public String getBstatnNm() {
        if(bstatnNm == null) {
            bstatnNm = "";
        }
        return bstatnNm;
    }

    public String getBtrainNo() {
        if(btrainNo == null) {
            btrainNo = "";
        }
        return btrainNo;
    }

    public String getBtrainSttus() {
        if(btrainSttus == null) {
            btrainSttus = "";
        }
        return btrainSttus;
    }

    public String getOrdkey() {
        if(ordkey == null) {
            ordkey = "";
        }
        return ordkey;
    }

    public String getRecptnDt() {
        if(recptnDt == null) {
            recptnDt = "";
        }
        return recptnDt;
    }

    public String getStatnFid() {
        if(statnFid == null) {
            statnFid = "";
        }
        return statnFid;
    }

    public String getStatnId() {
        if(statnId == null) {
            statnId = "";
        }
        return statnId;
    }

    public String getStatnList() {
        if(statnList == null) {
            statnList = "";
        }
        return statnList;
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

    public String getSubwayHeading() {
        if(subwayHeading == null) {
            subwayHeading = "";
        }
        return subwayHeading;
    }

    public String getSubwayId() {
        if(subwayId == null) {
            subwayId = "";
        }
        return subwayId;
    }

    public String getSubwayList() {
        if(subwayList == null) {
            subwayList = "";
        }
        return subwayList;
    }

    public String getTrainLineNm() {
        if(trainLineNm == null) {
            trainLineNm = "";
        }
        return trainLineNm;
    }

    public String getUpdnLine() {
        if(updnLine == null) {
            updnLine = "";
        }
        return updnLine;
    }
}
