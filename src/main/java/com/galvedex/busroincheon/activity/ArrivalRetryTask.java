package com.galvedex.busroincheon.activity;

/**
 * Re-runs only the network request for the stored line. The line name and line views are not
 * redrawn.
 */
class ArrivalRetryTask implements Runnable
{
    final ArrivalResponseListener responseListener;

    ArrivalRetryTask(ArrivalResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    @Override
    public void run() {
        responseListener.owner.requestArrivals(responseListener.subwayId);
    }
}
