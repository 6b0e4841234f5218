/*
 * Sends home-page requests through HttpApi.httpPost and reports back to one
 * IHomeContentContract.Presenter: queryHttpData expects a HomePagePro reply and
 * queryAddressHttpData expects an AddressInfo reply. Each call builds a Type from a TypeReference
 * and posts the request bean with the stored Context. A non-null result goes to responseObjSuc
 * together with the caller's classType, errors go to showErrorInfo, and completion goes to
 * showProcess(false).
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
import com.drasanix.app.model.entity.home.homepage.HomePagePro;
import com.drasanix.app.ui.iview.IHomeContentContract;

import java.lang.reflect.Type;

public class HomePageManagerImp implements IHomeAddressManager {

    //业务的结果返回到这
    private IHomeContentContract.Presenter presenter;
    private Context mContext;

    /**
     * Both values are kept for the object's lifetime and are not null-checked, so a null presenter
     * only fails later, when a callback fires.
     */
    public HomePageManagerImp(Context mContext, IHomeContentContract.Presenter callback) {
        this.presenter = callback;
        this.mContext = mContext;
    }

    @Override
    public void queryHttpData(BaseRequestBean paramsParams, final int classType) {
        // The empty anonymous subclass fixes HomePagePro as the generic argument so getType can
        // return it at run time; onSuccess casts to the same class, so changing one without the
        // other leads to a ClassCastException.
        Type type = new TypeReference<HomePagePro>() {
        }.getType();
        HttpApi.httpPost(mContext, paramsParams, type, new HttpCallBack() {
            @Override
            public void onSuccess(String data, BaseBean dataBean) {
                // A null dataBean is dropped here, so this callback sends the presenter neither
                // responseObjSuc nor showErrorInfo.
                if (dataBean != null) {
                    HomePagePro dataPo = (HomePagePro) dataBean;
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

    @Override
    public void uploadHttpDtata(BaseRequestBean requestBean, int classType) {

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
    public void queryAddressHttpData(BaseRequestBean paramsParams, final int classType) {
        Type type = new TypeReference<AddressInfo>() {
        }.getType();
        HttpApi.httpPost(mContext, paramsParams, type, new HttpCallBack() {
            @Override
            public void onSuccess(String data, BaseBean dataBean) {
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
