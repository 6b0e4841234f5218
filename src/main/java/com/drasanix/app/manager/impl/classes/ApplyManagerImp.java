/*
 * Requests an ApplyPro by POST through HttpApi and passes each outcome to the presenter it was
 * built with. The classType of the call is captured by the callback and sent back with a
 * successful result. Errors go to showErrorInfo, and completion hides the progress display.
 * Saving, listing, deleting and uploading are empty here.
 */
package com.drasanix.app.manager.impl.classes;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.http.HttpApi;
import com.drasanix.app.http.HttpCallBack;
import com.drasanix.app.model.entity.classes.plan.apply.ApplyPro;
import com.drasanix.app.ui.iview.IHomeContentContract;

import java.lang.reflect.Type;

public class ApplyManagerImp implements IBaseManager {
    /**
     * Receives every callback from the request; it is set once in the constructor and never
     * replaced.
     */
    private IHomeContentContract.Presenter presenter;

    private Context mContext;

    public ApplyManagerImp(Context mContext, IHomeContentContract.Presenter presenter) {
        this.presenter = presenter;
        this.mContext = mContext;
    }

    @Override
    public void queryHttpData(BaseRequestBean paramsParams, final int classType) {
        // Captures ApplyPro as a runtime Type for HttpApi; the cast in onSuccess relies on the two
        // matching.
        Type type = new TypeReference<ApplyPro>() {
        }.getType();
        HttpApi.httpPost(mContext, paramsParams, type, new HttpCallBack() {
            @Override
            public void onSuccess(String data, BaseBean dataBean) {
                ApplyPro dataPo = (ApplyPro) dataBean;
                presenter.responseObjSuc(dataPo, classType);
            }

            @Override
            public void onFinished() {
                // Only switches progress off; nothing in this class switches it on.
                presenter.showProcess(false);
            }

            @Override
            public void onErrorCode(int code, String msg) {
                presenter.showErrorInfo(code, msg);
            }
        });
    }

    /**
     * Empty, as are the three methods after it, so those calls have no effect.
     */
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
