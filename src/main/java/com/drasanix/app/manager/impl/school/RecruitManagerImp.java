/*
 * Fetches recruit data by POST and delivers it to a home-content presenter. Context and presenter
 * are fixed at construction and used by each query. queryHttpData gives HttpApi.httpPost a
 * fastjson type token for RecruitPro. Its callback casts a non-null reply to that type for
 * responseObjSuc along with the caller's classType, reports failures through showErrorInfo and
 * hides progress in onFinished.
 */
package com.drasanix.app.manager.impl.school;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.http.HttpApi;
import com.drasanix.app.http.HttpCallBack;
import com.drasanix.app.model.entity.home.school.recruit.RecruitPro;
import com.drasanix.app.ui.iview.IHomeContentContract;

public class RecruitManagerImp implements IBaseManager {
    /**
     * All callback outcomes go to this presenter, so it must outlive the pending request.
     */
    private IHomeContentContract.Presenter presenter;
    private Context mContext;
    public RecruitManagerImp(Context mContext, IHomeContentContract.Presenter presenter){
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
        // The TypeReference subclass carries RecruitPro past erasure so the reply can be built as
        // that class.
        HttpApi.httpPost(mContext,paramsParams,
                new TypeReference<RecruitPro>(){}.getType(),
                new HttpCallBack() {
                    @Override
                    public void onSuccess(String code, BaseBean dataBean) {
                        // Null replies are ignored; no success notice is sent.
                        if(dataBean!=null){
                            // This cast stays valid only while the token above names RecruitPro
                            // too.
                            RecruitPro dataPro = (RecruitPro) dataBean;
                            // classType is echoed back untouched, e.g. 2 in gives 2 out, to
                            // identify the request.
                            presenter.responseObjSuc(dataPro,classType);
                        }
                    }

                    @Override
                    public void onFinished() {
                        // Turns progress off independently of success or error handling.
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
