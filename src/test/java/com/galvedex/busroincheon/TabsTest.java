/*
 * Drives the main activity under Robolectric against the local service that setUp starts. Each
 * test switches the ViewPager to one tab, finds that tab's fragment and checks the list rows that
 * appear once the service answers. It then checks that clicks start the expected activities with
 * the expected extras. openTab sets app-wide state in controller and main, and nextStarted reads
 * from main, so openTab must run first. The "location_use" preference and the granted location
 * permissions decide whether a location tab shows its guide or its data.
 */
package com.galvedex.busroincheon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galvedex.busroincheon.activity.BSRBusStationArrivalActivity;
import com.galvedex.busroincheon.activity.BSRLocationGuideActivity;
import com.galvedex.busroincheon.activity.BSRMainActivity;
import com.galvedex.busroincheon.activity.BSRSubwayNearbyActivity;
import com.galvedex.busroincheon.activity.BSRSubwayStationListActivity;
import com.galvedex.busroincheon.fragment.AroundFragment;
import com.galvedex.busroincheon.fragment.SubwayFragment;
import com.galvedex.busroincheon.fragment.WeatherFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import common.PrefManager;

/** The main screen's 내 주변, 지하철 and 날씨 tabs against the local service. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    private Application app;
    /**
     * Replaced on every openTab call. The weather test pauses and resumes the activity through
     * controller after the tab is open.
     */
    private ActivityController<BSRMainActivity> controller;
    private BSRMainActivity main;

    @Before
    public void setUp() {
        TestSupport.startService();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Builds and starts a new main activity on each call and jumps to page tab without smooth
     * scrolling. It returns the root view of the first attached fragment of the given type, or
     * throws an AssertionError naming the type when there is none.
     */
    private View openTab(int tab, Class<? extends Fragment> type) {
        controller = Robolectric.buildActivity(BSRMainActivity.class).setup();
        main = controller.get();
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(tab, false);
        // A condition that is already true makes waitUntil idle the main looper exactly once. That
        // lets the pager attach the page's fragment before getFragments is read.
        TestSupport.waitUntil(() -> true);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static RecyclerView list(View root, int id) {
        return root.findViewById(id);
    }

    /**
     * row is an index among the list's laid-out child views, not an adapter position, so it only
     * reaches rows that hasRows has laid out.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * Measures the list at exactly 480 by 4000 px and lays it out so that it creates child views
     * for its items; without that pass getChildCount stays 0. Only rows that fit in those 4000 px
     * become children.
     */
    private static boolean hasRows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.getChildCount() > 0;
    }

    /**
     * Each call takes the oldest intent the activity has started and removes it, so consecutive
     * calls see consecutive launches.
     */
    private Intent nextStarted() {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void aroundListsStopsByDistanceFromTheFedLocation() {
        // The preference and both permissions are set before openTab, so the fragment starts on
        // its location path rather than the status text checked in the next test.
        new PrefManager(app).putBoolean("location_use", true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        View root = openTab(2, AroundFragment.class);

        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(37.4652);
        here.setLongitude(126.6797);
        here.setTime(System.currentTimeMillis());
        // The fix is simulated only after the tab is open, so the list can only fill from a
        // location update that arrives while the fragment is listening.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);

        RecyclerView stops = list(root, R.id.rv_around_list);
        TestSupport.waitUntil(() -> hasRows(stops));
        assertEquals("주안역", text(stops, 0, R.id.tv_station_name));
        assertEquals("37-101", text(stops, 0, R.id.tv_node_id));
        int last = -1;
        for (int i = 0; i < stops.getChildCount(); i++) {
            // A label such as "250m" becomes 250. Starting from last = -1, the labels 120, 340,
            // 340 pass, while 340 followed by 120, or any value above 1000, fails. A label in
            // another form makes parseInt throw.
            int dist = Integer.parseInt(text(stops, i, R.id.tv_dist).replace("m", ""));
            assertTrue(dist <= 1000 && dist >= last);
            last = dist;
        }

        stops.getChildAt(0).findViewById(R.id.cv_card).performClick();
        Intent arrival = nextStarted();
        assertEquals(BSRBusStationArrivalActivity.class.getName(), arrival.getComponent().getClassName());
        // The extra is a different identifier from the "37-101" shown in the row, so the card
        // passes more than its displayed text.
        assertEquals("163000101", arrival.getStringExtra("busStopId"));
    }

    @Test
    public void aroundWithLocationOffOffersTheGuide() {
        // No preference or permission is set here, so the fragment takes its location-off path.
        View root = openTab(2, AroundFragment.class);

        TextView status = root.findViewById(R.id.tv_around_status);
        // isShown is true only if the view and every ancestor are visible and attached to a
        // window.
        assertTrue(status.isShown());
        assertTrue(status.getText().toString().contains("위치 사용"));
        root.findViewById(R.id.btn_location_guide).performClick();
        assertEquals(BSRLocationGuideActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void subwayListsLinesAndOpensStationsAndNearby() {
        View root = openTab(3, SubwayFragment.class);
        RecyclerView lines = list(root, R.id.rv_subway_line);
        TestSupport.waitUntil(() -> hasRows(lines));
        assertEquals("1호선", text(lines, 0, R.id.tv_line));

        // The click goes to the row view itself, not to a child inside it as in the around test.
        lines.getChildAt(0).performClick();
        Intent line = nextStarted();
        assertEquals(BSRSubwayStationListActivity.class.getName(), line.getComponent().getClassName());
        assertEquals("1001", line.getStringExtra("subway_id"));
        assertEquals("1호선", line.getStringExtra("subway_name"));
        // Starts the station list from the captured intent to check that those extras are enough
        // for it to load rows.
        Activity stations = Robolectric.buildActivity(BSRSubwayStationListActivity.class, line).setup().get();
        TestSupport.waitUntil(() -> hasRows(findList(stations.getWindow().getDecorView())));

        // 위치 사용이 꺼져 있으면 안내, 켜져 있으면 주변 역 화면 (기기 위치)
        root.findViewById(R.id.btn_subway_nearby).performClick();
        assertEquals(BSRLocationGuideActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The preference is read again on each click, so the same open tab now takes the other
        // branch without being reopened.
        new PrefManager(app).putBoolean("location_use", true);
        root.findViewById(R.id.btn_subway_nearby).performClick();
        Intent nearby = nextStarted();
        assertEquals(BSRSubwayNearbyActivity.class.getName(), nearby.getComponent().getClassName());
        // The default 0 makes a missing extra fail this check.
        assertEquals(100, nearby.getIntExtra("call_type", 0));
    }

    @Test
    public void weatherListsTheForecastAfterTheBroadcastAndTheAirRow() {
        View root = openTab(4, WeatherFragment.class);
        RecyclerView forecast = list(root, R.id.rv_list);
        TestSupport.waitUntil(() -> hasRows(forecast));
        // The pattern accepts an optional minus, digits, then one '.' or ',' and exactly one
        // digit. "-3.5" and "12,0" match, while "12" and "12.50" do not.
        assertTrue(text(forecast, 0, R.id.tv_temp).matches("-?\\d+[.,]\\d"));
        assertTrue(text(forecast, 0, R.id.tv_humidity).startsWith("습도 : "));

        // 대기질은 저장된 값을 화면에 돌아올 때 보여 줌
        TestSupport.waitUntil(() -> !new PrefManager(app).getString("air_info", "").isEmpty());
        // Pausing and resuming the same activity reruns the resume path without recreating the
        // fragment's views, so root still holds the views read below.
        controller.pause().resume();
        TextView pm10 = root.findViewById(R.id.tv_pm10);
        assertTrue(pm10.isShown());
        assertTrue(pm10.getText().toString().startsWith("미세먼지"));
        assertTrue(((TextView) root.findViewById(R.id.tv_data_time)).getText().toString().endsWith("제공 한국환경공단"));
    }

    /**
     * Depth-first search in child order that returns the first RecyclerView, including view
     * itself, or null when the tree has none.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
