/*
 * Requests an ExpertListPro by HTTP POST and delivers it to a presenter, with queryHttpData as the
 * only method that sends a request. The callback forwards the result and the caller's classType to
 * responseObjSuc, sends error codes and messages to showErrorInfo, and turns progress off via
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
import com.drasanix.app.model.entity.experts.list.ExpertListPro;
import com.drasanix.app.ui.iview.IHomeContentContract;

public class ExpertListManagerImp implements IBaseManager {

    /**
     * Shared by all three callbacks and set only by the constructor.
     */
    private IHomeContentContract.Presenter presenter;
    private Context mContext;

    public ExpertListManagerImp(Context context, IHomeContentContract.Presenter presenter){
        this.presenter = presenter;
        mContext = context;
    }

    @Override
    public void queryHttpData(BaseRequestBean paramsParams, int classType) {
        // getType() on the anonymous TypeReference produces ExpertListPro, the target type passed
        // to HttpApi.
        HttpApi.httpPost(mContext, paramsParams, new TypeReference<ExpertListPro>(){}.getType(), new HttpCallBack() {

            @Override
            public void onSuccess(String data, BaseBean dataBean) {
                // A null bean survives the cast and is forwarded as null; a bean of any other type
                // throws ClassCastException.
                ExpertListPro userPo = (ExpertListPro) dataBean;
                presenter.responseObjSuc(userPo, classType);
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
