/*
 * Runs two POST requests whose outcomes go to one home-content presenter. queryHttpData decodes
 * its reply as SchoolBreifPro and casts it before calling responseObjSuc. uploadHttpDtata decodes
 * as lkfractionalLinePo and passes the bean on uncast. Both share the context and presenter stored
 * by the constructor. Both echo the caller's classType, send errors to showErrorInfo and hide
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
import com.drasanix.app.model.entity.home.yuanxiao.lkfractionalLinePo;
import com.drasanix.app.ui.iview.IHomeContentContract;

public class ScoreLineManagerImp implements IBaseManager {
    /**
     * Shared by both request methods, so it must stay usable while either request is pending.
     */
    private IHomeContentContract.Presenter presenter;
    private Context mContext;
    public ScoreLineManagerImp(Context mContext, IHomeContentContract.Presenter presenter){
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
        // The type token sets the reply class for this query; classType is only echoed, not
        // posted.
        HttpApi.httpPost(mContext,paramsParams,
                new TypeReference<SchoolBreifPro>(){}.getType(),
                new HttpCallBack() {
                    @Override
                    public void onSuccess(String code, BaseBean dataBean) {
                        // A null reply sends no success call.
                        if(dataBean!=null){
                            // This cast agrees with the SchoolBreifPro token above and fails if
                            // only one of them changes.
                            SchoolBreifPro dataPro = (SchoolBreifPro) dataBean;
                            // A query made with classType 8 reports back as 8.
                            presenter.responseObjSuc(dataPro,classType);
                        }
                    }

                    @Override
                    public void onFinished() {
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
        // Uses lkfractionalLinePo instead of SchoolBreifPro, so the presenter receives a different
        // bean class than from queryHttpData.
        HttpApi.httpPost(mContext, requestBean, new TypeReference<lkfractionalLinePo>() {
                }.getType(),
                new HttpCallBack() {
                    @Override
                    public void onSuccess(String code, BaseBean dataBean) {
                        // As in the query, a null reply is dropped without a success call.
                        if (dataBean != null) {
                            // The bean is passed as BaseBean with no cast, so the presenter has to
                            // narrow it using classType, e.g. checking that it equals the upload's
                            // type before casting.
                            presenter.responseObjSuc(dataBean, classType);
                        }
                    }

                    @Override
                    public void onFinished() {
                        // Progress is cleared the same way as for the query above.
                        presenter.showProcess(false);
                    }

                    @Override
                    public void onErrorCode(int code, String error) {
                        // Errors reach the same presenter method as query errors, and only
                        // classType can tell the two requests apart.
                        presenter.showErrorInfo(code, error);
                    }
                });
    }
}
