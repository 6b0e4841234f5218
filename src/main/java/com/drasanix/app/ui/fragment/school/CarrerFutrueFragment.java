/*
 * Shows a single-column list of CarrerFutureBean rows for one major at one school. initData reads
 * the user's uuid and the major and school ids from the arguments, binds an adapter to mList, then
 * sends one request through the presenter with code MAJOR_DETAIL_FUTURE. The reply arrives in
 * responseObjSuc, which replaces the contents of mList and refreshes the adapter. The other view
 * callbacks do nothing.
 */
package com.drasanix.app.ui.fragment.school;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragment;
import com.drasanix.app.impl.MajorDetailPresenterImp;
import com.drasanix.app.model.entity.home.major.detail.future.CarrerFutureBean;
import com.drasanix.app.model.entity.home.major.detail.future.CarrerFuturePro;
import com.drasanix.app.model.entity.home.major.detail.future.CarrerFutureRequestBean;
import com.drasanix.app.model.entity.user.UserPro;
import com.drasanix.app.ui.activity.adapter.willing.school.CarrerFutrueAdapter;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;
import com.drasanix.app.utils.UserDataUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 专业未来
 * 
 */
@ContentView(R.layout.fragment_carrer_futrue)
public class CarrerFutrueFragment extends BaseFragment implements IHomeContentContract.View {

	private CarrerFutrueAdapter carrerFutrueAdapter;
	private IHomeContentContract.Presenter mPresenter;
	/**
	 * Backing list shared with carrerFutrueAdapter. It is changed in place and not reassigned
	 * after initData, so the adapter keeps seeing the same instance.
	 */
	private ArrayList<CarrerFutureBean> mList;
	@ViewInject(R.id.recycle_view)
	RecyclerView recycle_view;
	private FragmentActivity mContext;
	private String mUid;
	private String mMajorId;
	private String mSchoolId;
	@Override
	protected void initData() {
		mContext = getActivity();
		new MajorDetailPresenterImp(mContext, this);
		// When no user is stored, mUid stays null and the request is still sent with a null uuid.
		UserPro user = UserDataUtil.getUser(mContext);
		if (user != null) {
			mUid = user.getUuid();
		}
		Bundle bundle=getArguments();
		if (bundle != null) {
			mMajorId=bundle.getString("INTENT_REQUEST_MAJORID");
			mSchoolId=bundle.getString("INTENT_REQUEST_SCHOOID");
		}
		mList = new ArrayList<>();
		carrerFutrueAdapter = new CarrerFutrueAdapter(mContext, mList);
		// A span count of 1 makes the grid a single vertical column.
		GridLayoutManager mgr = new GridLayoutManager(mContext, 1);
		recycle_view.setItemAnimator(new DefaultItemAnimator());
		recycle_view.setLayoutManager(mgr);
		recycle_view.setAdapter(carrerFutrueAdapter);

		carrerFutrueAdapter.setOnItemClickListener(new CarrerFutrueAdapter.OnRecyclerViewItemClickListener() {

			@Override
			public void onItemClick(View parentView, int position) {

			}

		});
		// startRequestDtata dereferences mPresenter, which only setPresenter assigns, so
		// setPresenter must have run before this point.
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
			// requestCode is ignored, so any non-null reply is cast to CarrerFuturePro, and a
			// reply of another type throws ClassCastException. getList() must not be null, because
			// addAll rejects null.
			CarrerFuturePro dataPo=(CarrerFuturePro) obj;
			List<CarrerFutureBean> list=dataPo.getList();
			mList.clear();
			mList.addAll(list);
			carrerFutrueAdapter.notifyDataSetChanged();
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
	
	public void startRequestDtata(){
		CarrerFutureRequestBean requestBean=new CarrerFutureRequestBean(); 
		requestBean.setUserUUID(mUid);
		requestBean.setMajorId(mMajorId);
		requestBean.setSchooId(mSchoolId);
		mPresenter.requestHtppDtata(requestBean, PresenterUtil.MAJOR_DETAIL_FUTURE);
	}

}
