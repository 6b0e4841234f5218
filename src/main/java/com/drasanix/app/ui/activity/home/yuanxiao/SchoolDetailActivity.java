/*
 * Shows the majors a school recruits for in a single-column list and lets the user add one of
 * them, together with an obey-adjustment choice, to a wish. initData reads the school, batch, wish
 * and subject from the Intent, builds the list and requests the majors, and responseObjSuc
 * dispatches every reply by its request code. Pressing apply_btn starts a two-step chain: the
 * school is added first, and only its success reply triggers the major request. The major
 * request's success posts a StateType event and finishes the screen. The chosen major's uuid is
 * kept in recruit_major_uuid between those two requests.
 */
package com.drasanix.app.ui.activity.home.yuanxiao;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.common.library.utils.ToastUtil;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;
import com.drasanix.app.impl.HomeContentPresenterImp;
import com.drasanix.app.model.entity.event.StateType;
import com.drasanix.app.model.entity.home.wishes.SchoolMajorInfo;
import com.drasanix.app.model.entity.home.wishes.SchoolMajorInfoPo;
import com.drasanix.app.model.entity.home.wishes.SchoolMajorRequestBean;
import com.drasanix.app.model.entity.home.wishes.WishesAddMajorRequestBean;
import com.drasanix.app.model.entity.home.wishes.WishesAddShoolRequestBean;
import com.drasanix.app.model.entity.home.wishes.WishesInfo;
import com.drasanix.app.ui.activity.adapter.home.school.SchoolDetailAdapter;
import com.drasanix.app.ui.activity.home.major.MajorDetailActivity;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_school_detail)
public class SchoolDetailActivity extends BaseFragmentActivity implements IHomeContentContract.View {


    /**
     * Intent extra keys read in initData; SCHOOL_LIST_TYPE decides whether lly_content is shown.
     */
    public static final String SCHOOL_TITLE = "SCHOOL_TITLE";
    public static final String SCHOOL_ID = "SCHOOL_ID";
    public static final String WishUUID = "WishUUID";
    public static final String BatchUUID = "BatchUUID";
    public static final String SCHOOL_LIST_TYPE = "SCHOOL_LIST_TYPE";

    @ViewInject(R.id.apply_btn)
    TextView apply_btn;
    @ViewInject(R.id.recycle_view)
    RecyclerView recycle_view;
    @ViewInject(R.id.tv_pagetitle)
    TextView tv_pagetitle;
    //是否服从调剂
    @ViewInject(R.id.obye_no)
    TextView obye_no;
    @ViewInject(R.id.obye_yes)
    TextView obye_yes;
    @ViewInject(R.id.lly_content)
    LinearLayout lly_content;

    /**
     * Passed to schoolDetailAdapter at construction and filled in responseObjSuc before
     * notifyDataSetChanged; the item click listener indexes into it by adapter position.
     */
    private ArrayList<SchoolMajorInfo> mList;
    private SchoolDetailAdapter schoolDetailAdapter;
    private Context mContext;
    private SchoolMajorInfo mSchoolMajorInfo;
    private int mSchoolType;
    private String mSchoolId;
    private String mBatchUUID;
    private String mWishUUID;
    /**
     * Set from the selected major when apply_btn is pressed, and read later by addMajor once the
     * school request has succeeded.
     */
    private String recruit_major_uuid;
    private int mSubjectType;
    private String mSchoolTitle;
    //是否服从调剂，默认是要
    private boolean isOrder=true;

