/*
 * Sends a delete request by HTTP POST and reports the outcome to the home-content presenter
 * without returning any data. deleteHttpData is the only method with a body; it posts the caller's
 * request bean with the stored context and a GetCodePo type token. Success and failure both arrive
 * at the presenter through showErrorInfo, distinguished only by the code, and the progress
 * indicator is hidden on finish.
 */
package com.drasanix.app.manager.impl.mine;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.http.HttpApi;
import com.drasanix.app.http.HttpCallBack;
import com.drasanix.app.model.entity.code.GetCodePo;
import com.drasanix.app.ui.iview.IHomeContentContract;

public class DelPublishManagerImp implements IBaseManager {

    private Context mContext;
    private IHomeContentContract.Presenter presenter;
    public DelPublishManagerImp(Context context, IHomeContentContract.Presenter presenter) {
        this.presenter = presenter;
        mContext = context;
    }

    @Override
    public void queryHttpData(BaseRequestBean paramsParams, int classType) {
    }

    @Override
    public void saveHttpData(BaseRequestBean paramsParams, int classType) {

    }

    @Override
    public void uploadHttpDtata(BaseRequestBean requestBean, int classType) {

    }

    @Override
    public void queryHttpDataList(BaseRequestBean paramsParams, int classType) {

    }

    @Override
    public void deleteHttpData(BaseRequestBean paramsParams, int classType) {
        // The reply is parsed as GetCodePo, but the parsed object is not passed on; it is used
        // only to test for null.
        HttpApi.httpPost(mContext, paramsParams, new TypeReference<GetCodePo>() {}.getType(), new HttpCallBack() {
            @Override
            public void onSuccess(String data, BaseBean dataBean) {
                if (dataBean!=null) {
                    // Success is signalled through showErrorInfo with code 200 and message "ok",
                    // so the presenter sees it through the same method as a server error and tells
                    // them apart by the code.
                    presenter.showErrorInfo(200, "ok");
                }
            }

            @Override
            public void onFinished() {
               presenter.showProcess(false);
            }
 
            @Override
            public void onErrorCode(int code, String msg) {
                presenter.showErrorInfo(code, msg);
            }
        });
    }
}
