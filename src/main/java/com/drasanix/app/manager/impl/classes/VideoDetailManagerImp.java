/*
 * Fetches a VideoDetailPro by POST and forwards the outcome to a presenter. queryHttpData is the
 * only method with a body. It builds a type token, calls HttpApi, and relies on the anonymous
 * callback for the rest. That callback casts a successful bean to VideoDetailPro and returns it
 * with the caller's classType, passes error codes and messages through, and turns progress off at
 * the end.
 */
package com.drasanix.app.manager.impl.classes;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.http.HttpApi;
import com.drasanix.app.http.HttpCallBack;
import com.drasanix.app.model.entity.classes.video.detail.VideoDetailPro;
import com.drasanix.app.ui.iview.IHomeContentContract;

import java.lang.reflect.Type;

/**
 * @name VideoDetailManagerImp
 */
public class VideoDetailManagerImp implements IBaseManager {
    private IHomeContentContract.Presenter presenter;

    private Context mContext;

    /**
     * Stores the context used for each HttpApi call and the presenter that gets every callback;
     * neither can be changed afterwards.
     */
    public VideoDetailManagerImp(Context mContext, IHomeContentContract.Presenter presenter) {
        this.presenter = presenter;
        this.mContext = mContext;
    }

    @Override
    public void queryHttpData(BaseRequestBean paramsParams, final int classType) {
        // The subclass body keeps the generic argument, so VideoDetailPro survives as a Type
        // object for HttpApi.
        Type type = new TypeReference<VideoDetailPro>() {
        }.getType();
        HttpApi.httpPost(mContext, paramsParams, type, new HttpCallBack() {
            @Override
            public void onSuccess(String data, BaseBean dataBean) {
                // Fails with ClassCastException if the delivered bean is not a VideoDetailPro.
                VideoDetailPro dataPo = (VideoDetailPro) dataBean;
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

    /**
     * Empty, like the three methods after it, so calling them has no effect at all.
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
