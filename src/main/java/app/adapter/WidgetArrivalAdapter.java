/*
 * Binds bus arrival rows for one stop. Each StationArrivalItem carries up to two
 * StationArrivalInfo entries. onBindViewHolder writes the first entry into the route, direction,
 * arrival time, current stop and congestion views, and the second into the next-bus views. Nearly
 * every branch sets both the text and the visibility of the views it owns, so a recycled holder
 * shows the current row's data. The list is kept by reference: setItems swaps it and redraws, and
 * getItemCount reads its current size.
 */
package app.adapter;

import app.binding.ArrivalItemBinding;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galvedex.busroincheon.CommonAppMgr;
import com.galvedex.busroincheon.R;
import com.galvedex.busroincheon.model.StationArrivalInfo;
import com.galvedex.busroincheon.model.StationArrivalItem;

import java.util.ArrayList;

/**
 * Each row shows the first (info1) and second (info2) arriving bus of one route.
 */
public class WidgetArrivalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private CommonAppMgr appMgr;
    /**
     * Supplies the route-type colours through ContextCompat in onBindViewHolder.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * Read directly by getItemCount and onBindViewHolder, so the constructor and setItems must be
     * given a non-null list; an empty list yields zero rows.
     */
    private ArrayList<StationArrivalItem> arrivalItems;


    /**
     * Keeps the given list by reference and redraws every row.
     */
    public void setItems(ArrayList<StationArrivalItem> arrivalItems) {
        this.arrivalItems = arrivalItems;
        // Every row is rebound, because nothing records which items differ between the old list
        // and the new one.
        notifyDataSetChanged();
    }

    public WidgetArrivalAdapter(Context context, ArrayList<StationArrivalItem> arrivalItems) {
        // The cast requires the application object to be a CommonAppMgr; any other application
        // class makes construction throw ClassCastException.
        this.appMgr = (CommonAppMgr)context.getApplicationContext();
        this.context = context;
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.arrivalItems = arrivalItems;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        ArrivalItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.row_widget_dialog, parent, false);
        return new ArrivalViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates ArrivalViewHolder, so this check always passes
        // here.
        if (holder instanceof ArrivalViewHolder) {
            ArrivalViewHolder viewHolder = (ArrivalViewHolder)holder;

            // position is below getItemCount, so it indexes the list directly. Either info on the
            // item may be null, and each is handled on its own.
            StationArrivalItem arrivalItem = arrivalItems.get(position);
            StationArrivalInfo info1 = arrivalItem.getInfo1();
            StationArrivalInfo info2 = arrivalItem.getInfo2();

            // When info1 is null, the first-bus views are cleared below, so a recycled row never
            // keeps its previous first-bus content.
            if (info1 != null) {
                String routeId = info1.getRouteid();
                String routeNo = info1.getRouteno();
                // routeTp picks the colour of the route and direction text at the end of this
                // block.
                String routeTp = info1.getRoutetpcd();
                String dirCode = info1.getDircd();

                // Kept as a String. It is parsed to an int only when non-empty, and is also shown
                // as-is inside the "분 후" text.
                String arrplantm = info1.getArrplantm();
                String currentStopNm = info1.getBstopnm();
                String remainStop = info1.getRest_bstopcnt();
                String lowplateyn = info1.getLowplateyn();
                String remainSeat = info1.getRemaind_seat();
                String congestion = info1.getCongestion();

                viewHolder.binding.routeNameText.setText(routeNo);
                // TextUtils.isEmpty treats null and "" alike, so either hides directionText; a
                // value "X" shows "X 방면".
                if (!TextUtils.isEmpty(dirCode)) {
                    viewHolder.binding.directionText.setVisibility(View.VISIBLE);
                    viewHolder.binding.directionText.setText(dirCode + " 방면");
                } else {
                    viewHolder.binding.directionText.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(arrplantm)) {
                    // parseInt throws on a non-integer value. Any value up to 2, including 0 or
                    // negatives, shows the "곧 도착" text; "3" shows "3분 후".
                    if (Integer.parseInt(arrplantm) <= 2) {
                        viewHolder.binding.arrivalTimeText.setText("곧 도착");
                        // The typeface is set in both branches, so a row recycled from the bold "곧
                        // 도착" state returns to normal when it next shows minutes.
                        viewHolder.binding.arrivalTimeText.setTypeface(null, Typeface.BOLD);
                        viewHolder.binding.arrivalTimeText.setTextColor(Color.parseColor("#000000"));
                    } else {
                        viewHolder.binding.arrivalTimeText.setText(arrplantm + "분 후");
                        viewHolder.binding.arrivalTimeText.setTypeface(null, Typeface.NORMAL);
                        viewHolder.binding.arrivalTimeText.setTextColor(Color.parseColor("#000000"));
                    }
                    // Runs after either branch, so the arrival text always ends black when a value
                    // exists, including in a row recycled from the grey "정보 없음" state.
                    viewHolder.binding.arrivalTimeText.setTextColor(Color.BLACK);
                    // This visibility is provisional. The stop-name check below runs afterwards
                    // and decides the final state of currentInfoLayout.
                    viewHolder.binding.currentInfoLayout.setVisibility(View.VISIBLE);
                    viewHolder.binding.currentEmptyText.setVisibility(View.GONE);
                } else {
                    viewHolder.binding.arrivalTimeText.setText("정보 없음");
                    viewHolder.binding.arrivalTimeText.setTypeface(null, Typeface.NORMAL);
                    viewHolder.binding.arrivalTimeText.setTextColor(Color.parseColor("#aaaaaa"));

                    // With an empty arrival value but a known stop name, the check below makes
                    // currentInfoLayout visible again. The row then shows "정보 없음" as the time yet
                    // still shows the current stop.
                    viewHolder.binding.currentInfoLayout.setVisibility(View.GONE);
                    viewHolder.binding.currentEmptyText.setVisibility(View.VISIBLE);
                }

                // Runs after the arrival-time block, so the stop name alone decides whether
                // currentInfoLayout ends visible, and then the empty text is hidden.
                if (!TextUtils.isEmpty(currentStopNm)) {
                    viewHolder.binding.currentStopText.setText(currentStopNm);
                    // Example: currentStopNm "Central" with remainStop "3" shows "Central" and
                    // "[3번째 전]". remainStop is used as-is, without its own empty check.
                    viewHolder.binding.remainStopText.setText("[" + remainStop + "번째 전]");
                    viewHolder.binding.currentInfoLayout.setVisibility(View.VISIBLE);
                    viewHolder.binding.currentEmptyText.setVisibility(View.GONE);
                } else {
                    // currentEmptyText keeps the state the arrival block gave it: visible when
                    // there was no arrival value, hidden otherwise. So with an arrival value and
                    // no stop name, neither the layout nor the empty text shows.
                    viewHolder.binding.currentInfoLayout.setVisibility(View.GONE);
                }

                // A seat count takes priority over congestion. "255" counts as no data for both,
                // so such a value falls through to the next source or to blank.
                if (!TextUtils.isEmpty(remainSeat) && !remainSeat.equals("255")) {
                    // Example: remainSeat "12" shows "[12석]", and congestion is then ignored.
                    viewHolder.binding.firstCongestionText.setText("[" + remainSeat + "석]");
                    viewHolder.binding.firstCongestionText.setTextColor(Color.parseColor("#ff5353"));
                } else if (!TextUtils.isEmpty(congestion) && !congestion.equals("255")) {
                    // Only "1", "2" and "3" have labels; any other congestion value leaves the
                    // text blank.
                    if (congestion.equals("1")) {
                        viewHolder.binding.firstCongestionText.setText("[여유]");
                        viewHolder.binding.firstCongestionText.setTextColor(Color.parseColor("#74a548"));
                    } else if (congestion.equals("2")) {
                        viewHolder.binding.firstCongestionText.setText("[보통]");
                        viewHolder.binding.firstCongestionText.setTextColor(Color.parseColor("#ffaa36"));
                    } else if (congestion.equals("3")) {
                        viewHolder.binding.firstCongestionText.setText("[혼잡]");
                        viewHolder.binding.firstCongestionText.setTextColor(Color.parseColor("#ff5353"));
                    } else {
                        viewHolder.binding.firstCongestionText.setText("");
                    }
                } else {
                    // Only the text is cleared here; the text colour stays as last set.
                    viewHolder.binding.firstCongestionText.setText("");
                }

                // routeTp is not null-checked like the other fields, so null throws here. Checks
                // are substring tests in order, so a value containing both "1" and "2" takes the
                // first colour.
                if (routeTp.contains("1") || routeTp.contains("9")) {
                    viewHolder.binding.routeNameText.setTextColor(ContextCompat.getColor(context, R.color.colorGSBg));
                    viewHolder.binding.directionText.setTextColor(ContextCompat.getColor(context, R.color.colorGSBg));
                } else if (routeTp.contains("2")) {
                    viewHolder.binding.routeNameText.setTextColor(ContextCompat.getColor(context, R.color.colorJSBg));
                    viewHolder.binding.directionText.setTextColor(ContextCompat.getColor(context, R.color.colorJSBg));
                } else if (routeTp.contains("3")) {
                    viewHolder.binding.routeNameText.setTextColor(ContextCompat.getColor(context, R.color.colorICBg));
                    viewHolder.binding.directionText.setTextColor(ContextCompat.getColor(context, R.color.colorICBg));
                } else if (routeTp.contains("4")) {
                    viewHolder.binding.routeNameText.setTextColor(ContextCompat.getColor(context, R.color.colorKYBg));
                    viewHolder.binding.directionText.setTextColor(ContextCompat.getColor(context, R.color.colorKYBg));
                } else if (routeTp.contains("5")) {
                    viewHolder.binding.routeNameText.setTextColor(ContextCompat.getColor(context, R.color.colorGHBg));
                    viewHolder.binding.directionText.setTextColor(ContextCompat.getColor(context, R.color.colorGHBg));
                } else if (routeTp.contains("6")) {
                    viewHolder.binding.routeNameText.setTextColor(ContextCompat.getColor(context, R.color.colorMEBg));
                    viewHolder.binding.directionText.setTextColor(ContextCompat.getColor(context, R.color.colorMEBg));
                } else if (routeTp.contains("8")) {
                    viewHolder.binding.routeNameText.setTextColor(ContextCompat.getColor(context, R.color.colorSHBg));
                    viewHolder.binding.directionText.setTextColor(ContextCompat.getColor(context, R.color.colorSHBg));
                } else {
                    viewHolder.binding.routeNameText.setTextColor(ContextCompat.getColor(context, R.color.colorEdBg));
                    viewHolder.binding.directionText.setTextColor(ContextCompat.getColor(context, R.color.colorEdBg));
                }
            } else {
                // Resets the first-bus views to their empty state. Because routeNameText is
                // emptied and directionText hidden, any colours left from a previous row are not
                // visible.
                viewHolder.binding.routeNameText.setText("");
                viewHolder.binding.directionText.setVisibility(View.GONE);
                viewHolder.binding.arrivalTimeText.setText("정보 없음");
                viewHolder.binding.arrivalTimeText.setTypeface(null, Typeface.NORMAL);
                viewHolder.binding.arrivalTimeText.setTextColor(Color.parseColor("#aaaaaa"));
                viewHolder.binding.currentInfoLayout.setVisibility(View.GONE);
                viewHolder.binding.currentEmptyText.setVisibility(View.VISIBLE);
                viewHolder.binding.firstCongestionText.setText("");
            }
            // The second bus always shows minutes, with no "곧 도착" threshold and no empty check,
            // unlike the first.
            if (info2 != null) {
                String remainSeat2 = info2.getRemaind_seat();
                String congestion2 = info2.getCongestion();

                // Set in both branches, so a recycled row switches cleanly between the next-bus
                // details and the empty text.
                viewHolder.binding.nextInfoLayout.setVisibility(View.VISIBLE);
                viewHolder.binding.nextEmptyText.setVisibility(View.GONE);

                // Example: "2" shows "2분 후" here, where the first bus would show "곧 도착".
                viewHolder.binding.secondArrivalTimeText.setText(info2.getArrplantm() + "분 후");
                viewHolder.binding.secondStationText.setText(info2.getBstopnm());
                viewHolder.binding.secondRemainText.setText("[" + info2.getRest_bstopcnt() + "번째 전]");

                // Same seat-then-congestion rules and "255" handling as the first bus.
                if (!TextUtils.isEmpty(remainSeat2) && !remainSeat2.equals("255")) {
                    viewHolder.binding.secondCongestionText.setText("[" + remainSeat2 + "석]");
                    viewHolder.binding.secondCongestionText.setTextColor(Color.parseColor("#ff5353"));
                } else if (!TextUtils.isEmpty(congestion2) && !congestion2.equals("255")) {
                    if (congestion2.equals("1")) {
                        viewHolder.binding.secondCongestionText.setText("[여유]");
                        viewHolder.binding.secondCongestionText.setTextColor(Color.parseColor("#74a548"));
                    } else if (congestion2.equals("2")) {
                        viewHolder.binding.secondCongestionText.setText("[보통]");
                        viewHolder.binding.secondCongestionText.setTextColor(Color.parseColor("#ffaa36"));
                    } else if (congestion2.equals("3")) {
                        viewHolder.binding.secondCongestionText.setText("[혼잡]");
                        viewHolder.binding.secondCongestionText.setTextColor(Color.parseColor("#ff5353"));
                    } else {
                        viewHolder.binding.secondCongestionText.setText("");
                    }
                } else {
                    viewHolder.binding.secondCongestionText.setText("");
                }
            } else {
                viewHolder.binding.nextInfoLayout.setVisibility(View.GONE);
                viewHolder.binding.nextEmptyText.setVisibility(View.VISIBLE);
            }

        }

    }

    @Override
    public int getItemCount() {
        return arrivalItems.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift whenever items are inserted or removed.
        return position;
    }

    /**
     * Holds the row's ArrivalItemBinding so binds reach the views directly; it is the only holder
     * type onCreateViewHolder creates.
     */
    public static class ArrivalViewHolder extends RecyclerView.ViewHolder {
        public ArrivalItemBinding binding;

        public ArrivalViewHolder(ArrivalItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
