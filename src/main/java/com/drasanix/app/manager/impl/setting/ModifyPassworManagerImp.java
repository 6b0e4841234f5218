/*
 * Sends a POST through HttpApi with GetCodePo as the result type and forwards the reply bean to a
 * home-content presenter. The constructor keeps the context and presenter. On success a non-null
 * bean goes to responseObjSuc with classType, onFinished calls showProcess(false), and errors go
 * to showErrorInfo. The other IBaseManager methods have empty bodies.
 */
package com.drasanix.app.manager.impl.setting;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.http.HttpApi;
import com.drasanix.app.http.HttpCallBack;
import com.drasanix.app.model.entity.code.GetCodePo;
import com.drasanix.app.ui.iview.IHomeContentContract;

import java.lang.reflect.Type;

public class ModifyPassworManagerImp implements IBaseManager {

    private IHomeContentContract.Presenter presenter;
    private Context mContext;

    public ModifyPassworManagerImp(Context context, IHomeContentContract.Presenter presenter) {
        this.presenter = presenter;
        mContext = context;

    }

    @Override
    public void queryHttpData(final BaseRequestBean paramsParams, final int classType) {
        // GetCodePo is only passed to httpPost as the expected type; the success path never casts
        // to it.
        Type type = new TypeReference<GetCodePo>() {
        }.getType();
        HttpApi.httpPost(mContext, paramsParams, type, new HttpCallBack() {
            public void onSuccess(String entityStr, BaseBean dataBean) {
                if (dataBean != null) {
                    // The bean is forwarded as a plain BaseBean, so any narrowing to GetCodePo is
                    // left to the presenter.
                    presenter.responseObjSuc(dataBean, classType);
                }
            }

            public void onFinished() {
                presenter.showProcess(false);
            }

            public void onErrorCode(int errorCode, String errorMessage) {
                presenter.showErrorInfo(errorCode, errorMessage);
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
