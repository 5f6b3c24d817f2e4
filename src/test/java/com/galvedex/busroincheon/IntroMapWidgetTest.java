/*
 * Robolectric tests for the intro screen, the three map screens and the home-screen widget. The
 * intro tests change connectivity or the shared request queue to reach the main screen, the
 * offline panel or the server panel. The map tests read each activity's private markers list by
 * reflection, then click markers and info windows to check camera targets and the arrival intents
 * they start. The widget tests insert favourites, create a widget with ShadowAppWidgetManager,
 * pick a stop in the configure screen, follow the widget into its dialog, and delete it.
 */
package com.galvedex.busroincheon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NoConnectionError;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NoCache;
import com.galvedex.busroincheon.activity.BSRAroundMapActivity;
import com.galvedex.busroincheon.activity.BSRBusStationArrivalActivity;
import com.galvedex.busroincheon.activity.BSRIntroActivity;
import com.galvedex.busroincheon.activity.BSRMainActivity;
import com.galvedex.busroincheon.activity.BSRStationListMapActivity;
import com.galvedex.busroincheon.activity.BSRStationMapActivity;
import com.galvedex.busroincheon.model.AroundList;
import com.galvedex.busroincheon.model.BusStationList;
import com.galvedex.busroincheon.model.FavoriteItem;
import com.galvedex.busroincheon.widget.BSRAppWidget;
import com.galvedex.busroincheon.widget.BSRAppWidgetConfigureActivity;
import com.galvedex.busroincheon.widget.BSRWidgetDialogActivity;

import com.google.gson.Gson;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.overlay.Marker;
import com.naver.maps.map.util.MarkerIcons;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import common.PrefManager;

