/*
 * Shows a two-level major picker for score lines. A first request fills the first list with
 * top-level majors, tapping one refills the second list with its sub-classes, and tapping a
 * third-level entry opens the detail screen. initData builds the presenter with this view and
 * sends the first request. Every request goes through mPresenter, which setPresenter stores, and
 * every reply returns through responseObjSuc, where the request type picks the list to refill.
 * Each change to a list is followed by notifyDataSetChanged on its adapter.
 */
package com.drasanix.app.ui.fragment.fraction;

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
import com.drasanix.app.impl.ChooseMajorPresenterImp;
import com.drasanix.app.model.entity.home.major.choose.ChooseMajorPro;
import com.drasanix.app.model.entity.home.major.choose.ChooseMajorRequestBean;
import com.drasanix.app.model.entity.home.major.choose.MajorInfo;
import com.drasanix.app.model.entity.home.major.choose.SubClassInfo;
import com.drasanix.app.ui.activity.adapter.home.major.MajorClassOneAdapter;
import com.drasanix.app.ui.activity.adapter.home.major.MajorClassTwoAdapter;
import com.drasanix.app.ui.activity.home.fraction.MajorFractionLineDetailsActivity;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.DialogUtil;
import com.drasanix.app.utils.PresenterUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/* 专业分数线 */
@ContentView(R.layout.fragment_major_fraction_line)
public class MajorFractionalineListFragment extends BaseFragment implements IHomeContentContract.View {

    private FragmentActivity mContext;

    @ViewInject(R.id.recycle_view_one)
    RecyclerView recycle_view_one;

    @ViewInject(R.id.recycle_view_two)
    RecyclerView recycle_view_two;

    private MajorClassOneAdapter majorClassOneAdapter;
    private MajorClassTwoAdapter majorClassTwoAdapter;

    /**
     * Backing lists for the two adapters; they are cleared and refilled rather than reassigned, so
     * the objects given to the adapter constructors stay the ones that change.
     */
    private List<MajorInfo> classOneList;
    private List<MajorInfo> classTwoList;

    /* 专业类别层级 */
    public static final int MAJOR_RANK_ONE = 1;

    /**
     * Level sent as levelType when startTwoRequest asks for the sub-classes of one top-level
     * major.
     */
    public static final int MAJOR_RANK_TWO = 2;

    @Override
    protected void initData() {
        mContext = getActivity();

        // Replies come back to responseObjSuc, and the start methods rely on mPresenter having
        // been set through setPresenter.
        new ChooseMajorPresenterImp(mContext, this);
        classOneList = new ArrayList<MajorInfo>();
        classTwoList = new ArrayList<MajorInfo>();

        majorClassOneAdapter = new MajorClassOneAdapter(mContext, classOneList);
        // A one-column grid, so each list lays out as a plain vertical list.
        GridLayoutManager oneManager = new GridLayoutManager(mContext, 1);
        recycle_view_one.setLayoutManager(oneManager);
        recycle_view_one.setItemAnimator(new DefaultItemAnimator());
        recycle_view_one.setAdapter(majorClassOneAdapter);


        majorClassTwoAdapter = new MajorClassTwoAdapter(mContext, classTwoList);
        GridLayoutManager twoManager = new GridLayoutManager(mContext, 1);
        recycle_view_two.setLayoutManager(twoManager);
        recycle_view_two.setItemAnimator(new DefaultItemAnimator());
        recycle_view_two.setAdapter(majorClassTwoAdapter);

        majorClassOneAdapter.setOnItemClickListener(new MajorClassOneAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View parentView, int position) {
                // Clears and redraws the second list at once, so the previous major's sub-classes
                // are not shown while the new request runs.
                classTwoList.clear();
                majorClassTwoAdapter.notifyDataSetChanged();
                recycle_view_two.setVisibility(View.VISIBLE);
                MajorInfo majorInfo = classOneList.get(position);
                String majorId = majorInfo.getMajorId();
                // The reply to this request arrives with SELECT_MAJOR_TWO and fills classTwoList.
                startTwoRequest(MAJOR_RANK_TWO, majorId);
            }
        });
        majorClassTwoAdapter.setOnItemClickListener(new MajorClassTwoAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                MajorInfo majorTwoBean = classTwoList.get(position);
                String majorId = majorTwoBean.getMajorId();
                boolean show = majorTwoBean.isShow();
                // setData first collapses every other row, then this row's flag is flipped, so at
                // most one row is open. Tapping an open row closes it, and tapping a closed row
                // opens it and closes the rest.
                setData(position);
                if (show) {
                    majorTwoBean.setShow(false);
                } else {
                    majorTwoBean.setShow(true);
                }
                majorClassTwoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemThreeClick(SubClassInfo subClassInfo) {
                // A third-level tap opens the detail screen, passing the sub-class id and title
                // under these extra keys.
                Intent intent = new Intent(mContext, MajorFractionLineDetailsActivity.class);
                intent.putExtra("INTENT_REQUEST_MAJORID", subClassInfo.getMajorId());
                intent.putExtra("INTENT_REQUEST_MAJORTITLE", subClassInfo.getMajorTitle());
                startActivity(intent);
            }
        });
        // The first-level load shows no loading dialog, unlike startTwoRequest.
        startOneRequest(MAJOR_RANK_ONE);
    }

    /**
     * Sets show to false on every row except the one at position, which the caller then toggles.
     */
    private void setData(int position) {
        for (int i = 0; i < classTwoList.size(); i++) {
            if (position != i) {
                classTwoList.get(i).setShow(false);
            }
        }


    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showProcess(boolean s) {
        // Dismisses the loading dialog whatever the flag, closing the one that startTwoRequest
        // opened.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void responseListSuc(DataListBean baseBean, int requestType) {
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int requestType) {
        // A null reply leaves both lists as they were. The body is read as ChooseMajorPro for
        // either request type, and types other than the two checked here change nothing.
        if (baseBean != null) {
            ChooseMajorPro dataPro = (ChooseMajorPro) baseBean;
            List<MajorInfo> majorList = dataPro.getList();
            if (requestType == PresenterUtil.SELECT_MAJOR_ONE) {
                classOneList.clear();
                classOneList.addAll(majorList);
                majorClassOneAdapter.notifyDataSetChanged();
            } else if (requestType == PresenterUtil.SELECT_MAJOR_TWO) {
                classTwoList.clear();
                classTwoList.addAll(majorList);
                majorClassTwoAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showErrorInfo(int oper, String msg) {
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {

    }

    public void startOneRequest(int majorRank) {
        ChooseMajorRequestBean requestBean = new ChooseMajorRequestBean();
        requestBean.setLevelType(majorRank);
        mPresenter.requestHtppDtata(requestBean, PresenterUtil.SELECT_MAJOR_ONE);
    }

    public void startTwoRequest(int majorRank, String majorTwoId) {
        // The dialog opened here is dismissed in showProcess.
        DialogUtil.ShowDialogLiading(mContext, true);
        ChooseMajorRequestBean requestBean = new ChooseMajorRequestBean();
        requestBean.setLevelType(majorRank);
        requestBean.setSubclassId(majorTwoId);
        mPresenter.requestHtppDtata(requestBean, PresenterUtil.SELECT_MAJOR_TWO);
    }

}
