/*
 * Fills a ListView with one row per SubwayArrival. Each row's data binding is stored as a tag on
 * its root view and read back when the list recycles that view. getView copies the arrival's
 * fields into the row's text views and numbers the rows from 1. It shows a train-kind badge only
 * when the kind is non-empty and is not "일반".
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import app.binding.TrainArrivalBinding;

import com.galvedex.busroincheon.R;
import com.galvedex.busroincheon.model.subway.SubwayArrival;

import java.util.ArrayList;

/**
 * Arrival rows of one direction at a subway station.
 */
public class SubwayArrivalAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Held by reference and never copied here, so getCount and getView read whatever the caller's
     * list holds at the time of each call.
     */
    private final ArrayList<SubwayArrival> arrivals;

    public SubwayArrivalAdapter(Context context, ArrayList<SubwayArrival> arrivals) {
        this.context = context;
        this.arrivals = arrivals;
    }

    @Override
    public int getCount() {
        return arrivals.size();
    }

    @Override
    public Object getItem(int position) {
        return arrivals.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TrainArrivalBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_subway_arrival_info, parent, false);
            convertView = binding.getRoot();
            // The binding is stored under the R.id.tv_order key and read back with that same key
            // when the view is recycled; a different key on either side would yield null and the
            // cast would fail on first use.
            convertView.setTag(R.id.tv_order, binding);
        } else {
            binding = (TrainArrivalBinding) convertView.getTag(R.id.tv_order);
        }

        SubwayArrival arrival = arrivals.get(position);
        // Row numbers are 1-based: position 0 shows "1", position 4 shows "5".
        binding.orderText.setText(String.valueOf(position + 1));
        binding.arrivalInfoText.setText(arrival.getArvlMsg2());
        binding.upDownText.setText(arrival.getUpdnLine());
        binding.terminalText.setText(arrival.getBstatnNm() + "행");
        binding.trainNoText.setText(arrival.getBtrainNo());
        // 열차 현재 위치
        binding.doorDirectionText.setText(arrival.getArvlMsg3());

        // 일반 열차는 종류를 표시하지 않음
        String trainKind = arrival.getBtrainSttus();
        // Requires a non-null kind. Both branches set the badge's visibility, so a recycled row
        // that showed a kind hides it again when the new arrival is "일반" or empty.
        if (trainKind.length() == 0 || trainKind.equals("일반")) {
            binding.trainKindLayout.setVisibility(View.GONE);
        } else {
            binding.trainKindText.setText(trainKind);
            binding.trainKindLayout.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
