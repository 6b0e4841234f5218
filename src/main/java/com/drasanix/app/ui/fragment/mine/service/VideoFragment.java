/*
 * Lists the user's video records with pull-to-refresh paging and opens the video detail screen for
 * a tapped row. initData wires the refresh listener, the adapter and the click listener, then
 * loads page 1 through startHtppDtata. responseObjSuc takes the video part of the ServiceListPro
 * reply and either replaces mList on page 1 or appends to it, and the adapter, which holds the
 * same list, is refreshed. The list request matches the order and appointment lists except for its
 * fixed service type, 2.
 */
package com.drasanix.app.ui.fragment.mine.service;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragment;
import com.drasanix.app.impl.MinePresenterImp;
import com.drasanix.app.model.entity.mine.service.ServiceListPro;
import com.drasanix.app.model.entity.mine.service.ServiceRequestBean;
import com.drasanix.app.model.entity.mine.service.VideoListInfo;
import com.drasanix.app.model.entity.user.UserPro;
import com.drasanix.app.ui.activity.adapter.mine.service.VideoAdapter;
import com.drasanix.app.ui.activity.classes.ClassVideoDetailActivity;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;
import com.drasanix.app.utils.UserDataUtil;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_order)
public class VideoFragment extends BaseFragment implements IHomeContentContract.View {

    @ViewInject(R.id.recycle_view)
    RecyclerView recycle_view;
    @ViewInject(R.id.swipe_container)
    SwipyRefreshLayout swipe_container;

    private FragmentActivity mContext;
    private int pageSize = 10;
    /**
     * 1-based page counter; responseObjSuc compares it with 1 to choose between replacing and
     * appending rows.
     */
    private int pageIndex = 1;
    /**
     * Fixed type sent on every list request from this screen, the only difference from the other
     * service lists.
     */
    private int SERVICE_TYPE = 2;

    private IHomeContentContract.Presenter mPresenter;
    private ArrayList<VideoListInfo> mList;
    private VideoAdapter videoAdapter;
    private String mUserId;

    @Override
    protected void initData() {

        mContext = getActivity();
        mList = new ArrayList<>();

        // mPresenter is assigned only through setPresenter, so that must have happened before
        // startHtppDtata runs at the end of initData.
        new MinePresenterImp(mContext, this);

        UserPro userPro = UserDataUtil.getUser(mContext);

        if (userPro != null) {
            mUserId = userPro.getUuid();
        }

        swipe_container.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color
                .holo_green_light, android.R.color
                .holo_orange_light, android.R.color.holo_red_light);

        swipe_container.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Top pull reloads from page 1; bottom pull moves on, e.g. from page 2 to page 3.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    pageIndex = 1;
                    startHtppDtata();
                    // The indicator is hidden once the request is sent, not once the reply comes
                    // back.
                    swipe_container.setRefreshing(false);
                } else {
                    pageIndex++;
                    startHtppDtata();
                    swipe_container.setRefreshing(false);
                }
            }
        });

        // Built on mList itself, so in-place changes need only notifyDataSetChanged to appear.
        videoAdapter = new VideoAdapter(mContext, mList);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);
        recycle_view.setLayoutManager(gridLayoutManager);
        recycle_view.setItemAnimator(new DefaultItemAnimator());
        recycle_view.setAdapter(videoAdapter);

        videoAdapter.setOnItemClickListener(new VideoAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View parentView, int position) {

                // position indexes mList directly because the adapter shows this same list.
                VideoListInfo videoListInfo = mList.get(position);

                String videoId = videoListInfo.getVideoId();

                Intent intent = new Intent(mContext, ClassVideoDetailActivity.class);
                // Only the video id is passed, under the key the detail activity declares as
                // VIDEO_ID.
                intent.putExtra(ClassVideoDetailActivity.VIDEO_ID, videoId);

                // Started through the host activity rather than through the fragment.
                mContext.startActivity(intent);
            }
        });
        startHtppDtata();
    }

    @Override
    protected void onClick(int id) {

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
        if (baseBean != null) {
            ServiceListPro dataPo = (ServiceListPro) baseBean;

            // Only the video list is read from the reply; other lists in it are ignored here.
            List<VideoListInfo> videoist = dataPo.getVideo();

            // A refresh to page 1 drops old rows first, so they are not shown twice; later pages
            // are appended after them.
            if (pageIndex == 1) {
                mList.clear();
            }
            mList.addAll(videoist);

            videoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    @Override
    public void showProcess(boolean show) {

    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        // A new request is built on every call from the current pageIndex, which the refresh
        // listener updates before calling.
        ServiceRequestBean requestBean = new ServiceRequestBean();
        requestBean.setUserid(mUserId);
        requestBean.setPageSize(pageSize);
        requestBean.setStartIndex(pageIndex);
        requestBean.setServiceType(SERVICE_TYPE);
        mPresenter.requestHtppDtata(requestBean, PresenterUtil.GET_SERVICE_LIST);
    }
}
