/*
 * Robolectric tests for the bus screens: stop arrivals and their sort order, the quick-arrival
 * dialog, route info, menu navigation, the air-quality card, and error handling. Most tests start
 * the local service and then build activities from intents that carry stop or route extras. Others
 * take a queue from TestSupport.answering with a fixed status and body, and stop it in a finally
 * block. Results are checked after waitFor, which runs the main looper in 500 ms steps until a
 * condition holds. List rows are checked by creating and binding view holders directly instead of
 * through layout.
 */
package com.galvedex.busroincheon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.galvedex.busroincheon.activity.BSRBusInfoActivity;
import com.galvedex.busroincheon.activity.BSRBusStationArrivalActivity;
import com.galvedex.busroincheon.activity.BSRMainActivity;
import com.galvedex.busroincheon.activity.BSRStationListMapActivity;
import com.galvedex.busroincheon.activity.BSRStationMapActivity;
import com.galvedex.busroincheon.model.FavoriteItem;
import com.galvedex.busroincheon.util.NetworkUtil;
import com.github.florent37.androidslidr.Slidr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import common.PrefManager;

@RunWith(RobolectricTestRunner.class)
public class BusTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The preferences the tests write, such as arrival_list_order, before they build a screen, so
     * that the screen's first load already uses them.
     */
    private final PrefManager prefs = new PrefManager(context);

    // ---- helpers ----

    private static void waitFor(BooleanSupplier condition) {
        // Each check first runs 500 ms of main-looper time, so posted and delayed callbacks fire,
        // and only then tests the condition. How often this repeats and when it gives up is left
        // to TestSupport.waitUntil.
        TestSupport.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return condition.getAsBoolean();
        });
    }

    private BSRBusStationArrivalActivity stop(String id, String arsId, String name) {
        // gpsY is always 37.456, so the map-menu test can check that the stop screen passes it on.
        Intent intent = new Intent(context, BSRBusStationArrivalActivity.class).putExtra("busStopId", id)
                .putExtra("arsId", arsId).putExtra("stName", name).putExtra("gpsY", "37.456");
        return Robolectric.buildActivity(BSRBusStationArrivalActivity.class, intent).setup().get();
    }

    private BSRBusInfoActivity route(String id, String no, String type, String arsId) {
        Intent intent = new Intent(context, BSRBusInfoActivity.class).putExtra("brt_id", id)
                .putExtra("brt_no", no).putExtra("busRouteType", type).putExtra("arsId", arsId);
        return Robolectric.buildActivity(BSRBusInfoActivity.class, intent).setup().get();
    }

    /** Creates and binds the row at pos the way the list does. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int pos) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // A fresh holder is created instead of taking one from the list, so this works whether or
        // not the list has laid out position pos. The view type is asked from the adapter, the
        // same way the list would ask.
        RecyclerView.ViewHolder vh = adapter.createViewHolder(list, adapter.getItemViewType(pos));
        adapter.bindViewHolder(vh, pos);
        return vh.itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static List<String> routesShown(RecyclerView list) {
        List<String> routes = new ArrayList<>();
        // Route rows start after the air card at 0 and the sort header at 1, and the last item is
        // left out. With 7 items this reads positions 2 to 5, which are four routes.
        for (int i = 2; i < list.getAdapter().getItemCount() - 1; i++) {
            routes.add(text(row(list, i), R.id.tv_rt_name));
        }
        return routes;
    }

    private static boolean shows(View v, String s) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains s, ignoring case. So a toast-like
        // message shown anywhere in the window counts.
        v.findViewsWithText(found, s, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    // ---- tests ----

    @Test
    public void stopArrivalsSortRefreshAndFavourite() {
        TestSupport.startService();
        // The sort order is stored before the screen is built, so the first load already lists
        // routes in route order.
        prefs.putString("arrival_list_order", context.getString(R.string.text_sort_route));
        BSRBusStationArrivalActivity stopScreen = stop("163000105", "37105", "인천시청");
        RecyclerView list = stopScreen.findViewById(R.id.rv_list);
        // Seven items are the air card, the sort header, four routes and one trailing item.
        waitFor(() -> list.getAdapter().getItemCount() == 7);
        assertEquals("정류소 ID : 37-105", text(stopScreen.getWindow().getDecorView(), R.id.tv_ars_id));
        assertEquals(Arrays.asList("534", "8", "1300", "909"), routesShown(list));

        // the sort header flips the order and reloads the list
        row(list, 1).findViewById(R.id.ll_list_order).performClick();
        // Clicking the header switches the stored preference from route sort to time sort.
        assertEquals(context.getString(R.string.text_sort_time), prefs.getString("arrival_list_order", ""));
        // Under time sort route 8 comes first, and 909 ends last because it has no arrival time.
        waitFor(() -> routesShown(list).get(0).equals("8"));
        assertEquals("909", routesShown(list).get(3));

        View refresh = stopScreen.findViewById(R.id.fab_refresh_station);
        refresh.performClick();
        // While a refresh is pending the button is disabled and the spinner is visible. Both go
        // back once the answer arrives.
        assertFalse(refresh.isEnabled());
        assertEquals(View.VISIBLE, stopScreen.findViewById(R.id.spin_kit).getVisibility());
        waitFor(() -> stopScreen.findViewById(R.id.spin_kit).getVisibility() == View.GONE && refresh.isEnabled());

        // a second refresh while the first is still pending: each answer replaces the rows
        AtomicInteger answered = new AtomicInteger();
        // Only finished requests for the arrival URL are counted, so other requests made by the
        // screen do not reach 2.
        CommonAppMgr.requestQueue.addRequestFinishedListener(r -> {
            if (r.getUrl().equals(NetworkUtil.getBusArrivalUrl())) answered.incrementAndGet();
        });
        refresh.performClick();
        // The header click also reloads, so two arrival requests are in flight at the same time.
        row(list, 1).findViewById(R.id.ll_list_order).performClick();
        waitFor(() -> answered.get() == 2);
        // The count is still 7 after both answers, so each answer replaced the rows rather than
        // adding to them.
        assertEquals(7, list.getAdapter().getItemCount());

        View fab = stopScreen.findViewById(R.id.fab_favorite_station);
        // The first click adds the stop and shows the add message. The second finds it and shows
        // the already-favourite message instead of inserting again.
        fab.performClick();
        waitFor(() -> shows(stopScreen.getWindow().getDecorView(), context.getString(R.string.msg_add_favorite)));
        fab.performClick();
        waitFor(() -> shows(stopScreen.getWindow().getDecorView(), context.getString(R.string.msg_already_favorite)));
        List<FavoriteItem> favs = ((CommonAppMgr) context).getFavoriteDb().getFavoriteList();
        assertEquals(1, favs.size());
        assertEquals("ST", favs.get(0).dataType);
        // For a stop favourite the stop id is stored in busRouteId.
        assertEquals("163000105", favs.get(0).busRouteId);
    }

    @Test
    public void quickDialogListsRoutesWithMergedArrivals() {
        TestSupport.startService();
        BSRBusStationArrivalActivity stopScreen = stop("163000105", "37105", "인천시청");
        stopScreen.findViewById(R.id.btn_simple_arr).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rv_list);
        // The dialog loads its own data, so the test waits until its list holds three items.
        waitFor(() -> list.getAdapter().getItemCount() == 3);

        // route 8 has two buses merged into one row, the earlier first; 1300 has one
        View first = row(list, 0);
        assertEquals("8", text(first, R.id.tv_route_no));
        assertEquals("곧 도착", text(first, R.id.tv_arr_time_1));
        // The badge and the second-arrival block are visible only because route 8 had two buses
        // merged into this row.
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_badge).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_arr_2).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_low_bus_2).getVisibility());
        assertEquals(context.getColor(R.color.colorJSBg), ((TextView) first.findViewById(R.id.tv_route_no)).getCurrentTextColor());
        View second = row(list, 1);
        assertEquals("1300", text(second, R.id.tv_route_no));
        assertEquals(View.GONE, second.findViewById(R.id.ll_arr_2).getVisibility());

        dialog.findViewById(R.id.btn_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void routeInfoHeaderStopsBusesAndFavourite() {
        TestSupport.startService();
        BSRBusInfoActivity routeScreen = route("165000008", "8", "2", "37105");
        RecyclerView list = routeScreen.findViewById(R.id.rv_list);
        View root = routeScreen.getWindow().getDecorView();
        // The stop list (10 items) and the header texts arrive separately, so the test waits for
        // both.
        waitFor(() -> list.getAdapter().getItemCount() == 10 && !text(root, R.id.tv_ed_station).isEmpty());

        // The ids are checked by what the screen puts in them: the weekend-time id holds a stop
        // name, and the end-station id holds the formatted weekend first and last times.
        assertEquals("주안역", text(root, R.id.tv_ed_time_weekend));
        assertEquals("인천터미널", text(root, R.id.tv_st_time_weekday));
        assertEquals(String.format(context.getString(R.string.bus_first_last_time), "주말", "06:40", "22:40"),
                text(root, R.id.tv_ed_station));
        assertEquals(String.format(context.getString(R.string.bus_driving_count), 4), text(root, R.id.tv_st_station));
        // Route type 2 gives the app bar colorJSBg, the same colour route 8's number has in the
        // arrival lists.
        assertEquals(context.getColor(R.color.colorJSBg),
                ((ColorDrawable) routeScreen.findViewById(R.id.ab_layout).getBackground()).getColor());

        // Row 0 has a bus at the first stop, row 1 has no bus and shows the direction arrow, and
        // row 2 is the stop matching arsId 37105, highlighted and shown as 37-105.
        View atStart = row(list, 0);
        assertEquals(View.VISIBLE, atStart.findViewById(R.id.ll_bus_location).getVisibility());
        assertEquals("1101", text(atStart, R.id.tv_car_no));
        assertEquals("출발", text(atStart, R.id.tv_bus_state));
        View noBus = row(list, 1);
        assertEquals(View.VISIBLE, noBus.findViewById(R.id.iv_direction).getVisibility());
        View selected = row(list, 2);
        assertEquals("37-105", text(selected, R.id.tv_stop_no));
        assertEquals(context.getColor(R.color.colorSelStBg),
                ((ColorDrawable) selected.findViewById(R.id.ll_station).getBackground()).getColor());

        // the slider runs over the stops; the turn stop (the terminal, index 4) is flagged
        Slidr slidr = routeScreen.findViewById(R.id.slidr);
        // The route has nine stops (see the map test), so the slider runs over indexes 0 to 8.
        assertEquals(8f, slidr.getMax(), 0f);
        assertEquals("인천터미널", slidr.getTextFormatter().format(4f));
        assertEquals(View.VISIBLE, row(list, 4).findViewById(R.id.iv_transfer).getVisibility());

        // Two clicks still leave one row: the second click does not insert a duplicate.
        // stationStEd joins the two terminals with " ~ ".
        routeScreen.findViewById(R.id.fab_favorite_bus).performClick();
        routeScreen.findViewById(R.id.fab_favorite_bus).performClick();
        List<FavoriteItem> favs = ((CommonAppMgr) context).getFavoriteDb().getFavoriteList();
        assertEquals(1, favs.size());
        assertEquals("BS", favs.get(0).dataType);
        assertEquals("주안역 ~ 인천터미널", favs.get(0).stationStEd);
    }

    @Test
    public void menuItemsOpenMapsAndMain() {
        TestSupport.startService();
        BSRBusStationArrivalActivity stopScreen = stop("163000105", "37105", "인천시청");
        // The map menu on a stop screen opens the single-stop map and passes on the stop name and
        // gpsY.
        shadowOf(stopScreen).clickMenuItem(R.id.action_map_station);
        Intent map = shadowOf(stopScreen).getNextStartedActivity();
        assertEquals(BSRStationMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("인천시청", map.getStringExtra("stName"));
        assertEquals("37.456", map.getStringExtra("gpsY"));

        // An empty arsId means no stop is selected; the route map needs only the loaded stop list.
        BSRBusInfoActivity routeScreen = route("165000008", "8", "2", "");
        RecyclerView list = routeScreen.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        shadowOf(routeScreen).clickMenuItem(R.id.action_map_station);
        Intent listMap = shadowOf(routeScreen).getNextStartedActivity();
        assertEquals(BSRStationListMapActivity.class.getName(), listMap.getComponent().getClassName());
        assertEquals("8", listMap.getStringExtra("brt_no"));
        // The list has 10 items but only 9 stops are passed, so one list item is not a stop.
        assertEquals(9, ((List<?>) listMap.getSerializableExtra("busStationList")).size());

        shadowOf(routeScreen).clickMenuItem(R.id.action_go_main);
        assertEquals(BSRMainActivity.class.getName(), shadowOf(routeScreen).getNextStartedActivity().getComponent().getClassName());
        // Going to main finishes the stop screen too, even though the menu was clicked on the
        // route screen.
        assertTrue(routeScreen.isFinishing() && stopScreen.isFinishing());
    }

    @Test
    public void arrivalRowsGroupBySeqAndShowRouteTypes() {
        TestSupport.startService();
        prefs.putString("arrival_list_order", context.getString(R.string.text_sort_route));
        RecyclerView list = stop("163000105", "37105", "인천시청").findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 7);
        // Each route shows its number, a bracketed type label, and a colour set by that type, in
        // the route-sort order used above.
        String[][] expected = {{"534", "[지선]"}, {"8", "[간선]"}, {"1300", "[광역]"}, {"909", "[급행]"}};
        int[] colours = {R.color.colorGSBg, R.color.colorJSBg, R.color.colorKYBg, R.color.colorSHBg};
        for (int i = 0; i < 4; i++) {
            View v = row(list, i + 2);
            assertEquals(expected[i][0], text(v, R.id.tv_rt_name));
            assertEquals(expected[i][1], text(v, R.id.tv_rt_type));
            assertEquals(context.getColor(colours[i]), ((TextView) v.findViewById(R.id.tv_rt_name)).getCurrentTextColor());
        }
        // seq 1 + seq 2 of route 8 share a row; 1300 (seq 0) has no second bus; 909 has no time
        View eight = row(list, 3);
        assertEquals(View.VISIBLE, eight.findViewById(R.id.ll_next_info).getVisibility());
        assertEquals("곧 도착", text(eight, R.id.tv_arr_time));
        // Row 4 is 1300, whose only bus has seq 0, so the empty next-bus view shows instead of the
        // next-bus info.
        assertEquals(View.VISIBLE, row(list, 4).findViewById(R.id.tv_next_empty).getVisibility());
        assertEquals("정보 없음", text(row(list, 5), R.id.tv_arr_time));
    }

    @Test
    public void airCardShowsLoadedReadingsInBands() {
        TestSupport.startService();
        RecyclerView list = stop("163000105", "37105", "인천시청").findViewById(R.id.rv_list);
        waitFor(() -> {
            RecyclerView.ViewHolder card = list.findViewHolderForAdapterPosition(0);
            // The card is filled after the air data loads; the time text ending in this suffix
            // marks that the load is done.
            return card != null && text(card.itemView, R.id.tv_air_time).endsWith(" 현재 / 제공 한국환경공단");
        });
        String stored = prefs.getString("air_info", "");
        // The loaded reading is kept in preferences as JSON with these five keys.
        for (String key : new String[] {"checkTime", "dataTime", "pm10", "pm25", "o3"}) {
            assertTrue(stored, stored.contains("\"" + key + "\""));
        }

        // Each row holds a pm10 value, a pm25 value, and the expected pm10 and pm25 grade string
        // names. For example, 81 and 35 give air_bad and air_normal, and 0 and 15 give air_error
        // and air_good.
        String[][] bands = {{"81", "35", "air_bad", "air_normal"}, {"151", "75.1", "air_very_bad", "air_very_bad"},
                {"0", "15", "air_error", "air_good"}};
        for (String[] band : bands) {
            prefs.putString("air_info", "{\"checkTime\":\"1\",\"dataTime\":\"t\",\"pm10\":" + band[0] + ",\"pm25\":" + band[1] + ",\"o3\":0.03}");
            // Binding the card again reads air_info anew, so rewriting the preference changes the
            // grades without any request.
            View card = row(list, 0);
            int pm10 = context.getResources().getIdentifier(band[2], "string", context.getPackageName());
            int pm25 = context.getResources().getIdentifier(band[3], "string", context.getPackageName());
            assertEquals(context.getString(pm10), text(card, R.id.tv_pm10_grade));
            assertEquals(context.getString(pm25), text(card, R.id.tv_pm25_grade));
        }
    }

    @Test
    public void stopWithoutBusesShowsEmptyLayout() {
        TestSupport.startService();
        // The local service has no buses for stop 163000120, so loading ends in the empty layout.
        BSRBusStationArrivalActivity stopScreen = stop("163000120", "37120", "인천시청후문");
        waitFor(() -> stopScreen.findViewById(R.id.ll_loading).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, stopScreen.findViewById(R.id.ll_empty).getVisibility());
    }

    @Test
    public void busesSnapToNearestStopAndUnnumberedStopIsNotStopping() {
        // A fixed answer with three stops at seq 10, 20 and 30: the second stop has an empty short
        // id and the third has "0". Buses are at seq 18, 300 and 30, with seats 255, 255 and 12.
        String stop = "{\"pathseq\":\"%s\",\"nodenm\":\"%s\",\"bstopid\":\"1\",\"short_bstopid\":\"%s\",\"lng\":\"126.7\",\"lat\":\"37.4\",\"t_dir\":\"C\",\"transYn\":\"N\"}";
        String bus = "{\"pathseq\":\"%s\",\"carregno\":\"인천70바%s\",\"rundistinctcd\":\"3\",\"evtsubtpcd\":\"2\",\"lowplateyn\":\"0\",\"remaind_seat\":\"%s\",\"congestion\":\"\"}";
        RequestQueue queue = TestSupport.answering(200, "{\"viaStopList\":[" + String.format(stop, "10", "A", "11111") + ","
                + String.format(stop, "20", "B", "") + "," + String.format(stop, "30", "C", "0") + "],\"busLocList\":["
                + String.format(bus, "18", "1234", "255") + "," + String.format(bus, "300", "9999", "255") + ","
                + String.format(bus, "30", "5678", "12") + "]}");
        try {
            BSRBusInfoActivity routeScreen = route("r1", "1", "1", "");
            RecyclerView list = routeScreen.findViewById(R.id.rv_list);
            // Four items are the three stops plus one more item.
            waitFor(() -> list.getAdapter().getItemCount() == 4);
            // The bus at seq 18 goes to seq 20, since |18−20| = 2 is less than |18−10| = 8. So row
            // 0 (seq 10) shows no bus and row 1 shows car 1234.
            assertEquals(View.GONE, row(list, 0).findViewById(R.id.ll_bus_location).getVisibility());
            View busRow = row(list, 1);
            assertEquals(View.VISIBLE, busRow.findViewById(R.id.ll_bus_location).getVisibility());
            assertEquals("1234", text(busRow, R.id.tv_car_no));
            // A stop with an empty short id is labelled as not stopping. Clicking it shows a toast
            // and starts no activity.
            assertEquals("미정차", text(busRow, R.id.tv_stop_no));
            busRow.findViewById(R.id.ll_station).performClick();
            assertEquals("데이터가 없습니다.", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(routeScreen).getNextStartedActivity());

            // a holder whose seat label was hidden shows the next bus's seat count again
            RecyclerView.ViewHolder vh = list.getAdapter().createViewHolder(list, 1);
            list.getAdapter().bindViewHolder(vh, 1);
            list.getAdapter().bindViewHolder(vh, 2);
            TextView seats = vh.itemView.findViewById(R.id.tv_seat_info);
            assertEquals(View.VISIBLE, seats.getVisibility());
            assertEquals("12석", seats.getText().toString());
            assertEquals(0xffff5353, seats.getCurrentTextColor());
        } finally {
            queue.stop();
        }
    }

    @Test
    public void serverErrorIsReported() {
        // Every request made after this gets status 500 and an empty body.
        RequestQueue queue = TestSupport.answering(500, "");
        try {
            BSRBusStationArrivalActivity stopScreen = stop("163000105", "37105", "인천시청");
            waitFor(() -> context.getString(R.string.msg_server_error).equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(View.GONE, stopScreen.findViewById(R.id.ll_loading).getVisibility());
            BSRBusInfoActivity routeScreen = route("165000008", "8", "2", "");
            waitFor(() -> routeScreen.findViewById(R.id.spin_kit).getVisibility() == View.GONE);
            // The two screens report the failure differently: the stop screen shows the
            // server-error string, and the route screen shows a message starting with this text.
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("정보를 가져올 수 없습니다."));
        } finally {
            queue.stop();
        }
    }
}
