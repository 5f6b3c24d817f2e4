/*
 * Handles the nearby-station reply. It hides the loading spinner, parses each "stationList"
 * element into the owner's nearbyStations and redraws the list. A null reply schedules
 * NearbyRetryTask after 500 ms while the owner's retryCount stays positive, and shows a
 * server-error toast once the count runs out.
 */
package com.galvedex.busroincheon.activity;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.galvedex.busroincheon.model.subway.SubwayNearby;

import common.AppLog;

class NearbyResponseListener implements Response.Listener<String>
{
    final BSRSubwayNearbyActivity owner;
    final double latitude;
    /**
     * The unconverted position, kept so that NearbyRetryTask can call loadNearbyStations with it
     * again.
     */
    final double longitude;

    NearbyResponseListener(BSRSubwayNearbyActivity owner, double latitude, double longitude) {
        this.owner = owner;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void onResponse(String response) {
        owner.binding.loadingProgress.setVisibility(View.GONE);
        AppLog.d("test", "requestStationNearby : " + response);
        if(response != null)
        {
            try
            {
                JsonParser parser = new JsonParser();
                JsonElement element = parser.parse(response);

                // A missing "stationList" or any parse error is caught and reported below. Only
                // stations read before the failure are kept, and the list is not redrawn.
                JsonArray list = element.getAsJsonObject().get("stationList").getAsJsonArray();
                for(int i = 0, size = list.size(); i < size; i++)
                {
                    JsonElement e = list.get(i);
                    SubwayNearby station = owner.gson.fromJson(e, SubwayNearby.class);
                    owner.nearbyStations.add(station);
                }

                owner.showNearbyStations(owner.nearbyStations);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                Toast.makeText(owner.getApplicationContext(), "서버 오류", Toast.LENGTH_SHORT).show();
            }
        }
        else if(owner.retryCount-- > 0)
        {
            // 0.5초 이후에 재시도
            Handler handler = new Handler();
            // With retryCount starting at 5 and post-decremented, five null replies in a row each
            // retry and the sixth shows the toast; a later successful reply does not reset the
            // count.
            handler.postDelayed(new NearbyRetryTask(this), 500);
        }
        else
        {
            Toast.makeText(owner.getApplicationContext(), "서버 오류", Toast.LENGTH_SHORT).show();
        }
    }
}
