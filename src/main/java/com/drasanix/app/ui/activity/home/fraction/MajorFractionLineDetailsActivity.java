/*
 * Shows the score lines of one major in a one-column list with a header and a footer row, using
 * the major id from the launching intent. Three filter bars (year, school type, batch) each open a
 * popover that is built on first use. Confirming a popover stores the picked ids, closes the
 * popovers and sends the request again behind a loading dialog. The province button opens the
 * address picker; its result changes the province id and reloads. Requests go through mPresenter,
 * which setPresenter stores, and each object response replaces the list contents and refreshes the
 * adapter.
 */
package com.drasanix.app.ui.activity.home.fraction;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.common.library.view.menupopover.MenuPopover;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;
import com.drasanix.app.impl.SchoolHomePresenterImp;
import com.drasanix.app.listener.OnPopupWindowConfirmListener;
import com.drasanix.app.model.entity.home.AddressInfo;
import com.drasanix.app.model.entity.home.fractionline.SchoolFractionLineDetaile;
import com.drasanix.app.model.entity.home.fractionline.SchoolFractionLineDetailePro;
import com.drasanix.app.model.entity.home.fractionline.SchoolFractionLineMajorDetaileRequestBean;
import com.drasanix.app.model.entity.home.homepage.BatchBean;
import com.drasanix.app.model.entity.home.homepage.CategoryBean;
import com.drasanix.app.model.entity.menu.MenuPo;
import com.drasanix.app.ui.activity.adapter.base.OnItemClickListener;
import com.drasanix.app.ui.activity.adapter.home.major.MajorScoreLineRecycleAdapter;
import com.drasanix.app.ui.activity.home.HomeAddressActivity;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.AnimationUtil;
import com.drasanix.app.utils.DialogUtil;
import com.drasanix.app.utils.PoppupWindowUtils;
import com.drasanix.app.utils.PresenterUtil;
import com.drasanix.app.view.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/*
专业分数线
 */
