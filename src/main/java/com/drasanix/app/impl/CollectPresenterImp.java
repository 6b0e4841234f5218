/*
 * Routes collect-related requests from a view to one of two managers, choosing by an integer
 * request type. Results, errors and progress flags go back to that same view. The constructor
 * builds both managers with this presenter as their second argument, then registers itself on the
 * view through setPresenter, so the view must be ready to accept a presenter at construction time.
 * Request types other than the three handled constants are dropped without any call or error.
 */
package com.drasanix.app.impl;

import android.content.Context;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.manager.impl.collect.CollectManagerImp;
import com.drasanix.app.manager.impl.collect.CollectObjectManagerImp;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;

public class CollectPresenterImp implements IHomeContentContract.Presenter {

    /**
     * collectManagerImp serves two request types, COLLECT through queryHttpData and CANCEL_COLLECT
     * through deleteHttpData, while mManager serves only COLLECT_GETUSER.
     */
    private IBaseManager mManager, collectManagerImp;
    private IHomeContentContract.View mView;

    public CollectPresenterImp(Context context, IHomeContentContract.View addTaskView){
        collectManagerImp = new CollectManagerImp(context,this);
        mManager = new CollectObjectManagerImp(context,this);

        if(addTaskView != null){
            mView = addTaskView;
        }
        mView.setPresenter(this);
    }

    @Override
    public void requestHtppDtata(BaseRequestBean baseBean , int classType) {
        // The request bean and classType are forwarded unchanged to the chosen manager, so the
        // same type value reaches the manager that handles it; at most one branch runs per call.
        if (classType == PresenterUtil.COLLECT){
            collectManagerImp.queryHttpData(baseBean , classType);
        }else if (classType == PresenterUtil.COLLECT_GETUSER){
            mManager.queryHttpData(baseBean , classType);
        }else if (classType == PresenterUtil.CANCEL_COLLECT){
            collectManagerImp.deleteHttpData(baseBean , classType);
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
