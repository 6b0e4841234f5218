/*
 * Shows a paged, filterable list of schools or majors for a score, batch and subject passed in by
 * the launching Intent, and lets the user follow or unfollow rows and open a school's details.
 * initData reads the extras, wires the list, the refresh gestures and two filter popovers, then
 * sends the first page request. startHtppDtata builds one of three request beans by list mode and
 * hands it to the presenter. Replies come back through responseObjSuc, which sends page data to
 * setHttpData and follow replies to a flag update on one row. Every refresh, sort toggle and
 * filter change reads and resets the shared state in mStartIndex, mIsEnd and the two selection
 * lists.
 */
package com.drasanix.app.ui.activity.home.yuanxiao;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.common.library.utils.ScreenUtil;
import com.common.library.utils.ToastUtil;
import com.common.library.view.menupopover.MenuPopover;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;
import com.drasanix.app.base.BaseListInfo;
import com.drasanix.app.impl.HomeContentPresenterImp;
import com.drasanix.app.model.entity.event.StateType;
import com.drasanix.app.model.entity.experts.interest.InterestAddRequestBean;
import com.drasanix.app.model.entity.experts.interest.InterestCancelRequestBean;
import com.drasanix.app.model.entity.home.AddressInfo;
import com.drasanix.app.model.entity.home.HomeAddressPro;
import com.drasanix.app.model.entity.home.homepage.HomePagePro;
import com.drasanix.app.model.entity.home.homepage.SchoolTypeBean;
import com.drasanix.app.model.entity.home.wishes.WishesInfo;
import com.drasanix.app.model.entity.home.yuanxiao.FreeDomListRequestBean;
import com.drasanix.app.model.entity.home.yuanxiao.MajorListRequestBean;
import com.drasanix.app.model.entity.home.yuanxiao.SchoolListBean;
import com.drasanix.app.model.entity.home.yuanxiao.SchoolListPro;
import com.drasanix.app.model.entity.home.yuanxiao.SchoolListRequestBean;
import com.drasanix.app.model.entity.menu.MenuPo;
import com.drasanix.app.ui.activity.adapter.base.OnItemClickListener;
import com.drasanix.app.ui.activity.adapter.home.school.SchoolListRecycleListAdapter;
import com.drasanix.app.ui.activity.adapter.menu.MenuRecycleListAdapter;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.AnimationUtil;
import com.drasanix.app.utils.DialogUtil;
import com.drasanix.app.utils.PresenterUtil;
import com.drasanix.app.utils.UserDataUtil;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 学校列表type=1
 * 专业学校列表type=2
 */
