/*
 * Robolectric tests that drive the main screen, its search tab, the recent-term list, the
 * favourites list and the settings and location-guide screens through real clicks. Each check
 * reads back a view, a started intent, a toast or what was stored in PrefManager or FavoriteDb.
 * The private helpers hide how the tests get there: searchTab selects the second pager page,
 * resultView finds a result page inside the nested fragments, and holder and frame run the main
 * looper so lists lay out before rows are read. Each test starts from the state set up by
 * TestSupport.startService in the @Before method.
 */
package com.galvedex.busroincheon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galvedex.busroincheon.activity.BSRBusInfoActivity;
import com.galvedex.busroincheon.activity.BSRBusStationArrivalActivity;
import com.galvedex.busroincheon.activity.BSRLocationGuideActivity;
import com.galvedex.busroincheon.activity.BSRMainActivity;
import com.galvedex.busroincheon.activity.BSRSettingsActivity;
import com.galvedex.busroincheon.fragment.SearchFragment;
import com.galvedex.busroincheon.fragment.SearchListFragment;
import com.galvedex.busroincheon.model.FavoriteItem;
import com.google.android.material.tabs.TabLayout;

import app.adapter.BusListAdapter;
import app.adapter.FavoriteListAdapter;
import app.adapter.StationListAdapter;
import app.binding.FavoriteItemBinding;

