/*
 * Shows one bus stop from the intent as a marker on a map and opens its info window. onCreate
 * binds the layout and creates or reuses the map fragment. Once the map is ready, it adds the
 * markers through addStationMarkers, which subclasses can override. addStationMarker gives each
 * marker a tap handler that keeps at most one info window open. The info window itself launches
 * the arrivals screen with that stop's extras. All markers share the markers list, so one tap
 * handler can close the windows of the others.
 */
package com.galvedex.busroincheon.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import app.binding.HeaderMapBinding;
import app.binding.MapScreenBinding;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.CameraAnimation;
import com.naver.maps.map.CameraPosition;
import com.naver.maps.map.CameraUpdate;
import com.naver.maps.map.MapFragment;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.OnMapReadyCallback;
import com.naver.maps.map.overlay.InfoWindow;
import com.naver.maps.map.overlay.Marker;
import com.naver.maps.map.overlay.Overlay;
import com.naver.maps.map.util.MarkerIcons;
import com.naver.maps.map.widget.CompassView;
import com.galvedex.busroincheon.CommonAppMgr;
import com.galvedex.busroincheon.R;

import java.util.ArrayList;

/**
 * Shows the bus stop passed in the intent on the map. Tapping a stop's info window opens its
 * arrivals. The route and nearby maps reuse this screen with their own layout and stops.
 */
public class BSRStationMapActivity extends AppCompatActivity implements View.OnClickListener
{
    protected CommonAppMgr appManager;
    protected HeaderMapBinding header;
    protected CompassView compassView;
    protected NaverMap naverMap;
    /**
     * Every marker added by addStationMarker, kept so a marker tap can close the info windows of
     * all the others.
     */
    private ArrayList<Marker> markers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        appManager = (CommonAppMgr) getApplicationContext();
        bindLayout();

        header.backButton.setOnClickListener(this);
        header.trafficText.setOnClickListener(this);

        // A fragment restored under R.id.fm_map is reused, so adding a fresh one after a
        // configuration change does not stack two maps.
        FragmentManager fm = getSupportFragmentManager();
        MapFragment mapFragment = (MapFragment) fm.findFragmentById(R.id.fm_map);
        if (mapFragment == null)
        {
            mapFragment = MapFragment.newInstance();
            fm.beginTransaction().add(R.id.fm_map, mapFragment).commit();
        }

        // naverMap stays null until this callback runs, so markers are added only here and not
        // directly in onCreate.
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(NaverMap map) {
                naverMap = map;
                // The layer starts off, and the traffic button toggles it.
                naverMap.setLayerGroupEnabled(NaverMap.LAYER_GROUP_TRAFFIC, false);
                compassView.setMap(naverMap);
                addStationMarkers();
            }
        });
    }

    /**
     * Subclasses override this to inflate their own layout, but they must still set header and
     * compassView, because onCreate and the map callback use both.
     */
    protected void bindLayout()
    {
        MapScreenBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_bsr_station_map);
        header = binding.headerMapBinding;
        compassView = binding.compassView;
    }

    protected void addStationMarkers()
    {
        Intent intent = getIntent();
        // gpsY is passed as the latitude and gpsX as the longitude, the same order the arrivals
        // intent is built in below.
        addStationMarker(intent.getStringExtra("busStopId"), intent.getStringExtra("arsId"), intent.getStringExtra("stName"),
                intent.getStringExtra("gpsY"), intent.getStringExtra("gpsX"), true);
    }

    /**
     * lat and lng must parse as numbers. The selected stop gets the title, a red icon, an open
     * info window and the camera.
     */
    protected void addStationMarker(final String busStopId, final String arsId, final String stName,
                                    final String lat, final String lng, boolean selected)
    {
        // Double.parseDouble throws on a null or non-numeric extra, so a missing coordinate stops
        // the screen before any marker is made.
        final LatLng position = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));

        final Marker marker = new Marker();
        marker.setPosition(position);
        marker.setMap(naverMap);
        markers.add(marker);

        final InfoWindow infoWindow = new InfoWindow();
        infoWindow.setAdapter(new InfoWindow.DefaultTextAdapter(this) {
            @Override
            public CharSequence getText(InfoWindow infoWindow)
            {
                return stName + "\n" + appManager.formatArsId(arsId);
            }
        });
        marker.setOnClickListener(new Overlay.OnClickListener() {
            @Override
            public boolean onClick(Overlay overlay)
            {
                // The open state is read before the loop below closes every window; otherwise a
                // second tap would always reopen the window instead of closing it.
                boolean wasOpen = marker.getInfoWindow() != null;
                // At most one window is shown at a time; tapping an open one only closes it.
                for (Marker m : markers)
                {
                    if (m.getInfoWindow() != null)
                        m.getInfoWindow().close();
                }
                if (!wasOpen)
                {
                    infoWindow.open(marker);
                    // Only the camera's centre changes here, and the current zoom is kept;
                    // moveCameraTo also sets zoom 16.
                    naverMap.moveCamera(CameraUpdate.scrollTo(position).animate(CameraAnimation.Linear));
                }
                return true;
            }
        });
        infoWindow.setOnClickListener(new Overlay.OnClickListener() {
            @Override
            public boolean onClick(Overlay overlay)
            {
                Intent intent = new Intent(BSRStationMapActivity.this, BSRBusStationArrivalActivity.class);
                intent.putExtra("busStopId", busStopId);
                intent.putExtra("arsId", arsId);
                intent.putExtra("stName", stName);
                // The coordinates go back under the same keys they came in on: lng as gpsX and lat
                // as gpsY.
                intent.putExtra("gpsX", lng);
                intent.putExtra("gpsY", lat);
                startActivity(intent);
                return true;
            }
        });

        // Non-selected markers keep the default icon and a closed window, and they leave the title
        // and camera alone.
        if (selected)
        {
            header.titleText.setText(stName);
            marker.setIcon(MarkerIcons.BLACK);
            marker.setIconTintColor(Color.RED);
            infoWindow.open(marker);
            moveCameraTo(position);
        }
    }

    protected void moveCameraTo(LatLng position)
    {
        // Jumps without animation to zoom level 16, centred on the position.
        naverMap.setCameraPosition(new CameraPosition(position, 16));
    }

    @Override
    public void onClick(View view)
    {
        int id = view.getId();
        if (id == R.id.ib_back)
        {
            finish();
        }
        else if (id == R.id.tv_traffic)
        {
            // Flips the traffic layer from whatever state it currently has; it starts off in
            // onMapReady.
            naverMap.setLayerGroupEnabled(NaverMap.LAYER_GROUP_TRAFFIC, !naverMap.isLayerGroupEnabled(NaverMap.LAYER_GROUP_TRAFFIC));
        }
    }
}
