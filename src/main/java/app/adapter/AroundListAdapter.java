/*
 * Shows a list of nearby bus stops, each with its name, formatted stop number and distance from
 * the current position. The adapter shares one station list and one reference position, and
 * updateStations replaces both. Binding reads each row's coordinates and measures the distance
 * through the CommonAppMgr application object. Tapping a card opens the arrival screen for that
 * stop. The map button opens the map screen, which gets the whole list.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galvedex.busroincheon.CommonAppMgr;
import com.galvedex.busroincheon.R;
import com.galvedex.busroincheon.activity.BSRAroundMapActivity;
import com.galvedex.busroincheon.activity.BSRBusStationArrivalActivity;
import com.galvedex.busroincheon.model.AroundList;

import java.util.ArrayList;

public class AroundListAdapter extends RecyclerView.Adapter<AroundListAdapter.AroundViewHolder> {
    private Context context;
	private ArrayList<AroundList> stations;
	/**
	 * Cast from the application context, so the app's Application class must be CommonAppMgr; it
	 * supplies the distance and stop-number formatting.
	 */
	private CommonAppMgr appMgr;
	// 현재위치
	private double currentLat;
	/**
	 * Both stay 0.0 until updateStations supplies a position; every distance shown is measured
	 * from this pair.
	 */
	private double currentLng;
	
	public AroundListAdapter(Context context, ArrayList<AroundList> stations){
		this.context = context;
		this.appMgr = (CommonAppMgr) context.getApplicationContext();
		
		this.stations = stations;
	}

	@Override
	public void onBindViewHolder(AroundViewHolder holder, int position) {

		AroundList station = this.stations.get(position);
		final String nodeid = station.nodeid;
		final String nodenm = station.nodenm;
		final String nodeno = station.getNodeno();
		final String gpslati = station.gpslati;
		final String gpslong = station.gpslong;

		// gpslati and gpslong are strings and must parse as doubles, or binding throws
		// NumberFormatException; whatever getDistance returns is shown with an "m" suffix.
		String dist = appMgr.getDistance(currentLat, currentLng, Double.parseDouble(station.gpslati),
				Double.parseDouble(station.gpslong)) + "m";

		holder.stationNameText.setText(nodenm);
		holder.nodeIdText.setText(appMgr.formatArsId(nodeno));
		holder.distanceText.setText(dist);

		// 정류소명을 누르면 실시간 버스 도착정보 화면으로 이동
		holder.cardView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, BSRBusStationArrivalActivity.class);
				intent.putExtra("busStopId", nodeid);
				intent.putExtra("arsId", nodeno);
				intent.putExtra("stName", nodenm);
				// gpsX carries the longitude and gpsY the latitude, the same pairing the map
				// intent below uses.
				intent.putExtra("gpsX", gpslong);
				intent.putExtra("gpsY", gpslati);
				context.startActivity(intent);
			}
		});

		// 맵 버튼을 누르면 맵 화면으로 이동
		holder.mapButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(context, BSRAroundMapActivity.class);
				intent.putExtra("stName", nodenm);
				// The stop number goes under the key nodeId here, while the arrival screen
				// receives it as arsId.
				intent.putExtra("nodeId", nodeno);
				intent.putExtra("gpsX", gpslong);
				intent.putExtra("gpsY", gpslati);
				// The whole list travels as a Serializable extra, so each AroundList element must
				// be serializable as well.
				intent.putExtra("busStationList", stations);
				context.startActivity(intent);
			}
		});
	}

	@Override
	public AroundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_around_list, parent, false);
		return new AroundViewHolder(view);
	}

	/**
	 * Replaces the list and the reference position together and then redraws every row, because a
	 * new position changes every distance.
	 */
	public void updateStations(ArrayList<AroundList> stations,double lat, double lng){
		this.stations = stations;
		this.currentLat = lat;
		this.currentLng = lng;
		notifyDataSetChanged();
	}
	
	@Override
	public int getItemCount(){
		return this.stations.size();
	}
	
	public static class AroundViewHolder extends RecyclerView.ViewHolder {
    	public CardView cardView;
		public TextView stationNameText;
		public TextView nodeIdText;
		public TextView distanceText;
		public ImageButton mapButton;
        
    	public AroundViewHolder(View layout){
    		super(layout);
    		this.cardView = (CardView) layout.findViewById(R.id.cv_card);
			this.stationNameText = (TextView) layout.findViewById(R.id.tv_station_name);
			this.nodeIdText = (TextView) layout.findViewById(R.id.tv_node_id);
			this.distanceText = (TextView) layout.findViewById(R.id.tv_dist);
			this.mapButton = (ImageButton) layout.findViewById(R.id.ib_st_map);
    	}
    }
}
