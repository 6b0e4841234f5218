/*
 * Shows a school's enrollment plan text and a list of RecruitInfo rows for one of three
 * categories, picked with radio buttons. initData reads the school id from the arguments and the
 * user uuid, and wires the RecyclerView and adapter around the shared mList. It then sends one
 * request through the presenter. The reply lands in responseObjSuc, which caches the RecruitPro in
 * recruitPro, fills the description and loads the wk list. After that, each radio click swaps
 * mList to the matching list from the cached bean, and clicks that come before any reply are
 * ignored because recruitPro is still null.
 */
package com.drasanix.app.ui.fragment.school;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragment;
import com.drasanix.app.impl.SchoolDetailPresenterImp;
import com.drasanix.app.model.entity.home.school.recruit.RecruitInfo;
import com.drasanix.app.model.entity.home.school.recruit.RecruitPro;
import com.drasanix.app.model.entity.home.school.recruit.RecruitRequestBean;
import com.drasanix.app.model.entity.user.UserPro;
import com.drasanix.app.ui.activity.adapter.base.OnItemClickListener;
import com.drasanix.app.ui.activity.adapter.home.school.SchoolStudentPlannedRecycleListAdapter;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;
import com.drasanix.app.utils.UserDataUtil;
import com.drasanix.app.view.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_school_student_planned)
public class SchoolStudentPlannedFragment extends BaseFragment implements IHomeContentContract.View {
    private FragmentActivity mContext;


    @ViewInject(R.id.recycle_view)
    RecyclerView recycle_view;

    private SchoolStudentPlannedRecycleListAdapter consultRecycleListAdapter;
    /**
     * Final, and handed to the adapter once in initData, so every update clears and refills this
     * same instance and then notifies the adapter.
     */
    private final List<RecruitInfo> mList = new ArrayList<>();
    private String mSchoolId;
    private String mBatchId;
    private String uuid;

    /**
     * Assigned only in setPresenter. startRequestDtata dereferences it, so the presenter must have
     * registered itself before initData reaches that call.
     */
    private IHomeContentContract.Presenter mPresenter;

    @ViewInject(R.id.description)
    TextView description;



    @ViewInject(R.id.rb_wenke)
    RadioButton rb_wenke;


    @ViewInject(R.id.rb_like)
    RadioButton rb_like;

    @ViewInject(R.id.rb_no_ke)
    RadioButton rb_no_ke;

    /**
     * Last RecruitPro received. It is null until the first successful reply, and onClick takes all
     * three category lists from it.
     */
    private RecruitPro recruitPro;


    @Override
    protected void initData() {
        mContext=getActivity();
        // The new presenter is not stored here; the fragment keeps a presenter only through
        // setPresenter.
        new SchoolDetailPresenterImp(mContext,this);
        if (getArguments()!=null){
            mSchoolId=getArguments().getString("schoolID");
            mBatchId=getArguments().getString("INTENT_REQUEST_CODE_ACHIEVEMNT_BATCHID");
        }

        // If no user is stored, uuid stays null and the request goes out with a null user uuid.
        UserPro user = UserDataUtil.getUser(mContext);
        if (user!=null){
            uuid= user.getUuid();
        }

        consultRecycleListAdapter = new SchoolStudentPlannedRecycleListAdapter();
        consultRecycleListAdapter.setList(mList);
        // The LinearLayoutManager set a few lines below replaces this grid manager, so the linear
        // one is what lays out the rows.
        GridLayoutManager mgr = new GridLayoutManager(mContext,1);
        recycle_view.setItemAnimator(new DefaultItemAnimator());
        recycle_view.setLayoutManager(mgr);
        recycle_view.addItemDecoration(new DividerDecoration(mContext));
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recycle_view.setLayoutManager(layoutManager);
        recycle_view.setHasFixedSize(true);
        recycle_view.setNestedScrollingEnabled(false);
        consultRecycleListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {


            }
        });
        // The header is inflated with the RecyclerView as parent for its layout params but not
        // attached to it (false), and is handed to the adapter before the adapter is set on the
        // view.
        setHeaderView(recycle_view);
        recycle_view.setAdapter(consultRecycleListAdapter);

        setOnclick();
        startRequestDtata();
    }

    private void setOnclick() {

        // All three buttons share this fragment as their listener, and their view ids are the
        // values onClick(int) switches on.
        rb_wenke.setOnClickListener(this);
        rb_like.setOnClickListener(this);
        rb_no_ke.setOnClickListener(this);

    }

    private void setHeaderView(RecyclerView view) {
        View header = LayoutInflater.from(mContext).inflate(R.layout.lv_item_head_school_student_planned, view, false);
        consultRecycleListAdapter.setHeaderView(header);


    }


    @Override
    protected void onClick(int id) {

        // nothing to switch to until the data has arrived
        if (recruitPro == null) {
            return;
        }

        // Each case replaces the rows with one category from the cached bean, and any other id
        // leaves the list unchanged. A null list from the bean would make addAll throw.
        switch (id){

           case R.id.rb_wenke:

               List<RecruitInfo> wkfractionalLine = recruitPro.getWkfractionalLine();
               mList.clear();
               mList.addAll(wkfractionalLine);
               consultRecycleListAdapter.notifyDataSetChanged();
                break;

            case R.id.rb_like:

                List<RecruitInfo> lkfractionalLine = recruitPro.getLkfractionalLine();
                mList.clear();
                mList.addAll(lkfractionalLine);
                consultRecycleListAdapter.notifyDataSetChanged();
                break;

            case R.id.rb_no_ke:

                List<RecruitInfo> bfkfractionalLine = recruitPro.getBfkfractionalLine();
                mList.clear();
                mList.addAll(bfkfractionalLine);
                consultRecycleListAdapter.notifyDataSetChanged();
                break;


        }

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
           // The cast expects every object reply to this view to be a RecruitPro; the code
           // argument is not checked.
           recruitPro= (RecruitPro) baseBean;

           String enrollmentPlan = recruitPro.getEnrollmentPlan();
           description.setText(enrollmentPlan);


           // The wk list is shown first, the same list the rb_wenke case loads, so the rows match
           // that button until another one is clicked.
           List<RecruitInfo> wkfractionalLine = recruitPro.getWkfractionalLine();
           mList.clear();
           mList.addAll(wkfractionalLine);
           consultRecycleListAdapter.notifyDataSetChanged();


        }
    }

    @Override
    public void startData() {

    }

    @Override
    public void showErrorInfo(int requestCode, String content) {

    }

    @Override
    public void showProcess(boolean isShow) {

    }

    @Override
    public void startHtppDtata() {

    }

    /**
     * Sends the school, province and user uuids under request code PresenterUtil.SCHOOL_RECRUIT.
     * The reply is handled in responseObjSuc, the only response callback here with a body.
     */
    public void startRequestDtata(){

        RecruitRequestBean requestBean = new RecruitRequestBean();
        requestBean.setSchoolUuid(mSchoolId);
        requestBean.setProvinceUuid(mProvinceId);
        requestBean.setUserUuid(uuid);
        mPresenter.requestHtppDtata(requestBean, PresenterUtil.SCHOOL_RECRUIT); //学校招生

    }


}
