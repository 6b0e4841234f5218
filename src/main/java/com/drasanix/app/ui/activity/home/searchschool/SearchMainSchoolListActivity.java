/*
 * Shows paginated school search results filtered by four multi-select popup menus: area, school
 * type, characteristic and running level. Each filter's selected ids are kept in a string list.
 * Every search turns all four lists into arrays and sends them to the presenter under the
 * college-search type code, along with the user id, the province id and the current page. Replies
 * come back through responseObjSuc, which replaces or appends rows depending on pageIndex, while
 * showErrorInfo rolls back a failed next-page request. The same callback handles follow and
 * unfollow replies for the row saved in mPosition.
 */
package com.drasanix.app.ui.activity.home.searchschool;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.common.library.utils.ToastUtil;
import com.common.library.view.menupopover.MenuPopover;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;
import com.drasanix.app.impl.SearchPresenterImp;
import com.drasanix.app.listener.OnPopupWindowConfirmListener;
import com.drasanix.app.model.entity.experts.interest.InterestAddRequestBean;
import com.drasanix.app.model.entity.experts.interest.InterestCancelRequestBean;
import com.drasanix.app.model.entity.home.AddressInfo;
import com.drasanix.app.model.entity.home.homepage.SchoolArrangementBean;
import com.drasanix.app.model.entity.home.homepage.SchoolCharacteristicBean;
import com.drasanix.app.model.entity.home.homepage.SchoolTypeBean;
import com.drasanix.app.model.entity.menu.MenuPo;
import com.drasanix.app.model.entity.search.college.SearchCollegeBean;
import com.drasanix.app.model.entity.search.college.SearchCollegePro;
import com.drasanix.app.model.entity.search.college.SearchCollegeRequestBean;
import com.drasanix.app.model.entity.user.UserPro;
import com.drasanix.app.ui.activity.adapter.base.OnItemClickListener;
import com.drasanix.app.ui.activity.adapter.home.search.SearchCollegeAdapter;
import com.drasanix.app.ui.activity.home.yuanxiao.SchoolDetailsActivity;
import com.drasanix.app.ui.activity.home.yuanxiao.SchoolListActivity;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.AnimationUtil;
import com.drasanix.app.utils.DialogUtil;
import com.drasanix.app.utils.PoppupWindowUtils;
import com.drasanix.app.utils.PresenterUtil;
import com.drasanix.app.utils.UserDataUtil;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 学校高级搜索结果Activity
 *
 */
