/*
 * Stands in for every outside HTTP service the app calls: the Incheon bus service (arrivals at a
 * stop, route search and header, stops and buses of a route, stop search), the national transit
 * service (stop-arrival XML, stops near a point), the Seoul subway open API (arrivals, train
 * positions, stations of a line, stations near a TM point), the air-quality service, the weather
 * forecast and the intro's reachability check. Every answer is computed from the small data file
 * stubs/localservice/data.json (stops, routes, buses, subway lines, stations, trains, forecast and
 * air readings) for the request it gets.
 */
package localservice;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.locationtech.proj4j.CRSFactory;
import org.locationtech.proj4j.CoordinateTransform;
import org.locationtech.proj4j.CoordinateTransformFactory;
import org.locationtech.proj4j.ProjCoordinate;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Reads the data file once, on the first start() call, and answers each service from it on a local
 * plain-HTTP port. Buses and trains stay where the file puts them, unlike the live services; only
 * timestamps, and the hour used to pick air readings, follow the clock. Service keys and most
 * paging and format parameters that the real services read are ignored.
 */
public class LocalService {

    static final String DATA_FILE = "stubs/localservice/data.json";
    static final ZoneId SEOUL = ZoneId.of("Asia/Seoul");

    static class Stop { String id, name; @SerializedName("short") String shortId; double lat, lng; }
    static class Route {
        String id, no, type, turn, first, last, firstSat, lastSat, turnFirst, turnLast, turnFirstSat,
                turnLastSat, interval, intervalHoli;
        List<String> stops;
    }
    static class Bus { String route, plate, low, seats, congestion, event, run; int pos; }
    static class Line { String id, name; List<String> stations; }
    static class Train { String line, no, dir, status; int pos; boolean express, last; }
    static class Forecast { double temp, wind; int humidity, pressure, deg; String icon, main, description; }
    static class Air { double[] pm10, pm25, o3; }
    static class Data {
        List<Stop> stops;
        List<Route> routes;
        List<Bus> buses;
        Map<String, double[]> subwayStations;
        List<Line> lines;
        List<Train> trains;
        List<Forecast> forecast;
        Map<String, Air> air;
    }

    private static HttpServer server;
    private static String baseUrl;
    private static Data data;
    private static final Map<String, Stop> stops = new LinkedHashMap<>();
    private static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private static CoordinateTransform toTm;