@ContentView(R.layout.activity_major_fraction_line_details)
public class MajorFractionLineDetailsActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    @ViewInject(R.id.recycle_view)
    RecyclerView recycle_view;
    @ViewInject(R.id.lly_school_major_year)
    LinearLayout lly_school_major_year;
    @ViewInject(R.id.lly_school_major_type)
    LinearLayout lly_school_major_type;
    @ViewInject(R.id.lly_school_major_number)
    LinearLayout lly_school_major_number;
    @ViewInject(R.id.iv_school_major_year)
    ImageView iv_school_major_year;
    @ViewInject(R.id.iv_school_major_type)
    ImageView iv_school_major_type;
    @ViewInject(R.id.iv_school_major_number)
    ImageView iv_school_major_number;
    @ViewInject(R.id.tv_right)
    TextView tv_right;

    private Context mContext;
    private MajorScoreLineRecycleAdapter majorScoreLineRecycleAdapter;
    /**
     * Rows handed to the adapter; setHttpData refills this list in place and never replaces it.
     */
    private List<SchoolFractionLineDetaile> mList = new ArrayList<>();
    /**
     * Each slot stays null until its menu is first opened, then holds the same object as the
     * matching named field below.
     */
    private MenuPopover[] menuPopovers = new MenuPopover[3]; // year-0  schooltype-1 batch-2
    private MenuPopover yearMenu,schoolTypeMenu,batchMenu;
    /**
     * Menu options; each list is replaced by what PoppupWindowUtils.setListSchoolType returns when
     * its menu is first built.
     */
    private List<String> mYearList = new ArrayList<>();
    private List<CategoryBean> mSchoolTypeList = new ArrayList<>();
    private List<BatchBean> mBatchList = new ArrayList<>();
    /**
     * Ids from the latest confirm of each menu. startHtppDtata sends only the first batch id and
     * the first year id, and uses defaults while these lists are empty.
     */
    private List<String> mSchoolTypeId = new ArrayList<>();
    private List<String> mYearId = new ArrayList<>();
    private List<String> mBatchId = new ArrayList<>();
    private String majorId ,majorTitle; // 专业id



    /**
     * Filter codes passed to setMenuTopView and setListSchoolType; they are compared as values and
     * are not indexes into menuPopovers.
     */
    private static final int YEAR = 4; // 年份
    private static final int SCHOOL_TYPE = 5; // 类型
    private static final int BATCH= 6; // 批次

    @Override
    protected void initData() {
        mContext = this;
        tv_pagetitle.setText("专业分数线");
        new SchoolHomePresenterImp(mContext, this);

        // getStringExtra returns null when an extra is absent, and majorId then goes into the
        // request as null.
        majorId = getIntent().getStringExtra("INTENT_REQUEST_MAJORID");
        majorTitle = getIntent().getStringExtra("INTENT_REQUEST_MAJORTITLE");

        majorScoreLineRecycleAdapter = new MajorScoreLineRecycleAdapter(mContext);
        majorScoreLineRecycleAdapter.setList(mList);
        // A span count of 1 makes the grid a single-column list.
        GridLayoutManager manager = new GridLayoutManager(mContext,
                1);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        recycle_view.setItemAnimator(new DefaultItemAnimator());
        recycle_view.setLayoutManager(manager);
        recycle_view.addItemDecoration(new DividerDecoration(mContext));
        recycle_view.setLayoutManager(manager);
        recycle_view.setHasFixedSize(true);
        recycle_view.setNestedScrollingEnabled(false);
        majorScoreLineRecycleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        setHeaderView(recycle_view);
        setFooterView(recycle_view);
        recycle_view.setAdapter(majorScoreLineRecycleAdapter);

        // setCompoundDrawables draws only drawables whose bounds are already set, so the icon's
        // bounds are set to its intrinsic size first.
        tv_right.setVisibility(View.VISIBLE);
        Drawable drawable= getResources().getDrawable(R.mipmap.pic_location_blue);
        int with = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        drawable.setBounds(0, 0,with, height);
        tv_right.setCompoundDrawables(drawable, null, null, null);

        // mPName comes from the base class. This first request runs without the loading dialog
        // that gethttpdata shows.
        tv_right.setText(mPName);
        startHtppDtata();
    }

    private void setHeaderView(RecyclerView view){
        View header = LayoutInflater.from(mContext).inflate(R.layout.head_major_score_line, view, false);
        majorScoreLineRecycleAdapter.setHeaderView(header);
    }

    private void setFooterView(RecyclerView view){
        View header = LayoutInflater.from(mContext).inflate(R.layout.foot_major_score_line, view, false);
        majorScoreLineRecycleAdapter.setFooterView(header);
    }

    @Override
    protected void setListener() {
        lly_school_major_year.setOnClickListener(this);
        lly_school_major_type.setOnClickListener(this);
        lly_school_major_number.setOnClickListener(this);
        tv_right.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id){
            case R.id.lly_school_major_year: // 年份
                setMenuTopView(lly_school_major_year,YEAR);
                break;
            case R.id.lly_school_major_type: //  院校类型
                setMenuTopView(lly_school_major_type,SCHOOL_TYPE);
                break;
            case R.id.lly_school_major_number: // 批次
                setMenuTopView(lly_school_major_number,BATCH);
                break;
            case R.id.tv_right:
                Intent intent = new Intent(mContext, HomeAddressActivity.class);
                intent.putExtra("INTENT_CODE_ADDRESS_TYPE", 1);
                startActivityForResult(intent, 500);
                break;

        }
    }

    /**
     * 设置菜单显示
     * @param linearLayout view
     * @param viewType type
     */
    private void setMenuTopView(LinearLayout linearLayout, int viewType){
        switch (viewType){
            case YEAR:
                // A menu is built on its first click only. A click while that menu is showing does
                // nothing; otherwise the other menus close before this one opens.
                if(menuPopovers[0] == null) initYearMenu();
                if(menuPopovers[0] != null && menuPopovers[0].isShowing()) break;
                hidePopupWindow();//隐藏筛选菜单
                menuPopovers[0].show(linearLayout);
                // This rotation must follow hidePopupWindow, because that call turns every arrow
                // back, this one included.
                AnimationUtil.RotateSwitcherIcon(iv_school_major_year, true);
                break;
            case SCHOOL_TYPE:
                if(menuPopovers[1] == null) initSchoolTypeMenu();
                if(menuPopovers[1] != null && menuPopovers[1].isShowing()) break;
                hidePopupWindow();//隐藏筛选菜单
                menuPopovers[1].show(linearLayout);
                AnimationUtil.RotateSwitcherIcon(iv_school_major_type, true);
                break;
            case BATCH:
                if(menuPopovers[2] == null) initSchoolSpecialMenu();
                if(menuPopovers[2] != null && menuPopovers[2].isShowing()) break;
                hidePopupWindow();//隐藏筛选菜单
                menuPopovers[2].show(linearLayout);
                AnimationUtil.RotateSwitcherIcon(iv_school_major_number, true);
                break;
        }
    }

    /**
     * 隐藏筛选菜单
     */
    private void hidePopupWindow() {
        // A menu is dismissed only if it was built and is showing, so calling this before any menu
        // exists does nothing to the menus. All three arrows are turned back every time.
        if (batchMenu != null && batchMenu.isShowing()) {
            batchMenu.dismiss();
        }
        if (schoolTypeMenu != null && schoolTypeMenu.isShowing()) {
            schoolTypeMenu.dismiss();
        }
        if (batchMenu != null && batchMenu.isShowing()) {
            batchMenu.dismiss();
        }
        if (yearMenu != null && yearMenu.isShowing()) {
            yearMenu.dismiss();
        }
        AnimationUtil.RotateSwitcherIcon(iv_school_major_year, false);
        AnimationUtil.RotateSwitcherIcon(iv_school_major_type, false);
        AnimationUtil.RotateSwitcherIcon(iv_school_major_number, false);
    }


    private void gethttpdata(){
        // Shows the loading dialog, which showProcess closes when the presenter reports, and then
        // sends the request.
        DialogUtil.ShowDialogLiading(mContext,false);
        startHtppDtata();
    }


    /**
     * 初始化院校性质筛选
     */
    public void initSchoolTypeMenu() {
        List<MenuPo> list = new ArrayList<>();

        PoppupWindowUtils<CategoryBean> poppupWindowUtils = new PoppupWindowUtils<>();
        // Each option becomes a MenuPo with its index, its name, an unchecked state and its type
        // id.
        mSchoolTypeList = poppupWindowUtils.setListSchoolType(mContext,mSchoolTypeList,SCHOOL_TYPE);
        for (int i = 0; i < mSchoolTypeList.size(); i++) {
            CategoryBean schoolTypeBean = mSchoolTypeList.get(i);
            list.add(new MenuPo(i, schoolTypeBean.getTypeName(), false, schoolTypeBean.getTypeId()));
        }

        schoolTypeMenu = poppupWindowUtils.initPopupWindow(mContext, list, new OnPopupWindowConfirmListener() {
            @Override
            public void confirm(List<String> schoolTypeIds) {
                mSchoolTypeId.clear();
                mSchoolTypeId.addAll(schoolTypeIds);
                hidePopupWindow();
                gethttpdata();
            }
        });
        menuPopovers[1] = schoolTypeMenu;
    }

    /**
     * 初始化年份筛选
     */
    public void initYearMenu() {
        List<MenuPo> list = new ArrayList<>();

        PoppupWindowUtils<String> poppupWindowUtils = new PoppupWindowUtils<>();
        mYearList = poppupWindowUtils.setListSchoolType(mContext,mYearList,YEAR);
        for (int i = 0; i < mYearList.size(); i++) {
            // For years the label also serves as the id, so startHtppDtata parses the first picked
            // id back to an int.
            list.add(new MenuPo(i, mYearList.get(i), false, mYearList.get(i)));
        }


        yearMenu = poppupWindowUtils.initPopupWindow(mContext, list, new OnPopupWindowConfirmListener() {
            @Override
            public void confirm(List<String> schoolTypeIds) {
                mYearId.clear();
                mYearId.addAll(schoolTypeIds);
                hidePopupWindow();
                gethttpdata();
            }
        });
        menuPopovers[0] = yearMenu;
    }


    /**
     * 初始化院校批的筛选
     */
    public void initSchoolSpecialMenu() {
        List<MenuPo> list = new ArrayList<>();

        PoppupWindowUtils<BatchBean> poppupWindowUtils = new PoppupWindowUtils<>();
        mBatchList = poppupWindowUtils.setListSchoolType(mContext,mBatchList,BATCH);
        for (int i = 0; i < mBatchList.size(); i++) {
            BatchBean schoolTypeBean = mBatchList.get(i);
            list.add(new MenuPo(i, schoolTypeBean.getTypeName(), false, schoolTypeBean.getTypeId()));
        }

        batchMenu = poppupWindowUtils.initPopupWindow(mContext, list, new OnPopupWindowConfirmListener() {
            @Override
            public void confirm(List<String> schoolTypeIds) {
                // Batch ids are type ids; only the first one reaches setRecruitStudents.
                mBatchId.clear();
                mBatchId.addAll(schoolTypeIds);
                hidePopupWindow();
                gethttpdata();
            }
        });
        menuPopovers[2] = batchMenu;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 500 with data is handled. The new province is stored and shown, and the
        // lines are loaded again for it.
        if(data == null || resultCode != 500)return;
        AddressInfo addressInfo = (AddressInfo) data.getSerializableExtra("INTENT_CODE_OBJ_NAME");
        if(addressInfo != null){
            // mProvinceId is a base-class field that startHtppDtata reads, so it must be set
            // before gethttpdata runs.
            mProvinceId = addressInfo.getUuid();
            tv_right.setText(addressInfo.getName());
            gethttpdata();
        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void responseListSuc(DataListBean baseBean, int code) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        // Only non-null responses are handled, and each one is cast to the major detail type
        // whatever the code is.
        if(baseBean != null){
            SchoolFractionLineDetailePro infoPo = (SchoolFractionLineDetailePro)baseBean;
            setHttpData(infoPo);
        }
    }

    public void setHttpData(SchoolFractionLineDetailePro consultBean){

        List<SchoolFractionLineDetaile> list = consultBean.getList();
        // Clearing and then adding keeps mList the same object. An empty response list empties the
        // view.
        mList.clear();
        mList.addAll(list);
        majorScoreLineRecycleAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    @Override
    public void showProcess(boolean showdialog) {
        // Whatever the flag says, this only closes the loading dialog.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        // Builds the request from the current state: the province from the base class, class type
        // "1" and the major id from the intent.
        SchoolFractionLineMajorDetaileRequestBean majorDetaileRequestBean = new SchoolFractionLineMajorDetaileRequestBean();
        majorDetaileRequestBean.setProvinceId(mProvinceId);
        majorDetaileRequestBean.setClassType("1");
        majorDetaileRequestBean.setMajorId(majorId);
        // The first picked batch and year; before any pick, the first batch of 2017.
        majorDetaileRequestBean.setRecruitStudents(mBatchId.isEmpty() ? "1" : mBatchId.get(0));
        majorDetaileRequestBean.setYear(mYearId.isEmpty() ? 2017 : Integer.valueOf(mYearId.get(0)));
        // FRACTIONLINE_MoajrDETAIL tags the request; responseObjSuc does not look at the code it
        // gets back.
        mPresenter.requestHtppDtata(majorDetaileRequestBean, PresenterUtil.FRACTIONLINE_MoajrDETAIL);
    }
}
