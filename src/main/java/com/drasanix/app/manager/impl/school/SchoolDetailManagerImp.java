/*
 * Fetches a SchoolHomePro result by POST and reports it to a home-content presenter. Context and
 * presenter come from the constructor and are shared by every query. queryHttpData hands
 * HttpApi.httpPost a fastjson type token for SchoolHomePro. The callback casts a non-null reply
 * for responseObjSuc with the caller's classType, sends errors to showErrorInfo and turns progress
 * off in onFinished.
 */
package com.drasanix.app.manager.impl.school;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.http.HttpApi;
import com.drasanix.app.http.HttpCallBack;
import com.drasanix.app.model.entity.home.school.home.SchoolHomePro;
import com.drasanix.app.ui.iview.IHomeContentContract;

public class SchoolDetailManagerImp implements IBaseManager {
    /**
     * All results, errors and progress changes from the callback land here.
     */
    private IHomeContentContract.Presenter presenter;
    private Context mContext;
    public SchoolDetailManagerImp(Context mContext, IHomeContentContract.Presenter presenter){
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
        // The type token decides the class the reply is built as; classType stays local and is
        // only echoed.
        HttpApi.httpPost(mContext,paramsParams,
                new TypeReference<SchoolHomePro>(){}.getType(),
                new HttpCallBack() {
                    @Override
                    public void onSuccess(String code, BaseBean dataBean) {
                        // Null replies are skipped without notifying success.
                        if(dataBean!=null){
                            // This cast matches the SchoolHomePro token above; change both
                            // together.
                            SchoolHomePro dataPro = (SchoolHomePro) dataBean;
                            // The original classType, e.g. 1, reaches the presenter unchanged as
                            // 1.
                            presenter.responseObjSuc(dataPro,classType);
                        }
                    }

                    @Override
                    public void onFinished() {
                        presenter.showProcess(false);
                    }

                    @Override
                    public void onErrorCode(int code, String error) {
                        // The code and message go through as received.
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
