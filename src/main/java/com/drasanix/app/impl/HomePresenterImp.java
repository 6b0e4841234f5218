/*
 * Routes address and home-page requests to two managers by integer request type and forwards the
 * response callbacks to the view unchanged. ADDRESS and ADDRESS_DETILE both go to the address
 * manager, but through queryHttpData and queryAddressHttpData respectively, which is why that
 * field is typed as IHomeAddressManager. The constructor builds both managers with this presenter
 * and then calls setPresenter on the supplied view.
 */
package com.drasanix.app.impl;

import android.content.Context;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.manager.IHomeAddressManager;
import com.drasanix.app.manager.impl.home.AddressManagerImp;
import com.drasanix.app.manager.impl.home.HomePageManagerImp;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;

public class HomePresenterImp implements IHomeContentContract.Presenter {

    private IHomeAddressManager mAddressManager;
    private IBaseManager homePageManagerImp;
    private IHomeContentContract.View mView;

    public HomePresenterImp(Context context, IHomeContentContract.View addTaskView){
        mAddressManager = new AddressManagerImp(context,this);
        homePageManagerImp = new HomePageManagerImp(context,this);

        if(addTaskView != null){
            mView = addTaskView;
        }
        mView.setPresenter(this);
    }

    @Override
    public void requestHtppDtata(BaseRequestBean baseBean , int classType) {
        // Values other than the three handled types fall through every branch and produce no
        // request from here.
        if (classType == PresenterUtil.ADDRESS){
            mAddressManager.queryHttpData(baseBean , classType);
        }else if (classType == PresenterUtil.ADDRESS_DETILE){
            mAddressManager.queryAddressHttpData(baseBean , classType);
        }else if (classType == PresenterUtil.HOME_PAGE_DATA){
            homePageManagerImp.queryHttpData(baseBean , classType);
        }
    }

    @Override
    public void responseListSuc(DataListBean baseBean , int code) {
        mView.responseListSuc(baseBean , code);
    }

    @Override
    public void responseObjSuc(BaseBean baseBean , int code) {
        mView.responseObjSuc(baseBean , code);
    }

    @Override
    public void responseImageSuc(BaseBean baseBean , int type) {

    }

    @Override
    public void showErrorInfo(int code, String devMsg) {
        mView.showErrorInfo(code, devMsg);
    }

    /**
     * Only relays the flag; showing or hiding the indicator is up to the view.
     */
    @Override
    public void showProcess(boolean isShow) {
        mView.showProcess(isShow);
    }
}
