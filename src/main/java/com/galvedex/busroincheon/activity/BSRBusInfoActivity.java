/*
 * Shows the details of one bus route: its timetable header, its stops in order, and the buses
 * currently running on it. onCreate reads the route extras, builds the views and colors them by
 * route type, then sends two POST requests on a shared Volley queue. One request fills the header
 * texts; the other loads the stops and bus positions, moves each bus onto a stop, and shows the
 * list. The station list and a Slidr slider are kept in step: scrolling the list moves the slider,
 * and releasing the slider scrolls the list. The viaStopList field is shared by the station
 * request, position normalization, the slider and the map action.
 */
package com.galvedex.busroincheon.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BusDetailBinding;
import app.adapter.BusStationListAdapter;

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
import com.github.florent37.androidslidr.Slidr;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.galvedex.busroincheon.CommonAppMgr;
import com.galvedex.busroincheon.R;
import com.galvedex.busroincheon.model.BusList;
import com.galvedex.busroincheon.model.BusStationList;
import com.galvedex.busroincheon.model.FavoriteItem;
import com.galvedex.busroincheon.util.NetworkUtil;

import common.AppLog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Each instance handles one route, fixed by the intent extras read in onCreate and kept in the
 * string fields below.
 */
public class BSRBusInfoActivity extends AppCompatActivity implements View.OnClickListener {

    private BusDetailBinding binding;
    private CommonAppMgr appMgr;
    private BusStationListAdapter viaStopAdapter;
    private String routeId = "", routeName = "",  routeType = "", arsId = "";
    /**
     * Stops of the route in order from the latest station response. It is reset to an empty list
     * when each station request starts and then replaced by the parsed list. normalizePathSeq, the
     * slider formatter and the map action read it.
     */
    private ArrayList<BusStationList.ViaStopList> viaStopList;
    /**
     * Null until onCreateOptionsMenu runs, which is why the app bar offset listener checks it
     * before toggling item 0.
     */
    private Menu optionsMenu;
    private FavoriteDb favoriteRepository;

    /**
     * Keeps the slider on the stop shown at the top of the list: each scroll sets the slider value
     * to the index of the first visible row. setupSlider's touch listener removes this listener
     * while the slider is held, so the list cannot move the slider under the finger.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
            int curPos = llm.findFirstVisibleItemPosition();
            binding.slidr.setCurrentValue(curPos);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    /**
     * Formats first and last times for weekdays and weekends in both directions, plus the weekday
     * and holiday intervals, through two format strings. Which text lands in which view is set by
     * the assignments below, not by the view names. saveFavorite reads endWeekendText and
     * startWeekdayText back as the origin and destination stop names.
     */
    private void bindRouteInfo(BusList resultItem) {

        String weekday = String.format(getString(R.string.bus_first_last_time), "평일", resultItem.getFirst_tm(), resultItem.getLast_tm());
        String weekend = String.format(getString(R.string.bus_first_last_time), "주말", resultItem.getFirst_tm_sat(), resultItem.getLast_tm_sat());
        String turnWeekday = String.format(getString(R.string.bus_first_last_time), "평일", resultItem.getTurn_first_tm(), resultItem.getTurn_last_tm());
        String turnWeekend = String.format(getString(R.string.bus_first_last_time), "주말", resultItem.getTurn_first_tm_sat(), resultItem.getTurn_last_tm_sat());
        String interval = String.format(getString(R.string.bus_interval_info), resultItem.getDay_busdispt(), resultItem.getHoliyday_busdispt());

        binding.endWeekendText.setText(resultItem.getOriginbstopkr());
        binding.startWeekdayText.setText(resultItem.getDestbstopkr());
        binding.intervalText.setText(weekday);
        binding.drivingCountText.setText(weekend);
        binding.startWeekendText.setText(turnWeekday);
        binding.endStationText.setText(turnWeekend);
        binding.endWeekdayText.setText(interval);
    }

    /**
     * Hands the list to the adapter, then looks for the first stop whose short id equals the arsId
     * extra. It puts the row before that stop at the top, so the stop itself is the second row; a
     * match at index 5 puts row 4 at the top. With no match the scroll position stays as it is.
     * Hiding the spinner here ends the success path of requestStationList.
     */
    private void showViaStops(ArrayList<BusStationList.ViaStopList> viaStopList) {

        viaStopAdapter.setViaStops(viaStopList);
        int size = viaStopList.size();
        for (int i = 0; i < size; i++) {
            if (viaStopList.get(i).getShort_bstopid().equals(arsId)) {
                LinearLayoutManager llm = (LinearLayoutManager) binding.stationRecycler.getLayoutManager();
                llm.scrollToPositionWithOffset(i-1, 0);
                break;
            }
        }
        binding.spinKitView.setVisibility(View.GONE);
    }

