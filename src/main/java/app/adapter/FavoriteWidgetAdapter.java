/*
 * Lists favorite stops for a widget configuration screen, with each row showing the stop name and
 * its ID as formatted by the application-wide CommonAppMgr. The list passed in is held by
 * reference, and setItems swaps it and triggers a redraw.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvedex.busroincheon.CommonAppMgr;
import com.galvedex.busroincheon.R;
import com.galvedex.busroincheon.model.FavoriteItem;

import java.util.ArrayList;

public class FavoriteWidgetAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<FavoriteItem> items;
    private CommonAppMgr appMgr;

    /**
     * Replaces the backing list, then calls notifyDataSetChanged so the list view re-queries
     * getCount and rebinds its rows.
     */
    public void setItems(ArrayList<FavoriteItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public FavoriteWidgetAdapter(Context context, ArrayList<FavoriteItem> items) {
        this.context = context;
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
        // The cast requires the application object to be a CommonAppMgr; if it is not,
        // construction throws ClassCastException.
        this.appMgr = (CommonAppMgr)context.getApplicationContext();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the ID, so an ID belongs to a slot rather than to a favorite and
        // can change after setItems.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled row is reused when one is given, so inflation happens only when no row is
        // available.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_widget_config, parent, false);
        }

        FavoriteItem item = items.get(position);

        TextView stationNameText = (TextView)convertView.findViewById(R.id.tv_station_name);
        TextView arsIdText = (TextView)convertView.findViewById(R.id.tv_ars_id);

        stationNameText.setText(item.stationName);
        arsIdText.setText(appMgr.formatArsId(item.arsId));

        return convertView;
    }
}
