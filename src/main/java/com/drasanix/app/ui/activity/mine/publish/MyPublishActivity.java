/*
 * Lists the signed-in user's own posts in a paged, pull-to-refresh list, opens a post's detail
 * screen on tap and deletes a post on request. initData reads the user id, sets up the refresh
 * layout, adapter and item callbacks, then calls startHtppDtata for page 1. Requests go through
 * the presenter stored by setPresenter. List pages come back in responseObjSuc, which replaces or
 * appends rows depending on the page number. A delete result arrives in showErrorInfo, which
 * removes the row remembered in mPosition when the code is 200. pageIndex, isEnd, publishList and
 * mPosition are the shared state that ties these callbacks together.
 */
package com.drasanix.app.ui.activity.mine.publish;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.common.library.utils.ToastUtil;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;
import com.drasanix.app.base.BaseListInfo;
import com.drasanix.app.impl.MinePresenterImp;
import com.drasanix.app.model.entity.mine.publish.DelItemRequestBean;
import com.drasanix.app.model.entity.mine.publish.PublishInfo;
import com.drasanix.app.model.entity.mine.publish.PublishListRequestBean;
import com.drasanix.app.model.entity.mine.publish.PublishPro;
import com.drasanix.app.model.entity.user.UserPro;
import com.drasanix.app.ui.activity.adapter.mine.publish.MyPublishAdapter;
import com.drasanix.app.ui.activity.consult.BBSDetailActivity;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.DialogUtil;
import com.drasanix.app.utils.PresenterUtil;
import com.drasanix.app.utils.UserDataUtil;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Function:我的发布
 */
@ContentView(R.layout.activity_my_publish)
public class MyPublishActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    @ViewInject(R.id.loading_layout)
    FrameLayout loading_layout;
    @ViewInject(R.id.publish_lv)
    RecyclerView publish_lv;
    @ViewInject(R.id.swipe_container)
    SwipyRefreshLayout swipe_container;

    /**
     * Only setPresenter assigns this field. startHtppDtata at the end of initData uses it, so it
     * must already be set by then.
     */
    private IHomeContentContract.Presenter mPresenter;
    private MyPublishAdapter myPublishAdapter;
    private ArrayList<PublishInfo> publishList;
    private Context mContext;
    /**
     * Copied from the last page's info. While true, a bottom pull sends no request and leaves
     * pageIndex unchanged.
     */
    private boolean isEnd;
    private int pageSize = 10;
    /**
     * A 1-based page number that is sent as startIndex. For example, the first load asks for page
     * 1 with 10 items, and one pull from the bottom asks for page 2 with 10 items.
     */
    private int pageIndex = 1;
    private String mUserId;
    /**
     * The list index of the row whose delete is in flight, read back in showErrorInfo to remove
     * that row.
     */
    private int mPosition;

    @Override
    protected void initData() {
        mContext = this;
        new MinePresenterImp(mContext, this);
        tv_pagetitle.setText("我的发布");
        publishList = new ArrayList<>();
        UserPro userPro = UserDataUtil.getUser(mContext);
        if (userPro != null) {
            // With no stored user, mUserId stays null and is still sent in the list and delete
            // requests.
            mUserId = userPro.getUuid();
        }
        swipe_container.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipe_container.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    // A top pull resets to page 1. responseObjSuc clears the list for page 1, so
                    // the new result replaces the rows instead of being appended to them.
                    pageIndex = 1;
                    // The spinner is stopped straight away in every branch, so it never reflects
                    // the network request itself.
                    swipe_container.setRefreshing(false);
                    startHtppDtata();
                } else if (!isEnd) {
                    pageIndex++;
                    swipe_container.setRefreshing(false);
                    startHtppDtata();
                } else {
                    swipe_container.setRefreshing(false);
                }
            }
        });
        myPublishAdapter = new MyPublishAdapter(mContext, publishList);
        // A grid with a span count of 1 lays the posts out as a single-column list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);
        publish_lv.setLayoutManager(gridLayoutManager);
        publish_lv.setItemAnimator(new DefaultItemAnimator());
        publish_lv.setAdapter(myPublishAdapter);

        myPublishAdapter.setOnItemClickListener(new MyPublishAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View parentView, int position) {
                // The position indexes publishList directly, because the adapter was built on this
                // same list instance.
                PublishInfo publishInfo = publishList.get(position);
                String postId = publishInfo.getUuid();
                Intent intent = new Intent(mContext, BBSDetailActivity.class);
                intent.putExtra("INTENT_CODE_POST_ID", postId);
                startActivity(intent);
            }

            @Override
            public void onItemDelete(View deleteView, int position) {
                // This loading dialog is closed by showProcess.
                DialogUtil.ShowDialogLiading(mContext, true);
                mPosition = position;
                PublishInfo publishInfo = publishList.get(position);
                String postId = publishInfo.getUuid();
                DelItemRequestBean delPublishRequestBean = new DelItemRequestBean();
                delPublishRequestBean.setUser_uuid(mUserId);
                delPublishRequestBean.setUuid(postId);
                // The delete result is not handled in responseObjSuc. showErrorInfo removes the
                // row when it receives code 200.
                mPresenter.requestHtppDtata(delPublishRequestBean, PresenterUtil.DEL_PUBLISH);
            }

            @Override
            public void onItemComment(View commentView, int position) {

            }
        });

        //启动请求数据
        startHtppDtata();
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void onClick(int id) {
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseListSuc(DataListBean obj, int action) {

    }

    @Override
    public void responseObjSuc(BaseBean obj, int action) {
        // The loading placeholder is swapped for the list even when the response object is null.
        showListData();
        if (obj != null) {
            // Every object response is read as a PublishPro page, whatever the action value.
            PublishPro dataPro = (PublishPro) obj;
            BaseListInfo pageInfo = dataPro.getPageInfo();
            isEnd = pageInfo.isIsEnd();
            List<PublishInfo> list = dataPro.getList();
            // Page 1 clears the rows before adding. For example, 10 rows plus page 2 gives 20, and
            // a top refresh brings it back to the new first 10.
            if (pageIndex == 1) {
                publishList.clear();
            }
            publishList.addAll(list);
        }
        // The adapter is notified even when obj is null, so the list redraws with its current
        // rows.
        myPublishAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorInfo(int code, String info) {
        // Code 200 is treated as a successful delete. Any other code shows nothing.
        if (code == 200) {
            ToastUtil.TextToast(mContext, "删除成功");
            publishList.remove(mPosition);
            myPublishAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showProcess(boolean show) {
        // The dialog is dismissed whatever the value of show, which also closes the one opened for
        // a delete.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        PublishListRequestBean publishBean = new PublishListRequestBean();
        publishBean.setUser_uuid(mUserId);
        publishBean.setPageSize(pageSize);
        // The 1-based pageIndex is passed as startIndex together with the fixed pageSize of 10.
        publishBean.setStartIndex(pageIndex);
        mPresenter.requestHtppDtata(publishBean, PresenterUtil.GET_PUBLISH_LIST);
    }

    /**
     * Hides the loading placeholder and reveals the refresh container. Called at the start of
     * every object response.
     */
    public void showListData() {
        loading_layout.setVisibility(View.GONE);
        swipe_container.setVisibility(View.VISIBLE);
    }
}