@ContentView(R.layout.activity_school_main_list)
public class SearchMainSchoolListActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    //学校类别
    public static final int SHOOL_TYPE = 1;
    //招生地区
    public static final int ADDRESS_LIST = 0;
    //学校特色
    public static final int SCHOOL_SPECIAL = 2;

    /**
     * Running-level filter; its value, like those of the three constants above, equals the
     * menuPopovers slot that setMenuTopView uses for its popup.
     */
    public static final int LEVEL = 3;

    @ViewInject(R.id.lly_shool_type)
    LinearLayout lly_shool_type;
    @ViewInject(R.id.lly_shool_address)
    LinearLayout lly_shool_address;
    @ViewInject(R.id.lly_shool_ts)
    LinearLayout lly_shool_ts;
    @ViewInject(R.id.swipe_container)
    SwipyRefreshLayout swipe_container;
    @ViewInject(R.id.loading_layout)
    FrameLayout loading_layout;
    @ViewInject(R.id.recycle_view)
    RecyclerView recycle_view;
    @ViewInject(R.id.iv_school_type)
    ImageView iv_school_type;
    @ViewInject(R.id.iv_school_address)
    ImageView iv_school_address;
    @ViewInject(R.id.iv_school_number)
    ImageView iv_school_number;
    @ViewInject(R.id.iv_school_ts)
    ImageView iv_school_ts;
    @ViewInject(R.id.lly_school_number)
    LinearLayout lly_school_number;


    // 弹出菜单
    private MenuPopover schoolTypeMenu;
    /**
     * These named fields and menuPopovers hold the same popup objects once the matching init
     * method has run; hidePopupWindow reads the fields, setMenuTopView reads the array.
     */
    private MenuPopover menuPopoverAddress;
    private MenuPopover specialMenu;
    private MenuPopover levelMenu;

    //adapter
    private SearchCollegeAdapter mAdapter;
    private Context mContext;
    private int pageSize = 10;
    /**
     * One-based page sent as the request's start index. A top pull or a filter change resets it to
     * 1, a bottom pull raises it by one, and showErrorInfo lowers it again when that pull fails.
     */
    private int pageIndex = 1;
    /**
     * True while a next-page search is pending, so a failed one gives its page back.
     */
    private boolean mLoadingMore;
    /**
     * Taken from mUserPro and sent only with follow and unfollow requests, while searches send
     * mUid; it stays null when mUserPro is null.
     */
    private String mUuid;
    /**
     * Handed to the adapter in initData; setHttpData and the follow replies change it and then
     * call notifyDataSetChanged.
     */
    private List<SearchCollegeBean> mList;
    /**
     * Assigned only in setPresenter; startRequestDtata and both follow requests dereference it
     * without a null check, so it must be set before initData sends the first search.
     */
    private IHomeContentContract.Presenter mPresenter;
    //当前关注状态的学校列表位置
    private int mPosition;
    //四个筛选器合集
    private MenuPopover[] menuPopovers = new MenuPopover[4];
    //学校类别
    private List<SchoolTypeBean> mSchoolTypeList = new ArrayList<>();

    /**
     * Running-level options that fill the level popup.
     */
    private List<SchoolArrangementBean> mSchoolLevel = new ArrayList<>();
    //筛选特色
    private List<SchoolCharacteristicBean> mSchoolSpecial = new ArrayList<>();
    //筛选地址
    private List<AddressInfo> mAddressList = new ArrayList<>();

    // 学校类别
    private List<String> mSchoolTypeId = new ArrayList<>();
    // 筛选地址
    private List<String> mSchoolAddressId = new ArrayList<>();
    // 筛选特色
    private List<String> mSchoolSpecialId = new ArrayList<>();

    /**
     * Selected running-level ids, replaced on each confirm of the level popup and sent as the
     * school level filter.
     */
    private List<String> mSchoolLevelId = new ArrayList<>();

    //用户相关
    private String mUid;

    /**
     * Sets up the user ids, the presenter, pull-to-refresh paging, and the adapter with its follow
     * and row-click callbacks, then sends the first search. No filter has been chosen yet, so that
     * request carries four empty arrays and page 1.
     */
    @Override
    protected void initData() {
        mContext = this;
        tv_pagetitle.setText(getString(R.string.school_search_title));
        if (mUserPro != null) {
            mUuid = mUserPro.getUuid();
        }
        mList = new ArrayList<>();
        // The new object is not kept here; mPresenter is filled only when setPresenter is called.
        new SearchPresenterImp(mContext, this);
        UserPro user = UserDataUtil.getUser(mContext);
        if (user != null) {
            mUid = user.getUuid();
        }
        swipe_container.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipe_container.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A top pull restarts at page 1 so setHttpData replaces the rows; mLoadingMore is
                // cleared so that a failure of this request does not lower pageIndex.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    pageIndex = 1;
                    mLoadingMore = false;
                    // The spinner is hidden before the request goes out, so it does not stay
                    // visible while the request runs.
                    swipe_container.setRefreshing(false);
                    startRequestDtata(mSchoolAddressId.toArray(new String[mSchoolAddressId.size()]),
                            mSchoolTypeId.toArray(new String[mSchoolTypeId.size()]),
                            mSchoolSpecialId.toArray(new String[mSchoolSpecialId.size()]),
                            mSchoolLevelId.toArray(new String[mSchoolLevelId.size()]));
                } else {
                    // A bottom pull asks for the next page. For example, from page 2 the request
                    // goes out with start index 3; if it fails, showErrorInfo puts pageIndex back
                    // to 2 and the next pull asks for 3 again.
                    pageIndex++;
                    mLoadingMore = true;
                    swipe_container.setRefreshing(false);
                    startRequestDtata(mSchoolAddressId.toArray(new String[mSchoolAddressId.size()]),
                            mSchoolTypeId.toArray(new String[mSchoolTypeId.size()]),
                            mSchoolSpecialId.toArray(new String[mSchoolSpecialId.size()]),
                            mSchoolLevelId.toArray(new String[mSchoolLevelId.size()]));
                }
            }
        });
        mAdapter = new SearchCollegeAdapter(mContext);
        // A single-column grid lays the rows out like a vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);
        recycle_view.setLayoutManager(gridLayoutManager);
        recycle_view.setItemAnimator(new DefaultItemAnimator());
        mAdapter.setList(mList);
        recycle_view.setAdapter(mAdapter);
        mAdapter.setAttentionClickListener(new SearchCollegeAdapter.AttentionListener() {
            @Override
            public void attention(boolean isFollow, String id, int position) {
                // Saved so that responseObjSuc knows which row to update when the reply arrives; a
                // second tap before that reply overwrites it.
                mPosition = position;
                // isFollow is the row's current state, so a followed school gets an unfollow
                // request and an unfollowed one gets a follow request.
                if (isFollow) {
                    attentioCancelRequest(id);
                } else {
                    attentioAddRequest(id);
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Skips clicks while the list is empty; otherwise the position is used directly as
                // an index into mList.
                if(mList.size()>0){
                    Intent intent = new Intent(mContext, SchoolDetailsActivity.class);
                    intent.putExtra("schoolID",mList.get(position).getSchoolId());
                    intent.putExtra(SchoolListActivity.INTENT_REQUEST_CODE_SCHOOL_NAME, mList.get(position).getSchoolTitle());
                    startActivity(intent);
                }
            }
        });
        startRequestDtata(mSchoolAddressId.toArray(new String[mSchoolAddressId.size()]),
                mSchoolTypeId.toArray(new String[mSchoolTypeId.size()]),
                mSchoolSpecialId.toArray(new String[mSchoolSpecialId.size()]),
                mSchoolLevelId.toArray(new String[mSchoolLevelId.size()]));
    }

    @Override
    protected void setListener() {
        lly_shool_ts.setOnClickListener(this);
        lly_shool_address.setOnClickListener(this);
        lly_shool_type.setOnClickListener(this);
        lly_school_number.setOnClickListener(this);
    }

    /**
     * Maps each of the four filter headers to its popup type constant; any other id falls through
     * without effect.
     */
    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.lly_shool_type:  //类别
                setMenuTopView(lly_shool_type, SHOOL_TYPE);
                break;
            case R.id.lly_shool_address: //地区
                setMenuTopView(lly_shool_address, ADDRESS_LIST);
                break;
            case R.id.lly_shool_ts: //特色
                setMenuTopView(lly_shool_ts, SCHOOL_SPECIAL);
                break;
            case R.id.lly_school_number: //办学层次
                setMenuTopView(lly_school_number, LEVEL);
                break;
        }
    }

    /**
     * 设置上部分的弹出菜单
     *
     * @param type
     */
    private void setMenuTopView(LinearLayout linearLayout, int type) {
        // Each case builds its popup on first use and returns early if that popup is already
        // showing. Otherwise it closes every popup and resets every arrow, then shows this popup
        // under the tapped header and rotates its arrow. Tapping an open header therefore leaves
        // it open instead of toggling it.
        switch (type) {
            case ADDRESS_LIST:
                if (menuPopovers[0] == null) {
                    initAddressMenu();
                }
                if (menuPopovers[0] != null && menuPopovers[0].isShowing()) {
                    return;
                }
                hidePopupWindow();
                menuPopovers[0].show(linearLayout);
                AnimationUtil.RotateSwitcherIcon(iv_school_address, true);
                break;
            case SHOOL_TYPE:
                if (menuPopovers[1] == null) {
                    initSchoolTypeMenu();
                }
                if (menuPopovers[1] != null && menuPopovers[1].isShowing()) {
                    return;
                }
                hidePopupWindow();
                menuPopovers[1].show(linearLayout);
                AnimationUtil.RotateSwitcherIcon(iv_school_type, true);
                break;
            case SCHOOL_SPECIAL:
                if (menuPopovers[2] == null) {
                    initSchoolSpecialMenu();
                }
                if (menuPopovers[2] != null && menuPopovers[2].isShowing()) {
                    return;
                }
                hidePopupWindow();
                menuPopovers[2].show(linearLayout);
                AnimationUtil.RotateSwitcherIcon(iv_school_ts, true);
                break;
            case LEVEL:
                if (menuPopovers[3] == null) {
                    initSchoolLevelMenu();
                }
                if (menuPopovers[3] != null && menuPopovers[3].isShowing()) {
                    return;
                }
                hidePopupWindow();
                menuPopovers[3].show(linearLayout);
                AnimationUtil.RotateSwitcherIcon(iv_school_number, true);
                break;

        }
    }

    // 隐藏弹出框
    private void hidePopupWindow() {
        // Dismisses whichever popups are showing and skips those not built yet. It then turns all
        // four arrow icons back, whichever popup was open.
        if (menuPopoverAddress != null && menuPopoverAddress.isShowing()) {
            menuPopoverAddress.dismiss();
        }
        if (schoolTypeMenu != null && schoolTypeMenu.isShowing()) {
            schoolTypeMenu.dismiss();
        }
        if (levelMenu != null && levelMenu.isShowing()) {
            levelMenu.dismiss();
        }

        if (specialMenu != null && specialMenu.isShowing()) {
            specialMenu.dismiss();
        }

        AnimationUtil.RotateSwitcherIcon(iv_school_address, false);
        AnimationUtil.RotateSwitcherIcon(iv_school_number, false);
        AnimationUtil.RotateSwitcherIcon(iv_school_ts, false);
        AnimationUtil.RotateSwitcherIcon(iv_school_type, false);
    }

    /**
     * Called from every popup confirm. It shows the loading dialog, which showProcess later
     * dismisses, then searches again with all the current filters.
     */
    private void gethttpdata() {
        DialogUtil.ShowDialogLiading(mContext, false);
        // a changed filter starts again at the first page
        pageIndex = 1;
        startHtppDtata();
    }

    /**
     * 获取学校分类信息
     */
    public void initSchoolTypeMenu() {
        // Fills mSchoolTypeList through the popup helper and turns each entry into a menu item.
        // Each item gets its list position, the type name, false and the type id. It then wires
        // the confirm callback.
        List<MenuPo> list = new ArrayList<>();
        PoppupWindowUtils<SchoolTypeBean> schoolType = new PoppupWindowUtils<>();
        // The field holds whatever list the helper returns, so the loop below reads that list.
        mSchoolTypeList = schoolType.setListSchoolType(mContext, mSchoolTypeList, SHOOL_TYPE);
        for (int i = 0; i < mSchoolTypeList.size(); i++) {
            SchoolTypeBean schoolTypeBean = mSchoolTypeList.get(i);
            MenuPo entity = new MenuPo(i, schoolTypeBean.getTypeName(), false, schoolTypeBean.getTypeId());
            list.add(entity);
        }

        schoolTypeMenu = schoolType.initPopupWindow(mContext, list, new OnPopupWindowConfirmListener() {
            @Override
            public void confirm(List<String> lists) {
                // The type filter is replaced wholesale by the strings the popup reports, so an
                // empty report clears it.
                mSchoolTypeId.clear();
                mSchoolTypeId.addAll(lists);
                hidePopupWindow();
                gethttpdata();
            }
        });
        // Stored in slot 1, matching SHOOL_TYPE, so that setMenuTopView finds it and does not
        // rebuild it.
        menuPopovers[1] = schoolTypeMenu;
    }

    /**
     * 学校地址
     */
    public void initAddressMenu() {
        // Same pattern as the type menu, but each item carries the area's name and uuid, and
        // confirmed values replace mSchoolAddressId, which is sent as the area filter.
        List<MenuPo> list = new ArrayList<>();
        PoppupWindowUtils<AddressInfo> schoolType = new PoppupWindowUtils<>();
        mAddressList = schoolType.setListSchoolType(mContext, mAddressList, ADDRESS_LIST);

        for (int i = 0; i < mAddressList.size(); i++) {
            AddressInfo addressInfo = mAddressList.get(i);
            MenuPo entity = new MenuPo(i, addressInfo.getName(), false, addressInfo.getUuid());
            list.add(entity);
        }

        menuPopoverAddress = schoolType.initPopupWindow(mContext, list, new OnPopupWindowConfirmListener() {
            @Override
            public void confirm(List<String> list) {
                mSchoolAddressId.clear();
                mSchoolAddressId.addAll(list);
                hidePopupWindow();
                gethttpdata();

            }
        });
        // Slot 0, matching ADDRESS_LIST.
        menuPopovers[0] = menuPopoverAddress;
    }

    /**
     * 学校特色
     */
    public void initSchoolSpecialMenu() {
        // Same pattern for characteristics; confirmed values replace mSchoolSpecialId.
        List<MenuPo> list = new ArrayList<>();
        PoppupWindowUtils<SchoolCharacteristicBean> schoolType = new PoppupWindowUtils<>();
        mSchoolSpecial = schoolType.setListSchoolType(mContext, mSchoolSpecial, SCHOOL_SPECIAL);
        for (int i = 0; i < mSchoolSpecial.size(); i++) {
            SchoolCharacteristicBean schoolTypeBean = mSchoolSpecial.get(i);
            MenuPo entity = new MenuPo(i, schoolTypeBean.getTypeName(), false, schoolTypeBean.getTypeId());
            list.add(entity);
        }

        specialMenu = schoolType.initPopupWindow(mContext, list, new OnPopupWindowConfirmListener() {
            @Override
            public void confirm(List<String> list) {
                mSchoolSpecialId.clear();
                mSchoolSpecialId.addAll(list);
                hidePopupWindow();
                gethttpdata();
            }
        });
        // Slot 2, matching SCHOOL_SPECIAL.
        menuPopovers[2] = specialMenu;
    }

    /**
     * 学校办学层次
     */
    public void initSchoolLevelMenu() {
        // Same pattern for running levels; confirmed values replace mSchoolLevelId.
        List<MenuPo> list = new ArrayList<>();
        PoppupWindowUtils<SchoolArrangementBean> schoolType = new PoppupWindowUtils<>();
        mSchoolLevel = schoolType.setListSchoolType(mContext, mSchoolLevel, LEVEL);
        for (int i = 0; i < mSchoolLevel.size(); i++) {
            SchoolArrangementBean schoolTypeBean = mSchoolLevel.get(i);
            MenuPo entity = new MenuPo(i, schoolTypeBean.getTypeName(), false, schoolTypeBean.getTypeId());
            list.add(entity);
        }

        levelMenu = schoolType.initPopupWindow(mContext, list, new OnPopupWindowConfirmListener() {
            @Override
            public void confirm(List<String> list) {
                mSchoolLevelId.clear();
                mSchoolLevelId.addAll(list);
                hidePopupWindow();
                gethttpdata();
            }
        });
        // Slot 3, matching LEVEL.
        menuPopovers[3] = levelMenu;
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * List replies go unused here; the search reply arrives through responseObjSuc instead.
     */
    @Override
    public void responseListSuc(DataListBean baseBean, int type) {

    }

    /**
     * Dispatches on the request's type code; a null reply is ignored for every type.
     */
    @Override
    public void responseObjSuc(BaseBean baseBean, int type) {
        if (baseBean != null) {
            if (type == PresenterUtil.HOME_SEARCH_COLLEGE) {
                // The flag is cleared as soon as a search reply lands, so a later error cannot
                // roll back a page that has already loaded.
                mLoadingMore = false;
                showListData();
                SearchCollegePro dataPro = (SearchCollegePro) baseBean;
                setHttpData(dataPro);
            } else if (type == PresenterUtil.EXPERT_INTEREST_ADD) {
                ToastUtil.TextToast(mContext, "关注成功");
                // Only the row at the saved mPosition changes, but the whole adapter is refreshed.
                mList.get(mPosition).setIsFollow(true);
                mAdapter.notifyDataSetChanged();
            } else if (type == PresenterUtil.EXPERT_INTEREST_CANCEL) {
                ToastUtil.TextToast(mContext, "取消关注成功");
                mList.get(mPosition).setIsFollow(false);
                mAdapter.notifyDataSetChanged();

            }
        }
    }

    /**
     * The page step is undone only while mLoadingMore is set; when the flag is clear, errors
     * change nothing here.
     */
    @Override
    public void showErrorInfo(int type, String info) {
        // type is the server's error code, not the request's, so the pending page is tracked.
        if (mLoadingMore) {
            mLoadingMore = false;
            pageIndex--;
        }
    }

    /**
     * Dismisses the loading dialog whatever the flag says, which closes both the filter-search
     * dialog and the follow dialog.
     */
    @Override
    public void showProcess(boolean info) {
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startData() {

    }

    /**
     * Sends the search again with the current pageIndex and all four selected-id lists. Pre-sized
     * toArray gives an empty array, not null, for a filter with nothing selected.
     */
    @Override
    public void startHtppDtata() {
        String[] mSchoolAddressIds = mSchoolAddressId.toArray(new String[mSchoolAddressId.size()]);
        String[] mSchoolTypeIds = mSchoolTypeId.toArray(new String[mSchoolTypeId.size()]);
        String[] mSchoolSpecialIds = mSchoolSpecialId.toArray(new String[mSchoolSpecialId.size()]);
        String[] mSchoolLevels = mSchoolLevelId.toArray(new String[mSchoolLevelId.size()]);

        startRequestDtata(mSchoolAddressIds, mSchoolTypeIds, mSchoolSpecialIds, mSchoolLevels);
    }

    /**
     * Builds one search request from the four id arrays plus mUid, the inherited mProvinceId and
     * pageIndex. pageIndex is read at call time, so callers must set it first.
     */
    public void startRequestDtata(String[] schoolAddressIds, String[] schoolTypeIds, String[] schoolSpecialIds, String[] schoolLevelIds) {
        SearchCollegeRequestBean requestBean = new SearchCollegeRequestBean();
        requestBean.setUserUUID(mUid);
        requestBean.setProvinceId(mProvinceId);
        requestBean.setStartIndex(pageIndex);
        requestBean.setSchoolBxueId(schoolLevelIds);
        requestBean.setAreaId(schoolAddressIds);
        requestBean.setSchoolCharacteristicId(schoolSpecialIds);
        requestBean.setSchoolTypeId(schoolTypeIds);
        mPresenter.requestHtppDtata(requestBean, PresenterUtil.HOME_SEARCH_COLLEGE);
    }

    /**
     * 显示列表并隐藏加载布局
     */
    public void showListData() {
        loading_layout.setVisibility(View.GONE);
        swipe_container.setVisibility(View.VISIBLE);
    }

    /**
     * Page 1 replaces the rows and later pages append to them. For example, two pages of ten
     * results leave 20 rows, and a top pull then drops back to the first page's rows.
     */
    public void setHttpData(SearchCollegePro dataPro) {
        List<SearchCollegeBean> list = dataPro.getList();
        if (pageIndex == 1) {
            mList.clear();
        }
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }


    /**
     * 添加关注
     *
     * @param expertId
     */
    private void attentioAddRequest(String expertId) {
        DialogUtil.ShowDialogLiading(mContext, true);
        InterestAddRequestBean interestRequestBean = new InterestAddRequestBean();
        interestRequestBean.setLink_uuid(expertId);
        // Uses mUuid from mUserPro rather than mUid.
        interestRequestBean.setUser_uuid(mUuid);
        interestRequestBean.setInterest_type(1);
        mPresenter.requestHtppDtata(interestRequestBean, PresenterUtil.EXPERT_INTEREST_ADD);
    }


    /**
     * 取消关注
     *
     * @param linkId
     */
    private void attentioCancelRequest(String linkId) {
        DialogUtil.ShowDialogLiading(mContext, true);
        InterestCancelRequestBean interestCancelRequestBean = new InterestCancelRequestBean();
        interestCancelRequestBean.setLink_uuid(linkId);
        interestCancelRequestBean.setUser_uuid(mUuid);
        interestCancelRequestBean.setInterest_type(1);
        // The type code tells responseObjSuc to mark the row at mPosition as not followed.
        mPresenter.requestHtppDtata(interestCancelRequestBean, PresenterUtil.EXPERT_INTEREST_CANCEL);
    }

}
