/*
 * Binds a list of saved favourites to a RecyclerView. Each row is drawn as a bus stop, bus route,
 * subway line or subway station according to its dataType code, and a tap opens the matching
 * detail activity. One inflated layout holds all four sections, and onBindViewHolder shows one
 * section and hides the others. Delete and memo taps, and drag reorders, go to a
 * FavoriteActionListener. The items list is shared with the caller and swapped in place by
 * onItemMove, and stable ids come from each item's _ID.
 */
package app.adapter;

import app.binding.FavoriteItemBinding;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galvedex.busroincheon.CommonAppMgr;
import com.galvedex.busroincheon.R;
import com.galvedex.busroincheon.activity.BSRBusInfoActivity;
import com.galvedex.busroincheon.activity.BSRBusStationArrivalActivity;
import com.galvedex.busroincheon.activity.BSRSubwayArrivalActivity;
import com.galvedex.busroincheon.activity.BSRSubwayStationListActivity;
import com.galvedex.busroincheon.model.FavoriteItem;
import com.galvedex.busroincheon.util.SubwayUtil;

import app.listener.FavoriteActionListener;
import app.helper.ItemTouchHelperAdapter;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Implements ItemTouchHelperAdapter so a touch helper can call onItemMove while the user drags a
 * row; swipe dismissal is accepted but does nothing.
 */
public class FavoriteListAdapter extends RecyclerView.Adapter<FavoriteListAdapter.ViewHolder> implements ItemTouchHelperAdapter {

    /**
     * Provides formatArsId for station numbers; it is taken from the application context in the
     * constructor.
     */
    private CommonAppMgr appManager;
    private Context context;
    /**
     * Held by reference, not copied: the caller's list is the one reordered by onItemMove and read
     * by every bind.
     */
    private ArrayList<FavoriteItem> items;
    private FavoriteActionListener listener;
    /**
     * Shared by the stop and route rows. It only shows a toast saying rows can be reordered by
     * dragging, and returns true so the long press counts as handled.
     */
    private View.OnLongClickListener longClickListener = new View.OnLongClickListener(){
        @Override
        public boolean onLongClick(View v) {
            Toast.makeText(context, "드래그하여 순서를 변경할 수 있습니다.", Toast.LENGTH_SHORT).show();
            return true;
        }
    };
    private SubwayUtil subwayUtil;

    public FavoriteListAdapter(Context context, FavoriteActionListener listener, ArrayList<FavoriteItem> items) {
        super();
        // The cast needs the app's Application class to be CommonAppMgr, otherwise it throws
        // ClassCastException when the adapter is built.
        appManager = (CommonAppMgr) context.getApplicationContext();
        this.context = context;
        this.listener = listener;
        this.items = items;
        subwayUtil = new SubwayUtil(context);

        // Stable ids let RecyclerView follow rows by getItemId across moves and full refreshes, so
        // each item's _ID should be unique within the list.
        setHasStableIds(true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Fields are copied into finals because the click listeners below capture them. A listener
        // therefore reports the values as of the last bind; for example, a memo edited later
        // reaches onMemo only after the row is bound again.
        final FavoriteItem item = items.get(position);
        String dataType = item.dataType;
        final int id = item._ID;
        final String busRouteId = item.busRouteId;
        final String arsId = item.arsId;
        final String stationName = item.stationName;
        final String busRouteName = item.busRouteName;
        final String busRouteType = item.busRouteType;
        String memoDesc = item.memoDesc;

        // Each branch sets the visibility of all four sections because holders are recycled
        // between row types; leaving one out would show a stale section from the previous item. A
        // dataType other than the four codes leaves the holder as it was last bound.
        if (dataType.equals("ST")) {

            holder.binding.stationLayout.setVisibility(View.VISIBLE);
            holder.binding.busLayout.setVisibility(View.GONE);
            holder.binding.subwayLineBinding.subwayLineLayout.setVisibility(View.GONE);
            holder.binding.stationBinding.subwayStationLayout.setVisibility(View.GONE);

            holder.binding.stationNameText.setText(stationName);
            holder.binding.mobileNoText.setText(appManager.formatArsId(arsId));

            // Station rows reset to white because a recycled holder may still carry a bus route
            // colour.
            holder.binding.contentLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.binding.memoStationText.setTextColor(Color.parseColor("#000000"));

            // An empty memo hides the text view rather than leaving blank space.
            if (!memoDesc.equals("")) {
                holder.binding.memoStationText.setText(memoDesc);
                holder.binding.memoStationText.setVisibility(View.VISIBLE);
            } else {
                holder.binding.memoStationText.setVisibility(View.GONE);
            }

            holder.binding.stationLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Intent intent = new Intent(context, BSRBusStationArrivalActivity.class);
                    intent.putExtra("busStopId", busRouteId);
                    intent.putExtra("arsId", arsId);
                    intent.putExtra("stName", stationName);
                    // Longitude goes under gpsX and latitude under gpsY.
                    intent.putExtra("gpsX", item.gpsLong);
                    intent.putExtra("gpsY", item.gpsLati);
                    context.startActivity(intent);
                }
            });

