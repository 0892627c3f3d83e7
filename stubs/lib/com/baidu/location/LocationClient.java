// Stand-in for Baidu Location SDK's LocationClient: a location device that reports the position given by the
// system properties ncheche.location.* (default: 南京市玄武区), to its listeners on the main thread.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            BDLocation location = readLocation();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
        // The device needs nothing from the context.
    }

    public void setLocOption(LocationClientOption option) {
        // The device reports the same way whatever the options.
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public boolean isStarted() {
        return started;
    }

    /** Starts the device; the current position is reported once. */
    public void start() {
        started = true;
        new Handler(Looper.getMainLooper()).post(report);
    }

    public void stop() {
        started = false;
    }

    /** Asks for a new position; answers 0 when one will be reported, 1 when the client is not started. */
    public int requestLocation() {
        if (!started) return 1;
        new Handler(Looper.getMainLooper()).post(report);
        return 0;
    }

    /** Each report carries new String objects, as a device's positions do. */
    private static BDLocation readLocation() {
        BDLocation location = new BDLocation();
        location.setLatitude(Double.parseDouble(System.getProperty("ncheche.location.lat", "32.0484")));
        location.setLongitude(Double.parseDouble(System.getProperty("ncheche.location.lng", "118.7970")));
        location.setProvince(new String(System.getProperty("ncheche.location.province", "江苏省")));
        location.setCity(new String(System.getProperty("ncheche.location.city", "南京市")));
        location.setDistrict(new String(System.getProperty("ncheche.location.district", "玄武区")));
        location.setLocType(BDLocation.TypeNetWorkLocation);
        return location;
    }
}
