/*
 * Posted by the nearby listener after a null reply, it reloads stations at the coordinates that
 * listener captured, even if the location has changed since.
 */
package com.galvedex.busroincheon.activity;

class NearbyRetryTask implements Runnable {
    final NearbyResponseListener responseListener;

    NearbyRetryTask(NearbyResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    @Override
    public void run() {
        responseListener.owner.loadNearbyStations(responseListener.latitude, responseListener.longitude);
    }
}
