/*
 * Posts one request through HttpApi.httpPost, expects an AcceptRatePro reply, and reports to an
 * IHomeContentContract.Presenter. A non-null result goes to responseObjSuc with the caller's
 * classType, errors go to showErrorInfo, and completion goes to showProcess(false). queryHttpData
 * is the only method here that sends anything.
 */
package com.drasanix.app.manager.impl.home;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.http.HttpApi;
import com.drasanix.app.http.HttpCallBack;
import com.drasanix.app.manager.IHomeAddressManager;
import com.drasanix.app.model.entity.home.test.rate.AcceptRatePro;
import com.drasanix.app.ui.iview.IHomeContentContract;

import java.lang.reflect.Type;

public class TestAcceptRateManagerImp implements IHomeAddressManager {

    //业务的结果返回到这
    private IHomeContentContract.Presenter presenter;
    private Context mContext;

    public TestAcceptRateManagerImp(Context mContext, IHomeContentContract.Presenter callback) {
        this.presenter = callback;
        this.mContext = mContext;
    }

    @Override
    public void queryHttpData(BaseRequestBean paramsParams, final int classType) {
        // The type built here and the cast in onSuccess both name AcceptRatePro and must be
        // changed together, or the cast throws a ClassCastException.
        Type type = new TypeReference<AcceptRatePro>() {
        }.getType();
        HttpApi.httpPost(mContext, paramsParams, type, new HttpCallBack() {
            @Override
            public void onSuccess(String data, BaseBean dataBean) {
                // A null dataBean ends the success path without any call to the presenter, so it
                // hears nothing from onSuccess in that case.
                if (dataBean != null) {
                    AcceptRatePro dataPo = (AcceptRatePro) dataBean;
                    presenter.responseObjSuc(dataPo, classType);
                }
            }

            @Override
            public void onFinished() {
                presenter.showProcess(false);
            }

            @Override
            public void onErrorCode(int code, String errorMsg) {
                presenter.showErrorInfo(code, errorMsg);
            }
        });

    }

    @Override
    public void uploadHttpDtata(BaseRequestBean requestBean, int classType) {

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
    public void queryAddressHttpData(BaseRequestBean paramsParams, int classType) {

    }
}
