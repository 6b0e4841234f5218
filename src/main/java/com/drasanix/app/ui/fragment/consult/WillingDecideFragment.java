/*
 * Shows a paged, pull-to-refresh list of forum posts for the single post type whose uuid arrives
 * in the fragment arguments. initData wires the refresh handler, the list adapter and the item
 * click, then requests page 1. Pulling from the top resets to page 1; pulling from the bottom asks
 * for the next page unless the last reply said the list has ended. responseObjSuc replaces the
 * list on page 1 and appends on later pages, keyed on the current startIndex. StateType events
 * with types 403 and 404 also reload from page 1.
 */
package com.drasanix.app.ui.fragment.consult;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragment;
import com.drasanix.app.base.BaseListInfo;
import com.drasanix.app.impl.BBSPresenterImp;
import com.drasanix.app.model.entity.consult.ConsultBean;
import com.drasanix.app.model.entity.consult.ConsultPo;
import com.drasanix.app.model.entity.consult.ConsultRequestBean;
import com.drasanix.app.model.entity.event.StateType;
import com.drasanix.app.ui.activity.adapter.ConsultRecycleListAdapter;
import com.drasanix.app.ui.activity.consult.BBSDetailActivity;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;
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
 * description: 意向决策 <br>
 */
@ContentView(R.layout.fragment_willing_decide)
public class WillingDecideFragment extends BaseFragment implements IHomeContentContract.View {

    /**
     * Argument key under which BBSFragment stores the type uuid.
     */
    public static final String INTENT_CODE_CONSULTATIONID = "INTENT_CODE_CONSULTATIONID";
    private FragmentActivity mContext;
    @ViewInject(R.id.recycle_view)
    RecyclerView recycle_view;
    @ViewInject(R.id.swipe_container)
    SwipyRefreshLayout swipeContainer;
    @ViewInject(R.id.loading_layout)
    FrameLayout loading_layout;
    private ArrayList<ConsultBean> mBeenList;
    private ConsultRecycleListAdapter mAdapter;
    private String mConsultationId;
    /**
     * Last-page flag from the most recent reply's page info; while it is true, bottom pulls
     * request nothing.
     */
    private boolean mIsEnd;
    /**
     * 1-based page number sent as startIndex. Its value when a reply arrives decides whether the
     * list is cleared or appended to.
     */
    private int startIndex = 1;
    private int pageSize = 10;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and removed in onDestroy, so this tab gets StateType events for
        // its whole life, even while another tab is showing.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        mContext = getActivity();
        new BBSPresenterImp(mContext, this);
        mBeenList = new ArrayList<>();
        Bundle arguments = getArguments();
        if (arguments != null) {
            mConsultationId = arguments.getString(INTENT_CODE_CONSULTATIONID);
        }
        swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swipeContainer.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Top pull reloads page 1. That spinner keeps running until showListData stops it.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    startIndex = 1;
                    startHtppDtata();
                } else {
                    if (!mIsEnd) {
                        // Two bottom pulls from page 1 give startIndex 3, so the next request asks
                        // for the third block of pageSize 10 posts.
                        startIndex = startIndex + 1;
                        startHtppDtata();
                    }
                    // A bottom pull stops its spinner at once, whether or not a page was
                    // requested.
                    swipeContainer.setRefreshing(false);
                }
            }
        });
        mAdapter = new ConsultRecycleListAdapter(mContext, mBeenList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle_view.setLayoutManager(linearLayoutManager);
        recycle_view.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ConsultRecycleListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Only guards the empty list; position itself is taken to be in range.
                if (mBeenList.size() > 0) {
                    ConsultBean consultBean = mBeenList.get(position);
                    String postId = consultBean.getUuid();
                    Intent intent = new Intent(mContext, BBSDetailActivity.class);
                    intent.putExtra("INTENT_CODE_POST_ID", postId);
                    startActivity(intent);
                }
            }
        });

        startHtppDtata();
    }

    @Override
    protected void onClick(int id) {

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void helloEventBus(StateType message) {
        // Type 403 reloads page 1 only when its flag is true; type 404 always reloads page 1.
        // Other types are ignored.
        if (message.getMsgType() == 403) {
            if (message.isTrue()) {
                startIndex = 1;
                startHtppDtata();
            }
        } else if (message.getMsgType() == 404) {
            startIndex = 1;
            startHtppDtata();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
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
        if (null != baseBean) {
            // Only BBS_LIST is requested here, so the reply is cast to ConsultPo.
            ConsultPo infoPo = (ConsultPo) baseBean;
            BaseListInfo pagemsg = infoPo.getPagemsg();
            mIsEnd = pagemsg.isIsEnd();
            // On page 1 the old rows are dropped before adding, so a top refresh replaces the list
            // rather than duplicating it.
            if (startIndex == 1) {
                mBeenList.clear();
            }
            List<ConsultBean> list = infoPo.getList();
            mBeenList.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {
    }

    @Override
    public void showProcess(boolean show) {
        // Both the start and the end of progress hide the loading layout, show the list and stop
        // any spinner.
        showListData();
    }

    @Override
    public void startData() {
    }

    @Override
    public void startHtppDtata() {
        ConsultRequestBean requestBean = new ConsultRequestBean();
        requestBean.setPageSize(pageSize);
        requestBean.setStartIndex(startIndex);
        // mConsultationId is the type uuid from the arguments. It stays null when the fragment was
        // created without arguments.
        requestBean.setType_id(mConsultationId);
        mPresenter.requestHtppDtata(requestBean, PresenterUtil.BBS_LIST);
    }

    public void showListData() {
        loading_layout.setVisibility(View.GONE);
        swipeContainer.setVisibility(View.VISIBLE);
        swipeContainer.setRefreshing(false);
    }
}
