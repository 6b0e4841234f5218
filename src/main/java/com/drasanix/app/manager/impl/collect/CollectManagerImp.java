/*
 * Sends request beans by HTTP POST and hands the parsed CollectPro reply to a presenter, for both
 * querying and deleting. The constructor stores the context and presenter that every request
 * callback uses. Each call starts one POST whose callback sends success to responseObjSuc tagged
 * with the caller's classType, error codes to showErrorInfo, and completion to showProcess(false).
 */
package com.drasanix.app.manager.impl.collect;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.http.HttpApi;
import com.drasanix.app.http.HttpCallBack;
import com.drasanix.app.model.entity.collect.CollectPro;
import com.drasanix.app.ui.iview.IHomeContentContract;

public class CollectManagerImp implements IBaseManager {

    /**
     * Receives every result, error and progress-off signal; set only in the constructor.
     */
    private IHomeContentContract.Presenter presenter;
    /**
     * Context handed to each HttpApi.httpPost call.
     */
    private Context mContext;

    public CollectManagerImp(Context context, IHomeContentContract.Presenter presenter){
        this.presenter = presenter;
        mContext = context;
    }

    @Override
    public void queryHttpData(BaseRequestBean paramsParams, int classType) {
        // The anonymous TypeReference subclass keeps its generic argument at runtime, so getType()
        // yields CollectPro as the target type passed to HttpApi.
        HttpApi.httpPost(mContext, paramsParams, new TypeReference<CollectPro>(){}.getType(), new HttpCallBack() {
            @Override
            public void onSuccess(String data, BaseBean dataBean) {
                // A null bean is dropped here, so the presenter gets no success call for it; a
                // non-null bean must be a CollectPro or the cast throws ClassCastException.
                if(dataBean!=null){
                    CollectPro dataPro = (CollectPro) dataBean;
                    presenter.responseObjSuc(dataPro, classType);
                }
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
        HttpApi.httpPost(mContext, paramsParams, new TypeReference<CollectPro>(){}.getType(), new HttpCallBack() {
            @Override
            public void onSuccess(String data, BaseBean dataBean) {
                // Unlike queryHttpData, the bean is forwarded uncast and without a null check, so
                // a null reply reaches responseObjSuc as null.
                presenter.responseObjSuc(dataBean, classType);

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
    public void uploadHttpDtata(BaseRequestBean requestBean, int classType) {

    }
}
