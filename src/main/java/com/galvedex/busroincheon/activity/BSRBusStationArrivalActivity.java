/*
 * Shows live bus arrivals for one stop, which is identified by the IDs passed in the launching
 * intent. onCreate reads those extras, builds the views and the ad banner, then calls
 * refreshArrivalInfo. That method posts the stop id to the arrival URL through the app-wide Volley
 * queue and, when the preference allows, also loads air info. Each response is parsed with Gson
 * into StationArrivalInfo records, grouped per route into StationArrivalItem rows, sorted by time
 * or by route according to a preference, and handed to the adapter. The floating buttons save the
 * stop as a favorite of type "ST" or re-run the refresh, and the menu opens a map of the stop or
 * returns to the main screen.
 */
package com.galvedex.busroincheon.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.StationArrivalAdapter;
import app.arrival.StationArrivalDialog;
import app.binding.BaseStationSearchBinding;

import db.FavoriteDb;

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
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.galvedex.busroincheon.CommonAppMgr;
import com.galvedex.busroincheon.R;
import com.galvedex.busroincheon.model.FavoriteItem;
import com.galvedex.busroincheon.model.StationArrivalInfo;
import com.galvedex.busroincheon.model.StationArrivalItem;
import com.galvedex.busroincheon.util.NetworkUtil;

