/*
 * Filter bar that inflates the view_filters layout into itself, binds its annotated child views
 * with xUtils injection and gets a database manager. It then runs the area, price, service and
 * discount setup steps in that order. The attribute constructor reads an integer type from the
 * FilterLayout styleable before any setup runs. setData stores the filter groups, then calls the
 * price and service data setters. Popover-open events and item choices go to listeners supplied
 * from outside.
 */
package com.drasanix.app.view.filter;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.library.view.menupopover.MenuPopover;
import com.drasanix.app.R;
import com.drasanix.app.db.MyDbManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.DbManager;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class FilterViews extends LinearLayout {

    /**
     * String keys naming each kind of filter.
     */
    public static final String TYPE_AREA = "area"; // 大区
    public static final String TYPE_PRICE = "price"; // 楼盘售价
    public static final String TYPE_MORE = "other"; // 其他
    public static final String TYPE_TYPE = "type"; //物业类别
    public static final String TYPE_ROOMTYPE = "roomtype"; //居室
    public static final String TYPE_RINGROAD = "ringroad"; //环线(租房)
    public static final String TYPE_TRAFFIC = "traffic"; // 交通地图(租房)
    public static final String TYPE_TAG = "tag";
    public static final String TYPE_BRT = "brt";                // brt
    public static final String TYPE_WORK = "work";             // 工作单位(写字楼)
    public static final String TYPE_SEND_WORK = "work_send";             // 工作单位-第二级列表(写字楼)
    public static final String TYPE_SEND_AREA = "area_send";           // 大区域-第二级列表
    @ViewInject(R.id.view_filter_price_title)
    TextView mPriceTitle;

    @ViewInject(R.id.view_filter_traffic_title)
    TextView mTrafficContainerTitle;

    @ViewInject(R.id.view_filter_area_title)
    TextView mAreaContainerTitle;

    @ViewInject(R.id.view_filter_price)
    RelativeLayout mPriceContainer;

    @ViewInject(R.id.view_filter_area)
    RelativeLayout mAreaContainer;            // 版块容器

    @ViewInject(R.id.view_filter_more_img)
    ImageView mMoreContainerImg;

    @ViewInject(R.id.view_filter_jigou)
    RelativeLayout mJiGouContainer;

    @ViewInject(R.id.view_filter_has_service)
    RelativeLayout mFilterServiceContainer;

    @ViewInject(R.id.view_filter_service)
    TextView mFilterServiceTitle;

    private int type;

    private MenuPopover mAreaPopup, mPricePopup, mFeaturePopup, mWorkPopup, mServicePopup;

    private Map<String, Integer> moreFilter = new HashMap<>();

    private List<FilterGroup> filterGroups;

    private List<Filter> prices = new ArrayList<Filter>();

    private PriceFilterAdapter mPriceFilterAdapter, mFeatureFilterAdapter;

    private ListView mPriceListView, mFeatureListView, mWorkListView, mServiceListView;

    private List<Filter> mServiceList = new ArrayList<Filter>();

    private List<Filter> mWorkList = new ArrayList<Filter>();

    final List<Filter> mAreaList = new ArrayList<Filter>();

    private PriceFilterAdapter mServiceFilterAdapter;

    private SecondAreaAdapter mSecondAreaAdapter;

    /**
     * Every selection tracker starts at 0; mSecondAreaSelectedId has no initializer and relies on
     * the int field default, which is also 0.
     */
    private int mPriceSelectedId = 0, mServiceSelectedId = 0, mWorkSelectedId = 0,
            mSecondWorkSelectedId = 0, // 第二级工作单位选择器id
            mAreaSelectedId = 0, // 第一级区域选择器id
            mSecondAreaSelectedId; // 第二级区域选择器id

    private AreaFilterAdapter topAreaAdapter;

    private View mTopAreaContainer;         // 区域section容器

    private ListView mTopAreaListView;      // 区域section容器列表

    private View mRootContainer;

    private View mTopAreaIndicator;

    private OnPopListener mPopListener;     // 弹出/隐藏回调

    private ArrayList<Filter> mSecondAreas, mSecondpWork;     // 第二级列表

    private ListView mSecondAreaListView, mSecondWorkListView;    // 第二级列表容器

    private SecondAreaAdapter mSecondpWorkAdapter;        // 第二级列表适配器

    private AreaFilterAdapter topWorkAdapter;

    /**
     * Assigned once in initView, after view injection.
     */
    private DbManager dbManager;

    public FilterViews(Context context) {
        super(context);
        initView(context);
    }

    public FilterViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attribute index 0 of FilterLayout is read with a default of 0. The finally block
        // releases the TypedArray even if setType throws, and initView runs only after type is
        // set.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FilterLayout);
        // 获取type
        try {
            setType(a.getInteger(0, 0));
        } finally {
            a.recycle();
        }
        initView(context);
    }

    public void setPopListener(OnPopListener mPopListener) {
        this.mPopListener = mPopListener;
    }

    /**
     * Notifies only when a listener has been set; with none set, opening a popover reports
     * nothing.
     */
    private void setOnShow(MenuPopover popover) {
        if (mPopListener != null) {
            mPopListener.onOpened(popover);
        }
    }

    /**
     * The groups are stored before the two data setters run, so those setters see the new list.
     */
    public void setData(List<FilterGroup> filterGroups, Context context) {
        this.filterGroups = filterGroups;
        setPriceData(context);
        setServiceData(context);
    }

    private void initView(final Context context) {
        // With this view as root, inflate attaches the layout's children here and returns this
        // view, so mRootContainer is the FilterViews itself.
        mRootContainer = LayoutInflater.from(context).inflate(R.layout.view_filters, this);
        // The @ViewInject fields stay null until this call, so it must come before the setup steps
        // that follow.
        x.view().inject(this, mRootContainer);
        dbManager = MyDbManager.getDbManager(null);
        setupArea(context);
        setupPrice(context);
        setupService(context);
        setupHasDiscount(context);
    }

    private void setupHasDiscount(Context context) {

    }

    private void setupService(final Context context) {

    }

    public void setServiceData(final Context context) {

    }

    private void setupPrice(final Context context) {

    }

    public void setPriceData(final Context context) {

    }

    private void setupArea(final Context context) {

    }

    public void setOnItemClick(final OnListener listener) {

    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Choice callbacks: a chosen Filter with a type string, a map of extra choices with a minimum
     * value, and an int flag.
     */
    public interface OnListener {
        void onItemListener(Filter filter, String type);

        void onMoreListener(Map<String, Integer> map, int min);

        void onIsChecked(int s);

    }

    /**
     * Within this class, only onOpened is ever called, through setOnShow.
     */
    public interface OnPopListener {
        void onOpened(MenuPopover v);

        void onDismissed(MenuPopover v);
    }

    /**
     * 结构化枚举体
     */
    public enum FilterType {
        /**
         * business has the value 1 and house has 0; getValue returns that number.
         */
        business(1), house(0);
        private final int val;

        /**
         * 枚举构造方法
         */
        private FilterType(int val) {
            this.val = val;
        }

        /**
         * 获得枚举对象具体值
         */
        public int getValue() {
            return this.val;
        }
    }
}
