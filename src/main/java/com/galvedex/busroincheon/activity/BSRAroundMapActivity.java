/*
 * Fills the shared station-map screen from BSRStationMapActivity with the nearby-stops layout.
 * bindLayout hands the header and compass to the base class, and addStationMarkers adds one marker
 * for each stop in the busStationList extra.
 */
package com.galvedex.busroincheon.activity;

import androidx.databinding.DataBindingUtil;

import app.binding.MapBinding;

import com.galvedex.busroincheon.R;
import com.galvedex.busroincheon.model.AroundList;

import java.util.ArrayList;

/**
 * Shows the nearby stops on the map; the stop whose number is the "nodeId" extra is selected.
 */
public class BSRAroundMapActivity extends BSRStationMapActivity
{
    @Override
    protected void bindLayout()
    {
        MapBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_bsr_around_map);
        header = binding.headerMap;
        compassView = binding.compassView;
    }

    @Override
    protected void addStationMarkers()
    {
        String nodeId = getIntent().getStringExtra("nodeId");
        ArrayList<AroundList> stations = (ArrayList<AroundList>) getIntent().getSerializableExtra("busStationList");
        for (AroundList station : stations)
        {
            // A stop is marked selected when its node number equals the extra. A null extra
            // selects no stop.
            addStationMarker(station.getNodeid(), station.getNodeno(), station.getNodenm(),
                    station.getGpslati(), station.getGpslong(), station.getNodeno().equals(nodeId));
        }
    }
}
