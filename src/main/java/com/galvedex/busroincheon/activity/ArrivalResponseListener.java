/*
 * Handles the arrival reply for one subway line. It first hides both loading spinners and ends the
 * pull-to-refresh, then parses the "realtimeArrivalList" array into the owner's arrivals list,
 * redraws the line buttons and fills both direction lists. A null reply schedules ArrivalRetryTask
 * after 500 ms while the owner's retryCount allows it; otherwise a server-error toast is shown.
 */
package com.galvedex.busroincheon.activity;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.galvedex.busroincheon.model.subway.SubwayArrival;

import common.AppLog;

class ArrivalResponseListener implements Response.Listener<String>
{
    final BSRSubwayArrivalActivity owner;
    /**
     * The line id this request was made for; updateArrivals filters the reply by it, and a retry
     * requests it again.
     */
    final String subwayId;

    ArrivalResponseListener(BSRSubwayArrivalActivity owner, String subwayId) {
        this.owner = owner;
        this.subwayId = subwayId;
    }

    @Override
    public void onResponse(String response)
    {
        owner.binding.topBinding.loadingProgress.setVisibility(View.GONE);
        owner.binding.bottomListBinding.loadingProgress.setVisibility(View.GONE);
        owner.binding.refreshLayout.setRefreshing(false);
        AppLog.d("test", "requestArrivalInfo : " + response);
        if(response != null)
        {
            try
            {
                JsonParser parser = new JsonParser();
                JsonElement element = parser.parse(response);

                JsonArray list = element.getAsJsonObject().get("realtimeArrivalList").getAsJsonArray();
                for(int i = 0, size = list.size(); i < size; i++)
                {
                    JsonElement e = list.get(i);
                    SubwayArrival info = owner.gson.fromJson(e, SubwayArrival.class);
                    owner.arrivals.add(info);
                }

                owner.showSubwayLines(owner.arrivals);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                Toast.makeText(owner.getApplicationContext(), "서버 오류", Toast.LENGTH_SHORT).show();
            }

            // Runs even after a parse failure, so the lists are built from whatever entries were
            // added before the exception.
            owner.updateArrivals(subwayId, owner.arrivals);
        }
        else if(owner.retryCount-- > 0)
        {
            // 0.5초 이후에 재시도
            Handler handler = new Handler();
            // retryCount starts at 5 on the activity and is post-decremented, so five null replies
            // in a row each retry and the sixth shows the toast; a later successful reply does not
            // reset the count.
            handler.postDelayed(new ArrivalRetryTask(this), 500);
        }
        else
        {
            Toast.makeText(owner.getApplicationContext(), "서버 오류", Toast.LENGTH_SHORT).show();
        }
    }
}
