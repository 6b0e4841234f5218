/*
 * Posts a request bean and hands the parsed ConsultCommentPro reply to a presenter; queryHttpData
 * is the only method here that sends anything. Success goes to responseObjSuc with the caller's
 * classType, error codes go to showErrorInfo, and the finished callback turns progress off through
 * showProcess(false).
 */
package com.drasanix.app.manager.impl.consult;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.http.HttpApi;
import com.drasanix.app.http.HttpCallBack;
import com.drasanix.app.model.entity.consult.ConsultCommentPro;
import com.drasanix.app.ui.iview.IHomeContentContract;

public class GetReplyResponseManagerImp implements IBaseManager {

    /**
     * Set once by the constructor and used by all three callbacks.
     */
    private IHomeContentContract.Presenter presenter;
    private Context mContext;

    public GetReplyResponseManagerImp(Context context, IHomeContentContract.Presenter presenter){
        this.presenter = presenter;
        mContext = context;
    }

    @Override
    public void queryHttpData(BaseRequestBean paramsParams, int classType) {
        // The anonymous TypeReference subclass preserves ConsultCommentPro as the runtime Type
        // passed to HttpApi; classType is captured by the callback, so it must stay effectively
        // final.
        HttpApi.httpPost(mContext, paramsParams, new TypeReference<ConsultCommentPro>(){}.getType(), new HttpCallBack() {
            @Override
            public void onSuccess(String data, BaseBean dataBean) {
                // A null bean passes the cast and reaches the presenter as null; any other type
                // throws ClassCastException.
                ConsultCommentPro dataPo = (ConsultCommentPro) dataBean;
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