    /**
     * Called only on the first station load, through requestStationList(true); refreshes pass
     * false. The slider spans 0 to size-1, one value per stop, and gets a single marked step at
     * the turning point.
     */
    private void setupSlider(final ArrayList<BusStationList.ViaStopList> viaStopList) {
        if (viaStopList == null || viaStopList.size() < 1)
            return;

        // The turning point is the first stop whose name equals its t_dir value, and that stop is
        // flagged with transYn "Y".
        int turnIdx = 0;
        final int size = viaStopList.size();
        for (int i = 0; i < size; i++) {
            BusStationList.ViaStopList item = viaStopList.get(i);
            if (item.getNodenm().equals(item.getT_dir())) {
                turnIdx = i;
                item.setTransYn("Y");
                break;
            }
        }

        binding.slidr.setMax(size-1);
        // With no turning stop, or one at index 0, the marker goes to the last stop with no label.
        // For example, 40 stops with the turn at index 19 gives max 39 and a "회차" step at 19,
        // while no match gives an unlabeled step at 39.
        float turnStep = turnIdx;
        if (turnStep == 0)
            turnStep = size-1;
        if (turnStep == binding.slidr.getMax())
            binding.slidr.addStep(new Slidr.Step("", turnStep, Color.parseColor("#34b5ff"), Color.parseColor("#e21529")));
        else
            binding.slidr.addStep(new Slidr.Step("회차", turnStep, Color.parseColor("#34b5ff"), Color.parseColor("#e21529")));

        // Starts the slider at the row currently at the top, the same value the scroll listener
        // would set.
        LinearLayoutManager llm = (LinearLayoutManager) binding.stationRecycler.getLayoutManager();
        int curPos = llm.findFirstVisibleItemPosition();
        binding.slidr.setCurrentValue(curPos);

        // While a finger is down, the list scroll listener is detached. On release, the list is
        // scrolled to the slider's value after 100 ms, and the listener is reattached after 500
        // ms, so that scroll does not feed back into the slider. Returning false leaves the event
        // unconsumed, so the slider still handles the drag itself.
        binding.slidr.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    binding.stationRecycler.removeOnScrollListener(scrollListener);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int index = (int) binding.slidr.getCurrentValue();
                            LinearLayoutManager llm = (LinearLayoutManager) binding.stationRecycler.getLayoutManager();
                            llm.scrollToPositionWithOffset(index, 0);
                        }
                    }, 100);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.stationRecycler.addOnScrollListener(scrollListener);
                        }
                    }, 500);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    // A parent took the gesture, so the list follows the slider again at once.
                    binding.stationRecycler.addOnScrollListener(scrollListener);
                }

                return false;
            }
        });

        // Replaces the empty formatter set in setupViews. The bubble shows the name of the stop at
        // the rounded slider value, clamped to 0..size-1; with 40 stops, a value of 39.6 rounds to
        // 40 and shows stop 39.
        binding.slidr.setTextFormatter(new Slidr.TextFormatter() {
            @Override
            public String format(float value) {
                int v = Math.round(value);
                int len = viaStopList.size();
                if (v < 0)
                    v = 0;
                else if (v >= len)
                    v = len - 1;
                return viaStopList.get(v).getNodenm();
            }
        });
    }

    /**
     * Builds the views before any request is sent. The adapter starts with an empty list that
     * showViaStops later fills, and it receives the same arsId that showViaStops uses for the
     * first scroll.
     */
    private void setupViews() {

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ArrayList<BusStationList.ViaStopList> stopList = new ArrayList<>();
        viaStopAdapter = new BusStationListAdapter(BSRBusInfoActivity.this, stopList, arsId);
        binding.stationRecycler.setAdapter(viaStopAdapter);
        binding.stationRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding. stationRecycler.addOnScrollListener(scrollListener);

        binding.favoriteFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFavoriteIfAbsent();
            }
        });

        // Each tap disables the button for 2 seconds, so taps in that window send no extra
        // request. It then reloads only the stations, with isSetupSlider false, leaving the
        // slider's step and formatter unchanged.
        binding.refreshFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.refreshFab.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.refreshFab.setEnabled(true);
                    }
                }, 2000);
                requestStationList(false);
            }
        });

        // collapseOffset runs from minus the total scroll range when the bar is fully expanded up
        // to 0 when it is collapsed. Menu item 0 is shown once the value rises above -200, that
        // is, within 200 px of collapsed. With a range of 600, an offset of -450 gives -150 and
        // shows it; an offset of -300 gives -300 and hides it.
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int collapseOffset = Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange();
                if (optionsMenu != null) {
                    if (collapseOffset > -200)
                        optionsMenu.getItem(0).setVisible(true);
                    else
                        optionsMenu.getItem(0).setVisible(false);
                }
            }
        });

        // Until the station list arrives, the slider has only its end labels and an empty bubble;
        // setupSlider installs the real formatter.
        binding.slidr.setTextMin("기점");
        binding.slidr.setTextMax("종점");
        binding.slidr.setTextFormatter(new Slidr.TextFormatter() {
            @Override
            public String format(float value) {
                return "";
            }
        });
    }

    /**
     * The ad unit id and size are both set before loadAd, as the ads library requires; the size
     * comes from CommonAppMgr.
     */
    private void setupAdBanner() {
        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        binding.adViewFrame.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdSize(appMgr.getAdSize(this));
        adView.loadAd(adRequest);
    }

    /**
     * Shared by the favorite button and the favorite menu item. A route is stored once per route
     * id under data type "BS"; a repeat tap only shows the already-saved message.
     */
    private void addFavoriteIfAbsent() {

        if (!favoriteRepository.hasFavorite("BS", routeId)) {
            saveFavorite();
            Snackbar.make(binding.contentsLayout, getString(R.string.msg_add_favorite), Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
        } else {
            Snackbar.make(binding.contentsLayout, getString(R.string.msg_already_favorite), Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
        }
    }

    /**
     * The stored label is the current text of endWeekendText and startWeekdayText, joined by " ~
     * ". bindRouteInfo fills these views with the origin and destination names; if the route
     * response has not arrived yet, the label holds whatever the views show at that moment.
     */
    private void saveFavorite() {

        String stStEd = binding.endWeekendText.getText().toString() + " ~ " + binding.startWeekdayText.getText().toString();
        FavoriteItem favoriteItem = new FavoriteItem();
        favoriteItem.setBusRouteId(routeId);
        favoriteItem.setBusRouteName(routeName);
        favoriteItem.setBusRouteType(routeType);
        favoriteItem.setStationStEd(stStEd);
        favoriteItem.setDataType("BS");
        favoriteRepository.insert(favoriteItem);
    }

    /**
     * Sets the title and picks one color from the route type code for the status bar, the
     * collapsed toolbar scrim and the app bar. Codes "1" and "9" share a color, "2" to "6" and "8"
     * each have their own, and any other value, including "" when the extra is missing, takes the
     * last branch.
     */
    private void applyTheme(String title, String type) {

        setTitle(title);

        binding.collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
        binding.collapsingToolbar.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar);

        if (type.equals("1") || type.equals("9")) {
            // Window.setStatusBarColor exists only from API 21, so on older devices only the
            // toolbar and app bar colors change.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.colorGSBg));
            }
            binding.collapsingToolbar.setContentScrimColor(getResources().getColor(R.color.colorGSBg));
            binding.appBarLayout.setBackgroundResource(R.color.colorGSBg);
        } else if (type.equals("2")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.colorJSBg));
            }
            binding.collapsingToolbar.setContentScrimColor(getResources().getColor(R.color.colorJSBg));
            binding.appBarLayout.setBackgroundResource(R.color.colorJSBg);
        } else if (type.equals("3")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.colorICBg));
            }
            binding.collapsingToolbar.setContentScrimColor(getResources().getColor(R.color.colorICBg));
            binding.appBarLayout.setBackgroundResource(R.color.colorICBg);

        } else if (type.equals("4")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.colorKYBg));
            }
            binding.collapsingToolbar.setContentScrimColor(getResources().getColor(R.color.colorKYBg));
            binding.appBarLayout.setBackgroundResource(R.color.colorKYBg);

        } else if (type.equals("5")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.colorGHBg));
            }
            binding.collapsingToolbar.setContentScrimColor(getResources().getColor(R.color.colorGHBg));
            binding.appBarLayout.setBackgroundResource(R.color.colorGHBg);

        } else if (type.equals("6")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.colorMEBg));
            }
            binding.collapsingToolbar.setContentScrimColor(getResources().getColor(R.color.colorMEBg));
            binding.appBarLayout.setBackgroundResource(R.color.colorMEBg);

        } else if (type.equals("8")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.colorSHBg));
            }
            binding.collapsingToolbar.setContentScrimColor(getResources().getColor(R.color.colorSHBg));
            binding.appBarLayout.setBackgroundResource(R.color.colorSHBg);

        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.colorGNBg));
            }
            binding.collapsingToolbar.setContentScrimColor(getResources().getColor(R.color.colorGNBg));
            binding.appBarLayout.setBackgroundResource(R.color.colorGNBg);
        }
    }

    /**
     * Order matters here: setupViews must create the adapter, slider setup and listeners before
     * the two requests are sent, because their callbacks use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bsr_bus_info);

        appMgr = (CommonAppMgr) getApplicationContext();
        appMgr.addActivity(this);
        favoriteRepository = appMgr.getFavoriteDb();
        // getExtras() is assumed to be non-null. Each missing key falls back to "", so a missing
        // route id is still sent, as an empty routeid parameter.
        routeId = getIntent().getExtras().getString("brt_id", "");
        routeName = getIntent().getExtras().getString("brt_no", "");
        routeType = getIntent().getExtras().getString("busRouteType", "");
        arsId = getIntent().getExtras().getString("arsId", "");

        setupViews();
        setupAdBanner();

        applyTheme(routeName, routeType);

        // The two requests run independently and may finish in either order; only the station
        // request shows and hides the spinner.
        requestBusRouteList(routeId);
        requestStationList(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_bsr_bus_info, menu);
        optionsMenu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_go_main:
                appMgr.goMain();
                return true;
            case R.id.action_favorite:
                addFavoriteIfAbsent();
                return true;
            // Passes the current viaStopList as a Serializable extra. Each station request resets
            // the list to empty first, so opening the map while a load is pending sends an empty
            // list.
            case R.id.action_map_station:
                if (viaStopList != null) {
                    Bundle extras = new Bundle();
                    Intent intent = new Intent(this, BSRStationListMapActivity.class);
                    intent.putExtra("brt_no", routeName);
                    extras.putSerializable("busStationList", viaStopList);
                    intent.putExtras(extras);
                    startActivity(intent);
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Posts the route id with an empty search word and fills the header from the first entry of
     * routeList only. An empty array leaves the header untouched, and parse or network failures
     * are only logged, with no message to the user.
     */
    public void requestBusRouteList(final String brtId) {

        String url = NetworkUtil.getSearchRouteUrl();

        AppLog.d("test", "requestBusRouteList : " + url);
        AppLog.d("test", "routeid : " + brtId);

        Request<String> req = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if (response != null) {
                            AppLog.d("test", "requestBusRouteList : " + response);
                            try {
                                JsonParser parser = new JsonParser();
                                JsonObject jsonRoot = parser.parse(response).getAsJsonObject();
                                JsonArray routeList = jsonRoot.getAsJsonArray("routeList");
                                if (routeList.size() > 0) {
                                    Gson gson = new Gson();
                                    BusList resultItem = gson.fromJson(routeList.get(0).toString(), BusList.class);
                                    bindRouteInfo(resultItem);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppLog.d("test", "VolleyError : " + error.toString());
            }
        }) {
            // Decodes the body as UTF-8 whatever charset the response headers declare, so Korean
            // text is read the same way either way.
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

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("searchWord", "");
                params.put("routeid", brtId);
                return params;
            }
        };

        // The queue is a static field on CommonAppMgr, created by whichever request runs first and
        // reused after that.
        if (CommonAppMgr.requestQueue == null) {
            CommonAppMgr.requestQueue = Volley.newRequestQueue(this);
        }
        // Timeout of 60 seconds with one retry; the backoff multiplier of 1 keeps the same timeout
        // for the retry. Caching is off, so every call reaches the server.
        req.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
        req.setShouldCache(false);
        CommonAppMgr.requestQueue.add(req);
    }

    /**
     * Shows the spinner, resets viaStopList and posts the route id with isPc "false". On success
     * the spinner is hidden through showViaStops; on each failure it is hidden directly and a
     * toast is shown.
     */
    public void requestStationList(final boolean isSetupSlider) {

        binding.spinKitView.setVisibility(View.VISIBLE);
        String url = NetworkUtil.getRouteStationListUrl();
        viaStopList = new ArrayList<>();

        AppLog.d("test", "requestStationByRoute : " + url);
        AppLog.d("test", "mBrtId : " + routeId);

        Request<String> req = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if (response != null) {
                            AppLog.d("test", "requestStationByRoute : " + response);
                            try {
                                JsonParser parser = new JsonParser();
                                JsonObject jsonRoot = parser.parse(response).getAsJsonObject();
                                Gson gson = new Gson();
                                BusStationList resultItem = gson.fromJson(jsonRoot.toString(), BusStationList.class);

                                // viaStopList must be assigned before normalizePathSeq runs,
                                // because that method reads the field, not a parameter.
                                viaStopList = resultItem.getViaStopList();
                                ArrayList<BusStationList.BusLocList> busLocList = resultItem.getBusLocList();

                                // The count of running buses is the number of entries in
                                // busLocList, shown in startStationText.
                                String drivingCount = String.format(getString(R.string.bus_driving_count), busLocList.size());
                                binding.startStationText.setText(drivingCount);

                                for (BusStationList.BusLocList busLoc : busLocList) {
                                    normalizePathSeq(busLoc);
                                }

                                // After normalization, each stop takes the first bus whose
                                // sequence equals its own. When two buses map to the same stop,
                                // only the first one in busLocList is attached; stops with no bus
                                // are left as parsed.
                                for (BusStationList.ViaStopList viaStop : viaStopList) {
                                    for (BusStationList.BusLocList busLoc : busLocList) {
                                        if (viaStop.getPathseq().equals(busLoc.getPathseq())) {
                                            viaStop.setBusLoc(busLoc);
                                            break;
                                        }
                                    }
                                }

                                showViaStops(viaStopList);

                                if (isSetupSlider)
                                    setupSlider(viaStopList);

                            } catch (Exception e) {
                                // Any exception in parsing or binding ends up here, including a
                                // NumberFormatException from a non-numeric pathseq in
                                // normalizePathSeq, and it is reported as a server error.
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(),
                                        getString(R.string.msg_server_error), Toast.LENGTH_LONG).show();
                                binding.spinKitView.setVisibility(View.GONE);
                            }
                        } else {
                            Toast.makeText(getApplicationContext(),
                                    getString(R.string.msg_server_error), Toast.LENGTH_LONG).show();
                            binding.spinKitView.setVisibility(View.GONE);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppLog.d("test", "error : " + error.getMessage());
                Toast.makeText(getApplicationContext(),
                        "정보를 가져올 수 없습니다.\n잠시 후 이용해주세요.", Toast.LENGTH_LONG).show();
                binding.spinKitView.setVisibility(View.GONE);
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

            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("routeid", routeId);
                params.put("isPc", "false");

                return params;
            }
        };

        if (CommonAppMgr.requestQueue == null) {
            CommonAppMgr.requestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        req.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
        req.setShouldCache(false);
        CommonAppMgr.requestQueue.add(req);
    }

    // Keeps the bus position if a stop has the same sequence, otherwise snaps it to the
    // closest stop sequence within 100 (0 if none is that close).
    private void normalizePathSeq(BusStationList.BusLocList busLoc) {

        // Take stops with sequences 10, 20 and 30. A bus at 24 has differences 14, 4 and 6, so it
        // moves to 20; a bus at 20 matches and stays. A bus at 500 is at least 100 from every stop
        // and becomes 0. On a tie the earlier stop wins, because the comparison is strict.
        int busPathSeq = Integer.parseInt(busLoc.getPathseq());
        int nearestStationNum = 0;
        int minDiff = 100;
        boolean matched = false;
        for (int i = 0; i < viaStopList.size(); i++) {
            int diff = Math.abs(Integer.parseInt(viaStopList.get(i).getPathseq()) - busPathSeq);
            if (diff == 0) {
                matched = true;
                break;
            }

            if (minDiff > diff) {
                minDiff = diff;
                nearestStationNum = Integer.parseInt(viaStopList.get(i).getPathseq());
            }
        }
        if (!matched)
            busPathSeq = nearestStationNum;

        busLoc.setPathseq("" + busPathSeq);
    }

    /**
     * Returns the route type code read from the intent extras, or "" if it was absent.
     */
    public String getRouteType() {
        return routeType;
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
    }

    /**
     * Expands the app bar and scrolls smoothly to the first stop; the attached scroll listener
     * moves the slider along as the list scrolls.
     */
    public void scrollToTop() {
        binding.appBarLayout.setExpanded(true);
        binding.stationRecycler.smoothScrollToPosition(0);
    }
}
