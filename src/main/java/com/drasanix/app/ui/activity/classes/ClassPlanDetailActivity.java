/*
 * Shows the details of one lecture plan. initData reads the expert id, class id and title from the
 * intent, sets up a horizontal strip of expert description items, and requests the details through
 * the presenter. When a PlanDetailPro arrives, responseObjSuc fills the text views and refreshes
 * the strip. The apply button opens ClassApplyActivity with this class id. The share button builds
 * a ShareInfo and passes it to shareView.
 */
package com.drasanix.app.ui.activity.classes;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;
import com.drasanix.app.impl.ClassPresenterImp;
import com.drasanix.app.model.entity.classes.plan.detail.DescriptionBean;
import com.drasanix.app.model.entity.classes.plan.detail.PlanDetailPro;
import com.drasanix.app.model.entity.classes.plan.detail.PlanDetailRequestBean;
import com.drasanix.app.model.entity.share.ShareInfo;
import com.drasanix.app.model.entity.user.UserPro;
import com.drasanix.app.ui.activity.adapter.classes.ExpertBreifAdapter;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.DialogUtil;
import com.drasanix.app.utils.PresenterUtil;
import com.drasanix.app.utils.UserDataUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 讲座计划详情
 */

@ContentView(R.layout.activity_class_plan_detail)
public class ClassPlanDetailActivity extends BaseFragmentActivity implements IHomeContentContract.View {
	/**
	 * Intent extra keys that callers use for the expert id, the lecture id and the page title.
	 */
	public static String EXPERT_ID = "INTENT_CODE_EXPERT_ID";
	public static String CLASS_ID = "INTENT_CODE_CLASS_ID";
	public static String EXPERT_TITLE = "EXPERT_TITLE";
	@ViewInject(R.id.ib_back)
	ImageButton ib_back;
	@ViewInject(R.id.ib_right)
	ImageButton ib_right;
	@ViewInject(R.id.tv_pagetitle)
	TextView tv_pagetitle;
	@ViewInject(R.id.expert_breif_lv)
	RecyclerView expert_breif_lv;
	@ViewInject(R.id.class_content)
	TextView class_content;
	@ViewInject(R.id.class_time)
	TextView class_time;
	@ViewInject(R.id.class_address)
	TextView class_address;
	@ViewInject(R.id.class_expert_introduce)
	TextView class_expert_introduce;
	@ViewInject(R.id.apply_way_txt)
	TextView apply_way_txt;
	@ViewInject(R.id.apply_btn)
	TextView apply_btn;

	private Context mContext;
	private IHomeContentContract.Presenter mPresenter;
	private ArrayList classifyList;
	/**
	 * This is the same list instance given to expertBreifAdapter. It is refilled in place so the
	 * adapter sees new items after notifyDataSetChanged.
	 */
	private ArrayList<DescriptionBean> expertImgBreifList;
	private String classId;
	private String expertId;
	private String userId;
	private String mClassTitle;
	@Override
	protected void initData() {
		mContext = this;
		classifyList = new ArrayList<>();
		expertImgBreifList = new ArrayList<>();
		mClassTitle=getIntent().getStringExtra(EXPERT_TITLE);
		// The page title is replaced only when the extra is non-empty; otherwise the layout's own
		// text remains.
		if(!TextUtils.isEmpty(mClassTitle)){
			tv_pagetitle.setText(mClassTitle);
		}
		ib_right.setVisibility(View.VISIBLE);
		ib_right.setImageResource(R.mipmap.icon_share);
		new ClassPresenterImp(mContext, this);
		UserPro userPro = UserDataUtil.getUser(mContext);
		if (userPro != null) {
			userId = userPro.getUuid();
		}
		Intent intent = getIntent();
		classId = intent.getStringExtra(CLASS_ID);
		expertId = intent.getStringExtra(EXPERT_ID);
		expertBreifAdapter = new ExpertBreifAdapter(mContext, expertImgBreifList);
		// A span count of 1 with horizontal orientation lays the items out in a single scrolling
		// row.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);
		// 设置线性布局管理器
		gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		expert_breif_lv.setLayoutManager(gridLayoutManager);
		expert_breif_lv.setAdapter(expertBreifAdapter);
		// Runs last in initData, so the adapter and the ids are in place before a response can be
		// handled.
		detailRequest();
	}

	private ExpertBreifAdapter expertBreifAdapter;


	@Override
	protected void setListener() {
		apply_btn.setOnClickListener(this);
		ib_right.setOnClickListener(this);
	}

	@Override
	protected void onClick(int id) {
		switch (id) {
			case R.id.apply_btn:
				Intent intent=new Intent(mContext, ClassApplyActivity.class);
				// Forwards this screen's classId under ClassApplyActivity's own key, which is the
				// key that activity reads.
				intent.putExtra(ClassApplyActivity.CLASS_ID,classId);
				mContext.startActivity(intent);
				break;
			case R.id.ib_right:
				// Builds a ShareInfo with the content, title, link and image set below and hands
				// it to shareView.
				ShareInfo shareInfo=new ShareInfo();
				shareInfo.setContent("内容");
				shareInfo.setTitle("标题");
				shareInfo.setUrl("https://www.baidu.com/");
				shareInfo.setImage("http://img1.mm131.com/pic/2723/1.jpg");
				shareView(shareInfo);
				break;
		}

	}

	@Override
	public void showErrorInfo(int code, String devMsg) {

	}

	@Override
	public void startData() {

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
			// The cast assumes the object response this screen receives is the plan detail.
			PlanDetailPro dataPo = (PlanDetailPro) baseBean;
			String description = dataPo.getDescription();
			String lecture_time = dataPo.getLecture_time();
			String lecture_address = dataPo.getLecture_address();
			List<DescriptionBean> descriptionFilesList = dataPo.getDescriptionFiles();
			// The strip is replaced only when the response carries at least one description item.
			// An empty list leaves any items already shown.
			if (descriptionFilesList.size() > 0) {
				expertImgBreifList.clear();
				expertImgBreifList.addAll(descriptionFilesList);
				expertBreifAdapter.notifyDataSetChanged();
			}
			String zcdescription = dataPo.getZcdescription();
			String sign_up_method = dataPo.getSign_up_method();
			// The text views are set unconditionally, so a null field from the response shows as
			// empty text.
			class_content.setText(description);
			class_time.setText(lecture_time);
			class_address.setText(lecture_address);
			class_expert_introduce.setText(zcdescription);
			apply_way_txt.setText(sign_up_method);
		}
	}

	@Override
	public void showProcess(boolean show) {
		// Dismisses the loading dialog opened in detailRequest, regardless of show.
		DialogUtil.DismissDialogLiading();
	}

	@Override
	public void startHtppDtata() {

	}

	/**
	 * Sends the expert uuid and lecture uuid with the CLASSPLAN_ADETAIL code. The loading dialog
	 * stays up until showProcess is called.
	 */
	private void detailRequest() {
		DialogUtil.ShowDialogLiading(mContext, true);
		PlanDetailRequestBean planDetailRequestBean = new PlanDetailRequestBean();
		planDetailRequestBean.setExpert_uuid(expertId);
		planDetailRequestBean.setExpertLecture_uuid(classId);
		mPresenter.requestHtppDtata(planDetailRequestBean, PresenterUtil.CLASSPLAN_ADETAIL);
	}

}
