/*
 * Posts two kinds of request through HttpApi.httpPost and passes each reply to a shared presenter
 * with the caller's classType. queryHttpData reads its reply as HomeAddressPro, and
 * queryAddressHttpData reads its reply as AddressInfo. Both callbacks skip a null bean, report
 * error codes through showErrorInfo, and pass false to showProcess on finish.
 */
package com.drasanix.app.manager.impl.home;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.http.HttpApi;
import com.drasanix.app.http.HttpCallBack;
import com.drasanix.app.manager.IHomeAddressManager;
import com.drasanix.app.model.entity.home.AddressInfo;
import com.drasanix.app.model.entity.home.HomeAddressPro;
import com.drasanix.app.ui.iview.IHomeContentContract;

import java.lang.reflect.Type;

public class AddressManagerImp implements IHomeAddressManager {


    /**
     * Receives every result, error and finish signal from the callbacks below.
     */
    private IHomeContentContract.Presenter presenter;

    /**
     * Passed unchanged to each HttpApi.httpPost call.
     */
    private Context mContext;

    public AddressManagerImp(Context mContext, IHomeContentContract.Presenter presenter) {
        this.presenter = presenter;
        this.mContext = mContext;
    }

    /**
     * classType is final so the anonymous callback can capture it and return it unchanged with the
     * result.
     */
    @Override
    public void queryHttpData(BaseRequestBean params, final int classType) {
        // The TypeReference subclass keeps HomeAddressPro at runtime. The cast in onSuccess must
        // name the same class, or a delivered bean throws ClassCastException.
        Type type = new TypeReference<HomeAddressPro>() {
        }.getType();
        HttpApi.httpPost(mContext, params, type, new HttpCallBack() {
            @Override
            public void onSuccess(String dataStr, BaseBean dataBean) {
                // A null bean is ignored, so responseObjSuc never receives null here.
                if (dataBean != null) {
                    HomeAddressPro dataPo = (HomeAddressPro) dataBean;
                    presenter.responseObjSuc(dataPo, classType);
                }
            }

            @Override
            public void onFinished() {
                // Passes false to showProcess; this class never passes true.
                presenter.showProcess(false);
            }

            @Override
            public void onErrorCode(int code, String errorMsg) {
                presenter.showErrorInfo(code, errorMsg);
            }
        });

    }

    @Override
    public void saveHttpData(BaseRequestBean params, int classType) {

    }

    @Override
    public void queryHttpDataList(BaseRequestBean params, int classType) {

    }

    @Override
    public void deleteHttpData(BaseRequestBean params, int classType) {

    }

    @Override
    public void uploadHttpDtata(BaseRequestBean requestBean, int classType) {

    }

    /**
     * Same flow as queryHttpData but with AddressInfo as both the reply type and the cast target.
     */
    @Override
    public void queryAddressHttpData(BaseRequestBean params, final int classType) {

        Type type = new TypeReference<AddressInfo>() {
        }.getType();
        HttpApi.httpPost(mContext, params, type, new HttpCallBack() {
            @Override
            public void onSuccess(String dataStr, BaseBean dataBean) {
                if (dataBean != null) {
                    AddressInfo dataPo = (AddressInfo) dataBean;
                    presenter.responseObjSuc(dataPo, classType);
                }
            }

            @Override
            public void onFinished() {
                presenter.showProcess(false);
            }

            @Override
            public void onErrorCode(int code, String errorMsg) {
                presenter.showErrorInfo(code, errorMsg);
            }
        });

    }
}
