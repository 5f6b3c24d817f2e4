/*
 * Mutable holder for one route's record: nine string fields, each starting as an empty string,
 * read and written through plain getters and setters with no checks or conversion.
 */
package com.galvedex.busroincheon.model;

public class StationArrivalInfoSub {
    /**
     * The fields are package-private, so code in this package can read or write them directly and
     * bypass the setters. The setters accept null, after which the matching getter returns null
     * instead of the empty default.
     */
    String routeId = "";
    String routeNo = "";
    String routeType = "";
    /**
     * The 1 and 2 suffixes split the same three fields into two parallel sets; nothing in this
     * class links or orders the two sets.
     */
    String arrTime1 = "";
    String arrCount1 = "";
    String lowBus1 = "";
    String arrTime2 = "";
    String arrCount2 = "";
    String lowBus2 = "";

    public String getArrCount1() {
        return arrCount1;
    }

    public String getArrCount2() {
        return arrCount2;
    }

    public String getArrTime1() {
        return arrTime1;
    }

    public String getArrTime2() {
        return arrTime2;
    }

    public String getLowBus1() {
        return lowBus1;
    }

    public String getLowBus2() {
        return lowBus2;
    }

    public String getRouteId() {
        return routeId;
    }

    public String getRouteNo() {
        return routeNo;
    }

    public String getRouteType() {
        return routeType;
    }

    public void setArrCount1(String arrCount1) {
        this.arrCount1 = arrCount1;
    }

    public void setArrCount2(String arrCount2) {
        this.arrCount2 = arrCount2;
    }

    public void setArrTime1(String arrTime1) {
        this.arrTime1 = arrTime1;
    }

    public void setArrTime2(String arrTime2) {
        this.arrTime2 = arrTime2;
    }

    public void setLowBus1(String lowBus1) {
        this.lowBus1 = lowBus1;
    }

    public void setLowBus2(String lowBus2) {
        this.lowBus2 = lowBus2;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public void setRouteNo(String routeNo) {
        this.routeNo = routeNo;
    }

    public void setRouteType(String routeType) {
        this.routeType = routeType;
    }
}
