/*
 * Posts a request bean and delivers the parsed ConsultPro to a presenter; only queryHttpData
 * issues a request. Its callback forwards the result with the caller's classType to
 * responseObjSuc, passes error codes and messages to showErrorInfo, and turns progress off with
 * showProcess(false).
 */
package com.drasanix.app.manager.impl.expert;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.http.HttpApi;
import com.drasanix.app.http.HttpCallBack;
import com.drasanix.app.model.entity.experts.consult.ConsultPro;
import com.drasanix.app.ui.iview.IHomeContentContract;

public class ConsultUsManagerImp implements IBaseManager {

    /**
     * Receives every callback; assigned only in the constructor.
     */
    private IHomeContentContract.Presenter presenter;
    private Context mContext;

    public ConsultUsManagerImp(Context context, IHomeContentContract.Presenter presenter){
        this.presenter = presenter;
        mContext = context;
    }

    @Override
    public void queryHttpData(BaseRequestBean paramsParams, int classType) {
        // classType is captured by the anonymous callback, so it must stay effectively final, and
        // it is echoed back unchanged with the result.
        HttpApi.httpPost(mContext, paramsParams, new TypeReference<ConsultPro>(){}.getType(), new HttpCallBack() {
            @Override
            public void onSuccess(String data, BaseBean dataBean) {
                // Without a null check, a null reply is forwarded as null; a bean of a different
                // type fails the cast.
                ConsultPro dataPo = (ConsultPro) dataBean;
                presenter.responseObjSuc(dataPo, classType);
            }

            @Override
            public void onFinished() {
                presenter.showProcess(false);
            }

            @Override
            public void onErrorCode(int code, String msg) {
                presenter.showErrorInfo(code,msg);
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
