/*
 * Station record whose string getters normalize null to empty text. It also holds two
 * SubwayTrainPosition slots, up and down, which start as empty objects and can be replaced or
 * reset.
 */
package com.galvedex.busroincheon.model.subway;

public class SubwayStation {
    private String subwayId = "";
    private String subwayNm = "";
    private String statnId = "";
    private String statnNm = "";
    private String statnSn = "";

    private SubwayTrainPosition upTrainPosition = new SubwayTrainPosition();
    private SubwayTrainPosition downTrainPosition = new SubwayTrainPosition();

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

    public String getStatnSn() {
        if(statnSn == null) {
            statnSn = "";
        }
        return statnSn;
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

    /**
     * Replaces both slots with fresh empty positions instead of clearing the old objects, so
     * references a caller already holds keep their old data.
     */
    public void initTrainPosition() {
        upTrainPosition = new SubwayTrainPosition();
        downTrainPosition = new SubwayTrainPosition();
    }

    /**
     * Unlike the string getters, the position getters and setters do no null handling. A setter
     * given null makes the matching getter return null until initTrainPosition runs again.
     */
    public SubwayTrainPosition getDownTrainPosition() {
        return downTrainPosition;
    }

    public SubwayTrainPosition getUpTrainPosition() {
        return upTrainPosition;
    }

    public void setDownTrainPosition(SubwayTrainPosition downTrainPosition) {
        this.downTrainPosition = downTrainPosition;
    }

    public void setUpTrainPosition(SubwayTrainPosition upTrainPosition) {
        this.upTrainPosition = upTrainPosition;
    }
}
