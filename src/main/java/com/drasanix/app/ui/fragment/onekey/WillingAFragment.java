/*
 * Shows one school entry of an intention table: a header with the number label, school name,
 * admission probability and an obey flag shown as 服从 or 不服从, and below it that school's majors.
 * All data comes from a WillingChartBean passed in the fragment arguments. initData fills the
 * header, copies the majors into mList and attaches the adapter. Tapping the header opens
 * SchoolDetailsActivity and tapping a major opens MajorDetailActivity, both keyed by the same
 * schoolID.
 */
package com.drasanix.app.ui.fragment.onekey;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragment;
import com.drasanix.app.model.entity.home.onekey.willingchart.WillingChartBean;
import com.drasanix.app.model.entity.home.onekey.willingchart.WillingMajorBean;
import com.drasanix.app.ui.activity.adapter.home.onekey.WillingMajorAdapter;
import com.drasanix.app.ui.activity.home.major.MajorDetailActivity;
import com.drasanix.app.ui.activity.home.yuanxiao.SchoolDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 *  意向表
 */
@ContentView(R.layout.fragment_willing_a)
public class WillingAFragment extends BaseFragment {
    /**
     * Key under which whoever creates this fragment must store a Serializable WillingChartBean in
     * the arguments; without it the header keeps its layout text and the list is empty.
     */
    public static final String ARGUMENT = "argument";

    @ViewInject(R.id.type_211)
    TextView type_211;
    @ViewInject(R.id.school_name)
    TextView school_name;
    @ViewInject(R.id.accept_rate)
    TextView accept_rate;
    @ViewInject(R.id.obye)
    TextView obye;
    @ViewInject(R.id.recycle_view)
    RecyclerView recycle_view;
    @ViewInject(R.id.layout)
    LinearLayout layout;
    private ArrayList<WillingMajorBean> mList;
    private FragmentActivity mContext;
    private WillingMajorAdapter willingMajorAdapter;
    /**
     * Set only from the bean, so it stays null when there are no arguments or no bean, which the
     * null check before copying into mList handles.
     */
    private List<WillingMajorBean> majorList;
    /**
     * May be null in that same case, and is then passed as null in both click intents.
     */
    private String schoolID;

    @Override
    protected void initData() {
        mContext = getActivity();
        mList = new ArrayList<>();
        layout.setOnClickListener(this);
        Bundle arguments = getArguments();
        if (arguments != null){
            WillingChartBean willingChartBean = (WillingChartBean) arguments.getSerializable(ARGUMENT);
            if (willingChartBean != null){
                String number = willingChartBean.getNumber();
                String schoolTitle = willingChartBean.getSchoolTitle();
                int probability = willingChartBean.getProbability();
                boolean isObey = willingChartBean.isIsObey();
                majorList = willingChartBean.getMajorList();
                schoolID = willingChartBean.getSchoolId();
                type_211.setText(number);
                school_name.setText(schoolTitle);
                // Shown with a percent sign appended, e.g. a probability of 85 displays as 85%.
                accept_rate.setText(probability+"%");
                if (isObey){
                    obye.setText("服从");
                }else {
                    obye.setText("不服从");
                }
            }
        }
        // The adapter is given mList, a new ArrayList filled from majorList, rather than the list
        // held inside the bean.
        mList.clear();
        if (majorList != null){
            mList.addAll(majorList);
        }
        willingMajorAdapter = new WillingMajorAdapter(mContext, mList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);
        recycle_view.setItemAnimator(new DefaultItemAnimator());
        recycle_view.setLayoutManager(gridLayoutManager);
        recycle_view.setAdapter(willingMajorAdapter);
        willingMajorAdapter.setOnItemClickListener(new WillingMajorAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The size guard ignores clicks while the list is empty; position indexes mList,
                // the same list the adapter was built with.
                if (mList.size() > 0){
                    WillingMajorBean schoolMajorInfo = mList.get(position);
                    Intent intent = new Intent(mContext, MajorDetailActivity.class);
                    intent.putExtra("INTENT_REQUEST_SCHOOID", schoolID);
                    intent.putExtra("INTENT_REQUEST_MAJORID", schoolMajorInfo.getMajorId());
                    intent.putExtra("INTENT_REQUEST_MAJORTITLE", schoolMajorInfo.getMajorName());   //专业名称
                    // The four extras carry the school id, major id, major name and a true flag
                    // under fixed string keys that the receiving activity must use to read them.
                    intent.putExtra("INTENT_REQUEST_SORCESHOW", true);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onClick(int id) {
        switch (id){
            case R.id.layout:
                Intent intent = new Intent(mContext, SchoolDetailsActivity.class);
                intent.putExtra("schoolID", schoolID);
                startActivity(intent);
                break;
        }
    }
}
