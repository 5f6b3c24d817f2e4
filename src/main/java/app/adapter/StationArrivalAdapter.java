/*
 * Renders a bus stop's arrival screen as one scrolling list, with an air-quality card at position
 * 0, a sort bar at position 1, one row per arriving route, and a footer at the last position.
 * getItemViewType picks a numeric type from the position alone, onCreateViewHolder inflates the
 * layout for that type, and onBindViewHolder fills the holder by its class. Air data and the sort
 * order are read from PrefManager on every bind. The sort bar and footer call back into the
 * hosting BSRBusStationArrivalActivity, so the adapter must be built with that activity as its
 * context.
 */
package app.adapter;

import app.binding.ListOrderItemBinding;
import app.binding.RouteCardBinding;
import app.binding.ArrivalItemBinding;
import app.binding.FooterItemBinding;
import common.PrefManager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.galvedex.busroincheon.CommonAppMgr;
import com.galvedex.busroincheon.R;
import com.galvedex.busroincheon.activity.BSRBusInfoActivity;
import com.galvedex.busroincheon.activity.BSRBusStationArrivalActivity;
import com.galvedex.busroincheon.model.StationArrivalInfo;
import com.galvedex.busroincheon.model.StationArrivalItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The view-type codes used here are 1 for an arrival row, 2 for the air card, 3 for the footer and
 * 4 for the sort bar; getItemViewType and onCreateViewHolder must agree on them.
 */
