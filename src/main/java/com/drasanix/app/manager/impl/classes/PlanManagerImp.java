/*
 * Retrieves a PlanPro over HTTP POST and reports the outcome to a presenter. A call to
 * queryHttpData pairs a runtime type token with the caller's parameters. Its anonymous callback
 * reports a success, an error code or completion to the presenter, and classType is returned
 * unchanged with a successful result. The remaining interface methods are empty and have no
 * effect.
 */
package com.drasanix.app.manager.impl.classes;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.http.HttpApi;
import com.drasanix.app.http.HttpCallBack;
import com.drasanix.app.model.entity.classes.plan.list.PlanPro;
import com.drasanix.app.ui.iview.IHomeContentContract;

import java.lang.reflect.Type;

/**
 * @name PlanManagerImp
 */
public class PlanManagerImp implements IBaseManager {
    private IHomeContentContract.Presenter presenter;

    private Context mContext;

    public PlanManagerImp(Context mContext, IHomeContentContract.Presenter presenter) {
        this.presenter = presenter;
        this.mContext = mContext;
    }

    @Override
    public void queryHttpData(BaseRequestBean paramsParams, final int classType) {
        // The anonymous TypeReference subclass preserves PlanPro as a Type object that HttpApi
        // receives with the request.
        Type type = new TypeReference<PlanPro>() {
        }.getType();
        HttpApi.httpPost(mContext, paramsParams, type, new HttpCallBack() {
            @Override
            public void onSuccess(String data, BaseBean dataBean) {
                // Narrowing to PlanPro assumes the bean matches the type token above; otherwise
                // the cast fails at runtime.
                PlanPro dataPo = (PlanPro) dataBean;
                presenter.responseObjSuc(dataPo, classType);
            }

            @Override
            public void onFinished() {
                // Completion handler; it turns progress display off and does nothing else.
                presenter.showProcess(false);
            }

            @Override
            public void onErrorCode(int code, String msg) {
                presenter.showErrorInfo(code, msg);
            }
        });
    }

    /**
     * Empty: save, list, delete and upload requests are not handled by this manager.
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
