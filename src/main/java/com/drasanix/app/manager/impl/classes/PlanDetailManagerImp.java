/*
 * Loads a PlanDetailPro by HTTP POST and feeds the result back to a presenter. The constructor
 * keeps the context used for the request and the presenter that receives callbacks. queryHttpData
 * builds a type token and issues the call. Its callback casts a successful bean to PlanDetailPro
 * and returns it with the original classType, reports failures by code and message, and hides
 * progress when the request ends. The other four interface methods do nothing.
 */
package com.drasanix.app.manager.impl.classes;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.http.HttpApi;
import com.drasanix.app.http.HttpCallBack;
import com.drasanix.app.model.entity.classes.plan.detail.PlanDetailPro;
import com.drasanix.app.ui.iview.IHomeContentContract;

import java.lang.reflect.Type;

/**
 * @pathMange com.drasanix.app.manager.impl.classes
 * @name PlanDetailManagerImp
 */
public class PlanDetailManagerImp implements IBaseManager {
    private IHomeContentContract.Presenter presenter;

    private Context mContext;

    /**
     * Both references are kept for the object's lifetime and used on every request, with no null
     * check.
     */
    public PlanDetailManagerImp(Context mContext, IHomeContentContract.Presenter presenter) {
        this.presenter = presenter;
        this.mContext = mContext;
    }

    @Override
    public void queryHttpData(BaseRequestBean paramsParams, final int classType) {
        // The empty anonymous body is what lets getType see PlanDetailPro despite erasure.
        Type type = new TypeReference<PlanDetailPro>() {
        }.getType();
        HttpApi.httpPost(mContext, paramsParams, type, new HttpCallBack() {
            @Override
            public void onSuccess(String data, BaseBean dataBean) {
                // Throws ClassCastException if HttpApi ever delivers a bean of another class.
                PlanDetailPro dataPo = (PlanDetailPro) dataBean;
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
     * Left empty together with the next three methods; calling them sends nothing and leaves the
     * presenter untouched.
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
