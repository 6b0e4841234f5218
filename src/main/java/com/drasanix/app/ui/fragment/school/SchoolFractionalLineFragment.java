/*
 * Shows a school's per-major score lines and lets the user switch between three subject groups
 * with a radio group. initData reads the school, batch and name from the arguments, sets up the
 * list with header and footer, and sends one request; responseObjSuc keeps the whole answer in
 * mlkfractionalLinePo. setData copies the group chosen by mSubjectType into mList, so a radio
 * change only re-runs setData on the kept answer and sends no new request. Tapping a row opens
 * that major's detail screen with the school and major ids.
 */
package com.drasanix.app.ui.fragment.school;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragment;
import com.drasanix.app.impl.SchoolDetailPresenterImp;
import com.drasanix.app.model.entity.home.yuanxiao.SchoolMajorLineRequestBean;
import com.drasanix.app.model.entity.home.yuanxiao.lkfractionalLine;
import com.drasanix.app.model.entity.home.yuanxiao.lkfractionalLinePo;
import com.drasanix.app.model.entity.user.UserPro;
import com.drasanix.app.ui.activity.adapter.base.OnItemClickListener;
import com.drasanix.app.ui.activity.adapter.home.school.SchoolFrationLineRecycleListAdapter;
import com.drasanix.app.ui.activity.home.major.MajorDetailActivity;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;
import com.drasanix.app.utils.UserDataUtil;
import com.drasanix.app.view.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_school_fractional_line)
public class SchoolFractionalLineFragment extends BaseFragment implements IHomeContentContract.View {

    private FragmentActivity mContext;
    @Override
    protected void onClick(int id) {
    }

