/*
 * Gates startup on a reachable server. Each onResume checks device connectivity and, if it is
 * connected, sends a GET to a fixed HTTPS address. Any successful response stores the string from
 * the native getServerKey1 under the "server_key" preference and opens the main activity with a
 * fade, finishing this one. No connectivity shows the network panel, and a failed request shows
 * the server panel; each panel has retry and exit buttons.
 */
package com.galvedex.busroincheon.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.binding.BaseNetworkCheckBinding;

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
import com.galvedex.busroincheon.util.NetworkUtil;

import common.AppLog;
import common.PrefManager;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

public class BSRIntroActivity extends AppCompatActivity implements View.OnClickListener {

    private BaseNetworkCheckBinding binding;
    private PrefManager prefs;

    /**
     * Implemented in the native library loaded by the static block below, which runs when the
     * class is initialized, before any call.
     */
    public native String getServerKey1();

    static {
        System.loadLibrary("my-libs");
    }

    //서버 연결 확인
    private void requestServerCheck() {
        // The response body is never read; reaching onResponse is enough to continue.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://bus.incheon.go.kr",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        saveServerKey();
                        goToMain();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppLog.d("test", "error : " + error.getMessage());
                // The server panel replaces the network panel so only one message is visible.
                binding.networkCheckLayout.setVisibility(View.GONE);
                binding.serverCheckLayout.setVisibility(View.VISIBLE);
            }
        }) {
            @Override
            protected Response<String> parseNetworkResponse(final NetworkResponse response) {
                if (response != null) {
                    // A non-200 status only produces a toast, shown on the main thread because this
                    // runs on Volley's network thread; the body is still decoded below.
                    if (response.statusCode != HttpURLConnection.HTTP_OK)
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getApplicationContext(), response.statusCode + " : " + response.toString(), Toast.LENGTH_SHORT).show();
                            }
                        });
                }

                try {
                    // Decoding runs even after a non-200 status, so such a response can still
                    // reach onResponse.
                    String utf8String = new String(response.data, "UTF-8");
                    return Response.success(utf8String, HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                } catch (Exception e) {
                    return Response.error(new ParseError(e));
                }
            }

            @Override
            protected Map<String, String> getParams() {
                // No parameters. Volley only sends getParams as a request body, so this GET
                // carries none either way.
                Map<String, String> param = new HashMap<>();
                return param;
            }
        };

        if (CommonAppMgr.requestQueue == null)
            CommonAppMgr.requestQueue = Volley.newRequestQueue(getApplicationContext());
        // 60-second timeout with one retry at the same timeout.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        stringRequest.setShouldCache(false);
        // The tag lets onPause cancel this request by activity.
        stringRequest.setTag(this);
        CommonAppMgr.requestQueue.add(stringRequest);
    }

    private void checkNetworkAndRefresh() {
        // Checks device connectivity only; reaching the server is tested by requestServerCheck.
        boolean isNetConn = NetworkUtil.isNetworkConnected(this);
        if (isNetConn) {
            requestServerCheck();
        } else {
            binding.networkCheckLayout.setVisibility(View.VISIBLE);
            binding.serverCheckLayout.setVisibility(View.GONE);
        }
    }

    private void saveServerKey() {
        String value = getServerKey1();
        // Stored before goToMain, so the value is in preferences when the main screen starts.
        prefs.putString("server_key", value);
    }

    private void goToMain() {
        startActivity(new Intent(getApplicationContext(), BSRMainActivity.class));
        // finish() removes this screen, so Back from the main screen does not return here.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    private void initViews() {
        // Html.fromHtml is what turns the line breaks and font colors in these strings into styled
        // text.
        binding.networkText.setText(Html.fromHtml("인터넷에 연결되어 있지 않습니다.<br><font color='blue'>네트워크 연결 상태</font>를 확인 후<br>다시 이용해 주세요."));
        binding.serverText.setText(Html.fromHtml("<font color='blue'>데이터 제공 서버</font>에 문제가 발생한 것 같습니다.  이용에 불편을 드려 죄송합니다. 잠시 후 다시 이용해 주세요."));

        binding.networkExitButton.setOnClickListener(this);
        binding.serverExitButton.setOnClickListener(this);
        binding.networkRefreshButton.setOnClickListener(this);
        binding.serverRefreshButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Network retry checks connectivity again first, while server retry resends the request
        // directly.
        switch (v.getId()) {
            case R.id.btn_refresh_network:
                checkNetworkAndRefresh();
                break;

            case R.id.btn_refresh_server:
                requestServerCheck();
                break;

            case R.id.btn_exit_network:
            case R.id.btn_exit_server:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bsr_intro);

        prefs = new PrefManager(this);

        // No request is sent here; onResume, which follows onCreate, starts the first check.
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkNetworkAndRefresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A check still pending is dropped; onResume sends a new one, so only one opens the main
        // screen.
        CommonAppMgr.requestQueue.cancelAll(this);
    }
}
