/*
 * Abstract base for map screens on the Baidu map SDK. initMap must run first because it assigns
 * mBaiduMap, which every other method dereferences. initMap centres the map on fixed coordinates
 * at zoom 12. setCurrentLocation moves the location dot and animates the camera to it. initOverlay
 * adds one marker per MeterPo and uses four built-in sample points when given null. setSearchPoi
 * toasts the coordinates and draws that sample set. Each marker's icon is rendered from an
 * inflated layout, and the marker carries its MeterPo in an extra bundle under "meterPo".
 */
package com.drasanix.app.ui.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.common.library.utils.ToastUtil;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;
import com.drasanix.app.model.entity.map.MeterPo;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply the MapView and location results; this class only holds the map controller and
 * drawing helpers.
 */
public abstract class MainBaseActivity extends BaseFragmentActivity {

    /**
     * Stays null until initMap gets a non-null MapView; setCurrentLocation, initOverlay and
     * setSearchPoi all dereference it.
     */
    protected BaiduMap mBaiduMap;

    /**
     * 提示坐标并绘制覆盖物
     */
    protected void setSearchPoi(LatLng latLng, String keyword) {

        // The toast shows the LatLng's own toString form of the coordinates.
        ToastUtil.TextToast(this, latLng.toString());

        // Passing null makes initOverlay draw its four sample markers, not a marker at latLng.
        initOverlay(null);
    }

    /**
     * 初始化地图配置
     *
     * @param mapView
     */
    protected void initMap(MapView mapView) {
        // A null MapView leaves mBaiduMap unassigned, so later map calls would fail.
        if (mapView != null) {
            //地图中心坐标
            LatLng cenpt = new LatLng(30.663457, 104.072309);

            //移除 放大缩小 级别图标
            mapView.showZoomControls(false);
            mapView.getChildAt(1);

            //获取地图管理器
            mBaiduMap = mapView.getMap();
            //启动定位
            mBaiduMap.setMyLocationEnabled(true);

            //定义地图状态
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newLatLng(cenpt);
            //设置地图中心点
            mBaiduMap.setMapStatus(mMapStatusUpdate);

            //放大缩小倍数
           MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(12);
            // The centre and the zoom are applied as two separate status updates, the centre
            // first, then zoom level 12.
            mBaiduMap.setMapStatus(msu);
        }

    }


    /**
     * 设置当前定位图标 绘制在可移动的定位图标处
     *
     * @param location BDLocation 定位结果类
     * @param level    地图缩放级别
     */
    protected void setCurrentLocation(BDLocation location, int level) {
        // 构造定位数据
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(0)
                .latitude(location.getLatitude()).longitude(location.getLongitude()).build();

        // 设置定位数据
        mBaiduMap.setMyLocationData(locData);

        //得到地图到定位点
        LatLng cenpt = new LatLng(location.getLatitude(), location.getLongitude());
        // 设置定位到地图
        MapStatus mMapStatus = new MapStatus.Builder().target(cenpt).zoom(level).build();

        // The target and the zoom level from the caller are combined into one status, so both
        // change together.
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        // Animates the camera rather than jumping, so the move is visible to the user.
        mBaiduMap.animateMapStatus(mMapStatusUpdate);

    }

    /**
     * 初始化。往地图上面添加 【覆盖物】
     * 可作为地图 点坐标集合
     *
     * @param list 点坐标集合
     */

    protected void initOverlay(List<MeterPo> list) {
        // Only null triggers the sample points; an empty list adds no markers.
        if (list == null) {
            list = new ArrayList<>();
            MeterPo info = new MeterPo();
            info.setLatitude(30.711248);
            info.setLongitude(104.035571);
            info.setMeterNumber("233222");
            info.setMeterState(0);

            MeterPo info1 = new MeterPo();
            info1.setLatitude(30.700816);
            info1.setLongitude(104.126983);
            info1.setMeterNumber("233255");
            info1.setMeterState(1);

            MeterPo info2 = new MeterPo();
            info2.setLatitude(30.640183);
            info2.setLongitude(104.015449);
            info2.setMeterNumber("2555222");
            info2.setMeterState(1);

            MeterPo info3 = new MeterPo();
            info3.setLatitude(30.670504);
            info3.setLongitude(104.083864);
            info3.setMeterNumber("23354422");
            info3.setMeterState(0);


            // Added in this order, so the sample markers get indexes 0 to 3 in the loop below.
            list.add(info);
            list.add(info1);
            list.add(info2);
            list.add(info3);
        }
        // 往地图上添加Marker 的图标集合
        for (int i = 0; i < list.size(); i++) {
            // One marker per list entry, in list order; each call inflates a fresh layout for its
            // icon.
            mBaiduMap.addOverlay(createOverlay(list.get(i), i));
        }


    }

    /**
     * 创建一个覆盖物
     *
     * @param meterPo
     * @return
     */
    private MarkerOptions createOverlay(MeterPo meterPo, int z) {
        //获取到点坐标覆盖物 加载的自定义布局
        View inflate = getLayoutInflater().inflate(R.layout.view_map_over, null);
        TextView tvTitle = (TextView) inflate.findViewById(R.id.tv_title);
        ImageView ivUserHead = (ImageView) inflate.findViewById(R.id.iv_user_head);

        // 将布局转换为Bitmap 对象
        BitmapDescriptor bdA = BitmapDescriptorFactory.fromView(inflate);
        // putSerializable compiles only because MeterPo is Serializable; code handling the marker
        // can read the MeterPo back from its extra info under "meterPo".
        Bundle bundle = new Bundle();
        bundle.putSerializable("meterPo", meterPo);
        // 配置 MarkerOptions ，设置覆盖点位、锚点、绑定数据等
        LatLng cenpt = new LatLng(meterPo.getLatitude(), meterPo.getLongitude());
        // An anchor of 0.5, 0.5 centres the icon on the coordinate, and every marker gets the same
        // zIndex of 10.
        return new MarkerOptions()
                .position(cenpt)        // 覆盖点位
                .icon(bdA)  // 覆盖的图标
                .perspective(false) //是否近大远小效果
                .anchor(0.5f, 0.5f) //设置覆盖物锚点
                .zIndex(10) // 覆盖物渲染等级
                .extraInfo(bundle);  // 额外数据

    }

}