    private IHomeContentContract.Presenter mPresenter;
    private String mSchoolName;
    @ViewInject(R.id.recycle_view)
    RecyclerView recycle_view;
    @ViewInject(R.id.rg_main)
    RadioGroup rg_main;
    /**
     * The list handed to the adapter in initData; setData clears and refills it rather than
     * replacing it.
     */
    private List<lkfractionalLine> mList=new ArrayList<>();
    private SchoolFrationLineRecycleListAdapter consultRecycleListAdapter;
    private String mSchoolId;
    private String mBatchId;
    private String uuid;
    // 理科1，文科2，不分3，默认文科
     private int mSubjectType =2;
    @Override
    protected void initData() {
        mContext=getActivity();
        // mPresenter is assigned only in setPresenter, and startRequestDtata below dereferences
        // it, so it must be set before that call.
        new SchoolDetailPresenterImp(mContext,this);
        // Without arguments the school id, batch id and school name all stay null.
        if (getArguments() !=null){
            mSchoolId=getArguments().getString("schoolID");
            mBatchId=getArguments().getString("INTENT_REQUEST_CODE_ACHIEVEMNT_BATCHID");
            mSchoolName=getArguments().getString("INTENT_REQUEST_CODE_SCHOOL_NAME");
        }
        UserPro userPro = UserDataUtil.getUser(mContext);
        if (userPro !=null){
            uuid=userPro.getUuid();
        }
        consultRecycleListAdapter = new SchoolFrationLineRecycleListAdapter();
        consultRecycleListAdapter.setList(mList);
        consultRecycleListAdapter.setContext(mContext);
        GridLayoutManager mgr = new GridLayoutManager(mContext, 1);
        recycle_view.setItemAnimator(new DefaultItemAnimator());
        recycle_view.setLayoutManager(mgr);
        recycle_view.addItemDecoration(new DividerDecoration(mContext));
        // This LinearLayoutManager replaces the one-column grid set above and is the one in
        // effect.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recycle_view.setLayoutManager(layoutManager);
        recycle_view.setHasFixedSize(true);
        recycle_view.setNestedScrollingEnabled(false);
        consultRecycleListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The size check stops a tap before any data from reading an empty list; the
                // position is used directly as the index into mList.
                if (mList.size()>0){
                    lkfractionalLine lkfractionalLine = mList.get(position);
                    Intent intent = new Intent(mContext, MajorDetailActivity.class);
                    // The detail screen gets the school id and name from this fragment and the
                    // major id and name from the tapped row; INTENT_REQUEST_SORCESHOW is always
                    // true from here.
                    intent.putExtra("INTENT_REQUEST_SCHOOID",mSchoolId);
                    intent.putExtra("INTENT_REQUEST_MAJORID",lkfractionalLine.getMajorId());
                    intent.putExtra("INTENT_REQUEST_MAJORTITLE",lkfractionalLine.getMajorName());
                    intent.putExtra("INTENT_REQUEST_SCHOONAME",mSchoolName);
                    intent.putExtra("INTENT_REQUEST_SORCESHOW",true);
                    startActivity(intent);
                }
            }
        });
        // Header and footer are given to the adapter before it is attached to the RecyclerView.
        setHeaderView(recycle_view);
        setFooterView(recycle_view);
        recycle_view.setAdapter(consultRecycleListAdapter);
        // Sent once per initData; later subject changes reuse the stored answer.
        startRequestDtata();

        // The listener is set only after the first request, so the default group 2 is what the
        // first response shows.
        rg_main.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_wenke:
                        mSubjectType = 2;
                        consultRecycleListAdapter.setShowNuber(false);
                        break;
                    case R.id.rb_like:
                        mSubjectType = 1;
                        consultRecycleListAdapter.setShowNuber(false);
                        break;
                    // The third group also turns on setShowNuber(true); the other two turn it off.
                    case R.id.rb_no_ke:
                        mSubjectType = 3;
                        consultRecycleListAdapter.setShowNuber(true);
                        break;

                }
                // Rebuilds the list from the stored answer; before any response arrives this does
                // nothing, and the choice is applied when the answer comes.
                setData();
            }
        });
    }
    private void setHeaderView(RecyclerView view) {
        View header = LayoutInflater.from(mContext).inflate(R.layout.lv_item_head_school_fractional_line, view, false);
        consultRecycleListAdapter.setHeaderView(header);
    }

    private void setFooterView(RecyclerView view) {
        View footer = LayoutInflater.from(mContext).inflate(R.layout.foot_major_score_line, view, false);
        consultRecycleListAdapter.setFooterView(footer);
    }

    @Override
    public void startData() {
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter =presenter;
    }

    @Override
    public void showProcess(boolean bShow) {

    }

    @Override
    public void showErrorInfo(int errorCode, String errorMsg) {

    }

    @Override
    public void startHtppDtata() {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int responseCode) {
        if (baseBean !=null){
            // The cast assumes the SCHOOL_MAJOR_LINE request answers with an lkfractionalLinePo;
            // any other type throws ClassCastException.
            mlkfractionalLinePo = (lkfractionalLinePo) baseBean;
            setData();
        }
    }



    public void startRequestDtata() {
        // Sends the school id and batch id; the user uuid read in initData is not sent.
        SchoolMajorLineRequestBean requestBean = new SchoolMajorLineRequestBean();
        requestBean.setSchooId(mSchoolId);
        requestBean.setBatchUUID(mBatchId);
        mPresenter.requestHtppDtata(requestBean, PresenterUtil.SCHOOL_MAJOR_LINE);
    }

    @Override
    public void responseListSuc(DataListBean dataListBean, int responseCode) {
    }

    /**
     * Last answer from the server, kept so setData can switch groups without a new request; null
     * until the first response.
     */
    private lkfractionalLinePo mlkfractionalLinePo;

    public void setData() {
        // With no answer yet the list is left as it is and the adapter is not notified.
        if (mlkfractionalLinePo !=null) {
            mList.clear();
            // Picks the group by mSubjectType: 1 uses getLkfractionalLine, 2 getWkfractionalLine,
            // 3 getBfkfractionalLine. For example, choosing rb_like sets 1, so only the first
            // group is copied in. A null group, or any other value, leaves the list empty.
            switch (mSubjectType) {
                case 1:
                    if (mlkfractionalLinePo.getLkfractionalLine()!=null)
                        mList.addAll(mlkfractionalLinePo.getLkfractionalLine());
                    break;
                case 2:
                    if (mlkfractionalLinePo.getWkfractionalLine()!=null)
                        mList.addAll(mlkfractionalLinePo.getWkfractionalLine());
                    break;
                case 3:
                    if (mlkfractionalLinePo.getBfkfractionalLine()!=null)
                        mList.addAll(mlkfractionalLinePo.getBfkfractionalLine());
                    break;
            }
            // Called after every rebuild, including one that left the list empty, so the old rows
            // are cleared from the screen.
            consultRecycleListAdapter.notifyDataSetChanged();
        }
    }
}
