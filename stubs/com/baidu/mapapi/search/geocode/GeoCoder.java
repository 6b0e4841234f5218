// Stand-in for the Baidu map SDK's GeoCoder: no geocoding service here. A reverse geocode answers on
// the main looper with the address from LocationSetting when the point is the set fix, else with
// "lat,lng", and one POI at the point.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationSetting;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class GeoCoder {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener mListener;
    private boolean mDestroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        mListener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final LatLng point = option.location;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mDestroyed || mListener == null) {
                    return;
                }
                BDLocation fix = LocationSetting.current();
                String address;
                if (point.latitude == fix.getLatitude() && point.longitude == fix.getLongitude()) {
                    address = fix.getAddrStr();
                } else {
                    address = point.latitude + "," + point.longitude;
                }
                List<PoiInfo> pois = new ArrayList<>();
                pois.add(new PoiInfo());
                mListener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(point, address, pois));
            }
        });
        return true;
    }

    public void destroy() {
        mDestroyed = true;
    }
}
