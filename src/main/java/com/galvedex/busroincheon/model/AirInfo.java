/*
 * Holds air-quality readings as a list of AirItem entries whose getters fill in missing data when
 * read. Grades and values that are null or empty come back as "0", values given as "-" also become
 * "0", and an empty dataTime comes back as "". Each getter writes the result back into its field,
 * so later reads return the same text.
 */
package com.galvedex.busroincheon.model;

import android.text.TextUtils;

import java.util.ArrayList;

public class AirInfo {
    /**
     * Starts non-null, and getItems recreates it if it has been set to null, so callers always get
     * a list.
     */
    private ArrayList<AirItem> items = new ArrayList<>();

    public ArrayList<AirItem> getItems() {

        if (items == null) {
            items = new ArrayList<AirItem>();
        }

        return items;
    }

    public class AirItem {
        private String dataTime;
        private String pm10Value;
        private String pm10Grade;
        private String pm25Value;
        private String pm25Grade;
        private String o3Value;
        private String o3Grade;

        /**
         * Every field starts as an empty string, which the getters then report as "0", or "" for
         * dataTime.
         */
        public AirItem() {
            dataTime = "";
            pm10Value = "";
            pm10Grade = "";
            pm25Value = "";
            pm25Grade = "";
            o3Value = "";
            o3Grade = "";
        }

        public String getDataTime() {
            if (TextUtils.isEmpty(dataTime)) {
                dataTime = "";
            }
            return dataTime;
        }

        public String getO3Grade() {

            if (TextUtils.isEmpty(o3Grade)) {
                o3Grade = "0";
            }

            return o3Grade;
        }

        public String getO3Value() {

            if (TextUtils.isEmpty(o3Value)) {
                o3Value = "0";
            }

            // Checked after the empty test, so null, "" and "-" all yield "0"; other text such as
            // "35" is returned unchanged.
            if (o3Value.equals("-")) {
                o3Value = "0";
            }

            return o3Value;
        }

        public String getPm10Grade() {

            if (TextUtils.isEmpty(pm10Grade)) {
                pm10Grade = "0";
            }

            return pm10Grade;
        }

        public String getPm10Value() {

            if (TextUtils.isEmpty(pm10Value)) {
                pm10Value = "0";
            }

            if (pm10Value.equals("-")) {
                pm10Value = "0";
            }

            return pm10Value;
        }

        public String getPm25Grade() {

            if (TextUtils.isEmpty(pm25Grade)) {
                pm25Grade = "0";
            }

            return pm25Grade;
        }

        public String getPm25Value() {

            if (TextUtils.isEmpty(pm25Value)) {
                pm25Value = "0";
            }

            if (pm25Value.equals("-")) {
                pm25Value = "0";
            }

            return pm25Value;
        }
    }
}
