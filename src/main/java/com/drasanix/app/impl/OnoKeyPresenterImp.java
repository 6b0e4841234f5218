/*
 * Routes one-key home and willing-chart requests from a screen to one of two managers, then relays
 * their outcomes back to that screen. The constructor builds both managers with a reference to
 * this presenter and registers itself on the view, so the view can issue requests through
 * requestHtppDtata. Results come in through the response and status methods, which pass them
 * straight to the same view.
 */
package com.drasanix.app.impl;

import android.content.Context;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.manager.impl.onekyey.OneKeyHomeManagerImp;
import com.drasanix.app.manager.impl.onekyey.OneKeyWillingChartManagerImp;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;

public class OnoKeyPresenterImp implements IHomeContentContract.Presenter {

    private IBaseManager oneKeyHomeManager;
    private IBaseManager oneKeyWillingChartManagerImp;

    private IHomeContentContract.View mView;

    public OnoKeyPresenterImp(Context context, IHomeContentContract.View addTaskView) {
        this.oneKeyHomeManager = new OneKeyHomeManagerImp(context,this);
        this.oneKeyWillingChartManagerImp = new OneKeyWillingChartManagerImp(context,this);
        if (addTaskView != null) {
            mView = addTaskView;
        }
        // A null view leaves mView unset, and this call then throws NullPointerException, so
        // callers must supply a view.
        mView.setPresenter(this);
    }

    @Override
    public void requestHtppDtata(BaseRequestBean baseBean, int classType) {
        // classType picks the manager and is passed along unchanged. A value matching neither
        // constant sends no request.
        if (classType == PresenterUtil.ONEKEY_HOME) {
            oneKeyHomeManager.queryHttpData(baseBean, classType);
        }else if (classType == PresenterUtil.ONEKEY_WILLING_CHART) {
            oneKeyWillingChartManagerImp.queryHttpData(baseBean, classType);
        }
    }

    @Override
    public void responseListSuc(DataListBean baseBean, int code) {
        mView.responseListSuc(baseBean, code);
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        mView.responseObjSuc(baseBean, code);
    }

    @Override
    public void responseImageSuc(BaseBean baseBean, int code) {

    }

    @Override
    public void showErrorInfo(int code, String devMsg) {
        mView.showErrorInfo(code, devMsg);
    }

    @Override
    public void showProcess(boolean isShow) {
        mView.showProcess(isShow);
    }
}
