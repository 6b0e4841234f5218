/*
 * Shows the forum screen as one swipeable tab per post type, using a type list fetched once when
 * the view is set up. initData ties a BBSPresenterImp to this view and sends the BBS_TYPE_LIST
 * request. responseObjSuc passes the reply to setHttpData, which builds the tabs. Each tab is a
 * WillingDecideFragment that gets the type's uuid as an argument. The post button needs the loaded
 * type list. The message button needs a user, read from storage in onResume.
 */
package com.drasanix.app.ui.fragment.consult;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.flyco.tablayout.SlidingTabLayout;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragment;
import com.drasanix.app.impl.BBSPresenterImp;
import com.drasanix.app.model.entity.consult.ConsultTypeBean;
import com.drasanix.app.model.entity.consult.ConsultTypePo;
import com.drasanix.app.model.entity.consult.ConsultTypeRequestBean;
import com.drasanix.app.model.entity.user.UserPro;
import com.drasanix.app.ui.activity.adapter.ConsultAdapter;
import com.drasanix.app.ui.activity.consult.PostContentActivity;
import com.drasanix.app.ui.activity.myuser.MyMessageActivity;
import com.drasanix.app.ui.activity.user.LoginActivity;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;
import com.drasanix.app.utils.UserDataUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * description: 论坛 <br>
 */
@ContentView(R.layout.fragment_consult)
public class BBSFragment extends BaseFragment implements IHomeContentContract.View {


    @ViewInject(R.id.consult_viewpager)
    ViewPager consult_viewpager;
    @ViewInject(R.id.title_tab)
    SlidingTabLayout title_tab;
    @ViewInject(R.id.post_message)
    ImageView post_message;
    @ViewInject(R.id.iv_my_message)
    ImageView iv_my_message;
    private FragmentActivity mContext;
    /**
     * Type list from the last BBS_TYPE_LIST reply. It stays null until then, which keeps the post
     * button inert, and the whole list is handed to PostContentActivity.
     */
    private List<ConsultTypeBean> mList;
    /**
     * User read again on every resume. Null means nobody is logged in, and startActivity(Class)
     * then goes to login instead.
     */
    private UserPro mUser;

    @Override
    public void initData() {
        mContext = getActivity();
        // startHtppDtata reads mPresenter, so setPresenter must have stored the presenter before
        // the request below runs.
        new BBSPresenterImp(mContext, this);
        post_message.setOnClickListener(this);
        iv_my_message.setOnClickListener(this);
        startHtppDtata();
    }

    @Override
    protected void onClick(int id) {
        // Receives the id of the clicked view; only the two image views registered in initData are
        // handled.
        switch (id) {
            case R.id.post_message:
                // A tap on post before the type list has arrived does nothing.
                if (null != mList) {
                    Intent i = new Intent(mContext, PostContentActivity.class);
                    i.putExtra("INTENT_CODE_POST_TYPE_LIST",(Serializable) mList);
                    mContext.startActivity(i);
                }
                break;
            case R.id.iv_my_message:
                // Uses the local startActivity(Class) overload, so without a saved user this opens
                // LoginActivity.
                startActivity(MyMessageActivity.class);
                break;
        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseListSuc(DataListBean baseBean, int code) {
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        if (null != baseBean) {
            // This view only ever sends the type list request, so the reply is taken as a
            // ConsultTypePo and the code argument is ignored.
            ConsultTypePo infoPo = (ConsultTypePo) baseBean;
            setHttpData(infoPo);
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
        ConsultTypeRequestBean requestBean = new ConsultTypeRequestBean();
        mPresenter.requestHtppDtata(requestBean, PresenterUtil.BBS_TYPE_LIST);
    }


    /**
     * Builds one tab per type, in list order. The name becomes the tab title, and the uuid goes
     * into a new WillingDecideFragment's arguments so that page loads only that type's posts. For
     * example, types A, B, C give three pages titled A, B, C.
     */
    public void setHttpData(ConsultTypePo consultTypeBean) {
        mList = consultTypeBean.getList();

        List<String> listTitle = new ArrayList<>();
        ArrayList<Fragment> fragmentList= new ArrayList<>();

        for(int i = 0; i < mList.size(); i++) {
            ConsultTypeBean consultTypeBean1 = mList.get(i);
            listTitle.add(consultTypeBean1.getName());
            WillingDecideFragment willingDecideFragment = new WillingDecideFragment();
            Bundle bundle = new Bundle();
            bundle.putString(WillingDecideFragment.INTENT_CODE_CONSULTATIONID,consultTypeBean1.getUuid());
            willingDecideFragment.setArguments(bundle);
            fragmentList.add(willingDecideFragment);
        }
        // With an empty type list no adapter is set and the pager stays blank.
        if (listTitle.size() > 0) {
            String[] titles = listTitle.toArray(new String[listTitle.size()]);
            ConsultAdapter consultAdapter = new ConsultAdapter(getChildFragmentManager(),fragmentList,titles);
            consult_viewpager.setAdapter(consultAdapter);
            title_tab.setViewPager(consult_viewpager);
            // The limit equals the page count, e.g. 3 types gives limit 3, so every tab's fragment
            // is kept. Swiping back to a tab then does not rebuild it and reload its list.
            consult_viewpager.setOffscreenPageLimit(listTitle.size());
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading the user again here means a login done in LoginActivity takes effect when the
        // user comes back.
        mUser = UserDataUtil.getUser(mContext);
    }

    /**
     * Overload taking an activity class: opens LoginActivity when mUser is null, otherwise the
     * requested activity.
     */
    public void startActivity(Class activity) {
        if (null == mUser) {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        } else  {
            mContext.startActivity(new Intent(mContext, activity));
        }

    }

}
