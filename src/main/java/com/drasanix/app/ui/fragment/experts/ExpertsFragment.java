/*
 * Shows experts in a two-column grid that loads page by page, with pull-from-top to reload and
 * pull-from-bottom to fetch the next page. expertListRequest sends the current pageIndx through
 * the presenter, and responseObjSuc either replaces the list (page 1) or appends to it, then
 * stores isEnd from the page info. The fields pageIndx, isEnd and mFirstPageLoading are shared by
 * the refresh listener, the request and the response, and together they decide whether another
 * page may be asked for. EventBus messages, registered in initData and unregistered in onDestroy,
 * update follow flags, the province label or reset the list. Tapping an item opens the detail
 * screen with a transition.
 */
package com.drasanix.app.ui.fragment.experts;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragment;
import com.drasanix.app.base.BaseListInfo;
import com.drasanix.app.impl.ExpertPresenterImp;
import com.drasanix.app.model.entity.event.StateType;
import com.drasanix.app.model.entity.experts.list.ExpertListPro;
import com.drasanix.app.model.entity.experts.list.ExpertListRequestBean;
import com.drasanix.app.model.entity.experts.list.ExpertsInfo;
import com.drasanix.app.model.entity.home.AddressInfo;
import com.drasanix.app.model.entity.map.LocationData;
import com.drasanix.app.model.entity.user.UserPro;
import com.drasanix.app.ui.activity.adapter.experts.ExpertsRecycleListAdapter;
import com.drasanix.app.ui.activity.experts.ExpertsContactActivity;
import com.drasanix.app.ui.activity.experts.ExpertsDetailsActivity;
import com.drasanix.app.ui.activity.home.HomeAddressActivity;
import com.drasanix.app.ui.iview.IHomeContentContract;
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
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 专家答疑碎片
 */
@ContentView(R.layout.fragment_experts)
public class ExpertsFragment extends BaseFragment implements IHomeContentContract.View {

    @ViewInject(R.id.swipe_container)
    SwipyRefreshLayout swipeContainer;
    @ViewInject(R.id.recycle_view)
    RecyclerView recycle_view;
    @ViewInject(R.id.tv_home_address)
    TextView tv_home_address;

    @ViewInject(R.id.ib_home_chact)
    ImageButton ib_home_chact;



    /**
     * Sent as the user UUID when no stored user is found in initData, and again after message type
     * 2.
     */
    private String mUid = "0";
    private IHomeContentContract.Presenter mPresenter;
    private ExpertsRecycleListAdapter expertsRecycleListAdapter;
    private FragmentActivity mContext;
    private List<ExpertsInfo> mExpertsInfoBeenList;
    /**
     * Fixed page size sent with every request; it is never changed here.
     */
    private int pageSize = 10;
    /**
     * One-based page number; setting it back to 1 before a request makes the response replace the
     * list instead of appending to it.
     */
    private int pageIndx = 1;
    /**
     * True from the moment a page-1 request is sent until its response or an error arrives.
     */
    private boolean mFirstPageLoading;
    /**
     * Copied from the page info of the last response; while true, bottom pulls request nothing.
     */
    private boolean isEnd;
    private UserPro mUser;


