/*
 * Posts a request through HttpApi with UserPro as the expected result type and relays the outcome
 * to a presenter, tagged with the caller's classType. Only queryHttpData does any work; the
 * remaining interface methods have empty bodies. The presenter receives the success bean, the
 * error code and message, or a signal to hide progress.
 */
package com.drasanix.app.manager.impl;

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

/**
 * @pathMange com.drasanix.app.manager.impl
 * @name ManagerGradeImp
 */
public class ManagerGradeImp implements IBaseManager {
    private IHomeContentContract.Presenter presenter;

    private Context mContext;

    public ManagerGradeImp(Context mContext, IHomeContentContract.Presenter presenter) {
        this.presenter = presenter;
        this.mContext = mContext;
    }

    @Override
    public void queryHttpData(BaseRequestBean paramsParams, final int classType) {
        // getType on this anonymous subclass recovers UserPro as a runtime Type, which is handed
        // to HttpApi alongside the params.
        Type type = new TypeReference<UserPro>() {
        }.getType();
        HttpApi.httpPost(mContext, paramsParams, type, new HttpCallBack() {
            @Override
            public void onSuccess(String data, BaseBean dataBean) {
                // The bean is forwarded as a plain BaseBean with no cast, so any narrowing to
                // UserPro is left to the presenter.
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

    /**
     * No-op: like the three methods below, it returns at once without a request or a presenter
     * call.
     */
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
