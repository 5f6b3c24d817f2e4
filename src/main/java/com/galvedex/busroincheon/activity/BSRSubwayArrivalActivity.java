/*
 * Shows real-time arrivals for one station, split into two direction lists for the selected line.
 * onCreate reads the line id and station name from the intent, and loadArrivals then sets the line
 * header, binds the line views and sends the request. ArrivalResponseListener fills the arrivals
 * field and calls back into showSubwayLines and updateArrivals. Line buttons, the refresh button
 * and swipe-to-refresh all go through loadArrivals, and the favorite button stores the current
 * line and station.
 */
package com.galvedex.busroincheon.activity;

import adapter.SubwayArrivalAdapter;
import app.binding.SubwayMainBinding;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import db.FavoriteDb;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.galvedex.busroincheon.CommonAppMgr;
import com.galvedex.busroincheon.R;
import com.galvedex.busroincheon.model.FavoriteItem;
import com.galvedex.busroincheon.model.subway.SubwayArrival;
import com.galvedex.busroincheon.util.SubwayUtil;

import java.util.ArrayList;

import widget.LineButton;

public class BSRSubwayArrivalActivity extends AppCompatActivity implements View.OnClickListener
{
    private String subwayId = "", stationName = "";
    /**
     * Replaced with a fresh list by each requestArrivals call and filled by the response listener,
     * so it holds only the latest reply.
     */
    ArrayList<SubwayArrival> arrivals;
    Gson gson = new Gson();
    /**
     * Shared by every request of this activity and decremented by the listener on each null reply;
     * nothing in this class resets it.
     */
    int retryCount = 5;
    private FavoriteDb favoriteStore;
    private CommonAppMgr appManager;
    private SubwayUtil subwayUtil;
    /**
     * Package-private so the response listener can hide the loading spinners and end the refresh.
     */
    SubwayMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_bsr_subway_arrival);
        appManager = (CommonAppMgr)getApplicationContext();
        subwayUtil = new SubwayUtil(this);
        favoriteStore = appManager.getFavoriteDb();

        // 지하철 ID
        subwayId = getIntent().getExtras().getString("subway_id", "");
        // Like the line above, this needs the intent to carry an extras bundle; a missing key
        // falls back to an empty string.
        stationName = getIntent().getExtras().getString("station_name", "");

        setListeners();
        loadBannerAd();
        loadArrivals(subwayId);
    }

    /**
     * Rebuilds the line switch buttons from the first arrival's comma-separated subway list, so
     * "1001,1063" gives two buttons and a single line gives none. The old buttons are cleared
     * whenever the reply has any arrival, and an empty reply leaves them as they were.
     */
    void showSubwayLines(final ArrayList<SubwayArrival> arrivals)
    {
        if(arrivals.size() > 0)
        {
            binding.lineButtonLayout.removeAllViews();

            String[] lines = arrivals.get(0).getSubwayList().split(",");
            if(lines.length > 1)
            {
                for (final String line : lines) {
                    LineButton button = new LineButton(this);
                    button.setText(subwayUtil.getLineLabel(line));
                    button.setButtonColor(line);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v)
                        {
                            // Updates the field as well, so refresh, swipe and favorite then act
                            // on the line just chosen.
                            subwayId = line;
                            loadArrivals(line);
                        }
                    });

                    binding.lineButtonLayout.addView(button);
                }
            }
        }
    }

    /**
     * Keeps only arrivals whose line id equals subwayId and sorts them by direction: "내선" (inner
     * loop) and "하행" (down-bound) go to the bottom list, and every other value goes to the top
     * list. Each non-empty list fills its header texts from its first entry; an empty list shows
     * its empty text instead.
     */
    void updateArrivals(String subwayId, ArrayList<SubwayArrival> arrivalList)
    {
        ArrayList<SubwayArrival> topArrivals = new ArrayList<>();
        ArrayList<SubwayArrival> bottomArrivals = new ArrayList<>();

        for (SubwayArrival arrival : arrivalList)
        {
            if(!arrival.getSubwayId().equals(subwayId))
                continue;

            String updnLine = arrival.getUpdnLine();
            if(updnLine.equals("내선") || updnLine.equals("하행"))
                bottomArrivals.add(arrival);
            else
                topArrivals.add(arrival);
        }

        SubwayArrivalAdapter topAdapter = new SubwayArrivalAdapter(this, topArrivals);
        SubwayArrivalAdapter bottomAdapter = new SubwayArrivalAdapter(this, bottomArrivals);

        binding.topBinding.infoList.setAdapter(topAdapter);
        binding.bottomListBinding.infoList.setAdapter(bottomAdapter);

        try
        {
            if(topArrivals.size() > 0)
            {
                SubwayArrival first = topArrivals.get(0);
                String statnId = first.getStatnId();
                // The bottom block below sets this same text again, so when both lists have
                // entries the bottom list's station is the one shown.
                binding.stationNameText.setText(subwayUtil.getStationName(statnId));

                String statnFid = first.getStatnFid();
                // The top header shows the first entry's statnFid station, while the bottom header
                // uses statnTid.
                binding.topBinding.subwayIdText.setText(subwayUtil.getStationName(statnFid));

                // Takes the part after the first hyphen: "A행 - B방면" splits into "A행 " and " B방면",
                // trims to "B방면" and becomes "B 방면". A name without a hyphen throws here and is
                // handled by the catch below.
                String subName = first.getTrainLineNm().split("-")[1].trim();
                subName = subName.replace("방면", " 방면");
                binding.topBinding.subwayNameText.setText(subName);
                binding.topBinding.infoList.setVisibility(View.VISIBLE);
                binding.topBinding.emptyText.setVisibility(View.GONE);
            }
            else
            {
                binding.topBinding.infoList.setVisibility(View.GONE);
                binding.topBinding.emptyText.setVisibility(View.VISIBLE);
            }

            if(bottomArrivals.size() > 0)
            {
                SubwayArrival first = bottomArrivals.get(0);
                String statnId = first.getStatnId();
                binding.stationNameText.setText(subwayUtil.getStationName(statnId));

                String statnTid = first.getStatnTid();
                binding.bottomListBinding.subwayIdText.setText(subwayUtil.getStationName(statnTid));

                String subName = first.getTrainLineNm().split("-")[1].trim();
                subName = subName.replace("방면", " 방면");
                binding.bottomListBinding.subwayNameText.setText(subName);
                binding.bottomListBinding.infoList.setVisibility(View.VISIBLE);
                binding.bottomListBinding.emptyText.setVisibility(View.GONE);
            }
            else
            {
                binding.bottomListBinding.infoList.setVisibility(View.GONE);
                binding.bottomListBinding.emptyText.setVisibility(View.VISIBLE);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Stamps the time of this update, for example "14시 05분 09초", whether or not the header
        // steps above succeeded.
        String currTime = appManager.getCurrentTime("HH시 mm분 ss초");
        binding.updateTimeText.setText(currTime);
    }

    private void setListeners()
    {
        binding.backButton.setOnClickListener(this);
        binding.favoriteButton.setOnClickListener(this);
        binding.refreshButton.setOnClickListener(this);

        binding.topBinding.infoList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Swipe refresh is enabled only when the list is scrolled fully to the top,
                // meaning the first visible row is index 0 and its top edge is not above the list.
                // An empty list counts as being at the top. Both lists share one refresh layout,
                // so the latest scroll event from either list decides.
                int topRowVerticalPosition = (absListView == null || absListView.getChildCount() == 0) ? 0 : absListView.getChildAt(0).getTop();
                binding.refreshLayout.setEnabled(firstVisibleItem == 0 && topRowVerticalPosition >= 0);
            }
        });

        binding.bottomListBinding.infoList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                int topRowVerticalPosition = (absListView == null || absListView.getChildCount() == 0) ? 0 : absListView.getChildAt(0).getTop();
                binding.refreshLayout.setEnabled(firstVisibleItem == 0 && topRowVerticalPosition >= 0);
            }
        });

        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the line held in the field, which the line buttons keep current.
                loadArrivals(subwayId);
            }
        });

        binding.stationInfoText.setText(stationName);
    }

    private void loadBannerAd()
    {
        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));

        binding.adViewFrame.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdSize(appManager.getAdSize(BSRSubwayArrivalActivity.this));
        adView.loadAd(adRequest);
    }

    /**
     * The line name and line views switch to the new line before the request, even if the request
     * later fails.
     */
    private void loadArrivals(String subwayId) {
        showLineName(subwayId);
        bindArrivalViews(subwayId);
        requestArrivals(subwayId);
    }

    private void bindArrivalViews(String subwayId) {
        subwayUtil.bindLineViews(subwayId,
                binding.stationNameText,
                binding.topBinding.subwayIdText,
                binding.bottomListBinding.subwayIdText,
                binding.topBinding.lineImage,
                binding.bottomListBinding.lineImage);
    }

    void requestArrivals(String subwayId)
    {
        // A new list per request keeps entries from earlier replies out of the lists the listener
        // builds.
        arrivals = new ArrayList<>();
        binding.topBinding.loadingProgress.setVisibility(View.VISIBLE);
        binding.bottomListBinding.loadingProgress.setVisibility(View.VISIBLE);

        ArrivalResponseListener listener = new ArrivalResponseListener(this, subwayId);
        // The request is keyed by station name only; the listener keeps subwayId to filter the
        // reply and to retry.
        subwayUtil.requestArrivalInfo(stationName, listener);
    }

    private void addFavorite() {
        FavoriteItem item = new FavoriteItem();
        // The line id goes into the ars id slot, matching the (subwayId, stationName) pair that
        // the favorite button checks.
        item.setArsId(subwayId);
        item.setStationName(stationName);
        item.setDataType("SW_STATION");

        favoriteStore.insert(item);
    }

    private void showLineName(String subwayId) {
        String subwayName = subwayUtil.getLineName(subwayId);
        binding.lineNameText.setText(subwayName);
        subwayUtil.applyLineColor(subwayId, binding.lineNameText);
    }

    @Override
    public void onClick(final View view)
    {
        int id = view.getId();
        if(id == R.id.ib_back)
        {
            finish();
        }
        else if(id == R.id.btn_favorite)
        {
            // A station is saved once per line; a repeat tap only shows the already-saved message.
            if(!favoriteStore.isFavorite(subwayId, stationName))
            {
                addFavorite();
                Snackbar.make(view, getString(R.string.msg_add_favorite), Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
            else
            {
                Snackbar.make(view, getString(R.string.msg_already_favorite), Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        }
        else if(id == R.id.btn_refresh)
        {
            loadArrivals(subwayId);
        }
    }
}
