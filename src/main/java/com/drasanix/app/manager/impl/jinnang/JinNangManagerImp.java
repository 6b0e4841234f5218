/*
 * Fetches data through HttpApi with JinNangPro as the response type and sends the result to a
 * home-content presenter. The presenter and Context come from the constructor and are shared by
 * all requests. queryHttpData's callback passes the parsed bean and the caller's classType to
 * responseObjSuc. The same callback reports errors through showErrorInfo and calls
 * showProcess(false) when HttpApi reports the request finished.
 */
package com.drasanix.app.manager.impl.jinnang;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.http.HttpApi;
import com.drasanix.app.http.HttpCallBack;
import com.drasanix.app.model.entity.jinnang.JinNangPro;
import com.drasanix.app.ui.iview.IHomeContentContract;

/**锦囊列表*/
public class JinNangManagerImp implements IBaseManager {
    /**
     * Every callback created below reports to this single presenter.
     */
    private IHomeContentContract.Presenter presenter;
    private Context mContext;

    public JinNangManagerImp(Context context, IHomeContentContract.Presenter presenter) {
        this.presenter = presenter;
        this.mContext = context;
    }

    @Override
    public  void queryHttpData(BaseRequestBean paramsParams, final int classType) {
        // The anonymous TypeReference subclass keeps JinNangPro at runtime, so getType can tell
        // HttpApi what to parse.
        HttpApi.httpPost(mContext, paramsParams, new TypeReference<JinNangPro>(){}.getType(), new HttpCallBack() {
            @Override
            public void onSuccess(final String data, final BaseBean dataBean) {
                // dataBean is cast straight to JinNangPro, matching the requested type, and no
                // other branch applies.
                JinNangPro dataPo=  (JinNangPro)dataBean;
                presenter.responseObjSuc(dataPo,classType);

            }

            // The progress indicator is switched off from this hook alone.
            @Override
            public void onFinished() {
                presenter.showProcess(false);
            }

            @Override
            public void onErrorCode(int code, String msg) {
                // The code and message pass through to the presenter as received.
                presenter.showErrorInfo(code,msg);

            }
        });

    }

    @Override
    public  void saveHttpData(BaseRequestBean paramsParams, int classType) {
    }

    @Override
    public  void queryHttpDataList(BaseRequestBean paramsParams, int classType) {

    }

    @Override
    public  void deleteHttpData(BaseRequestBean paramsParams, int classType) {

    }
    @Override
    public void uploadHttpDtata(BaseRequestBean paramsParams, int classType) {

    }
}
