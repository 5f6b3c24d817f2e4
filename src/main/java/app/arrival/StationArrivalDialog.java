/*
 * Shows a dialog listing bus arrivals for one station, fetched as XML over HTTP when the dialog is
 * created and each time its refresh button is tapped. onCreate inflates the layout and wires the
 * views before loadArrivals runs, because the request callbacks write into the binding and the
 * adapter. loadArrivals queues a Volley GET and parses its UTF-8 body with XPath into one entry
 * per route. mergeArrival folds a second arrival of an already listed route into that route's
 * entry. The result is sorted by time or by route, according to a stored preference, and handed to
 * the inner ArrivalAdapter, which draws each route row with up to two upcoming arrivals.
 */
package app.arrival;

import app.binding.BusArrivalBinding;
import app.binding.StationListBinding;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galvedex.busroincheon.CommonAppMgr;
import com.galvedex.busroincheon.R;
import com.galvedex.busroincheon.model.StationArrivalInfoSub;

import common.AppLog;
import common.PrefManager;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Keeps the station it was opened for and reloads that station's arrivals on demand; it is its own
 * click listener, so both header buttons go through one onClick.
 */
public class StationArrivalDialog extends Dialog  implements View.OnClickListener {

    /**
     * Application object cast from the context; it supplies the URL builder used by loadArrivals
     * and the time formatter used by the adapter.
     */
    private CommonAppMgr appManager;
    /**
     * Read on every successful load for the sort order, so a changed preference takes effect on
     * the next refresh.
     */
    private PrefManager prefs;
    private String stationId;
    private String stationName;

    private StationListBinding binding;
    private ArrivalAdapter adapter;

    /**
     * Only the adapter's initial, empty backing list; after the first successful load the adapter
     * holds a different list given through setItems, and this field is never reassigned.
     */
    private ArrayList<StationArrivalInfoSub> arrivals;

    public StationArrivalDialog(Context context, String stationName, String stationId) {
        super(context);
        appManager = (CommonAppMgr)context.getApplicationContext();
        prefs = new PrefManager(context);
        this.stationName = stationName;
        this.stationId = stationId;
        arrivals = new ArrayList<>();
    }

    // Merges a second arrival of an already listed route into that entry; returns true if the route is new
    private boolean mergeArrival(ArrayList<StationArrivalInfoSub> arrivals, StationArrivalInfoSub newArrival) {
        // Routes are kept unique by this check, so at most one entry matches and the loop stops
        // there. Returning false drops newArrival even when a blank time means nothing was copied
        // from it.
        boolean bAdd = true;
        int cnt = arrivals.size();
        for(int i=0;i<cnt; i++){
            StationArrivalInfoSub arrival = arrivals.get(i);
            if(arrival.getRouteId().equals(newArrival.getRouteId())){
                String time1 = arrival.getArrTime1();
                String time2 = newArrival.getArrTime1();
                // Both times must be present to be compared as integers; if either is empty the
                // listed entry stays as it was. Non-numeric text throws NumberFormatException out
                // to the caller's catch.
                if(!TextUtils.isEmpty(time1) && !TextUtils.isEmpty(time2)) {
                    // Example: listed arrtime 120, new 300 gives first 120 and second 300. Listed
                    // 300, new 120 pushes the listed values to the second slot and makes 120
                    // first. Equal times take the else branch. A third arrival of the same route
                    // replaces whatever the second slot held.
                    if (Integer.parseInt(time1) < Integer.parseInt(time2)) {
                        arrival.setArrTime2(newArrival.getArrTime1());
                        arrival.setArrCount2(newArrival.getArrCount1());
                        arrival.setLowBus2(newArrival.getLowBus1());
                    } else {
                        arrival.setArrTime2(arrival.getArrTime1());
                        arrival.setArrCount2(arrival.getArrCount1());
                        arrival.setLowBus2(arrival.getLowBus1());

                        arrival.setArrTime1(newArrival.getArrTime1());
                        arrival.setArrCount1(newArrival.getArrCount1());
                        arrival.setLowBus1(newArrival.getLowBus1());
                    }
                }
                bAdd = false;
                break;
            }
        }
        return bAdd;
    }

