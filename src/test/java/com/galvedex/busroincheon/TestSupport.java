package com.galvedex.busroincheon;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.toolbox.NoCache;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import localservice.LocalService;

/** Starts the local service that SERVICE_URL names, and waits for the app's answers. */
public final class TestSupport {
    private TestSupport() {
    }

    public static void startService() {
        LocalService.start(URI.create(System.getenv("SERVICE_URL")).getPort());
    }

    /** A queue answering every request with status and body instead of the service. */
    public static RequestQueue answering(int status, String body) {
        RequestQueue queue = new RequestQueue(new NoCache(), request -> {
            NetworkResponse response = new NetworkResponse(status, body.getBytes(StandardCharsets.UTF_8), false, 0, new ArrayList<>());
            if (status >= 500) throw new ServerError(response);
            return response;
        });
        queue.start();
        CommonAppMgr.requestQueue = queue;
        return queue;
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not reached in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
