/*
 * Lists subway stations near a point taken either from live location updates or from coordinates
 * passed in the intent. With call type 100 it registers a location listener when the saved setting
 * allows, and each fix calls loadNearbyStations; with call type 200 it loads once around the given
 * coordinates and hides the locate button. loadNearbyStations converts the point to GRS80 and
 * sends the request, and NearbyResponseListener fills nearbyStations and calls showNearbyStations.
 * Location updates are removed in onDestroy.
 */
package com.galvedex.busroincheon.activity;

import binding.SubwayNearbyBinding;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.galvedex.busroincheon.CommonAppMgr;
import com.galvedex.busroincheon.R;
import com.galvedex.busroincheon.model.subway.SubwayNearby;
import com.galvedex.busroincheon.util.SubwayUtil;

import common.AppLog;
import common.PrefManager;

import geo.CoordConverter;
import geo.GeoPoint;

import java.util.ArrayList;

import adapter.SubwayNearbyAdapter;

public class BSRSubwayNearbyActivity extends AppCompatActivity implements View.OnClickListener
{
    private CommonAppMgr appManager;
    private PrefManager prefs;
    private SubwayUtil subwayUtil;
    /**
     * Replaced per request and filled by the response listener, which also reads gson, binding and
     * retryCount through package access.
     */
    ArrayList<SubwayNearby> nearbyStations;
    Gson gson = new Gson();
    SubwayNearbyBinding binding;
    private LocationManager locationManager;
    /**
     * Last fix from the location listener; both stay 0.0 until a fix arrives, and call type 200
     * never sets them because its locals shadow these fields.
     */
    private double latitude = 0.0, longitude = 0.0;
    /**
     * Shared by all requests of this activity; the listener decrements it on each null reply.
     */
    int retryCount = 5;
    private static final int LOCATION_PERMISSION_REQUEST = 1000;

    public double getLatitude()
    {
        return latitude;
    }
    public double getLongitude()
    {
        return longitude;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_bsr_subway_nearby);

        appManager = (CommonAppMgr)getApplicationContext();
        prefs = new PrefManager(this);
        subwayUtil = new SubwayUtil(this);

        setClickListeners();
        loadBannerAd();

        // 호출 타입
        int callType = getIntent().getIntExtra("call_type", 100);

