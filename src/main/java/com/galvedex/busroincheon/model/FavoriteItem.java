/*
 * A mutable record for one favorites entry, used with FavoriteDb. Strings start as "" and ints as
 * 0, and the setters only assign.
 */
package com.galvedex.busroincheon.model;

public class FavoriteItem {
    /**
     * Row id, set through setId; it stays 0 until assigned.
     */
    public int _ID;
    public String arsId;
    public String stationName;
    public String busRouteId;
    public String busRouteName;
    public String busRouteType;
    public String stationStEd;
    /**
     * Kind of entry; the subway line screen stores "SW_LINE" here and puts the line id in arsId.
     */
    public String dataType;
    public String memoDesc;
    /**
     * A plain int with no range check; setOrderNum stores whatever it is given.
     */
    public int orderNum;
    public String gpsLati;
    public String gpsLong;

    public FavoriteItem() {
        _ID = 0;
        arsId = "";
        stationName = "";
        busRouteId = "";
        busRouteName = "";
        busRouteType = "";
        stationStEd = "";
        dataType = "";
        memoDesc = "";
        orderNum = 0;
        gpsLati = "";
        gpsLong = "";
    }
    
    public void setArsId(String arsId) {
        this.arsId = arsId;
    }
    
    public void setBusRouteId(String busRouteId) {
        this.busRouteId = busRouteId;
    }
    
    public void setBusRouteName(String busRouteName) {
        this.busRouteName = busRouteName;
    }
    
    public void setBusRouteType(String busRouteType) {
        this.busRouteType = busRouteType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }
    
    /**
     * Every field is public, so these setters are one way of writing them, not the only one.
     */
    public void setGpsLong(String gpsLong) { this.gpsLong = gpsLong; }
    public void setGpsLati(String gpsLati) { this.gpsLati = gpsLati; }

    public void setId(int id) {
        this._ID = id;
    }
    
    public void setMemoDesc(String memoDesc) {
        this.memoDesc = memoDesc;
    }
    
    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }
    
    public void setStationStEd(String stationStEd) {
        this.stationStEd = stationStEd;
    }
    
    
}