import common.AirInfoDialog;
import common.AppLog;
import common.PrefManager;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class BSRBusStationArrivalActivity extends AppCompatActivity implements View.OnClickListener {

    private BaseStationSearchBinding binding;
    private CommonAppMgr appMgr;
    private PrefManager prefs;
    private AirInfoDialog airInfoDialog;
    private StationArrivalAdapter adapter;
    /**
     * Rows built from the latest non-empty response. They are replaced, never appended to, and
     * filled only by groupArrivalInfo.
     */
    private ArrayList<StationArrivalItem> arrivalItems;

    private String busStopId = "";  //정류소 고유번호
    private String arsId = "";  //정류소 아이디
    private String stationName = "";  //정류소 이름
    /**
     * gpsY and gpsX come from the intent with a default of "0", and are copied into the favorite
     * record and the map screen's intent.
     */
    private String gpsY = "";  //위도
    private String gpsX = "";  //경도
    private FavoriteDb favoriteDb;

    private void initViews() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }

        // The adapter starts on an empty list so the RecyclerView has an adapter before the first
        // response arrives.
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        ArrayList<StationArrivalItem> list = new ArrayList<>();
        adapter = new StationArrivalAdapter(this, list);
        binding.listView.setAdapter(adapter);
        adapter.setItems(list);

        binding.toolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
        binding.toolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar);

        binding.favoriteStationFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A favorite is looked up by type "ST" and arsId, so without an arsId nothing is
                // checked or saved.
                if (arsId == null || arsId.equals(""))
                    return;
                // The exists check keeps the same stop from being inserted twice.
                if (!favoriteDb.exists("ST", arsId)) {
                    saveFavorite();
                    Snackbar.make(view, getString(R.string.msg_add_favorite), Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                } else {
                    Snackbar.make(view, getString(R.string.msg_already_favorite), Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                }
            }
        });

        binding.refreshStationFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button is disabled for 2000 ms so repeated taps do not queue a burst of
                // requests; the spinner shown here is hidden by the response or error handler.
                binding.refreshStationFab.setEnabled(false);
                binding.spinKit.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.refreshStationFab.setEnabled(true);
                    }
                }, 2000);
                refreshArrivalInfo();
            }
        });

        binding.simpleArrButton.setOnClickListener(this);
    }

    //광고 배너 띄우기
    private void initAdBanner() {
        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        binding.adViewFrame.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The size comes from the application object and is set before loadAd is called.
        adView.setAdSize(appMgr.getAdSize(this));
        adView.loadAd(adRequest);
    }

    //즐겨찾기 추가하기
    private void saveFavorite() {
        FavoriteItem favItem = new FavoriteItem();
        // busStopId is stored in the route-id field of the record, and "ST" is the same type the
        // favorite button checks with exists.
        favItem.setBusRouteId(busStopId);
        favItem.setArsId(arsId);
        favItem.setStationName(stationName);
        favItem.setGpsLati(gpsY);
        favItem.setGpsLong(gpsX);
        favItem.setDataType("ST");
        favoriteDb.insert(favItem);
    }

    //정류소 안내 리스트 seq 값으로 그룹지어 리스트에 표시하게 합니다.
    private void groupArrivalInfo(ArrayList<StationArrivalInfo> list) {
        // Two passes. The first makes one row per record with seq "0" or "1". The second attaches
        // each seq "2" record as info2 to every row whose info1 has the same route id. For
        // example, (A, seq 1), (B, seq 1), (A, seq 2) gives row A with both infos and row B with
        // info1 only. A seq "2" record with no matching row is dropped, and other seq values are
        // ignored. The caller must create arrivalItems first.
        int listSize = list.size();
        StationArrivalInfo arrInfo;

        for (int i = 0; i < listSize; i++) {
            arrInfo = list.get(i);
            if (arrInfo.getSeq().equals("0") || arrInfo.getSeq().equals("1")) {
                StationArrivalItem item = new StationArrivalItem();
                item.setInfo1(arrInfo);
                arrivalItems.add(item);
            }
        }

        // The second pass must follow the first so that every row a second arrival could join
        // already exists.
        for (int i = 0; i < listSize; i++) {
            arrInfo = list.get(i);
            if (arrInfo.getSeq().equals("2")) {
                for (StationArrivalItem item : arrivalItems) {
                    if (item.getInfo1().getRouteid().equals(arrInfo.getRouteid())) {
                        item.setInfo2(arrInfo);
                    }
                }
            }
        }
    }

    //정류소 아이디 보여주기
    private void showStationInfo(String arsid, String stName) {
        // A null or empty arsid shows a placeholder; otherwise the id is reformatted by the
        // application object before display.
        if (arsid != null && !arsid.equals("")) {
            String arsId = appMgr.formatArsId(arsid);
            binding.arsIdText.setText("정류소 ID : " + arsId);
        } else
            binding.arsIdText.setText("정류소 ID : 00-000");
        // The collapsing toolbar title is the stop name from the intent.
        setTitle(stName);
    }

    //간편 버스 안내 대화상자 보여주기
    private void showStationDialog() {
        Dialog dialog = new StationArrivalDialog(this, stationName, busStopId);
        dialog.show();
        Window window = dialog.getWindow();
        // Fills the screen width while the height wraps its content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

    }

    public String getArsId() {
        return arsId;
    }

    //도착정보 새로고침 하기
    public void refreshArrivalInfo() {
        // Arrivals are always requested. Air info is only loaded when the "air_info_use"
        // preference is true, which is the default, and each call creates a new AirInfoDialog.
        requestArrivalInfoById(busStopId);
        if (prefs.getBoolean("air_info_use", true)) {
            airInfoDialog = new AirInfoDialog(this);
            airInfoDialog.load();
        }
    }

    //대기정보 카드 다시 그리기 (AirInfoDialog 가 저장한 뒤)
    public void showAirInfo() {
        // Only position 0 is redrawn; the arrival rows are left as they are.
        adapter.notifyItemChanged(0);
    }

    //리스트 맨 위로 스크롤 하기
    public void scrollToTop() {
        // The app bar is expanded as well, so the header shows when the list reaches its first
        // row.
        binding.appBar.setExpanded(true);
        binding.listView.smoothScrollToPosition(0);
    }

    //정류소별 도착정보 요청 메소드
    public void requestArrivalInfoById(final String bstopid) {
        // Sends a POST with the single form field bstopid. The body is decoded as UTF-8 in
        // parseNetworkResponse, and the result goes to onResponse or onErrorResponse on the main
        // thread.
        String url = NetworkUtil.getBusArrivalUrl();
        AppLog.d("test", "requestArrInfoById : " + url);
        AppLog.d("test", "bstopid : " + bstopid);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            AppLog.i("test", "requestArrInfoById : " + response);
                            try {
                                // Any parse or sort failure lands in the catch below, which
                                // reports it and leaves the previous rows on screen. The loading
                                // views are still hidden afterward.
                                JsonElement element = new JsonParser().parse(response);
                                JsonObject rootObject = element.getAsJsonObject();
                                JsonArray array = rootObject.getAsJsonArray("resultList");
                                ArrayList<StationArrivalInfo> arrInfoList = new ArrayList<>();
                                // An empty resultList only shows the empty view; the adapter keeps
                                // whatever rows it had.
                                if (array.size() > 0) {
                                    for (int i = 0; i < array.size(); i++) {
                                        // Each array element is turned back into JSON text and
                                        // mapped onto StationArrivalInfo field by field.
                                        StationArrivalInfo arrInfo =
                                                new Gson().fromJson(array.get(i).toString(), StationArrivalInfo.class);
                                        arrInfoList.add(arrInfo);
                                    }
                                    // A new list for each response, so rows of an earlier or
                                    // overlapping refresh never mix with these.
                                    arrivalItems = new ArrayList<>();
                                    groupArrivalInfo(arrInfoList);

                                    // When the preference is unset, route order is used, and any
                                    // stored value other than the time label also sorts by route.
                                    String sort = prefs.getString("arrival_list_order", getString(R.string.text_sort_route));
                                    if (sort.equals(getString(R.string.text_sort_time))) {
                                        Comparator<StationArrivalItem> timeAsc = new Comparator<StationArrivalItem>() {
                                            @Override
                                            public int compare(StationArrivalItem item1, StationArrivalItem item2) {
                                                String arrivalPlantm1 = item1.getInfo1().getArrplantm();
                                                String arrivalPlantm2 = item2.getInfo1().getArrplantm();
                                                // A missing planned time counts as 1000000, so rows
                                                // without one sort after rows with one. For example,
                                                // "120" against "" compares 120 with 1000000 and
                                                // returns -1. A non-numeric value throws inside the
                                                // sort and ends in the catch below.
                                                arrivalPlantm1 = TextUtils.isEmpty(arrivalPlantm1) ? "1000000" : arrivalPlantm1;
                                                arrivalPlantm2 = TextUtils.isEmpty(arrivalPlantm2) ? "1000000" : arrivalPlantm2;
                                                int time1 = Integer.parseInt(arrivalPlantm1);
                                                int time2 = Integer.parseInt(arrivalPlantm2);

                                                // Equal times return 0, and since Collections.sort
                                                // is stable those rows keep their grouping order.
                                                if (time1 < time2)
                                                    return -1;
                                                else if (time1 == time2)
                                                    return 0;
                                                else
                                                    return 1;
                                            }
                                        };
                                        Collections.sort(arrivalItems, timeAsc);
                                    } else {
                                        Comparator<StationArrivalItem> routeAsc = new Comparator<StationArrivalItem>() {
                                            @Override
                                            public int compare(StationArrivalItem item1, StationArrivalItem item2){
                                                // Rows are ordered by route type code first, then by
                                                // route number as text. Because this comparison is
                                                // lexicographic, "10" sorts before "9".
                                                if (item1.getInfo1().getRoutetpcd().equals(item2.getInfo1().getRoutetpcd()))
                                                    return item1.getInfo1().getRouteno().compareTo(item2.getInfo1().getRouteno());
                                                else
                                                    return item1.getInfo1().getRoutetpcd().compareTo(item2.getInfo1().getRoutetpcd());
                                            }
                                        };
                                        Collections.sort(arrivalItems, routeAsc);
                                    }

                                    binding.emptyLayout.setVisibility(View.GONE);
                                    adapter.setItems(arrivalItems);
                                } else {
                                    binding.emptyLayout.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), getString(R.string.msg_server_error), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), getString(R.string.msg_server_error), Toast.LENGTH_LONG).show();
                        }

                        // The spinner is hidden one second later, while the loading layout goes
                        // away at once. This runs after success, an empty list, a parse failure or
                        // a null body.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.spinKit.setVisibility(View.GONE);
                            }
                        }, 1000);
                        binding.loadingLayout.setVisibility(View.GONE);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or parse error, both loading views are hidden immediately and the
                // current rows stay.
                AppLog.d("test", "error : " + error.getMessage());
                Toast.makeText(getApplicationContext(), getString(R.string.msg_server_error), Toast.LENGTH_LONG).show();
                binding.spinKit.setVisibility(View.GONE);
                binding.loadingLayout.setVisibility(View.GONE);
            }
        }) {
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                try {
                    // Bytes are decoded as UTF-8 whatever charset the headers name; the cache
                    // entry is parsed but caching is turned off below.
                    String utf8String = new String(response.data, "UTF-8");
                    return Response.success(utf8String, HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                } catch (Exception e) {
                    return Response.error(new ParseError(e));
                }
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> param = new HashMap<>();
                param.put("bstopid", bstopid);
                return param;
            }
        };

        // The queue is shared through a static field on the application class and created on first
        // use.
        if (CommonAppMgr.requestQueue == null)
            CommonAppMgr.requestQueue = Volley.newRequestQueue(getApplicationContext());
        // 30-second timeout, one retry, and a backoff multiplier of 1.0, so the retry waits the
        // same time. Caching is off so every refresh goes to the server.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        stringRequest.setShouldCache(false);
        CommonAppMgr.requestQueue.add(stringRequest);
    }

    @Override
    public void onClick(View v) {
        // Only the simple-arrival button is routed here; other views are ignored.
        switch (v.getId()) {
            case R.id.btn_simple_arr:
                showStationDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bsr_bus_station_arrival);

        // appMgr, prefs and favoriteDb must be set before initViews and refreshArrivalInfo,
        // because both use them.
        appMgr = (CommonAppMgr) getApplicationContext();
        appMgr.addActivity(this);
        prefs = new PrefManager(this);
        favoriteDb = appMgr.getFavoriteDb();

        busStopId = getIntent().getStringExtra("busStopId");
        arsId = getIntent().getStringExtra("arsId");
        stationName = getIntent().getStringExtra("stName");
        // These read through getExtras with a default of "0" for a missing key.
        gpsY = getIntent().getExtras().getString("gpsY", "0");
        gpsX = getIntent().getExtras().getString("gpsX", "0");

        initViews();
        initAdBanner();
        refreshArrivalInfo();
        showStationInfo(arsId, stationName);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_bsr_bus_station, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_map_station:
                // The map screen gets the same stop extras this screen received.
                Intent intent = new Intent(this, BSRStationMapActivity.class);
                intent.putExtra("busStopId", busStopId);
                intent.putExtra("stName", stationName);
                intent.putExtra("arsId", arsId);
                intent.putExtra("gpsX", gpsX);
                intent.putExtra("gpsY", gpsY);
                startActivity(intent);
                return true;

            case R.id.action_go_main:
                appMgr.goMain();
                return true;

            case android.R.id.home:
                // The toolbar's up arrow just closes this screen.
                finish();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }
}