import common.PrefManager;
import db.FavoriteDb;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Before
    public void startService() {
        // Runs before every test, so each one starts from the state this call sets up.
        TestSupport.startService();
    }

    @Test
    public void mainShowsFiveTabsAndOpensSettings() {
        BSRMainActivity main = Robolectric.setupActivity(BSRMainActivity.class);
        TabLayout tabs = main.findViewById(R.id.tl_main);
        String[] titles = {"즐겨찾기", "검색", "내 주변", "지하철", "날씨"};
        // The titles array gives the tab order, so a tab that is moved or renamed fails the
        // comparison at its own index.
        assertEquals(5, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        main.findViewById(R.id.btn_settings).performClick();
        assertOpened(main, BSRSettingsActivity.class);
    }

    @Test
    public void searchListsRoutesAndStopsAndOpensThem() {
        BSRMainActivity main = searchTab();
        search(main, "534");
        RecyclerView routes = (RecyclerView) resultView(main, SearchListFragment.TYPE_BUS, R.id.rv_list);
        // Results arrive asynchronously, so the list is only read once waitUntil sees it become
        // visible.
        TestSupport.waitUntil(() -> routes.getVisibility() == View.VISIBLE);
        assertEquals(1, routes.getAdapter().getItemCount());
        BusListAdapter.BusViewHolder route = (BusListAdapter.BusViewHolder) holder(routes, 0);
        assertEquals("534", route.binding.routeNumberText.getText().toString());
        route.binding.routeLayout.performClick();
        // assertOpened takes the next intent the activity started, and the brt_id extra carries
        // the route id of the clicked row.
        assertEquals("165000534", assertOpened(main, BSRBusInfoActivity.class).getStringExtra("brt_id"));
        // No stop number or name holds "534".
        View noStop = resultView(main, SearchListFragment.TYPE_STATION, R.id.ll_no_result);
        TestSupport.waitUntil(() -> noStop.getVisibility() == View.VISIBLE);

        // A second search in the same activity replaces the first, so the route page that listed
        // "534" must now show its no-result view.
        search(main, "인천시청");
        RecyclerView stops = (RecyclerView) resultView(main, SearchListFragment.TYPE_STATION, R.id.rv_list);
        TestSupport.waitUntil(() -> stops.getVisibility() == View.VISIBLE);
        assertEquals(3, stops.getAdapter().getItemCount());
        StationListAdapter.StationViewHolder stop = (StationListAdapter.StationViewHolder) holder(stops, 0);
        assertEquals("인천시청", stop.stationNameView.getText().toString());
        assertEquals("37-105", stop.arsIdView.getText().toString());
        stop.cardView.performClick();
        // Clicking a stop row opens the arrival screen with the stop id in busStopId, while the
        // card itself shows the stop's ARS number.
        assertEquals("163000105", assertOpened(main, BSRBusStationArrivalActivity.class).getStringExtra("busStopId"));
        View noRoute = resultView(main, SearchListFragment.TYPE_BUS, R.id.ll_no_result);
        TestSupport.waitUntil(() -> noRoute.getVisibility() == View.VISIBLE);
    }

    @Test
    public void emptyTermIsNotSent() {
        BSRMainActivity main = searchTab();
        // A term of only spaces is rejected before any request is made, so neither page leaves its
        // empty state for the searching state.
        search(main, "  ");
        assertEquals("검색어를 입력해 주세요.", ShadowToast.getTextOfLatestToast());
        for (int type : new int[] {SearchListFragment.TYPE_STATION, SearchListFragment.TYPE_BUS}) {
            assertEquals(View.VISIBLE, resultView(main, type, R.id.ll_empty).getVisibility());
            assertEquals(View.GONE, resultView(main, type, R.id.ll_searching).getVisibility());
        }
        // The default "[]" comes back, so a blank term adds nothing to the stored recent terms.
        assertEquals("[]", new PrefManager(main).getString("recent_search", "[]"));
    }

    @Test
    public void recentTermsRerunAndDelete() {
        BSRMainActivity main = searchTab();
        search(main, "534");
        search(main, "인천시청");
        EditText edit = main.findViewById(R.id.et_search);
        View recent = main.findViewById(R.id.ll_recent);
        ListView terms = main.findViewById(R.id.lv_recent);
        // The recent panel stays hidden while the field holds text and appears only once the field
        // is cleared.
        assertEquals(View.GONE, recent.getVisibility());
        edit.setText("");
        assertEquals(View.VISIBLE, recent.getVisibility());
        assertEquals(2, terms.getAdapter().getCount());
        // Newest first: after searching "534" and then "인천시청", the list is ["인천시청", "534"].
        assertEquals("인천시청", terms.getAdapter().getItem(0));

        // Clicking row 1 reruns "534": it fills the field, hides the panel and moves the term to
        // the top, so the list becomes ["534", "인천시청"].
        terms.getAdapter().getView(1, null, terms).findViewById(R.id.ll_row).performClick();
        assertEquals("534", edit.getText().toString());
        assertEquals(View.GONE, recent.getVisibility());
        assertEquals("534", terms.getAdapter().getItem(0));
        RecyclerView routes = (RecyclerView) resultView(main, SearchListFragment.TYPE_BUS, R.id.rv_list);
        TestSupport.waitUntil(() -> routes.getVisibility() == View.VISIBLE);

        edit.setText("");
        // Deleting row 0 removes "534" and rewrites the pref as a JSON array holding the one
        // remaining term.
        terms.getAdapter().getView(0, null, terms).findViewById(R.id.ib_delete).performClick();
        assertEquals(1, terms.getAdapter().getCount());
        assertEquals("[\"인천시청\"]", new PrefManager(main).getString("recent_search", ""));
        terms.getAdapter().getView(0, null, terms).findViewById(R.id.ib_delete).performClick();
        // Deleting the last term hides the panel even though the field is empty.
        assertEquals(View.GONE, recent.getVisibility());
    }

    @Test
    public void favoritesOpenTakeMemoReorderAndDelete() {
        // The favourites are inserted before the activity is set up, so the list built on start
        // shows both rows in insertion order.
        FavoriteDb db = ((CommonAppMgr) RuntimeEnvironment.getApplication()).getFavoriteDb();
        db.insert(favorite("ST", "37105", "인천시청", "163000105", ""));
        db.insert(favorite("BS", "", "", "165000534", "534"));
        BSRMainActivity main = Robolectric.setupActivity(BSRMainActivity.class);
        RecyclerView list = main.findViewById(R.id.rv_favorite);
        assertEquals(2, list.getAdapter().getItemCount());

        FavoriteItemBinding stop = ((FavoriteListAdapter.ViewHolder) holder(list, 0)).binding;
        assertEquals("인천시청", stop.stationNameText.getText().toString());
        stop.stationLayout.performClick();
        assertEquals("163000105", assertOpened(main, BSRBusStationArrivalActivity.class).getStringExtra("busStopId"));

        stop.memoStationButton.performClick();
        AlertDialog memo = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(memo.getWindow().getDecorView()).setText("집 앞");
        memo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The save runs through posted work, so the looper is advanced before the database and the
        // rebound row are read.
        frame();
        assertEquals("집 앞", db.getFavoriteList().get(0).memoDesc);
        // The holder is fetched again because the row is rebound after the memo is saved.
        stop = ((FavoriteListAdapter.ViewHolder) holder(list, 0)).binding;
        assertEquals("집 앞", stop.memoStationText.getText().toString());

        // What the drag helper calls when a row is dropped on its neighbour.
        ((FavoriteListAdapter) list.getAdapter()).onItemMove(0, 1);
        // After moving row 0 to row 1 the stored order changes too, so the route favourite is now
        // first.
        assertEquals("BS", db.getFavoriteList().get(0).dataType);

        // Holder 0 is now the route row, which is why its delete button is used here.
        FavoriteItemBinding route = ((FavoriteListAdapter.ViewHolder) holder(list, 0)).binding;
        route.deleteBusButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        frame();
        assertEquals(1, db.getFavoriteList().size());
        assertEquals("ST", db.getFavoriteList().get(0).dataType);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void emptyFavoritesShowEmptyStateUntilOneIsAdded() {
        // The controller is kept so the activity can be paused and resumed later;
        // Robolectric.setupActivity would give only the activity.
        ActivityController<BSRMainActivity> controller = Robolectric.buildActivity(BSRMainActivity.class).setup();
        View empty = controller.get().findViewById(R.id.ll_favorite_empty);
        assertEquals(View.VISIBLE, empty.getVisibility());

        ((CommonAppMgr) RuntimeEnvironment.getApplication()).getFavoriteDb().insert(favorite("BS", "", "", "165000008", "8"));
        // The favourite is added while the screen is open, and only after pause and resume do the
        // empty view and the list show it.
        controller.pause().resume();
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(1, ((RecyclerView) controller.get().findViewById(R.id.rv_favorite)).getAdapter().getItemCount());
    }

    @Test
    public void settingsWriteTheTwoPrefs() {
        BSRSettingsActivity settings = Robolectric.setupActivity(BSRSettingsActivity.class);
        SwitchCompat location = settings.findViewById(R.id.sw_location_use);
        SwitchCompat air = settings.findViewById(R.id.sw_air_info_use);
        // These are the defaults: location off and air info on.
        assertFalse(location.isChecked());
        assertTrue(air.isChecked());
        location.performClick();
        air.performClick();
        PrefManager prefs = new PrefManager(settings);
        assertTrue(prefs.getBoolean("location_use", false));
        assertFalse(prefs.getBoolean("air_info_use", true));
        // The back button finishes the settings screen, and the close button does the same for the
        // guide.
        settings.findViewById(R.id.ib_back).performClick();
        assertTrue(settings.isFinishing());

        BSRLocationGuideActivity guide = Robolectric.setupActivity(BSRLocationGuideActivity.class);
        guide.findViewById(R.id.ib_close).performClick();
        assertTrue(guide.isFinishing());
    }

    private static BSRMainActivity searchTab() {
        BSRMainActivity main = Robolectric.setupActivity(BSRMainActivity.class);
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(1);
        frame();
        return main;
    }

    private static void search(BSRMainActivity main, String term) {
        ((EditText) main.findViewById(R.id.et_search)).setText(term);
        // The click sends whatever the field holds, so the tests can pass blank terms as well as
        // real ones.
        main.findViewById(R.id.btn_search).performClick();
    }

    private static View resultView(BSRMainActivity main, int type, int id) {
        // The result pages are children of the SearchFragment's own fragment manager, not of the
        // activity's, so both levels are walked.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof SearchFragment) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    // Every child of the search tab is cast to SearchListFragment, so a child of
                    // any other type would fail this cast.
                    if (((SearchListFragment) page).getType() == type) {
                        return page.getView().findViewById(id);
                    }
                }
            }
        }
        // Reached when no page of that type exists, and it fails the test with the requested type.
        throw new AssertionError("no result page " + type);
    }

    /** Lays the list out and returns the row shown at the position. */
    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        frame();
        // Returns null if that position is not laid out, so callers only ask for rows near the
        // top.
        return list.findViewHolderForAdapterPosition(position);
    }

    private static void frame() {
        // Advances the paused main looper by 100 ms, running every task posted within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static Intent assertOpened(BSRMainActivity main, Class<?> screen) {
        // Each call takes the next started intent in order, so consecutive calls read successive
        // launches.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Depth-first search that returns the first EditText found in child order, or null if the tree
     * has none.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Builds the favourite rows the tests insert; the route type is always "1", and the station
     * and route fields are filled as given.
     */
    private static FavoriteItem favorite(String type, String arsId, String name, String id, String routeName) {
        FavoriteItem item = new FavoriteItem();
        item.setDataType(type);
        item.setArsId(arsId);
        item.setStationName(name);
        item.setBusRouteId(id);
        item.setBusRouteName(routeName);
        item.setBusRouteType("1");
        return item;
    }
}