    @Override
    protected void initData() {
        // Registration happens here and unregistering in onDestroy, so events posted before
        // initData are not received.
        EventBus.getDefault().register(this);
        ib_home_chact.setImageResource(R.mipmap.icon_contanct_us);
        mContext = getActivity();
        mExpertsInfoBeenList = new ArrayList<>();
        // The user is read once here; mUid keeps this value until message type 2 resets it.
        mUser = UserDataUtil.getUser(mContext);
        if (mUser != null) {
            mUid = mUser.getUuid();
        }
        // The presenter reaches mPresenter through setPresenter, which expertListRequest needs
        // before the first request at the end of this method.
        new ExpertPresenterImp(mContext, this);

        tv_pagetitle.setText("专家");

        // 颜色
        swipeContainer.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        swipeContainer.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Pulling from the top resets to page 1, so the response replaces the list.
                // Pulling from the bottom advances the page only while the last response had isEnd
                // false and no first-page request is pending. In both cases the spinner stops at
                // once, not when the response arrives.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    pageIndx = 1;
                    expertListRequest(mUid);
                    swipeContainer.setRefreshing(false);
                } else {
                    // Blocking the next page while page 1 is pending keeps the reset working: if
                    // pageIndx rose to 2 first, the page-1 response would see pageIndx 2, skip the
                    // clear and append to the old rows.
                    if (!isEnd && !mFirstPageLoading) {
                        pageIndx++;
                        expertListRequest(mUid);
                    }
                    swipeContainer.setRefreshing(false);
                }
            }
        });


        expertsRecycleListAdapter = new ExpertsRecycleListAdapter();
        expertsRecycleListAdapter.setList(mExpertsInfoBeenList);
        // Two items per row.
        GridLayoutManager mgr = new GridLayoutManager(mContext, 2);
        recycle_view.setItemAnimator(new DefaultItemAnimator());
        recycle_view.setLayoutManager(mgr);
        expertsRecycleListAdapter.setOnItemClickListener(new ExpertsRecycleListAdapter.OnNewsListItemClickListener() {

            @Override
            public void onItemClick(View view, int position, boolean isPhoto) {
                goToDetailActivity(view, position);
            }

            @Override
            public void onItemClick(View view, int position) {

            }
        });
        recycle_view.setAdapter(expertsRecycleListAdapter);
        // First request, page 1, which also sets mFirstPageLoading.
        expertListRequest(mUid);

        ib_home_chact.setOnClickListener(this);
    }

    private void goToDetailActivity(View view, int position) {
        Intent intent = setIntent(position);
        startActivity(view, intent);
    }

    @NonNull
    private Intent setIntent(int position) {
        // The position comes from the adapter, so it is looked up in the adapter's own list.
        List<ExpertsInfo> expertList = expertsRecycleListAdapter.getList();
        ExpertsInfo expertsInfo = expertList.get(position);
        String expert_uuid = expertsInfo.getUuid();
        boolean isInterest = expertsInfo.isIsInterest();
        Intent intent = new Intent(mContext, ExpertsDetailsActivity.class);
        intent.putExtra("expert_uuid", expert_uuid);
        intent.putExtra("expert_name", expertsInfo.getName());
        // mUserPro is read again on every resume, so a login made after this tab was built counts.
        intent.putExtra("user_uuid", mUserPro != null ? mUserPro.getUuid() : mUid);
        intent.putExtra("isInterest", isInterest);
        // The key is spelled "positon"; the receiving screen must read it with that exact
        // spelling.
        intent.putExtra("positon", position);
        return intent;
    }

    private void startActivity(View view, Intent intent) {
        // head_img is used as the shared element on API 21 and above; below that, the screen
        // scales up from the centre of the row, e.g. a 300x200 view starts from point (150, 100)
        // with size 0x0.
        ImageView newsSummaryPhotoIv = (ImageView) view.findViewById(R.id.head_img);
        if (Build.VERSION.SDK_INT >= 21) {
            ActivityOptions options = ActivityOptions
                    .makeSceneTransitionAnimation(mContext, newsSummaryPhotoIv, "transition_animation_news_photos");
            startActivity(intent, options.toBundle());
        } else {
            ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(view, view.getWidth() / 2, view.getHeight() / 2, 0, 0);
            ActivityCompat.startActivity(mContext, intent, options.toBundle());
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void helloEventBus(StateType message) {
        // Type 1041 sets the follow flag of the item at the given position in the current list.
        // Type 200 re-reads the stored location to refresh the province label. Type 2 (logout)
        // reloads the list as no user, so no follow flag of the old user stays.
        if (message.getMsgType() == 1041) {
            int position = message.getPosition();
            boolean aTrue = message.isTrue();
            // The position must be a valid index in the current list; List.get throws
            // IndexOutOfBoundsException otherwise, for example after a reload left fewer items.
            ExpertsInfo expertsInfo = mExpertsInfoBeenList.get(position);
            expertsInfo.setIsInterest(aTrue);
            expertsRecycleListAdapter.notifyDataSetChanged();
        } else if (message.getMsgType() == 200) {
            setAddressData();
        } else if (message.getMsgType() == 2) {
            // Clearing the user and going back to page 1 makes the next response replace the whole
            // list, requested under "0".
            mUser = null;
            mUid = "0";
            pageIndx = 1;
            expertListRequest(mUid);
        }
    }

    public void setAddressData() {
        LocationData locationData = UserDataUtil.getLocationData(mContext);
        // Without stored location data the label keeps its current text.
        if (locationData != null) {
            tv_home_address.setText(locationData.getProvince());
        }
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.ib_home_chact://联系专家
                Intent contactIntent = new Intent(mContext, ExpertsContactActivity.class);
                contactIntent.putExtra("ExpertId", "");
                startActivity(contactIntent);
                break;

            default:
                break;
        }

    }


    @Event(R.id.tv_home_address)//地址
    private void injectOnClick(View view) {
        Intent intent = new Intent(mContext, HomeAddressActivity.class);
        intent.putExtra("INTENT_CODE_ADDRESS_TYPE", 1);
        // Opens the address picker with type 1 and request code 500.
        startActivityForResult(intent, 500);
    }

    public void setAddress(AddressInfo addressInfo) {
        if (addressInfo != null) {
            tv_home_address.setText(addressInfo.getName());
            mProvinceId = addressInfo.getUuid();
        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {
        // Clearing the flag on error lets bottom pulls request pages again after a failed first
        // page.
        mFirstPageLoading = false;
    }

    @Override
    public void showProcess(boolean show) {

    }

    @Override
    public void responseListSuc(DataListBean baseBean, int code) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        // Cleared before the null check, so even an empty response ends the first-page wait.
        mFirstPageLoading = false;
        if (baseBean != null) {
            ExpertListPro dataPo = (ExpertListPro) baseBean;
            BaseListInfo pageInfo = dataPo.getPageInfo();
            // Stored before the list is updated; the next bottom pull reads it.
            isEnd = pageInfo.isIsEnd();
            List<ExpertsInfo> list = dataPo.getList();
            // Page 1 replaces the list and later pages append: page 1 with 10 items shows 10, then
            // page 2 with 10 more shows 20.
            if (pageIndx == 1) {
                mExpertsInfoBeenList.clear();
            }
            mExpertsInfoBeenList.addAll(list);
            expertsRecycleListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {

    }


    private void expertListRequest(String uuid) {
        ExpertListRequestBean requestBean = new ExpertListRequestBean();
        requestBean.setUserUUID(uuid);
        requestBean.setPageSize(pageSize);
        // The page number, not pageIndx * pageSize, is sent as startIndex: the third page sends 3
        // with size 10.
        requestBean.setStartIndex(pageIndx);
        if (pageIndx == 1) {
            mFirstPageLoading = true;
        }
        mPresenter.requestHtppDtata(requestBean, PresenterUtil.EXPERT_LIST);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register call in initData, so no events reach the
        // fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
