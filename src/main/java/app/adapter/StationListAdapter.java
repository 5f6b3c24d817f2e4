/*
 * Shows a list of bus stops with each stop's name and formatted ARS id. Tapping a card opens the
 * arrival screen for that stop, unless its ARS id is "0", in which case a toast is shown instead.
 * The map button always opens the map screen. Both screens receive the same stop id, name, ARS id
 * and coordinate extras taken from the bound StationList. setStations swaps the whole list and
 * redraws every row.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galvedex.busroincheon.CommonAppMgr;
import com.galvedex.busroincheon.R;
import com.galvedex.busroincheon.activity.BSRBusStationArrivalActivity;
import com.galvedex.busroincheon.activity.BSRStationMapActivity;
import com.galvedex.busroincheon.model.StationList;

import java.util.ArrayList;

public class StationListAdapter extends RecyclerView.Adapter<StationListAdapter.StationViewHolder> {

    private Context context;
    private ArrayList<StationList> stations;
    private CommonAppMgr appMgr;


    public StationListAdapter(Context context, ArrayList<StationList> stations) {
        this.context = context;
        // The application object is needed only to turn the raw ARS id into its display form.
        appMgr = (CommonAppMgr) context.getApplicationContext();
        this.stations = stations;
    }

    @Override
    public StationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_station_list, parent, false);
        return new StationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StationViewHolder holder, int position) {
        // The values are copied into final locals so the two click listeners capture this row's
        // stop even after the holder is reused.
        final StationList station = stations.get(position);
        final String bstopId = station.getBstopid();
        final String stationName = station.getBstopnm();
        final String arsId = station.getShort_bstopid();
        final String gpsX = station.getLng();
        // Longitude is passed as gpsX and latitude as gpsY in both intents below.
        final String gpsY = station.getLat();

        holder.stationNameView.setText(stationName);
        holder.arsIdView.setText(appMgr.formatArsId(arsId));

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An ARS id of exactly "0" blocks the arrival screen and shows a toast instead.
                // For example, "12345" opens the screen, while "0" shows the message.
                if (!arsId.equals("0")) {
                    Intent intent = new Intent(context, BSRBusStationArrivalActivity.class);
                    intent.putExtra("busStopId", bstopId);
                    intent.putExtra("arsId", arsId);
                    intent.putExtra("stName", stationName);
                    intent.putExtra("gpsX", gpsX);
                    intent.putExtra("gpsY", gpsY);
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, context.getString(R.string.toast_msg_no_station_data), Toast.LENGTH_LONG).show();
                }
            }
        });

        // The map button skips the "0" check, so stops without an ARS id can still be opened on
        // the map.
        holder.mapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BSRStationMapActivity.class);
                intent.putExtra("busStopId", bstopId);
                intent.putExtra("stName", stationName);
                intent.putExtra("arsId", arsId);
                intent.putExtra("gpsX", gpsX);
                intent.putExtra("gpsY", gpsY);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Replaces the reference outright without copying, then redraws every row, since no change
     * positions are computed.
     */
    public void setStations(ArrayList<StationList> stations) {
        this.stations = stations;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return stations.size();
    }

    /**
     * Views are looked up once per holder here, so binding only sets text and listeners.
     */
    public static class StationViewHolder extends RecyclerView.ViewHolder {

        public CardView cardView;
        public TextView stationNameView;
        public TextView arsIdView;
        public ImageButton mapButton;

        public StationViewHolder(View view) {
            super(view);
            cardView = (CardView) view.findViewById(R.id.cv_card);
            stationNameView = (TextView) view.findViewById(R.id.tv_station_name);
            arsIdView = (TextView) view.findViewById(R.id.tv_ars_id);
            mapButton = (ImageButton) view.findViewById(R.id.ib_st_map);
        }
    }

}