    public static synchronized String start(int port) {
        if (server != null) {
            return baseUrl;
        }
        try {
            try (Reader reader = Files.newBufferedReader(Paths.get(DATA_FILE), StandardCharsets.UTF_8)) {
                data = gson.fromJson(reader, Data.class);
            }
            for (Stop s : data.stops) {
                stops.put(s.id, s);
            }
            CRSFactory crs = new CRSFactory();
            toTm = new CoordinateTransformFactory().createTransform(
                    crs.createFromParameters("WGS84", "+proj=longlat +datum=WGS84 +no_defs"),
                    crs.createFromParameters("GRS80TM", "+proj=tmerc +lat_0=38 +lon_0=127 +k=1 +x_0=200000 +y_0=500000 +ellps=GRS80 +units=m"));
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", LocalService::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "localservice");
                t.setDaemon(true);
                return t;
            }));
            // Started from a daemon thread so that the server's own threads do not keep a JVM alive.
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
            return baseUrl;
        } catch (IOException | InterruptedException e) {
            throw new RuntimeException("local service could not start", e);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        System.out.println("local service at " + start(port));
        Thread.currentThread().join();
    }

    // ---- dispatch ----

    static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            Map<String, String> params = parseForm(ex.getRequestURI().getRawQuery());
            if ("POST".equals(ex.getRequestMethod())) {
                params.putAll(parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            if (path.equals("/")) {
                send(ex, 200, "text/plain", "ok");
            } else if (path.equals("/bus/arrivals")) {
                sendJson(ex, obj("resultList", busArrivals(params.getOrDefault("bstopid", ""))));
            } else if (path.equals("/bus/routes")) {
                sendJson(ex, obj("routeList", searchRoutes(params.getOrDefault("searchWord", ""), params.getOrDefault("routeid", ""))));
            } else if (path.equals("/bus/route-stations")) {
                sendJson(ex, routeStations(params.getOrDefault("routeid", "")));
            } else if (path.equals("/bus/stations")) {
                sendJson(ex, obj("stationList", searchStations(params.getOrDefault("searchWord", ""))));
            } else if (path.equals("/1613000/ArvlInfoInqireService/getSttnAcctoArvlPrearngeInfoList")) {
                send(ex, 200, "application/xml", arrivalXml(params.getOrDefault("nodeId", "")));
            } else if (path.equals("/1613000/BusSttnInfoInqireService/getCrdntPrxmtSttnList")) {
                List<Object> items = nearbyStops(Double.parseDouble(params.get("gpsLati")), Double.parseDouble(params.get("gpsLong")),
                        Integer.parseInt(params.getOrDefault("numOfRows", "30")));
                sendJson(ex, obj("response", obj("header", obj("resultCode", "00", "resultMsg", "NORMAL SERVICE."),
                        "body", obj("items", obj("item", items), "totalCount", items.size()))));
            } else if (path.equals("/B552584/ArpltnInforInqireSvc/getMsrstnAcctoRltmMesureDnsty")) {
                // serviceKey and returnType are ignored and the reply is always JSON. Readings
                // repeat every day, picked from the data file by hour of day rather than measured.
                List<Object> items = air(params.getOrDefault("stationName", ""), Integer.parseInt(params.getOrDefault("numOfRows", "1")));
                sendJson(ex, obj("response", obj("header", obj("resultCode", "00", "resultMsg", "NORMAL_CODE"),
                        "body", obj("items", items, "totalCount", items.size()))));
            } else if (path.equals("/data/2.5/forecast")) {
                // Only a q that starts with incheon, in any letter case, finds a city; any other
                // name, such as Seoul, gets the city-not-found reply that the real service gives
                // only for unknown names. appid and units are ignored, so temperatures come out as
                // the data file holds them, whereas the real service needs a key and gives kelvin
                // unless units asks otherwise.
                if (!params.getOrDefault("q", "").toLowerCase().startsWith("incheon")) {
                    send(ex, 404, "application/json", "{\"cod\":\"404\",\"message\":\"city not found\"}");
                } else {
                    List<Object> list = forecast();
                    // The city object carries only name and country; the real service also sends
                    // id, coordinates, time zone, sunrise and sunset.
                    sendJson(ex, obj("cod", "200", "message", 0, "cnt", list.size(), "list", list,
                            "city", obj("name", "Incheon", "country", "KR")));
                }
            } else if (path.startsWith("/api/subway/") && path.contains("/json/")) {
                subway(ex, path.substring(path.indexOf("/json/") + 6).split("/"));
            } else {
                send(ex, 404, "text/plain", "not found");
            }
        } catch (RuntimeException e) {
            send(ex, 400, "text/plain", "bad request: " + e);
        }
    }

    // ---- bus ----

    static Route route(String id) {
        for (Route r : data.routes) {
            if (r.id.equals(id)) return r;
        }
        return null;
    }

    /** Running buses of route r that have not yet passed stop index idx, nearest first. */
    static List<Bus> approaching(Route r, int idx) {
        List<Bus> list = new ArrayList<>();
        for (Bus b : data.buses) {
            if (b.route.equals(r.id) && "3".equals(b.run) && b.pos <= idx) list.add(b);
        }
        list.sort(Comparator.comparingInt(b -> idx - b.pos));
        return list;
    }

    /** Seconds a bus at index from needs to reach index to: 20 km/h along the stops plus 30 s a stop. */
    static int travelSeconds(Route r, int from, int to) {
        double metres = 0;
        for (int k = from; k < to; k++) {
            Stop a = stops.get(r.stops.get(k)), b = stops.get(r.stops.get(k + 1));
            metres += distance(a.lat, a.lng, b.lat, b.lng);
        }
        return (int) Math.round(metres / (20000.0 / 3600) + 30 * (to - from));
    }

    static String stripCity(String id) {
        return id.startsWith("ICB") ? id.substring(3) : id;
    }

    static List<Object> busArrivals(String bstopid) {
        List<Object> out = new ArrayList<>();
        String id = stripCity(bstopid);
        for (Route r : data.routes) {
            int idx = r.stops.indexOf(id);
            if (idx < 0) continue;
            String toward = stops.get(r.stops.get(idx + 1 < r.stops.size() ? idx + 1 : 0)).name;
            List<Bus> buses = approaching(r, idx);
            if (buses.isEmpty()) {
                out.add(obj("seq", "0", "routeid", r.id, "routeno", r.no, "routetpcd", r.type, "dircd", toward,
                        "lowplateyn", "", "arrplantm", "", "bstopnm", "", "rest_bstopcnt", "", "remaind_seat", "",
                        "congestion", "", "carregno", ""));
            }
            for (int n = 0; n < buses.size() && n < 2; n++) {
                Bus b = buses.get(n);
                String seq = n == 1 ? "2" : buses.size() > 1 ? "1" : "0";
                out.add(obj("seq", seq, "routeid", r.id, "routeno", r.no, "routetpcd", r.type, "dircd", toward,
                        "lowplateyn", b.low, "arrplantm", String.valueOf(Math.round(travelSeconds(r, b.pos, idx) / 60.0)),
                        "bstopnm", stops.get(r.stops.get(b.pos)).name, "rest_bstopcnt", String.valueOf(idx - b.pos),
                        "remaind_seat", b.seats, "congestion", b.congestion, "carregno", b.plate));
            }
        }
        return out;
    }

    static List<Object> searchRoutes(String word, String routeid) {
        List<Object> out = new ArrayList<>();
        for (Route r : data.routes) {
            if (!r.no.contains(word.trim()) || (!routeid.isEmpty() && !r.id.equals(routeid))) continue;
            out.add(obj("routeid", r.id, "routeno", r.no, "routetpcd", r.type,
                    "originbstopkr", stops.get(r.stops.get(0)).name, "destbstopkr", stops.get(r.turn).name,
                    "first_tm", r.first, "last_tm", r.last, "first_tm_sat", r.firstSat, "last_tm_sat", r.lastSat,
                    "first_tm_holi", r.firstSat, "last_tm_holi", r.lastSat,
                    "turn_first_tm", r.turnFirst, "turn_last_tm", r.turnLast,
                    "turn_first_tm_sat", r.turnFirstSat, "turn_last_tm_sat", r.turnLastSat,
                    "turn_first_tm_holi", r.turnFirstSat, "turn_last_tm_holi", r.turnLastSat,
                    "day_busdispt", r.interval, "holiyday_busdispt", r.intervalHoli));
        }
        return out;
    }

    static Map<String, Object> routeStations(String routeid) {
        List<Object> via = new ArrayList<>(), locs = new ArrayList<>();
        Route r = route(routeid);
        if (r != null) {
            String turnName = stops.get(r.turn).name;
            for (int i = 0; i < r.stops.size(); i++) {
                Stop s = stops.get(r.stops.get(i));
                boolean nearSubway = false;
                for (double[] st : data.subwayStations.values()) {
                    nearSubway |= distance(s.lat, s.lng, st[0], st[1]) < 300;
                }
                via.add(obj("pathseq", String.valueOf(i + 1), "nodenm", s.name, "bstopid", s.id, "short_bstopid", s.shortId,
                        "lng", String.valueOf(s.lng), "lat", String.valueOf(s.lat), "t_dir", turnName,
                        "transYn", nearSubway ? "Y" : "N"));
            }
            for (Bus b : data.buses) {
                if (!b.route.equals(r.id)) continue;
                String[] events = {"", "교차로통과", "정류소도착", "정류소출발"};
                locs.add(obj("pathseq", String.valueOf(b.pos + 1), "carregno", b.plate, "lowplateyn", b.low,
                        "remaind_seat", b.seats, "congestion", b.congestion,
                        "evtsubtpcd", b.event, "evtsubtpcdnm", events[Integer.parseInt(b.event)],
                        "rundistinctcd", b.run, "rundistinctcdnm", "3".equals(b.run) ? "운행중" : "운행대기"));
            }
        }
        return obj("viaStopList", via, "busLocList", locs);
    }

    static List<Object> searchStations(String word) {
        List<Object> out = new ArrayList<>();
        String w = word.trim();
        for (Stop s : stops.values()) {
            if (s.name.contains(w) || s.shortId.contains(w)) {
                out.add(obj("bstopid", s.id, "bstopnm", s.name, "short_bstopid", s.shortId,
                        "lng", String.valueOf(s.lng), "lat", String.valueOf(s.lat)));
            }
        }
        return out;
    }

    static String arrivalXml(String nodeId) {
        String id = stripCity(nodeId);
        String[] kinds = {"", "지선버스", "간선버스", "좌석버스", "광역버스", "리무진버스", "마을버스", "", "급행버스"};
        StringBuilder items = new StringBuilder();
        int count = 0;
        for (Route r : data.routes) {
            int idx = r.stops.indexOf(id);
            if (idx < 0) continue;
            List<Bus> buses = approaching(r, idx);
            for (int n = 0; n < buses.size() && n < 2; n++, count++) {
                Bus b = buses.get(n);
                items.append("<item><nodeid>ICB").append(id).append("</nodeid><nodenm>").append(xml(stops.get(id).name))
                        .append("</nodenm><routeid>").append(r.id).append("</routeid><routeno>").append(xml(r.no))
                        .append("</routeno><routetp>").append(kinds[Integer.parseInt(r.type)])
                        .append("</routetp><arrprevstationcnt>").append(idx - b.pos)
                        .append("</arrprevstationcnt><arrtime>").append(travelSeconds(r, b.pos, idx))
                        .append("</arrtime><vehicletp>").append("1".equals(b.low) ? "저상버스" : "일반차량")
                        .append("</vehicletp></item>");
            }
        }
        // numOfRows and pageNo are fixed at 50 and 1 whatever the request sent, and every matching
        // item is listed, whereas the real service echoes the requested paging and pages the
        // items.
        return "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><response><header><resultCode>00</resultCode>"
                + "<resultMsg>NORMAL SERVICE.</resultMsg></header><body><items>" + items + "</items>"
                + "<numOfRows>50</numOfRows><pageNo>1</pageNo><totalCount>" + count + "</totalCount></body></response>";
    }

    static List<Object> nearbyStops(double lat, double lng, int rows) {
        List<Stop> near = new ArrayList<>();
        for (Stop s : stops.values()) {
            if (distance(lat, lng, s.lat, s.lng) <= 1000) near.add(s);
        }
        near.sort(Comparator.comparingDouble(s -> distance(lat, lng, s.lat, s.lng)));
        List<Object> out = new ArrayList<>();
        for (Stop s : near.subList(0, Math.min(rows, near.size()))) {
            out.add(obj("citycode", "23", "gpslati", s.lat, "gpslong", s.lng, "nodeid", s.id, "nodenm", s.name, "nodeno", s.shortId));
        }
        return out;
    }

    // ---- air and weather ----

    static List<Object> air(String stationName, int rows) {
        List<Object> out = new ArrayList<>();
        Air a = data.air.get(stationName);
        if (a == null) return out;
        ZonedDateTime hour = ZonedDateTime.now(SEOUL).truncatedTo(ChronoUnit.HOURS);
        for (int n = 0; n < rows; n++, hour = hour.minusHours(1)) {
            int i = hour.getHour() % a.pm10.length;
            out.add(obj("dataTime", hour.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")),
                    "pm10Value", String.valueOf((int) a.pm10[i]), "pm10Grade", grade(a.pm10[i], 30, 80, 150),
                    "pm25Value", String.valueOf((int) a.pm25[i]), "pm25Grade", grade(a.pm25[i], 15, 35, 75),
                    "o3Value", String.format(Locale.ROOT, "%.3f", a.o3[i]), "o3Grade", grade(a.o3[i], 0.03, 0.09, 0.15)));
        }
        return out;
    }

    static String grade(double v, double good, double normal, double bad) {
        return v <= good ? "1" : v <= normal ? "2" : v <= bad ? "3" : "4";
    }

    /** Five days of 3-hour steps from the next step after now; entry k of the data file is for UTC hour 3k. */
    static List<Object> forecast() {
        List<Object> out = new ArrayList<>();
        ZonedDateTime t = ZonedDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.HOURS);
        t = t.plusHours(3 - t.getHour() % 3);
        for (int n = 0; n < 40; n++, t = t.plusHours(3)) {
            Forecast f = data.forecast.get(t.getHour() / 3 % data.forecast.size());
            int localHour = t.withZoneSameInstant(SEOUL).getHour();
            String icon = f.icon + (localHour >= 6 && localHour < 18 ? "d" : "n");
            out.add(obj("dt", t.toEpochSecond(),
                    "main", obj("temp", f.temp, "temp_min", Math.round((f.temp - 1.5) * 100) / 100.0, "temp_max", Math.round((f.temp + 1.2) * 100) / 100.0,
                            "pressure", f.pressure, "humidity", f.humidity),
                    "weather", List.of(obj("main", f.main, "description", f.description, "icon", icon)),
                    "wind", obj("speed", f.wind, "deg", f.deg),
                    "dt_txt", t.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))));
        }
        return out;
    }

    // ---- subway ----

    static void subway(HttpExchange ex, String[] seg) throws IOException {
        String kind = seg[0];
        // The segments after /json/ are service, start index, end index and argument. The API key
        // before /json/ and the start index are both ignored, so a request for 5/10 returns
        // entries 1 to 10 here rather than 5 to 10.
        int end = seg.length > 2 ? Integer.parseInt(seg[2]) : 100;
        String arg = seg.length > 3 ? decode(seg[3]) : "";
        List<Object> list;
        String key;
        if (kind.equals("realtimeStationArrival")) {
            // An unknown station gets a plain-text 404 here, whereas the Seoul API answers with a
            // JSON error message.
            if (!data.subwayStations.containsKey(arg)) {
                send(ex, 404, "text/plain", "unknown station");
                return;
            }
            key = "realtimeArrivalList";
            list = subwayArrivals(arg);
        } else if (kind.equals("realtimePosition") || kind.equals("stationListByLine")) {
            Line line = line(arg);
            // An unknown line likewise gets a plain-text 404 rather than the Seoul API's JSON
            // error message.
            if (line == null) {
                send(ex, 404, "text/plain", "unknown line");
                return;
            }
            key = kind.equals("realtimePosition") ? "realtimePositionList" : "lineList";
            list = kind.equals("realtimePosition") ? trainPositions(line) : lineStations(line);
        } else if (kind.equals("nearBy") && seg.length > 4) {
            key = "stationList";
            list = nearbyStations(Double.parseDouble(arg), Double.parseDouble(decode(seg[4])));
        } else {
            send(ex, 404, "text/plain", "not found");
            return;
        }
        list = list.subList(0, Math.min(list.size(), Math.max(end, 0)));
        sendJson(ex, obj("errorMessage", obj("status", 200, "code", "INFO-000", "message", "정상 처리되었습니다.", "total", list.size()),
                key, list));
    }

    static Line line(String nameOrId) {
        for (Line l : data.lines) {
            if (l.name.equals(nameOrId) || l.id.equals(nameOrId)) return l;
        }
        return null;
    }

    static String statnId(Line l, int idx) {
        return l.id + "000" + (101 + idx);
    }

    static boolean up(Train t) {
        return "up".equals(t.dir);
    }

    /** Up trains run toward the first station of the line, down trains toward the last. */
    static int terminal(Line l, Train t) {
        return up(t) ? 0 : l.stations.size() - 1;
    }

    static List<Object> subwayArrivals(String station) {
        List<String> ids = new ArrayList<>(), statnIds = new ArrayList<>();
        for (Line l : data.lines) {
            if (l.stations.contains(station)) {
                ids.add(l.id);
                statnIds.add(statnId(l, l.stations.indexOf(station)));
            }
        }
        String now = ZonedDateTime.now(SEOUL).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        List<Object> out = new ArrayList<>();
        for (Line l : data.lines) {
            int idx = l.stations.indexOf(station);
            if (idx < 0) continue;
            for (boolean upward : new boolean[]{true, false}) {
                List<Train> coming = new ArrayList<>();
                for (Train t : data.trains) {
                    if (t.line.equals(l.id) && up(t) == upward && (upward ? t.pos >= idx : t.pos <= idx)) coming.add(t);
                }
                coming.sort(Comparator.comparingInt(t -> Math.abs(t.pos - idx)));
                int step = upward ? -1 : 1;
                for (int n = 0; n < coming.size() && n < 2; n++) {
                    Train t = coming.get(n);
                    int away = Math.abs(t.pos - idx);
                    int last = terminal(l, t);
                    int prev = idx - step >= 0 && idx - step < l.stations.size() ? idx - step : idx;
                    int next = idx + step >= 0 && idx + step < l.stations.size() ? idx + step : idx;
                    String updn = l.id.equals("1002") ? (upward ? "외선" : "내선") : (upward ? "상행" : "하행");
                    String here = l.stations.get(t.pos);
                    out.add(obj("subwayId", l.id, "updnLine", updn,
                            "trainLineNm", l.stations.get(last) + "행 - " + l.stations.get(next == idx ? last : next) + "방면",
                            "subwayHeading", upward ? "오른쪽" : "왼쪽",
                            "statnFid", statnId(l, prev), "statnTid", statnId(l, next), "statnId", statnId(l, idx),
                            "statnNm", station, "ordkey", (upward ? "0" : "1") + (n + 1) + String.format(Locale.ROOT, "%03d", away)
                                    + l.stations.get(last) + (t.express ? "1" : "0"),
                            "subwayList", String.join(",", ids), "statnList", String.join(",", statnIds),
                            "btrainSttus", t.express ? "급행" : "일반", "barvlDt", String.valueOf(away * 120),
                            "btrainNo", t.no, "bstatnId", statnId(l, last), "bstatnNm", l.stations.get(last),
                            "recptnDt", now,
                            "arvlMsg2", away == 0 ? "당역 도착" : away == 1 ? "전역 도착" : "[" + away + "]번째 전역 (" + here + ")",
                            "arvlMsg3", here, "arvlCd", away == 0 ? "1" : away == 1 ? "5" : "99"));
                }
            }
        }
        return out;
    }

    static List<Object> trainPositions(Line l) {
        String now = ZonedDateTime.now(SEOUL).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        List<Object> out = new ArrayList<>();
        for (Train t : data.trains) {
            if (!t.line.equals(l.id)) continue;
            int last = terminal(l, t);
            // The API codes 0 = 상행/내선, 1 = 하행/외선; on line 2 the up direction is 외선.
            String updn = l.id.equals("1002") ? (up(t) ? "1" : "0") : (up(t) ? "0" : "1");
            out.add(obj("subwayId", l.id, "subwayNm", l.name, "statnId", statnId(l, t.pos), "statnNm", l.stations.get(t.pos),
                    "trainNo", t.no, "lastRecptnDt", now.substring(0, 10).replace("-", ""), "recptnDt", now,
                    "updnLine", updn, "statnTid", statnId(l, last), "statnTnm", l.stations.get(last),
                    "trainSttus", t.status, "directAt", t.express ? "1" : "0", "lstcarAt", t.last ? "1" : "0"));
        }
        return out;
    }

    static List<Object> lineStations(Line l) {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < l.stations.size(); i++) {
            out.add(obj("subwayId", l.id, "subwayNm", l.name, "statnId", statnId(l, i), "statnNm", l.stations.get(i),
                    "statnSn", String.valueOf(i + 1)));
        }
        return out;
    }

    /** Stations on every line within 2 km (TM distance) of x/y, nearest first. */
    static List<Object> nearbyStations(double x, double y) {
        List<Object[]> near = new ArrayList<>();
        for (Line l : data.lines) {
            for (int i = 0; i < l.stations.size(); i++) {
                double[] tm = tm(data.subwayStations.get(l.stations.get(i)));
                double d = Math.hypot(tm[0] - x, tm[1] - y);
                if (d <= 2000) near.add(new Object[]{d, l, i, tm});
            }
        }
        near.sort(Comparator.comparingDouble(o -> (Double) o[0]));
        List<Object> out = new ArrayList<>();
        for (Object[] o : near) {
            Line l = (Line) o[1];
            int i = (Integer) o[2];
            double[] tm = (double[]) o[3];
            out.add(obj("statnId", statnId(l, i), "statnNm", l.stations.get(i), "subwayId", l.id, "subwayNm", l.name,
                    "ord", String.valueOf(out.size() + 1),
                    "subwayXcnts", String.format(Locale.ROOT, "%.3f", tm[0]), "subwayYcnts", String.format(Locale.ROOT, "%.3f", tm[1])));
        }
        return out;
    }

    static double[] tm(double[] latLng) {
        ProjCoordinate out = new ProjCoordinate();
        toTm.transform(new ProjCoordinate(latLng[1], latLng[0]), out);
        return new double[]{out.x, out.y};
    }

    // ---- helpers ----

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            m.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return m;
    }

    static void sendJson(HttpExchange ex, Object body) throws IOException {
        send(ex, 200, "application/json", gson.toJson(body));
    }

    static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
