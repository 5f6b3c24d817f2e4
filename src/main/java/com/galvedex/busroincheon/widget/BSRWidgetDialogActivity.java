/*
 * Shows a dialog-style screen with live bus arrivals for the stop that a widget tap opened. The
 * stop name and arsId come from intent extras and are shown once in onCreate. onResume and the
 * reload button send a POST to the arrival URL, with the "busStopId" extra as the bstopid
 * parameter. The JSON resultList is parsed into StationArrivalInfo objects, grouped by
 * pairArrivalInfos into rows with an optional second arrival, sorted by planned time if the user
 * chose that order, and handed to the adapter.
 */
package com.galvedex.busroincheon.widget;

import app.binding.StationDetailBinding;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.galvedex.busroincheon.CommonAppMgr;
import com.galvedex.busroincheon.R;
import com.galvedex.busroincheon.activity.BSRIntroActivity;
import com.galvedex.busroincheon.model.StationArrivalInfo;
import com.galvedex.busroincheon.model.StationArrivalItem;
import com.galvedex.busroincheon.util.NetworkUtil;

import common.AppLog;
import common.PrefManager;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import app.adapter.WidgetArrivalAdapter;

public class BSRWidgetDialogActivity extends AppCompatActivity implements View.OnClickListener {
    private CommonAppMgr appManager;
    /**
     * Read only to decide the arrival list's sort order.
     */
    private PrefManager prefHelper;
    private StationDetailBinding binding;
    private WidgetArrivalAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bsr_widget_dialog);
        appManager = (CommonAppMgr) getApplicationContext();
        prefHelper = new PrefManager(this);

        setupRecyclerView();
        setupAdBanner();
        showStationInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume refreshes the arrivals every time the dialog returns to the
        // foreground, not only when it first opens.
        requestArrivalInfo(getIntent().getStringExtra("busStopId"));
    }

    private void setupRecyclerView() {
        binding.runAppButton.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);
        binding.reloadButton.setOnClickListener(this);
        // The adapter starts empty; requestArrivalInfo swaps in rows later with setItems.
        ArrayList<StationArrivalItem> items = new ArrayList<>();
        adapter = new WidgetArrivalAdapter(this,items);
        binding.stationRecycler.setAdapter(adapter);
        RecyclerView.LayoutManager layoutMgr = new LinearLayoutManager(this);
        binding.stationRecycler.setLayoutManager(layoutMgr);
    }

    private void setupAdBanner() {
        // The ad view is added to the frame and given its size from the application object before
        // the ad request is loaded.
        final AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        binding.adViewFrame.addView(adView);

        final AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.setAdSize(appManager.getAdSize(this));
        adView.loadAd(adRequest);
    }

    /**
     * Builds the rows in two passes over the same list. The first pass makes one row for each
     * entry whose seq is "0" or "1", in server order. The second gives each seq "2" entry, as the
     * second arrival, to every row whose first entry has the same route id. For example, [(A,"1"),
     * (B,"1"), (A,"2")] gives row A with A2 and row B alone. A seq "2" entry with no matching row
     * is dropped, as are other seq values, and a later "2" for a route overwrites an earlier one.
     */
    private void pairArrivalInfos(ArrayList<StationArrivalItem> items,ArrayList<StationArrivalInfo> preSortInfos) {
        int totalsize = preSortInfos.size();
        for (int i = 0; i < totalsize; i++) {
            StationArrivalInfo info = preSortInfos.get(i);
            if (info.getSeq().equals("0") || info.getSeq().equals("1")) {
                StationArrivalItem sItem = new StationArrivalItem();
                sItem.setInfo1(info);
                items.add(sItem);
            }
        }

        // attach the "2" entry to the item of the same route
        for (int i = 0; i < totalsize; i++) {
            StationArrivalInfo info = preSortInfos.get(i);
            if (info.getSeq().equals("2")) {
                for (StationArrivalItem sItem : items) {
                    if (sItem.getInfo1().getRouteid().equals(info.getRouteid())) {
                        sItem.setInfo2(info);
                    }
                }
            }
        }
    }

    private void showStationInfo() {
        String stName = getIntent().getStringExtra("stName");
        String arsId = getIntent().getStringExtra("arsId");
        binding.stationNameText.setText(stName);
        binding.arsIdText.setText(appManager.formatArsId(arsId));
    }

    /**
     * items is captured by the response listener and is new on each call, so a reload replaces the
     * adapter's rows instead of adding to them.
     */
    public void requestArrivalInfo(final String busStopId) {
        String reqUrl = NetworkUtil.getBusArrivalUrl();
        final ArrayList<StationArrivalItem> items = new ArrayList<>();
        AppLog.d("test","requestArrInfoById : " + reqUrl);
        AppLog.d("test","bstopid : " + busStopId);

        // The spinner is shown before sending; the success path hides it after a one-second delay,
        // and the error path hides it at once.
        binding.loadingProgress.setVisibility(View.VISIBLE);
        Response.Listener<String> responseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if(response != null) {
                    AppLog.e("test","requestArrInfoById : " + response);
                    try {
                        JsonParser jsonParser = new JsonParser();
                        // If resultList is absent, getAsJsonArray returns null and the size call
                        // below throws into the catch, which shows the server error toast.
                        JsonObject jsonObject = jsonParser.parse(response).getAsJsonObject();
                        JsonArray arrivalListJson = jsonObject.getAsJsonArray("resultList");
                        ArrayList<StationArrivalInfo> preSortInfos = new ArrayList<>();
                        // An empty resultList clears the rows, so no outdated arrivals stay.
                        if (arrivalListJson.size() > 0) {
                            for (int i = 0; i < arrivalListJson.size(); i++) {
                                Gson gson = new Gson();
                                // Each element is turned back into a JSON string and mapped onto
                                // StationArrivalInfo by Gson.
                                StationArrivalInfo stArrivalInfo = gson.fromJson(arrivalListJson.get(i).toString(),StationArrivalInfo.class);
                                preSortInfos.add(stArrivalInfo);
                            }
                            pairArrivalInfos(items,preSortInfos);

                            // The sort choice is stored as the option's display text. Only the "by
                            // time" text triggers sorting; any other value, including the default
                            // "by route" text, keeps the pairing order.
                            String type = prefHelper.getString("arrival_list_order",getString(R.string.text_sort_route));
                            if (type.equals(getString(R.string.text_sort_time))) {
                                Comparator<StationArrivalItem> comparator = new Comparator<StationArrivalItem>() {
                                    @Override
                                    public int compare(StationArrivalItem o1, StationArrivalItem o2) {
                                        String arrivalPlantm1 = o1.getInfo1().getArrplantm();
                                        String arrivalPlantm2 = o2.getInfo1().getArrplantm();
                                        // An empty planned arrival time counts as 1000000, so it
                                        // sorts after any real time. For example, "120", "", "30"
                                        // sorts as 30, 120, then the empty one. A non-numeric
                                        // value throws out of the sort into the catch below,
                                        // which reports it, and the list is not updated.
                                        if (TextUtils.isEmpty(arrivalPlantm1))
                                            arrivalPlantm1 = "1000000";
                                        if (TextUtils.isEmpty(arrivalPlantm2))
                                            arrivalPlantm2 = "1000000";
                                        int time1 = Integer.parseInt(arrivalPlantm1);
                                        int time2 = Integer.parseInt(arrivalPlantm2);
                                        if (time1 < time2) {
                                            return -1;
                                        } else if (time1 == time2) {
                                            return 0;
                                        } else {
                                            return 1;
                                        }
                                    }
                                };
                                Collections.sort(items, comparator);
                            }
                        }
                        adapter.setItems(items);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), getString(R.string.msg_server_error),Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.msg_server_error),Toast.LENGTH_LONG).show();
                }
                // The Handler binds to the thread running onResponse, which is the main thread
                // under Volley's default delivery, so the delayed hide touches the view there.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.loadingProgress.setVisibility(View.GONE);
                    }
                }, 1000);
            }
        };

        // Network failures and the ParseErrors returned by parseNetworkResponse arrive here; the
        // rows shown before are left unchanged.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                AppLog.d("test","error : " + e.getMessage());
                Toast.makeText(getApplicationContext(), getString(R.string.msg_server_error),Toast.LENGTH_LONG).show();
                binding.loadingProgress.setVisibility(View.GONE);
            }
        };

        Request<String> stationDetailRequest = new StringRequest(Request.Method.POST, reqUrl, responseListener, errorListener) {
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                try {
                    return Response.success(
                            new String(response.data, "UTF-8"),
                            HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                } catch (Exception je) {
                    return Response.error(new ParseError(je));
                }
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("bstopid", busStopId);
                return params;
            }
        };

        // The queue is a static on CommonAppMgr shared with other screens and created on first use
        // with the application context, so it does not hold a reference to this activity.
        if (CommonAppMgr.requestQueue == null) {
            CommonAppMgr.requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        // The timeout is 30 seconds with one retry and a backoff multiplier of 1.0, so the retry
        // also waits up to 30 seconds before errorListener runs.
        stationDetailRequest.setRetryPolicy(new DefaultRetryPolicy(30 * 1000,1, 1.0f));
        // Caching is off, so each reload asks the server for fresh arrival times.
        stationDetailRequest.setShouldCache(false);
        CommonAppMgr.requestQueue.add(stationDetailRequest);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Opening the app also closes the dialog; the flags start the app's task, or bring it
        // forward, from outside it.
        if (id == R.id.btn_run_app) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setClass(getApplicationContext(),BSRIntroActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            startActivity(intent);
            finish();
        } else if (id == R.id.btn_close) {
            finish();
        } else if (id == R.id.ib_reload) {
            // Reload reads the same extra as onResume, so it fetches the same stop again.
            String busStopId = getIntent().getStringExtra("busStopId");
            requestArrivalInfo(busStopId);
        }
    }
}
