/*
 * Lists a school's score lines for one province under a fixed header row. initData reads the
 * school and province ids from the arguments, sets up the list with a divider and header, and
 * sends one request through the presenter. The answer arrives in responseObjSuc, which replaces
 * the contents of the list the adapter was built with and tells the adapter to redraw. Item clicks
 * do nothing. The user id, major id and the other callbacks are not used by the request path.
 */
package com.drasanix.app.ui.fragment.school;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragment;
import com.drasanix.app.impl.SchoolHomePresenterImp;
import com.drasanix.app.model.entity.home.fractionline.SchoolFractionLineDetaile;
import com.drasanix.app.model.entity.home.fractionline.SchoolFractionLineDetailePro;
import com.drasanix.app.model.entity.home.fractionline.SchoolFractionLineDetaileRequestBean;
import com.drasanix.app.model.entity.user.UserPro;
import com.drasanix.app.ui.activity.adapter.base.OnItemClickListener;
import com.drasanix.app.ui.activity.adapter.home.line.SchoolFrationLineAdapter;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;
import com.drasanix.app.utils.UserDataUtil;
import com.drasanix.app.view.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_school_fractional)
public class SchoolFractionalFragment extends BaseFragment implements IHomeContentContract.View {

    private FragmentActivity mContext;
    @Override
    protected void onClick(int id) {

    }

    private IHomeContentContract.Presenter mPresenter;
    /**
     * Argument key under which a caller passes the province id; read back in initData with the
     * same constant.
     */
    public static final String INTENT_CODE_PROVINCEID = "INTENT_CODE_PROVINCEID";
    @ViewInject(R.id.recycle_view)
    RecyclerView recycle_view;
    private SchoolFrationLineAdapter schoolFractionAdapter;
    private List<SchoolFractionLineDetaile> mList;
    private String provinceId;
    private String mUid;
    private String majorId;
    private String schoolId;
    @Override
    protected void initData() {
        mContext=getActivity();
        // May be null when the fragment was created without arguments; all three ids then stay
        // null.
        Bundle bundle = getArguments();
        // mPresenter is assigned only in setPresenter, and startRequestDtata at the end of
        // initData calls it, so it must be set by then.
        new SchoolHomePresenterImp(mContext,this);
        UserPro userPro = UserDataUtil.getUser(mContext);
        if (userPro !=null){
            mUid=userPro.getUuid();
        }
        if (bundle!=null){
             majorId = bundle.getString("INTENT_REQUEST_MAJORID");
             schoolId = bundle.getString("INTENT_REQUEST_SCHOOID");
            provinceId = bundle.getString(INTENT_CODE_PROVINCEID);
        }
        // The adapter is built around this same list object, which responseObjSuc later refills.
        mList = new ArrayList<>();
        schoolFractionAdapter = new SchoolFrationLineAdapter(mContext,mList);
        GridLayoutManager mgr = new GridLayoutManager(mContext, 1);
        recycle_view.setItemAnimator(new DefaultItemAnimator());
        recycle_view.setLayoutManager(mgr);
        recycle_view.addItemDecoration(new DividerDecoration(mContext));
        // This LinearLayoutManager replaces the one-column grid set just above, so it is the
        // layout manager in effect.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recycle_view.setLayoutManager(layoutManager);
        // Fixed size means adapter changes do not make the RecyclerView re-measure its own bounds.
        recycle_view.setHasFixedSize(true);
        // With nested scrolling off, the list does not take part in nested scrolling with its
        // parent.
        recycle_view.setNestedScrollingEnabled(false);
        schoolFractionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
        recycle_view.setAdapter(schoolFractionAdapter);
        // The header is set after the adapter is attached; it is built from
        // head_school_fractional.
        setHeaderView(recycle_view);
        // Only the school and province ids go into the request; with no arguments both are null.
        startRequestDtata(schoolId,provinceId);
    }
    private void setHeaderView(RecyclerView view) {
        View header = LayoutInflater.from(mContext).inflate(R.layout.head_school_fractional, view, false);
        schoolFractionAdapter.setHeaderView(header);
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
            // The cast assumes the FRACTIONLINE_DETAIL request answers with a
            // SchoolFractionLineDetailePro; any other type throws ClassCastException.
            SchoolFractionLineDetailePro dataPo = (SchoolFractionLineDetailePro)baseBean;
            List<SchoolFractionLineDetaile> list = dataPo.getList();
            // mList is refilled in place because it is the instance passed to the adapter's
            // constructor. A null list from the response leaves it empty.
            mList.clear();
            if (list != null) {
                mList.addAll(list);
            }
            schoolFractionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void responseListSuc(DataListBean dataListBean, int responseCode) {

    }
    public void startRequestDtata(String schoolId, String provinceId) {
        // Builds a fresh request bean on each call; the ids are passed in rather than read from
        // the fields.
        SchoolFractionLineDetaileRequestBean requestBean = new SchoolFractionLineDetaileRequestBean();
        requestBean.setSchoolId(schoolId);
        requestBean.setProvinceId(provinceId);
        mPresenter.requestHtppDtata(requestBean, PresenterUtil.FRACTIONLINE_DETAIL);
    }
}
