/*
 * Shows one sub-tab of search results, either stops or routes, chosen by the "type" argument set
 * in newInstance. search stores the term and sends a request at once if the view exists; otherwise
 * onCreateView sends it once the layout is inflated. requestSearch POSTs the term through the
 * shared Volley queue. It tags the request with this fragment and cancels the tab's earlier ones,
 * then parses the reply into the list adapter or the no-result state. binding is set to null when
 * the view is destroyed, and every callback checks it before touching views.
 */
package com.galvedex.busroincheon.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.BusListAdapter;
import app.adapter.StationListAdapter;
import app.binding.BaseSearchStatusBinding;

import com.android.volley.DefaultRetryPolicy;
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
import com.galvedex.busroincheon.model.BusList;
import com.galvedex.busroincheon.model.StationList;
import com.galvedex.busroincheon.util.NetworkUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import common.AppLog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * One sub-tab of the search tab: stops (fragment_station_list) or routes (fragment_bus_list),
 * with the empty, searching and no-result states.
 */
public class SearchListFragment extends Fragment {

    /**
     * These values also serve as the pager positions and as the indexes into SearchFragment's
     * result array.
     */
    public static final int TYPE_STATION = 0;
    public static final int TYPE_BUS = 1;

    private BaseSearchStatusBinding binding;
    /**
     * The pending or last term, which a later onCreateView uses to rerun the search.
     */
    private String keyword;

    public static SearchListFragment newInstance(int type) {
        SearchListFragment fragment = new SearchListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    public int getType() {
        // The arguments exist only when the fragment was made through newInstance.
        return getArguments().getInt("type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layout = getType() == TYPE_BUS ? R.layout.fragment_bus_list : R.layout.fragment_station_list;
        binding = DataBindingUtil.inflate(inflater, layout, container, false);
        binding.listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A search asked for before the view existed runs now.
        if (keyword != null) {
            requestSearch();
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // binding is set to null when the view goes, so replies that arrive later are ignored.
        binding = null;
    }

    public void search(String keyword) {
        this.keyword = keyword;
        if (binding != null) {
            requestSearch();
        }
    }

    /**
     * Exactly one of the four views is shown and the other three are gone.
     */
    private void showState(View shown) {
        binding.emptyLayout.setVisibility(shown == binding.emptyLayout ? View.VISIBLE : View.GONE);
        binding.searchingLayout.setVisibility(shown == binding.searchingLayout ? View.VISIBLE : View.GONE);
        binding.noResultLayout.setVisibility(shown == binding.noResultLayout ? View.VISIBLE : View.GONE);
        binding.listView.setVisibility(shown == binding.listView ? View.VISIBLE : View.GONE);
    }

    // 노선(routeList) 또는 정류소(stationList) 검색 요청
    private void requestSearch() {
        final boolean isBus = getType() == TYPE_BUS;
        String url = isBus ? NetworkUtil.getSearchRouteUrl() : NetworkUtil.getSearchStationUrl();
        // The term is captured now, so getParams posts this search's word even if a newer search
        // changes keyword first.
        final String searchWord = keyword;
        showState(binding.searchingLayout);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (binding == null) {
                            return;
                        }
                        JsonArray array = null;
                        try {
                            // The reply must be a JSON object, and the list is read from routeList
                            // or stationList by tab type. A parse failure leaves array null.
                            array = JsonParser.parseString(response).getAsJsonObject().getAsJsonArray(isBus ? "routeList" : "stationList");
                        } catch (Exception e) {
                            AppLog.e("search", "parse error : " + e.getMessage());
                        }
                        // A missing, unreadable or empty list all show the no-result state.
                        if (array == null || array.size() == 0) {
                            showState(binding.noResultLayout);
                            return;
                        }
                        if (isBus) {
                            ArrayList<BusList> routes = new Gson().fromJson(array, new TypeToken<ArrayList<BusList>>(){}.getType());
                            binding.listView.setAdapter(new BusListAdapter(getActivity(), routes));
                        } else {
                            ArrayList<StationList> stations = new Gson().fromJson(array, new TypeToken<ArrayList<StationList>>(){}.getType());
                            binding.listView.setAdapter(new StationListAdapter(getActivity(), stations));
                        }
                        showState(binding.listView);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppLog.d("search", "error : " + error.getMessage());
                if (binding == null) {
                    return;
                }
                Toast.makeText(getActivity(), getString(R.string.msg_server_error), Toast.LENGTH_LONG).show();
                showState(binding.emptyLayout);
            }
        }) {
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                try {
                    // The body is decoded as UTF-8 whatever charset the response headers declare.
                    return Response.success(new String(response.data, "UTF-8"), HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                }
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> param = new HashMap<>();
                // Sent as the POST form parameter searchWord.
                param.put("searchWord", searchWord);
                return param;
            }
        };

        if (CommonAppMgr.requestQueue == null)
            CommonAppMgr.requestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
        // Only the newest search of this tab is answered.
        CommonAppMgr.requestQueue.cancelAll(this);
        // The tag is the fragment, so the cancelAll above drops only this tab's earlier searches
        // and leaves the other tab's running.
        stringRequest.setTag(this);
        // Each try waits up to 30000 ms, with one retry and a backoff multiplier of 1.0, so the
        // retry keeps the same timeout.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        // Results are never cached, so searching the same word again always asks the server.
        stringRequest.setShouldCache(false);
        CommonAppMgr.requestQueue.add(stringRequest);
    }
}
