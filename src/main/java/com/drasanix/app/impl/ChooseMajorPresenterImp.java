/*
 * Routes both major-selection request types to one ChooseManagerImp query call and passes every
 * result, error and progress change to the view.
 */
package com.drasanix.app.impl;

import android.content.Context;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.manager.impl.major.ChooseManagerImp;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;

/**
 * 专业选择Presenter
 */
public class ChooseMajorPresenterImp implements IHomeContentContract.Presenter {

    private IHomeContentContract.View mView;
    /**
     * One manager serves both levels, so only the request code tells the replies apart.
     */
    private IBaseManager mManager;

    public ChooseMajorPresenterImp(Context context, IHomeContentContract.View addTaskView) {
        mManager = new ChooseManagerImp(context,this);
        if (addTaskView != null) {
            mView = addTaskView;
        }
        // Requires a non-null view, because setPresenter runs on mView regardless of the check
        // above.
        mView.setPresenter(this);
    }

    @Override
    public void requestHtppDtata(BaseRequestBean baseBean, int classType) {
        // Example: SELECT_MAJOR_ONE and SELECT_MAJOR_TWO issue the same call with the same
        // parameters object, so the view must switch on the code it gets back in responseListSuc
        // or responseObjSuc.
        if(classType == PresenterUtil.SELECT_MAJOR_ONE){
            mManager.queryHttpData(baseBean,classType);
        }else if(classType == PresenterUtil.SELECT_MAJOR_TWO){
            mManager.queryHttpData(baseBean,classType);
        }
    }

    @Override
    public void responseListSuc(DataListBean baseBean, int code) {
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
