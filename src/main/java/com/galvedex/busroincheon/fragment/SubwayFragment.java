/*
 * Shows the subway tab: a list of lines read from a bundled JSON resource, each row styled in its
 * line colour and opening that line's station list, plus a button that leads to nearby stations.
 * onCreateView parses the resource, builds the adapter and wires the button. Row taps go through
 * openLine, which passes the line id and its display name to the station list screen. One
 * SubwayUtil, created in onCreateView, supplies names and colours to both the rows and openLine,
 * so it must exist before any row is bound.
 */
package com.galvedex.busroincheon.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvedex.busroincheon.R;
import com.galvedex.busroincheon.activity.BSRLocationGuideActivity;
import com.galvedex.busroincheon.activity.BSRSubwayNearbyActivity;
import com.galvedex.busroincheon.activity.BSRSubwayStationListActivity;
import com.galvedex.busroincheon.model.subway.SubwayLineInfo;
import com.galvedex.busroincheon.util.SubwayUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import app.binding.RouteItemBinding;
import binding.SubwayFragmentBindingImpl;
import common.PrefManager;

/**
 * 지하철 탭: 노선 목록(누르면 노선의 역 목록)과 주변 지하철역 버튼.
 */
public class SubwayFragment extends Fragment implements View.OnClickListener {
    private SubwayFragmentBindingImpl binding;
    /**
     * Created per view in onCreateView; row binding and openLine both rely on it for line names
     * and colours.
     */
    private SubwayUtil subwayUtil;

    public SubwayFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_subway, container, false);
        subwayUtil = new SubwayUtil(getActivity());

        // 노선 ID와 구간 (노선명은 SubwayUtil)
        ArrayList<SubwayLineInfo> lines = new Gson().fromJson(
                new InputStreamReader(getResources().openRawResource(R.raw.subway_line_info), StandardCharsets.UTF_8),
                new TypeToken<ArrayList<SubwayLineInfo>>() {}.getType());
        // Rows follow the order of entries in the raw resource, and the adapter keeps that list
        // for the lifetime of the view.
        binding.lineList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.lineList.setAdapter(new LineAdapter(lines));
        binding.nearbyButton.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        // Only the nearby button has this fragment as its listener, and the id check keeps any
        // other click from starting a screen.
        if (view.getId() == R.id.btn_subway_nearby) {
            // 위치 사용이 꺼져 있으면 주변역을 찾을 수 없으므로 안내 화면으로
            if (new PrefManager(getActivity()).getBoolean("location_use", false)) {
                // With location use switched on, the nearby screen opens with call_type set to
                // 100.
                Intent intent = new Intent(getActivity(), BSRSubwayNearbyActivity.class);
                intent.putExtra("call_type", 100);
                startActivity(intent);
            } else {
                // The preference defaults to false, so a user who never set it lands on the guide
                // screen.
                startActivity(new Intent(getActivity(), BSRLocationGuideActivity.class));
            }
        }
    }

    /**
     * Sends both the raw id and the name from SubwayUtil; an id that is missing from SubwayUtil's
     * table sends an empty string as the name.
     */
    private void openLine(String subwayId) {
        Intent intent = new Intent(getActivity(), BSRSubwayStationListActivity.class);
        intent.putExtra("subway_id", subwayId);
        intent.putExtra("subway_name", subwayUtil.getLineName(subwayId));
        startActivity(intent);
    }

    /**
     * Binds one row per SubwayLineInfo and reaches the fragment's subwayUtil and openLine, which
     * is why it is an inner class rather than a static one.
     */
    private class LineAdapter extends RecyclerView.Adapter<LineAdapter.LineViewHolder> {
        private final ArrayList<SubwayLineInfo> lines;

        LineAdapter(ArrayList<SubwayLineInfo> lines) {
            this.lines = lines;
        }

        @NonNull
        @Override
        public LineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RouteItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_subway_line_info, parent, false);
            return new LineViewHolder(itemBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull LineViewHolder holder, int position) {
            // The line is captured as final so the listener set below opens the line bound at this
            // moment; a recycled row gets a new listener on its next bind.
            final SubwayLineInfo line = lines.get(position);
            holder.binding.lineText.setText(subwayUtil.getLineName(line.getSubwayId()));
            // The line colour fills the background and the text turns white; an unknown id gets
            // grey.
            subwayUtil.setLineStyle(line.getSubwayId(), holder.binding.lineText);
            holder.binding.fromToText.setText(line.getFromTo());
            holder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openLine(line.getSubwayId());
                }
            });
        }

        @Override
        public int getItemCount() {
            // This is the number of entries parsed from the resource, and it is zero when the
            // resource holds an empty array.
            return lines.size();
        }

        class LineViewHolder extends RecyclerView.ViewHolder {
            final RouteItemBinding binding;

            LineViewHolder(RouteItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
