/*
 * Shows a paged two-column grid of videos through WillingAdapter. A loading overlay covers the
 * list until the first successful response. Each page is requested from the presenter, and the
 * answer comes back in responseObjSuc. A first-page answer replaces the list, and any later page
 * is appended. isRefreshing blocks bottom loads while a first-page request is still pending, so a
 * restart and a next-page load cannot overlap. A failed request moves the page number back.
 */
package com.drasanix.app.ui.fragment.classes;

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
import com.drasanix.app.model.entity.user.UserPro;
import com.drasanix.app.ui.activity.adapter.classes.WillingAdapter;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;
import com.drasanix.app.utils.UserDataUtil;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 功    能： 经验谈
 */
@ContentView(R.layout.fragment_willing)
public class ExperientFragment extends BaseFragment implements OnTabSelectListener, IHomeContentContract.View {

    @ViewInject(R.id.swipe_container)
    SwipyRefreshLayout swipe_container;
    @ViewInject(R.id.recycle_view)
    RecyclerView recycle_view;
    @ViewInject(R.id.loading_layout)
    FrameLayout loading_layout;

    private IHomeContentContract.Presenter mPresenter;
    private ArrayList<VideoListInfo> dataList;
    private WillingAdapter willingAdapter;

    /**
     * Set only when a stored user exists; otherwise it stays null.
     */
    private String mUuid;

    private int pageSize = 10;
    private int pageIndex = 1;

    private boolean isEnd;//是否最后一页
    /**
     * Set by a top pull and cleared by both the success and the error callback.
     */
    private boolean isRefreshing;//第一页请求进行中

    public static String rankOne = "RankOne";//一级排行榜ID
    public static String subrRankOne = "SubRank";//二级级排行榜ID

    private FragmentActivity mContext;
    /**
     * This value is passed to videoListRequest, but the request itself uses fixed type and
     * sub-type values.
     */
    private int menuType = 3;

    @Override
    public void initData() {
        // The overlay is shown before any request is made; responseObjSuc hides it on the first
        // non-null response.
        setVisibility(true);
        mContext = getActivity();
        dataList = new ArrayList<>();

        // registers itself as this view's presenter via setPresenter
        new ClassPresenterImp(mContext, this);

        UserPro userPro = UserDataUtil.getUser(mContext);
        if (userPro != null) {
            mUuid = userPro.getUuid();
        }

        swipe_container.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swipe_container.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A top pull restarts at page 1 and marks a first-page request as pending.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    pageIndex = 1;
                    isRefreshing = true;
                    swipe_container.setRefreshing(false);
                    videoListRequest(menuType);
                } else if (isRefreshing) {
                    swipe_container.setRefreshing(false);
                } else {
                    // Moves to the next page only when the last response did not report the end of
                    // the list. For example, after page 2 with isEnd false, the next bottom pull
                    // asks for page 3.
                    if (!isEnd) {
                        pageIndex++;
                        swipe_container.setRefreshing(false);
                        videoListRequest(menuType);
                    } else {
                        swipe_container.setRefreshing(false);
                    }
                }
            }
        });

        willingAdapter = new WillingAdapter(mContext, dataList);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recycle_view.setLayoutManager(gridLayoutManager);
        recycle_view.setItemAnimator(new DefaultItemAnimator());
        recycle_view.setAdapter(willingAdapter);

        videoListRequest(menuType);
    }

    @Override
    protected void onClick(int id) {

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
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseListSuc(DataListBean baseBean, int code) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        // Cleared before the null check, so bottom pulls are allowed again even when the response
        // carries no bean.
        isRefreshing = false;
        if (baseBean != null) {
            VideoPro dataPo = (VideoPro) baseBean;
            VideoPageInfo pageInfo = dataPo.getPageInfo();
            isEnd = pageInfo.isIsEnd();
            List<VideoListInfo> list = dataPo.getList();
            // Example with pageSize 10: page 1 replaces the list with 10 rows, and page 2 appends
            // 10 more for 20 rows in total.
            if (pageIndex == 1) {
                dataList.clear();
            }
            dataList.addAll(list);
            willingAdapter.notifyDataSetChanged();
            setVisibility(false);
        }
    }

    /**
     * Undoes the bottom-pull increment. For example, page 3 fails, so pageIndex goes back to 2 and
     * the next bottom pull asks for page 3 again. Page 1 is never lowered.
     */
    @Override
    public void showErrorInfo(int code, String devMsg) {
        isRefreshing = false;
        if (pageIndex > 1) {
            pageIndex--;
        }
    }

    @Override
    public void showProcess(boolean show) {

    }

    /**
     * Left empty because list requests go through videoListRequest instead.
     */
    @Override
    public void startHtppDtata() {
        //视频列表在Fragment中请求
    }

    @Override
    public void startData() {

    }

    /**
     * Sends the current pageIndex and pageSize with a fixed type and sub type to the presenter
     * under CLASS_VIDEO_LIST. mPresenter must already be set.
     */
    public void videoListRequest(int menuType) {
        VideoRequestBean videoRequestBean = new VideoRequestBean();
        videoRequestBean.setPageSize(pageSize);
        videoRequestBean.setStartIndex(pageIndex);
        videoRequestBean.setType(3);
        videoRequestBean.setSub_type(15);

        mPresenter.requestHtppDtata(videoRequestBean, PresenterUtil.CLASS_VIDEO_LIST);
    }

    /**
     * The overlay and the list are switched in opposite directions, so only one of them is visible
     * at a time.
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
