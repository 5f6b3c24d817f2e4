/*
 * Lists bus routes as data-bound rows. Each row is coloured and labelled by its route type code
 * and shows the route number, the first and last stop and, when present, the first and last bus
 * times. onBindViewHolder reads one BusList, styles the row from its type code and fills the
 * texts. A tap opens the route detail screen with the route's id, number and raw type code.
 * setRoutes swaps in a new list and redraws everything.
 */
package app.adapter;

import app.binding.BusItemBinding;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galvedex.busroincheon.R;
import com.galvedex.busroincheon.activity.BSRBusInfoActivity;
import com.galvedex.busroincheon.model.BusList;

import java.util.ArrayList;

public class BusListAdapter extends RecyclerView.Adapter<BusListAdapter.BusViewHolder> {
    private Context context;
	/**
	 * Held by reference and read by getItemCount, so it must not be null; setRoutes replaces it
	 * wholesale.
	 */
	private ArrayList<BusList> routes;
	
	public BusListAdapter(Context context, ArrayList<BusList> routes){
		this.context = context;
		this.routes = routes;
	}

    @Override
    public void onBindViewHolder(BusViewHolder holder, int position) {

		BusList route = routes.get(position);

		final String routeid = route.getRouteid();
		final String routeno = route.getRouteno(); // 노선번호
		final String routetpcd = route.getRoutetpcd(); // 노선타입
		final String originbstopkr = route.getOriginbstopkr(); // 처음
		final String destbstopkr = route.getDestbstopkr(); // 끝
		final String first_tm = route.getFirst_tm(); // 첫차
		final String last_tm = route.getLast_tm(); // 막차

		// Codes are tested with contains in this order, so the first matching digit wins. For
		// example, "32" fails the "1"/"9" test, then matches "2" and shows 간선 even though it also
		// contains "3". routetpcd must be non-null.
		if (routetpcd.contains("1") || routetpcd.contains("9")) { // 지선
            holder.binding.routeTypeText.setText("[지선]");
			holder.binding.routeColorBar.setBackgroundResource(R.color.colorGSBg);
			holder.binding.routeColorLine.setBackgroundResource(R.color.colorGSBg);
			holder.binding.routeTypeText.setTextColor(ContextCompat.getColor(context, R.color.colorGSBg));
			holder.binding.routeNumberText.setTextColor(ContextCompat.getColor(context, R.color.colorGSBg));
		} else if (routetpcd.contains("2")) { // 간선
            holder.binding.routeTypeText.setText("[간선]");
			holder.binding.routeColorBar.setBackgroundResource(R.color.colorJSBg);
			holder.binding.routeColorLine.setBackgroundResource(R.color.colorJSBg);
			holder.binding.routeTypeText.setTextColor(ContextCompat.getColor(context, R.color.colorJSBg));
			holder.binding.routeNumberText.setTextColor(ContextCompat.getColor(context, R.color.colorJSBg));
		} else if (routetpcd.contains("3")) { // 좌석
            holder.binding.routeTypeText.setText("[좌석]");
			holder.binding.routeColorBar.setBackgroundResource(R.color.colorICBg);
			holder.binding.routeColorLine.setBackgroundResource(R.color.colorICBg);
			holder.binding.routeTypeText.setTextColor(ContextCompat.getColor(context, R.color.colorICBg));
			holder.binding.routeNumberText.setTextColor(ContextCompat.getColor(context, R.color.colorICBg));
		} else if (routetpcd.contains("4")) { // 광역
            holder.binding.routeTypeText.setText("[광역]");
			holder.binding.routeColorBar.setBackgroundResource(R.color.colorKYBg);
			holder.binding.routeColorLine.setBackgroundResource(R.color.colorKYBg);
			holder.binding.routeTypeText.setTextColor(ContextCompat.getColor(context, R.color.colorKYBg));
			holder.binding.routeNumberText.setTextColor(ContextCompat.getColor(context, R.color.colorKYBg));
		} else if (routetpcd.contains("5")) { // 리무진
            holder.binding.routeTypeText.setText("[리무진]");
			holder.binding.routeColorBar.setBackgroundResource(R.color.colorGHBg);
			holder.binding.routeColorLine.setBackgroundResource(R.color.colorGHBg);
			holder.binding.routeTypeText.setTextColor(ContextCompat.getColor(context, R.color.colorGHBg));
			holder.binding.routeNumberText.setTextColor(ContextCompat.getColor(context, R.color.colorGHBg));
		} else if (routetpcd.contains("6")) { // 마을
            holder.binding.routeTypeText.setText("[마을]");
			holder.binding.routeColorBar.setBackgroundResource(R.color.colorMEBg);
			holder.binding.routeColorLine.setBackgroundResource(R.color.colorMEBg);
			holder.binding.routeTypeText.setTextColor(ContextCompat.getColor(context, R.color.colorMEBg));
			holder.binding.routeNumberText.setTextColor(ContextCompat.getColor(context, R.color.colorMEBg));
		} else if (routetpcd.contains("8")) { // 급행
            holder.binding.routeTypeText.setText("[급행]");
			holder.binding.routeColorBar.setBackgroundResource(R.color.colorSHBg);
			holder.binding.routeColorLine.setBackgroundResource(R.color.colorSHBg);
			holder.binding.routeTypeText.setTextColor(ContextCompat.getColor(context, R.color.colorSHBg));
			holder.binding.routeNumberText.setTextColor(ContextCompat.getColor(context, R.color.colorSHBg));
		} else {
            holder.binding.routeTypeText.setText("");
			holder.binding.routeColorBar.setBackgroundResource(R.color.colorGNBg);
			holder.binding.routeColorLine.setBackgroundResource(R.color.colorGNBg);
			holder.binding.routeTypeText.setTextColor(ContextCompat.getColor(context, R.color.colorGNBg));
			holder.binding.routeNumberText.setTextColor(ContextCompat.getColor(context, R.color.colorGNBg));
		}

        holder.binding.routeNumberText.setText(routeno);
        // Origin and destination stop names are joined by an arrow marker into one range line.
        holder.binding.routeRangeText.setText(originbstopkr + " ▷▷ " + destbstopkr);

		// A time is shown only when it is non-empty and not a bare ":". Otherwise the label is set
		// to GONE so it takes no space. Both outcomes set the visibility, because a recycled
		// holder may carry the other state.
		if (!TextUtils.isEmpty(first_tm) && !first_tm.equals(":")) {
            holder.binding.firstTimeText.setText("첫차 : " + first_tm);
            holder.binding.firstTimeText.setVisibility(View.VISIBLE);
		} else {
            holder.binding.firstTimeText.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(last_tm) && !last_tm.equals(":")) {
            holder.binding.lastTimeText.setText("막차 : " + last_tm);
			holder.binding.lastTimeText.setVisibility(View.VISIBLE);
		} else {
            holder.binding.lastTimeText.setVisibility(View.GONE);
		}

        // 버스노선을 누르면 해당 노선정보로 이동
        holder.binding.routeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BSRBusInfoActivity.class);
                intent.putExtra("brt_id", routeid);
                intent.putExtra("brt_no", routeno);
                intent.putExtra("busRouteType", routetpcd);
                context.startActivity(intent);
            }
        });
	}

	@Override
	public BusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        BusItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_bus_list,
                parent, false);
        return new BusViewHolder(binding);
	}

	/**
	 * Replaces the list reference and redraws every row; no per-item change events are sent.
	 */
	public void setRoutes(ArrayList<BusList> routes) {
		this.routes = routes;
		notifyDataSetChanged();
	}
	
	@Override
	public int getItemCount() {
		return this.routes.size();
	}
	
	/**
	 * Keeps the generated binding, so rows reach their views through typed fields.
	 */
	public static class BusViewHolder extends RecyclerView.ViewHolder {
        public BusItemBinding binding;
        
    	public BusViewHolder(BusItemBinding binding){
            super(binding.getRoot());
            this.binding = binding;
    	}
    }
}
