/*
 * Shows the user's achievement list as a single-column list and hides a loading view once data
 * arrives, with two entries that open SchoolHomeActivity and MajorHomeActivity. initData registers
 * the click listeners, builds the presenter, sets up the adapter over mList and sends the request.
 * responseObjSuc then swaps the loading view for the list and refills it through setHttpData. The
 * request's user UUID comes from mUserPro, not from the mUserId read in initData.
 */
package com.drasanix.app.ui.fragment.mine.voluntary;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragment;
import com.drasanix.app.impl.AchievementPresenterImp;
import com.drasanix.app.model.entity.home.achievement.AchievementBean;
import com.drasanix.app.model.entity.home.achievement.AchievementListRequestBean;
import com.drasanix.app.model.entity.home.achievement.AchievementPo;
import com.drasanix.app.model.entity.user.UserPro;
import com.drasanix.app.ui.activity.adapter.mine.voluntary.VoluntaryAdapter;
import com.drasanix.app.ui.activity.home.major.MajorHomeActivity;
import com.drasanix.app.ui.activity.home.yuanxiao.SchoolHomeActivity;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;
import com.drasanix.app.utils.UserDataUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 *   我的 -> 志愿表
 */
@ContentView(R.layout.fragment_voluntary)
public class VoluntaryFragment extends BaseFragment implements IHomeContentContract.View {
    /**
     * Only assigned in setPresenter, and startHtppDtata calls through it, so setPresenter must
     * have run before initData sends the request.
     */
    private IHomeContentContract.Presenter mPresenter;
    @ViewInject(R.id.recycle_view)
    RecyclerView recycle_view;
    @ViewInject(R.id.school_first)
    LinearLayout school_first;
    @ViewInject(R.id.major_first)
    LinearLayout major_first;
    @ViewInject(R.id.loading_layout)
    FrameLayout loading_layout;

    private VoluntaryAdapter mAdapter;
    private FragmentActivity mContext;
    private ArrayList<AchievementBean> mList;
    private String mUserId;
    private int VOLUNTARY_TYPE = 1;

    @Override
    protected void initData() {
        mContext = getActivity();
        mList = new ArrayList<>();
        school_first.setOnClickListener(this);
        major_first.setOnClickListener(this);
        new AchievementPresenterImp(mContext, this);
        UserPro userPro = UserDataUtil.getUser(mContext);
        if (userPro != null){
            mUserId = userPro.getUuid();
        }
        mAdapter = new VoluntaryAdapter(mContext, mList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);
        recycle_view.setLayoutManager(gridLayoutManager);
        recycle_view.setItemAnimator(new DefaultItemAnimator());
        recycle_view.setAdapter(mAdapter);

        // Called last, after the adapter is attached, so setHttpData has mAdapter ready when the
        // response arrives.
        startHtppDtata();
    }

    @Override
    protected void onClick(int id) {
        switch (id){
            //院校专业
            case  R.id.school_first:
                startActivity(new Intent(mContext, SchoolHomeActivity.class));
                break;
            //专业院校
            case R.id.major_first:
                startActivity(new Intent(mContext, MajorHomeActivity.class));
                break;
        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showProcess(boolean isShow) {

    }

    /**
     * callId is ignored and every non-null response is cast to AchievementPo; a null bean, like
     * any error, leaves loading_layout showing because showErrorInfo does nothing.
     */
    @Override
    public void responseObjSuc(BaseBean baseBean, int callId) {
        if (baseBean != null){
            showListData();
            AchievementPo infoPo = (AchievementPo) baseBean;
            setHttpData(infoPo);
        }
    }

    @Override
    public void responseListSuc(DataListBean baseBean, int callId) {

    }

    @Override
    public void showErrorInfo(int callId, String httpMsg) {

    }

    @Override
    public void startHtppDtata() {
        // Clears the rows before the request, but no notify follows here, so the adapter only
        // learns of the change when setHttpData runs.
        mList.clear();
        AchievementListRequestBean requestBean = new AchievementListRequestBean();
        // When mUserPro is null, the request goes out without a user UUID set.
        if (mUserPro != null){
            requestBean.setUserUUID(mUserPro.getUuid());
        }
        mPresenter.requestHtppDtata(requestBean, PresenterUtil.ACHIECEMENT_LIST);
    }

    /**
     *    设置数据
     */
    public void setHttpData(AchievementPo consultBean){
        // Refills mList in place, then notifyDataSetChanged makes the adapter rebind; a null list
        // from getList would make ArrayList.addAll throw.
        List<AchievementBean> list = consultBean.getList();
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Switches from the loading state to the list; nothing in this class switches back.
     */
    public void showListData(){
        loading_layout.setVisibility(View.GONE);
        recycle_view.setVisibility(View.VISIBLE);
    }

    @Override
    public void startData() {

    }
}
