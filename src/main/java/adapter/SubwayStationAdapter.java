/*
 * Lists the stations of one line in a RecyclerView. Each row shows the station name, a centre icon
 * coloured for the line, and two train slots: the up train on the left and the down train on the
 * right. onBindViewHolder passes each side's SubwayTrainPosition, along with that side's views, to
 * bindTrain. bindTrain hides the slot when there is no train and otherwise fills in number,
 * terminal, status label and the express and last-train markers. getStatusName turns the status
 * code into the label shown.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TrainPairBinding;

import com.galvedex.busroincheon.R;
import com.galvedex.busroincheon.model.subway.SubwayStation;
import com.galvedex.busroincheon.model.subway.SubwayTrainPosition;
import com.galvedex.busroincheon.util.SubwayUtil;

import java.util.ArrayList;

/**
 * Stations of one line, each with the up train (left) and the down train (right) now at it.
 */
public class SubwayStationAdapter extends RecyclerView.Adapter<SubwayStationAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<SubwayStation> stations;
    private final SubwayUtil subwayUtil;

    public SubwayStationAdapter(Context context, ArrayList<SubwayStation> stations) {
        this.context = context;
        this.stations = stations;
        this.subwayUtil = new SubwayUtil(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TrainPairBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_subway_station, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SubwayStation station = stations.get(position);
        TrainPairBinding binding = holder.binding;

        binding.stationNameText.setText(station.getStatnNm());
        // Colours the centre icon from the line's subway id on every bind, so recycled rows are
        // recoloured for their new station.
        subwayUtil.applyLineColor(station.getSubwayId(), binding.iconCenter);

        SubwayTrainPosition up = station.getUpTrainPosition();
        SubwayTrainPosition down = station.getDownTrainPosition();
        // Both sides use the same bindTrain with their own views, so left and right differ only in
        // which SubwayTrainPosition they receive.
        bindTrain(up, binding.leftLayout, binding.iconLeft, binding.leftTimeText, binding.leftTrainItem.terminalText,
                binding.leftTrainItem.statusText, binding.leftTrainItem.expressText, binding.leftTrainItem.lastText);
        bindTrain(down, binding.rightLayout, binding.iconRight, binding.rightTimeText, binding.rightTrainItem.terminalText,
                binding.rightTrainItem.statusText, binding.rightTrainItem.expressText, binding.rightTrainItem.lastText);
    }

    // 열차가 없는 쪽은 숨김
    private void bindTrain(SubwayTrainPosition train, View layout, View icon, TextView trainNoText, TextView terminalText,
                           TextView statusText, TextView expressText, TextView lastText) {
        // A null train and an empty train number both count as no train. INVISIBLE rather than
        // GONE keeps the hidden slot's space in the row.
        if (train == null || train.getTrainNo().length() == 0) {
            layout.setVisibility(View.INVISIBLE);
            icon.setVisibility(View.INVISIBLE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        icon.setVisibility(View.VISIBLE);
        // The caller passes leftTimeText or rightTimeText as trainNoText, so the train number is
        // written into that view.
        trainNoText.setText(train.getTrainNo());
        terminalText.setText(train.getStatnTnm() + "행");
        statusText.setText(getStatusName(train.getTrainSttus()));
        // Only the exact string "1" shows the express and last-train markers; every other value
        // hides them. Both visibilities are set on each bind, so a recycled row does not keep an
        // old marker.
        expressText.setVisibility(train.getDirectAt().equals("1") ? View.VISIBLE : View.GONE);
        lastText.setVisibility(train.getLstcarAt().equals("1") ? View.VISIBLE : View.GONE);
    }

    /**
     * Codes "0" to "3" map to their labels. An unknown code gives an empty string, which blanks
     * the status text rather than leaving a previous row's label. A null code throws, because a
     * switch on a String calls its hashCode.
     */
    private String getStatusName(String trainSttus) {
        switch (trainSttus) {
            case "0": return "진입";
            case "1": return "도착";
            case "2": return "출발";
            case "3": return "전역출발";
            default: return "";
        }
    }

    @Override
    public int getItemCount() {
        return stations.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TrainPairBinding binding;

        ViewHolder(TrainPairBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
