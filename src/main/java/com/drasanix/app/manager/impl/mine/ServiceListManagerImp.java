/*
 * Loads a ServiceListPro object and sends delete requests by HTTP POST, reporting both to the
 * home-content presenter. queryHttpData forwards a non-null parsed object with the caller's
 * classType through responseObjSuc. deleteHttpData parses the reply with the same type but does
 * not pass it on: a non-null reply becomes showErrorInfo(200, "ok"). Both methods route server
 * errors to showErrorInfo and hide progress on finish, so the presenter tells a delete success
 * from a failure only by the code. Save, upload and list-query do nothing.
 */
package com.drasanix.app.manager.impl.mine;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.http.HttpApi;
import com.drasanix.app.http.HttpCallBack;
import com.drasanix.app.model.entity.mine.service.ServiceListPro;
import com.drasanix.app.ui.iview.IHomeContentContract;

public class ServiceListManagerImp implements IBaseManager {

    private Context mContext;
    private IHomeContentContract.Presenter presenter;
    public ServiceListManagerImp(Context context, IHomeContentContract.Presenter presenter) {
        this.presenter = presenter;
        mContext = context;
    }

    @Override
    public void queryHttpData(BaseRequestBean paramsParams, int classType) {
        // The anonymous TypeReference subclass keeps ServiceListPro as a runtime Type for HttpApi
        // to parse the reply into.
        HttpApi.httpPost(mContext, paramsParams, new TypeReference<ServiceListPro>() {}.getType(), new HttpCallBack() {
            @Override
            public void onSuccess(String data, BaseBean dataBean) {
                // A null dataBean produces no responseObjSuc call, so the presenter receives no
                // list for this request.
                if (dataBean!=null) {
                    ServiceListPro dataPro = (ServiceListPro) dataBean;
                    presenter.responseObjSuc(dataPro, classType);
                }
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
        // The delete reply is parsed as ServiceListPro, the same type as the query, but only its
        // null-ness is used.
        HttpApi.httpPost(mContext, paramsParams, new TypeReference<ServiceListPro>() {}.getType(), new HttpCallBack() {
            @Override
            public void onSuccess(String data, BaseBean dataBean) {
                if (dataBean!=null) {
                    // Success reaches the presenter through showErrorInfo with code 200 and "ok",
                    // the same method used for real errors below.
                    presenter.showErrorInfo(200, "ok");
                }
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
}
