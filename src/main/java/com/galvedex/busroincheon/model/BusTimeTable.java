/*
 * Groups departure rows into three lists, nomalForwardRows, satForwardRows and sunForwardRows.
 * Each list is created empty, and its getter returns that same mutable instance. Each row holds a
 * seq and a bttStartTime string.
 */
package com.galvedex.busroincheon.model;

import android.text.TextUtils;

import java.util.ArrayList;

public class BusTimeTable {
    /**
     * These fields are package-private, so other code in the model package can replace the lists
     * directly.
     */
    ArrayList<TableRows> nomalForwardRows;
    ArrayList<TableRows> satForwardRows;
    ArrayList<TableRows> sunForwardRows;

    public BusTimeTable() {
        nomalForwardRows = new ArrayList<>();
        satForwardRows = new ArrayList<>();
        sunForwardRows = new ArrayList<>();
    }

    public ArrayList<TableRows> getNomalForwardRows() {
        return nomalForwardRows;
    }

    public ArrayList<TableRows> getSatForwardRows() {
        return satForwardRows;
    }

    public ArrayList<TableRows> getSunForwardRows() {
        return sunForwardRows;
    }

    public class TableRows {
        private String seq;    // 순번
        private String bttStartTime;

        public TableRows() {
            seq = "";    // 순번
            bttStartTime = "";
        }

        /**
         * Null is turned into "" and stored back, so neither row getter returns null.
         */
        public String getBttStartTime() {
            if (TextUtils.isEmpty(bttStartTime)) {
                bttStartTime = "";
            }
            return bttStartTime;
        }

        public String getSeq() {
            if (TextUtils.isEmpty(seq)) {
                seq = "";
            }
            return seq;
        }
    }
}
