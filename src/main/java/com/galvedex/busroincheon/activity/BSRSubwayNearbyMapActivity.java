/*
 * Shows nearby subway stations as markers on a Naver map and highlights the one chosen on the
 * previous screen. onCreate reuses or adds the map fragment and asks for the map asynchronously.
 * Once the map is ready, initMap stores it and sets up its UI, then addStationMarkers reads the
 * station list from the intent and places one marker with an info window per station. Tapping a
 * marker toggles its window and closes the others, and tapping a window opens the arrival screen
 * for that station and line.
 */
package com.galvedex.busroincheon.activity;

import binding.SubwayNearbyMapBinding;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.CameraAnimation;
import com.naver.maps.map.CameraPosition;
import com.naver.maps.map.CameraUpdate;
import com.naver.maps.map.LocationTrackingMode;
import com.naver.maps.map.MapFragment;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.OnMapReadyCallback;
import com.naver.maps.map.UiSettings;
import com.naver.maps.map.overlay.InfoWindow;
import com.naver.maps.map.overlay.Marker;
import com.naver.maps.map.overlay.Overlay;
import com.naver.maps.map.util.FusedLocationSource;
import com.naver.maps.map.util.MarkerIcons;
import com.galvedex.busroincheon.CommonAppMgr;
import com.galvedex.busroincheon.R;
import com.galvedex.busroincheon.model.subway.SubwayNearby;

import geo.CoordConverter;
import geo.GeoPoint;

import java.util.ArrayList;

