/*
 * Handles settings-screen requests for feedback, verification codes, password changes and help,
 * picking one of four managers from the request code. The constructor creates the managers with
 * this presenter and then calls setPresenter on the view, so the view must be non-null. Manager
 * outcomes, whether lists, objects, errors or progress flags, are relayed straight to that view.
 * Image results are the exception and are dropped.
 */
package com.drasanix.app.impl;

import android.content.Context;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.manager.impl.setting.HelpManagerImp;
import com.drasanix.app.manager.impl.setting.ModifyPassworManagerImp;
import com.drasanix.app.manager.impl.setting.SuggetionManagerImp;
import com.drasanix.app.manager.impl.user.VerifyCodeManagerImp;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;

public class SettingPresenterImp implements IHomeContentContract.Presenter {

    private IBaseManager suggetionManagerImp;
    private IBaseManager mCodeManager;
    private IBaseManager modifyPassworManagerImp;
    private IBaseManager helpManagerImp;

    private IHomeContentContract.View mView;

    public SettingPresenterImp(Context context, IHomeContentContract.View addTaskView) {
        this.suggetionManagerImp = new SuggetionManagerImp(context,this);
        // This verification-code manager is its own instance, separate from the one
        // UserPresenterImp builds, though both handle VERIFY_CODE.
        this.mCodeManager = new VerifyCodeManagerImp(context,this);
        this.modifyPassworManagerImp = new ModifyPassworManagerImp(context,this);
        this.helpManagerImp = new HelpManagerImp(context,this);
        if (addTaskView != null) {
            mView = addTaskView;
        }
        mView.setPresenter(this);
    }

    @Override
    public void requestHtppDtata(BaseRequestBean baseBean, int classType) {
        // Each code goes to one manager via queryHttpData. The chain ends at the first match and
        // ignores unknown codes.
        if (classType == PresenterUtil.SUGGETION_BACK) {
            suggetionManagerImp.queryHttpData(baseBean, classType);
        }else if (classType == PresenterUtil.VERIFY_CODE) {
            mCodeManager.queryHttpData(baseBean, classType);
        }else if (classType == PresenterUtil.SETTING_MODIFY_PASSWORD) {
            modifyPassworManagerImp.queryHttpData(baseBean, classType);
        }else if (classType == PresenterUtil.SETTING_HELP) {
            helpManagerImp.queryHttpData(baseBean, classType);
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

    /**
     * isShow is passed through as is, so showing or hiding progress is left to the view.
     */
    @Override
    public void showProcess(boolean isShow) {
        mView.showProcess(isShow);
    }
}
