/*
 * Builds a four-tab screen of score-line lists. initData fills the tab bar from a string array,
 * adds the four fragments to one frame under fixed tags (or reuses them after a restart) and shows
 * the first. Picking a tab reaches showPage, which hides all four, shows the chosen one, records
 * its index in mViewType and switches the header between a search label and a plain title. onClick
 * reads mViewType to choose the search screen, and the province button opens an address picker.
 * The picked school goes to the first fragment, and a picked province goes to the first and fourth
 * fragments and to the button label.
 */
package com.drasanix.app.ui.activity.home.fraction;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;
import com.drasanix.app.model.entity.classes.TabBean;
import com.drasanix.app.model.entity.home.AddressInfo;
import com.drasanix.app.model.entity.search.school.SearchSchoolBean;
import com.drasanix.app.ui.activity.home.HomeAddressActivity;
import com.drasanix.app.ui.activity.home.major.MajorSearchActivity;
import com.drasanix.app.ui.activity.home.yuanxiao.SearchSchoolActivity;
import com.drasanix.app.ui.fragment.fraction.MajorFractionalineListFragment;
import com.drasanix.app.ui.fragment.fraction.PlannedGetStudentListFragment;
import com.drasanix.app.ui.fragment.fraction.ProvinceControlLineListFragment;
import com.drasanix.app.ui.fragment.fraction.SchoolFractionalineListFragment;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/*
Activity 分数线列表页
 */
@ContentView(R.layout.activity_fraction_line_list)
public class FractionLineListActivity extends BaseFragmentActivity implements OnTabSelectListener {
    /**
     * Tab bar whose entries come from the fraction_line_list_title array; its select callbacks
     * come back to this class.
     */
    @ViewInject(R.id.title_tab)
    CommonTabLayout title_tab;
    /**
     * Clickable header label that works as the search entry; showSearch sets its text for each
     * tab.
     */
    @ViewInject(R.id.search_edittext)
    TextView search_edittext;
    @ViewInject(R.id.tv_right)
    TextView tv_right;


    private FragmentManager supportFragmentManager;
    private FragmentTransaction transaction;
    private String[] titles;
    private FragmentActivity mContext;
    private ArrayList<CustomTabEntity> tabList;
    /**
     * Index of the visible tab, 0 until a tab is picked; onClick uses it to choose which search
     * screen opens.
     */
    private int mViewType;

    /**
     * One fragment per tab, in tab order; showPage hides and shows all four, so initData must have
     * set every one.
     */
    SchoolFractionalineListFragment mFragment1;
    MajorFractionalineListFragment mFragment2;
    PlannedGetStudentListFragment mFragment3;
    ProvinceControlLineListFragment mFragment4;

    @Override
    protected void initData() {
        this.mContext = this;
        tabList = new ArrayList<>();
        // showPage handles positions 0 to 3 only and four fragments are built below, so this array
        // is expected to hold four titles.
        titles = getResources().getStringArray(R.array.fraction_line_list_title);
        for (int i =0;i<titles.length;i++){
            tabList.add(new TabBean(titles[i]));
        }
        title_tab.setTabData(tabList);

        title_tab.setOnTabSelectListener(this);



        // fragment
        supportFragmentManager = getSupportFragmentManager();
        // After a restart the fragment manager already holds the fragments, so they are looked up
        // by tag first; adding them again would stack a second set in the frame.
        mFragment1 = (SchoolFractionalineListFragment) supportFragmentManager.findFragmentByTag("fraction_tab_0");
        mFragment2 = (MajorFractionalineListFragment) supportFragmentManager.findFragmentByTag("fraction_tab_1");
        mFragment3 = (PlannedGetStudentListFragment) supportFragmentManager.findFragmentByTag("fraction_tab_2");
        mFragment4 = (ProvinceControlLineListFragment) supportFragmentManager.findFragmentByTag("fraction_tab_3");
        transaction = supportFragmentManager.beginTransaction();
        // All four fragments are added once (restored ones are reused) and then toggled with
        // hide/show, so each keeps its state across tab switches instead of being recreated.
        if (mFragment1 == null) {
            mFragment1 = new SchoolFractionalineListFragment();
            transaction.add(R.id.frame, mFragment1, "fraction_tab_0");
        }
        if (mFragment2 == null) {
            mFragment2 = new MajorFractionalineListFragment();
            transaction.add(R.id.frame, mFragment2, "fraction_tab_1");
        }
        if (mFragment3 == null) {
            mFragment3 = new PlannedGetStudentListFragment();
            transaction.add(R.id.frame, mFragment3, "fraction_tab_2");
        }
        if (mFragment4 == null) {
            mFragment4 = new ProvinceControlLineListFragment();
            transaction.add(R.id.frame, mFragment4, "fraction_tab_3");
        }

        // The first tab starts visible, which matches mViewType's starting value of 0.
        transaction.show(mFragment1);
        transaction.hide(mFragment2);
        transaction.hide(mFragment3);
        transaction.hide(mFragment4);
        transaction.commit();
    }

