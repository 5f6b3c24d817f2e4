/*
 * Shows nearby subway stations in a RecyclerView, one row per SubwayNearby with line name, station
 * id and station name. The line text is styled by a shared SubwayUtil from the station's subway
 * id. Tapping the row starts BSRSubwayArrivalActivity with the station's subway id and name as
 * extras. The map button starts BSRSubwayNearbyMapActivity with the whole station list plus the
 * tapped station's order value. Both listeners capture the bound station, so rebinding a recycled
 * holder replaces them with ones for its new row.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BaseStationItemBinding;

import com.galvedex.busroincheon.R;
import com.galvedex.busroincheon.activity.BSRSubwayArrivalActivity;
import com.galvedex.busroincheon.activity.BSRSubwayNearbyMapActivity;
import com.galvedex.busroincheon.model.subway.SubwayNearby;
import com.galvedex.busroincheon.util.SubwayUtil;

import java.util.ArrayList;

/**
 * Subway stations near a point. A row opens the station's arrivals; the map button shows all
 * stations on a map with this one selected.
 */
public class SubwayNearbyAdapter extends RecyclerView.Adapter<SubwayNearbyAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<SubwayNearby> stations;
    /**
     * One SubwayUtil, built from the adapter's context, serves every row rather than one per bind.
     */
    private final SubwayUtil subwayUtil;

    public SubwayNearbyAdapter(Context context, ArrayList<SubwayNearby> stations) {
        this.context = context;
        this.stations = stations;
        this.subwayUtil = new SubwayUtil(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseStationItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_subway_nearby, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final SubwayNearby station = stations.get(position);

        holder.binding.lineText.setText(station.getSubwayNm());
        // Runs on every bind with the row's subway id, so a recycled holder is restyled for its
        // new station instead of keeping the old line's style.
        subwayUtil.setLineStyle(station.getSubwayId(), holder.binding.lineText);
        holder.binding.stationIdText.setText(station.getStatnId());
        holder.binding.stationNameText.setText(station.getStatnNm());

        // A fresh listener is set on each bind, and the click uses the station captured at bind
        // time, not a position looked up at click time.
        holder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BSRSubwayArrivalActivity.class);
                intent.putExtra("subway_id", station.getSubwayId());
                intent.putExtra("station_name", station.getStatnNm());
                context.startActivity(intent);
            }
        });

        holder.binding.stationMapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BSRSubwayNearbyMapActivity.class);
                // The ArrayList goes through the Serializable overload of putExtra, so every
                // element must serialize when the intent is sent. The receiving screen gets every
                // station, and staOrd tells it which one is selected.
                intent.putExtra("busStationList", stations);
                intent.putExtra("staOrd", station.getOrd());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return stations.size();
    }

    /**
     * Keeps the row binding so that binds reach the views without searching the view tree.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final BaseStationItemBinding binding;

        ViewHolder(BaseStationItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
