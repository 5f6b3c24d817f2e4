/*
 * Robolectric tests of the subway screens: arrivals at a station split by direction, nearby
 * stations from a given point or from the device location, and a line's station list with trains
 * placed on either side. They also check favourites, coordinate conversion, retries on null
 * responses and an empty nearby result. The helpers start an activity from an intent, read
 * ListView adapters and text views, and bind RecyclerView rows directly without a layout pass.
 * Network answers come from whatever TestSupport.startService sets up before each test, and the
 * tests poll with waitUntil until the asynchronous work fills a view.
 */
package com.galvedex.busroincheon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvedex.busroincheon.activity.BSRSubwayArrivalActivity;
import com.galvedex.busroincheon.activity.BSRSubwayNearbyActivity;
import com.galvedex.busroincheon.activity.BSRSubwayNearbyMapActivity;
import com.galvedex.busroincheon.activity.BSRSubwayStationListActivity;
import com.galvedex.busroincheon.model.FavoriteItem;
import com.galvedex.busroincheon.model.subway.SubwayArrival;
import com.galvedex.busroincheon.model.subway.SubwayNearby;

import com.naver.maps.map.CameraPosition;
import com.naver.maps.map.widget.CompassView;

import common.PrefManager;
import geo.CoordConverter;
import geo.GeoPoint;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubwayTest {

    @Before
    public void startService() {
        TestSupport.startService();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static <T extends android.app.Activity> T start(Class<T> type, Intent intent) {
        // setClass changes the caller's intent so it targets the given activity, and setup runs it
        // through create, start and resume.
        return Robolectric.buildActivity(type, intent.setClass(app(), type)).setup().get();
    }

    private static ListAdapter list(android.app.Activity activity, int id) {
        return ((ListView) activity.findViewById(id)).getAdapter();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView recycler, int position) {
        RecyclerView.Adapter adapter = recycler.getAdapter();
        // Creates a fresh holder of view type 0 and binds it, so any position can be read,
        // including rows a laid-out list would not show.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(recycler, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static ArrayList<String> directions(ListAdapter adapter) {
        ArrayList<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            SubwayArrival arrival = (SubwayArrival) adapter.getItem(i);
            // For example, subway id "1001" and direction "상행" give "1001상행".
            out.add(arrival.getSubwayId() + arrival.getUpdnLine());
        }
        return out;
    }

    @Test
    public void stationArrivalsSplitByDirectionAndSwitchLine() {
        BSRSubwayArrivalActivity activity = start(BSRSubwayArrivalActivity.class,
                new Intent().putExtra("subway_id", "1001").putExtra("station_name", "신도림"));
        // The top list has no adapter until the arrivals are loaded, so a non-null adapter means
        // the data is in.
        TestSupport.waitUntil(() -> list(activity, R.id.lv_info_top) != null);

        // Two up trains go to the top list and one down train to the bottom list.
        assertEquals("[1001상행, 1001상행]", directions(list(activity, R.id.lv_info_top)).toString());
        assertEquals("[1001하행]", directions(list(activity, R.id.lv_info_bottom)).toString());
        assertEquals("1호선", text(activity.getWindow().getDecorView(), R.id.tv_line_name));
        assertEquals("신도림", text(activity.getWindow().getDecorView(), R.id.tv_station_name));
        // 신도림 is on lines 1 and 2: one button per line
        ViewGroup lines = activity.findViewById(R.id.ll_line_button);
        assertEquals(2, lines.getChildCount());
        assertEquals("2", ((TextView) lines.getChildAt(1)).getText().toString());

        lines.getChildAt(1).performClick();
        TestSupport.waitUntil(() -> directions(list(activity, R.id.lv_info_top)).toString().equals("[1002외선]"));
        assertEquals("[1002내선]", directions(list(activity, R.id.lv_info_bottom)).toString());
        assertEquals("2호선", text(activity.getWindow().getDecorView(), R.id.tv_line_name));
    }

    @Test
    public void nearbyStationsOfAPointAndTheirMap() {
        new PrefManager(app()).putBoolean("location_use", true);
        // Call type 200 passes a fixed point, with latitude in gpsY and longitude in gpsX, so the
        // locate button is hidden.
        BSRSubwayNearbyActivity activity = start(BSRSubwayNearbyActivity.class, new Intent()
                .putExtra("call_type", 200).putExtra("gpsY", "37.5088").putExtra("gpsX", "126.8912"));
        RecyclerView recycler = activity.findViewById(R.id.rv_list);
        TestSupport.waitUntil(() -> recycler.getAdapter() != null);
        assertEquals(3, recycler.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_locate).getVisibility());

        // refresh reloads the given point and asks nothing of the device location
        RecyclerView.Adapter<?> first = recycler.getAdapter();
        activity.findViewById(R.id.btn_refresh).performClick();
        // Refresh installs a new adapter instance, so a change of identity shows that the reload
        // has finished.
        TestSupport.waitUntil(() -> recycler.getAdapter() != first);
        assertEquals(3, recycler.getAdapter().getItemCount());
        // No permission request was recorded, so the fixed point was used without asking for the
        // device location.
        assertNull(shadowOf(activity).getLastRequestedPermission());

        View guro = row(recycler, 2);
        assertEquals("구로", text(guro, R.id.tv_station_name));
        guro.performClick();
        Intent arrivals = shadowOf(activity).getNextStartedActivity();
        assertEquals(BSRSubwayArrivalActivity.class.getName(), arrivals.getComponent().getClassName());
        assertEquals("1001", arrivals.getStringExtra("subway_id"));
        assertEquals("구로", arrivals.getStringExtra("station_name"));

        guro.findViewById(R.id.ib_station_map).performClick();
        Intent mapIntent = shadowOf(activity).getNextStartedActivity();
        // The map intent carries all three nearby stations in busStationList, not just the clicked
        // one.
        assertEquals(3, ((ArrayList<?>) mapIntent.getSerializableExtra("busStationList")).size());
        BSRSubwayNearbyMapActivity map = start(BSRSubwayNearbyMapActivity.class, mapIntent);
        TestSupport.waitUntil(() -> text(map.getWindow().getDecorView(), R.id.tv_header_title).equals("구로역"));
        // The map is reached through the compass widget, and the camera centres on the chosen
        // station at zoom 13.
        CameraPosition camera = ((CompassView) map.findViewById(R.id.compass)).getMap().getCameraPosition();
        assertEquals(37.5031, camera.target.latitude, 1e-5);
        assertEquals(126.882, camera.target.longitude, 1e-5);
        assertEquals(13, camera.zoom, 0);

        activity.findViewById(R.id.ib_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nearbyStationsFollowTheDeviceLocationOncePermitted() {
        new PrefManager(app()).putBoolean("location_use", true);
        // Call type 100 uses the device location, so the screen asks for location permission as
        // soon as it starts.
        BSRSubwayNearbyActivity activity = start(BSRSubwayNearbyActivity.class, new Intent().putExtra("call_type", 100));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(request.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The grant on the shadow application lets permission checks pass, and the result array
        // grants the first requested permission and denies the second.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(37.5657);
        location.setLongitude(126.977);
        location.setTime(System.currentTimeMillis());
        // A simulated GPS fix is what starts the nearby lookup, and the nearest station then
        // appears as row 0.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);

        RecyclerView recycler = activity.findViewById(R.id.rv_list);
        TestSupport.waitUntil(() -> recycler.getAdapter() != null);
        assertEquals("시청", text(row(recycler, 0), R.id.tv_station_name));

        // the locate button asks for the device location again
        activity.findViewById(R.id.btn_locate).performClick();
        // Pressing locate shows the loading indicator while the new location is awaited.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pb_loading).getVisibility());
    }

    @Test
    public void lineStationsWithTrainsPlacedByDirection() {
        BSRSubwayStationListActivity activity = start(BSRSubwayStationListActivity.class,
                new Intent().putExtra("subway_id", "1001").putExtra("subway_name", "1호선"));
        TextView updated = activity.findViewById(R.id.tv_update_time);
        TestSupport.waitUntil(() -> updated.getText().length() > 0);
        RecyclerView recycler = activity.findViewById(R.id.recycler_view);
        // The list holds one row per station, 10 in all, in the order the answer gives.
        assertEquals(10, recycler.getAdapter().getItemCount());

        // 부평: up train 1101 on the left; 서울역: down train 1102 on the right; 신설동: none
        View bupyeong = row(recycler, 6);
        assertEquals("부평", text(bupyeong, R.id.tv_station_name));
        assertEquals(View.VISIBLE, bupyeong.findViewById(R.id.ll_left).getVisibility());
        assertEquals("1101", text(bupyeong, R.id.tv_left_time));
        // A direction with no train is INVISIBLE rather than GONE, which keeps the row's layout
        // the same.
        assertEquals(View.INVISIBLE, bupyeong.findViewById(R.id.ll_right).getVisibility());
        View seoul = row(recycler, 2);
        assertEquals("1102", text(seoul, R.id.tv_right_time));
        assertEquals(View.INVISIBLE, seoul.findViewById(R.id.ll_left).getVisibility());
        assertEquals(View.INVISIBLE, row(recycler, 0).findViewById(R.id.ll_left).getVisibility());
    }

    @Test
    public void favouritesOfAStationAndALineAreSavedOnce() {
        BSRSubwayArrivalActivity arrival = start(BSRSubwayArrivalActivity.class,
                new Intent().putExtra("subway_id", "1001").putExtra("station_name", "신도림"));
        arrival.findViewById(R.id.btn_favorite).performClick();
        // The second click leaves a single stored entry, so repeated clicks add no duplicate.
        arrival.findViewById(R.id.btn_favorite).performClick();
        BSRSubwayStationListActivity line = start(BSRSubwayStationListActivity.class,
                new Intent().putExtra("subway_id", "1002").putExtra("subway_name", "2호선"));
        line.findViewById(R.id.btn_favorite).performClick();
        line.findViewById(R.id.btn_favorite).performClick();

        ArrayList<String> saved = new ArrayList<>();
        for (FavoriteItem item : ((CommonAppMgr) app()).getFavoriteDb().getFavoriteList()) {
            saved.add(item.dataType + ":" + item.arsId + ":" + item.stationName);
        }
        // A line favourite stores the line id in arsId and leaves the station name empty.
        assertEquals("[SW_STATION:1001:신도림, SW_LINE:1002:]", saved.toString());
    }

    @Test
    public void lineTwoCodesUpAsOneAndLine1092ListsDescending() {
        BSRSubwayStationListActivity line2 = start(BSRSubwayStationListActivity.class,
                new Intent().putExtra("subway_id", "1002").putExtra("subway_name", "2호선"));
        TextView updated2 = line2.findViewById(R.id.tv_update_time);
        TestSupport.waitUntil(() -> updated2.getText().length() > 0);
        RecyclerView recycler2 = line2.findViewById(R.id.recycler_view);
        // up train 2201 (code "1" on line 2) at 신도림, down train 2202 (code "0") at 신촌
        assertEquals("2201", text(row(recycler2, 5), R.id.tv_left_time));
        assertEquals("2202", text(row(recycler2, 1), R.id.tv_right_time));

        BSRSubwayStationListActivity uiSinseol = start(BSRSubwayStationListActivity.class,
                new Intent().putExtra("subway_id", "1092").putExtra("subway_name", "우이신설선"));
        TextView updated = uiSinseol.findViewById(R.id.tv_update_time);
        TestSupport.waitUntil(() -> updated.getText().length() > 0);
        RecyclerView recycler = uiSinseol.findViewById(R.id.recycler_view);
        assertEquals("신설동", text(row(recycler, 0), R.id.tv_station_name));
        assertEquals("북한산우이", text(row(recycler, 5), R.id.tv_station_name));
        // up train 9201 at 보문 (statnSn 5, row 1 once reversed), still matched by station id
        assertEquals("9201", text(row(recycler, 1), R.id.tv_left_time));
    }

    @Test
    public void coordinatesConvertBothWays() {
        // X is longitude and Y is latitude, and the projected result is checked within 1 m.
        GeoPoint tm = CoordConverter.convert(CoordConverter.GEO, CoordConverter.GRS80, new GeoPoint(126.978, 37.5665));
        assertEquals(198056.4, tm.getX(), 1.0);
        assertEquals(451885.0, tm.getY(), 1.0);
        // Converting back must give the starting point within 1e-7 degrees, so both directions
        // agree.
        GeoPoint back = CoordConverter.convert(CoordConverter.GRS80, CoordConverter.GEO, tm);
        assertEquals(126.978, back.getX(), 1e-7);
        assertEquals(37.5665, back.getY(), 1e-7);
    }

    @Test
    public void nullResponsesAreRetriedThenServerErrorShown() {
        BSRSubwayArrivalActivity activity = start(BSRSubwayArrivalActivity.class,
                new Intent().putExtra("subway_id", "1001").putExtra("station_name", "없는역"));
        // uptimeMillis is the clock that idleFor advances, while the wall-clock deadline of 10 s
        // only bounds how long the loop may run.
        long started = SystemClock.uptimeMillis();
        long end = System.currentTimeMillis() + 10000;
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // The short sleep gives background request threads time to answer between looper
                // steps.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertEquals("서버 오류", ShadowToast.getTextOfLatestToast());
        // five retries, each 500 ms after a failed answer
        assertTrue(SystemClock.uptimeMillis() - started >= 2500);
        // After the failures no adapter was ever set on the arrival list.
        assertNull(list(activity, R.id.lv_info_top));
    }

    @Test
    public void nearbyWithNoStationsShowsAnEmptyList() {
        // A point with no nearby stations still installs an adapter, only an empty one.
        BSRSubwayNearbyActivity activity = start(BSRSubwayNearbyActivity.class, new Intent()
                .putExtra("call_type", 200).putExtra("gpsY", "35.1796").putExtra("gpsX", "129.0756"));
        RecyclerView recycler = activity.findViewById(R.id.rv_list);
        TestSupport.waitUntil(() -> recycler.getAdapter() != null);
        assertEquals(0, recycler.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.pb_loading).getVisibility());
        // No toast was shown, hides the loading indicator and keeps the activity open, so an empty
        // answer is not treated as an error.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