    @Override
    protected void initData() {
        mContext = this;
        new HomeContentPresenterImp(mContext, this);
        mSchoolTitle=getIntent().getStringExtra(SCHOOL_TITLE);
        mSchoolId=getIntent().getStringExtra(SCHOOL_ID);
        mBatchUUID=getIntent().getStringExtra(BatchUUID);
        // Subject type falls back to 2 when the extra is absent, and is sent unchanged in the
        // major list request.
        mSubjectType=getIntent().getIntExtra("INTENT_REQUEST_CODE_SUBJECT_TYPE",2);
        mWishUUID=getIntent().getStringExtra(WishUUID);
        tv_pagetitle.setText(mSchoolTitle);
        mList=new ArrayList<>();
        // The yes option starts selected to match isOrder's default of true; onClick then keeps
        // exactly one of the two options selected.
        obye_yes.setSelected(true);
        mSchoolType=getIntent().getIntExtra(SCHOOL_LIST_TYPE,0);
        // A list type of 2 hides lly_content; any other value shows it, including the default 0
        // when the extra is missing.
        switch (mSchoolType){
            case 2:
                lly_content.setVisibility(View.GONE);
                break;
            default:
                lly_content.setVisibility(View.VISIBLE);
                break;

        }
        schoolDetailAdapter = new SchoolDetailAdapter(mContext, mList);
        // A span count of 1 makes the grid a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);
        recycle_view.setLayoutManager(gridLayoutManager);
        recycle_view.setItemAnimator(new DefaultItemAnimator());
        recycle_view.setAdapter(schoolDetailAdapter);
        schoolDetailAdapter.setOnItemClickListener(new SchoolDetailAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores clicks while the list is still empty; position is then used directly as
                // an index into mList.
                if(mList.size()>0){
                    SchoolMajorInfo schoolMajorInfo = mList.get(position);
                    Intent intent = new Intent(mContext, MajorDetailActivity.class);
                    intent.putExtra("INTENT_REQUEST_SCHOOID", mSchoolId);//学校id
                    intent.putExtra("INTENT_REQUEST_MAJORID",schoolMajorInfo.getSchoolMajorUuid());//专业id
                    intent.putExtra("INTENT_REQUEST_MAJORTITLE", schoolMajorInfo.getMajorName());//专业名称
                    intent.putExtra("INTENT_REQUEST_SORCESHOW", true);//是否显示

                    startActivity(intent);
                }
            }

            @Override
            public void onItemDelete(View view, int position) {

            }
        });
        // Issued last, after the adapter exists, because the reply fills mList and notifies
        // schoolDetailAdapter.
        startHtppDtata();
    }



    @Override
    protected void setListener() {
        obye_yes.setOnClickListener(this);
        obye_no.setOnClickListener(this);
        apply_btn.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {

        switch (id) {
            case R.id.apply_btn:
               // The adapter holds the chosen major; null means none is chosen, so a toast asks
               // the user to pick one and no request is sent.
               mSchoolMajorInfo=schoolDetailAdapter.getSchoolMajorInfo();
               if(mSchoolMajorInfo!=null){
                  recruit_major_uuid= mSchoolMajorInfo.getSchoolMajorUuid();
                  // Only the school request is sent here; addMajor follows from responseObjSuc
                  // once that request succeeds.
                  addSchool();
               }else{
                   ToastUtil.TextToast(mContext,"请选择专业");
               }
                break;
            case R.id.obye_yes:
                obye_no.setSelected(false);
                obye_yes.setSelected(true);
                isOrder=true;
                break;
            case R.id.obye_no:
                obye_yes.setSelected(false);
                obye_no.setSelected(true);
                isOrder=false;
                break;
        }
    }



    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        // mPresenter is assigned only here, so every request in this class, starting with
        // startHtppDtata at the end of initData, depends on this call having happened first.
        this.mPresenter=presenter;
    }

    @Override
    public void responseListSuc(DataListBean baseBean, int code) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        // Null replies are ignored, so a failed step of the apply chain leaves the screen open
        // with no event posted.
        if(baseBean!=null){
            // Final step of the apply chain: announces the updated wish with a StateType of 402
            // carrying the wish and school ids, then closes the screen.
            if(PresenterUtil.WISH_ADD_MAJOR_LIST==code){
                ToastUtil.TextToast(mContext,"填报成功");
                StateType baseModel = new StateType<>(402);
                WishesInfo wishesInfo = new WishesInfo();
                wishesInfo.setWishUUID(mWishUUID);
                wishesInfo.setSchool_uuid(mSchoolId);
                baseModel.setData(wishesInfo);
                EventBus.getDefault().post(baseModel);
                finish();
            }else  if(PresenterUtil.WISH_ADD_SCHOOL_LIST==code){
                addMajor();
            }else{
                // Any other code is taken as the major list reply and cast to SchoolMajorInfoPo;
                // rows are appended rather than replaced, so a repeated load adds them after the
                // existing ones.
                SchoolMajorInfoPo infoPo=(SchoolMajorInfoPo)baseBean;
                mList.addAll(infoPo.getList());
                schoolDetailAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    @Override
    public void showProcess(boolean show) {

    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        //请求招生专业列表接口
        SchoolMajorRequestBean requestBean=new SchoolMajorRequestBean();
        // Majors are filtered by batch, province, school and subject type.
        requestBean.setBatchUUID(mBatchUUID);
        requestBean.setProvinceUUID(mProvinceId);
        requestBean.setSchoolUUID(mSchoolId);
        requestBean.setSubjectType(mSubjectType);
        mPresenter.requestHtppDtata(requestBean, PresenterUtil.WISH_MAJOR_LIST);
    }
    /**
     * 添加专业
     */
    public void addMajor(){
        WishesAddMajorRequestBean requestBean=new WishesAddMajorRequestBean();
        // Links the chosen major to the wish identified by mWishUUID.
        requestBean.setRecruit_major_uuid(recruit_major_uuid);
        requestBean.setUser_wishes_uuid(mWishUUID);
        mPresenter.requestHtppDtata(requestBean, PresenterUtil.WISH_ADD_MAJOR_LIST);
    }
    /**
     * 添加学校
     */
    public void addSchool(){
        WishesAddShoolRequestBean requestBean=new WishesAddShoolRequestBean();
        // Sends the current obey-adjustment choice with the school, user and wish ids; the wish
        // uuid goes in as the request's own uuid.
        requestBean.setIsObey(isOrder);
        requestBean.setSchool_uuid(mSchoolId);
        requestBean.setUserUUID(mUserPro.getUuid());
        requestBean.setUuid(mWishUUID);
        mPresenter.requestHtppDtata(requestBean, PresenterUtil.WISH_ADD_SCHOOL_LIST);
    }
}
