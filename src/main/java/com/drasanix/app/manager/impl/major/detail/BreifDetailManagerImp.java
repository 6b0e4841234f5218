/*
 * Fetches one MajorBreifPro object by HTTP POST and hands the outcome to the home-content
 * presenter. queryHttpData passes the caller's request bean, the stored context and a fastjson
 * type token to HttpApi.httpPost. Its anonymous callback sends the parsed object to the presenter
 * on success, the server code and message on error, and a hide-progress call on finish. The other
 * interface methods have empty bodies.
 */
package com.drasanix.app.manager.impl.major.detail;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.http.HttpApi;
import com.drasanix.app.http.HttpCallBack;
import com.drasanix.app.model.entity.home.major.detail.breif.MajorBreifPro;
import com.drasanix.app.ui.iview.IHomeContentContract;

public class BreifDetailManagerImp implements IBaseManager {

    /**
     * Handed to HttpApi.httpPost by queryHttpData; set once in the constructor.
     */
    private Context mContext;
    private IHomeContentContract.Presenter presenter;
    public BreifDetailManagerImp(Context context, IHomeContentContract.Presenter presenter) {
        this.presenter = presenter;
        mContext = context;
    }

    @Override
    public void queryHttpData(BaseRequestBean paramsParams, int classType) {
        // The anonymous TypeReference subclass keeps MajorBreifPro as a runtime Type, which
        // HttpApi receives as the target class for the response; the cast in onSuccess relies on
        // it.
        HttpApi.httpPost(mContext, paramsParams, new TypeReference<MajorBreifPro>() {}.getType(), new HttpCallBack() {
            @Override
            public void onSuccess(String data, BaseBean dataBean) {
                // A null dataBean casts to null and reaches the presenter as null; an object of
                // another class would throw ClassCastException here.
                MajorBreifPro dataPo = (MajorBreifPro) dataBean;
                presenter.responseObjSuc(dataPo, classType);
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

    }
}
