// Stand-in for the Baidu map SDK's MapView: no map tiles here, a plain coloured area that shows
// its BaiduMap's centre, zoom, device position and marker count as text.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MapView extends FrameLayout {

    private TextView mInfoView;
    private BaiduMap mBaiduMap;

    public MapView(Context context) {
        super(context);
        init(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.rgb(0xE3, 0xEE, 0xD9));
        mInfoView = new TextView(context);
        mInfoView.setGravity(Gravity.CENTER);
        mInfoView.setTextColor(Color.DKGRAY);
        addView(mInfoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mBaiduMap = new BaiduMap(this);
        refresh();
    }

    public BaiduMap getMap() {
        return mBaiduMap;
    }

    /** 没有缩放控件, 无需处理 */
    public void showZoomControls(boolean show) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    void refresh() {
        mInfoView.setText(mBaiduMap.describe());
    }
}