    @Override
    protected void setListener() {
        // Clicks arrive in onClick(int) with the view id; tv_pagetitle is a field of the base
        // class.
        search_edittext.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        tv_pagetitle.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id){
            case R.id.search_edittext:
                Intent i = null;
                // Tabs 0 and 2 both open the school search for a result. Tab 3 has no case because
                // showPage hides this view there.
                switch (mViewType){
                    case 0:
                    case 2:
                        i  = new Intent(mContext, SearchSchoolActivity.class);
                        startActivityForResult(i,400);
                        break;
                    case 1: // 查专业
                        i  = new Intent(mContext, MajorSearchActivity.class);
                        // The major search is started without waiting for a result, so nothing
                        // comes back to onActivityResult from it.
                        i.putExtra("MAJORSEARCH_TYPE",2);
                        startActivity(i);
                        break;
                }
                break;
            case R.id.tv_right:
                // Request code 500 marks the province pick, which onActivityResult handles.
                Intent intent = new Intent(mContext, HomeAddressActivity.class);
                intent.putExtra("INTENT_CODE_ADDRESS_TYPE", 1);
                startActivityForResult(intent, 500);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // SearchSchoolActivity (request 400) and HomeAddressActivity (request 500) both answer
        // with result code 500, so the request code tells the picked school from the province.
        if(data == null) return;
        if(requestCode == 400){
            SearchSchoolBean school = (SearchSchoolBean) data.getSerializableExtra(SearchSchoolActivity.INTENT_REQUEST_CODE_SEARCH_SCHOOL);
            // A school picked from tab 2's search also lands only in the first fragment.
            if (school != null && mFragment1 != null) {
                mFragment1.setSearchKey(school.getSchoolTitle());
            }
        } else if(resultCode == HomeAddressActivity.INTENT_CODE){
            AddressInfo addressInfo = (AddressInfo) data.getSerializableExtra("INTENT_CODE_OBJ_NAME");
            if (addressInfo != null) {
               if(mFragment1 != null){
                   // The school and control-line tabs ask again for the picked province.
                   mFragment1.setData(addressInfo.getUuid());
                   mFragment4.setData(addressInfo.getUuid());
               }
                // The button shows the province name even when the fragments were not updated.
                tv_right.setText(addressInfo.getName());
            }
        }
    }



    @Override
    public void onTabSelect(int position) {
        showPage(position);
    }

    /**
     * Reselecting the current tab does nothing; the shown fragment stays as it is.
     */
    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onTabReselect(int position, LinearLayout imageView) {

    }


    @Override
    public void onTabOnChick(int position) {

    }


    /**
     * 显示布局
     */
    private void showPage(int pos){
        mViewType = pos;
        // A new transaction is needed for every switch, because a transaction can be committed
        // only once.
        transaction = supportFragmentManager.beginTransaction();
        // Hiding all four first leaves only the chosen fragment visible, whatever was showing
        // before. A position outside 0 to 3 leaves all four hidden.
        transaction.hide(mFragment1);
        transaction.hide(mFragment2);
        transaction.hide(mFragment3);
        transaction.hide(mFragment4);

        switch (pos){
            case 0: // 搜院校
                showSearch("搜院校");
                transaction.show(mFragment1);
                break;
            case 1: // 搜专业
                showSearch("找专业");
                transaction.show(mFragment2);
                break;
            case 2: // 招生计划
                showSearch("查院校招生计划");
                transaction.show(mFragment3);
                break;
            // The last tab has no search, so the header becomes a plain title.
            case 3:
                showTitle("分数线");
                transaction.show(mFragment4);
                break;
        }
        transaction.commit();
    }

    /**
     * 显示搜索框
     */
    public void showSearch(String title){
        // showSearch and showTitle switch the same two views in opposite ways, so only one of them
        // shows at a time.
        search_edittext.setVisibility(View.VISIBLE);
        tv_pagetitle.setVisibility(View.GONE);
        search_edittext.setText(title);
    }

    /**
     * 显示标题
     */
    public void showTitle(String title){
        search_edittext.setVisibility(View.GONE);
        tv_pagetitle.setVisibility(View.VISIBLE);
        tv_pagetitle.setText(title);
    }
}
