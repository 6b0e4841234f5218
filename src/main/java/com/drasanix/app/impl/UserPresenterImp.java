/*
 * Dispatches account requests (login, verification code, registration, profile update, head-image
 * upload and address) to six managers by request code, and relays their outcomes to one view. The
 * constructor creates the managers with this presenter and then registers itself on the view.
 * Dispatch is an else-if chain for the first five codes, followed by a separate check for the
 * address code.
 */
package com.drasanix.app.impl;

import android.content.Context;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.manager.impl.home.AddressManagerImp;
import com.drasanix.app.manager.impl.user.LoginManagerImp;
import com.drasanix.app.manager.impl.user.RegisterManagerImp;
import com.drasanix.app.manager.impl.user.UpdateManagerImp;
import com.drasanix.app.manager.impl.user.UploadImageManagerImp;
import com.drasanix.app.manager.impl.user.VerifyCodeManagerImp;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;

public class UserPresenterImp implements IHomeContentContract.Presenter {

    private IBaseManager mLoginManager;
    private IBaseManager mCodeManager;
    private IBaseManager mRegisterManager;
    private IBaseManager mUpdateManager;
    private IBaseManager mUploadImageManager;
    private IBaseManager mAddressManager;

    private IHomeContentContract.View mView;

    public UserPresenterImp(Context context, IHomeContentContract.View addTaskView) {
        this.mLoginManager = new LoginManagerImp(context,this);
        this.mCodeManager = new VerifyCodeManagerImp(context,this);
        this.mRegisterManager = new RegisterManagerImp(context,this);
        this.mUpdateManager = new UpdateManagerImp(context,this);
        this.mUploadImageManager = new UploadImageManagerImp(context,this);
        this.mAddressManager = new AddressManagerImp(context,this);
        if (addTaskView != null) {
            mView = addTaskView;
        }
        // A null addTaskView leaves mView null, so this call throws NullPointerException. Callers
        // must pass a view.
        mView.setPresenter(this);
    }

    @Override
    public void requestHtppDtata(BaseRequestBean baseBean, int classType) {
        if (classType == PresenterUtil.LOGIN) {
            mLoginManager.queryHttpData(baseBean, classType);
        }else if (classType == PresenterUtil.VERIFY_CODE) {
            mCodeManager.queryHttpData(baseBean, classType);
        }else if (classType == PresenterUtil.REGISTER) {
            mRegisterManager.queryHttpData(baseBean, classType);
        }else if (classType == PresenterUtil.UPDATE_INFO) {
            mUpdateManager.queryHttpData(baseBean, classType);
        }else if (classType == PresenterUtil.UPLOAD_HEAD_IMAGE) {
            mUploadImageManager.queryHttpData(baseBean, classType);
        }
        // This if is not part of the chain above, so it is checked even after an earlier match. If
        // ADDRESS equalled LOGIN, for example, one call would reach both the login and address
        // managers.
        if (classType == PresenterUtil.ADDRESS) {
            mAddressManager.queryHttpData(baseBean, classType);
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

    /**
     * Nothing here forwards to mView, so image results sent to this method are not shown.
     */
    @Override
    public void responseImageSuc(BaseBean baseBean, int code) {

    }

    @Override
    public void showErrorInfo(int code, String devMsg) {
        mView.showErrorInfo(code, devMsg);
    }

    /**
     * Progress flags from any of the six managers are passed straight through.
     */
    @Override
    public void showProcess(boolean isShow) {
        mView.showProcess(isShow);
    }
}
