/*
 * Builds GET requests to a subway open API and hands the body, decoded as UTF-8, to the caller's
 * listener, or null on any error. The four public request methods differ only in their path: each
 * adds an operation name, two fixed numbers and an encoded name or coordinates. request() then
 * puts the base URL and the "server_key" preference in front. The rest of the class maps line ids
 * to names and colours through a fixed table with a linear scan and applies those colours to
 * views; unknown ids get an empty name and grey.
 */
package com.galvedex.busroincheon.util;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galvedex.busroincheon.CommonAppMgr;

import java.io.UnsupportedEncodingException;

import common.PrefManager;

/**
 * Subway requests (realtime arrivals, nearby stations, stations and train positions of a line)
 * and the name and colour of each line id.
 */
public class SubwayUtil {
    private static final String BASE_URL = "http://swopenapi.seoul.go.kr/api/subway/";

    // 노선 ID, 노선명, 노선 색상
    private static final String[][] LINES = {
            {"1001", "1호선", "#0052A4"},
            {"1002", "2호선", "#00A84D"},
            {"1003", "3호선", "#EF7C1C"},
            {"1004", "4호선", "#00A5DE"},
            {"1005", "5호선", "#996CAC"},
            {"1006", "6호선", "#CD7C2F"},
            {"1007", "7호선", "#747F00"},
            {"1008", "8호선", "#E6186C"},
            {"1009", "9호선", "#BDB092"},
            {"1063", "경의중앙선", "#77C4A3"},
            {"1065", "공항철도", "#0090D2"},
            {"1067", "경춘선", "#0C8E72"},
            {"1075", "수인분당선", "#FABE00"},
            {"1077", "신분당선", "#D4003B"},
            {"1092", "우이신설선", "#B0CE18"},
            {"1093", "서해선", "#8FC31F"},
    };

    // 역 ID, 역명
    private static final String[][] STATIONS = {
            {"1001000101", "신설동"},
            {"1001000102", "종로3가"},
            {"1001000103", "서울역"},
            {"1001000104", "신도림"},
            {"1001000105", "구로"},
            {"1001000106", "부천"},
            {"1001000107", "부평"},
            {"1001000108", "주안"},
            {"1001000109", "동인천"},
            {"1001000110", "인천"},
            {"1002000101", "시청"},
            {"1002000102", "신촌"},
            {"1002000103", "홍대입구"},
            {"1002000104", "합정"},
            {"1002000105", "당산"},
            {"1002000106", "신도림"},
            {"1092000101", "북한산우이"},
            {"1092000102", "4.19민주묘지"},
            {"1092000103", "정릉"},
            {"1092000104", "성신여대입구"},
            {"1092000105", "보문"},
            {"1092000106", "신설동"},
    };

    /**
     * Used for preferences and, through its application context, for creating the request queue.
     */
    private final Context context;

    public SubwayUtil(Context context) {
        this.context = context;
    }

    public void requestArrivalInfo(String stationName, Response.Listener<String> listener) {
        // Uri.encode percent-encodes the name, so Korean text and spaces stay within one path
        // segment.
        request("realtimeStationArrival/0/50/" + Uri.encode(stationName), listener);
    }

    public void requestStationNearby(double x, double y, Response.Listener<String> listener) {
        // The doubles are joined in their default string form, so 126.7 and 37.4 end the path with
        // "/126.7/37.4".
        request("nearBy/0/20/" + x + "/" + y, listener);
    }

    public void requestStationList(String lineName, Response.Listener<String> listener) {
        // This takes the line name, not the id; getLineName gives the name for an id.
        request("stationListByLine/0/200/" + Uri.encode(lineName), listener);
    }

    public void requestTrainPosition(String lineName, Response.Listener<String> listener) {
        request("realtimePosition/0/100/" + Uri.encode(lineName), listener);
    }

    // 오류 시 null 을 넘겨서 화면이 재시도하게 함
    private void request(String path, final Response.Listener<String> listener) {
        String serverKey = new PrefManager(context).getString("server_key", "");
        String url = BASE_URL + serverKey + "/json/" + path;

        // The shared queue is created lazily from the application context, so it does not hold on
        // to this context if that context is an activity.
        if (CommonAppMgr.requestQueue == null)
            CommonAppMgr.requestQueue = Volley.newRequestQueue(context.getApplicationContext());

        Request<String> request = new StringRequest(Request.Method.GET, url, listener,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Errors reach the same listener as null, so every caller must treat a
                        // null response as a failure.
                        listener.onResponse(null);
                    }
                }) {
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                try {
                    String utf8String = new String(response.data, "UTF-8");
                    return Response.success(utf8String, HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is always supported, so this branch exists only to satisfy the checked
                    // exception.
                    return Response.error(new ParseError(e));
                }
            }
        };
        CommonAppMgr.requestQueue.add(request);
    }

    /**
     * Scans the table in order and returns null when no row has this id.
     */
    private String[] findLine(String subwayId) {
        for (String[] line : LINES) {
            if (line[0].equals(subwayId))
                return line;
        }
        return null;
    }

    private int getLineColor(String subwayId) {
        String[] line = findLine(subwayId);
        // An unknown id gives Color.GRAY rather than an error.
        return line == null ? Color.GRAY : Color.parseColor(line[2]);
    }

    // 노선명 (노선 요청에도 이 이름을 씀)
    public String getLineName(String subwayId) {
        String[] line = findLine(subwayId);
        return line == null ? "" : line[1];
    }

    // 노선 버튼 표시용 짧은 이름 ("2호선" -> "2")
    public String getLineLabel(String subwayId) {
        // Strips the "호선" suffix: "2호선" gives "2", a name without the suffix such as "공항철도" stays
        // whole, and an unknown id gives "".
        return getLineName(subwayId).replace("호선", "");
    }

    public String getStationName(String statnId) {
        // Matches on the full station id. The same name can appear under several ids, and an
        // unknown id gives "".
        for (String[] station : STATIONS) {
            if (station[0].equals(statnId))
                return station[1];
        }
        return "";
    }

    public void applyLineColor(String subwayId, View view) {
        view.setBackgroundColor(getLineColor(subwayId));
    }

    public void applyLineLabelStyle(String subwayId, TextView textView) {
        textView.setTextColor(getLineColor(subwayId));
    }

    public void setLineStyle(String subwayId, TextView textView) {
        textView.setBackgroundColor(getLineColor(subwayId));
        textView.setTextColor(Color.WHITE);
    }

    // 현재역과 양방향 이전/다음역 표시를 노선 색으로 맞춤
    public void bindLineViews(String subwayId, TextView stationNameText, TextView headerSubText, TextView bottomSubText,
                              ImageView headerLineImage, ImageView bottomLineImage) {
        // The current-station label gets the filled style. The two direction labels get text in
        // the line colour, and the two line images get a background in the line colour.
        setLineStyle(subwayId, stationNameText);
        applyLineLabelStyle(subwayId, headerSubText);
        applyLineLabelStyle(subwayId, bottomSubText);
        applyLineColor(subwayId, headerLineImage);
        applyLineColor(subwayId, bottomLineImage);
    }
}
