// Stand-in for the Baidu map SDK's BaiduMap: keeps the map status (centre, zoom), the device
// position and the overlays, tells the status-change listener of each move, and has its MapView
// show the result as text.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    private final MapView mMapView;
    /** 初始中心: 北京 */
    private MapStatus mStatus = new MapStatus(new LatLng(39.914935, 116.403119), 12f);
    private boolean mMyLocationEnabled;
    private MyLocationData mMyLocationData;
    private final List<OverlayOptions> mOverlays = new ArrayList<>();
    private OnMapStatusChangeListener mStatusChangeListener;

    BaiduMap(MapView mapView) {
        mMapView = mapView;
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
        mMapView.refresh();
    }

    public void setMyLocationData(MyLocationData data) {
        mMyLocationData = data;
        mMapView.refresh();
    }

    public void setMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    /** 不做动画, 与 setMapStatus 一样立即生效 */
    public void animateMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    /**
     * Returns nothing here, while the SDK's addOverlay returns the Overlay it adds; the options
     * are never drawn, only counted in describe.
     */
    public void addOverlay(OverlayOptions options) {
        mOverlays.add(options);
        mMapView.refresh();
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mStatusChangeListener = listener;
    }

    /**
     * Called only from setMapStatus and animateMapStatus, and calls the listener within that same
     * call; the SDK also reports moves made by touch gestures on the map.
     */
    private void changeStatus(MapStatusUpdate update) {
        if (mStatusChangeListener != null) {
            mStatusChangeListener.onMapStatusChangeStart(mStatus);
        }
        LatLng target = update.target != null ? update.target : mStatus.target;
        float zoom = update.zoom != null ? update.zoom : mStatus.zoom;
        mStatus = new MapStatus(target, zoom);
        mMapView.refresh();
        if (mStatusChangeListener != null) {
            mStatusChangeListener.onMapStatusChange(mStatus);
            mStatusChangeListener.onMapStatusChangeFinish(mStatus);
        }
    }

    /** 地图上显示的文字: 中心、缩放级别、我的位置和标记数 */
    String describe() {
        int markers = 0;
        for (OverlayOptions options : mOverlays) {
            if (options instanceof MarkerOptions) {
                markers++;
            }
        }
        StringBuilder text = new StringBuilder("地图(示意)\n");
        text.append("中心: ").append(mStatus.target.latitude).append(", ").append(mStatus.target.longitude).append('\n');
        text.append("缩放级别: ").append(mStatus.zoom).append('\n');
        if (mMyLocationEnabled && mMyLocationData != null) {
            text.append("我的位置: ").append(mMyLocationData.latitude).append(", ")
                    .append(mMyLocationData.longitude).append('\n');
        }
        text.append("标记: ").append(markers).append(" 个");
        return text.toString();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }
}
