/*
 * Shows a two-column grid of video entries fetched page by page through the presenter. The
 * request's type comes from menuType, and its sub type from subType, which an EventBus message can
 * change. The fragment is registered on the default EventBus from onCreate to onDestroy. A message
 * of type 100 switches subType and reloads page 1 behind the loading overlay. Pull down and pull
 * up share pageIndex and isEnd with responseObjSuc, which replaces the list for page 1 and appends
 * for later pages.
 */
package com.drasanix.app.ui.fragment.classes;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragment;
import com.drasanix.app.impl.ClassPresenterImp;
import com.drasanix.app.model.entity.classes.video.list.VideoListInfo;
import com.drasanix.app.model.entity.classes.video.list.VideoPageInfo;
import com.drasanix.app.model.entity.classes.video.list.VideoPro;
import com.drasanix.app.model.entity.classes.video.list.VideoRequestBean;
import com.drasanix.app.model.entity.event.StateType;
import com.drasanix.app.model.entity.user.UserPro;
import com.drasanix.app.ui.activity.adapter.classes.WillingAdapter;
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
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_willing)
public class WillingFragment extends BaseFragment implements OnTabSelectListener, IHomeContentContract.View {
    private FragmentActivity mContext;
    private IHomeContentContract.Presenter mPresenter;
    @ViewInject(R.id.recycle_view)
    RecyclerView recycle_view;
    @ViewInject(R.id.swipe_container)

    SwipyRefreshLayout swipe_container;
    @ViewInject(R.id.loading_layout)
    FrameLayout loading_layout;
    public static String rankOne = "RankOne";
    public static String subrRankOne = "SubRank";

    private ArrayList<VideoListInfo> dataList;

    /**
     * Stays null when UserDataUtil finds no stored user.
     */
    private String mUuid; //用戶id
    private int pageSize = 10;
    /**
     * One-based page number, sent as the request's start index. It returns to 1 on a pull down or
     * a sub type change.
     */
    private int pageIndex = 1;

    /**
     * Copied from the latest response's page info; while true, a pull up requests nothing.
     */
    private boolean isEnd;
    private WillingAdapter willingAdapter;
    /**
     * Sent as the request type by every request from this fragment.
     */
    private int menuType = 1;
    /**
     * 15 is the sub-type menu's "全部" entry.
     */
    private int subType = 15;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy. Between the two, posted StateType events reach
        // helloEventBus.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onTabReselect(int position, LinearLayout imageView) {

    }

    @Override
    public void onTabOnChick(int position) {

    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void initData() {
        // The grid stays hidden behind the overlay until a successful response calls
        // setVisibility(false).
        setVisibility(true);
        mContext = getActivity();
        dataList = new ArrayList<>();
        // the presenter registers itself through setPresenter
        new ClassPresenterImp(mContext, this);
        UserPro userPro = UserDataUtil.getUser(mContext);
        if (null != userPro) {
            mUuid = userPro.getUuid();
        }

        swipe_container.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipe_container.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A pull down reloads page 1 with the current subType. A pull up advances the page
                // only when the server has not reported the end. For example, with pageIndex 2 and
                // isEnd false, a pull up requests page 3.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    pageIndex = 1;
                    // The spinner is dismissed at once instead of waiting for the response.
                    swipe_container.setRefreshing(false);
                    videoListRequest(menuType, subType);
                } else if (!isEnd) {
                    pageIndex++;
                    swipe_container.setRefreshing(false);
                    videoListRequest(menuType, subType);
                }

            }
        });

        willingAdapter = new WillingAdapter(mContext, dataList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recycle_view.setLayoutManager(gridLayoutManager);
        recycle_view.setItemAnimator(new DefaultItemAnimator());
        recycle_view.setAdapter(willingAdapter);

        // First load: page 1 with type 1 and sub type 15.
        videoListRequest(menuType, subType);

    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {

    }

    @Override
    public void responseListSuc(DataListBean baseBean, int id) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int id) {
        // A null bean changes nothing, so an overlay shown by setVisibility(true) stays visible.
        if (null != baseBean) {
            VideoPro dataPo = (VideoPro) baseBean;
            VideoPageInfo pageInfo = dataPo.getPageInfo();
            isEnd = pageInfo.isIsEnd();
            List<VideoListInfo> list = dataPo.getList();
            // Page 1 replaces the old items, which also drops entries of a previous sub type after
            // a menu change. Later pages are appended.
            if (pageIndex == 1) {
                dataList.clear();
            }
            dataList.addAll(list);
            willingAdapter.notifyDataSetChanged();
            setVisibility(false);
        }
    }

    @Override
    public void showProcess(boolean flag) {

    }

    @Override
    public void showErrorInfo(int type, String msg) {

    }

    public void videoListRequest(int menuType, int subType) {
        // Sends the tab's type and the sub type picked in the menu. For example, the first pull up
        // sends start index 2 with page size 10.
        VideoRequestBean videoRequestBean = new VideoRequestBean();
        videoRequestBean.setPageSize(pageSize);
        videoRequestBean.setStartIndex(pageIndex);
        videoRequestBean.setType(menuType);
        videoRequestBean.setSub_type(subType);
        mPresenter.requestHtppDtata(videoRequestBean, PresenterUtil.CLASS_VIDEO_LIST);
    }

    /**
     * event bus 回調方法
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void helloEventBus(StateType message) {
        // Messages of any other type are ignored. Resetting pageIndex to 1 before the request
        // means the response replaces the grid rather than appending to it, and the overlay hides
        // the stale items until then.
        if (message.getMsgType() == 100) {
            pageIndex = 1;
            subType = message.getSubId();
            setVisibility(true);
            videoListRequest(menuType, subType);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep delivering to the destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * True shows the loading overlay and hides the refresh container that holds the grid. False
     * does the reverse.
     */
    private void setVisibility(boolean b) {
        if (b) {
            loading_layout.setVisibility(View.VISIBLE);
            swipe_container.setVisibility(View.GONE);
        } else {
            loading_layout.setVisibility(View.GONE);
            swipe_container.setVisibility(View.VISIBLE);
        }
    }

}
