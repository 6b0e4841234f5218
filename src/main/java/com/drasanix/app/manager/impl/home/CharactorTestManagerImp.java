/*
 * Implements IHomeAddressManager, but only queryHttpData sends anything. It posts the caller's
 * request bean through HttpApi.httpPost with TestPro as the reply type. A non-null reply is passed
 * to the shared presenter with the caller's classType. Error codes go to showErrorInfo, and the
 * finish signal calls showProcess(false).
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

public class CharactorTestManagerImp implements IHomeAddressManager {


    /**
     * Receives every callback result from queryHttpData.
     */
    private IHomeContentContract.Presenter presenter;

    /**
     * Passed unchanged to HttpApi.httpPost.
     */
    private Context mContext;

    public CharactorTestManagerImp(Context mContext, IHomeContentContract.Presenter presenter) {
        this.presenter = presenter;
        this.mContext = mContext;
    }

    /**
     * classType is final so the anonymous callback can capture it and hand it back unchanged.
     */
    @Override
    public void queryHttpData(BaseRequestBean params, final int classType) {
        // getType() on the anonymous subclass keeps TestPro at runtime, and it must match the cast
        // in onSuccess to avoid a ClassCastException.
        Type type = new TypeReference<TestPro>() {
        }.getType();
        HttpApi.httpPost(mContext, params, type, new HttpCallBack() {
            @Override
            public void onSuccess(String dataStr, BaseBean dataBean) {
                // A null bean is dropped, so the presenter never gets a null result.
                if (dataBean != null) {
                    TestPro dataPo = (TestPro) dataBean;
                    presenter.responseObjSuc(dataPo, classType);
                }
            }

            @Override
            public void onFinished() {
                // Passes false to showProcess; nothing here passes true.
                presenter.showProcess(false);
            }

            @Override
            public void onErrorCode(int code, String errorMsg) {
                presenter.showErrorInfo(code, errorMsg);
            }
        });

    }

    @Override
    public void saveHttpData(BaseRequestBean params, int classType) {

    }

    @Override
    public void queryHttpDataList(BaseRequestBean params, int classType) {

    }

    @Override
    public void deleteHttpData(BaseRequestBean params, int classType) {

    }

    @Override
    public void uploadHttpDtata(BaseRequestBean requestBean, int classType) {

    }

    @Override
    public void queryAddressHttpData(BaseRequestBean params, final int classType) {

    }
}
