/*
 * Wraps a single grade manager. Every request, whatever its type, goes to that manager's
 * queryHttpData, and each response callback goes to the view.
 */
package com.drasanix.app.impl;

import android.content.Context;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.manager.impl.ManagerGradeImp;
import com.drasanix.app.ui.iview.IHomeContentContract;

public class ManagePresenterImp implements IHomeContentContract.Presenter {

    /**
     * The only manager here, built in the constructor with this presenter.
     */
    private IBaseManager mManager;
    private IHomeContentContract.View mView;

    public ManagePresenterImp(Context context, IHomeContentContract.View addTaskView){
        mManager = new ManagerGradeImp(context,this);

        if(addTaskView != null){
            mView = addTaskView;
        }
        mView.setPresenter(this);
    }

    @Override
    public void requestHtppDtata(BaseRequestBean baseBean , int classType) {
        // No classType check is made, so any value reaches the manager unchanged and any filtering
        // by type is left to it.
        mManager.queryHttpData(baseBean , classType);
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
