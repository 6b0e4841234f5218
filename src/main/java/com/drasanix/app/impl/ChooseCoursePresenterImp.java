/*
 * Presenter with one request type: HOME_CHOOSE_COURSE goes to the course manager's query call, and
 * whatever that manager reports is passed to the view unchanged with the same code.
 */
package com.drasanix.app.impl;

import android.content.Context;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.manager.impl.home.ChooseCourseManagerImp;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;

public class ChooseCoursePresenterImp implements IHomeContentContract.Presenter {

    private IHomeContentContract.View mView;
    private IBaseManager chooseCourseManagerImp;

    public ChooseCoursePresenterImp(Context context, IHomeContentContract.View addTaskView) {
        // The manager is built first and given this presenter as its callback target.
        chooseCourseManagerImp = new ChooseCourseManagerImp(context,this);
        if (addTaskView != null) {
            mView = addTaskView;
        }
        // A null view leaves mView unset and this call then fails, so a view must be given.
        mView.setPresenter(this);
    }

    @Override
    public void requestHtppDtata(BaseRequestBean baseBean, int classType) {
        // Every other classType is dropped without a request or callback.
        if(classType == PresenterUtil.HOME_CHOOSE_COURSE){
            chooseCourseManagerImp.queryHttpData(baseBean,classType);
        }
    }

    @Override
    public void responseListSuc(DataListBean baseBean, int code) {
        // Forwards list results with the classType that was used as the request code.
        mView.responseListSuc(baseBean,code);
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        mView.responseObjSuc(baseBean,code);
    }

    @Override
    public void showErrorInfo(int code, String errorMsg) {
        mView.showErrorInfo(code,errorMsg);
    }

    @Override
    public void showProcess(boolean isShow) {
        mView.showProcess(isShow);
    }

    @Override
    public void responseImageSuc(BaseBean baseBean, int code) {

    }
}
