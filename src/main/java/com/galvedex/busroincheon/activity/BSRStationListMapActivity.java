/*
 * Route-stop variant of the shared station map. bindLayout passes the header and compass from its
 * own layout to BSRStationMapActivity. addStationMarkers titles the header and places one
 * unselected marker per stop from the intent.
 */
package com.galvedex.busroincheon.activity;

import androidx.databinding.DataBindingUtil;

import app.binding.MapViewBinding;

import com.naver.maps.geometry.LatLng;
import com.galvedex.busroincheon.R;
import com.galvedex.busroincheon.model.BusStationList;

import java.util.ArrayList;

/**
 * Shows every stop of a route on the map, titled with the route number; the camera starts on the
 * first stop.
 */
public class BSRStationListMapActivity extends BSRStationMapActivity
{
    @Override
    protected void bindLayout()
    {
        MapViewBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_bsr_station_list_map);
        header = binding.headerMapBinding;
        compassView = binding.compassView;
    }

    @Override
    protected void addStationMarkers()
    {
        header.titleText.setText(getIntent().getStringExtra("brt_no"));
        ArrayList<BusStationList.ViaStopList> stops = (ArrayList<BusStationList.ViaStopList>) getIntent().getSerializableExtra("busStationList");
        for (BusStationList.ViaStopList stop : stops)
        {
            addStationMarker(stop.getBstopid(), stop.getShort_bstopid(), stop.getNodenm(), stop.getLat(), stop.getLng(), false);
        }
        if (stops.size() > 0)
        {
            // Coordinates arrive as strings and are parsed here, so a value that is not a number
            // throws NumberFormatException. An empty list leaves the camera where it is.
            moveCameraTo(new LatLng(Double.parseDouble(stops.get(0).getLat()), Double.parseDouble(stops.get(0).getLng())));
        }
    }
}