public class BSRSubwayNearbyMapActivity extends AppCompatActivity implements View.OnClickListener
{
    private CommonAppMgr appManager;
    private NaverMap naverMap;
    private FusedLocationSource locationSource;
    /**
     * Holds every marker placed, so that a marker tap can close the other markers' windows.
     */
    private ArrayList<Marker> markers;
    private SubwayNearbyMapBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_bsr_subway_nearby_map);

        appManager = (CommonAppMgr)getApplicationContext();
        appManager.addActivity(this);

        // Request code 1000 lets onRequestPermissionsResult hand the location permission reply to
        // this source.
        locationSource = new FusedLocationSource(this, 1000);
        markers = new ArrayList<>();

        applyTopMargin();
        setClickListeners();

        FragmentManager fm = getSupportFragmentManager();

        // A fragment already in the layout, such as one restored with the activity, is reused
        // instead of adding a second one.
        MapFragment mapFragment = (MapFragment) fm.findFragmentById(R.id.fm_map);
        if (mapFragment == null)
        {
            mapFragment = MapFragment.newInstance();
            fm.beginTransaction().add(R.id.fm_map, mapFragment).commit();
        }

        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(NaverMap naverMap) {
                // initMap must run first: addStationMarker returns early while naverMap is null,
                // so the reverse order would place no markers.
                initMap(naverMap);
                addStationMarkers();
            }
        });
    }

    private void applyTopMargin() {
        int topMargin = appManager.getTopMargin();
        // Replaces the header's layout params with full width, wrapped height and the top margin
        // supplied by the app manager.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, topMargin, 0, 0); // left, top, right, bottom
        binding.toolbar.headerLayout.setLayoutParams(params);
    }

    private void setClickListeners() {
        binding.toolbar.backButton.setOnClickListener(this);
        binding.toolbar.trafficText.setOnClickListener(this);
    }

    private void addStationMarkers()
    {
        // The "busStationList" extra must be present; a null list would throw at size().
        ArrayList<SubwayNearby> arrStation = (ArrayList<SubwayNearby>)getIntent().getSerializableExtra("busStationList");
        for(int i = 0, size = arrStation.size(); i < size; i++)
        {
            SubwayNearby station = arrStation.get(i);
            addStationMarker(station);
        }
    }

    public void addStationMarker(SubwayNearby info) {
        // Station coordinates are stored as GRS80 x/y, and converting back to GEO gives longitude
        // as x and latitude as y.
        GeoPoint point = CoordConverter.convert(CoordConverter.GRS80, CoordConverter.GEO,
                new GeoPoint(Double.parseDouble(info.getSubwayXcnts()), Double.parseDouble(info.getSubwayYcnts())));

        final double lat = point.getY();
        final double lng = point.getX();
        final String subwayId = info.getSubwayId();
        final String stationName = info.getStatnNm();

        // This class calls it only after initMap, but the check means any call before the map is
        // ready adds nothing.
        if(naverMap == null)
            return;

        final Marker marker = new Marker();
        // The marker is 30 by 40 dp, converted to pixels for this screen.
        marker.setWidth(appManager.dpToPx(BSRSubwayNearbyMapActivity.this, 30));
        marker.setHeight(appManager.dpToPx(BSRSubwayNearbyMapActivity.this, 40));
        marker.setPosition(new LatLng(lat, lng));
        marker.setMap(naverMap);
        markers.add(marker);

        final InfoWindow infoWindow = new InfoWindow();
        infoWindow.setAdapter(new InfoWindow.DefaultTextAdapter(this) {
            @Override
            public CharSequence getText(InfoWindow infoWindow)
            {
                // The window text is the station name above its line id.
                return stationName + "\n" + subwayId;
            }
        });
        infoWindow.setPosition(new LatLng(lat, lng));
        marker.setOnClickListener(new Overlay.OnClickListener() {
            @Override
            public boolean onClick(Overlay overlay)
            {
                // Every other open window is closed first so at most one is shown at a time; this
                // marker's own window is left for the toggle below.
                for(int i = 0, size = markers.size(); i < size;  i++)
                {
                    Marker m = markers.get(i);
                    InfoWindow infoWindow = m.getInfoWindow();
                    if(infoWindow != null && m != marker)
                    {
                        infoWindow.close();
                    }
                }

                // A marker with no open window gets its window opened and the camera slides to it;
                // otherwise the window is closed. Returning true consumes the tap.
                if (marker.getInfoWindow() == null)
                {
                    infoWindow.open(marker);
                    animateCameraTo(lat, lng);
                }
                else
                {
                    infoWindow.close();
                }
                return true;
            }
        });
        infoWindow.setOnClickListener(new Overlay.OnClickListener() {
            @Override
            public boolean onClick(Overlay overlay)
            {
                Intent intent = new Intent(getApplicationContext(), BSRSubwayArrivalActivity.class);
                intent.putExtra("subway_id", subwayId);
                intent.putExtra("station_name", stationName);
                // This flag is needed because the activity is started from the application context
                // rather than from this activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplication().startActivity(intent);
                return true;
            }
        });

        // 선택한 역일 때
        if(getIntent().getExtras().getString("staOrd", "").equals(info.getOrd()))
        {
            // Only a station whose order equals the "staOrd" extra gets the title, the red marker,
            // an open window and the camera jump.
            setTitle(stationName + "역");
            marker.setIcon(MarkerIcons.BLACK);
            marker.setIconTintColor(Color.RED);
            infoWindow.open(marker);

            // Jumps without animation at zoom 13, unlike the animated scroll on marker taps, which
            // only moves the camera target.
            moveCameraTo(lat, lng);
        }
    }

    private void setTitle(String title) {
        binding.toolbar.titleText.setText(title);
    }

    public void initMap(NaverMap naverMap)
    {
        this.naverMap = naverMap;

        naverMap.setLocationSource(locationSource);
        // NoFollow shows the location source without moving the camera to it; traffic starts off,
        // and the header button toggles it.
        naverMap.setLocationTrackingMode(LocationTrackingMode.NoFollow);
        naverMap.setLayerGroupEnabled(NaverMap.LAYER_GROUP_TRAFFIC, false);

        UiSettings uiSettings = naverMap.getUiSettings();
        uiSettings.setLocationButtonEnabled(true);
        // The built-in compass is off because the layout's own compass view is bound to the map
        // below.
        uiSettings.setZoomControlEnabled(false);
        uiSettings.setCompassEnabled(false);

        binding.compassView.setMap(naverMap);

        naverMap.getLocationOverlay().setVisible(true);
    }

    public void moveCameraTo(double latitude, double longitude) {
        CameraPosition cameraPosition = new CameraPosition(
                new LatLng(latitude, longitude),  // 대상 지점
                13 // 줌 레벨
        );
        naverMap.setCameraPosition(cameraPosition);
    }

    public void animateCameraTo(double latitude, double longitude)
    {
        CameraUpdate cameraUpdate = CameraUpdate.scrollTo(new LatLng(latitude, longitude))
                .animate(CameraAnimation.Linear);
        naverMap.moveCamera(cameraUpdate);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        // 위치 권한 결과는 지도 위치 소스로 넘김
        if (locationSource.onRequestPermissionsResult(requestCode, permissions, grantResults))
            return;
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onClick(View view)
    {
        int id = view.getId();
        if(id == R.id.ib_back)
        {
            finish();
        }
        else if(id == R.id.tv_traffic)
        {
            // Flips the traffic layer on the map stored by initMap.
            if (naverMap.isLayerGroupEnabled(NaverMap.LAYER_GROUP_TRAFFIC))
            {
                naverMap.setLayerGroupEnabled(NaverMap.LAYER_GROUP_TRAFFIC, false);
            }
            else
            {
                naverMap.setLayerGroupEnabled(NaverMap.LAYER_GROUP_TRAFFIC, true);
            }
        }
    }
}
