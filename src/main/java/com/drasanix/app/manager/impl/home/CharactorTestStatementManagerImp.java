/*
 * Implements IHomeAddressManager, but only queryHttpData sends a request. It posts the caller's
 * bean through HttpApi.httpPost and reads the reply as TestStatementPro. A non-null reply goes to
 * the shared presenter with the caller's classType. Error codes are forwarded to showErrorInfo,
 * and the finish signal calls showProcess(false).
 */
package com.drasanix.app.manager.impl.home;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.http.HttpApi;
import com.drasanix.app.http.HttpCallBack;
import com.drasanix.app.manager.IHomeAddressManager;
import com.drasanix.app.model.entity.test.statement.TestStatementPro;
import com.drasanix.app.ui.iview.IHomeContentContract;

import java.lang.reflect.Type;

public class CharactorTestStatementManagerImp implements IHomeAddressManager {


    /**
     * Receives every callback result from queryHttpData.
     */
    private IHomeContentContract.Presenter presenter;

    /**
     * Passed unchanged to HttpApi.httpPost.
     */
    private Context mContext;

    public CharactorTestStatementManagerImp(Context mContext, IHomeContentContract.Presenter presenter) {
        this.presenter = presenter;
        this.mContext = mContext;
    }

    /**
     * classType is final so the anonymous callback can capture it and return it unchanged with the
     * result.
     */
    @Override
    public void queryHttpData(BaseRequestBean params, final int classType) {
        // The anonymous TypeReference subclass keeps TestStatementPro at runtime. The onSuccess
        // cast must name the same class, or a delivered bean throws ClassCastException.
        Type type = new TypeReference<TestStatementPro>() {
        }.getType();
        HttpApi.httpPost(mContext, params, type, new HttpCallBack() {
            @Override
            public void onSuccess(String dataStr, BaseBean dataBean) {
                // A null bean is skipped, so the presenter never receives null here.
                if (dataBean != null) {
                    TestStatementPro dataPo = (TestStatementPro) dataBean;
                    presenter.responseObjSuc(dataPo, classType);
                }
            }

            @Override
            public void onFinished() {
                // Passes false to showProcess; nothing in this class passes true.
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
