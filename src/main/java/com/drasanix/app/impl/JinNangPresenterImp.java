/*
 * Picks one of three managers by integer request type and calls queryHttpData on it with the
 * request bean and the same type. The three types are COLLEGE_JINNANG, SELF_CALL_FOR_STUDENGT and
 * JINNANG_DETAIL. Each manager is constructed with this presenter, after which the view is stored
 * and given this presenter via setPresenter. Result, error and progress callbacks pass straight
 * through to the view.
 */
package com.drasanix.app.impl;

import android.content.Context;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.manager.impl.jinnang.JinNangDetailManagerImp;
import com.drasanix.app.manager.impl.jinnang.JinNangManagerImp;
import com.drasanix.app.manager.impl.jinnang.SelfManagerImp;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;

public class JinNangPresenterImp implements IHomeContentContract.Presenter {

    /**
     * Each of the three managers serves exactly one request type.
     */
    private IBaseManager jinNangManagerImp,selfManagerImp,detailManagerImp;
    private IHomeContentContract.View mView;

    public JinNangPresenterImp(Context context, IHomeContentContract.View addTaskView){
        jinNangManagerImp = new JinNangManagerImp(context,this);
        selfManagerImp = new SelfManagerImp(context,this);
        detailManagerImp = new JinNangDetailManagerImp(context,this);
        if(addTaskView != null){
            mView = addTaskView;
        }
        mView.setPresenter(this);
    }

    @Override
    public void requestHtppDtata(BaseRequestBean baseBean , int classType) {
        // Only queryHttpData is used here; none of the three types maps to a delete call, and any
        // other type is ignored.
        if (classType == PresenterUtil.COLLEGE_JINNANG){
            jinNangManagerImp.queryHttpData(baseBean , classType);
        }else if (classType == PresenterUtil.SELF_CALL_FOR_STUDENGT){
            selfManagerImp.queryHttpData(baseBean , classType);
        }else if (classType == PresenterUtil.JINNANG_DETAIL){
            detailManagerImp.queryHttpData(baseBean , classType);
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

    /**
     * The code and devMsg reach the view untouched.
     */
    @Override
    public void showErrorInfo(int code, String devMsg) {
        mView.showErrorInfo(code, devMsg);
    }

    @Override
    public void showProcess(boolean isShow) {
        mView.showProcess(isShow);
    }
}
