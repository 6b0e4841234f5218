/*
 * Lets the user pick a province from a server-loaded grid and delivers the choice either as an
 * activity result or as an EventBus event. initData builds the adapter and grid and fires the
 * address request, and responseObjSuc fills the list, updates the count label and caches the
 * response. Each tap replaces mAddressInfo. On confirm, mViewType 1 sends the selection back
 * through setResult, and any other value posts it as a StateType event. onResume shows the stored
 * location's province in the header.
 */
package com.drasanix.app.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;
import com.drasanix.app.impl.HomePresenterImp;
import com.drasanix.app.model.entity.event.StateType;
import com.drasanix.app.model.entity.home.AddressInfo;
import com.drasanix.app.model.entity.home.AddressRequestBean;
import com.drasanix.app.model.entity.home.HomeAddressPro;
import com.drasanix.app.model.entity.map.LocationData;
import com.drasanix.app.ui.activity.adapter.home.HomeAddressRecycleListAdapter;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.DialogUtil;
import com.drasanix.app.utils.PresenterUtil;
import com.drasanix.app.utils.UserDataUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 描述：高考 地址选择页面
 */
@ContentView(R.layout.activity_home_address)
public class HomeAddressActivity extends BaseFragmentActivity implements IHomeContentContract.View{

    @ViewInject(R.id.tv_pagetitle)
    TextView tvPagetitle;
    @ViewInject(R.id.tv_right)
    TextView tvRight;
    @ViewInject(R.id.tv_home_address)
    TextView tvHomeAddress;
    @ViewInject(R.id.ib_home_chact)
    ImageButton ibHomeChact;
    @ViewInject(R.id.tv_confirm)
    TextView tv_confirm;
    @ViewInject(R.id.tv_number)
    TextView tv_number;

    @ViewInject(R.id.recycle_view)
    RecyclerView recycle_view;


    private Context mContext;

    private HomeAddressRecycleListAdapter mAdapter;

    private IHomeContentContract.Presenter mPresenter;

    private String[] mTexts = {"四川", "北京", "上海", "天津", "云南", "贵州", "广西", "新疆", "内蒙古", "吉林", "黑龙江", "黑龙江", "黑龙江", "广西壮族自治区", "黑龙江", "黑龙江", "黑龙江", "黑龙江", "黑龙江", "黑龙江", "黑龙江", "黑龙江", "黑龙江", "黑龙江", "黑龙江", "黑龙江", "黑龙江", "黑龙江", "黑龙江", "黑龙江"};
    private ArrayList<AddressInfo> mList;

    private String provinceUuid, provinceTxt;

    private AddressInfo mAddressInfo;
    /**
     * 1 means return the selection through setResult; any other value, including the default 0,
     * means post it on EventBus.
     */
    private int mViewType;

    /**
     * 来自于本页面的返回值
     */
    public static final int INTENT_CODE = 500;

    /**
     * 本页面功能入口
     */
    public static final String INTENT_CODE_ADDRESS_TYPE = "INTENT_CODE_ADDRESS_TYPE";
    /**
     * 返回本页面的key-value
     */
    public static final String INTENT_CODE_OBJ_NAME = "INTENT_CODE_OBJ_NAME";

    /**
     * 数据传递方式
     */
    public static final int NTENT_CODE_OBJ = 1;//使用返回数据

    @Override
    protected void initData() {
        mContext = this;
        mList = new ArrayList<>();
        mViewType = getIntent().getIntExtra(INTENT_CODE_ADDRESS_TYPE, 0);
        // The presenter object is not stored here; mPresenter is assigned only in setPresenter,
        // and startHtppDtata below dereferences it, so it must be set before that call.
        new HomePresenterImp(mContext, this);

        mAdapter = new HomeAddressRecycleListAdapter();


        // Three columns per row; the item animator only affects change animations.
        GridLayoutManager mgr = new GridLayoutManager(mContext, 3);
        recycle_view.setItemAnimator(new DefaultItemAnimator());
        recycle_view.setLayoutManager(mgr);

        recycle_view.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new HomeAddressRecycleListAdapter.OnItemClick() {
            @Override
            public void itemClick(CheckBox view, int position, String uuid) {
                // The province name comes from the checkbox's label and the uuid from the
                // adapter's callback.
                CharSequence text = view.getText();
                provinceTxt = (String) text;
                provinceUuid = uuid;

                // A new AddressInfo is built on every click, so the last tapped province wins.
                // Until a tap happens mAddressInfo stays null, and confirm then only closes the
                // screen.
                mAddressInfo = new AddressInfo();
                mAddressInfo.setName(provinceTxt);
                mAddressInfo.setUuid(provinceUuid);

            }
        });

        // The province list is requested once per creation, not on resume.
        startHtppDtata();


    }

    @Override
    protected void setListener() {
        tv_confirm.setOnClickListener(this);
    }

    @Override
    protected void onClick(int view) {
        switch (view) {
            case R.id.tv_confirm:
                // With no tap yet, confirm closes the screen without a result or an event.
                if (mAddressInfo == null) {
                    finish();
                    break;
                }
                // The caller gets result code INTENT_CODE (500) with the AddressInfo under
                // INTENT_CODE_OBJ_NAME, so it must check for 500 rather than RESULT_OK.
                if (mViewType == 1) {
                    Intent intent = new Intent();
                    intent.putExtra(INTENT_CODE_OBJ_NAME, mAddressInfo);
                    setResult(INTENT_CODE, intent);

                }else {
                    // The event is tagged 201, so subscribers can tell this state change apart
                    // from others.
                    StateType baseModel = new StateType(201);
                    baseModel.setData(mAddressInfo);
                    EventBus.getDefault().post(baseModel);
                }
                finish();

                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the header follows a location that changed while another screen
        // was in front.
        setAddressData();

    }

    public void setAddressData() {

        LocationData locationData = UserDataUtil.getLocationData(mContext);
        // With no stored location, the header keeps whatever text it had.
        if (locationData != null) {
            tvHomeAddress.setText(locationData.getProvince());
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
        // A null response is ignored. The cast assumes the reply to the ADDRESS request is a
        // HomeAddressPro, and the list is replaced rather than appended so repeated responses
        // don't duplicate provinces.
        if (baseBean != null) {
            HomeAddressPro dataPo = (HomeAddressPro) baseBean;
            List<AddressInfo> list = dataPo.getList();
            mList.clear();
            mList.addAll(list);
            mAdapter.setList(mList);
            mAdapter.notifyDataSetChanged();
            // For example, 31 provinces give "(服务全国31个省市)".
            tv_number.setText("(服务全国" + mList.size() + "个省市)");
            // The whole response object is cached under "HOME_LIST_ADDRESS", overwriting any
            // earlier entry.
            mFileCache.put("HOME_LIST_ADDRESS", dataPo);
        }
    }

    /**
     * Errors leave the grid empty, and the loading dialog is closed only through showProcess.
     */
    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    @Override
    public void showProcess(boolean show) {
        // The dialog is dismissed whatever the value of show, so both true and false close it.
        DialogUtil.DismissDialogLiading();

    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        // Shown before the request and dismissed in showProcess.
        DialogUtil.ShowDialogLiading(mContext, true);

        AddressRequestBean addressRequestBean = new AddressRequestBean();
        // An AddressRequestBean fresh from its no-argument constructor is sent, tagged with
        // PresenterUtil.ADDRESS to select the request.
        mPresenter.requestHtppDtata(addressRequestBean, PresenterUtil.ADDRESS);
    }
}