    /**
     * Requires binding to be set already; the adapter starts on the empty arrivals list, so the
     * recycler has an adapter before the first response arrives.
     */
    private void initViews(){
        binding.stationNameText.setText(stationName);
        binding.closeButton.setOnClickListener(this);
        binding.refreshButton.setOnClickListener(this);
        adapter = new ArrivalAdapter(getContext(), arrivals);
        binding.stationRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.stationRecycler.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        // Refresh builds a new list per request, so repeated taps replace the rows instead of
        // appending to them; each request that finishes replaces the rows in turn.
        switch (view.getId()){
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_refresh:
                loadArrivals(stationId);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent because setContentView then places the root view in the
        // dialog window.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_simple_arr, null, false);
        setContentView(binding.getRoot());

        initViews();

        // Must follow initViews, because the response callbacks use the adapter and the binding
        // fields set up there.
        loadArrivals(stationId);
    }

    /**
     * Draws one row per route; it reads appManager and getContext() from the enclosing dialog, so
     * it only works as an inner class of a live dialog.
     */
    public class ArrivalAdapter extends RecyclerView.Adapter<ArrivalAdapter.ArrivalViewHolder>{

        private ArrayList<StationArrivalInfoSub> arrivals;

        /**
         * Stores the given list reference itself; a later load replaces that reference through
         * setItems.
         */
        public ArrivalAdapter(Context context, ArrayList<StationArrivalInfoSub> arrivals) {
            this.arrivals = arrivals;
        }

        public class ArrivalViewHolder extends RecyclerView.ViewHolder{
            public BusArrivalBinding binding;
            public ArrivalViewHolder(BusArrivalBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        @Override
        public void onBindViewHolder(ArrivalViewHolder holder, int position) {
            StationArrivalInfoSub arrival = arrivals.get(position);
            String routeNo = arrival.getRouteNo();
            String routeType = arrival.getRouteType();
            String time_1 = arrival.getArrTime1();
            String time_2 = arrival.getArrTime2();
            String count_1 = arrival.getArrCount1();
            String count_2 = arrival.getArrCount2();
            String lowbus_1 = arrival.getLowBus1();
            String lowbus_2 = arrival.getLowBus2();

            // The formatter on the application object turns raw arrtime values into display text;
            // the first result is also checked below for a marker phrase that turns on the badge.
            String sTime_1 = appManager.formatArrivalTime(time_1);
            String sTime_2 = appManager.formatArrivalTime(time_2);

            holder.binding.routeNumberText.setText(routeNo);

            holder.binding.firstArrivalTimeText.setText(sTime_1);
            // The count is wrapped in a fixed suffix text and shows whatever string the response
            // carried.
            holder.binding.firstArrivalCountText.setText("[" + count_1 + "번째전]");
            // The second slot is hidden only when both its time and its count are empty, that is
            // when no second arrival was merged into this entry.
            if(TextUtils.isEmpty(time_2) && TextUtils.isEmpty(count_2)){
                holder.binding.secondArrivalLayout.setVisibility(View.GONE);
            }else{
                holder.binding.secondArrivalLayout.setVisibility(View.VISIBLE);
                holder.binding.secondArrivalTimeText.setText(sTime_2);
                holder.binding.secondArrivalCountText.setText("[" + count_2 + "번째전]");
            }

            // Both branches set visibility and typeface because row views are recycled; setting
            // only one state would leave a previous row's badge or bold text on a reused view.
            if(sTime_1.contains("곧 도착")){
                holder.binding.badgeImage.setVisibility(View.VISIBLE);
                holder.binding.firstArrivalTimeText.setTypeface(null, Typeface.BOLD);
            }else{
                holder.binding.badgeImage.setVisibility(View.GONE);
                holder.binding.firstArrivalTimeText.setTypeface(null, Typeface.NORMAL);
            }

            // The vehicle type text is matched by substring, separately for each of the two
            // arrivals.
            if(lowbus_1.contains("저상")){
                holder.binding.firstLowBusText.setVisibility(View.VISIBLE);
            }else{
                holder.binding.firstLowBusText.setVisibility(View.GONE);
            }
            if(lowbus_2.contains("저상")){
                holder.binding.secondLowBusText.setVisibility(View.VISIBLE);
            }else{
                holder.binding.secondLowBusText.setVisibility(View.GONE);
            }

            // Keywords are tested in this order and the first match wins, so a type text
            // containing several keywords gets the color of the earliest branch; anything
            // unmatched uses colorEdBg.
            if(routeType.contains("지선")){
                holder.binding.routeNumberText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorGSBg));
            }
            else if(routeType.contains("간선")){
                holder.binding.routeNumberText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorJSBg));
            }
            else if(routeType.contains("좌석")){
                holder.binding.routeNumberText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorICBg));
            }
            else if(routeType.contains("광역")){
                holder.binding.routeNumberText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorKYBg));
            }
            else if(routeType.contains("공항")||routeType.contains("리무진")){
                holder.binding.routeNumberText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorGHBg));
            }
            else if(routeType.contains("마을")){
                holder.binding.routeNumberText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorMEBg));
            }
            else if(routeType.contains("급행")){
                holder.binding.routeNumberText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorSHBg));
            }else{
                holder.binding.routeNumberText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorEdBg));
            }
        }

        @Override
        public int getItemCount() {
            return arrivals.size();
        }

        /**
         * Swaps the list reference instead of copying it, then redraws every row; later changes to
         * the passed list only appear after another notify call.
         */
        public void setItems(ArrayList<StationArrivalInfoSub> _arrivals) {
            arrivals = _arrivals;
            notifyDataSetChanged();
        }

        @Override
        public ArrivalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            BusArrivalBinding binding;
            // attachToRoot is false because the RecyclerView adds the row itself, while the parent
            // still supplies the layout params.
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_simple_arr, parent, false);
            return new ArrivalViewHolder(binding);
        }
    }

    /**
     * Builds the query from a fixed city code, the station id prefixed with ICB as nodeId, and a
     * limit of 50 rows; buildApiUrl on the application object assembles the full URL.
     */
    public void loadArrivals(String stationId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("cityCode", "23");
        map.put("nodeId", "ICB" + stationId);
        map.put("numOfRows", "50");
        String url = appManager.buildApiUrl(getContext(), "/ArvlInfoInqireService/getSttnAcctoArvlPrearngeInfoList", map);

        // Fresh for each call and filled only inside onResponse, so a failed request leaves the
        // previously shown list in the adapter.
        final ArrayList<StationArrivalInfoSub> newArrivals = new ArrayList<>();
        // Shown before the request is queued; it is hidden 500 ms after a response is handled, or
        // at once on a network error.
        binding.loadingProgress.setVisibility(View.VISIBLE);
        Request<String> xmlReq = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AppLog.d("test","requestStationById : "+url);
                        AppLog.d("test","response : "+response);
                        try {
                            if (response != null) {
                                InputSource inputSource = new InputSource( new StringReader( response ) );

                                DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                                try {
                                    // With this feature on, the parser rejects any document that
                                    // carries a DOCTYPE declaration, so such a response fails to
                                    // parse and ends in the outer catch.
                                    dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                                } catch (ParserConfigurationException ignored) {
                                    // feature not supported by this parser
                                }
                                DocumentBuilder db = dbf.newDocumentBuilder();
                                Document xml = db.parse(inputSource);

                                XPathFactory factory = XPathFactory.newInstance();
                                XPath xPath = factory.newXPath();
                                // //item matches item elements at any depth; each one becomes one
                                // candidate arrival.
                                String expression = "//item";
                                NodeList nodeList = (NodeList) xPath.evaluate(expression, xml, XPathConstants.NODESET);
                                int size = nodeList.getLength();

                                for(int i=0; i<size; i++) {
                                    Node node = nodeList.item(i);
                                    NodeList elements = node.getChildNodes();
                                    StationArrivalInfoSub arrival = new StationArrivalInfoSub();
                                    int childsize = elements.getLength();
                                    // Only child elements with these exact names are read; other
                                    // children, including whitespace text nodes, fall through
                                    // every branch.
                                    for(int j=0;j<childsize;j++){
                                        if(elements.item(j).getNodeName().equals("routeid"))
                                            arrival.setRouteId(elements.item(j).getTextContent());
                                        else if(elements.item(j).getNodeName().equals("routeno"))
                                            arrival.setRouteNo(elements.item(j).getTextContent());
                                        else if(elements.item(j).getNodeName().equals("routetp"))
                                            arrival.setRouteType(elements.item(j).getTextContent());
                                        else if(elements.item(j).getNodeName().equals("arrprevstationcnt"))
                                            arrival.setArrCount1(elements.item(j).getTextContent());
                                        else if(elements.item(j).getNodeName().equals("arrtime"))
                                            arrival.setArrTime1(elements.item(j).getTextContent());
                                        else if(elements.item(j).getNodeName().equals("vehicletp"))
                                            arrival.setLowBus1(elements.item(j).getTextContent());
                                    }
                                    // Only new routes are appended, which keeps one entry per
                                    // route id; a repeated route adds its arrival to the existing
                                    // entry as described in mergeArrival.
                                    if(mergeArrival(newArrivals, arrival)){
                                        newArrivals.add(arrival);
                                    }
                                }

                                if (newArrivals.size() > 0) {
                                    // The stored value is compared with the localized label of the
                                    // time option; any other value, including the default route
                                    // label, sorts by route.
                                    String sOrder = prefs.getString("arrival_list_order", getContext().getString(R.string.text_sort_route));
                                    if (sOrder.equals(getContext().getString(R.string.text_sort_time))) {
                                        Comparator<StationArrivalInfoSub> cmpTime = new Comparator<StationArrivalInfoSub>() {
                                            @Override
                                            public int compare(StationArrivalInfoSub arrival1, StationArrivalInfoSub arrival2) {
                                                String time1 = arrival1.getArrTime1();
                                                String time2 = arrival2.getArrTime1();
                                                // Time ordering needs every arrtime to be numeric. A
                                                // missing or non-numeric value throws, the outer
                                                // catch reports it, and the list on screen is left
                                                // unchanged.
                                                int tm1 = Integer.parseInt(time1);
                                                int tm2 = Integer.parseInt(time2);
                                                if (tm1 < tm2) {
                                                    return -1;
                                                } else if (tm1 == tm2) {
                                                    return 0;
                                                } else {
                                                    return 1;
                                                }
                                            }
                                        };
                                        Collections.sort(newArrivals, cmpTime);
                                    } else {
                                        Comparator<StationArrivalInfoSub> cmpRoute = new Comparator<StationArrivalInfoSub>() {
                                            @Override
                                            public int compare(StationArrivalInfoSub arrival1, StationArrivalInfoSub arrival2) {
                                                // Groups by route type text, then orders route
                                                // numbers as strings within a type, so "10" sorts
                                                // before "9".
                                                if (arrival1.getRouteType().equals(arrival2.getRouteType())) {
                                                    return arrival1.getRouteNo().compareTo(arrival2.getRouteNo());
                                                }
                                                return arrival1.getRouteType().compareTo(arrival2.getRouteType());
                                            }
                                        };
                                        Collections.sort(newArrivals, cmpRoute);
                                    }
                                    // The recycler is made visible again here because an earlier
                                    // empty result may have hidden it.
                                    adapter.setItems(newArrivals);
                                    binding.stationRecycler.setVisibility(View.VISIBLE);
                                    binding.emptyText.setVisibility(View.GONE);
                                } else {
                                    // An empty result hides the recycler but does not clear the
                                    // adapter, which still holds the previous list.
                                    binding.stationRecycler.setVisibility(View.GONE);
                                    binding.emptyText.setVisibility(View.VISIBLE);
                                }
                            } else {
                                Toast.makeText(getContext(), getContext().getString(R.string.msg_server_error), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            // Any parse, number or null error while building or sorting ends here
                            // with the same toast as a server failure; the progress indicator is
                            // still hidden below.
                            e.printStackTrace();
                            Toast.makeText(getContext(), getContext().getString(R.string.msg_server_error), Toast.LENGTH_LONG).show();
                        }

                        // The 500 ms delay keeps the indicator visible for a moment even when the
                        // response is fast; Handler() uses the current thread's looper, which is
                        // the main thread because Volley delivers responses there by default.
                        new Handler().postDelayed(new Runnable(){
                            public void run() {
                                binding.loadingProgress.setVisibility(View.GONE);
                            }
                        }, 500);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network, timeout and HTTP error statuses arrive here instead of
                        // onResponse, so the list on screen stays unchanged.
                        AppLog.d("test","error : "+error.getMessage());
                        Toast.makeText(getContext(), getContext().getString(R.string.msg_server_error), Toast.LENGTH_LONG).show();
                        binding.loadingProgress.setVisibility(View.GONE);
                    }
                }){
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                try {
                    // Decodes the body as UTF-8, whatever charset the response headers declare.
                    String utf8String = new String(response.data, "UTF-8");
                    // Cache headers are still parsed, but setShouldCache(false) below stops Volley
                    // from storing or reusing this response, so every refresh goes to the network.
                    return Response.success(utf8String, HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                } catch (Exception e2) {
                    return Response.error(new ParseError(e2));
                }
            }
        };
        // The queue is created lazily and kept in a static field on CommonAppMgr, so later loads
        // reuse it instead of starting a new one.
        if (CommonAppMgr.requestQueue == null)
            CommonAppMgr.requestQueue = Volley.newRequestQueue(getContext());
        xmlReq.setShouldCache(false);
        CommonAppMgr.requestQueue.add(xmlReq);
    }
}
