/*
 * Stores every kind of favourite in a single SQLite table, telling kinds apart by the data_type
 * column and keeping the user's order in order_num. insert appends a row one above the current
 * maximum order, getFavoriteList reads all rows sorted by order_num, and swapOrder trades the
 * positions of two rows. The three existence checks differ only in which columns they match,
 * because each kind keeps its key in a different column. Rows are addressed by _id for delete,
 * memo edits and reordering.
 */
package db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galvedex.busroincheon.model.FavoriteItem;

import java.util.ArrayList;

/**
 * All favourites (bus stops "ST", routes "BS", subway lines "SW_LINE" and stations "SW_STATION")
 * in one table.
 */
public class FavoriteDb extends SQLiteOpenHelper {
    private static final String DB_NAME = "favorite.db";
    /**
     * Any increase here runs onUpgrade, which drops the table together with all stored favourites.
     */
    private static final int DB_VERSION = 1;
    private static final String TABLE = "favorite";

    public FavoriteDb(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column except _id and order_num is text, coordinates included, so one schema fits
        // all kinds of favourites.
        db.execSQL("CREATE TABLE " + TABLE + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "ars_id TEXT, station_name TEXT, bus_route_id TEXT, bus_route_name TEXT, "
                + "bus_route_type TEXT, data_type TEXT, memo_desc TEXT, order_num INTEGER, "
                + "station_st_ed TEXT, gps_lati TEXT, gps_long TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Nothing is migrated: existing rows are lost and an empty table is created.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /**
     * Appends the item after the last favourite (order_num = max + 1) and returns its row id.
     */
    public long insert(FavoriteItem item) {
        SQLiteDatabase db = getWritableDatabase();
        // IFNULL covers an empty table, where no rows give 0 + 1 = 1; with a current maximum of 4
        // the new row gets 5.
        int orderNum = (int) DatabaseUtils.longForQuery(db,
                "SELECT IFNULL(MAX(order_num), 0) + 1 FROM " + TABLE, null);
        ContentValues values = new ContentValues();
        values.put("ars_id", item.arsId);
        values.put("station_name", item.stationName);
        values.put("bus_route_id", item.busRouteId);
        values.put("bus_route_name", item.busRouteName);
        values.put("bus_route_type", item.busRouteType);
        values.put("data_type", item.dataType);
        values.put("memo_desc", item.memoDesc);
        values.put("order_num", orderNum);
        values.put("station_st_ed", item.stationStEd);
        values.put("gps_lati", item.gpsLati);
        values.put("gps_long", item.gpsLong);
        // SQLiteDatabase.insert returns the new row id, or -1 if the row could not be inserted,
        // and the item is given that value either way.
        long id = db.insert(TABLE, null, values);
        item.setId((int) id);
        item.setOrderNum(orderNum);
        return id;
    }

    /**
     * Counts matching rows with bound arguments, so values are never pasted into the SQL.
     */
    private boolean hasRow(String selection, String... args) {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE, selection, args) > 0;
    }

    // 정류소 즐겨찾기("ST") 확인: 정류소 번호로 찾음
    public boolean exists(String dataType, String arsId) {
        return hasRow("data_type = ? AND ars_id = ?", dataType, arsId);
    }

    // 노선 즐겨찾기("BS") 확인: 노선 id로 찾음
    public boolean hasFavorite(String dataType, String routeId) {
        return hasRow("data_type = ? AND bus_route_id = ?", dataType, routeId);
    }

    // 지하철 즐겨찾기 확인: 노선은 stationName "", 역은 역 이름
    public boolean isFavorite(String arsId, String stationName) {
        return hasRow("ars_id = ? AND station_name = ?", arsId, stationName);
    }

    /**
     * All rows by order_num, already on the first row.
     */
    public Cursor getFavorites() {
        Cursor cursor = getReadableDatabase().query(TABLE, null, null, null, null, null, "order_num");
        // The cursor is positioned on the first row so callers can loop until isAfterLast. An
        // empty table gives a cursor that is already after the last row, and the caller must close
        // it.
        cursor.moveToFirst();
        return cursor;
    }

    public ArrayList<FavoriteItem> getFavoriteList() {
        ArrayList<FavoriteItem> items = new ArrayList<>();
        Cursor cursor = getFavorites();
        // For an empty table isAfterLast is true at once, and an empty list is returned.
        while (!cursor.isAfterLast()) {
            FavoriteItem item = new FavoriteItem();
            // getColumnIndexOrThrow throws if a column is missing instead of returning -1.
            item.setId(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
            item.setArsId(cursor.getString(cursor.getColumnIndexOrThrow("ars_id")));
            item.setStationName(cursor.getString(cursor.getColumnIndexOrThrow("station_name")));
            item.setBusRouteId(cursor.getString(cursor.getColumnIndexOrThrow("bus_route_id")));
            item.setBusRouteName(cursor.getString(cursor.getColumnIndexOrThrow("bus_route_name")));
            item.setBusRouteType(cursor.getString(cursor.getColumnIndexOrThrow("bus_route_type")));
            item.setDataType(cursor.getString(cursor.getColumnIndexOrThrow("data_type")));
            item.setMemoDesc(cursor.getString(cursor.getColumnIndexOrThrow("memo_desc")));
            item.setOrderNum(cursor.getInt(cursor.getColumnIndexOrThrow("order_num")));
            item.setStationStEd(cursor.getString(cursor.getColumnIndexOrThrow("station_st_ed")));
            item.setGpsLati(cursor.getString(cursor.getColumnIndexOrThrow("gps_lati")));
            item.setGpsLong(cursor.getString(cursor.getColumnIndexOrThrow("gps_long")));
            items.add(item);
            cursor.moveToNext();
        }
        // Closed here because getFavorites hands over an open cursor.
        cursor.close();
        return items;
    }

    public void delete(int id) {
        // The other rows keep their order_num, so the numbers can have gaps; reading sorts by
        // them, so the remaining order is unchanged.
        getWritableDatabase().delete(TABLE, "_id = ?", new String[]{String.valueOf(id)});
    }

    public void updateMemo(int id, String memo) {
        ContentValues values = new ContentValues();
        values.put("memo_desc", memo);
        getWritableDatabase().update(TABLE, values, "_id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Called before the items trade their orderNum: to's row takes from.orderNum and from's row
     * takes to.orderNum.
     */
    public void swapOrder(FavoriteItem from, FavoriteItem to) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        // For example, if from has order 2 and to has order 5, to's row gets 2 here and from's row
        // gets 5 in the second update.
        values.put("order_num", from.orderNum);
        db.update(TABLE, values, "_id = ?", new String[]{String.valueOf(to._ID)});
        // put replaces the same key in the reused ContentValues, so the second update writes only
        // the new order_num.
        values.put("order_num", to.orderNum);
        db.update(TABLE, values, "_id = ?", new String[]{String.valueOf(from._ID)});
    }
}
