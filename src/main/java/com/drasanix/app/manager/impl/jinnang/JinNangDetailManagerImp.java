/*
 * Asks HttpApi for data that is parsed as JinNangDetailPro and reports success, error and
 * completion to a home-content presenter. The constructor stores the Context and presenter, and
 * every request reuses them. Each queryHttpData call builds a fresh HttpCallBack, which captures
 * that call's classType and returns it with the result.
 */
package com.drasanix.app.manager.impl.jinnang;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.http.HttpApi;
import com.drasanix.app.http.HttpCallBack;
import com.drasanix.app.model.entity.jinnang.detail.JinNangDetailPro;
import com.drasanix.app.ui.iview.IHomeContentContract;

/**锦囊详情*/
public class JinNangDetailManagerImp implements IBaseManager {
    private IHomeContentContract.Presenter presenter;
    /**
     * Passed to HttpApi.httpPost on every request.
     */
    private Context mContext;

    public JinNangDetailManagerImp(Context context, IHomeContentContract.Presenter presenter) {
        this.presenter = presenter;
        this.mContext = context;
    }

    @Override
    public  void queryHttpData(BaseRequestBean paramsParams, final int classType) {
        // The empty braces make a TypeReference subclass, so JinNangDetailPro is still known at
        // runtime for getType to return.
        HttpApi.httpPost(mContext, paramsParams, new TypeReference<JinNangDetailPro>(){}.getType(), new HttpCallBack() {
            @Override
            public void onSuccess(final String data, final BaseBean dataBean) {
                // dataBean is cast directly to JinNangDetailPro, the type requested above, and
                // passed on as it is.
                JinNangDetailPro dataPo=  (JinNangDetailPro)dataBean;
                presenter.responseObjSuc(dataPo,classType);

            }

            // The progress state is reset only here, so neither onSuccess nor onErrorCode touches
            // it.
            @Override
            public void onFinished() {
                presenter.showProcess(false);
            }

            @Override
            public void onErrorCode(int code, String msg) {
                // Errors are not translated; the code and message reach the presenter unchanged.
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
