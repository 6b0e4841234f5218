/*
 * Posts a request for willing-chart data and hands the outcome to a home-content presenter. The
 * stored context and presenter serve every query. queryHttpData passes a fastjson type token for
 * WillingChartPro so the response arrives as that bean. The anonymous callback casts a non-null
 * bean for responseObjSuc with the caller's classType, forwards error codes to showErrorInfo and
 * switches progress off in onFinished.
 */
package com.drasanix.app.manager.impl.onekyey;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.http.HttpApi;
import com.drasanix.app.http.HttpCallBack;
import com.drasanix.app.model.entity.home.onekey.willingchart.WillingChartPro;
import com.drasanix.app.ui.iview.IHomeContentContract;

public class OneKeyWillingChartManagerImp implements IBaseManager {
    /**
     * Receives all results, errors and progress changes from the callback.
     */
    private IHomeContentContract.Presenter presenter;
    private Context mContext;
    public OneKeyWillingChartManagerImp(Context mContext, IHomeContentContract.Presenter presenter){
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
        // The type token is what lets the reply come back as WillingChartPro; classType is kept
        // locally and never sent.
        HttpApi.httpPost(mContext,paramsParams,
                new TypeReference<WillingChartPro>(){}.getType(),
                new HttpCallBack() {
                    @Override
                    public void onSuccess(String code, BaseBean dataBean) {
                        // With a null bean the presenter gets no success call at all.
                        if(dataBean!=null){
                            // The cast relies on the bean matching the WillingChartPro token
                            // passed to httpPost.
                            WillingChartPro dataPro = (WillingChartPro) dataBean;
                            // The same classType the caller passed, say 5, comes back as 5, so one
                            // presenter can tell replies apart.
                            presenter.responseObjSuc(dataPro,classType);
                        }
                    }

                    @Override
                    public void onFinished() {
                        presenter.showProcess(false);
                    }

                    @Override
                    public void onErrorCode(int code, String error) {
                        // Code and message are forwarded exactly as received.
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