            holder.binding.stationLayout.setOnLongClickListener(longClickListener);

            holder.binding.deleteStationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion itself is left to the listener; the adapter neither removes the
                    // item nor notifies the view.
                    listener.onDelete(id, stationName);
                }
            });

            holder.binding.memoStationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMemo(id, memoDesc);
                }
            });

        } else if (dataType.equals("BS")){

            holder.binding.stationLayout.setVisibility(View.GONE);
            holder.binding.busLayout.setVisibility(View.VISIBLE);
            holder.binding.subwayLineBinding.subwayLineLayout.setVisibility(View.GONE);
            holder.binding.stationBinding.subwayStationLayout.setVisibility(View.GONE);

            holder.binding.routeNameText.setText(busRouteName);
            // The bus memo is drawn in white, unlike the black station memo, because this row's
            // background is the route colour set below.
            holder.binding.memoBusText.setTextColor(Color.parseColor("#ffffff"));

            if (!memoDesc.equals("")) {
                holder.binding.memoBusText.setText(memoDesc);
                holder.binding.memoBusText.setVisibility(View.VISIBLE);
            } else {
                holder.binding.memoBusText.setVisibility(View.GONE);
            }

            // Types "1" and "9" share one style. Any unlisted code gets colorGNBg and no label.
            if (busRouteType.equals("1") || busRouteType.equals("9")) {
                holder.binding.contentLayout.setBackgroundResource(R.color.colorGSBg);
                holder.binding.routeTypeText.setText("[지선버스]");
            } else if (busRouteType.equals("2")) {
                holder.binding.contentLayout.setBackgroundResource(R.color.colorJSBg);
                holder.binding.routeTypeText.setText("[간선버스]");
            } else if (busRouteType.equals("3")) {
                holder.binding.contentLayout.setBackgroundResource(R.color.colorICBg);
                holder.binding.routeTypeText.setText("[좌석버스]");
            } else if (busRouteType.equals("4")) {
                holder.binding.contentLayout.setBackgroundResource(R.color.colorKYBg);
                holder.binding.routeTypeText.setText("[광역버스]");
            } else if (busRouteType.equals("5")) {
                holder.binding.contentLayout.setBackgroundResource(R.color.colorGHBg);
                holder.binding.routeTypeText.setText("[리무진]");
            } else if (busRouteType.equals("6")) {
                holder.binding.contentLayout.setBackgroundResource(R.color.colorMEBg);
                holder.binding.routeTypeText.setText("[마을버스]");
            } else if (busRouteType.equals("8")) {
                holder.binding.contentLayout.setBackgroundResource(R.color.colorSHBg);
                holder.binding.routeTypeText.setText("[급행버스]");
            } else {
                // Falling through here, for example with a type of "7" or an empty string, also
                // clears the label so a recycled holder does not keep the previous route's type
                // text.
                holder.binding.contentLayout.setBackgroundResource(R.color.colorGNBg);
                holder.binding.routeTypeText.setText("");
            }

            holder.binding.startEndText.setText(item.stationStEd);

            holder.binding.busLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Intent intent = new Intent(context, BSRBusInfoActivity.class);
                    // The route screen receives the id, the name and the type, passed as the same
                    // raw code string tested above.
                    intent.putExtra("brt_id", busRouteId);
                    intent.putExtra("brt_no", item.busRouteName);
                    intent.putExtra("busRouteType", busRouteType);
                    context.startActivity(intent);

                }
            });

            holder.binding.busLayout.setOnLongClickListener(longClickListener);

            holder.binding.deleteBusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDelete(id, busRouteName);
                }
            });

            holder.binding.memoBusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMemo(id, memoDesc);
                }
            });

        }  else if (dataType.equals("SW_LINE")){

            holder.binding.stationLayout.setVisibility(View.GONE);
            holder.binding.busLayout.setVisibility(View.GONE);
            holder.binding.subwayLineBinding.subwayLineLayout.setVisibility(View.VISIBLE);
            holder.binding.stationBinding.subwayStationLayout.setVisibility(View.GONE);

            // White is set before the line colour call so a recycled holder starts from a known
            // background; the line id is read from the arsId field.
            holder.binding.contentLayout.setBackgroundColor(Color.parseColor("#ffffff"));

            // subwayName is resolved once per bind and reused for the title text, the station list
            // extra and the delete label.
            final String subwayName = subwayUtil.getLineName(arsId);
            holder.binding.subwayLineBinding.subwayLineText.setText(subwayName);
            subwayUtil.applyLineColor(arsId, holder.binding.contentLayout);

            // Subway rows take the tap on the whole content area rather than on a section layout.
            holder.binding.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Intent intent = new Intent(context, BSRSubwayStationListActivity.class);
                    intent.putExtra("subway_id", arsId);
                    intent.putExtra("subway_name", subwayName);
                    context.startActivity(intent);
                }
            });

            // Subway lines have no memo button; only deletion is offered.
            holder.binding.subwayLineBinding.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDelete(id, subwayName);
                }
            });

        } else if (dataType.equals("SW_STATION")){

            holder.binding.stationLayout.setVisibility(View.GONE);
            holder.binding.busLayout.setVisibility(View.GONE);
            holder.binding.subwayLineBinding.subwayLineLayout.setVisibility(View.GONE);
            holder.binding.stationBinding.subwayStationLayout.setVisibility(View.VISIBLE);

            holder.binding.contentLayout.setBackgroundColor(Color.parseColor("#ffffff"));

            final String subwayName = subwayUtil.getLineName(arsId);
            holder.binding.stationBinding.subwayStationLineText.setText(subwayName);
            holder.binding.stationBinding.subwayStationNameText.setText(stationName);
            subwayUtil.applyLineColor(arsId, holder.binding.contentLayout);
            // Besides the row colour, the station variant also styles its line label through
            // SubwayUtil.
            subwayUtil.applyLineLabelStyle(arsId, holder.binding.stationBinding.subwayStationLineText);

            holder.binding.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Intent intent = new Intent(context, BSRSubwayArrivalActivity.class);
                    intent.putExtra("subway_id", arsId);
                    intent.putExtra("station_name", stationName);
                    context.startActivity(intent);
                }
            });

            holder.binding.stationBinding.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The station name, not the line name, is passed to onDelete here.
                    listener.onDelete(id, stationName);
                }
            });

        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // A single layout serves every row type, so viewType is ignored; attachToRoot is false
        // because RecyclerView attaches the view itself.
        FavoriteItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_favorite_list, parent, false);

        return new ViewHolder(binding);

    }

    /**
     * Replaces the shared list reference and rebinds everything, with no per-row change
     * animations.
     */
    public void setItems(ArrayList<FavoriteItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Generated binding exposing every section's views, so binds reach them without
         * findViewById.
         */
        public FavoriteItemBinding binding;

        public ViewHolder(FavoriteItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The listener sees both items before their orderNum values change. Then the two orderNum
     * values are exchanged and the items are swapped, which keeps orderNum aligned with position.
     * For example, a move from 2 (orderNum 5) to 3 (orderNum 7) leaves position 2 holding the
     * other item with 5 and position 3 holding the dragged item with 7.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        FavoriteItem fromItem = items.get(fromPosition);
        FavoriteItem toItem = items.get(toPosition);

        listener.onOrderChanged(fromItem, toItem);

        // 데이타셋에 반영
        int fromOrderNum = fromItem.orderNum;
        fromItem.setOrderNum(toItem.orderNum);
        toItem.setOrderNum(fromOrderNum);

        Collections.swap(items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Does nothing, so a swipe reported by the touch helper changes neither the list nor the view.
     */
    @Override
    public void onItemDismiss(int position) {

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The int _ID widens to long; it must stay fixed for an item because stable ids were
        // enabled in the constructor.
        return items.get(position)._ID;
    }
}
