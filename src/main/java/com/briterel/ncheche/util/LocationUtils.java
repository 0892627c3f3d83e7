package com.briterel.ncheche.util;

import android.content.Context;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度定位: one shared location client. setBDLocationListener asks for one fix and hands it to
 * that listener; removeLocationUpdatesListener detaches it and stops the client.
 */

public class LocationUtils {

    private static final String TAG = "LocationUtils";
    private static LocationUtils instance;

    private final LocationClient mLocationClient;
    /**
     * The screen's listener; only one at a time, the latest one set.
     */
    private BDLocationListener mListener;

    private final BDLocationListener mClientListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation == null) {
                return;
            }
            int type = bdLocation.getLocType();
            if (type != BDLocation.TypeGpsLocation && type != BDLocation.TypeNetWorkLocation
                    && type != BDLocation.TypeOffLineLocation) {
                // A failed fix carries no place, so the screen is not told about it.
                Log.e(TAG, "location failed, type " + type);
                return;
            }
            if (mListener != null) {
                mListener.onReceiveLocation(bdLocation);
            }
        }
    };

    private LocationUtils(Context context) {
        mLocationClient = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(mClientListener);
    }

    public static synchronized LocationUtils getInstance(Context context) {
        if (instance == null) {
            instance = new LocationUtils(context);
        }
        return instance;
    }

    /**
     * Sets the listener of the next fix and starts locating.
     */
    public void setBDLocationListener(BDLocationListener listener) {
        mListener = listener;
        if (mLocationClient.isStarted()) {
            mLocationClient.requestLocation();
        } else {
            mLocationClient.start();
        }
    }

    public void removeLocationUpdatesListener() {
        mListener = null;
        if (mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
    }
}
