/*
 * Lets the user drill through majors in three levels: a first list, a second list whose rows
 * expand to show third-level items, and the items themselves. The first list loads on start.
 * Tapping a first-level row reloads the second list for that major id, and responseObjSuc routes
 * each reply into the matching list by its request code. Tapping a third-level item, depending on
 * the mode passed in, opens a detail screen, opens a score-line screen, or returns the id and
 * title with result 400. A 400 result from MajorSearchActivity is passed back the same way.
 */
package com.drasanix.app.ui.activity.home.major;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;
import com.drasanix.app.impl.ChooseMajorPresenterImp;
import com.drasanix.app.model.entity.home.major.choose.ChooseMajorPro;
import com.drasanix.app.model.entity.home.major.choose.ChooseMajorRequestBean;
import com.drasanix.app.model.entity.home.major.choose.MajorInfo;
import com.drasanix.app.model.entity.home.major.choose.SubClassInfo;
import com.drasanix.app.ui.activity.adapter.home.major.MajorClassOneAdapter;
import com.drasanix.app.ui.activity.adapter.home.major.MajorClassTwoAdapter;
import com.drasanix.app.ui.activity.home.fraction.MajorFractionLineDetailsActivity;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.DialogUtil;
import com.drasanix.app.utils.PresenterUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 选择专业 专业详情页面 专业分数页面共用
 */

