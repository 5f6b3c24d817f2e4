/*
 * Shows every station of one subway line, chosen by the "subway_id" and "subway_name" extras, and
 * marks where trains are right now. onResume calls refreshData. When no stations are held,
 * refreshData loads the station list, which draws the list and then requests train positions;
 * otherwise it requests only the train positions. Both requests go through SubwayUtil with a
 * Volley listener that parses a Gson array into the shared stations or trainPositions list. Train
 * parsing ends in matchTrainPositions, which puts each train on its station as the up or down
 * train and refreshes the adapter.
 */
package com.galvedex.busroincheon.activity;

import databinding.ActivityBsrSubwayStationListBinding;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapter.SubwayStationAdapter;

import db.FavoriteDb;

import com.android.volley.Response;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.galvedex.busroincheon.CommonAppMgr;
import com.galvedex.busroincheon.R;
import com.galvedex.busroincheon.model.FavoriteItem;
import com.galvedex.busroincheon.model.subway.SubwayStation;
import com.galvedex.busroincheon.model.subway.SubwayTrainPosition;
import com.galvedex.busroincheon.util.SubwayUtil;

import common.AppLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class BSRSubwayStationListActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set once in onCreate from the data-bound layout, and every view access goes through it, so
     * nothing may touch views before setContentView has run.
     */
    private ActivityBsrSubwayStationListBinding binding;

    private CommonAppMgr appMgr;
    private FavoriteDb favoriteManager;
    private SubwayUtil subwayUtil;
    private SubwayStationAdapter stationAdapter;
    /**
     * Replaced with a new empty list at the start of each station request and filled by its
     * listener. While that request is in flight, refreshData sees the list as empty and asks for
     * the station list again.
     */
    private ArrayList<SubwayStation> stations;
    private ArrayList<SubwayTrainPosition> trainPositions;
    private String subwayId = "";
    private String subwayName = "";
    private Gson gson = new Gson();
    /**
     * Retry budgets for null responses. They are checked with a post-decrement, so each allows
     * five delayed retries before the error toast. They are never reset, so one budget covers the
     * whole life of the activity, not each refresh.
     */
    private int stationRetryCount = 5;
    private int trainRetryCount = 5;

    // 리사이클러뷰 보여주기
    private void showStationList(ArrayList<SubwayStation> stations) {

        // The list is reordered only when the first station's subway id is "1092". It is then
        // sorted by statnSn, compared as integers in descending order, so serial numbers 3, 1, 2
        // become 3, 2, 1. A non-numeric statnSn makes parseInt throw, and the station listener's
        // catch absorbs it before the train request is made.
        if (stations != null && stations.size() > 0) {
            if (stations.get(0).getSubwayId().equals("1092")) {
                Collections.sort(stations, new Comparator<SubwayStation>() {
                    @Override
                    public int compare(SubwayStation station1, SubwayStation station2) {
                        Integer statnSn1 = Integer.parseInt(station1.getStatnSn());
                        return Integer.valueOf(Integer.parseInt(station2.getStatnSn())).compareTo(statnSn1);
                    }
                });
            }
        }

        // A new adapter is built over the same list on every call, and matchTrainPositions later
        // changes the stations in place and notifies this adapter.
        stationAdapter = new SubwayStationAdapter(this, stations);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(stationAdapter);
    }

    // 역코드와 열차의 역코드를 매칭시켜서 열차정보를 스테이션에 매칭 후 리사이클러뷰 어댑터 리프레쉬
    private void matchTrainPositions() {
        int stationNum = stations.size();
        int positionNum = trainPositions.size();

        for (int idx = 0 ; idx < stationNum ; idx++) {
            SubwayStation station = stations.get(idx);
            String stationId = station.getStatnId();
            // initTrainPosition runs on every station before any setter of this pass, including
            // stations that no train matches.
            station.initTrainPosition();
            
            for (int loop = 0 ; loop < positionNum ; loop++) {
                SubwayTrainPosition position = trainPositions.get(loop);
                // This local hides the field of the same name and holds the train's own line id,
                // which decides how updnLine is read.
                String subwayId = position.getSubwayId();
                String statnId = position.getStatnId(); // 열차 역코드정보
                String updnLine = position.getUpdnLine(); // 상하행 구분

                boolean isUp = false;

                // For a train whose line id is "1002", an updnLine of "1" means up; for any other
                // line, "0" means up; every other value goes to the down slot. For example, a
                // "1002" train with updnLine "0" becomes the down train. When several trains match
                // the same station and direction, each is passed to the setter in list order, and
                // the last one is the one left set.
                if (stationId.equals(statnId)) {
                    if (subwayId.equals("1002")) {
                        if (updnLine.equals("1")) { // up
                            isUp = true;
                        }
                    } else {
                        if (updnLine.equals("0")) { // up
                            isUp = true;
                        }
                    }

                    if (isUp) {
                        station.setUpTrainPosition(position);
                    } else {
                        station.setDownTrainPosition(position);
                    }
                }
            }
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 현 정거장에 역코드 정보 매칭 후 업데이트
                stationAdapter.notifyDataSetChanged();
            }
        });


        // The label shows when this match ran, as hours, minutes and seconds.
        String updateTime = appMgr.getCurrentTime("HH시 mm분 ss초"); // 업데이트시간
        binding.tvUpdateTime.setText(updateTime);
    }

    private void setClickListeners() {

        binding.ibBack.setOnClickListener(this);
        binding.btnFavorite.setOnClickListener(this);
        binding.btnRefresh.setOnClickListener(this);

        binding.topBar.llGoTop.setOnClickListener(this);
        binding.bottomBar.llGoBottom.setOnClickListener(this);
        binding.bottomBar.llReload.setOnClickListener(this);
    }

    private void setupAdBanner() {
        // The ad unit id and size are set before loadAd, as the Mobile Ads SDK requires. The size
        // comes from appMgr, so onCreate must assign appMgr before calling this.
        AdView mAdView = new AdView(this);
        mAdView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        binding.adContainer.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSize = appMgr.getAdSize(this);
        mAdView.setAdSize(adSize);
        mAdView.loadAd(adRequest);
    }

    // 데이터 새로고침
    private void refreshData() {
        // An empty or missing station list means the first load never finished, so the full chain
        // starts again.
        if (stations == null || stations.size() == 0) {
            requestStationList();
        } else {
            requestTrainPositions();
        }
    }

    //열차위치정보 요청API
    private void requestTrainPositions() {
        // 열차정보 요청 성공 시 어댑터를 업데이트
        trainPositions = new ArrayList<SubwayTrainPosition>();

            binding.progressBar.setVisibility(View.VISIBLE);

            Response.Listener<String> listener = new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    binding.progressBar.setVisibility(View.GONE);
                    AppLog.d("test", "requestTrainPosition : " + response);
                    // A null response is retried after 500 ms on a Handler bound to the calling
                    // thread's looper until trainRetryCount is spent. A response that has no
                    // "realtimePositionList" array throws inside the try and is only printed,
                    // leaving positions unmatched with no retry.
                    if (response != null) {
                        try {
                            JsonParser parser = new JsonParser();
                            JsonElement listElement = parser.parse(response).getAsJsonObject().get("realtimePositionList");
                            JsonArray listArray = listElement.getAsJsonArray();
                            for (int idx = 0, size = listArray.size(); idx < size; idx++) {
                                JsonElement element = listArray.get(idx);
                                SubwayTrainPosition position = gson.fromJson(element, SubwayTrainPosition.class);
                                trainPositions.add(position);
                            }
                            matchTrainPositions(); // 정보 매칭
                        } catch(Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        if ((trainRetryCount--) > 0) {
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    requestTrainPositions();
                                }
                            }, 500);
                        } else {
                            Toast.makeText(getApplicationContext(), "서버 오류", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            };
            subwayUtil.requestTrainPosition(subwayName, listener);
    }

    private void addFavorite() {
        FavoriteItem favoriteItem = new FavoriteItem();
        // The line id is stored in arsId with data type "SW_LINE". onClick calls this only when
        // isFavorite reports that id as absent.
        favoriteItem.setArsId(subwayId);
        favoriteItem.setDataType("SW_LINE");
        favoriteManager.insert(favoriteItem);
    }

    private void showTitle() {
        binding.tvSubwayName.setText(subwayName);
        subwayUtil.setLineStyle(subwayId, binding.tvSubwayName);
    }

    // 지하철역정보 요청API
    public void requestStationList() {
        // 서버 요청 성공 시 어댑터를 업데이트
        stations = new ArrayList<SubwayStation>();

        binding.progressBar.setVisibility(View.VISIBLE);

        Response.Listener<String> listener = new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    binding.progressBar.setVisibility(View.GONE);
                    // A null response gets the same delayed retry, counted by stationRetryCount. A
                    // response that has no "lineList" array throws and is only printed, so neither
                    // the list nor train positions appear.
                    if (response != null) {
                        try {
                            AppLog.d("test", "requestSubwayStationList : " + response);
                            JsonParser parser = new JsonParser();
                            JsonElement listElement = parser.parse(response).getAsJsonObject().get("lineList");
                            JsonArray listArray = listElement.getAsJsonArray();
                            for (int idx = 0, size = listArray.size(); idx < size; idx++) {
                                JsonElement element = listArray.get(idx);
                                SubwayStation station = gson.fromJson(element, SubwayStation.class);
                                stations.add(station);
                            }
                            // Positions are requested only after the list and its adapter exist,
                            // because matchTrainPositions walks stations and notifies
                            // stationAdapter.
                            showStationList(stations);
                            requestTrainPositions();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        if ((stationRetryCount--) > 0) {
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    requestStationList();
                                }
                            }, 500);
                        } else {
                            Toast.makeText(getApplicationContext(), "서버 오류", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            };
        subwayUtil.requestStationList(subwayName, listener);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_back) {
            finish();
        } else if (id == R.id.btn_favorite) {
            if (!favoriteManager.isFavorite(subwayId, "")) {
                addFavorite();
                Snackbar.make(v, getString(R.string.msg_add_favorite), Snackbar.LENGTH_LONG).setAction("Action", null).show();
            } else {
                Snackbar.make(v, getString(R.string.msg_already_favorite), Snackbar.LENGTH_LONG).setAction("Action", null).show();
            }
        } else if (id == R.id.btn_refresh
                || id == R.id.ll_reload) {
            refreshData();
        } else if (id == R.id.ll_go_bottom) {
            // The adapter exists only after the first successful station load; with zero items the
            // target position would be -1.
            if (stationAdapter != null) {
                binding.recyclerView.scrollToPosition(stationAdapter.getItemCount() - 1);
            }
        } else if (id == R.id.ll_go_top) {
            binding.recyclerView.scrollToPosition(0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bsr_subway_station_list);

        // The application object is cast to CommonAppMgr, which supplies the favorite database,
        // the ad size and the clock text.
        appMgr = (CommonAppMgr)getApplicationContext();
        subwayUtil = new SubwayUtil(this);
        favoriteManager = appMgr.getFavoriteDb();

        // getExtras must be non-null, so the launching intent has to carry extras; a missing key
        // falls back to an empty string.
        subwayId = getIntent().getExtras().getString("subway_id", "");
        subwayName = getIntent().getExtras().getString("subway_name", "");

        // No data is loaded here. onResume runs refreshData right after this and again each time
        // the screen returns to the foreground.
        setClickListeners();
        setupAdBanner();
        showTitle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshData();
    }
}
