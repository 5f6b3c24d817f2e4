/*
 * Fetches the latest air reading for one fixed measuring station and caches it in the preference
 * "air_info" as a small JSON object. load() builds the query with the "server_key" preference as
 * the service key and queues an uncached GET on the shared queue. On success it takes the first
 * item of the parsed body and stores checkTime, dataTime, pm10, pm25 and o3. Readers such as the
 * weather tab parse that JSON later, and only when the owning activity is the bus stop arrival
 * screen is the card repainted at once. Failures are logged and leave the previous value in place.
 */
package common;

import android.app.Activity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galvedex.busroincheon.CommonAppMgr;
import com.galvedex.busroincheon.activity.BSRBusStationArrivalActivity;
import com.galvedex.busroincheon.model.AirInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Fetches the current air readings (한국환경공단) and keeps them in pref "air_info", where the
 * arrival list's air card reads them.
 */
public class AirInfoDialog {

    private static final String AIR_URL = "https://apis.data.go.kr/B552584/ArpltnInforInqireSvc/getMsrstnAcctoRltmMesureDnsty";
    private static final String AIR_STATION = "구월동";  //측정소

    private Activity activity;
    private PrefManager prefs;

    /**
     * The activity is kept for its application context and for the repaint check after a response.
     */
    public AirInfoDialog(Activity activity) {
        this.activity = activity;
        prefs = new PrefManager(activity);
    }

    //대기정보 가져오기
    public void load() {
        String url;
        try {
            // Only the station name is URL-encoded here; the key is appended as stored.
            url = AIR_URL + "?serviceKey=" + prefs.getString("server_key", "")
                    + "&returnType=json&numOfRows=1&pageNo=1&stationName=" + URLEncoder.encode(AIR_STATION, "UTF-8")
                    + "&dataTerm=DAILY&ver=1.0";
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this return is not reached in practice.
            return;
        }

        StringRequest request = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The JSON must contain response.body, and a missing level throws into
                            // the catch below.
                            JsonObject body = JsonParser.parseString(response).getAsJsonObject()
                                    .getAsJsonObject("response").getAsJsonObject("body");
                            AirInfo airInfo = new Gson().fromJson(body, AirInfo.class);
                            // With no items nothing is written, so the last stored reading stays.
                            if (airInfo.getItems().size() > 0) {
                                AirInfo.AirItem item = airInfo.getItems().get(0);
                                JsonObject json = new JsonObject();
                                // The application object must be a CommonAppMgr for this cast to
                                // succeed.
                                json.addProperty("checkTime", ((CommonAppMgr) activity.getApplicationContext()).getCurrentCheckTime());
                                json.addProperty("dataTime", item.getDataTime());
                                json.addProperty("pm10", item.getPm10Value());
                                json.addProperty("pm25", item.getPm25Value());
                                json.addProperty("o3", item.getO3Value());
                                // These key names are the ones WeatherFragment.showAir reads, so
                                // renaming one breaks that screen's display.
                                prefs.putString("air_info", json.toString());
                                // 도착정보 화면이면 대기정보 카드를 다시 그림
                                if (activity instanceof BSRBusStationArrivalActivity)
                                    ((BSRBusStationArrivalActivity) activity).showAirInfo();
                            }
                        } catch (Exception e) {
                            AppLog.e("test", "air info : " + e.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppLog.e("test", "air info error : " + error.getMessage());
            }
        });

        if (CommonAppMgr.requestQueue == null)
            CommonAppMgr.requestQueue = Volley.newRequestQueue(activity.getApplicationContext());
        // Caching is off, so each load goes to the network instead of reusing an earlier answer.
        request.setShouldCache(false);
        CommonAppMgr.requestQueue.add(request);
    }
}
