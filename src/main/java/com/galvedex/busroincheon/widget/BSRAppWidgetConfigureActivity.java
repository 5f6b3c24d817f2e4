/*
 * Lets the user pick a saved favorite stop for a newly placed widget. onCreate reads the widget id
 * from the launching intent and sets the result to canceled. onResume loads favorites from the
 * database each time, keeping only rows whose data type is "ST". A list tap writes the stop's
 * name, arsId and route id into one shared preferences file under keys suffixed with the widget
 * id, refreshes the widget and returns OK. BSRAppWidget uses the static preference helpers here to
 * read and delete the same keys.
 */
package com.galvedex.busroincheon.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import db.FavoriteDb;

import com.galvedex.busroincheon.CommonAppMgr;
import com.galvedex.busroincheon.R;
import com.galvedex.busroincheon.activity.BSRIntroActivity;
import com.galvedex.busroincheon.model.FavoriteItem;

import java.util.ArrayList;

import app.adapter.FavoriteWidgetAdapter;

/**
 * The configuration screen for the {@link BSRAppWidget BSRAppWidget} AppWidget.
 */
public class BSRAppWidgetConfigureActivity extends AppCompatActivity implements View.OnClickListener {
	private CommonAppMgr appMgr;
	private FavoriteDb dbHelper;

	private ListView listView;
	private LinearLayout noResultLayout;
	private FavoriteWidgetAdapter adapter;

	/**
	 * Stays invalid unless the launching intent carries an id; onCreate closes the screen in that
	 * case.
	 */
	int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

