/*
 * Shows the signed-in user's followed schools as a paged list with pull-to-refresh, and lets the
 * user unfollow a row. initData sets up refresh handling, the adapter and the click handlers, then
 * requests the first page. responseObjSuc takes list results and cancel results, told apart by
 * request code. A list result clears or extends mList depending on pageIndex. Unfollow taps queue
 * their school id in mCancelIds, and each cancel success removes the row for the oldest queued id,
 * so responses are paired with requests in the order sent.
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
import com.drasanix.app.model.entity.mine.attention.SchoolListInfo;
import com.drasanix.app.model.entity.user.UserPro;
import com.drasanix.app.ui.activity.adapter.mine.attention.SchoolAdapter;
import com.drasanix.app.ui.activity.home.yuanxiao.SchoolDetailsActivity;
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
public class SchoolFragment extends BaseFragment implements IHomeContentContract.View {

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
     * pageSize rows are requested per page. pageIndex is the page number sent as the start index,
     * beginning at 1.
     */
    private int pageSize = 10;
    private int pageIndex = 1;
    private ArrayList<SchoolListInfo> mList;
    private IHomeContentContract.Presenter mPresenter;
    private SchoolAdapter schoolAdapter;// 院校关注界面适配器
    /**
     * Both the list request's follow type and the cancel request's interest type use code 1 here.
     */
    private int ATTENTION_TYPE = 1;
    private int CANCEL_ATTENTION_TYPE = 1;

    private String mUserId;
    /**
     * Index from the last delete tap.
     */
    private int mPosition;
    /**
     * School ids of unfollow requests awaiting a response, oldest first.
     */
    private final LinkedList<String> mCancelIds = new LinkedList<>();

    /**
     * The initial fetch comes last, since it needs the presenter and the adapter to be ready.
     */
    @Override
    protected void initData() {
        mContext = getActivity();
        mList = new ArrayList<>();

        // mPresenter is assigned only via setPresenter, and startHtppDtata at the end of initData
        // dereferences it, so it must be set by then.
        new MinePresenterImp(mContext, this);

        // With no stored user, mUserId remains null and is sent as null.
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
                // A top pull sets page 1, so the next result replaces the rows. A bottom pull
                // moves to the next page, and the result is appended. For example, after page 1, a
                // bottom pull requests page 2.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    pageIndex = 1;
                    // Stops the spinner at once rather than when the result arrives.
                    swipe_container.setRefreshing(false);
                    startHtppDtata();
                } else {
                    pageIndex++;
                    swipe_container.setRefreshing(false);
                    startHtppDtata();
                }
            }
        });

        schoolAdapter = new SchoolAdapter(mContext, mList);
        //GridLayoutManager布局方式
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);

        // A span count of 1 gives a single-column list.
        recycle_view.setLayoutManager(gridLayoutManager);
        recycle_view.setItemAnimator(new DefaultItemAnimator());
        recycle_view.setAdapter(schoolAdapter);
        schoolAdapter.setOnItemClickListener(new SchoolAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View parentView, int position) {
                // Ignores taps while no rows are loaded.
                if (mList.size() > 0) {
                    Intent intent = new Intent(mContext, SchoolDetailsActivity.class);
                    intent.putExtra("schoolID", mList.get(position).getSchoolId());
                    startActivity(intent);
                }
            }

            @Override
            public void onItemDelete(View deleteView, int position) {
                mPosition = position;
                SchoolListInfo schoolListInfo = mList.get(position);
                String schoolId = schoolListInfo.getSchoolId();
                // The id is queued before the request, so the response handler removes the row by
                // id even if positions have shifted.
                mCancelIds.add(schoolId);
                attentioCancelRequest(schoolId, mUserId, CANCEL_ATTENTION_TYPE);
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
     * Branches on the request code. A null baseBean is ignored for both codes.
     */
    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        if (baseBean != null) {
            if (code == PresenterUtil.GET_ATTENTION_LIST) {
                showListData();
                AttentionListPro dataPo = (AttentionListPro) baseBean;
                List<SchoolListInfo> schoolList = dataPo.getSchool();
                // A page-1 result replaces the rows, and any later page adds to them. For example,
                // 10 rows after page 1 become 20 after page 2, and a top pull resets them to 10.
                if (pageIndex == 1) {
                    mList.clear();
                }
                mList.addAll(schoolList);
                schoolAdapter.notifyDataSetChanged();// 通知适配器异步刷新
                // The empty view is shown for an empty list and hidden otherwise.
                if (mList.size() > 0)
                    no_collect_layout.setVisibility(View.GONE);
                else
                    no_collect_layout.setVisibility(View.VISIBLE);
            } else if (code == PresenterUtil.CANCEL_ATTETION) {//取消关注院校
                // Removes the row of the oldest pending unfollow, matched by school id.
                String cancelId = mCancelIds.poll();
                // Removes only the first row whose school id matches. If nothing matches, no row
                // goes, but the toast is still shown.
                for (int i = 0; i < mList.size(); i++) {
                    if (cancelId != null && cancelId.equals(mList.get(i).getSchoolId())) {
                        mList.remove(i);
                        break;
                    }
                }
                // Redraws the list before the empty check. The empty check only ever shows the
                // empty view, because a removal cannot leave a non-empty list from an empty one.
                schoolAdapter.notifyDataSetChanged();// 通知适配器异步刷新
                if (mList.isEmpty())
                    no_collect_layout.setVisibility(View.VISIBLE);
                ToastUtil.TextToast(mContext, "取消关注成功");
            }
        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    @Override
    public void showProcess(boolean show) {
        // Closes the loading dialog regardless of show.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startData() {

    }

    /**
     * Uses pageIndex as it is at call time, so callers set it beforehand.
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
        // Opens a loading dialog, which showProcess later dismisses.
        DialogUtil.ShowDialogLiading(mContext, true);
        InterestCancelRequestBean interestCancelRequestBean = new InterestCancelRequestBean();
        interestCancelRequestBean.setLink_uuid(expertId);
        interestCancelRequestBean.setUser_uuid(userId);
        interestCancelRequestBean.setInterest_type(type);
        mPresenter.requestHtppDtata(interestCancelRequestBean, PresenterUtil.CANCEL_ATTETION);
    }

    /**
     * Runs for each list result, revealing the list area in place of the loading view and setting
     * the empty-state message.
     */
    public void showListData() {
        loading_layout.setVisibility(View.GONE);
        swipe_container.setVisibility(View.VISIBLE);
        tv_def_content.setText("您还没有任何的关注");
    }
}
