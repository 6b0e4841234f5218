/*
 * Submits a test through HttpApi.httpPost and reports only the outcome, not the reply, to an
 * IHomeContentContract.Presenter. queryHttpData posts the request with TestPro as the reply type.
 * On success it signals through showErrorInfo with code 20000 and an empty message, and on failure
 * it forwards the server's code and message. Both paths end with onFinished calling
 * showProcess(false).
 */
package com.drasanix.app.manager.impl.home;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.http.HttpApi;
import com.drasanix.app.http.HttpCallBack;
import com.drasanix.app.manager.IHomeAddressManager;
import com.drasanix.app.model.entity.test.topic.TestPro;
import com.drasanix.app.ui.iview.IHomeContentContract;

import java.lang.reflect.Type;

public class SubmitTestManagerImp implements IHomeAddressManager {
    //业务的结果返回到这里
    private IHomeContentContract.Presenter presenter;
    private Context mContext;

    public SubmitTestManagerImp(Context mContext, IHomeContentContract.Presenter callback) {
        this.presenter = callback;
        this.mContext = mContext;
    }

    @Override
    public void queryHttpData(BaseRequestBean paramsParams, int classType) {
        // TestPro is only handed to httpPost as the reply type; neither dataBean nor classType is
        // passed on, so the presenter must tell success apart from real errors by the 20000 code
        // alone.
        Type type = new TypeReference<TestPro>() {
        }.getType();
        HttpApi.httpPost(mContext, paramsParams, type, new HttpCallBack() {
            @Override
            public void onSuccess(String data, BaseBean dataBean) {
                //提交成功时通过 showErrorInfo 以 20000 通知
                presenter.showErrorInfo(20000, "");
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
