/*
 * Shows the score lines of one major at one school. The user can switch between three subject
 * types, and the list is requested again each time. initData reads the major, the school and their
 * names from the launching intent, builds the adapter with a header row and a footer row, and
 * sends the first request through the presenter. The reply arrives in responseObjSuc, which
 * refills the shared mList and refreshes the adapter. The radio group changes mSubjectType and
 * repeats the request with the same ids. mPresenter is assigned only in setPresenter, so no
 * request can go out before that callback has run.
 */
package com.drasanix.app.ui.activity.home.major;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;
import com.drasanix.app.impl.MajorDetailPresenterImp;
import com.drasanix.app.model.entity.home.major.detail.scoreline.MajorDetailScoreLineBean;
import com.drasanix.app.model.entity.home.major.detail.scoreline.MajorDetailScoreLinePro;
import com.drasanix.app.model.entity.home.major.detail.scoreline.ScoreLineDetailRequestBean;
import com.drasanix.app.model.entity.user.UserPro;
import com.drasanix.app.ui.activity.adapter.base.OnItemClickListener;
import com.drasanix.app.ui.activity.adapter.home.major.SchoolFrationAdapter;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;
import com.drasanix.app.utils.UserDataUtil;
import com.drasanix.app.view.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 专业分数线详情
 */
@ContentView(R.layout.activity_major_line_detail)
public class MajorLineDetailActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    @ViewInject(R.id.recycle_view)
    RecyclerView recycle_view;

    @ViewInject(R.id.rg_line_main)
    RadioGroup rg_line_main;

    @ViewInject(R.id.tv_major_name)
    TextView tv_major_name;

    /**
     * Activity reference used to build the presenter, adapter, layout inflater and item
     * decoration.
     */
    private FragmentActivity mContext;
    /**
     * Row list handed to the adapter; each reply clears and refills it in place and then notifies
     * the adapter.
     */
    private List<MajorDetailScoreLineBean> mList;
    private SchoolFrationAdapter schoolFractionAdapter;
    /**
     * User uuid; it stays null when no user is stored, and each request then sends null.
     */
    private String mUid;
    /**
     * Ids and titles are read once from intent extras in initData; a missing extra leaves the
     * field null.
     */
    private String majorId;
    private String mSchoolId;
    private String mSchoolName;
    private String mMajorName;
    private int mSubjectType = 2;//是否选科 1 理科 2文科 3 无科
    /**
     * Assigned only through setPresenter; startRequestDtata uses it without a null check.
     */
    private IHomeContentContract.Presenter mPresenter;

    @Override
    protected void initData() {
        mContext = this;
        mList = new ArrayList<>();
        // The presenter object is not kept here; this activity receives it through setPresenter,
        // which has to happen before startRequestDtata below.
        new MajorDetailPresenterImp(mContext, this);
        UserPro user = UserDataUtil.getUser(mContext);

        if (user != null) {
            mUid = user.getUuid();
        }

        majorId = getIntent().getStringExtra("INTENT_REQUEST_MAJORID");
        mSchoolId = getIntent().getStringExtra("INTENT_REQUEST_SCHOOID");
        mSchoolName = getIntent().getStringExtra("INTENT_REQUEST_SCHOONAME");
        mMajorName = getIntent().getStringExtra("INTENT_REQUEST_MAJORTITLE");

        // An empty or missing name leaves the text the view already shows.
        if (!TextUtils.isEmpty(mMajorName)) {
            tv_major_name.setText(mMajorName);
        }

        if (!TextUtils.isEmpty(mSchoolName)) {
            tv_pagetitle.setText(mSchoolName);
        }

        mList = new ArrayList<>();
        schoolFractionAdapter = new SchoolFrationAdapter(mContext, mList);
        GridLayoutManager mgr = new GridLayoutManager(mContext, 1);
        recycle_view.setItemAnimator(new DefaultItemAnimator());
        recycle_view.setLayoutManager(mgr);
        recycle_view.addItemDecoration(new DividerDecoration(mContext));

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recycle_view.setLayoutManager(layoutManager);
        recycle_view.setHasFixedSize(true);
        recycle_view.setNestedScrollingEnabled(false);
        // Row taps are accepted but do nothing.
        schoolFractionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

        });

        recycle_view.setAdapter(schoolFractionAdapter);
        // Header and footer are set on the adapter, so the adapter must exist first.
        setHeaderView(recycle_view);
        setFooterView(recycle_view);
        // The first request uses the initial subject type 2, before any radio change.
        startRequestDtata();

        rg_line_main.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The list is asked again for the chosen type. Unknown ids leave the type unchanged.
                switch (checkedId) {
                    case R.id.rg_line_like:  //理科
                        mSubjectType = 1;
                        break;
                    case R.id.rg_line_wenke: //文科
                        mSubjectType = 2;
                        break;
                    case R.id.rg_line_noke:  //无科
                        mSubjectType = 3;
                        break;
                }
                // Runs for every checked id, so even an unmatched id sends the request again.
                startRequestDtata();
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onClick(int id) {
        // Only the cancel button has a case; other ids do nothing.
        switch (id) {
            case R.id.cancel_btn:
                finish();
                break;
        }
    }

    private void setHeaderView(RecyclerView view) {
        // Inflated against the RecyclerView for its layout params but not attached (false),
        // because the adapter places the view.
        View header_view = LayoutInflater.from(mContext).inflate(R.layout.head_school_fractional, view, false);
        schoolFractionAdapter.setHeaderView(header_view);
    }

    private void setFooterView(RecyclerView view) {
        View footer_view = LayoutInflater.from(mContext).inflate(R.layout.foot_major_score_line, view, false);
        schoolFractionAdapter.setFooterView(footer_view);
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showProcess(boolean isShow) {

    }

    @Override
    public void showErrorInfo(int errorCode, String errorMsg) {

    }

    @Override
    public void startData() {

    }

    @Override
    public void responseListSuc(DataListBean dataListBean, int type) {

    }

    @Override
    public void responseObjSuc(BaseBean responseBean, int type) {
        // A null reply is ignored. Otherwise, whatever the type code, the bean is cast to
        // MajorDetailScoreLinePro and its list replaces the current rows.
        if (responseBean != null) {
            MajorDetailScoreLinePro dataPo = (MajorDetailScoreLinePro) responseBean;
            List<MajorDetailScoreLineBean> list = dataPo.getList();
            // Clearing before adding keeps only the latest reply's lines, so switching from type 1
            // to type 3 never mixes rows from both.
            mList.clear();
            mList.addAll(list);
            schoolFractionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void startHtppDtata() {

    }

    /**
     * 请求数据
     */
    public void startRequestDtata() {
        // Each call builds a fresh request from the current fields, so between radio-driven calls
        // only the subject type changes.
        ScoreLineDetailRequestBean requestBean = new ScoreLineDetailRequestBean();
        requestBean.setSchooId(mSchoolId);
        requestBean.setUserUUID(mUid);
        requestBean.setMajorId(majorId);
        requestBean.setSubjectType(mSubjectType);
        mPresenter.requestHtppDtata(requestBean, PresenterUtil.MAJOR_DETAIL_SCORELINE);
    }

}
