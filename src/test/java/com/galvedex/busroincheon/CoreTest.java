/*
 * Robolectric tests for the parts below the screens: the favourites database, the weather refresh
 * through Firestore and the local service, ContextBoundProvider, and BoundedExecutor, which is
 * reached by reflection. The Firestore weather document persists between tests, so an @After hook
 * empties it after each one. The weather tests use app.getCurrentCheckTime as the time slot:
 * refreshWeather stores it in weather_info_time, and a refresh in the same slot keeps the stored
 * forecast.
 */
package com.galvedex.busroincheon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;

import com.galvedex.busroincheon.model.FavoriteItem;
import com.galvedex.busroincheon.model.ForecastData;
import com.galvedex.busroincheon.util.FirebaseWeatherUtil;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import javax.inject.Provider;

import app.factory.ContextBoundProvider;
import app.factory.ContextComponent;
import common.PrefManager;
import db.FavoriteDb;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    private CommonAppMgr app() {
        return (CommonAppMgr) RuntimeEnvironment.getApplication();
    }

    /**
     * Only builds the item; each test inserts it itself.
     */
    private static FavoriteItem favorite(String type, String arsId, String stationName, String routeId) {
        FavoriteItem item = new FavoriteItem();
        item.setDataType(type);
        item.setArsId(arsId);
        item.setStationName(stationName);
        item.setBusRouteId(routeId);
        return item;
    }

    @Test
    public void favoriteChecksMatchTheRowsEachScreenWrites() {
        FavoriteDb db = app().getFavoriteDb();
        // 정류소: ars_id = 정류소 번호, bus_route_id = 정류소 id
        db.insert(favorite("ST", "89123", "인천시청", "168000123"));
        // exists matches on data type and arsId. A stop favourite is found by its stop number, not
        // by the stop id kept in busRouteId, and not under another type.
        assertTrue(db.exists("ST", "89123"));
        assertFalse(db.exists("ST", "168000123"));
        assertFalse(db.exists("BS", "89123"));

        db.insert(favorite("BS", "", "", "165000001"));
        // hasFavorite matches route favourites by busRouteId. exists fails on the same row because
        // its arsId is empty.
        assertTrue(db.hasFavorite("BS", "165000001"));
        assertFalse(db.hasFavorite("BS", "168000123"));
        assertFalse(db.exists("BS", "165000001"));

        // A station favourite does not make its line a favourite, and the reverse.
        db.insert(favorite("SW_STATION", "1002", "강남", ""));
        // A station favourite matches only when both arsId and name match. A line favourite
        // matches only with an empty name.
        assertTrue(db.isFavorite("1002", "강남"));
        assertFalse(db.isFavorite("1002", ""));
        db.insert(favorite("SW_LINE", "1001", "", ""));
        assertTrue(db.isFavorite("1001", ""));
        assertFalse(db.isFavorite("1001", "서울역"));
        assertFalse(db.isFavorite("1002", "서울역"));
    }

    @Test
    public void favoritesCursorStartsOnFirstRowInOrder() {
        FavoriteDb db = app().getFavoriteDb();
        FavoriteItem first = favorite("ST", "89001", "A", "1");
        FavoriteItem second = favorite("BS", "", "", "2");
        db.insert(first);
        db.insert(second);
        db.insert(favorite("SW_LINE", "1001", "", ""));
        // The adapter reports a move while both items still hold their old numbers.
        db.swapOrder(first, second);

        // The cursor comes back already on its first row, so the loop reads first and moves after,
        // without moveToFirst.
        Cursor cursor = db.getFavorites();
        assertEquals(3, cursor.getCount());
        List<String> types = new ArrayList<>();
        for (int i = 0; i < cursor.getCount(); i++) {
            types.add(cursor.getString(cursor.getColumnIndex("data_type")));
            cursor.moveToNext();
        }
        cursor.close();
        // After the swap the route favourite comes before the stop favourite, and the line
        // favourite keeps third place.
        assertEquals(List.of("BS", "ST", "SW_LINE"), types);

        // insert filled _ID on the item passed, so deleting by second._ID removes the route row
        // and leaves the stop and line rows.
        db.delete(second._ID);
        ArrayList<FavoriteItem> left = db.getFavoriteList();
        assertEquals(2, left.size());
        assertEquals("89001", left.get(0).arsId);
    }

    private static void setWeatherDocument(HashMap<String, Object> data) {
        FirebaseFirestore.getInstance().collection("incheon-busro").document("weather").set(data);
    }

    // The store outlives this class; leave no weather document behind for other tests.
    @After
    public void clearWeatherDocument() {
        setWeatherDocument(new HashMap<>());
    }

    /**
     * Unlike waitUntil, this always runs the full time. It is used to show that something did not
     * happen, with 20 ms sleeps between looper passes so background work can post back.
     */
    private static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void firstRefreshOfSlotFetchesForecastThroughServiceAndSecondDoesNot() throws Exception {
        TestSupport.startService();
        CommonAppMgr app = app();
        PrefManager prefs = new PrefManager(app);
        // An empty document has no copy for the current slot, so the refresh has to fetch the
        // forecast through the service.
        setWeatherDocument(new HashMap<>());

        new FirebaseWeatherUtil(app).refreshWeather();
        TestSupport.waitUntil(() -> !prefs.getString("weather_info", "").isEmpty());
        ForecastData forecast = new Gson().fromJson(prefs.getString("weather_info", ""), ForecastData.class);
        assertFalse(forecast.getList().isEmpty());
        // writeObject throws if any part of the parsed forecast is not Serializable, so this line
        // checks that it can travel in intents and bundles.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(forecast);
        assertEquals(app.getCurrentCheckTime(), prefs.getString("weather_info_time", ""));

        // A marker value: a second refresh in the same slot must leave it untouched.
        prefs.putString("weather_info", "kept");
        new FirebaseWeatherUtil(app).refreshWeather();
        idleFor(300);
        assertEquals("kept", prefs.getString("weather_info", ""));
    }

    @Test
    public void firstRefreshOfSlotTakesFreshFirestoreCopy() {
        CommonAppMgr app = app();
        PrefManager prefs = new PrefManager(app);
        HashMap<String, Object> doc = new HashMap<>();
        // A document whose checkTime equals the current slot makes the refresh copy its forecast
        // string as it is, with no service call.
        doc.put("checkTime", app.getCurrentCheckTime());
        doc.put("forecast", "{\"list\":[]}");
        setWeatherDocument(doc);

        new FirebaseWeatherUtil(app).refreshWeather();
        TestSupport.waitUntil(() -> !prefs.getString("weather_info", "").isEmpty());
        assertEquals("{\"list\":[]}", prefs.getString("weather_info", ""));
        assertEquals(app.getCurrentCheckTime(), prefs.getString("weather_info_time", ""));
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void contextBoundProviderBuildsNewComponentPerCall() {
        CommonAppMgr app = app();
        Provider contexts = () -> app;
        ContextBoundProvider provider = new ContextBoundProvider(contexts);
        // The component is built around whatever the provider returns, cast to Context.
        ContextComponent first = (ContextComponent) provider.get();
        assertSame(app, first.getContext());
        assertNotSame(first, provider.get());

        try {
            // A provider that returns a non-Context fails with ClassCastException only when get is
            // called.
            new ContextBoundProvider(() -> "no context").get();
            fail();
        } catch (ClassCastException expected) {
        }
    }

    private static Executor boundedExecutor(int limit, Executor delegate) throws Exception {
        Constructor<?> ctor = Class.forName("app.concurrent.BoundedExecutor")
                .getDeclaredConstructor(int.class, Executor.class);
        ctor.setAccessible(true);
        return (Executor) ctor.newInstance(limit, delegate);
    }

    @Test
    public void boundedExecutorRunsOverLimitInlineAndFreesPermits() throws Exception {
        List<Runnable> queued = new ArrayList<>();
        // The limit is 1 and the delegate queues tasks without running them. Task a takes the only
        // permit and is queued, so b finds no permit and runs inline at once.
        Executor executor = boundedExecutor(1, queued::add);
        List<String> ran = new ArrayList<>();

        executor.execute(() -> ran.add("a"));
        executor.execute(() -> ran.add("b"));
        assertEquals(1, queued.size());
        assertEquals(List.of("b"), ran);

        // Running a gives its permit back, so c is handed to the delegate, which makes two queued
        // tasks.
        queued.get(0).run();
        executor.execute(() -> ran.add("c"));
        assertEquals(2, queued.size());
        assertEquals(List.of("b", "a"), ran);

        // A task that throws still returns its permit.
        List<Runnable> offered = new ArrayList<>();
        // This delegate runs each task at once. The throwing task's exception reaches the caller,
        // yet d is still handed to the delegate rather than run inline, which proves the permit
        // came back.
        Executor direct = boundedExecutor(1, r -> {
            offered.add(r);
            r.run();
        });
        try {
            direct.execute(() -> {
                throw new IllegalStateException();
            });
            fail();
        } catch (IllegalStateException expected) {
        }
        direct.execute(() -> ran.add("d"));
        assertEquals(2, offered.size());

        // A rejecting delegate: the task runs inline and its permit comes back.
        int[] offers = {0};
        // Each task is offered to the delegate, rejected, and then run inline. g is also offered,
        // which shows that f's permit was returned.
        Executor rejecting = boundedExecutor(1, r -> {
            offers[0]++;
            throw new RejectedExecutionException();
        });
        rejecting.execute(() -> ran.add("f"));
        rejecting.execute(() -> ran.add("g"));
        assertEquals(2, offers[0]);
        assertTrue(ran.containsAll(List.of("f", "g")));
    }
}
