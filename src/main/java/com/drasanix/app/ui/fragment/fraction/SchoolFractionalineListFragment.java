/*
 * Shows a paged, searchable list of school score lines for the current province, with pull-down to
 * reload and pull-up to fetch the next page. Every load goes through startHtppDtata, which sends
 * the province, page size, page index and search key. Replies arrive in responseObjSuc, which
 * swaps the loading view for the list, merges the page in setHttpData and advances mStartIndex.
 * Search, a province change, pull-down and an EventBus message of type 301 each reset the index to
 * 1, so the next reply replaces the list.
 */
package com.drasanix.app.ui.fragment.fraction;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragment;
import com.drasanix.app.base.BaseListInfo;
import com.drasanix.app.impl.SchoolHomePresenterImp;
import com.drasanix.app.model.entity.event.StateType;
import com.drasanix.app.model.entity.home.fractionline.SchoolFractionLineInfo;
import com.drasanix.app.model.entity.home.fractionline.SchoolFractionLineListPro;
import com.drasanix.app.model.entity.home.fractionline.SchoolFractionLineListRequestBean;
import com.drasanix.app.ui.activity.adapter.base.OnItemClickListener;
import com.drasanix.app.ui.activity.adapter.home.fraction.SchoolFractionLineListRecycleListAdapter;
import com.drasanix.app.ui.activity.home.yuanxiao.SchoolDetailsActivity;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.DialogUtil;
import com.drasanix.app.utils.PresenterUtil;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/* 院校分数线 */
@ContentView(R.layout.fragment_school_fraction_line_list)
public class SchoolFractionalineListFragment extends BaseFragment implements IHomeContentContract.View {

	@ViewInject(R.id.recycle_view)
	RecyclerView recycle_view;
	@ViewInject(R.id.loading_layout)
	FrameLayout loading_layout;
	@ViewInject(R.id.swipe_container)
	SwipyRefreshLayout swipe_container;

	private SchoolFractionLineListRecycleListAdapter mAdapter;
	private FragmentActivity mContext;
	private ArrayList<SchoolFractionLineInfo> mList;
	/**
	 * The 1-based page index of the next request; it grows by one after each non-null reply.
	 */
	private int mStartIndex = 1;
	/**
	 * Taken from the reply's page info; it keeps its last value when a reply has none. When true,
	 * pull-up only stops the spinner.
	 */
	private boolean mIsEnd;
	private int mPageSize = 10;
	/**
	 * Search key sent with every request; setSearchKey sets it and the 301 event clears it.
	 */
	private String SearchKey;

	@Override
	protected void initData() {
		mContext = getActivity();
		mList = new ArrayList<>();
		new SchoolHomePresenterImp(mContext, this);
		// Registered here and unregistered in onDestroy, which keeps the two calls paired over the
		// fragment's life.
		EventBus.getDefault().register(this);
		swipe_container.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		swipe_container.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh(SwipyRefreshLayoutDirection direction) {
				// Pull-down reloads page 1; pull-up fetches mStartIndex unless the last reply
				// marked the end.
				if (direction == SwipyRefreshLayoutDirection.TOP) {
					mStartIndex = 1;
					startHtppDtata();
				} else {
					if (!mIsEnd) {
						startHtppDtata();
					} else {
						swipe_container.setRefreshing(false);
					}
				}
			}
		});
		mAdapter = new SchoolFractionLineListRecycleListAdapter();
		mAdapter.setList(mList);
		// The adapter gets the province now and again in each setData call.
		mAdapter.setmProvinceId(mProvinceId);
		GridLayoutManager mgr = new GridLayoutManager(mContext, 1);
		recycle_view.setItemAnimator(new DefaultItemAnimator());
		recycle_view.setLayoutManager(mgr);
		mAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// Ignores taps while the list is empty.
				if (mList.size() > 0) {
					Intent intent = new Intent(mContext, SchoolDetailsActivity.class);
					intent.putExtra("schoolID", mList.get(position).getSchoolId());
					startActivity(intent);
				}
			}
		});
		mAdapter.setContext(mContext);
		recycle_view.setAdapter(mAdapter);
		startHtppDtata();
	}

	/**
	 * Runs on the posting thread. Type 301 shows the loading dialog, drops the search key and
	 * reloads page 1.
	 */
	@Subscribe(threadMode = ThreadMode.POSTING)
	public void helloEventBus(StateType message) {
		if (message.getMsgType() == 301) {
			DialogUtil.ShowDialogLiading(mContext, false);
			SearchKey = "";
			mStartIndex = 1;
			startHtppDtata();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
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
		// Ends both the refresh spinner and the loading dialog, whichever one started the request.
		swipe_container.setRefreshing(false);
		DialogUtil.DismissDialogLiading();
	}

	@Override
	public void responseListSuc(DataListBean baseBean, int requestType) {

	}

	@Override
	public void responseObjSuc(BaseBean baseBean, int requestType) {
		if (baseBean != null) {
			showListData();
			SchoolFractionLineListPro infoPo = (SchoolFractionLineListPro) baseBean;
			setHttpData(infoPo);
			// advance the page only after the first page has replaced the old list
			mStartIndex++;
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
		SchoolFractionLineListRequestBean requestBean = new SchoolFractionLineListRequestBean();
		requestBean.setProvinceId(mProvinceId);
		requestBean.setPageSize(mPageSize);
		requestBean.setStartIndex(mStartIndex);
		requestBean.setSearchKey(SearchKey);
		mPresenter.requestHtppDtata(requestBean, PresenterUtil.FRACTIONLINE_LIST);
	}

	public void setHttpData(SchoolFractionLineListPro consultBean) {
		List<SchoolFractionLineInfo> list = consultBean.getList();
		BaseListInfo baseListInfo = consultBean.getPageInfo();
		if (baseListInfo != null) {
			mIsEnd = baseListInfo.isIsEnd();
		}
		// Page 1 replaces the list and later pages append to it. For example, after pages 1 and 2
		// of 10 rows, mList holds 20; a pull-down then sends index 1, and its reply leaves 10.
		if (mStartIndex == 1) {
			mList.clear();
		}
		mList.addAll(list);
		mAdapter.notifyDataSetChanged();
	}

	/* 列表显示 */
	public void showListData() {
		loading_layout.setVisibility(View.GONE);
		swipe_container.setVisibility(View.VISIBLE);
	}

	public void setSearchKey(String searchKey) {
		SearchKey = searchKey;
		// A new key restarts at page 1, so the response replaces the old list.
		mStartIndex = 1;
		startHtppDtata();
	}

	public void setData(String provinceId) {
		mProvinceId = provinceId;
		mStartIndex = 1;
		startHtppDtata();
		// The adapter receives the new province after the request has been sent.
		mAdapter.setmProvinceId(provinceId);
	}
}
