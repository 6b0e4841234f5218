/*
 * Fills a fixed detail page for one major at one school from a single reply. initData reads the
 * user's uuid and the major and school ids, then sends a request with code
 * MAJOR_DETAIL_SCHOOL_BREIF through the presenter. responseObjSuc copies each text field of the
 * MajorBreifPro reply into its TextView. It also adds one inflated course label per curriculum
 * entry to each of the two flow layouts. The remaining view callbacks are empty.
 */
package com.drasanix.app.ui.fragment.school;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragment;
import com.drasanix.app.impl.MajorDetailPresenterImp;
import com.drasanix.app.model.entity.home.major.detail.breif.MajorBreifBean;
import com.drasanix.app.model.entity.home.major.detail.breif.MajorBreifPro;
import com.drasanix.app.model.entity.home.major.detail.breif.MajorBreifRequestBean;
import com.drasanix.app.model.entity.user.UserPro;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;
import com.drasanix.app.utils.UserDataUtil;
import com.drasanix.app.view.FlowLayoutView;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 专业介绍
 * @ClassName: MajorIntroduceFragment 
 */
@ContentView(R.layout.fragment_major_introduce)
public class MajorIntroduceFragment extends BaseFragment implements IHomeContentContract.View {

	@ViewInject(R.id.major_name)
	TextView major_name;
	@ViewInject(R.id.major_type)
	TextView major_type;
	@ViewInject(R.id.subject)
	TextView subject;
	@ViewInject(R.id.degree)
	TextView degree;
	@ViewInject(R.id.study_year)
	TextView study_year;
	@ViewInject(R.id.award_degree)
	TextView award_degree;
	@ViewInject(R.id.profession_explain)
	TextView profession_explain;
	@ViewInject(R.id.raise_goal)
	TextView raise_goal;
	@ViewInject(R.id.raise_need)
	TextView raise_need;
	@ViewInject(R.id.main_class_flowlayout)
	FlowLayoutView main_class_flowlayout;
	@ViewInject(R.id.close_class_flowlayout)
	FlowLayoutView close_class_flowlayout;
	@ViewInject(R.id.main_practice_class)
	TextView main_practice_class;
	@ViewInject(R.id.gain_property)
	TextView gain_property;
	@ViewInject(R.id.futrue_plan)
	TextView futrue_plan;
	/**
	 * Assigned only in setPresenter. startRequestDtata dereferences it, so it must be set before
	 * initData reaches the request.
	 */
	private IHomeContentContract.Presenter mPresenter;
	private FragmentActivity mContext;
	private String mUid;
	private String mMajorId;
	private String mSchoolId;

	@Override
	protected void initData() {
		mContext = getActivity();
		new MajorDetailPresenterImp(mContext, this);
		UserPro user = UserDataUtil.getUser(mContext);
		if (user != null) {
			mUid = user.getUuid();
		}
		Bundle bundle=getArguments();
		if (bundle != null) {
			mMajorId=bundle.getString("INTENT_REQUEST_MAJORID");
			mSchoolId=bundle.getString("INTENT_REQUEST_SCHOOID");
		}

		startRequestDtata();
	}

	@Override
	protected void onClick(int id) {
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
			// requestCode is not checked, so any non-null reply is cast to MajorBreifPro, and a
			// reply of another type throws ClassCastException.
			MajorBreifPro dataPo=(MajorBreifPro) obj;
			String majorName=dataPo.getMajorName();
			String majorType=dataPo.getMajorTypeName();
			String kelei=dataPo.getSchoolType();
			String degreeTxt=dataPo.getEducation();
			int yearTxt=dataPo.getYear();
			String degreeAward=dataPo.getDegree();
			String major_explain=dataPo.getMajorDetailed();
			String major_target=dataPo.getTarget();
			String major_requrements=dataPo.getRequirement();
			List<MajorBreifBean> curriculumList=dataPo.getCurriculumList();
			// Second curriculum list, which is rendered into close_class_flowlayout below.
			List<MajorBreifBean> identiCalcurriculumList=dataPo.getIdentiCalcurriculumList();
			String practice=dataPo.getPractice();
			String knowledge=dataPo.getKnowledge();
			String plan=dataPo.getPlan();
			major_name.setText(majorName);
			major_type.setText(majorType);
			subject.setText(kelei);
			degree.setText(degreeTxt);
			// The int year is turned into a String first. TextView.setText(int) would treat a
			// number such as 4 as a string resource id and throw Resources.NotFoundException.
			study_year.setText(yearTxt+"");
			award_degree.setText(degreeAward);
			profession_explain.setText(major_explain);
			raise_goal.setText(major_target);
			raise_need.setText(major_requrements);
			main_practice_class.setText(practice);
			gain_property.setText(knowledge);
			futrue_plan.setText(plan);
//			显示支撑课程，先动态显示数据
            for (int i=0;i<curriculumList.size();i++) {
            	// Both course lists must be non-null. Labels are only added, never removed, so a
            	// second reply to the same fragment would show every course twice.
            	MajorBreifBean majorBreifBean=curriculumList.get(i);
				// Each label is inflated with attachToRoot false and then added by hand, so the
				// flow layout receives it once and it still takes layout params from the parent.
				TextView main_course_text=(TextView) LayoutInflater.from(mContext).inflate(R.layout.view_course_text, main_class_flowlayout, false);
					main_course_text.setText(majorBreifBean.getCurriculumName());
					 main_class_flowlayout.addView(main_course_text);
			}
            for (int i=0;i<identiCalcurriculumList.size();i++) {
            	MajorBreifBean majorBreifBean=identiCalcurriculumList.get(i);
            	TextView close_course_text=(TextView) LayoutInflater.from(mContext).inflate(R.layout.view_course_text, main_class_flowlayout, false);
            	close_course_text.setText(majorBreifBean.getCurriculumName());
            	close_class_flowlayout.addView(close_course_text);
			}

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
	 * Builds the request from the fields set in initData. mUid is null when no user is stored and
	 * is sent as it is.
	 */
	public void startRequestDtata(){
		MajorBreifRequestBean requestBean=new MajorBreifRequestBean(); 
		requestBean.setUserUUID(mUid);
		requestBean.setMajorId(mMajorId);
		requestBean.setSchooId(mSchoolId);
		mPresenter.requestHtppDtata(requestBean, PresenterUtil.MAJOR_DETAIL_SCHOOL_BREIF);
	}

}