@ContentView(R.layout.activity_choose_major)
public class ChooseMajorActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    /**
     * Intent key for the mode, which holds one of the three type constants below.
     */
    public static final String INTENT_REQUEST_CODE_TYPE = "INTENT_REQUEST_CODE_TYPE";


    //专业详情
    public static final int ChooseMajorList_Type_Detail = 1;
    //专业分数
    public static final int ChooseMajorList_Type_Fraction = 2;
    //专业分类
    public static final int ChooseMajorList_Type_Data = 3;

    public static final int MAJOR_RANK_ONE = 1;
    public static final int MAJOR_RANK_TWO = 2;

    /**
     * Mode read once in initData; it decides what a third-level tap does and is forwarded to the
     * search screen.
     */
    private int intentMajorType;

    @ViewInject(R.id.tv_pagetitle)
    TextView tv_pagetitle;

    @ViewInject(R.id.ib_right)
    ImageButton ib_right;

    @ViewInject(R.id.recycle_view_one)
    RecyclerView recycle_view_one;

    @ViewInject(R.id.recycle_view_two)
    RecyclerView recycle_view_two;

    private Context mContext;

    private MajorClassOneAdapter majorClassOneAdapter;
    private MajorClassTwoAdapter majorClassTwoAdapter;


    private List<MajorInfo> classOneList;
    /**
     * Both lists belong to this activity and are handed to the two adapters; responseObjSuc
     * replaces their contents and then notifies.
     */
    private List<MajorInfo> classTwoList;

    private String schoolId;
    
    @Override
    protected void initData() {
        mContext = this;
        // A missing extra falls back to 1, the detail mode.
        intentMajorType = getIntent().getIntExtra(INTENT_REQUEST_CODE_TYPE,1);
        tv_pagetitle.setText(getString(R.string.choose_major));
        ib_right.setImageResource(R.mipmap.icon_seach_top);
        ib_right.setVisibility(View.VISIBLE);
        classOneList = new ArrayList<>();
        classTwoList = new ArrayList<>();


        new ChooseMajorPresenterImp(mContext, this);
        //数据适配器
        majorClassOneAdapter = new MajorClassOneAdapter(mContext, classOneList);
        // A GridLayoutManager with span count 1 lays the items out in a single column; the second
        // list uses the same setup.
        GridLayoutManager manager = new GridLayoutManager(mContext, 1);
        recycle_view_one.setLayoutManager(manager);
        recycle_view_one.setItemAnimator(new DefaultItemAnimator());
        recycle_view_one.setAdapter(majorClassOneAdapter);

        majorClassTwoAdapter = new MajorClassTwoAdapter(mContext, classTwoList);
        GridLayoutManager mManager = new GridLayoutManager(mContext, 1);
        recycle_view_two.setLayoutManager(mManager);
        recycle_view_two.setItemAnimator(new DefaultItemAnimator());
        recycle_view_two.setAdapter(majorClassTwoAdapter);
        majorClassOneAdapter.setOnItemClickListener(new MajorClassOneAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The old sub-list is cleared before the new request; its adapter is notified only
                // when the reply arrives in responseObjSuc.
                classTwoList.clear();
                recycle_view_two.setVisibility(View.VISIBLE);
                MajorInfo majorInfo = classOneList.get(position);
                String majorId = majorInfo.getMajorId();
                // Asks for level 2, using the tapped row's major id as the parent.
                startTwoRequest(2, majorId);
            }
        });

        majorClassTwoAdapter.setOnItemClickListener(new MajorClassTwoAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                MajorInfo majorTwoBean = classTwoList.get(position);
                String majorId = majorTwoBean.getMajorId();
                boolean isShow = majorTwoBean.isShow();
                // Collapses every other row first, so at most one row stays open. For example,
                // with row 1 open, tapping row 3 closes 1 and opens 3; tapping row 3 again leaves
                // none open.
                setData(position);
                if (isShow) {
                    majorTwoBean.setShow(false);
                } else {
                    majorTwoBean.setShow(true);

                }
                majorClassTwoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemThreeClick(SubClassInfo subClassInfo) {
                // A mode other than 1, 2 or 3 makes this tap do nothing.
                if (intentMajorType == ChooseMajorList_Type_Detail) {
                    Intent mIntent = new Intent(mContext, MajorDetailActivity.class);
                    mIntent.putExtra("INTENT_REQUEST_MAJORID", subClassInfo.getMajorId());
                    mIntent.putExtra("INTENT_REQUEST_MAJORTITLE", subClassInfo.getMajorTitle());
                    startActivity(mIntent);
                } else if (intentMajorType == ChooseMajorList_Type_Fraction) {
                    Intent mIntent = new Intent(mContext, MajorFractionLineDetailsActivity.class);
                    mIntent.putExtra("INTENT_REQUEST_MAJORID", subClassInfo.getMajorId());
                    mIntent.putExtra("INTENT_REQUEST_MAJORTITLE", subClassInfo.getMajorTitle());
                    startActivity(mIntent);
                } else if (intentMajorType == ChooseMajorList_Type_Data) {
                    Intent mIntent = new Intent();
                    mIntent.putExtra("INTENT_REQUEST_MAJORID", subClassInfo.getMajorId());
                    mIntent.putExtra("INTENT_REQUEST_MAJORTITLE", subClassInfo.getMajorTitle());
                    // In data mode the pick goes back to the caller as result 400 with the id and
                    // title, and this screen closes.
                    setResult(400, mIntent);
                    finish();

                }
            }
        });

        // Loads the top level; the reply fills classOneList.
        startOneRequest(1);


    }


    @Override
    protected void setListener() {
        ib_right.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            data.getExtras();
            // A 400 result is handed unchanged to this activity's caller, so a pick made in search
            // returns in the same form as a direct pick in data mode.
            switch (resultCode) {
                case 400:
                    setResult(400, data);
                    finish();
                    break;

            }
        }

    }



    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.ib_right:
                Intent mIntent = new Intent(mContext, MajorSearchActivity.class);
                mIntent.putExtra("MAJORSEARCH_TYPE", intentMajorType);
                // The mode is forwarded as MAJORSEARCH_TYPE, and a 400 answer is relayed in
                // onActivityResult.
                startActivityForResult(mIntent, 400);
                break;
        }
    }



    /**
     * Assigned only by setPresenter; the request methods below dereference it, so that call must
     * have happened before they run.
     */
    private IHomeContentContract.Presenter mPresenter;

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * 展示错误信息
     */
    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    @Override
    public void responseListSuc(DataListBean data, int code) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        if (null != baseBean) {
            ChooseMajorPro dataPro = (ChooseMajorPro) baseBean;
            List<MajorInfo> majorList = dataPro.getList();
            // The tag passed by startOneRequest or startTwoRequest comes back as code and selects
            // the list to replace; other codes are ignored.
            if (code == PresenterUtil.SELECT_MAJOR_ONE) {
                classOneList.clear();
                classOneList.addAll(majorList);
                majorClassOneAdapter.notifyDataSetChanged();
            } else if (code == PresenterUtil.SELECT_MAJOR_TWO) {
                classTwoList.clear();
                classTwoList.addAll(majorList);
                majorClassTwoAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void showProcess(boolean isWatch) {
        // Closes the dialog the request methods opened, whatever the value of isWatch.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {

    }

    //请求第一级
    public void startOneRequest(int type) {
        DialogUtil.ShowDialogLiading(mContext, true);
        ChooseMajorRequestBean requestBean = new ChooseMajorRequestBean();
        // Only the level is set; no parent id is sent for the top level.
        requestBean.setLevelType(type);
        mPresenter.requestHtppDtata(requestBean, PresenterUtil.SELECT_MAJOR_ONE);
    }

    //请求第二级
    public void startTwoRequest(int type, String uuid) {
        DialogUtil.ShowDialogLiading(mContext, true);
        ChooseMajorRequestBean requestBean = new ChooseMajorRequestBean();
        requestBean.setLevelType(type);
        requestBean.setSubclassId(uuid);
        // The SELECT_MAJOR_TWO tag makes responseObjSuc put the reply into classTwoList.
        mPresenter.requestHtppDtata(requestBean, PresenterUtil.SELECT_MAJOR_TWO);
    }


    /**
     * Clears the expanded flag on every row except position, leaving that row's flag for the
     * caller to toggle.
     */
    private void setData(int position) {
        for (int i = 0; i < classTwoList.size(); i++) {
            if (position != i) {
                classTwoList.get(i).setShow(false);
            }
       }
    }
}