@RunWith(RobolectricTestRunner.class)
public class IntroMapWidgetTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Null when the activity has started nothing.
        return next == null ? null : next.getComponent().getClassName();
    }

    // ---- intro ----

    @Test
    public void introReachesServerStoresKeyAndOpensMain() {
        TestSupport.startService();
        BSRIntroActivity intro = Robolectric.setupActivity(BSRIntroActivity.class);
        TestSupport.waitUntil(intro::isFinishing);
        assertEquals(BSRMainActivity.class.getName(), nextStarted(intro));
        // The key from the server is stored only after a successful start.
        assertNotNull(new PrefManager(context).getString("server_key", null));
    }

    @Test
    public void introOfflineShowsNetworkPanelAndRetries() {
        TestSupport.startService();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be put back before the retry.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        BSRIntroActivity intro = Robolectric.setupActivity(BSRIntroActivity.class);
        // With no active network the intro shows the network panel, not the server panel, and
        // stays open.
        assertEquals(View.VISIBLE, intro.findViewById(R.id.ll_check_network).getVisibility());
        assertEquals(View.GONE, intro.findViewById(R.id.ll_check_server).getVisibility());

        shadowOf(cm).setActiveNetworkInfo(online);
        intro.findViewById(R.id.btn_refresh_network).performClick();
        TestSupport.waitUntil(intro::isFinishing);
        assertEquals(BSRMainActivity.class.getName(), nextStarted(intro));
    }

    @Test
    public void introServerUnreachableShowsServerPanel() {
        // The request queue is a static field shared by every test, so the original is put back in
        // finally.
        RequestQueue saved = CommonAppMgr.requestQueue;
        // Every request fails with NoConnectionError. The queue must be started or its requests
        // are never dispatched.
        RequestQueue unreachable = new RequestQueue(new NoCache(), request -> {
            throw new NoConnectionError();
        });
        unreachable.start();
        CommonAppMgr.requestQueue = unreachable;
        try {
            BSRIntroActivity intro = Robolectric.setupActivity(BSRIntroActivity.class);
            View serverPanel = intro.findViewById(R.id.ll_check_server);
            TestSupport.waitUntil(() -> serverPanel.getVisibility() == View.VISIBLE);
            // The intro stays open with the server panel until the exit button is pressed.
            assertFalse(intro.isFinishing());
            intro.findViewById(R.id.btn_exit_server).performClick();
            assertTrue(intro.isFinishing());
        } finally {
            unreachable.stop();
            CommonAppMgr.requestQueue = saved;
        }
    }


    // ---- maps ----

    @SuppressWarnings("unchecked")
    private static ArrayList<Marker> markers(Activity map) throws Exception {
        // The field is declared on BSRStationMapActivity, and Field.get accepts only instances of
        // that class. So this works for the around map and the route map because they are
        // instances of it.
        Field field = BSRStationMapActivity.class.getDeclaredField("markers");
        field.setAccessible(true);
        return (ArrayList<Marker>) field.get(map);
    }

    private static String title(Activity map) {
        return ((TextView) map.findViewById(R.id.tv_header_title)).getText().toString();
    }

    @Test
    public void stationMapShowsStopTogglesTrafficAndOpensArrivals() throws Exception {
        Intent intent = new Intent(context, BSRStationMapActivity.class).putExtra("stName", "인천시청")
                .putExtra("arsId", "37105").putExtra("busStopId", "163000105")
                .putExtra("gpsX", "126.705").putExtra("gpsY", "37.456");
        BSRStationMapActivity map = Robolectric.buildActivity(BSRStationMapActivity.class, intent).setup().get();
        // The title is set once the map is ready, which happens later, so the test waits for it.
        TestSupport.waitUntil(() -> title(map).equals("인천시청"));
        Marker marker = markers(map).get(0);
        assertEquals(1, markers(map).size());
        assertEquals(MarkerIcons.BLACK, marker.getIcon());
        assertNotNull(marker.getInfoWindow());
        NaverMap naverMap = marker.getMap();
        assertEquals(37.456, naverMap.getCameraPosition().target.latitude, 1e-9);

        View traffic = map.findViewById(R.id.tv_traffic);
        // Each click toggles the traffic layer group on the map.
        traffic.performClick();
        assertTrue(naverMap.isLayerGroupEnabled(NaverMap.LAYER_GROUP_TRAFFIC));
        traffic.performClick();
        assertFalse(naverMap.isLayerGroupEnabled(NaverMap.LAYER_GROUP_TRAFFIC));

        // Clicking the info window opens the arrivals screen with the stop id, stop number and
        // gpsX passed on.
        marker.getInfoWindow().performClick();
        Intent next = shadowOf(map).getNextStartedActivity();
        assertEquals(BSRBusStationArrivalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("163000105", next.getStringExtra("busStopId"));
        assertEquals("37105", next.getStringExtra("arsId"));
        assertEquals("126.705", next.getStringExtra("gpsX"));

        map.findViewById(R.id.ib_back).performClick();
        assertTrue(map.isFinishing());
    }

    private static AroundList around(String id, String no, String name, String lat, String lng) {
        AroundList stop = new AroundList();
        stop.setNodeid(id);
        stop.setNodeno(no);
        stop.setNodenm(name);
        stop.setGpslati(lat);
        stop.setGpslong(lng);
        return stop;
    }

    @Test
    public void aroundMapSelectsGivenStopAndSwitchesInfoWindows() throws Exception {
        ArrayList<AroundList> stops = new ArrayList<>();
        stops.add(around("ICB163000105", "37105", "인천시청", "37.456", "126.705"));
        stops.add(around("ICB163000120", "37120", "인천시청후문", "37.4592", "126.7075"));
        // nodeId 37120 matches the second stop's number, so that marker starts selected and only
        // it has an info window.
        Intent intent = new Intent(context, BSRAroundMapActivity.class).putExtra("stName", "인천시청후문")
                .putExtra("nodeId", "37120").putExtra("gpsX", "126.7075").putExtra("gpsY", "37.4592")
                .putExtra("busStationList", stops);
        BSRAroundMapActivity map = Robolectric.buildActivity(BSRAroundMapActivity.class, intent).setup().get();
        TestSupport.waitUntil(() -> title(map).equals("인천시청후문"));
        Marker first = markers(map).get(0);
        Marker chosen = markers(map).get(1);
        assertNull(first.getInfoWindow());
        assertNotNull(chosen.getInfoWindow());

        // Clicking another marker moves the single info window to it and centres the camera on it.
        first.performClick();
        assertNull(chosen.getInfoWindow());
        assertNotNull(first.getInfoWindow());
        assertEquals(126.705, first.getMap().getCameraPosition().target.longitude, 1e-9);

        first.getInfoWindow().performClick();
        Intent next = shadowOf(map).getNextStartedActivity();
        // busStopId is the node id exactly as given, including its prefix.
        assertEquals("ICB163000105", next.getStringExtra("busStopId"));
        assertEquals("인천시청", next.getStringExtra("stName"));
    }

    @Test
    public void routeMapShowsEveryStopUnderRouteNumber() throws Exception {
        String json = "{\"viaStopList\":[{\"bstopid\":\"163000110\",\"short_bstopid\":\"37110\",\"nodenm\":\"부평역\","
                + "\"lat\":\"37.4893\",\"lng\":\"126.724\"},{\"bstopid\":\"163000111\",\"short_bstopid\":\"37111\","
                + "\"nodenm\":\"동암역\",\"lat\":\"37.471\",\"lng\":\"126.703\"}]}";
        // Parsed from JSON in the same form the route screen passes in the busStationList extra.
        ArrayList<BusStationList.ViaStopList> stops = new Gson().fromJson(json, BusStationList.class).getViaStopList();
        Intent intent = new Intent(context, BSRStationListMapActivity.class).putExtra("brt_no", "534")
                .putExtra("busStationList", stops);
        BSRStationListMapActivity map = Robolectric.buildActivity(BSRStationListMapActivity.class, intent).setup().get();
        TestSupport.waitUntil(() -> title(map).equals("534"));
        assertEquals(2, markers(map).size());
        // The camera starts on the first stop of the list.
        assertEquals(37.4893, markers(map).get(0).getMap().getCameraPosition().target.latitude, 1e-9);

        Marker second = markers(map).get(1);
        // A marker click opens its info window, and clicking that window opens arrivals for that
        // stop's bstopid.
        second.performClick();
        second.getInfoWindow().performClick();
        assertEquals("163000111", shadowOf(map).getNextStartedActivity().getStringExtra("busStopId"));
    }

    // ---- widget ----

    private FavoriteItem favorite(String type, String arsId, String name, String id) {
        // Unlike the CoreTest helper, this one also inserts the item into the database.
        FavoriteItem item = new FavoriteItem();
        item.setDataType(type);
        item.setArsId(arsId);
        item.setStationName(name);
        item.setBusRouteId(id);
        ((CommonAppMgr) context).getFavoriteDb().insert(item);
        return item;
    }

    private BSRAppWidgetConfigureActivity configure(int widgetId) {
        Intent intent = new Intent(context, BSRAppWidgetConfigureActivity.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        return Robolectric.buildActivity(BSRAppWidgetConfigureActivity.class, intent).setup().get();
    }

    private SharedPreferences widgetPrefs() {
        return context.getSharedPreferences("com.galvedex.busro.widget.BSRAppWidget", Context.MODE_PRIVATE);
    }

    @Test
    public void widgetConfigureClickAndDelete() {
        TestSupport.startService();
        favorite("BS", "", "", "165000008");
        favorite("ST", "37105", "인천시청", "163000105");
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        // Registers a widget of this provider and returns its id.
        int widgetId = widgets.createWidget(BSRAppWidget.class, R.layout.bsr_app_widget);

        // only the stop favourite is offered; picking it draws the widget and keeps it
        BSRAppWidgetConfigureActivity config = configure(widgetId);
        ListView list = config.findViewById(R.id.lv_favorite);
        // Only stop favourites are offered, so the route favourite is left out and one item
        // remains.
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(config).getResultCode());
        assertEquals(widgetId, shadowOf(config).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        assertTrue(config.isFinishing());
        // The choice is saved under widget_route_id plus the widget id, with the stop id as its
        // value.
        assertEquals("163000105", widgetPrefs().getString("widget_route_id" + widgetId, null));

        View widget = widgets.getViewFor(widgetId);
        assertEquals("인천시청", ((TextView) widget.findViewById(R.id.tv_station_name)).getText().toString());
        assertEquals(((CommonAppMgr) context).formatArsId("37105"),
                ((TextView) widget.findViewById(R.id.tv_ars_id)).getText().toString());

        // the widget opens the dialog, which lists the stop's arrivals and reloads
        widget.findViewById(R.id.ll_widget).performClick();
        // The widget click starts its activity from the application, so the intent is read from
        // the application's shadow.
        Intent dialogIntent = shadowOf((android.app.Application) context).getNextStartedActivity();
        assertEquals(BSRWidgetDialogActivity.class.getName(), dialogIntent.getComponent().getClassName());
        assertEquals("163000105", dialogIntent.getStringExtra("busStopId"));
        BSRWidgetDialogActivity dialog = Robolectric.buildActivity(BSRWidgetDialogActivity.class, dialogIntent).setup().get();
        RecyclerView rows = dialog.findViewById(R.id.rv_list);
        TestSupport.waitUntil(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals("인천시청", ((TextView) dialog.findViewById(R.id.tv_station_name)).getText().toString());
        boolean[] reloaded = {false};
        // The observer is registered after the first load, so only the reload sets the flag.
        rows.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloaded[0] = true;
            }
        });
        dialog.findViewById(R.id.ib_reload).performClick();
        TestSupport.waitUntil(() -> reloaded[0]);
        // Run app opens the intro and closes the dialog.
        dialog.findViewById(R.id.btn_run_app).performClick();
        assertEquals(BSRIntroActivity.class.getName(), nextStarted(dialog));
        assertTrue(dialog.isFinishing());

        // removing the widget drops its preferences
        widgets.getAppWidgetProviderFor(widgetId).onReceive(context,
                new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId));
        assertNull(widgetPrefs().getString("widget_st_name" + widgetId, null));
        assertNull(widgetPrefs().getString("widget_route_id" + widgetId, null));
    }

    @Test
    public void widgetDialogClearsRowsWhenNoBusComeAndStopsLoadingOnError() {
        TestSupport.startService();
        Intent intent = new Intent(context, BSRWidgetDialogActivity.class).putExtra("busStopId", "163000105")
                .putExtra("stName", "인천시청").putExtra("arsId", "37105");
        BSRWidgetDialogActivity dialog = Robolectric.buildActivity(BSRWidgetDialogActivity.class, intent).setup().get();
        RecyclerView rows = dialog.findViewById(R.id.rv_list);
        TestSupport.waitUntil(() -> rows.getAdapter().getItemCount() > 0);

        // An answer with an empty resultList makes the reload clear the rows.
        RequestQueue none = TestSupport.answering(200, "{\"resultList\":[]}");
        dialog.findViewById(R.id.ib_reload).performClick();
        TestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 0);
        none.stop();

        RequestQueue failing = TestSupport.answering(500, "");
        try {
            dialog.findViewById(R.id.ib_reload).performClick();
            View loading = dialog.findViewById(R.id.pb_loading);
            // The loading indicator is visible right after the click and goes away after the 500
            // answer.
            assertEquals(View.VISIBLE, loading.getVisibility());
            TestSupport.waitUntil(() -> loading.getVisibility() == View.GONE);
        } finally {
            failing.stop();
        }
    }

    @Test
    public void widgetConfigureWithoutStopFavoritesShowsNoResult() {
        // With only a route favourite there is nothing to pick, so the no-result panel shows and
        // the list is hidden.
        favorite("BS", "", "", "165000008");
        int widgetId = shadowOf(AppWidgetManager.getInstance(context)).createWidget(BSRAppWidget.class, R.layout.bsr_app_widget);
        BSRAppWidgetConfigureActivity config = configure(widgetId);
        assertEquals(View.VISIBLE, config.findViewById(R.id.ll_no_result).getVisibility());
        assertEquals(View.GONE, config.findViewById(R.id.lv_favorite).getVisibility());
        config.findViewById(R.id.btn_run_app).performClick();
        assertEquals(BSRIntroActivity.class.getName(), nextStarted(config));
    }
}
