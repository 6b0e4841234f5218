/*
 * Fetches a ContactPro by HTTP POST for a presenter, with queryHttpData as the single method that
 * sends a request. The callback passes the cast result and the caller's classType to
 * responseObjSuc, reports error codes and messages through showErrorInfo, and hides progress with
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
import com.drasanix.app.model.entity.experts.contact.ContactPro;
import com.drasanix.app.ui.iview.IHomeContentContract;

public class ContactUsManagerImp implements IBaseManager {

    /**
     * Set only by the constructor and shared by the three callbacks below.
     */
    private IHomeContentContract.Presenter presenter;
    private Context mContext;

    public ContactUsManagerImp(Context context, IHomeContentContract.Presenter presenter){
        this.presenter = presenter;
        mContext = context;
    }

    @Override
    public void queryHttpData(BaseRequestBean paramsParams, int classType) {
        // getType() on the anonymous TypeReference gives ContactPro, the reply type HttpApi is
        // told to build.
        HttpApi.httpPost(mContext, paramsParams, new TypeReference<ContactPro>(){}.getType(), new HttpCallBack() {

            @Override
            public void onSuccess(String data, BaseBean dataBean) {
                // A null bean is cast and forwarded as null; any non-ContactPro bean throws
                // ClassCastException.
                ContactPro userPo = (ContactPro) dataBean;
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
