/*
 * Draws the stops along one bus route as a vertical list, followed by a single footer row. A
 * station row shows the stop name, its formatted stop number and a transfer icon, and highlights
 * the stop whose short id equals selectedStopId. A station row also shows any bus currently at
 * that stop: its plate suffix, run state, low-floor mark and seat or congestion badge. The bus
 * icon depends on the route type, which is read from the hosting BSRBusInfoActivity. Tapping a
 * valid stop opens its arrival screen. The footer button scrolls the activity back to the top.
 */
package app.adapter;

import app.binding.BusStationItemBinding;
import app.binding.FooterItemBinding;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galvedex.busroincheon.CommonAppMgr;
import com.galvedex.busroincheon.R;
import com.galvedex.busroincheon.activity.BSRBusInfoActivity;
import com.galvedex.busroincheon.activity.BSRBusStationArrivalActivity;
import com.galvedex.busroincheon.model.BusStationList;

import java.util.ArrayList;

public class BusStationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private CommonAppMgr appMgr;
    private ArrayList<BusStationList.ViaStopList> viaStops;
    /**
     * Compared with each stop's short_bstopid to pick the single highlighted row.
     */
    private String selectedStopId;

    public BusStationListAdapter(Context context, ArrayList<BusStationList.ViaStopList> viaStops, String selectedStopId) {
        this.context = context;
        this.appMgr = (CommonAppMgr) context.getApplicationContext();
        this.viaStops = viaStops;
        this.selectedStopId = selectedStopId;
    }

    /**
     * Replaces the stop list and redraws all rows, the footer included.
     */
    public void setViaStops(ArrayList<BusStationList.ViaStopList> viaStops) {
        this.viaStops = viaStops;
        notifyDataSetChanged();
    }

    public static class StationViewHolder extends RecyclerView.ViewHolder {
        public BusStationItemBinding binding;

        public StationViewHolder(BusStationItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterItemBinding binding;

        public FooterViewHolder(FooterItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows are told apart by holder class, which onCreateViewHolder chooses from
        // getItemViewType.
        if (holder instanceof StationViewHolder) {
            StationViewHolder sth = (StationViewHolder) holder;

            // Safe because only positions below viaStops.size get a StationViewHolder; the last
            // position is the footer.
            BusStationList.ViaStopList viaStop = this.viaStops.get(position);

            // busLoc must be non-null, because all six of its fields are read before the code
            // checks whether a bus is present.
            BusStationList.BusLocList busLoc = viaStop.getBusLoc();

            final String stopId = viaStop.getBstopid();
            final String stationName = viaStop.getNodenm();
            final String shortBstopId = viaStop.getShort_bstopid();
            final String gpsX = viaStop.getLng();
            final String gpsY = viaStop.getLat();
            final String transYn = viaStop.getTransYn();

            final String rundistinctcd = busLoc.getRundistinctcd();
            final String carregno = busLoc.getCarregno();
            final String lowplateyn = busLoc.getLowplateyn();
            final String evtsubtpcd = busLoc.getEvtsubtpcd();
            final String remainSeat = busLoc.getRemaind_seat();
            final String congestion = busLoc.getCongestion();

            sth.binding.stationNameText.setText(stationName);

            // shortBstopId must be non-null. The else branch resets the arrow and background, so a
            // recycled highlighted row returns to normal.
            if (shortBstopId.equals(this.selectedStopId)) {
                sth.binding.directionArrow.setBackgroundResource(R.drawable.icon_red_arrow);
                sth.binding.stationLayout.setBackgroundColor(ContextCompat.getColor(this.context, R.color.colorSelStBg));
            } else {
                sth.binding.directionArrow.setBackgroundResource(R.drawable.icon_direction_arrow);
                sth.binding.stationLayout.setBackgroundColor(Color.WHITE);
            }

            // 버스 정보가 있는 경우
            if (!TextUtils.isEmpty(carregno) && rundistinctcd.equals("3")) {
                // 버스 위치 표시
                sth.binding.busLocationLayout.setVisibility(View.VISIBLE);
                // A bus is drawn only when carregno is non-empty and rundistinctcd is "3";
                // rundistinctcd, evtsubtpcd and lowplateyn must then be non-null. The bus layout
                // takes the place of the direction arrow.
                sth.binding.directionArrow.setVisibility(View.GONE);
                // 차량번호
                String shortCarRegNo = carregno;
                // Keeps the characters from index 5 on: a 9-character value keeps its last 4, and
                // a value of 5 characters or fewer is shown whole.
                if (carregno.length() > 5) {
                    shortCarRegNo = carregno.substring(5, carregno.length());
                }
                sth.binding.carNumberText.setText(shortCarRegNo);

                // 차량 운행상태(교차로, 도착, 출발)
                if (evtsubtpcd.equals("1")) {
                    // evtsubtpcd "1", "2" and "3" map to 교차로, 도착 and 출발; any other value hides the
                    // label.
                    sth.binding.busStateText.setVisibility(View.VISIBLE);
                    sth.binding.busStateText.setText("교차로");
                } else if (evtsubtpcd.equals("2")) {
                    sth.binding.busStateText.setVisibility(View.VISIBLE);
                    sth.binding.busStateText.setText("도착");
                } else if (evtsubtpcd.equals("3")) {
                    sth.binding.busStateText.setVisibility(View.VISIBLE);
                    sth.binding.busStateText.setText("출발");
                } else {
                    sth.binding.busStateText.setVisibility(View.GONE);
                }

                // 저상버스
                if (lowplateyn.equals("1")) {
                    // Only "1" marks a low-floor bus; any other value hides the icon.
                    sth.binding.lowFloorIcon.setVisibility(View.VISIBLE);
                } else {
                    sth.binding.lowFloorIcon.setVisibility(View.GONE);
                }
                // 남은좌석수
                if (!TextUtils.isEmpty(remainSeat) && !remainSeat.equals("255")) {
                    // A remaining-seat count takes priority over congestion. "255" in either field
                    // is handled the same as an empty value. A recycled row may have hidden the
                    // label or coloured it by congestion, so both are set again.
                    sth.binding.seatInfoText.setVisibility(View.VISIBLE);
                    // For example, remainSeat "12" shows "12석" as red text on a red outline.
                    sth.binding.seatInfoText.setText(remainSeat + "석");
                    sth.binding.seatInfoText.setTextColor(Color.parseColor("#ff5353"));
                    sth.binding.seatInfoText.setBackgroundResource(R.drawable.line_bg_red);
                } else {
                    if (!TextUtils.isEmpty(congestion) 	&& !congestion.equals("255")) {
                        // Congestion "1", "2" and "3" become 여유 (green), 보통 (orange) and 혼잡 (red);
                        // any other code hides the badge.
                        if (congestion.equals("1")) {
                            sth.binding.seatInfoText.setVisibility(View.VISIBLE);
                            sth.binding.seatInfoText.setText("여유");
                            sth.binding.seatInfoText.setTextColor(Color.parseColor("#23ad30"));
                            sth.binding.seatInfoText.setBackgroundResource(R.drawable.line_bg_green);
                        } else if (congestion.equals("2")) {
                            sth.binding.seatInfoText.setVisibility(View.VISIBLE);
                            sth.binding.seatInfoText.setText("보통");
                            sth.binding.seatInfoText.setTextColor(Color.parseColor("#e6781f"));
                            sth.binding.seatInfoText.setBackgroundResource(R.drawable.line_bg_orange);
                        } else if (congestion.equals("3")) {
                            sth.binding.seatInfoText.setVisibility(View.VISIBLE);
                            sth.binding.seatInfoText.setText("혼잡");
                            sth.binding.seatInfoText.setTextColor(Color.parseColor("#ff5353"));
                            sth.binding.seatInfoText.setBackgroundResource(R.drawable.line_bg_red);
                        } else {
                            sth.binding.seatInfoText.setVisibility(View.GONE);
                        }
                    } else {
                        sth.binding.seatInfoText.setVisibility(View.GONE);
                    }
                }
            } else {
                // 버스 정보가 없는 경우
                sth.binding.busLocationLayout.setVisibility(View.GONE);
                // Only the container is hidden, and its children keep whatever an earlier binding
                // set. This is harmless while they stay invisible, and the next bound bus sets all
                // of them again.
                sth.binding.directionArrow.setVisibility(View.VISIBLE);
            }

            // The context must be a BSRBusInfoActivity or this cast throws ClassCastException, and
            // the route type it returns must be non-null.
            String busType = ((BSRBusInfoActivity) context).getRouteType();

            String busIcon = "1";

            // Maps the route type to an icon suffix: "1", "9" and "6" give "4"; "2" gives "3"; "3"
            // gives "5"; "4" gives "6"; "5" keeps "1"; "8" gives "8"; anything else gives "0".
            if (busType.equals("1") || busType.equals("9")) {
                busIcon = "4";
            } else if (busType.equals("2")) {
                busIcon = "3";
            } else if (busType.equals("3")) {
                busIcon = "5";
            } else if (busType.equals("4")) {
                busIcon = "6";
            } else if (busType.equals("5")) {
                // 기본값 "1" 유지
            } else if (busType.equals("6")) {
                busIcon = "4";
            } else if (busType.equals("8")) {
                busIcon = "8";
            } else {
                busIcon = "0";
            }

            try {
                // The drawable is looked up by name, so route type "2" resolves icon_bus_arr_3.
                // The catch falls back to icon_bus_arr_0.
                int icon = context.getResources().getIdentifier("icon_bus_arr_" + busIcon, "drawable", context.getPackageName());
                sth.binding.busIcon.setBackgroundResource(icon);
            } catch (Exception e) {
                e.printStackTrace();
                int icon = context.getResources().getIdentifier("icon_bus_arr_0", "drawable", context.getPackageName());
                sth.binding.busIcon.setBackgroundResource(icon);
            }

            // 환승
            if (transYn.equals("Y")) {
                // Only an exact "Y" shows the transfer icon; transYn must be non-null.
                sth.binding.transferIcon.setVisibility(View.VISIBLE);
            } else {
                sth.binding.transferIcon.setVisibility(View.GONE);
            }

            // 정류소번호가 없는 경우 '미정차'로 안내
            if (shortBstopId.trim().equals("")) {
                // A blank id after trimming shows 미정차, and a tap only raises a toast.
                sth.binding.stopNumberText.setText("미정차");
                sth.binding.stationLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(context, "데이터가 없습니다.", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            // 정류소번호가 '0'인 경우 데이터 없음으로 안내
            else if (shortBstopId.trim().equals("0")) {
                // An id of "0" is still formatted and shown, but a tap only raises a toast.
                sth.binding.stopNumberText.setText(appMgr.formatArsId(shortBstopId));
                sth.binding.stationLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(context, "데이터가 없습니다.", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                // Every branch installs a listener, so a recycled row never keeps the previous
                // stop's click target. gpsX carries the longitude and gpsY the latitude.
                sth.binding.stopNumberText.setText(appMgr.formatArsId(shortBstopId));
                sth.binding.stationLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, BSRBusStationArrivalActivity.class);
                        intent.putExtra("busStopId", stopId);
                        intent.putExtra("arsId", shortBstopId);
                        intent.putExtra("stName", stationName);
                        intent.putExtra("gpsX", gpsX);
                        intent.putExtra("gpsY", gpsY);
                        context.startActivity(intent);
                    }
                });
            }

        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder fvh = (FooterViewHolder) holder;
            // Visibility is forced on, and a tap asks the hosting BSRBusInfoActivity to scroll
            // back to the top.
            fvh.binding.moreButton.setVisibility(View.VISIBLE);
            fvh.binding.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BSRBusInfoActivity) context).scrollToTop();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 is a station row and type 2 the footer, matching the values getItemViewType
        // returns.
        if (viewType == 1) {
            BusStationItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_bus_station_list, parent, false);
            return new StationViewHolder(binding);
        } else if (viewType == 2) {
            FooterItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_station_footer, parent, false);
            return new FooterViewHolder(binding);
        } else {
            return null;
        }
    }
    private boolean isFooterPosition(int position) {
        // The footer sits just past the last stop, at index viaStops.size().
        return position == viaStops.size();
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer: an empty stop list still yields one row, the footer.
        return viaStops.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooterPosition(position)) {
            return 2;
        }
        return 1;
    }
}