	/**
	 * Deletes the three keys that a list tap writes for this id, and is called from the widget's
	 * onDeleted. The key prefixes must match the ones used by putWidgetPref and getWidgetPref
	 * exactly, or values are left behind.
	 */
	static void removeWidgetPrefs(Context context,int appWidgetId) {
		SharedPreferences sp = context.getSharedPreferences("com.galvedex.busro.widget.BSRAppWidget", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.remove("widget_st_name" + appWidgetId);
		editor.remove("widget_ars_id" + appWidgetId);
		editor.remove("widget_route_id" + appWidgetId);
		editor.apply();
	}

	private void initViews() {
		Toolbar toolbar = findViewById(R.id.tb_toobar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setTitle(getString(R.string.title_widget_config));

		listView = findViewById(R.id.lv_favorite);
		noResultLayout = findViewById(R.id.ll_no_result);
		Button runAppButton = findViewById(R.id.btn_run_app);

		ArrayList<FavoriteItem> items = new ArrayList<>();
		adapter = new FavoriteWidgetAdapter(this, items);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent,View view,int position,long id) {
				FavoriteItem item = (FavoriteItem) adapter.getItem(position);
				String stationName = item.stationName;
				String arsId = item.arsId;
				String routeId = item.busRouteId;

				// The three values are written before updateWidgetViews runs because that method
				// reads them back from preferences; in the other order the widget would show empty
				// text.
				putWidgetPref(getApplicationContext(),"widget_st_name" + appWidgetId,stationName);
				putWidgetPref(getApplicationContext(),"widget_ars_id" + appWidgetId,arsId);
				putWidgetPref(getApplicationContext(),"widget_route_id" + appWidgetId,routeId);

				AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(BSRAppWidgetConfigureActivity.this);
				BSRAppWidget.updateWidgetViews(BSRAppWidgetConfigureActivity.this,appWidgetManager,appWidgetId);

				// Returning RESULT_OK with the widget id replaces the RESULT_CANCELED set in
				// onCreate, so the host keeps the widget.
				Intent resultValue = new Intent();
				resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,appWidgetId);
				setResult(RESULT_OK,resultValue);
				finish();
			}
		});
		runAppButton.setOnClickListener(this);
	}

	/**
	 * Rebuilds the list from the favorites cursor, reading every row but keeping only station
	 * entries. An empty cursor and a cursor with no "ST" rows both show the no-result layout
	 * instead of the list, and the cursor is closed on both branches.
	 */
	private void loadFavorites() {
		ArrayList<FavoriteItem> items = new ArrayList<>();
		Cursor result = dbHelper.getFavorites();
		if (result.getCount() > 0) {
			int totCount = result.getCount();
			for (int i = 0; i < totCount; i++) {
				FavoriteItem favItem = new FavoriteItem();
				int id = result.getInt(result.getColumnIndex("_id"));
				String arsId = result.getString(result.getColumnIndex("ars_id"));
				String stationName = result.getString(result.getColumnIndex("station_name"));
				String busRouteId = result.getString(result.getColumnIndex("bus_route_id"));
				String busRouteName = result.getString(result.getColumnIndex("bus_route_name"));
				String busRouteType = result.getString(result.getColumnIndex("bus_route_type"));
				String dataType = result.getString(result.getColumnIndex("data_type"));
				String memoDesc = result.getString(result.getColumnIndex("memo_desc"));
				int orderNum = result.getInt((result.getColumnIndex("order_num")));

				favItem.setId(id);
				favItem.setArsId(arsId);
				favItem.setStationName(stationName);
				favItem.setBusRouteId(busRouteId);
				favItem.setBusRouteName(busRouteName);
				favItem.setBusRouteType(busRouteType);
				favItem.setDataType(dataType);
				favItem.setMemoDesc(memoDesc);
				favItem.setOrderNum(orderNum);

				// dataType must not be null here, since equals is called on it.
				if (dataType.equals("ST")) {
					items.add(favItem);
				}
				result.moveToNext();
			}
			result.close();
			if (items.size() > 0) {
				adapter.setItems(items);
				listView.setVisibility(View.VISIBLE);
				noResultLayout.setVisibility(View.GONE);
			} else {
				listView.setVisibility(View.GONE);
				noResultLayout.setVisibility(View.VISIBLE);
			}
		} else {
			result.close();
			listView.setVisibility(View.GONE);
			noResultLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * A missing key comes back as "" rather than null, so callers can set it as text without a
	 * null check.
	 */
	static String getWidgetPref(Context context,String key) {
		SharedPreferences sp = context.getSharedPreferences("com.galvedex.busro.widget.BSRAppWidget",Context.MODE_PRIVATE);
		String text = sp.getString(key,null);
		return text != null ? text : "";
	}

	/**
	 * apply writes to disk asynchronously, but a getWidgetPref right after it still sees the new
	 * value because SharedPreferences updates its in-memory copy first.
	 */
	static void putWidgetPref(Context context,String key,String text) {
		SharedPreferences.Editor editor = context.getSharedPreferences("com.galvedex.busro.widget.BSRAppWidget",Context.MODE_PRIVATE).edit();
		editor.putString(key,text);
		editor.apply();
	}

	@Override
	public void onClick(View v) {
		// Starts the app's intro screen as a launcher-style main intent in a new task; this
		// neither closes the configuration screen nor changes its result.
		if (v.getId() == R.id.btn_run_app) {
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.setClass(getApplicationContext(),BSRIntroActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			startActivity(intent);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before anything else, so every early exit, including the finish for an invalid id
		// below, reports cancellation.
		setResult(RESULT_CANCELED);
		setContentView(R.layout.bsr_app_widget_configure);
		appMgr = (CommonAppMgr) getApplicationContext();
		dbHelper = appMgr.getFavoriteDb();
		initViews();

		// 위젯를 기본값 RESULT_CANCELED 으로 결과를 돌려 준다.
		// 이렇게 하면 사용자가 위젯 구성을 취소 (구성 창에서 백 버튼)  할 때
		// 호스트로 위젯이 삭제됩니다.
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		if (extras != null) {
			appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
		}
		// 유효한 ID 가없는 경우 설정을 마칩니다.
		if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
			finish();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The toolbar's up arrow only closes the screen, leaving the result canceled.
		case android.R.id.home:
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Loading here rather than in onCreate refreshes the list whenever the screen comes back, for
	 * example after the user opens the app and adds favorites.
	 */
	@Override
	public void onResume() {
		super.onResume();
		loadFavorites();
	}
}
