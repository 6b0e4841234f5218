/*
 * Shows a two-column grid of video entries fetched page by page through the presenter, behind a
 * loading overlay until the first page arrives. initData wires the presenter, list, adapter and
 * pull listener, then requests page 1. A pull down goes back to page 1, and a pull up moves to the
 * next page. responseObjSuc replaces the list for page 1 and appends for later pages. pageIndex,
 * isEnd and isRefreshPending are shared by the pull listener and the callbacks, so each response
 * is handled by whatever pageIndex holds when it arrives.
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

@ContentView(R.layout.fragment_willing)
public class SelfFragment extends BaseFragment implements OnTabSelectListener, IHomeContentContract.View {
    private FragmentActivity mContext;
    private IHomeContentContract.Presenter mPresenter;
    @ViewInject(R.id.recycle_view)
    RecyclerView recycle_view;
    @ViewInject(R.id.swipe_container)

    SwipyRefreshLayout swipe_container;
    @ViewInject(R.id.loading_layout)
    FrameLayout loading_layout;

    private ArrayList<VideoListInfo> dataList;

    /**
     * Stays null when UserDataUtil finds no stored user.
     */
    private String mUuid; //用戶id
    private int pageSize = 10;
    /**
     * One-based page number, sent as the request's start index.
     */
    private int pageIndex = 1;

    /**
     * Copied from the latest response's page info; while true, a pull up requests nothing.
     */
    private boolean isEnd;
    /**
     * True from a pull down until its response or an error arrives. While true, pulling up requests nothing.
     */
    private boolean isRefreshPending;
    private WillingAdapter willingAdapter;
    private int menuType = 2;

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
        // The list stays hidden behind the overlay until a successful response calls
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
                // A pull down always reloads page 1. A pull up requests the next page only if the
                // server has not reported the end and no pull down is still waiting. For example,
                // after pages 1 and 2 have loaded, a pull up moves pageIndex to 3 and requests it.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    pageIndex = 1;
                    isRefreshPending = true;
                    // The spinner is dismissed at once instead of waiting for the response, which
                    // arrives in responseObjSuc or showErrorInfo.
                    swipe_container.setRefreshing(false);
                    videoListRequest(menuType);
                } else if (!isEnd && !isRefreshPending) {
                    pageIndex++;
                    swipe_container.setRefreshing(false);
                    videoListRequest(menuType);
                } else {
                    // With nothing to request, the pull up only clears the spinner.
                    swipe_container.setRefreshing(false);
                }

            }
        });

        willingAdapter = new WillingAdapter(mContext, dataList);
        // Two items per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recycle_view.setLayoutManager(gridLayoutManager);
        recycle_view.setItemAnimator(new DefaultItemAnimator());
        recycle_view.setAdapter(willingAdapter);

        // Initial load uses the field's starting value, page 1.
        videoListRequest(menuType);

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
        // Cleared before the null check, so even an empty success lets pull up work again.
        isRefreshPending = false;
        if (null != baseBean) {
            VideoPro dataPo = (VideoPro) baseBean;
            VideoPageInfo pageInfo = dataPo.getPageInfo();
            isEnd = pageInfo.isIsEnd();
            List<VideoListInfo> list = dataPo.getList();
            // Page 1 means a pull down or the first load, so old items are dropped. For example,
            // after three pages (30 items), a pull down leaves only the 10 new ones, while page 2
            // adds 10 to the existing 10.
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
        // Only the pending flag is reset. The list, pageIndex and isEnd keep their values.
        isRefreshPending = false;
    }

    /**
     * Sends page size 10, the current pageIndex as start index, type 2 and sub type 15, tagged
     * with CLASS_VIDEO_LIST.
     */
    public void videoListRequest(int menuType) {
        VideoRequestBean videoRequestBean = new VideoRequestBean();
        videoRequestBean.setPageSize(pageSize);
        videoRequestBean.setStartIndex(pageIndex);
        videoRequestBean.setType(2);
        videoRequestBean.setSub_type(15);
        mPresenter.requestHtppDtata(videoRequestBean, PresenterUtil.CLASS_VIDEO_LIST);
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