        // Call type 100, which is also the default when the extra is absent, uses device location;
        // any value other than 100 or 200 loads nothing.
        if(callType == 100)
        {
            requestLocationIfEnabled();
        }
        else if(callType == 200)
        {
            // GPS좌표Y (위도)
            String gpsY = getIntent().getStringExtra("gpsY");
            // GPS좌표X (경도)
            String gpsX = getIntent().getStringExtra("gpsX");

            // Both extras must be present and numeric, with "gpsY" as latitude and "gpsX" as
            // longitude; parseDouble throws otherwise.
            double latitude = Double.parseDouble(gpsY);
            double longitude = Double.parseDouble(gpsX);

            loadNearbyStations(latitude, longitude);

            binding.locateButton.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing unless the "location_use" setting is on. If the app manager reports location as
     * not blocked, updates start now; otherwise a permission request is made and
     * onRequestPermissionsResult continues from there.
     */
    private void requestLocationIfEnabled()
    {
        boolean locationUse = prefs.getBoolean("location_use", false);
        if(locationUse && !appManager.isLocationBlocked())
            startLocationUpdates();
        else if(locationUse)
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks isLocationBlocked rather than grantResults, so updates start only when the app
        // manager now reports location as available.
        if(requestCode == LOCATION_PERMISSION_REQUEST && !appManager.isLocationBlocked())
            startLocationUpdates();
    }

    final void showNearbyStations(ArrayList<SubwayNearby> nearbyStations)
    {
        SubwayNearbyAdapter adapter = new SubwayNearbyAdapter(this, nearbyStations);
        // A new layout manager and adapter on each reply replace the previous list.
        binding.stationList.setLayoutManager(new LinearLayoutManager(this));
        binding.stationList.setAdapter(adapter);
    }

    private void startLocationUpdates()
    {
        binding.loadingProgress.setVisibility(View.VISIBLE);
        try
        {
            if(locationManager == null)
                locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // Each provider reports at most every 30000 ms and only after 30 m of movement, and
            // every fix from either provider triggers a new station request.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 30000, 30, locationListener);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 30000, 30 , locationListener);
        }
        catch (SecurityException e)
        {
            e.printStackTrace();
            // With no registration, no fix will arrive to hide the spinner, so it is hidden here.
            binding.loadingProgress.setVisibility(View.GONE);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            binding.loadingProgress.setVisibility(View.GONE);
        }
    }

    private final LocationListener locationListener = new LocationListener()
    {
        public void onLocationChanged(Location location)
        {
            // GPS and network fixes are handled the same way: the fix becomes the stored position
            // and stations are reloaded around it.
            if (location.getProvider().equals(LocationManager.GPS_PROVIDER))
            {
                // GPS 로부터 위치 정보를 얻었다면,
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                BSRSubwayNearbyActivity.this.latitude = latitude;
                BSRSubwayNearbyActivity.this.longitude = longitude;

                loadNearbyStations(latitude, longitude);
            }
            else
            {
                // 네트워크로부터 위치 정보를 얻었다면,
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                BSRSubwayNearbyActivity.this.latitude = latitude;
                BSRSubwayNearbyActivity.this.longitude = longitude;

                loadNearbyStations(latitude, longitude);
            }
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {}
        public void onProviderEnabled(String provider) {}
        public void onProviderDisabled(String provider) {}
    };


    private void setClickListeners()
    {
        binding.refreshButton.setOnClickListener(this);
        binding.locateButton.setOnClickListener(this);
    }

    private void loadBannerAd()
    {
        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));

        binding.adContainer.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdSize(appManager.getAdSize(BSRSubwayNearbyActivity.this));
        adView.loadAd(adRequest);
    }

    private void stopLocationUpdates()
    {
        try
        {
            if(locationManager != null)
                locationManager.removeUpdates(locationListener);
        }
        catch (SecurityException e)
        {
            e.printStackTrace();
        }
    }

    final void loadNearbyStations(double latitude, double longitude)
    {
        nearbyStations = new ArrayList<>();

        binding.loadingProgress.setVisibility(View.VISIBLE);

        // GeoPoint takes x before y, so longitude is x and latitude is y; the converted X and Y
        // are what go to the nearby request.
        GeoPoint point = CoordConverter.convert(CoordConverter.GEO, CoordConverter.GRS80, new GeoPoint(longitude, latitude));
        AppLog.d("test", "X :: " + point.getX());
        AppLog.d("test", "Y :: " + point.getY());

        // The listener keeps the unconverted latitude and longitude, so a retry repeats both the
        // conversion and the request.
        NearbyResponseListener listener = new NearbyResponseListener(this, latitude, longitude);
        subwayUtil.requestStationNearby(point.getX(), point.getY(), listener);
    }

    @Override
    public void onClick(View view)
    {
        int id = view.getId();
        if(id == R.id.ib_back)
        {
            finish();
        }
        else if(id == R.id.btn_refresh)
        {
            // Refresh asks for location again rather than reusing the last position. With fixed
            // coordinates it reloads the stations around them instead.
            if(getIntent().getIntExtra("call_type", 100) == 200)
                loadNearbyStations(Double.parseDouble(getIntent().getStringExtra("gpsY")),
                        Double.parseDouble(getIntent().getStringExtra("gpsX")));
            else
                requestLocationIfEnabled();
        }
        else if(id == R.id.btn_locate)
        {
            requestLocationIfEnabled();
        }
    }

    @Override
    protected void onDestroy()
    {
        // Removing the listener before teardown stops new fixes from starting requests for a
        // closing activity.
        stopLocationUpdates();
        super.onDestroy();
    }
}
