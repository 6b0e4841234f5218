/*
 * Shows the signed-in user's followed majors as a paged list with pull-to-refresh, and lets the
 * user unfollow any row. initData wires refresh handling, the adapter and the click handlers, then
 * sends the first page request. responseObjSuc receives both list results and cancel results, told
 * apart by request code. pageIndex decides whether a list result replaces or extends mList. Each
 * unfollow tap queues its major id in mCancelIds, and each cancel success removes the row for the
 * oldest queued id.
 */
package com.drasanix.app.ui.fragment.mine.attention;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.common.library.utils.ToastUtil;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragment;
import com.drasanix.app.impl.MinePresenterImp;
import com.drasanix.app.model.entity.experts.interest.InterestCancelRequestBean;
import com.drasanix.app.model.entity.mine.attention.AttentionListPro;
import com.drasanix.app.model.entity.mine.attention.AttentionRequestBean;
import com.drasanix.app.model.entity.mine.attention.MajorListInfo;
import com.drasanix.app.model.entity.user.UserPro;
import com.drasanix.app.ui.activity.adapter.mine.attention.MajorAdapter;
import com.drasanix.app.ui.activity.home.major.MajorDetailActivity;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.DialogUtil;
import com.drasanix.app.utils.PresenterUtil;
import com.drasanix.app.utils.UserDataUtil;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_attention)
public class MajorFragment extends BaseFragment implements IHomeContentContract.View {

    @ViewInject(R.id.tv_def_content)
    TextView tv_def_content;
    @ViewInject(R.id.no_collect_layout)
    LinearLayout no_collect_layout;
    @ViewInject(R.id.loading_layout)
    FrameLayout loading_layout;
    @ViewInject(R.id.recycle_view)
    RecyclerView recycle_view;
    @ViewInject(R.id.swipe_container)
    SwipyRefreshLayout swipe_container;

    private FragmentActivity mContext;
    /**
     * Index of the last delete tap.
     */
    private int mPosition;
    /**
     * Ids of cancel requests awaiting a response, oldest first.
     */
    private final LinkedList<String> mCancelIds = new LinkedList<>();
    private ArrayList<MajorListInfo> mList;

    private IHomeContentContract.Presenter mPresenter;
    private MajorAdapter majorAdapter;// 专业关注界面适配器
    /**
     * Each request asks for pageSize rows. pageIndex is the page number sent as the start index,
     * starting at 1.
     */
    private int pageSize = 10;
    private int pageIndex = 1;

    /**
     * ATTENTION_TYPE is sent as the follow type of the list request, and CANCEL_ATTENTION_TYPE as
     * the interest type of the cancel request. Here they are 2 and 3.
     */
    private int ATTENTION_TYPE = 2;
    private int CANCEL_ATTENTION_TYPE = 3;

    private String mUserId;

