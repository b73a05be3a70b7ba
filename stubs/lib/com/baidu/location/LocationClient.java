// Stand-in for com.baidu.location.LocationClient (Baidu location SDK), written from the callers' needs (MyApp.initLoc).
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Location-device stand-in: start() hands Android's newest last known location (over all
 * providers; a provider refused by permission is skipped) to the registered listeners, posted on
 * the main thread; with none, a BDLocation of locType 167.
 */
public class LocationClient {
    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable deliver = this::deliver;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    /**
     * Gives one fix per call; Baidu's client may keep locating until stop().
     */
    public void start() {
        main.removeCallbacks(deliver);
        main.post(deliver);
    }

    private void deliver() {
        Location best = null;
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm != null) {
            for (String provider : lm.getProviders(false)) {
                try {
                    Location l = lm.getLastKnownLocation(provider);
                    if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
                } catch (SecurityException | IllegalArgumentException e) {
                    // not allowed to read this provider: skipped
                }
            }
        }
        BDLocation location = best == null
                ? new BDLocation(Double.MIN_VALUE, Double.MIN_VALUE, 0f, BDLocation.TypeServerError)
                : new BDLocation(best.getLatitude(), best.getLongitude(), best.getAccuracy(),
                LocationManager.GPS_PROVIDER.equals(best.getProvider()) ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
    }
}
