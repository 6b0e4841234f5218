/*
 * Shows the contact entries for one expert in a single-column RecyclerView and loads them as soon
 * as the screen is set up. The expert id comes from the intent and the user uuid from the stored
 * login, and both go into one ContactUsRequestBean. Each row can open a phone dialog or a map
 * screen for its entry, found by position in mList, which each response refills.
 */
package com.drasanix.app.ui.activity.experts;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;
import com.drasanix.app.impl.ExpertPresenterImp;
import com.drasanix.app.model.entity.experts.contact.CntactInfo;
import com.drasanix.app.model.entity.experts.contact.ContactPro;
import com.drasanix.app.model.entity.experts.contact.ContactUsRequestBean;
import com.drasanix.app.model.entity.user.UserPro;
import com.drasanix.app.ui.activity.adapter.experts.ExpertsContactRecycleListAdapter;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.DialogUtil;
import com.drasanix.app.utils.PresenterUtil;
import com.drasanix.app.utils.UserDataUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * @description 专家联系我们界面
 */
@ContentView(R.layout.activity_experts_contact)
public class ExpertsContactActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    @ViewInject(R.id.recycle_view)
    RecyclerView recycle_view;


    private Context mContext;
    private IHomeContentContract.Presenter mPresenter;
    /**
     * Same list object given to the adapter; row clicks read entries from it by position.
     */
    private ArrayList<CntactInfo> mList;

    /**
     * Null when no user is logged in, and sent as is.
     */
    private String mUuid;

    private String expertId;


    private ExpertsContactRecycleListAdapter mContactRecycleListAdapter;



    @Override
    protected void initData() {

        tv_pagetitle.setText("联系我们");

        mContext = this;

        new ExpertPresenterImp(mContext, this);

        mList = new ArrayList<>();

        UserPro userPro = UserDataUtil.getUser(mContext);
        if (userPro != null)
            mUuid = userPro.getUuid();


        Intent intent = getIntent();

        expertId = intent.getStringExtra("ExpertId");

        mContactRecycleListAdapter = new ExpertsContactRecycleListAdapter();
        mContactRecycleListAdapter.setList(mList);
        // One span, so the grid lays out as a plain vertical list.
        GridLayoutManager mgr = new GridLayoutManager(mContext, 1);
        recycle_view.setItemAnimator(new DefaultItemAnimator());
        recycle_view.setLayoutManager(mgr);

        mContactRecycleListAdapter.setOnItemClickListener(new ExpertsContactRecycleListAdapter.OnNewsListItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemChickPhone(int position) {

                // The position indexes mList directly, so it must match the list the adapter was
                // last notified about.
                CntactInfo cntactInfo = mList.get(position);

                String phone = cntactInfo.getPhonenumber();

                showPhoneDialog(mContext, phone);

            }

            @Override
            public void onItemChickMap(int position) {

                //点击地图

                CntactInfo cntactInfo = mList.get(position);

                // Coordinates are forwarded as double extras under the keys longitude and
                // latitude.
                double longitude = cntactInfo.getLongitude();
                double latitude = cntactInfo.getLatitude();

                Intent intent = new Intent(mContext, GeographyMapActivity.class);
                intent.putExtra("longitude", longitude);
                intent.putExtra("latitude", latitude);
                startActivity(intent);

            }
        });

        recycle_view.setAdapter(mContactRecycleListAdapter);


        // Called last, after the presenter is created and the adapter attached, because it uses
        // mPresenter and its response fills this adapter.
        startHtppDtata();

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void responseListSuc(DataListBean chatBeanList, int requesCode) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int requestCode) {

        if (baseBean != null) {

            ContactPro contactPro = (ContactPro) baseBean;

            List<CntactInfo> cntactInfos = contactPro.getList();

            // The list is cleared and refilled rather than reassigned, so the object handed to the
            // adapter keeps holding the rows, and a second response replaces the rows rather than
            // appending to them.
            mList.clear();
            mList.addAll(cntactInfos);

            mContactRecycleListAdapter.notifyDataSetChanged();

        }

    }

    @Override
    public void showErrorInfo(int requestCode, String resultCode) {

    }

    @Override
    public void showProcess(boolean b) {
        // Closes the loading dialog opened in startHtppDtata.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {

        DialogUtil.ShowDialogLiading(mContext, true);

        ContactUsRequestBean contactUsRequestBean = new ContactUsRequestBean();

        contactUsRequestBean.setUserUUID(mUuid);
        contactUsRequestBean.setExpert_uuid(expertId);

        mPresenter.requestHtppDtata(contactUsRequestBean, PresenterUtil.EXPERT_CONTACT);

    }
}