public class StationArrivalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<StationArrivalItem> items;
    /**
     * Source of the "air_info_use" switch, the cached "air_info" JSON and the "arrival_list_order"
     * string, all read while binding.
     */
    private PrefManager prefs;
    /**
     * Application object, used only to format the clock shown on the sort bar.
     */
    private CommonAppMgr appMgr;


    /**
     * Keeps the list as given and adds nothing to it; because view types depend only on position,
     * entries 0, 1 and the last are still drawn as air card, sort bar and footer.
     */
    public StationArrivalAdapter(Context context, ArrayList<StationArrivalItem> items) {
        this.context = context;
        prefs = new PrefManager(context);
        appMgr = (CommonAppMgr) context.getApplicationContext();
        this.items = items;
    }

    /**
     * Mutates the caller's list in place so that index 0 and 1 are blank header slots and the last
     * index is a blank footer slot. For example, 3 arrivals become a list of 6, with arrivals at
     * positions 2 to 4 and the footer at 5. The inserts must happen in this order: adding at 0 and
     * then at 1 pushes the real items down by two before the tail slot is appended.
     */
    public void setItems(ArrayList<StationArrivalItem> items) {
        this.items = items;
        this.items.add(0, new StationArrivalItem());
        this.items.add(1, new StationArrivalItem());
        this.items.add(new StationArrivalItem());
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ArrivalViewHolder) {
            ArrivalViewHolder vh = (ArrivalViewHolder) holder;
            // Arrival rows sit at positions 2 to size-2, so the index is used directly against the
            // padded list.
            StationArrivalItem item = items.get(position);

            // One row carries up to two buses of the same route: info1 fills the main area and
            // info2 fills the smaller "next" area.
            StationArrivalInfo arrivalInfo1 = item.getInfo1();
            StationArrivalInfo arrivalInfo2 = item.getInfo2();

            if (arrivalInfo1 != null) {
                /* ## 첫번째 도착 정보 ## */
                // 버스 정보
                final String routeId = arrivalInfo1.getRouteid();
                final String routeNo = arrivalInfo1.getRouteno();
                final String routeType = arrivalInfo1.getRoutetpcd();
                String dirName = arrivalInfo1.getDircd();
                String arrivalTime = arrivalInfo1.getArrplantm();
                String stationName = arrivalInfo1.getBstopnm();
                String remainStations = arrivalInfo1.getRest_bstopcnt();
                String lowFloorYN = arrivalInfo1.getLowplateyn();
                String seat = arrivalInfo1.getRemaind_seat();
                String congestion = arrivalInfo1.getCongestion();

                vh.binding.routeNameText.setText(routeNo);

                // The direction line is removed from layout instead of left blank when no
                // direction is given, so the route name takes the space.
                if (!TextUtils.isEmpty(dirName)) {
                    vh.binding.directionText.setVisibility(View.VISIBLE);
                    vh.binding.directionText.setText(dirName + " 방면");
                } else {
                    vh.binding.directionText.setVisibility(View.GONE);
                }

                // arrivalTime is parsed as whole minutes. A value of 2 or less shows "곧 도착" in
                // bold with the arriving icon, and a value such as "7" shows "7분 후" in normal
                // weight. An empty value shows a grey placeholder and the empty-position text
                // instead.
                if (!TextUtils.isEmpty(arrivalTime)) {
                    if (Integer.parseInt(arrivalTime) <= 2) {
                        vh.binding.arrivalTimeText.setText("곧 도착");
                        vh.binding.arrivalTimeText.setTypeface(null, Typeface.BOLD);
                        vh.binding.arrivalTimeText.setTextColor(Color.parseColor("#000000"));
                        vh.binding.arrivingIcon.setVisibility(View.VISIBLE);
                    } else {
                        vh.binding.arrivalTimeText.setText(arrivalTime + "분 후");
                        vh.binding.arrivalTimeText.setTypeface(null, Typeface.NORMAL);
                        vh.binding.arrivalTimeText.setTextColor(Color.parseColor("#000000"));
                        vh.binding.arrivingIcon.setVisibility(View.GONE);
                    }

                    vh.binding.arrivalTimeText.setTextColor(Color.BLACK);
                    vh.binding.currentInfoLayout.setVisibility(View.VISIBLE);
                    vh.binding.currentEmptyText.setVisibility(View.GONE);
                } else {
                    vh.binding.arrivalTimeText.setText("정보 없음");
                    vh.binding.arrivalTimeText.setTypeface(null, Typeface.NORMAL);
                    vh.binding.arrivalTimeText.setTextColor(Color.parseColor("#aaaaaa"));
                    vh.binding.currentInfoLayout.setVisibility(View.GONE);
                    vh.binding.currentEmptyText.setVisibility(View.VISIBLE);
                    vh.binding.arrivingIcon.setVisibility(View.GONE);
                }

                // This runs after the arrival-time block, so the station name alone decides
                // whether currentInfoLayout ends up visible, and then the empty text is hidden.
                if (!TextUtils.isEmpty(stationName)) {
                    vh.binding.currentStopText.setText(stationName);
                    vh.binding.remainStopText.setText("[" + remainStations + "번째 전]");
                    vh.binding.currentInfoLayout.setVisibility(View.VISIBLE);
                    vh.binding.currentEmptyText.setVisibility(View.GONE);
                } else {
                    vh.binding.currentInfoLayout.setVisibility(View.GONE);
                }

                // Seat count takes precedence over congestion. With seat "12" the row shows
                // "[12석]" in red and congestion is ignored. The string "255" is treated like an
                // empty value, so the code falls through to the congestion check.
                if (!TextUtils.isEmpty(seat) && !seat.equals("255")) {
                    vh.binding.firstCongestionText.setText("[" + seat + "석]");
                    vh.binding.firstCongestionText.setTextColor(Color.parseColor("#ff5353"));

                } else if (!TextUtils.isEmpty(congestion) && !congestion.equals("255")) {
                    // Congestion codes "1", "2" and "3" map to green, orange and red labels. Any
                    // other code, including "255", clears the text but leaves its last color.
                    if (congestion.equals("1")) {
                        vh.binding.firstCongestionText.setText("[여유]");
                        vh.binding.firstCongestionText.setTextColor(Color.parseColor("#74a548"));

                    } else if (congestion.equals("2")) {
                        vh.binding.firstCongestionText.setText("[보통]");
                        vh.binding.firstCongestionText.setTextColor(Color.parseColor("#ffaa36"));

                    } else if (congestion.equals("3")) {
                        vh.binding.firstCongestionText.setText("[혼잡]");
                        vh.binding.firstCongestionText.setTextColor(Color.parseColor("#ff5353"));

                    } else {
                        vh.binding.firstCongestionText.setText("");
                    }
                } else {
                    vh.binding.firstCongestionText.setText("");
                }

                // Only the exact string "1" shows the low-floor icon; every other value hides it.
                if (lowFloorYN.equals("1")) {
                    vh.binding.lowFloorIcon.setVisibility(View.VISIBLE);
                } else {
                    vh.binding.lowFloorIcon.setVisibility(View.GONE);
                }

                // Checks run in this order and use contains, so a code holding several digits
                // takes the first match. For example, "12" is styled as 지선, not 간선. The chosen
                // color is applied to both background strips, the route number, the type label and
                // the direction text.
                if (routeType.contains("1") || routeType.contains("9")) { // 지선
                    vh.binding.routeBgLeft.setBackgroundResource(R.color.colorGSBg);
                    vh.binding.routeBgRight.setBackgroundResource(R.color.colorGSBg);
                    vh.binding.routeNameText.setTextColor(ContextCompat.getColor(context, R.color.colorGSBg));
                    vh.binding.typeText.setTextColor(ContextCompat.getColor(context, R.color.colorGSBg));
                    vh.binding.directionText.setTextColor(ContextCompat.getColor(context, R.color.colorGSBg));
                    vh.binding.typeText.setText("[지선]");

                } else if (routeType.contains("2")) { // 간선
                    vh.binding.routeBgLeft.setBackgroundResource(R.color.colorJSBg);
                    vh.binding.routeBgRight.setBackgroundResource(R.color.colorJSBg);
                    vh.binding.routeNameText.setTextColor(ContextCompat.getColor(context, R.color.colorJSBg));
                    vh.binding.typeText.setTextColor(ContextCompat.getColor(context, R.color.colorJSBg));
                    vh.binding.directionText.setTextColor(ContextCompat.getColor(context, R.color.colorJSBg));
                    vh.binding.typeText.setText("[간선]");

                } else if (routeType.contains("3")) { // 좌석
                    vh.binding.routeBgLeft.setBackgroundResource(R.color.colorICBg);
                    vh.binding.routeBgRight.setBackgroundResource(R.color.colorICBg);
                    vh.binding.routeNameText.setTextColor(ContextCompat.getColor(context, R.color.colorICBg));
                    vh.binding.typeText.setTextColor(ContextCompat.getColor(context, R.color.colorICBg));
                    vh.binding.directionText.setTextColor(ContextCompat.getColor(context, R.color.colorICBg));
                    vh.binding.typeText.setText("[좌석]");

                } else if (routeType.contains("4")) { // 광역
                    vh.binding.routeBgLeft.setBackgroundResource(R.color.colorKYBg);
                    vh.binding.routeBgRight.setBackgroundResource(R.color.colorKYBg);
                    vh.binding.routeNameText.setTextColor(ContextCompat.getColor(context, R.color.colorKYBg));
                    vh.binding.typeText.setTextColor(ContextCompat.getColor(context, R.color.colorKYBg));
                    vh.binding.directionText.setTextColor(ContextCompat.getColor(context, R.color.colorKYBg));
                    vh.binding.typeText.setText("[광역]");

                } else if (routeType.contains("5")) { // 리무진
                    vh.binding.routeBgLeft.setBackgroundResource(R.color.colorGHBg);
                    vh.binding.routeBgRight.setBackgroundResource(R.color.colorGHBg);
                    vh.binding.routeNameText.setTextColor(ContextCompat.getColor(context, R.color.colorGHBg));
                    vh.binding.typeText.setTextColor(ContextCompat.getColor(context, R.color.colorGHBg));
                    vh.binding.directionText.setTextColor(ContextCompat.getColor(context, R.color.colorGHBg));
                    vh.binding.typeText.setText("[리무진]");

                } else if (routeType.contains("6")) { // 마을
                    vh.binding.routeBgLeft.setBackgroundResource(R.color.colorMEBg);
                    vh.binding.routeBgRight.setBackgroundResource(R.color.colorMEBg);
                    vh.binding.routeNameText.setTextColor(ContextCompat.getColor(context, R.color.colorMEBg));
                    vh.binding.typeText.setTextColor(ContextCompat.getColor(context, R.color.colorMEBg));
                    vh.binding.directionText.setTextColor(ContextCompat.getColor(context, R.color.colorMEBg));
                    vh.binding.typeText.setText("[마을]");

                } else if (routeType.contains("8")) { // 급행
                    vh.binding.routeBgLeft.setBackgroundResource(R.color.colorSHBg);
                    vh.binding.routeBgRight.setBackgroundResource(R.color.colorSHBg);
                    vh.binding.routeNameText.setTextColor(ContextCompat.getColor(context, R.color.colorSHBg));
                    vh.binding.typeText.setTextColor(ContextCompat.getColor(context, R.color.colorSHBg));
                    vh.binding.directionText.setTextColor(ContextCompat.getColor(context, R.color.colorSHBg));
                    vh.binding.typeText.setText("[급행]");

                } else {
                    vh.binding.routeBgLeft.setBackgroundResource(R.color.colorEdBg);
                    vh.binding.routeBgRight.setBackgroundResource(R.color.colorEdBg);
                    vh.binding.routeNameText.setTextColor(ContextCompat.getColor(context, R.color.colorEdBg));
                    vh.binding.directionText.setTextColor(ContextCompat.getColor(context, R.color.colorEdBg));
                    vh.binding.typeText.setText("");
                }

                // The listener captures this bind's routeId, routeNo and routeType, so a recycled
                // row always opens the route it currently shows.
                vh.binding.infoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The stop's ARS id comes from the hosting activity at click time rather
                        // than from the item, which requires the context to be that activity.
                        String arsId = ((BSRBusStationArrivalActivity) context).getArsId();
                        Intent intent = new Intent(context, BSRBusInfoActivity.class);
                        intent.putExtra("brt_id", routeId);
                        intent.putExtra("brt_no", routeNo);
                        intent.putExtra("busRouteType", routeType);
                        intent.putExtra("arsId", arsId);
                        context.startActivity(intent);
                    }
                });
            } else {
                // No first bus: a recycled row must not keep an earlier route or open it.
                vh.binding.routeNameText.setText("");
                vh.binding.typeText.setText("");
                vh.binding.directionText.setVisibility(View.GONE);
                vh.binding.arrivalTimeText.setText("정보 없음");
                vh.binding.arrivalTimeText.setTypeface(null, Typeface.NORMAL);
                vh.binding.arrivalTimeText.setTextColor(Color.parseColor("#aaaaaa"));
                vh.binding.arrivingIcon.setVisibility(View.GONE);
                vh.binding.lowFloorIcon.setVisibility(View.GONE);
                vh.binding.currentInfoLayout.setVisibility(View.GONE);
                vh.binding.currentEmptyText.setVisibility(View.VISIBLE);
                vh.binding.firstCongestionText.setText("");
                vh.binding.infoButton.setOnClickListener(null);
            }

            // The second bus only fills time, stop name and stop count; the first-bus styling such
            // as bold text and the arriving icon is not applied here, so its time always reads as
            // "N분 후".
            if (arrivalInfo2 != null) {
                /* ## 두번째 도착 정보 ## */
                // 버스 정보
                String seat = arrivalInfo2.getRemaind_seat();
                String congestion = arrivalInfo2.getCongestion();

                vh.binding.nextInfoLayout.setVisibility(View.VISIBLE);
                vh.binding.nextEmptyText.setVisibility(View.GONE);
                vh.binding.secondArrivalTimeText.setText(arrivalInfo2.getArrplantm() + "분 후");
                vh.binding.secondStationText.setText(arrivalInfo2.getBstopnm());
                vh.binding.secondRemainText.setText("[" + arrivalInfo2.getRest_bstopcnt() + "번째 전]");

                // Uses the same seat-then-congestion rule as the first bus, written to the second
                // label.
                if (!TextUtils.isEmpty(seat) && !seat.equals("255")) {
                    vh.binding.secondCongestionText.setText("[" + seat + "석]");
                    vh.binding.secondCongestionText.setTextColor(Color.parseColor("#ff5353"));

                } else if (!TextUtils.isEmpty(congestion) && !congestion.equals("255")) {
                    if (congestion.equals("1")) {
                        vh.binding.secondCongestionText.setText("[여유]");
                        vh.binding.secondCongestionText.setTextColor(Color.parseColor("#74a548"));

                    } else if (congestion.equals("2")) {
                        vh.binding.secondCongestionText.setText("[보통]");
                        vh.binding.secondCongestionText.setTextColor(Color.parseColor("#ffaa36"));

                    } else if (congestion.equals("3")) {
                        vh.binding.secondCongestionText.setText("[혼잡]");
                        vh.binding.secondCongestionText.setTextColor(Color.parseColor("#ff5353"));

                    } else {
                        vh.binding.secondCongestionText.setText("");
                    }
                } else {
                    vh.binding.secondCongestionText.setText("");
                }
            } else {
                // Without a second bus the whole next-bus block collapses and its placeholder text
                // is shown.
                vh.binding.nextInfoLayout.setVisibility(View.GONE);
                vh.binding.nextEmptyText.setVisibility(View.VISIBLE);
            }
        }

        else if (holder instanceof FooterViewHolder) {
            FooterViewHolder vh = (FooterViewHolder) holder;
            // The padded list holds three non-arrival slots, so a size above 4 means at least two
            // arrival rows. For example, a list of 5 holds 2 arrivals and shows the button, while
            // a list of 4 holds 1 arrival and hides it.
            if (items.size() > 4) {
                vh.binding.moreButton.setVisibility(View.VISIBLE);
                // The button scrolls the hosting activity back to the top; it does not load more
                // data.
                vh.binding.moreButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((BSRBusStationArrivalActivity) context).scrollToTop();
                    }
                });
            } else {
                vh.binding.moreButton.setVisibility(View.GONE);
            }
        }

        else if (holder instanceof AirViewHolder) {
            AirViewHolder vh = (AirViewHolder) holder;
            // The card's content is shown by default unless the "air_info_use" preference has been
            // set to false.
            if (prefs.getBoolean("air_info_use", true)) {
                vh.binding.contentLayout.setVisibility(View.VISIBLE);
                try {
                    // The cached JSON is parsed into a plain map on every bind. A missing key
                    // makes get return null and the following toString throw, and a malformed
                    // string fails inside Gson. Both cases land in the catch block below.
                    Map<String, Object> airInfo = new Gson().fromJson(prefs.getString("air_info", ""), new HashMap<String, Object>().getClass());
                    String time = airInfo.get("checkTime").toString();
                    String date = airInfo.get("dataTime").toString();
                    String pm10_avg = airInfo.get("pm10").toString();
                    String pm25_avg = airInfo.get("pm25").toString();
                    String o3_avg = airInfo.get("o3").toString();
                    // The averages are parsed as doubles, so a stored value like "42.0" or "42" is
                    // accepted, and a non-numeric one throws into the catch.
                    double pm10 = Double.parseDouble(pm10_avg);
                    double pm25 = Double.parseDouble(pm25_avg);
                    double o3 = Double.parseDouble(o3_avg);
                    vh.binding.summaryText.setText(date + " 현재 / 제공 한국환경공단");

                    // PM10 bands are checked from worst down: above 150, above 80, above 30, then
                    // above 0. For example, 45 falls in the third band and 31 also lands there,
                    // while exactly 30 counts as good. A value of 0 or below shows the error text
                    // in red on a white card.
                    if (pm10 > 150)  { // 매우나쁨
                        vh.binding.firstDetailText.setText(R.string.air_very_bad);
                        vh.binding.firstDetailText.setTextColor(Color.WHITE);
                        vh.binding.firstTitleText.setTextColor(Color.WHITE);
                        vh.binding.firstCard.setCardBackgroundColor(context.getResources().getColor(R.color.colorAirVeryBad));
                    } else if (pm10 > 80)  { // 나쁨
                        vh.binding.firstDetailText.setText(R.string.air_bad);
                        vh.binding.firstDetailText.setTextColor(Color.WHITE);
                        vh.binding.firstTitleText.setTextColor(Color.WHITE);
                        vh.binding.firstCard.setCardBackgroundColor(context.getResources().getColor(R.color.colorAirBad));
                    } else if (pm10 > 30) { // 보통
                        vh.binding.firstDetailText.setText(R.string.air_normal);
                        vh.binding.firstDetailText.setTextColor(Color.WHITE);
                        vh.binding.firstTitleText.setTextColor(Color.WHITE);
                        vh.binding.firstCard.setCardBackgroundColor(context.getResources().getColor(R.color.colorAirNormal));
                    } else {
                        if (pm10 > 0)  { // 좋음
                            vh.binding.firstDetailText.setText(R.string.air_good);
                            vh.binding.firstDetailText.setTextColor(Color.WHITE);
                            vh.binding.firstTitleText.setTextColor(Color.WHITE);
                            vh.binding.firstCard.setCardBackgroundColor(context.getResources().getColor(R.color.colorAirGood));
                        } else {
                            vh.binding.firstDetailText.setText(R.string.air_error);
                            vh.binding.firstDetailText.setTextColor(Color.RED);
                            vh.binding.firstTitleText.setTextColor(Color.DKGRAY);
                            vh.binding.firstCard.setCardBackgroundColor(Color.WHITE);
                        }
                    }

                    // PM2.5 uses its own cut-offs of 75, 35 and 15 with the same order and the
                    // same error case. For example, 20 is shown as normal and 16 as well, while 15
                    // counts as good.
                    if (pm25 > 75)  { // 매우나쁨
                        vh.binding.secondDetailText.setText(R.string.air_very_bad);
                        vh.binding.secondDetailText.setTextColor(Color.WHITE);
                        vh.binding.secondTitleText.setTextColor(Color.WHITE);
                        vh.binding.secondCard.setCardBackgroundColor(context.getResources().getColor(R.color.colorAirVeryBad));
                    } else if (pm25 > 35)  { // 나쁨
                        vh.binding.secondDetailText.setText(R.string.air_bad);
                        vh.binding.secondDetailText.setTextColor(Color.WHITE);
                        vh.binding.secondTitleText.setTextColor(Color.WHITE);
                        vh.binding.secondCard.setCardBackgroundColor(context.getResources().getColor(R.color.colorAirBad));
                    } else if (pm25 > 15) { // 보통
                        vh.binding.secondDetailText.setText(R.string.air_normal);
                        vh.binding.secondDetailText.setTextColor(Color.WHITE);
                        vh.binding.secondTitleText.setTextColor(Color.WHITE);
                        vh.binding.secondCard.setCardBackgroundColor(context.getResources().getColor(R.color.colorAirNormal));
                    } else {
                        if (pm25 > 0)  { // 좋음
                            vh.binding.secondDetailText.setText(R.string.air_good);
                            vh.binding.secondDetailText.setTextColor(Color.WHITE);
                            vh.binding.secondTitleText.setTextColor(Color.WHITE);
                            vh.binding.secondCard.setCardBackgroundColor(context.getResources().getColor(R.color.colorAirGood));
                        } else {
                            vh.binding.secondDetailText.setText(R.string.air_error);
                            vh.binding.secondDetailText.setTextColor(Color.RED);
                            vh.binding.secondTitleText.setTextColor(Color.DKGRAY);
                            vh.binding.secondCard.setCardBackgroundColor(Color.WHITE);
                        }
                    }

                } catch (Exception e) {
                    // Any failure while reading or parsing the cached data hides the card body, so
                    // no partial readings are shown.
                    e.printStackTrace();
                    vh.binding.contentLayout.setVisibility(View.GONE);
                }
            } else {
                vh.binding.contentLayout.setVisibility(View.GONE);
            }
        }

        else if (holder instanceof SortViewHolder) {
            SortViewHolder vh = (SortViewHolder) holder;
            // The sort bar shows the time of this bind, so it only changes when the row is
            // rebound, for example after refreshArrivalInfo.
            String curTime = appMgr.getCurrentTime("HH시 mm분 ss초");
            vh.binding.infoTimeText.setText(curTime);
            // When no order has been saved yet, the route-order label is used as the default, so a
            // first tap switches to time order.
            final String sortOrder = prefs.getString("arrival_list_order", context.getString(R.string.text_sort_route));
            vh.binding.listOrderText.setText(sortOrder);

            vh.binding.listOrderLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The preference flips between the two label strings. If the stored value
                    // matches neither, it is left unchanged, but the activity is still asked to
                    // refresh.
                    if (sortOrder.equals(context.getString(R.string.text_sort_route))) {
                        prefs.putString("arrival_list_order", context.getString(R.string.text_sort_time));
                    } else if (sortOrder.equals(context.getString(R.string.text_sort_time))) {
                        prefs.putString("arrival_list_order", context.getString(R.string.text_sort_route));
                    }

                    ((BSRBusStationArrivalActivity) context).refreshArrivalInfo();
                }
            });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each type code selects one layout and one holder class; the holder class is what
        // onBindViewHolder later dispatches on.
        if (viewType == 1) {
            ArrivalItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_station_arrival_info, parent, false);
            return new ArrivalViewHolder(binding);
        } else if (viewType == 2) {
            RouteCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_station_air, parent, false);
            return new AirViewHolder(binding);
        } else if (viewType == 4) {
            ListOrderItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_station_sort, parent, false);
            return new SortViewHolder(binding);
        } else if (viewType == 3) {
            FooterItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_station_footer, parent, false);
            return new FooterViewHolder(binding);
        }
        return null;
    }

    /**
     * Marks the footer slot; getItemViewType checks positions 0 and 1 first, so in a list of two
     * the last item is still the sort bar.
     */
    private boolean isLastPosition(int position) {
        return position == items.size() - 1;
    }

    @Override
    public int getItemCount() {
        // The count includes the two header slots and the footer slot whenever the list came
        // through setItems.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Types depend on position alone, never on item content. In a padded list of 6, positions
        // 0, 1 and 5 give 2, 4 and 3, and positions 2 to 4 give 1.
        if (position == 0)
            return 2;
        else if (position == 1)
            return 4;
        else if (isLastPosition(position))
            return 3;
        else
            return 1;
    }

    /**
     * Each holder keeps its generated binding so the bind code can reach named views without any
     * lookups.
     */
    public static class ArrivalViewHolder extends RecyclerView.ViewHolder {

        public ArrivalItemBinding binding;

        public ArrivalViewHolder(ArrivalItemBinding binding) {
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

    public static class SortViewHolder extends RecyclerView.ViewHolder {

        public ListOrderItemBinding binding;

        public SortViewHolder(ListOrderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holder for the air-quality card; its binding exposes the two pollutant cards, their labels
     * and the summary line.
     */
    public static class AirViewHolder extends RecyclerView.ViewHolder {

        public RouteCardBinding binding;

        public AirViewHolder(RouteCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
