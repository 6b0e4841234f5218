/*
 * Lists, page by page, the schools returned for one major, and opens a school's detail screen when
 * a row is tapped. initData sets up the swipe layout, reads the major and school ids, binds the
 * adapter to mList and requests page 1 with code MAJOR_DETAIL_OPEN_SCHOOL. Pulling from the top
 * resets pageIndex to 1, and pulling from the bottom advances it. responseObjSuc then either
 * replaces or extends mList, so pageIndex is the state that links each request to how its reply is
 * merged.
 */
package com.drasanix.app.ui.fragment.school;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragment;
import com.drasanix.app.impl.MajorDetailPresenterImp;
import com.drasanix.app.model.entity.home.major.detail.openschool.OpenSchoolBean;
import com.drasanix.app.model.entity.home.major.detail.openschool.OpenSchoolPro;
import com.drasanix.app.model.entity.home.major.detail.openschool.OpenSchoolRequestBean;
import com.drasanix.app.model.entity.user.UserPro;
import com.drasanix.app.ui.activity.adapter.base.OnItemClickListener;
import com.drasanix.app.ui.activity.adapter.home.school.SchoolMainListRecycleListAdapter;
import com.drasanix.app.ui.activity.home.yuanxiao.SchoolDetailsActivity;
import com.drasanix.app.ui.activity.home.yuanxiao.SchoolListActivity;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;
import com.drasanix.app.utils.UserDataUtil;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_open_school)
public class OpenSchoolFragment extends BaseFragment implements IHomeContentContract.View {
	private FragmentActivity mContext;
	private SchoolMainListRecycleListAdapter mAdapter;
    @ViewInject(R.id.recycle_view)
    RecyclerView recycle_view;
    @ViewInject(R.id.swipe_container)
    SwipyRefreshLayout swipe_container;
    @ViewInject(R.id.cancel_btn)
    TextView cancel_btn;
    @ViewInject(R.id.search_edt)
	EditText search_edt;
    private IHomeContentContract.Presenter mPresenter;
    /**
     * Shared with mAdapter through setList and also read by the click listener, which assumes that
     * adapter positions match indexes in this list.
     */
    private ArrayList<OpenSchoolBean> mList;
    private String mUid;
    private String mMajorId;
    private String schoolId;
    /**
     * Rows per page. It is sent as pageSize, and pageIndex is sent as startIndex, so the second
     * page goes out as startIndex 2 with pageSize 10.
     */
    private int pageSize=10;
	private int pageIndex=1;
	@Override
    protected void initData() {
        mContext = getActivity();
        mList=new ArrayList<>();
        new MajorDetailPresenterImp(mContext, this);
        UserPro user = UserDataUtil.getUser(mContext);
        if (user != null) {
            mUid = user.getUuid();
        }
        swipe_container.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swipe_container.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
			
			@Override
			public void onRefresh(SwipyRefreshLayoutDirection direction) {
				
				// Worked case: after two bottom pulls pageIndex is 3. A top pull sets it back to
				// 1, and the reply to that request clears mList before adding rows.
				if(direction==SwipyRefreshLayoutDirection.TOP){
					pageIndex=1;
					startRequestDtata();
					// The spinner stops right after the request is sent, not when the reply
					// arrives.
					swipe_container.setRefreshing(false);
				}else{
					// pageIndex is advanced before the request is built, so the request carries
					// the next page number.
					pageIndex=pageIndex+1;
					startRequestDtata();
					swipe_container.setRefreshing(false);
				}
			}

		});
        Bundle bundle=getArguments();
		if (bundle != null) {
			mMajorId=bundle.getString("INTENT_REQUEST_MAJORID");
			schoolId=bundle.getString("INTENT_REQUEST_SCHOOID");
		}
		mAdapter = new SchoolMainListRecycleListAdapter(mContext);
        GridLayoutManager manager = new GridLayoutManager(mContext, 1);
        recycle_view.setItemAnimator(new DefaultItemAnimator());
        recycle_view.setLayoutManager(manager);
          
        mAdapter.setList(mList);
        recycle_view.setAdapter(mAdapter);
        
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
			
			@Override
			public void onItemClick(View view, int position) {
				Intent intent = new Intent(mContext, SchoolDetailsActivity.class);
				// Reads the row at the tapped position from mList, so the list must still hold
				// that row when the tap is handled.
				intent.putExtra("schoolID", mList.get(position).getSchoolId());
				intent.putExtra(SchoolListActivity.INTENT_REQUEST_CODE_SCHOOL_NAME, mList.get(position).getSchoolTitle());
				startActivity(intent);
			}
		});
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

    /**
     * requestCode is not checked, and a non-null result is cast to OpenSchoolPro. Its rows replace
     * the contents of mList on page 1 and are appended otherwise. getList() must not be null.
     */
    @Override
    public void responseObjSuc(BaseBean obj, int requestCode) {
		if (obj != null) {
			OpenSchoolPro dataPo=(OpenSchoolPro) obj;
			List<OpenSchoolBean> list=dataPo.getList();
			// pageIndex is read when the reply arrives, not taken from the request, so the merge
			// follows whatever page the latest pull set.
			if(pageIndex==1){mList.clear();}
			mList.addAll(list);
			mAdapter.notifyDataSetChanged();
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
     * Builds the request from mUid, mMajorId and the current page fields. mPresenter must already
     * be set through setPresenter.
     */
    public void startRequestDtata(){
    	OpenSchoolRequestBean requestBean=new OpenSchoolRequestBean(); 
		requestBean.setUserUUID(mUid);
		requestBean.setMajorId(mMajorId);
		requestBean.setPageSize(pageSize);
		requestBean.setStartIndex(pageIndex);
		mPresenter.requestHtppDtata(requestBean, PresenterUtil.MAJOR_DETAIL_OPEN_SCHOOL);
	}

}
