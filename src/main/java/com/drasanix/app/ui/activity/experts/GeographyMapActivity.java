/*
 * Shows a Baidu map centred on the device's position and tracks the address under the map centre.
 * initData wires the map-status listener, sets up the map, starts a location request and then
 * reads fallback coordinates from the intent. The first non-null location fix caches a
 * LocationData, stores its coordinates and address, and recentres the map. Each finished pan or
 * zoom reverse-geocodes the new centre, and a successful answer with at least one POI overwrites
 * the stored coordinates and address. The map view follows the activity's pause, resume and
 * destroy.
 */
package com.drasanix.app.ui.activity.experts;

import android.content.Context;
import android.content.Intent;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.drasanix.app.R;
import com.drasanix.app.model.entity.map.LocationData;
import com.drasanix.app.ui.activity.home.MainBaseActivity;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_geograph)
public class GeographyMapActivity extends MainBaseActivity implements OnGetGeoCoderResultListener {
    private Context mContext;

    @ViewInject(R.id.map_view)
    private MapView mMapView;

    /**
     * Taken from mMapView in initData before any listener or location call uses it.
     */
    private BaiduMap mBaiduMap;
    private GeoCoder mGeoCode;
    private String mAddress;
    private double last_longitude;
    private double last_latitude;
    public static final String LONGITUDE = "longitude";
    public static final String LATITUDE = "latitude";
    private static final String REQUERT_INTENT_CODE_ORDER_ADDRESS = "REQUERT_INTENT_CODE_ORDER_ADDRESS";

    @Override
    protected void initData() {
        mContext = this;
        mBaiduMap = mMapView.getMap();
        tv_pagetitle.setText("联系我们");
        clickListener();
        initMap(mMapView);
        requestLocation();
        Intent intent = getIntent();
        // Read after the location request starts, defaulting to 0 when absent. A later location
        // fix or reverse-geocode result overwrites these values.
        last_longitude = intent.getDoubleExtra("longitude", 0);
        last_latitude = intent.getDoubleExtra("latitude", 0);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onClick(int id) {

    }

    /**
     * Centres the map on the point, then applies zoom level 15 as a second status update.
     */
    protected void RegLocation(LatLng latLng) {
        MapStatusUpdate mapStatus = MapStatusUpdateFactory.newLatLng(latLng);
        mBaiduMap.setMapStatus(mapStatus);
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(15);
        mBaiduMap.setMapStatus(msu);
    }

    private void clickListener() {
        //地图状态操作监听
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            // 地图状态改变结束后对中心点做反向地理编码
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                LatLng latLng = mapStatus.target;
                startReverseGeocode(latLng);
            }
        });
    }

    private void startReverseGeocode(LatLng latLng) {
        // The geocoder is created on the first finished map move and reused after that. This
        // activity receives its results, and onDestroy releases it.
        if (mGeoCode == null) {
            mGeoCode = GeoCoder.newInstance();
            mGeoCode.setOnGetGeoCodeResultListener(this);
        }
        mGeoCode.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // Recentres the map on the forward-geocoded point at zoom 15.
        LatLng location = geoCodeResult.getLocation();
        RegLocation(location);
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // A result with an error, or with no POIs, leaves the last coordinates and address
        // unchanged.
        if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
            List<PoiInfo> pois = reverseGeoCodeResult.getPoiList();
            if (pois != null && pois.size() > 0) {
                String address = reverseGeoCodeResult.getAddress();
                LatLng latLng = reverseGeoCodeResult.getLocation();
                last_longitude = latLng.longitude;
                last_latitude = latLng.latitude;
                mAddress = address;
            }
        }
    }

    public void requestLocation() {
        startLocation(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // The fix is cached under BDLOCATION_DATA and copied into the fields. It is then
                // shown at zoom 12, and location updates are stopped, so a null fix keeps the
                // request running.
                if (bdLocation != null) {
                    LocationData locationData = new LocationData(bdLocation.getLongitude(), bdLocation.getLatitude(),
                            bdLocation.getRadius(), bdLocation.getAddrStr(), bdLocation.getCity(),
                            bdLocation.getProvince());
                    mFileCache.put("BDLOCATION_DATA", locationData);
                    last_longitude = locationData.getLongitude();
                    last_latitude = locationData.getLatitude();
                    mAddress = locationData.getAddress();
                    showLocation(bdLocation);
                    stopLocation();
                }
            }
        });
    }

    public void showLocation(BDLocation location) {
        // Skips drawing when there is no fix or no map.
        if (location != null && mBaiduMap != null) {
            setCurrentLocation(location, 12);
        }
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The geocoder and map are released after the superclass runs. My-location display is
        // turned off before the map view is destroyed.
        super.onDestroy();
        if (mGeoCode != null) {
            mGeoCode.destroy();
        }
        if (mMapView != null) {
            mBaiduMap.setMyLocationEnabled(false);
            mMapView.onDestroy();
        }
    }

}
