/*
 * Fetches one HomeInfoPo over HTTP GET and reports the outcome to a presenter. queryHttpData is
 * the only working entry point, and the other four interface methods are empty. The constructor
 * stores the context and presenter. The request goes through HttpApi, and the anonymous callback
 * hands a success result, an error code or the end of the request back to that presenter, with the
 * caller's classType attached to the result.
 */
package com.drasanix.app.manager.impl;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.http.HttpApi;
import com.drasanix.app.http.HttpCallBack;
import com.drasanix.app.model.entity.home.HomeInfoPo;
import com.drasanix.app.ui.iview.IHomeContentContract;

import java.lang.reflect.Type;

/**
 * @pathMange com.drasanix.app.manager.impl
 * @name HomeManagerImp
 */
public class HomeManagerImp implements IBaseManager {
    private IHomeContentContract.Presenter presenter;

    private Context mContext;

    public HomeManagerImp(Context mContext, IHomeContentContract.Presenter presenter) {
        this.presenter = presenter;
        this.mContext = mContext;
    }

    @Override
    public void queryHttpData(BaseRequestBean paramsParams, final int classType) {
        // The anonymous TypeReference subclass keeps its generic argument, so getType yields
        // HomeInfoPo as a runtime Type for HttpApi.
        Type type = new TypeReference<HomeInfoPo>() {
        }.getType();
        HttpApi.httpGet(mContext, paramsParams, type, new HttpCallBack() {
            @Override
            public void onSuccess(String data, BaseBean dataBean) {
                // The cast assumes the bean delivered is a HomeInfoPo; any other BaseBean would
                // throw ClassCastException here.
                HomeInfoPo dataPo = (HomeInfoPo) dataBean;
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
     * Empty: this and the three methods below send no request and trigger no presenter callback.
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
