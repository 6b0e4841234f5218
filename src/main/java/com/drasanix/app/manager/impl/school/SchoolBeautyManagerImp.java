/*
 * Requests beauty data by POST for a home-content presenter. The context and presenter saved by
 * the constructor are reused for every query. queryHttpData supplies a fastjson type token for
 * BeautyPro so the reply is built as that bean. The callback casts a non-null reply for
 * responseObjSuc with the caller's classType, passes error details to showErrorInfo and clears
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
import com.drasanix.app.model.entity.home.school.beauty.BeautyPro;
import com.drasanix.app.ui.iview.IHomeContentContract;

public class SchoolBeautyManagerImp implements IBaseManager {
    /**
     * Target for success, error and progress calls made from the callback.
     */
    private IHomeContentContract.Presenter presenter;
    private Context mContext;
    public SchoolBeautyManagerImp(Context mContext, IHomeContentContract.Presenter presenter){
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
        // classType is not part of the request; it is only captured for the callback to echo.
        HttpApi.httpPost(mContext,paramsParams,
                new TypeReference<BeautyPro>(){}.getType(),
                new HttpCallBack() {
                    @Override
                    public void onSuccess(String code, BaseBean dataBean) {
                        // When the bean is null nothing is delivered as a success.
                        if(dataBean!=null){
                            // Safe only while the type token and this cast both name BeautyPro;
                            // otherwise ClassCastException.
                            BeautyPro dataPro = (BeautyPro) dataBean;
                            // The caller's classType returns unchanged, e.g. 7 comes back as 7.
                            presenter.responseObjSuc(dataPro,classType);
                        }
                    }

                    @Override
                    public void onFinished() {
                        // Progress is cleared here rather than in each outcome handler.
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
