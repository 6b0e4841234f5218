/*
 * Posts the caller's request and passes a decoded SchoolBreifPro result to a home-content
 * presenter. The constructor keeps the context and presenter for every query. queryHttpData gives
 * HttpApi.httpPost a fastjson type token for SchoolBreifPro. The callback casts a non-null reply
 * for responseObjSuc with the caller's classType, routes errors to showErrorInfo and hides
 * progress in onFinished.
 */
package com.drasanix.app.manager.impl.school;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.http.HttpApi;
import com.drasanix.app.http.HttpCallBack;
import com.drasanix.app.model.entity.home.school.breif.SchoolBreifPro;
import com.drasanix.app.ui.iview.IHomeContentContract;

public class SchoolHomeManagerImp implements IBaseManager {
    /**
     * Gets every success, error and progress call from the callback.
     */
    private IHomeContentContract.Presenter presenter;
    private Context mContext;
    public SchoolHomeManagerImp(Context mContext, IHomeContentContract.Presenter presenter){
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
        // The TypeReference subclass holds SchoolBreifPro at runtime so the reply can be built as
        // that type.
        HttpApi.httpPost(mContext,paramsParams,
                new TypeReference<SchoolBreifPro>(){}.getType(),
                new HttpCallBack() {
                    @Override
                    public void onSuccess(String code, BaseBean dataBean) {
                        // If the reply is null the presenter gets no success notice.
                        if(dataBean!=null){
                            // The cast depends on the token above also naming SchoolBreifPro.
                            SchoolBreifPro dataPro = (SchoolBreifPro) dataBean;
                            // classType is returned unchanged, so a query sent with 6 reports 6.
                            presenter.responseObjSuc(dataPro,classType);
                        }
                    }

                    @Override
                    public void onFinished() {
                        // Progress is switched off here, separate from the outcome handlers.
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
