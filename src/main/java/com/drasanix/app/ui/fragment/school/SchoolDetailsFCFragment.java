/*
 * Shows a school's photo gallery in a two-column grid and opens a tapped photo in a detail screen.
 * initData builds the adapter and grid, wires the item click and sends one request through the
 * presenter for the school's photos; responseObjSuc hands the returned list to the adapter. A tap
 * reads the image url of that position from the adapter's list and starts PhotoDetailActivity,
 * animating from the tapped cell's image on API 21 and above and with a scale-up from the cell on
 * older systems.
 */
package com.drasanix.app.ui.fragment.school;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragment;
import com.drasanix.app.impl.SchoolDetailPresenterImp;
import com.drasanix.app.model.entity.home.school.beauty.BeautyInfo;
import com.drasanix.app.model.entity.home.school.beauty.BeautyPro;
import com.drasanix.app.model.entity.home.school.beauty.SchoolBeautRequestBean;
import com.drasanix.app.model.entity.user.UserPro;
import com.drasanix.app.ui.activity.adapter.base.OnItemClickListener;
import com.drasanix.app.ui.activity.adapter.home.school.SchoolDetailsFcRecycleListAdapter;
import com.drasanix.app.ui.activity.experts.PhotoDetailActivity;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;
import com.drasanix.app.utils.UserDataUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_school_details_fc)
public class SchoolDetailsFCFragment extends BaseFragment implements IHomeContentContract.View {

    private FragmentActivity mContext;
    @Override
    protected void onClick(int id) {
    }

    private IHomeContentContract.Presenter mPresenter;
    /**
     * Starts as an empty list so the adapter has something to show before the response arrives.
     */
    private ArrayList<BeautyInfo> mList;
    private SchoolDetailsFcRecycleListAdapter consultRecycleListAdapter;
    @ViewInject(R.id.recycle_view)
    RecyclerView recycle_view;
    private String mSchoolId;
    private String mBatchId;
    private String uuid;
    @Override
    protected void initData() {
        mContext=getActivity();
        mList = new ArrayList<>();
        if (getArguments()!=null){
            mSchoolId=getArguments().getString("schoolID");
            mBatchId=getArguments().getString("INTENT_REQUEST_CODE_ACHIEVEMNT_BATCHID");
        }
        // mPresenter is filled only by setPresenter, so the request at the end of initData needs
        // that call to have happened by then.
        new SchoolDetailPresenterImp(mContext,this);
        // With no stored user, uuid stays null and the request goes out without a user id.
        UserPro userPro = UserDataUtil.getUser(mContext);
        if (userPro !=null){
            uuid=userPro.getUuid();
        }
        consultRecycleListAdapter = new SchoolDetailsFcRecycleListAdapter();
        consultRecycleListAdapter.setList(mList);
        // Two columns; each photo takes one cell.
        GridLayoutManager mgr = new GridLayoutManager(mContext, 2);
        recycle_view.setItemAnimator(new DefaultItemAnimator());
        recycle_view.setLayoutManager(mgr);
        // The click goes through goToDetailActivity, which needs both the clicked view, for the
        // transition, and the position, for the url.
        consultRecycleListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                goToDetailActivity(view,position);
            }
        });
        recycle_view.setAdapter(consultRecycleListAdapter);
        startRequestDtata();
    }

    private void goToDetailActivity(View view, int position) {
        // Builds the intent first, then starts it with a transition based on the tapped view.
        Intent intent =setIntent(position);
        startActivity(view,intent);
    }

    @NonNull
    private Intent setIntent(int position) {
        // Reads the list back from the adapter, so after responseObjSuc it is the server list, not
        // mList.
        List<BeautyInfo> newsSummaryList = consultRecycleListAdapter.getList();
        Intent intent = new Intent(mContext, PhotoDetailActivity.class);
        // When the list is null or empty the intent carries no url extra; a position past the end
        // of a non-empty list would throw.
        if (newsSummaryList!=null&&newsSummaryList.size()>0){
            intent.putExtra("INTENT_CODE_IMAGE_URL",newsSummaryList.get(position).getImageUrl());
        }
        return intent;
    }

    /**
     * Overload of startActivity that takes the tapped view; it always calls one of the two library
     * start methods below.
     */
    private  void startActivity(View view,Intent intent){
        // project_img must exist in each item layout; it is the shared element of the transition.
        ImageView newsSummaryPhotoIv = (ImageView) view.findViewById(R.id.project_img);
        int sdkVersion = Build.VERSION.SDK_INT;//5.0及以上用共享元素转场，低版本用缩放动画
        if (sdkVersion >= 21) {
            // The shared-element name must match the one used in the detail screen for the image
            // to animate across.
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(mContext, newsSummaryPhotoIv, "transition_animation_news_photos");
            startActivity(intent, options.toBundle());
        } else {
            // The scale-up starts from the centre of the cell with zero size, e.g. a 300x200 cell
            // grows from point (150, 100).
            ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(view, view.getWidth() / 2, view.getHeight() / 2, 0, 0);
            ActivityCompat.startActivity(mContext, intent, options.toBundle());
        }

    }

    @Override
    public void startData() {
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
       this.mPresenter=presenter;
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
            // The cast assumes the SCHOOL_BEAUTY request answers with a BeautyPro; any other type
            // throws ClassCastException.
            BeautyPro dataPro = (BeautyPro)baseBean;
            List<BeautyInfo> list = dataPro.getList();
            // The adapter is given the response's own list in place of mList.
            consultRecycleListAdapter.setList(list);
        }
    }

    @Override
    public void responseListSuc(DataListBean dataListBean, int responseCode) {

    }
    public void startRequestDtata() {
        // Sends the school id and user uuid; the batch id read in initData is not sent.
        SchoolBeautRequestBean requestBean = new SchoolBeautRequestBean();
        requestBean.setSchooId(mSchoolId);
        requestBean.setUserUUID(uuid);
        mPresenter.requestHtppDtata(requestBean, PresenterUtil.SCHOOL_BEAUTY);
    }
}