@ContentView(R.layout.activity_school_list)
public class SchoolListActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    @ViewInject(R.id.lly_school_gl)
    LinearLayout lly_school_gl;
    @ViewInject(R.id.swipe_container)
    SwipyRefreshLayout swipe_container;
    @ViewInject(R.id.recycle_view)
    RecyclerView recycle_view;
    @ViewInject(R.id.tv_gaolv)
    TextView tv_gaolv;
    @ViewInject(R.id.iv_school_gl)
    ImageView iv_school_gl;

    /**
     * Anchors and arrow icons for the school-type and region filter popovers; setMenuTopView
     * rotates the arrows to match whichever popover is open.
     */
    @ViewInject(R.id.lly_shool_type)
    LinearLayout lly_shool_type;
    @ViewInject(R.id.iv_school_type)
    ImageView iv_school_type;
    @ViewInject(R.id.lly_shool_address)
    LinearLayout lly_shool_address;
    @ViewInject(R.id.iv_school_address)
    ImageView iv_school_address;

    // 搜索部分
    @ViewInject(R.id.search_edittext)
    TextView search_edittext;
    /**
     * initData swaps the search bar and the title bar by list mode: mode 2 hides the search bar
     * and shows the title bar, mode 3 does the reverse, and mode 1 keeps the layout defaults.
     */
    @ViewInject(R.id.llyt_top_search_bar)
    LinearLayout llyt_top_search_bar;
    /**
     * Placeholder that showListData hides, while showing the swipe container, once a list reply
     * arrives.
     */
    @ViewInject(R.id.loading_layout)
    FrameLayout loading_layout;
    /*
     * 关闭
     */
    @ViewInject(R.id.tv_right_close)
    TextView tv_right_close;

    @ViewInject(R.id.llyt_topbar)
    LinearLayout llyt_topbar;



    // 高校专业列表查询
    private String mMajorId;
    /**
     * Score text from the Intent. When it is non-empty, every request parses it with
     * Integer.parseInt, so it must be a decimal integer or building the request throws
     * NumberFormatException.
     */
    private String mFraction;
    // 分数
    private String mBatchId;
    // 批次ID
    private int mSubjectType;
    // 科目类型
    private String mAchievementId;
    /**
     * Copied from the last reply's page info. While it is true, a pull from the bottom only stops
     * the spinner. It keeps its old value when a reply has no page info.
     */
    private boolean mIsEnd;
    // 是否加载完成
    private boolean mGaiLv;
    // 是否改高低录取概率
    private List<SchoolListBean> mList;
    /**
     * The list handed to the adapter in initData. It is only cleared, appended to or edited in
     * place, never reassigned, and each change is followed by notifyDataSetChanged.
     */
    private int mPosition;
    private SchoolListRecycleListAdapter mAdapter;
    private Context mContext;
    /**
     * User id read once in initData; it stays null when mUserPro is null and is sent as-is in
     * follow requests.
     */
    private String mUuid;
    // 用户Id
    private String mSubjectName;
    // 科目名称
    public static final String INTENT_REQUEST_CODE_SCHOOL_NAME = "INTENT_REQUEST_CODE_SCHOOL_NAME";


    /**
     * Intent extra read into mSchoolType: 1 is the school list and the default, 2 the major list,
     * 3 the search-bar variant. startHtppDtata picks its request bean by the same number.
     */
    public static final String SCHOOL_LIST_TYPE = "SCHOOL_LIST_TYPE";
    /**
     * These two values also serve as the popover selector passed to setMenuTopView; that use is
     * separate from the list mode.
     */
    public static final int SHOOL_TYPE = 1;
    public static final int ADDRESS_LIST = 2;

    /**
     * Extra keys shared with callers; SchoolDetailsActivity receives the batch id under the same
     * key.
     */
    public static final String INTENT_REQUEST_CODE_ACHIEVEMNT_BATCHID = "INTENT_REQUEST_CODE_ACHIEVEMNT_BATCHID";
    public static final String INTENT_REQUEST_CODE_SUBJECT_TYPE = "INTENT_REQUEST_CODE_SUBJECT_TYPE";
    public static final String INTENT_REQUEST_CODE_majorId = "INTENT_REQUEST_CODE_majorId";


    /**
     * Next page to request, counted from 1. A top refresh, a sort toggle or a filter change resets
     * it to 1, and it advances only when a page arrives, so setHttpData can spot the first page by
     * the value 2 after its increment.
     */
    private int mStartIndex = 1;
    private int mPageSize = 10;

    /**
     * Option sources for the two popovers, loaded from cached home data. They stay empty when
     * nothing is cached, which leaves the popover grids empty.
     */
    private List<SchoolTypeBean> mSchoolTypeList = new ArrayList<>();
    // 学校类型
    private List<AddressInfo> mAddressList = new ArrayList<>();

    // 学校地址
    private int mSchoolType;
    /**
     * Setup runs in this order: presenter and EventBus registration, Intent extras, layout by
     * mode, list and listeners, adapter parameters, then the first request and the two popovers.
     * The extras must be read before startHtppDtata because every request reads them.
     */
    @Override
    protected void initData() {
        mContext = this;
        // The instance is not stored here. In this class mPresenter is only assigned in
        // setPresenter, and startHtppDtata below needs it set.
        new HomeContentPresenterImp(mContext, this);
        // Paired with the unregister in onDestroy; without this registration helloEventBus
        // receives nothing.
        EventBus.getDefault().register(this);
        if (mUserPro != null) {
            mUuid = mUserPro.getUuid();
        }

        mSubjectName = getIntent().getStringExtra("INTENT_REQUEST_CODE_ACHIEVEMNT_NAME");
        mFraction = getIntent().getStringExtra("INTENT_REQUEST_CODE_ACHIEVEMNT_NUMBER");
        mAchievementId = getIntent().getStringExtra("INTENT_REQUEST_CODE_ACHIEVEMNT_UUID");
        mBatchId = getIntent().getStringExtra(INTENT_REQUEST_CODE_ACHIEVEMNT_BATCHID);
        // Defaults to 2 when the extra is missing; the value is only passed on to the adapter.
        mSubjectType = getIntent().getIntExtra(INTENT_REQUEST_CODE_SUBJECT_TYPE, 2);
        mMajorId = getIntent().getStringExtra(INTENT_REQUEST_CODE_majorId);

        tv_pagetitle.setText(getString(R.string.school_home_title));
        // Defaults to the school list (1) when the extra is missing. Any value other than 1, 2 or
        // 3 keeps the default layout and makes startHtppDtata send no request.
        mSchoolType = getIntent().getIntExtra(SCHOOL_LIST_TYPE, SHOOL_TYPE);
        switch (mSchoolType) {
            case 1:
                break;
            case 2:
                llyt_top_search_bar.setVisibility(View.GONE);
                llyt_topbar.setVisibility(View.VISIBLE);
                tv_pagetitle.setText(getString(R.string.home_first_zhuanye));
                break;

            case 3:
                llyt_top_search_bar.setVisibility(View.VISIBLE);
                llyt_topbar.setVisibility(View.GONE);
                break;

            default:
                break;
        }

        mList = new ArrayList<>();

        swipe_container.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        swipe_container.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection swipyRefreshLayoutDirection) {
                // A pull from the top restarts at page 1, and the reply then replaces the old
                // rows. A pull from the bottom requests the page already held in mStartIndex.
                if (swipyRefreshLayoutDirection == SwipyRefreshLayoutDirection.TOP) {
                    mStartIndex = 1;
                    startHtppDtata();
                } else {
                    //加载更多
                    if (!mIsEnd) {
                        startHtppDtata();
                    } else {
                        // No request is sent here, so no reply will reach showProcess to stop the
                        // spinner; it has to be stopped directly.
                        swipe_container.setRefreshing(false);
                    }
                }
            }
        });
        //RecycleView的使用Adapter，与ListView的方式类似
        mAdapter = new SchoolListRecycleListAdapter(mContext);
        //创建默认的线性LayoutManager
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);

        recycle_view.setLayoutManager(gridLayoutManager);
        // 设置增加或删除条目的动画
        recycle_view.setItemAnimator(new DefaultItemAnimator());
        // 设置Adapter
        mAdapter.setList(mList);

        recycle_view.setAdapter(mAdapter);

        // 关注或取消操作
        mAdapter.setAttentionClickListener(new SchoolListRecycleListAdapter.AttentionListener() {

            @Override
            public void attention(boolean isFollow, String schoolId, int positon) {
                mPosition = positon;
                // 关注or取消关注
                if (isFollow) {
                    attentioCancelRequest(schoolId);
                } else {
                    attentioAddRequest(schoolId);
                }
            }
        });

        // 条目点击事件
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
               // Only an empty list is guarded; the position itself is used without a range check.
               if(mList.size()>0){
                   // 跳转学校详情页
                   SchoolListBean schoolListBean = mList.get(position);
                   Intent intent = new Intent(mContext, SchoolDetailsActivity.class);
                   intent.putExtra("schoolID", schoolListBean.getSchoolId());
                   intent.putExtra(INTENT_REQUEST_CODE_ACHIEVEMNT_BATCHID, mBatchId);
                   intent.putExtra(INTENT_REQUEST_CODE_SCHOOL_NAME, schoolListBean.getSchoolTitle());
                   startActivity(intent);
               }
            }
        });

        // The adapter receives the subject type, batch id and achievement id after it is attached
        // and before the first request goes out.
        mAdapter.setmSubjectType(mSubjectType);

        mAdapter.setmBatchId(mBatchId);

        mAdapter.getListData(mAchievementId);

        startHtppDtata();

        // Both popovers take their options from cached data, not from the list reply, so they can
        // be built right after the request is sent.
        initMenuPopover();

        initMenuPopoverAddress();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this); // 反注册
    }


    /**
     * With POSTING mode the handler runs on the thread that posted the event. Message type 402
     * carries a WishesInfo that is handed to the adapter; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void helloEventBus(StateType message) {
        if (message != null) {
            switch (message.getMsgType()) {
                case 402:
                    WishesInfo wishesInfo = (WishesInfo) message.getData();
                    mAdapter.setAddWishesInfoList(wishesInfo);
                    break;
            }
        }
    }

    /**
     * Replaces mAddressList with the cached address list; without cached data it keeps its
     * previous content, which starts empty.
     */
    public void setAddressList() {
        HomeAddressPro mHomeAddressPro = UserDataUtil.getHomeAddressPro(mContext);
        if (mHomeAddressPro != null) {
            mAddressList = mHomeAddressPro.getList();
        }
    }

    public void setListSchoolType() {
        HomePagePro homePagePro = UserDataUtil.getHomePagePro(mContext);
        if (homePagePro != null) {
            mSchoolTypeList = homePagePro.getSchoolType();
        }
    }


    /**
     * One popover per filter. mIsMenuShow and mIsAddressMenShow record which one is open, and
     * setMenuTopView keeps at most one of them shown.
     */
    private MenuPopover menuPopover, menuPopoverAddress;

    /**
     * Builds the school-type popover as a three-column grid with one unchecked MenuPo per cached
     * school type, holding its index, name and type id.
     */
    public void initMenuPopover() {
        setListSchoolType();
        List<MenuPo> mList = new ArrayList<>();
        menuPopover = new MenuPopover(mContext,
                R.layout.view_menu_home_list, false);
        menuPopover.setOutsideTouchable(false);
        final RecyclerView recycle_view = (RecyclerView) menuPopover.getContentView().findViewById(R.id.recycle_view);
        TextView tv_save = (TextView) menuPopover.getContentView().findViewById(R.id.tv_save);

        float dimension = mContext.getResources().getDimension(R.dimen.padding_topbar);
        float statusBarHeight = ScreenUtil.getStatusBarHeight(this);
        int pxByDp = ScreenUtil.getPxByDp(101, this);

        // The grid fills the screen width and the height left after the top bar, the status bar
        // and a fixed 101dp. Example: a 1920px screen, a 144px top bar and a 72px status bar give
        // top = 216; at 3px per dp, 101dp is 303px, so height = 1920 - 216 - 303 = 1401px.
        int top = (int) (dimension + statusBarHeight);
        int left = ScreenUtil.sScreenWidth;
        int height = ScreenUtil.sScreenHeight - top - pxByDp;

        recycle_view.setLayoutParams(new LinearLayout.LayoutParams(left, height));

        recycle_view.requestLayout();
        final MenuRecycleListAdapter mAdapter = new MenuRecycleListAdapter();
        for (int i = 0; i < mSchoolTypeList.size(); i++) {
            SchoolTypeBean schoolTypeBean = mSchoolTypeList.get(i);
            String name = schoolTypeBean.getTypeName();
            String typeId = schoolTypeBean.getTypeId();
            mList.add(new MenuPo(i, name, false, typeId));
        }
        mAdapter.setList(mList);

        GridLayoutManager mgr = new GridLayoutManager(mContext, 3);
        // 设置增加或删除条目的动画
        recycle_view.setItemAnimator(new DefaultItemAnimator());
        recycle_view.setLayoutManager(mgr);
        recycle_view.setAdapter(mAdapter);


        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old list is cleared first. The field then takes the adapter's checked ids,
                // which later requests send as the school-type filter.
                mShoolListId.clear();
                mShoolListId = mAdapter.getMenuChecked();
                // The popover is open when save is tapped, so this call takes the SHOOL_TYPE close
                // path: it dismisses the popover and reloads page 1 with the new filter.
                setMenuTopView(iv_school_address, lly_shool_address, SHOOL_TYPE);
            }
        });
    }


    /**
     * Built the same way as initMenuPopover, but with one item per cached address and the address
     * uuid as the item id.
     */
    public void initMenuPopoverAddress() {
        setAddressList();
        List<MenuPo> mList = new ArrayList<>();
        menuPopoverAddress = new MenuPopover(mContext,
                R.layout.view_menu_home_list, false);
        menuPopoverAddress.setOutsideTouchable(false);
        final RecyclerView recycle_view = (RecyclerView) menuPopoverAddress.getContentView().findViewById(R.id.recycle_view);
        TextView tv_save = (TextView) menuPopoverAddress.getContentView().findViewById(R.id.tv_save);
        float dimension = mContext.getResources().getDimension(R.dimen.padding_topbar);
        float statusBarHeight = ScreenUtil.getStatusBarHeight(this);
        int pxByDp = ScreenUtil.getPxByDp(101, this);

        int top = (int) (dimension + statusBarHeight);
        int left = ScreenUtil.sScreenWidth;
        int height = ScreenUtil.sScreenHeight - top - pxByDp;
        recycle_view.setLayoutParams(new LinearLayout.LayoutParams(left, height));

        recycle_view.requestLayout();
        final MenuRecycleListAdapter mAdapter = new MenuRecycleListAdapter();
        for (int i = 0; i < mAddressList.size(); i++) {
            AddressInfo addressInfo = mAddressList.get(i);
            String name = addressInfo.getName();
            String uuid = addressInfo.getUuid();
            mList.add(new MenuPo(i, name, false, uuid));
        }
        mAdapter.setList(mList);

        GridLayoutManager mgr = new GridLayoutManager(mContext, 3);
        // 设置增加或删除条目的动画
        recycle_view.setItemAnimator(new DefaultItemAnimator());
        recycle_view.setLayoutManager(mgr);
        recycle_view.setAdapter(mAdapter);

        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShoolListAddressId.clear();
                // The checked ids become the region list sent as the area id. The following call
                // closes this popover through the ADDRESS_LIST path, which reloads page 1.
                mShoolListAddressId = mAdapter.getMenuChecked();
                setMenuTopView(iv_school_address, lly_shool_address, ADDRESS_LIST);

            }
        });
    }


    @Override
    protected void setListener() {
        search_edittext.setOnClickListener(this);
        lly_school_gl.setOnClickListener(this);
        lly_shool_type.setOnClickListener(this);
        lly_shool_address.setOnClickListener(this);
        tv_gaolv.setOnClickListener(this);
        tv_right_close.setOnClickListener(this);
    }

    /**
     * True while the school-type or the region popover is shown; setMenuTopView is the only place
     * these flags change.
     */
    private boolean mIsMenuShow;
    private boolean mIsAddressMenShow;
    /* 学校类型*/
    private List<String> mShoolListId = new ArrayList<>();

    // 学校类型学校选择ID
    /* 学校地区*/
    private List<String> mShoolListAddressId = new ArrayList<>();
    // 学校地区选择ID

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.search_edittext: // 搜索
                startActivity(new Intent(mContext, SearchSchoolActivity.class));
                break;

            case R.id.tv_right_close: // 关闭图标
                finish();
                break;

            case R.id.lly_school_gl:  // 按照概率 升序 降序
                if (mGaiLv) {
                    mGaiLv = false;
                } else {
                    mGaiLv = true;
                }
                // Toggling the sort restarts at page 1, so setHttpData replaces the rows instead
                // of appending them in the new order.
                mStartIndex = 1;
                DialogUtil.ShowDialogLiading(mContext, false);
                startHtppDtata();
                AnimationUtil.RotateSwitcherIcon(iv_school_gl, mGaiLv);
                break;

            case R.id.lly_shool_type:  // 学校类型
                setMenuTopView(iv_school_type, lly_shool_type, SHOOL_TYPE);
                break;

            case R.id.lly_shool_address: // 学校地址
                setMenuTopView(iv_school_address, lly_shool_address, ADDRESS_LIST);
                break;
        }

    }

    /*
    * Menu 显示
    * */
    private void setMenuTopView(ImageView imageView, LinearLayout lly_shool_type, int imageType) {
        // Opening one popover first closes the other without a reload; closing the open popover
        // reloads page 1 through gethttpdata. The page index is reset on every call, whether it
        // opens or closes. Example: with the type popover open, tapping region dismisses it, shows
        // the region popover and sends no request.
        mStartIndex = 1;
        if (imageType == SHOOL_TYPE) { // 学校类型
            if (mIsAddressMenShow) {
                mIsAddressMenShow = false;
                menuPopoverAddress.dismiss();
            }
            if (mIsMenuShow) {
                mIsMenuShow = false;
                menuPopover.dismiss();
                // Closing the type popover also resets the region arrow to match its state, which
                // is closed at this point.
                AnimationUtil.RotateSwitcherIcon(iv_school_address, mIsAddressMenShow);
                gethttpdata();
            } else {
                mIsMenuShow = true;
                // Anchored to the view passed in as the second parameter.
                menuPopover.show(lly_shool_type);
            }
            AnimationUtil.RotateSwitcherIcon(iv_school_type, mIsMenuShow);
        } else if (imageType == ADDRESS_LIST) { // 学校地址
            if (mIsMenuShow) {
                mIsMenuShow = false;
                menuPopover.dismiss();
            }
            if (mIsAddressMenShow) {
                mIsAddressMenShow = false;
                menuPopoverAddress.dismiss();
                AnimationUtil.RotateSwitcherIcon(iv_school_type, mIsMenuShow);
                gethttpdata();
            } else {
                mIsAddressMenShow = true;
                menuPopoverAddress.show(lly_shool_type);
            }
            AnimationUtil.RotateSwitcherIcon(iv_school_address, mIsAddressMenShow);
        }
    }

    /**
     * Reloads from page 1 behind the loading dialog; showProcess dismisses the dialog.
     */
    private void gethttpdata() {
        mStartIndex = 1;
        DialogUtil.ShowDialogLiading(mContext, false);
        startHtppDtata();
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showProcess(boolean show) {
        // The show flag is ignored: every call stops the pull spinner and dismisses the loading
        // dialog.
        swipe_container.setRefreshing(false);
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startData() {

    }

    /**
     * 网络数据请求
     */
    @Override
    public void startHtppDtata() {

        // When an address is stored, its uuid becomes the province id in each request mode.
        AddressInfo addressInfo = UserDataUtil.getAddressInfo(mContext);

        // mGaiLv false sends ASC and true sends DESC.
        String glv = "ASC";
        if (mGaiLv) {
            glv = "DESC";
        }
        switch (mSchoolType) {
            case 1:
                SchoolListRequestBean schoolRequestBean = new SchoolListRequestBean();
                if (mUserPro != null) {
                    schoolRequestBean.setUserUUID(mUserPro.getUuid());
                }

                if (addressInfo != null) {
                    schoolRequestBean.setProvinceId(addressInfo.getUuid());
                }

                schoolRequestBean.setClassType(mSubjectName);
                schoolRequestBean.setStartIndex(mStartIndex);
                schoolRequestBean.setPageSize(mPageSize);
                schoolRequestBean.setProbability(glv);
                // This call replaces the province id set from addressInfo above, so the
                // school-list mode sends mProvinceId.
                schoolRequestBean.setProvinceId(mProvinceId);
                schoolRequestBean.setSubjectId("1");
                if (!TextUtils.isEmpty(mFraction)) {
                    schoolRequestBean.setScore(Integer.parseInt(mFraction));
                }

                schoolRequestBean.setBatchId(mBatchId);
                // Every selected region is sent, but only the first selected school type; an empty
                // type selection sends null.
                schoolRequestBean.setAreaId(mShoolListAddressId);
                schoolRequestBean.setSchoolType(mShoolListId.isEmpty() ? null : mShoolListId.get(0));
                // All three modes send the SCHOOL_LIST code, so their replies all take the same
                // branch in responseObjSuc.
                mPresenter.requestHtppDtata(schoolRequestBean, PresenterUtil.SCHOOL_LIST);
                break;

            // The major list sends neither the region selection nor the school-type selection and
            // filters by mMajorId instead.
            case 2:
                MajorListRequestBean majorRequestBean = new MajorListRequestBean();
                if (mUserPro != null) {
                    majorRequestBean.setUserUUID(mUserPro.getUuid());
                }

                if (addressInfo != null) {
                    majorRequestBean.setProvinceId(addressInfo.getUuid());
                }

                majorRequestBean.setClassType(mSubjectName);
                majorRequestBean.setStartIndex(mStartIndex);
                majorRequestBean.setPageSize(mPageSize);
                majorRequestBean.setProbability(glv);
                if (!TextUtils.isEmpty(mFraction)) {
                    majorRequestBean.setAchievement(Integer.parseInt(mFraction));
                }

                // The major list sends a fixed "1" for school type.
                majorRequestBean.setSchoolType("1");
                majorRequestBean.setBatchId(mBatchId);
                majorRequestBean.setMajorId(mMajorId);
                mPresenter.requestHtppDtata(majorRequestBean, PresenterUtil.SCHOOL_LIST);
                break;

            // Mode 3 follows mode 1 but sends the score as achievement, sets no subject id and
            // keeps the province id taken from addressInfo.
            case 3:
                FreeDomListRequestBean freeDomRequestBean = new FreeDomListRequestBean();
                if (mUserPro != null) {
                    freeDomRequestBean.setUserUUID(mUserPro.getUuid());
                }
                if (addressInfo != null) {
                    freeDomRequestBean.setProvinceId(addressInfo.getUuid());
                }

                freeDomRequestBean.setClassType(mSubjectName);
                freeDomRequestBean.setStartIndex(mStartIndex);
                freeDomRequestBean.setPageSize(mPageSize);
                freeDomRequestBean.setProbability(glv);
                if (!TextUtils.isEmpty(mFraction)) {
                    freeDomRequestBean.setAchievement(Integer.parseInt(mFraction));
                }

                freeDomRequestBean.setAreaId(mShoolListAddressId);
                freeDomRequestBean.setSchoolType(mShoolListId.isEmpty() ? null : mShoolListId.get(0));
                freeDomRequestBean.setBatchId(mBatchId);

                mPresenter.requestHtppDtata(freeDomRequestBean, PresenterUtil.SCHOOL_LIST);
                break;


            default:
                break;
        }
    }

    @Override
    public void responseObjSuc(BaseBean response, int code) {
        // A null reply is ignored, so neither the rows nor the placeholder change.
        if (response != null) {
            if (code == PresenterUtil.SCHOOL_LIST) {
                showListData();
                SchoolListPro infoPo = (SchoolListPro) response;
                setHttpData(infoPo);
            } else if (code == PresenterUtil.EXPERT_INTEREST_ADD) {
                ToastUtil.TextToast(mContext, "关注成功");
                // Flips only the follow flag of the row stored by the last tap; the list is not
                // reloaded.
                mList.get(mPosition).setFollow(true);
                mAdapter.notifyDataSetChanged();
            } else if (code == PresenterUtil.EXPERT_INTEREST_CANCEL) {
                ToastUtil.TextToast(mContext, "取消关注成功");
                mList.get(mPosition).setFollow(false);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    public void setHttpData(SchoolListPro consultBean) {
        // The page advances before the clear check. A reply to page 1 leaves mStartIndex at 2, so
        // old rows are dropped; a reply to page 2 leaves it at 3, so rows are appended. Example:
        // reset to 1, reply gives 2, 10 rows replace the old ones; a bottom pull requests page 2,
        // the reply gives 3, and 20 rows show.
        mStartIndex++;
        List<SchoolListBean> list = consultBean.getList();
        BaseListInfo baseListInfo = consultBean.getPageInfo();
        if (baseListInfo != null) {
            mIsEnd = baseListInfo.isIsEnd();
        }
        // Each row is tagged with the current list mode, 1, 2 or 3.
        for (SchoolListBean schoolListBean : list) {
            schoolListBean.setSchooltype(mSchoolType);
        }

        // 第一页数据时清空旧数据
        if (mStartIndex == 2) {
            mList.clear();
        }
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }


    public void showListData() {
        loading_layout.setVisibility(View.GONE);
        swipe_container.setVisibility(View.VISIBLE);
    }

    @Override
    public void responseListSuc(DataListBean response, int code) {

    }


    /**
     * Follow request for one school: the school id is the link uuid, mUuid is the user and the
     * interest type is 1. The reply arrives under EXPERT_INTEREST_ADD.
     */
    private void attentioAddRequest(String expertId) {
        DialogUtil.ShowDialogLiading(mContext, true);

        InterestAddRequestBean interestRequestBean = new InterestAddRequestBean();
        interestRequestBean.setLink_uuid(expertId);
        interestRequestBean.setUser_uuid(mUuid);
        interestRequestBean.setInterest_type(1);

        mPresenter.requestHtppDtata(interestRequestBean, PresenterUtil.EXPERT_INTEREST_ADD);
    }

    /**
     * Counterpart of attentioAddRequest with the same fields; the reply arrives under
     * EXPERT_INTEREST_CANCEL.
     */
    private void attentioCancelRequest(String linkId) {
        DialogUtil.ShowDialogLiading(mContext, true);

        InterestCancelRequestBean interestCancelRequestBean = new InterestCancelRequestBean();
        interestCancelRequestBean.setLink_uuid(linkId);
        interestCancelRequestBean.setUser_uuid(mUuid);
        interestCancelRequestBean.setInterest_type(1);

        mPresenter.requestHtppDtata(interestCancelRequestBean, PresenterUtil.EXPERT_INTEREST_CANCEL);
    }

    /**
     * 错误信息提示
     * @param code
     * @param devMsg
     */
    @Override
    public void showErrorInfo(int code, String devMsg) {

    }
}
