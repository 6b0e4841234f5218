/*
 * Shows score-line rows for one major at one school, filtered by a subject type chosen with a
 * radio group. initData reads the ids, the school name and a province id from the arguments,
 * builds the adapter with inflated header and footer views, sends the first request, and then
 * listens for radio changes. Each radio change sets mSubjectType and the adapter's number flag,
 * then sends a fresh request with code MAJOR_DETAIL_SCORELINE. responseObjSuc replaces the list
 * with whatever reply comes back.
 */
package com.drasanix.app.ui.fragment.school;

import android.os.Bundle;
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
import com.drasanix.app.base.BaseFragment;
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
 * 分数线
 */
@ContentView(R.layout.fragment_school_fractional)
public class FractionalFragment extends BaseFragment implements IHomeContentContract.View {
	@ViewInject(R.id.recycle_view)
	RecyclerView recycle_view;
	private FragmentActivity mContext;
	private SchoolFrationAdapter schoolFractionAdapter;
	private IHomeContentContract.Presenter mPresenter;
	private List<MajorDetailScoreLineBean> mList;
	@ViewInject(R.id.rg_line_main)
	RadioGroup rg_line_main;
	@ViewInject(R.id.tv_school_name)
	TextView tv_school_name;
	/**
	 * Subject type sent with each request. The initial 2 matches the rb_wenke case, and only the
	 * radio listener changes it.
	 */
	private int mSubjectType=2;
	private String mUid;
	private String majorId;
	private String mSchoolId;
	private String mSchoolName;
	public static final String INTENT_CODE_PROVINCEID = "INTENT_CODE_PROVINCEID";
	private String mProvinceId;
	@Override
    protected void initData() {
        mContext = getActivity();
        Bundle bundle=getArguments();
        new MajorDetailPresenterImp(mContext, this);
        UserPro user = UserDataUtil.getUser(mContext);
        if (user != null) {
            mUid = user.getUuid();
        }
        if (bundle != null) {
        	majorId=bundle.getString("INTENT_REQUEST_MAJORID");
			mSchoolId=bundle.getString("INTENT_REQUEST_SCHOOID");
			mProvinceId=bundle.getString(INTENT_CODE_PROVINCEID);
			mSchoolName=bundle.getString("INTENT_REQUEST_SCHOONAME");
		}
        // When the name is null or empty it is skipped, so the TextView keeps the text from its
        // layout.
        if (!TextUtils.isEmpty(mSchoolName)) {
        	tv_school_name.setText(mSchoolName);
		}
        mList = new ArrayList<>();
        schoolFractionAdapter = new SchoolFrationAdapter(mContext, mList);
        GridLayoutManager mgr = new GridLayoutManager(mContext, 1);
        recycle_view.setItemAnimator(new DefaultItemAnimator());
        recycle_view.setLayoutManager(mgr);
        recycle_view.addItemDecoration(new DividerDecoration(mContext));
        
        // This LinearLayoutManager replaces the GridLayoutManager set just above. A RecyclerView
        // holds one layout manager, and the last one set is used.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recycle_view.setLayoutManager(layoutManager);
        recycle_view.setHasFixedSize(true);
        recycle_view.setNestedScrollingEnabled(false);
        
        
		schoolFractionAdapter.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(View view, int position) {

			}
		});
        recycle_view.setAdapter(schoolFractionAdapter);
        // Header and footer are inflated against the list for layout params but not attached
        // (attachToRoot false), and placing them is left to the adapter.
        setHeaderView(recycle_view);
        setFooterView(recycle_view);
        // The first request goes out before the radio listener is attached, so it always uses the
        // initial subject type 2.
        startRequestDtata();
        rg_line_main.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Worked case: checking rb_no_ke sets type 3 and tells the adapter to show
				// numbers, while rb_wenke (2) and rb_like (1) hide them. Any other id leaves the
				// type unchanged, but the request below still runs.
				switch (checkedId) {
				case R.id.rb_wenke:
					mSubjectType=2;
					schoolFractionAdapter.setShowNuber(false);
					break;
				case R.id.rb_like:
					mSubjectType=1;
					schoolFractionAdapter.setShowNuber(false);
					break;
				case R.id.rb_no_ke:
					mSubjectType=3;
					schoolFractionAdapter.setShowNuber(true);
					break;
				default:
					break;
				}
				// Each change sends the request again, and the reply replaces the whole list
				// rather than adding to it.
				startRequestDtata();
			}
		});
    }

    @Override
    protected void onClick(int id) {

    }
    
  //设置header  
    private void setHeaderView(RecyclerView view) {  
        View header = LayoutInflater.from(mContext).inflate(R.layout.head_school_fractional, view, false);  
        schoolFractionAdapter.setHeaderView(header);  
    }
    
    private void setFooterView(RecyclerView view) {  
        View footer = LayoutInflater.from(mContext).inflate(R.layout.foot_major_score_line, view, false);  
        schoolFractionAdapter.setFooterView(footer);  
    }

	@Override
	public void setPresenter(IHomeContentContract.Presenter presenter) {
		mPresenter = presenter;
	}

	@Override
	public void startHtppDtata() {

	}

	@Override
	public void showProcess(boolean pro) {

	}

	@Override
	public void responseObjSuc(BaseBean obj, int requestCode) {
		if (obj != null) {
			// requestCode is ignored, so any non-null reply is cast to MajorDetailScoreLinePro.
			// getList() must not be null, because addAll rejects null.
			MajorDetailScoreLinePro dataPo=(MajorDetailScoreLinePro) obj;
			List<MajorDetailScoreLineBean> list=dataPo.getList();
			mList.clear();
			mList.addAll(list);
			schoolFractionAdapter.notifyDataSetChanged();
		}

	}

	@Override
	public void responseListSuc(DataListBean list, int requestCode) {

	}

	@Override
	public void startData() {

	}

	@Override
	public void showErrorInfo(int requestCode, String errorMsg) {

	}
	
	 /**
	  * Reads the fields at call time, so a request sent after a radio change carries the new
	  * mSubjectType. mPresenter must already be set through setPresenter.
	  */
	 public void startRequestDtata(){
			ScoreLineDetailRequestBean requestBean=new ScoreLineDetailRequestBean(); 
			requestBean.setSchooId(mSchoolId);
			requestBean.setUserUUID(mUid);
			requestBean.setMajorId(majorId);
			requestBean.setSubjectType(mSubjectType);
			mPresenter.requestHtppDtata(requestBean, PresenterUtil.MAJOR_DETAIL_SCORELINE);
		}

}
