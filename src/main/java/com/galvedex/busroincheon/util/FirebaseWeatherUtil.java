/*
 * Keeps a weather forecast cached for the app by sharing one copy through a Firestore document,
 * and refreshes it from the OpenWeatherMap forecast API only when needed. refreshWeather starts
 * the chain; fetchWeatherFromFirestore then either reuses the stored forecast or calls
 * requestWeatherForecast, whose result saveWeatherToFirestore writes back. Each successful path
 * ends in cacheAndBroadcastWeather, which saves the forecast to preferences and sends a broadcast.
 * All work runs asynchronously through Firestore listeners and the Volley queue, so refreshWeather
 * returns before any result exists.
 */
package com.galvedex.busroincheon.util;

import android.content.Context;
import android.content.Intent;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.galvedex.busroincheon.CommonAppMgr;
import com.galvedex.busroincheon.model.ForecastData;

import common.AppLog;
import common.PrefManager;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class FirebaseWeatherUtil {
    private Context context;

    private CommonAppMgr appManager;
    private PrefManager preferences;

    private Gson gson = new Gson();
    private FirebaseFirestore firestore = FirebaseFirestore.getInstance();

    public FirebaseWeatherUtil(Context context) {
        this.context = context;
        this.appManager = (CommonAppMgr)context.getApplicationContext();
        this.preferences = new PrefManager(context);
    }

    private void fetchWeatherFromFirestore() {
        // Reads every document in the collection and keeps the one whose id is weather. Document
        // ids are unique within a collection, so at most one document matches.
        firestore.collection("incheon-busro")
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(Task<QuerySnapshot> task) {
                        if(task.isSuccessful()) {
                            HashMap<String, Object> document = null;
                            for(QueryDocumentSnapshot snapshot: task.getResult()) {
                                if(snapshot.getId().equals("weather")) {
                                    document = new HashMap<>(snapshot.getData());
                                }
                            }
                            if(document != null && document.isEmpty() == false) {
                                try {
                                    // Calling toString before parseLong accepts checkTime whether
                                    // Firestore returns it as a string, as saveWeatherToFirestore
                                    // writes it, or as a number. A missing or non-numeric value
                                    // throws, is caught below, and the refresh stops without a
                                    // fallback request.
                                    long checkTime = Long.parseLong(document.get("checkTime").toString());
                                    long currentCheckTime = Long.parseLong(appManager.getCurrentCheckTime());
                                    //갱신 시점이고 저장된 데이터가 오래되었으면 신규로 데이터 가져옴.
                                    if(appManager.isWeatherUpdateTime() == true && checkTime < currentCheckTime) {
                                        requestWeatherForecast();
                                    }else {
                                        String forecast = document.get("forecast").toString();
                                        cacheAndBroadcastWeather(forecast);
                                    }
                                }catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }else {
                                requestWeatherForecast();
                            }
                        }else {
                            // A failed read only logs. The preferences keep the old time, so the
                            // next refreshWeather call tries again.
                            AppLog.w("test","Error getting documents." + task.getException());
                        }
                    }
                });
    }

    private void requestWeatherForecast() {
        String url = "https://api.openweathermap.org/data/2.5/forecast?q=Incheon,KR&appid="+getServerKeyWeather();
        AppLog.d("test", "requestWeatherForecast");
        Request<String> request = new StringRequest(Request.Method.GET
                , url
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if(response != null) {
                    try {
                        // The response is parsed into a JsonObject first and then mapped onto
                        // ForecastData. Malformed JSON throws and is only printed, so neither
                        // Firestore nor the cache changes.
                        JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
                        ForecastData forecastData = gson.fromJson(jsonObject, ForecastData.class);
                        saveWeatherToFirestore(forecastData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    AppLog.d("test", "requestWeatherForecast Error---");
                }
            }
        }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppLog.d("test", "error : " + error.getMessage());
            }
        }) {
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                try {
                    String utf8String = new String(response.data, "UTF-8");
                    return Response.success(utf8String, HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                } catch (Exception je) {
                    return Response.error(new ParseError(je));
                }
            }
        };
        // CommonAppMgr.requestQueue is a static field; it is created here on first need and reused
        // by later requests.
        if(CommonAppMgr.requestQueue == null) {
            CommonAppMgr.requestQueue = Volley.newRequestQueue(context);
        }
        // The first attempt has a 60000 ms timeout and one retry is allowed. Volley adds timeout
        // times multiplier on each retry, so the retry waits 120000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(
                60000
                , 1
                , 1.0f)
        );
        request.setShouldCache(false);
        CommonAppMgr.requestQueue.add(request);
    }

    private void saveWeatherToFirestore(ForecastData forecastData) {
        // The current check time, not any timestamp inside the forecast, becomes checkTime, so a
        // later read compares against the period in which this fetch happened.
        String checkTime = appManager.getCurrentCheckTime();
        String forecast = gson.toJson(forecastData);

        Map<String, Object> weatherMap = new HashMap<>();
        weatherMap.put("checkTime", checkTime);
        weatherMap.put("forecast", forecast);

        firestore.collection("incheon-busro")
                .document("weather")
                .set(weatherMap)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        AppLog.d("test", "DocumentSnapshot successfully written!");
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        AppLog.d("test", "Error writing document" + e);
                    }
                });

        // Caching runs at once, without waiting for the write to finish, so the local copy and the
        // broadcast happen even if the Firestore write later fails.
        cacheAndBroadcastWeather(forecast);
    }

    private void cacheAndBroadcastWeather(String forecast) {
        // Stores the current check time, not the document's checkTime, so refreshWeather skips
        // further fetches until getCurrentCheckTime returns a different value.
        preferences.putString("weather_info", forecast);
        preferences.putString("weather_info_time", appManager.getCurrentCheckTime());
        // An implicit broadcast with a fixed action; any receiver registered for that action is
        // told to reload weather_info.
        Intent intent = new Intent("com.galvedex.busroincheonaction_refresh_weather_info");
        context.sendBroadcast(intent);
    }

    public void refreshWeather() {
        // A stored time equal to the current check time means this period was already handled, so
        // nothing is done.
        String beforeTime = preferences.getString("weather_info_time", "");
        if(beforeTime.equals(appManager.getCurrentCheckTime()) == false) {
            fetchWeatherFromFirestore();
        }
    }

    /**
     * Provided by the native library that the static block loads when the class is initialized. If
     * that load fails, class initialization throws and no instance can be created.
     */
    public native String getServerKeyWeather();

    static {
        System.loadLibrary("my-libs");
    }
}
