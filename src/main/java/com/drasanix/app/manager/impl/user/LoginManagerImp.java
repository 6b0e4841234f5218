/*
 * Sends one POST request on behalf of a presenter and reports the outcome back to it.
 * queryHttpData hands the request bean and a UserPro Type to HttpApi.httpPost. Its callback routes
 * success, error and finish events to the presenter given at construction, and passes the caller's
 * classType through so the presenter can tell which request answered. The other IBaseManager
 * operations have empty bodies and return without sending anything.
 */
package com.drasanix.app.manager.impl.user;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.http.HttpApi;
import com.drasanix.app.http.HttpCallBack;
import com.drasanix.app.model.entity.user.UserPro;
import com.drasanix.app.ui.iview.IHomeContentContract;

import java.lang.reflect.Type;

public class LoginManagerImp implements IBaseManager {

    private IHomeContentContract.Presenter presenter;
    private Context mContext;

    public LoginManagerImp(Context context, IHomeContentContract.Presenter presenter) {
        this.presenter = presenter;
        mContext = context;
    }

    @Override
    public void queryHttpData(BaseRequestBean paramsParams, final int classType) {
        // The anonymous TypeReference subclass lets fastjson capture UserPro as a runtime Type,
        // which is handed to HttpApi with the request.
        Type type = new TypeReference<UserPro>() {
        }.getType();
        HttpApi.httpPost(mContext, paramsParams, type, new HttpCallBack() {
            @Override
            public void onSuccess(String data, BaseBean dataBean) {
                // dataBean is forwarded as given, with no null check and no cast, so a null result
                // reaches responseObjSuc as null.
                presenter.responseObjSuc(dataBean, classType);
            }

            @Override
            public void onFinished() {
                presenter.showProcess(false);
            }

            @Override
            public void onErrorCode(int code, String msg) {
                presenter.showErrorInfo(code, msg);
            }
        });
    }

    @Override
    public void saveHttpData(BaseRequestBean paramsParams, int classType) {

    }

    @Override
    public void queryHttpDataList(BaseRequestBean paramsParams, int classType) {

    }

    @Override
    public void deleteHttpData(BaseRequestBean paramsParams, int classType) {

    }

    @Override
    public void uploadHttpDtata(BaseRequestBean requestBean, int classType) {

    }


}
