/*
 * Application object that holds app-wide helpers: a static Volley request queue built in onCreate,
 * a list of open screens that goMain closes, a lazily opened favorites database, and formatters
 * for stop numbers, arrival times, dates, distances and API URLs. When the SERVICE_URL environment
 * variable is non-empty, every request the queue sends goes to that base instead, with the
 * original path and query kept.
 */
package com.galvedex.busroincheon;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.galvedex.busroincheon.activity.BSRMainActivity;
import com.google.android.gms.ads.AdSize;

import common.PrefManager;
import db.FavoriteDb;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public class CommonAppMgr extends Application {
    /**
     * The queue is static so code can enqueue requests without an Application reference. Each run
     * of onCreate replaces it and stops the old one first.
     */
    public static RequestQueue requestQueue;

    private final ArrayList<Activity> activityList = new ArrayList<>();
    private FavoriteDb favoriteDb;

    @Override
    public void onCreate() {
        super.onCreate();
        final String serviceUrl = System.getenv("SERVICE_URL");
        HurlStack stack = new HurlStack();
        // An empty or unset variable keeps the default stack, so URLs go out unchanged.
        if (!TextUtils.isEmpty(serviceUrl)) {
            // 모든 요청을 SERVICE_URL 로 보냄 (경로와 쿼리는 그대로)
            stack = new HurlStack(new HurlStack.UrlRewriter() {
                @Override
                public String rewriteUrl(String originalUrl) {
                    return rewriteToService(serviceUrl, originalUrl);
                }
            });
        }
        // Stopping a queue left in the static field keeps its dispatcher threads from running
        // beside the new queue.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        requestQueue = new RequestQueue(new DiskBasedCache(new File(getCacheDir(), "volley")), new BasicNetwork(stack));
        requestQueue.start();
    }

    /**
     * Keeps everything from the first '/' or '?' after the host and appends it to the service base
     * with its trailing slash removed. For example, an original whose host is followed by
     * /stops?id=7, with base B/, gives B/stops?id=7. If '?' comes before any '/', the query starts
     * the kept part. With neither character, only the base is returned, and a string without ://
     * is returned unchanged.
     */
    private static String rewriteToService(String serviceUrl, String url) {
        int hostStart = url.indexOf("://");
        if (hostStart < 0) {
            return url;
        }
        int pathStart = url.indexOf('/', hostStart + 3);
        int queryStart = url.indexOf('?', hostStart + 3);
        if (pathStart < 0 || (queryStart >= 0 && queryStart < pathStart)) {
            pathStart = queryStart;
        }
        String base = serviceUrl.endsWith("/") ? serviceUrl.substring(0, serviceUrl.length() - 1) : serviceUrl;
        return pathStart < 0 ? base : base + url.substring(pathStart);
    }

    /**
     * Drops screens that are already finishing before adding the new one, so the list does not
     * hold on to closed screens.
     */
    public void addActivity(Activity activity) {
        Iterator<Activity> it = activityList.iterator();
        while (it.hasNext()) {
            if (it.next().isFinishing()) {
                it.remove();
            }
        }
        activityList.add(activity);
    }

    // 등록된 화면을 모두 닫고 메인 화면으로 이동
    public void goMain() {
        Intent intent = new Intent(this, BSRMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // With no registered screen, the intent starts from the application context, which needs
        // FLAG_ACTIVITY_NEW_TASK. Otherwise the newest registered screen starts it.
        if (activityList.isEmpty()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            activityList.get(activityList.size() - 1).startActivity(intent);
        }
        for (Activity activity : activityList) {
            activity.finish();
        }
        activityList.clear();
    }

    public FavoriteDb getFavoriteDb() {
        // The database is created on the first call and then reused for the application's
        // lifetime.
        if (favoriteDb == null) {
            favoriteDb = new FavoriteDb(this);
        }
        return favoriteDb;
    }

    /**
     * The activity is not used, and every caller gets the standard banner size.
     */
    public AdSize getAdSize(Activity activity) {
        return AdSize.BANNER;
    }

    // 정류소 번호 89123 -> 89-123
    public String formatArsId(String arsId) {
        if (arsId == null) {
            return "";
        }
        // Ids shorter than 3 characters are returned as they are. Exactly 3 characters, such as
        // 891, gives 89-1.
        if (arsId.length() < 3) {
            return arsId;
        }
        return arsId.substring(0, 2) + "-" + arsId.substring(2);
    }

    // 도착 예정 시간(초)을 표시용 문구로
    public String formatArrivalTime(String seconds) {
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }
        int sec;
        try {
            // For example, 150 gives 2분 30초, 120 gives 2분, and 45 or any negative number gives 곧
            // 도착. Text that is not an integer is returned unchanged.
            sec = Integer.parseInt(seconds.trim());
        } catch (NumberFormatException e) {
            return seconds;
        }
        if (sec < 60) {
            return "곧 도착";
        }
        if (sec % 60 == 0) {
            return (sec / 60) + "분";
        }
        return (sec / 60) + "분 " + (sec % 60) + "초";
    }

    // "yy-MM-dd HH:mm" -> "MM-dd(요일) HH:mm"
    public String formatDateWithDay(String date) {
        try {
            // Input that does not match the two-digit-year pattern is returned unchanged. The
            // weekday is written as a Korean short name.
            Date d = new SimpleDateFormat("yy-MM-dd HH:mm", Locale.KOREA).parse(date);
            return new SimpleDateFormat("MM-dd(E) HH:mm", Locale.KOREA).format(d);
        } catch (ParseException e) {
            return date;
        }
    }

    public String getCurrentTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.KOREA).format(new Date());
    }

    // 날씨 갱신 단위(3시간)의 시작 시각, yyyyMMddHH
    public String getCurrentCheckTime() {
        Calendar cal = Calendar.getInstance();
        // Integer division floors the hour to a multiple of 3: 14 becomes 12 and 2 becomes 0. The
        // output pattern drops the minutes.
        cal.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY) / 3 * 3);
        return new SimpleDateFormat("yyyyMMddHH", Locale.KOREA).format(cal.getTime());
    }

    // 심야(0~5시)에는 저장된 예보를 그대로 쓰고 새로 받지 않음
    public boolean isWeatherUpdateTime() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 6;
    }

    public boolean isLocationBlocked() {
        // This is true only when both fine and coarse location are denied; either grant is enough
        // to return false.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED;
    }

    // 상태바 높이(px)
    public int getTopMargin() {
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
    }

    public int dpToPx(Context context, int dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // For example, 16 dp at density 2.75 gives 44 px after rounding.
        return Math.round(dp * metrics.density);
    }

    // 두 좌표 사이의 거리(m), 숫자만
    public String getDistance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // Haversine distance on a sphere of radius 6,371,000 m, rounded to whole meters. Two
        // points 0.01 degrees of latitude apart give 1112.
        double meters = 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return String.valueOf(Math.round(meters));
    }

    public String buildApiUrl(Context context, String path, HashMap<String, String> params) {
        StringBuilder url = new StringBuilder("https://apis.data.go.kr/1613000");
        url.append(path).append("?serviceKey=").append(new PrefManager(context).getString("server_key", ""));
        for (Map.Entry<String, String> entry : params.entrySet()) {
            try {
                // Each value is URL-encoded as UTF-8 but keys are not. Because the map is a
                // HashMap, the parameter order is not fixed.
                url.append('&').append(entry.getKey()).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return url.toString();
    }
}
