package com.galvedex.busroincheon.model;

/**
 * Route summary with first and last departure times. The turn_ fields hold the same times for the
 * other terminus of the route.
 */
public class BusList{
    private String routeid;    // 노선 고유키
    private String routeno;    // 노선 번호
    private String routetpcd; // 노선 유형 코드
    private String originbstopkr;    // 기점 정류소 명
    private String destbstopkr;    // 종점 정류소명
    private String first_tm;    // 기점 평일 첫 차 시간
    private String first_tm_sat;    // 기점 토요일 첫 차 시간
    private String first_tm_holi;    // 기점 휴일 첫 차 시간
    private String last_tm;    // 기점 평일 막차 시간
    private String last_tm_sat;    // 기점 토요일 막차 시간
    private String last_tm_holi;    // 기점 휴일 막차 시간
    private String turn_first_tm;    // 기종점 평일 첫 차 시간
    private String turn_first_tm_sat;    // 기종점 토요일 첫 차 시간
    private String turn_first_tm_holi;    //  기종점 휴일 첫 차 시간
    private String turn_last_tm;    // 기종점 평일 막차 시간
    private String turn_last_tm_sat;    // 기종점 토요일 막차 시간
    private String turn_last_tm_holi;    // 기종점 휴일 막차 시간
    private String day_busdispt;    // 평일 배차
    private String holiyday_busdispt;    // 휴일 배차

    /**
     * Every field starts as "". There are no setters, and the getters apply no defaults, so a
     * field that is later set to null is returned as null.
     */
    public BusList() {
        routeid = "";    // 노선 고유키
        routeno = "";    // 노선 번호
        routetpcd = ""; // 노선 유형 코드
        originbstopkr = "";    // 기점 정류소 명
        destbstopkr = "";    // 종점 정류소명
        first_tm = "";    // 기점 평일 첫 차 시간
        first_tm_sat = "";    // 기점 토요일 첫 차 시간
        first_tm_holi = "";    // 기점 휴일 첫 차 시간
        last_tm = "";    // 기점 평일 막차 시간
        last_tm_sat = "";    // 기점 토요일 막차 시간
        last_tm_holi = "";    // 기점 휴일 막차 시간
        turn_first_tm = "";    // 기종점 평일 첫 차 시간
        turn_first_tm_sat = "";    // 기종점 토요일 첫 차 시간
        turn_first_tm_holi = "";    //  기종점 휴일 첫 차 시간
        turn_last_tm = "";    // 기종점 평일 막차 시간
        turn_last_tm_sat = "";    // 기종점 토요일 막차 시간
        turn_last_tm_holi = "";   // 기종점 휴일 막차 시간
        day_busdispt = "";    // 평일 배차
        holiyday_busdispt = "";    // 휴일 배차
    }

    /**
     * Getter names follow the field names exactly, including the spelling of holiyday_busdispt.
     */
    public String getDay_busdispt() {
        return day_busdispt;
    }

    public String getDestbstopkr() {
        return destbstopkr;
    }

    public String getFirst_tm() {
        return first_tm;
    }

    public String getFirst_tm_holi() {
        return first_tm_holi;
    }

    public String getFirst_tm_sat() {
        return first_tm_sat;
    }

    public String getHoliyday_busdispt() {
        return holiyday_busdispt;
    }

    public String getLast_tm() {
        return last_tm;
    }

    public String getLast_tm_holi() {
        return last_tm_holi;
    }

    public String getLast_tm_sat() {
        return last_tm_sat;
    }

    public String getOriginbstopkr() {
        return originbstopkr;
    }

    public String getRouteid() {
        return routeid;
    }

    public String getRouteno() {
        return routeno;
    }

    public String getRoutetpcd() {
        return routetpcd;
    }

    public String getTurn_first_tm() {
        return turn_first_tm;
    }

    public String getTurn_first_tm_holi() {
        return turn_first_tm_holi;
    }

    public String getTurn_first_tm_sat() {
        return turn_first_tm_sat;
    }

    public String getTurn_last_tm() {
        return turn_last_tm;
    }

    public String getTurn_last_tm_holi() {
        return turn_last_tm_holi;
    }

    public String getTurn_last_tm_sat() {
        return turn_last_tm_sat;
    }
}
