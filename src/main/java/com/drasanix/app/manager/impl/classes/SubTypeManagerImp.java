/*
 * Requests a VideoSubTypePro with HTTP POST through HttpApi and hands the result to a presenter.
 * The context and presenter come from the constructor and are reused for every call. classType is
 * declared final so the anonymous callback can capture it and pass it back with a successful
 * result. Error codes reach showErrorInfo, and the end of the request hides progress. The four
 * other interface methods are empty.
 */
package com.drasanix.app.manager.impl.classes;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.http.HttpApi;
import com.drasanix.app.http.HttpCallBack;
import com.drasanix.app.model.entity.classes.video.list.VideoSubTypePro;
import com.drasanix.app.ui.iview.IHomeContentContract;

import java.lang.reflect.Type;

/**
 * @name SubTypeManagerImp
 */
public class SubTypeManagerImp implements IBaseManager {
    private IHomeContentContract.Presenter presenter;

    private Context mContext;

    public SubTypeManagerImp(Context mContext, IHomeContentContract.Presenter presenter) {
        this.presenter = presenter;
        this.mContext = mContext;
    }

    @Override
    public void queryHttpData(BaseRequestBean paramsParams, final int classType) {
        // getType on this anonymous subclass gives VideoSubTypePro as a runtime Type, which
        // HttpApi receives along with the params.
        Type type = new TypeReference<VideoSubTypePro>() {
        }.getType();
        HttpApi.httpPost(mContext, paramsParams, type, new HttpCallBack() {
            @Override
            public void onSuccess(String data, BaseBean dataBean) {
                // The cast relies on HttpApi returning a VideoSubTypePro; a different bean class
                // would raise ClassCastException.
                VideoSubTypePro dataPo = (VideoSubTypePro) dataBean;
                presenter.responseObjSuc(dataPo, classType);
            }

            @Override
            public void onFinished() {
                // Called when the request ends; only hides progress here.
                presenter.showProcess(false);
            }

            @Override
            public void onErrorCode(int code, String msg) {
                presenter.showErrorInfo(code, msg);
            }
        });
    }

    /**
     * No-op: this and the following three methods neither send requests nor notify the presenter.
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
