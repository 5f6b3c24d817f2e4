/*
 * Backs a ListView of recent search strings with one row layout. Tapping a row asks the hosting
 * BSRMainActivity to search that text. The delete button asks the activity to remove the entry,
 * then drops it from the adapter's own list and redraws.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvedex.busroincheon.R;
import com.galvedex.busroincheon.activity.BSRMainActivity;

import java.util.ArrayList;

public class RecentSearchAdapter extends BaseAdapter{

	private LayoutInflater inflater;
    private ArrayList<String> recentSearches;
	private BSRMainActivity activity;
	
	public RecentSearchAdapter(Context context, ArrayList<String> recentSearches) {
		super();
		// The context must be a BSRMainActivity, or this cast throws; both click actions call back
		// into it.
		this.activity = (BSRMainActivity) context;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.recentSearches = recentSearches;
	}
	
    @Override
    public View getView(int position, View view, ViewGroup parent) {
    	// Inflates only when the ListView offers no recycled row; otherwise the old row is
    	// refilled.
    	if (view == null) {
    		view = inflater.inflate(R.layout.row_current_search, parent, false);
    	}

        String text = this.recentSearches.get(position);
        
        LinearLayout ll_row = (LinearLayout) view.findViewById(R.id.ll_row);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        ImageButton ib_delete = (ImageButton) view.findViewById(R.id.ib_delete);
        
        tv_title.setText(text);

        // 항목을 누르면 검색이 진행
        ll_row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.searchKeyword(text);
			}
		});
        
        // 삭제 버튼을 누르면 최근 검색 기록에서 삭제
        ib_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Removes by the position captured at bind time. The redraw rebinds every row, so
				// each row's captured position matches the shortened list again.
				activity.deleteRecentSearch(text);
				recentSearches.remove(position);
				notifyDataSetChanged();
			}
		});
        
        return view;
    }

    @Override
    public int getCount() {
        return this.recentSearches.size();
    }

    @Override
    public Object getItem(int position) {
        return this.recentSearches.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when an entry is deleted.
        return position;
    }
    
}
