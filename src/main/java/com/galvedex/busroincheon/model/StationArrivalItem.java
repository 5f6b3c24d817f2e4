/*
 * Pairs two StationArrivalInfo references, both null until set, so callers must check each
 * getter's result for null before using it.
 */
package com.galvedex.busroincheon.model;

public class StationArrivalItem {
    private StationArrivalInfo info1 = null;
    private StationArrivalInfo info2 = null;

    public StationArrivalInfo getInfo1() {
        return info1;
    }

    public StationArrivalInfo getInfo2() {
        return info2;
    }

    public void setInfo1(StationArrivalInfo info1) {
        this.info1 = info1;
    }

    public void setInfo2(StationArrivalInfo info2) {
        this.info2 = info2;
    }
}
