/*
 * Posts a request through HttpApi expecting a UserPro and relays the result to the presenter given
 * at construction. The callback keeps the caller's classType so the presenter can match the reply
 * to its request. A success carrying a null bean is dropped, so only non-null results reach
 * responseObjSuc. Errors go to showErrorInfo, and the finish event clears the progress indicator.
 * Only queryHttpData does any work; the other operations are empty.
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

public class RegisterManagerImp implements IBaseManager {

    private IHomeContentContract.Presenter presenter;
    private Context mContext;

    public RegisterManagerImp(Context context, IHomeContentContract.Presenter presenter) {
        this.presenter = presenter;
        mContext = context;
    }

    @Override
    public void queryHttpData(BaseRequestBean paramsParams, final int classType) {
        Type type = new TypeReference<UserPro>() {
        }.getType();
        HttpApi.httpPost(mContext, paramsParams, type, new HttpCallBack() {
            @Override
            public void onSuccess(String data, BaseBean dataBean) {
                // On a null bean the presenter gets no success call, and the only effect left is
                // showProcess(false) from onFinished.
                if (dataBean != null) {
                    // The cast assumes HttpApi delivers a UserPro for the Type passed above; any
                    // other BaseBean subclass throws ClassCastException here.
                    UserPro dataPo = (UserPro) dataBean;
                    presenter.responseObjSuc(dataPo, classType);
                }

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
