/*
 * Lists the bus stops near the device's location. Each resume runs findLocation, which checks the
 * location_use preference, then the permission, then takes the last known GPS or network fix. If
 * neither provider has a fix, it asks for a single update. Either path ends in loadStations, which
 * queries the proximity stop service over Volley and fills AroundListAdapter. Messages for missing
 * settings, missing permission, no result and server failure all go through showStatus, and the
 * location guide button appears only for the first two.
 */
package com.galvedex.busroincheon.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.galvedex.busroincheon.CommonAppMgr;
import com.galvedex.busroincheon.R;
import com.galvedex.busroincheon.activity.BSRLocationGuideActivity;
import com.galvedex.busroincheon.model.AroundList;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

import app.adapter.AroundListAdapter;
import common.AppLog;
import common.PrefManager;

/**
 * 내 주변 탭: 현재 위치에서 가까운 버스 정류소 목록.
 */
public class AroundFragment extends Fragment implements View.OnClickListener {
    /**
     * Matched in onRequestPermissionsResult to re-run findLocation after the system dialog closes.
     */
    private static final int REQUEST_LOCATION = 100;

    private CommonAppMgr appMgr;
    private PrefManager prefs;
    private LocationManager locationManager;
    private AroundListAdapter adapter;
    private View statusLayout;
    private TextView statusText;
    private View guideButton;
    private ProgressBar loadingProgress;
    /**
     * Set before the first permission request and never reset here, so a denial leads to the
     * message on the following runs instead of another system dialog.
     */
    private boolean permissionAsked = false;

    public AroundFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_around, container, false);
        appMgr = (CommonAppMgr) getActivity().getApplicationContext();
        prefs = new PrefManager(getActivity());
        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

        statusLayout = view.findViewById(R.id.ll_around_status);
        statusText = view.findViewById(R.id.tv_around_status);
        guideButton = view.findViewById(R.id.btn_location_guide);
        loadingProgress = view.findViewById(R.id.pb_loading_around);
        guideButton.setOnClickListener(this);

        RecyclerView listView = view.findViewById(R.id.rv_around_list);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AroundListAdapter(getActivity(), new ArrayList<AroundList>());
        listView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from settings or the location guide tries again.
        findLocation();
    }

    @Override
    public void onPause() {
        // Cancels a pending requestSingleUpdate, so no fix arrives and starts a request while the
        // fragment is paused.
        locationManager.removeUpdates(locationListener);
        super.onPause();
    }

    private void findLocation() {
        // The app's own switch is checked before the system permission, so a disabled switch shows
        // its message even when permission is granted.
        if (!prefs.getBoolean("location_use", false)) {
            showStatus("위치 사용이 꺼져 있어 주변 정류소를 찾을 수 없습니다.\n설정에서 위치 사용을 켜 주세요.", true);
            return;
        }
        if (appMgr.isLocationBlocked()) {
            if (permissionAsked) {
                showStatus("위치 권한이 없어 주변 정류소를 찾을 수 없습니다.", true);
            } else {
                permissionAsked = true;
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
            }
            return;
        }

        statusLayout.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.VISIBLE);
        try {
            // A cached GPS fix is preferred, then a cached network fix. Neither call waits for a
            // new fix.
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (location != null) {
                loadStations(location.getLatitude(), location.getLongitude());
            } else {
                // GPS is used when its provider is enabled, and network otherwise, even if network
                // is disabled too.
                String provider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                        ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
                // The main looper delivers the fix on the UI thread, where loadStations and the
                // views can be touched.
                locationManager.requestSingleUpdate(provider, locationListener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            AppLog.e("AroundFragment", "location : " + e.getMessage());
            showStatus("위치 권한이 없어 주변 정류소를 찾을 수 없습니다.", true);
        }
    }

    private final LocationListener locationListener = new LocationListener() {
        public void onLocationChanged(Location location) {
            // The fix can arrive after the fragment is detached, and then getActivity() in
            // loadStations would have no activity.
            if (isAdded()) {
                loadStations(location.getLatitude(), location.getLongitude());
            }
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {}
        public void onProviderEnabled(String provider) {}
        public void onProviderDisabled(String provider) {}
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION) {
            findLocation();
        }
    }

    private void loadStations(final double lat, final double lng) {
        HashMap<String, String> params = new HashMap<>();
        params.put("gpsLati", String.valueOf(lat));
        params.put("gpsLong", String.valueOf(lng));
        // Asks for up to 30 stops in the JSON format; the coordinates are sent as decimal strings.
        params.put("numOfRows", "30");
        params.put("_type", "json");
        String url = appMgr.buildApiUrl(getActivity(), "/BusSttnInfoInqireService/getCrdntPrxmtSttnList", params);

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Volley answers after the fragment may have been removed, so the views
                        // and adapter are left alone then.
                        if (!isAdded()) {
                            return;
                        }
                        loadingProgress.setVisibility(View.GONE);
                        ArrayList<AroundList> stations = new ArrayList<>();
                        // Stops are read from response.body.items.item. If items or item is
                        // absent, stations stays the empty list and the no-stops message is shown.
                        JSONObject items = response.optJSONObject("response").optJSONObject("body").optJSONObject("items");
                        if (items != null && items.optJSONArray("item") != null) {
                            stations = new Gson().fromJson(items.optJSONArray("item").toString(),
                                    new TypeToken<ArrayList<AroundList>>() {}.getType());
                        }
                        // The query point goes with the list, so the adapter gets the coordinates
                        // the stops were searched around.
                        adapter.updateStations(stations, lat, lng);
                        if (stations.isEmpty()) {
                            showStatus("주변에 정류소가 없습니다.", false);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (isAdded()) {
                            loadingProgress.setVisibility(View.GONE);
                            showStatus(getString(R.string.msg_server_error), false);
                        }
                    }
                });
        // Results are never served from Volley's cache, because each query depends on the current
        // position.
        request.setShouldCache(false);
        // The request queue is shared through CommonAppMgr and created lazily by whichever screen
        // needs it first.
        if (CommonAppMgr.requestQueue == null) {
            CommonAppMgr.requestQueue = Volley.newRequestQueue(getActivity());
        }
        CommonAppMgr.requestQueue.add(request);
    }

    private void showStatus(String message, boolean showGuide) {
        loadingProgress.setVisibility(View.GONE);
        statusText.setText(message);
        guideButton.setVisibility(showGuide ? View.VISIBLE : View.GONE);
        statusLayout.setVisibility(View.VISIBLE);
        // Only the settings and permission messages clear the list; the no-stops and server-error
        // messages leave the list as it was.
        if (showGuide) {
            // The zero coordinates go with the empty list only because updateStations takes a
            // point.
            adapter.updateStations(new ArrayList<AroundList>(), 0, 0);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_location_guide) {
            startActivity(new Intent(getActivity(), BSRLocationGuideActivity.class));
        }
    }
}
