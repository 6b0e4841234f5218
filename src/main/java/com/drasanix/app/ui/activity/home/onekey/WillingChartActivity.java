/*
 * Shows the wish chart for the current score record as one tab per volunteer entry, with the
 * percentage passed in by OneKeyHomeActivity shown above the tabs. initData creates the presenter,
 * shows the percentage and sends the request at once. responseObjSuc turns the returned list into
 * matching title and fragment arrays, feeds them to a ConsultAdapter on the ViewPager and binds
 * the SlidingTabLayout to that pager.
 */
package com.drasanix.app.ui.activity.home.onekey;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.common.library.utils.ToastUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;
import com.drasanix.app.impl.OnoKeyPresenterImp;
import com.drasanix.app.model.entity.home.achievement.AchievementBean;
import com.drasanix.app.model.entity.home.onekey.willingchart.WillingChartBean;
import com.drasanix.app.model.entity.home.onekey.willingchart.WillingChartPro;
import com.drasanix.app.model.entity.home.onekey.willingchart.WillingChartRequestBean;
import com.drasanix.app.ui.activity.adapter.ConsultAdapter;
import com.drasanix.app.ui.fragment.onekey.WillingAFragment;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;
import com.drasanix.app.utils.UserDataUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_willing_chart)
public class WillingChartActivity extends BaseFragmentActivity implements OnTabSelectListener, IHomeContentContract.View {
    /**
     * Intent extra key for the int percentage; OneKeyHomeActivity puts it and initData reads it.
     */
    public static final String PROPERTYRATE ="propertyRate";
    private Context mContext;
    private IHomeContentContract.Presenter mPresenter;
    @ViewInject(R.id.top_bar_back)
    ImageButton top_bar_back;
    /**
     * titles and fragmentList are filled in the same order, so tab i is labelled with entry i's
     * volunteer name and shows entry i's fragment.
     */
    private String[] titles;
    private ArrayList<Fragment> fragmentList;
    @ViewInject(R.id.viewpager)
    ViewPager viewpager;
    @ViewInject(R.id.title_tab)
    SlidingTabLayout title_tab;
    @ViewInject(R.id.property_percent)
    TextView property_percent;



    @Override
    protected void initData() {
        mContext = this;
        fragmentList = new ArrayList<>();

        // Must come before startHtppDtata, which uses mPresenter; that field is set only in
        // setPresenter.
        new OnoKeyPresenterImp(mContext, this);
        // A missing extra falls back to 0 and is shown as "0%"; a value of 75 is shown as "75%".
        int propertyRate = getIntent().getIntExtra(PROPERTYRATE, 0);
        property_percent.setText(propertyRate + "%");
        startHtppDtata();
    }

    @Override
    protected void setListener() {
        top_bar_back.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.top_bar_back:
                finish();
                break;
        }
    }

    /**
     * These tab callbacks are required by OnTabSelectListener and do nothing; paging is left to
     * the ViewPager and the tab layout.
     */
    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onTabReselect(int position, LinearLayout imageView) {

    }

    @Override
    public void onTabOnChick(int position) {

    }


    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        WillingChartRequestBean requestBean = new WillingChartRequestBean();
        // The wish table belongs to the score record in use.
        AchievementBean achievement = UserDataUtil.getAchievementBean(mContext);
        // With no stored score record the request still goes out, carrying a null score UUID.
        requestBean.setScoreUUID(achievement == null ? null : achievement.getScore_uuid());
        mPresenter.requestHtppDtata(requestBean, PresenterUtil.ONEKEY_WILLING_CHART);
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int type) {
        if (baseBean != null) {
            WillingChartPro dataPro = (WillingChartPro) baseBean;
            List<WillingChartBean> list = dataPro.getList();

            // For a list of three entries this builds three titles and three WillingAFragment
            // pages, each holding its own WillingChartBean under the "argument" key.
            titles = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                WillingChartBean willingChartBean = list.get(i);
                String volunteerName = willingChartBean.getVolunteerName();
                titles[i] = volunteerName;
                WillingAFragment willingFragment = new WillingAFragment();
                fragmentList.add(willingFragment);

                Bundle bundle = new Bundle();
                bundle.putSerializable("argument", willingChartBean);
                willingFragment.setArguments(bundle);
            }
            // The adapter has to be on the pager before setViewPager, which builds the tabs from
            // it.
            ConsultAdapter consultAdapter = new ConsultAdapter(getSupportFragmentManager(), fragmentList, titles);
            viewpager.setAdapter(consultAdapter);
            title_tab.setViewPager(viewpager);
            title_tab.setOnTabSelectListener(this);
        } else {
            // A null response only shows a toast, and the pager stays empty.
            ToastUtil.TextToast(mContext, "没有查询到数据");
        }

    }

    @Override
    public void responseListSuc(DataListBean baseBean, int type) {

    }

    @Override
    public void showErrorInfo(int type, String errMessage) {

    }

    @Override
    public void showProcess(boolean isShow) {

    }

}