    /**
     * The first fetch is issued last, once the presenter, the adapter and the click handlers are
     * in place.
     */
    @Override
    protected void initData() {
        mContext = getActivity();
        mList = new ArrayList<>();

        // mPresenter is set only through setPresenter, and the final startHtppDtata call
        // dereferences it, so it must be assigned before that call.
        new MinePresenterImp(mContext, this);

        // mUserId stays null when no user is stored.
        UserPro userPro = UserDataUtil.getUser(mContext);
        if (userPro != null) {
            mUserId = userPro.getUuid();
        }

        swipe_container.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        swipe_container.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A top pull resets to page 1, so the next result replaces the rows. A bottom pull
                // advances one page, and the result is appended. For example, from page 2 a bottom
                // pull asks for page 3.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    pageIndex = 1;
                    // The spinner is cleared immediately, not when the response arrives.
                    swipe_container.setRefreshing(false);
                    startHtppDtata();
                } else {
                    pageIndex++;
                    swipe_container.setRefreshing(false);
                    startHtppDtata();
                }
            }
        });

        majorAdapter = new MajorAdapter(mContext, mList);
        //GridLayoutManager布局方式
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);

        // A span count of 1 makes the grid a single column.
        recycle_view.setLayoutManager(gridLayoutManager);
        recycle_view.setItemAnimator(new DefaultItemAnimator());
        recycle_view.setAdapter(majorAdapter);
        majorAdapter.setOnItemClickListener(new MajorAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View parentView, int position) {
                // There is no empty-list guard here, so the position must index a loaded row.
                Intent intent = new Intent(mContext, MajorDetailActivity.class);
                intent.putExtra(MajorDetailActivity.INTENT_REQUEST_MAJORID, mList.get(position).getMajorId());
                intent.putExtra(MajorDetailActivity.INTENT_REQUEST_MAJORTITLE, mList.get(position).getMajorTitle());
                startActivity(intent);
            }

            @Override
            public void onItemDelete(View deleteView, int position) {
                mPosition = position;
                MajorListInfo majorListInfo = mList.get(position);
                String major_uuid = majorListInfo.getMajorId();
                // The id is queued before sending, so the response can be matched back to its row
                // by id rather than by position.
                mCancelIds.add(major_uuid);
                attentioCancelRequest(major_uuid, mUserId, CANCEL_ATTENTION_TYPE);
            }
        });
        //默认请求第一次请求
        startHtppDtata();
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void responseListSuc(DataListBean baseBean, int code) {

    }

    /**
     * Handles list results and cancel results by request code, and does nothing when baseBean is
     * null.
     */
    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        if (baseBean != null) {
            if (code == PresenterUtil.GET_ATTENTION_LIST) {
                showListData();
                AttentionListPro dataPo = (AttentionListPro) baseBean;
                List<MajorListInfo> majorList = dataPo.getMajor();
                // A null major list leaves the rows, the adapter and the empty view untouched. For
                // a page-1 result, that also means the old rows are not cleared.
                if (majorList != null) {
                    // For example, page 1 brings 10 rows and page 2 makes 20, while a later top
                    // pull replaces them with a fresh 10.
                    if (pageIndex == 1) {
                        mList.clear();
                    }
                    mList.addAll(majorList);
                    majorAdapter.notifyDataSetChanged();// 通知适配器异步刷新
                    no_collect_layout.setVisibility(mList.size() > 0 ? View.GONE : View.VISIBLE);
                }
            } else if (code == PresenterUtil.CANCEL_ATTETION) {// 取消关注成功
                // Drops the row of the oldest pending cancel, matched by id, and redraws all rows.
                String cancelId = mCancelIds.poll();
                // Removes at most one row, the first with a matching major id. With no match, the
                // list stays the same but the toast still appears.
                for (int i = 0; i < mList.size(); i++) {
                    if (cancelId != null && cancelId.equals(mList.get(i).getMajorId())) {
                        mList.remove(i);
                        break;
                    }
                }
                // Only ever turns the empty view on, since removing a row cannot make an empty
                // list non-empty.
                if (mList.isEmpty())
                    no_collect_layout.setVisibility(View.VISIBLE);
                majorAdapter.notifyDataSetChanged();// 通知适配器异步刷新
                ToastUtil.TextToast(mContext, "取消关注成功");
            }
        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    @Override
    public void showProcess(boolean show) {
        // Dismisses the loading dialog for any value of show.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startData() {

    }

    /**
     * Reads pageIndex at call time, so the refresh handler updates it first.
     */
    @Override
    public void startHtppDtata() {
        AttentionRequestBean requestBean = new AttentionRequestBean();
        requestBean.setUserid(mUserId);
        requestBean.setPageSize(pageSize);
        requestBean.setStartIndex(pageIndex);
        requestBean.setFollowType(ATTENTION_TYPE);
        mPresenter.requestHtppDtata(requestBean, PresenterUtil.GET_ATTENTION_LIST);
    }

    /*****
     * 取消关注 方法
     ****/
    private void attentioCancelRequest(String expertId, String userId, int type) {
        // The loading dialog opened here is closed by showProcess.
        DialogUtil.ShowDialogLiading(mContext, true);
        InterestCancelRequestBean interestCancelRequestBean = new InterestCancelRequestBean();
        interestCancelRequestBean.setLink_uuid(expertId);
        interestCancelRequestBean.setUser_uuid(userId);
        interestCancelRequestBean.setInterest_type(type);
        mPresenter.requestHtppDtata(interestCancelRequestBean, PresenterUtil.CANCEL_ATTETION);
    }

    /**
     * Called on each list result. It reveals the list area, hides the loading view and sets the
     * empty-state text.
     */
    public void showListData() {
        loading_layout.setVisibility(View.GONE);
        swipe_container.setVisibility(View.VISIBLE);
        tv_def_content.setText("您还没有任何的关注");
    }
}
