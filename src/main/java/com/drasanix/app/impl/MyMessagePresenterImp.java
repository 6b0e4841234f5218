/*
 * Sends MY_MESSAGE requests to a single message manager and relays results, errors and the
 * progress flag to the view. The manager is created with this presenter before the view is stored
 * and handed this presenter through setPresenter.
 */
package com.drasanix.app.impl;

import android.content.Context;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.manager.impl.mine.MyMessageManagerImp;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;

public class MyMessagePresenterImp implements IHomeContentContract.Presenter {

    /**
     * The sole manager, reached only for MY_MESSAGE.
     */
    private IBaseManager messageManagerImp;
    private IHomeContentContract.View mView;

    public MyMessagePresenterImp(Context context, IHomeContentContract.View addTaskView){
        messageManagerImp = new MyMessageManagerImp(context,this);

        if(addTaskView != null){
            mView = addTaskView;
        }
        mView.setPresenter(this);
    }

    @Override
    public void requestHtppDtata(BaseRequestBean baseBean , int classType) {
        // Unlike ManagePresenterImp, this presenter filters by type: any other classType is
        // dropped without reaching the manager.
        if (classType == PresenterUtil.MY_MESSAGE){
            messageManagerImp.queryHttpData(baseBean , classType);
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

    @Override
    public void showProcess(boolean isShow) {
        mView.showProcess(isShow);
    }
}
