/*
 * Sends one POST request and routes its result to a home-content presenter. The constructor keeps
 * the context and presenter that every query uses. queryHttpData posts the caller's request bean
 * with a fastjson type token for OneKeyHomePro. The callback then casts a non-null result for
 * responseObjSuc, sends error codes to showErrorInfo and hides progress in onFinished.
 */
package com.drasanix.app.manager.impl.onekyey;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.http.HttpApi;
import com.drasanix.app.http.HttpCallBack;
import com.drasanix.app.model.entity.home.onekey.home.OneKeyHomePro;
import com.drasanix.app.ui.iview.IHomeContentContract;

public class OneKeyHomeManagerImp implements IBaseManager {
    /**
     * Every callback outcome is reported here, so it has to remain usable until the request
     * answers.
     */
    private IHomeContentContract.Presenter presenter;
    private Context mContext;
    public OneKeyHomeManagerImp(Context mContext,IHomeContentContract.Presenter presenter){
        this.presenter =presenter;
        this.mContext = mContext;
    }

    @Override
    public void saveHttpData(BaseRequestBean paramsParams,int classType) {

    }

    @Override
    public void deleteHttpData( BaseRequestBean paramsParams,int classType) {

    }

    @Override
    public void queryHttpData(BaseRequestBean paramsParams,int classType) {
        // The anonymous TypeReference subclass keeps OneKeyHomePro at runtime despite generic
        // erasure; classType is not posted, only echoed back.
        HttpApi.httpPost(mContext,paramsParams,
                new TypeReference<OneKeyHomePro>(){}.getType(),
                new HttpCallBack() {
                    @Override
                    public void onSuccess(String code, BaseBean dataBean) {
                        // A null bean is dropped, so responseObjSuc is not called for it.
                        if(dataBean!=null){
                            // This cast holds only while it matches the type token above; changing
                            // one alone throws ClassCastException here.
                            OneKeyHomePro dataPro = (OneKeyHomePro) dataBean;
                            // classType passes through unchanged: a query made with 3 reaches the
                            // presenter with 3.
                            presenter.responseObjSuc(dataPro,classType);
                        }
                    }

                    @Override
                    public void onFinished() {
                        // Progress is hidden here, apart from the success and error handlers.
                        presenter.showProcess(false);
                    }

                    @Override
                    public void onErrorCode(int code, String error) {
                        presenter.showErrorInfo(code,error);
                    }
                });
    }

    @Override
    public void queryHttpDataList(BaseRequestBean paramsParams,int classType) {

    }

    @Override
    public void uploadHttpDtata(BaseRequestBean requestBean, int classType) {

    }
}
