/*
 * Fetches a CoolectObjectPo by HTTP POST and delivers it to a presenter; queryHttpData is the only
 * method here that sends a request. Its callback routes a non-null result to responseObjSuc with
 * the caller's classType, error codes to showErrorInfo, and the finished signal to
 * showProcess(false).
 */
package com.drasanix.app.manager.impl.collect;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.http.HttpApi;
import com.drasanix.app.http.HttpCallBack;
import com.drasanix.app.model.entity.collect.CoolectObjectPo;
import com.drasanix.app.ui.iview.IHomeContentContract;

public class CollectObjectManagerImp implements IBaseManager {

    /**
     * Target of all three callbacks; assigned only by the constructor.
     */
    private IHomeContentContract.Presenter presenter;
    private Context mContext;

    public CollectObjectManagerImp(Context context, IHomeContentContract.Presenter presenter){
        this.presenter = presenter;
        mContext = context;
    }

    @Override
    public void queryHttpData(BaseRequestBean paramsParams, int classType) {
        // getType() on the anonymous TypeReference yields CoolectObjectPo, the type HttpApi is
        // asked to produce.
        HttpApi.httpPost(mContext, paramsParams, new TypeReference<CoolectObjectPo>(){}.getType(), new HttpCallBack() {

            @Override
            public void onSuccess(String data, BaseBean dataBean) {
                // Null replies are skipped without notifying the presenter; a non-null bean of
                // another type would fail the cast with ClassCastException.
                if(dataBean!=null){
                    CoolectObjectPo dataPro = (CoolectObjectPo) dataBean;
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

    }

    @Override
    public void uploadHttpDtata(BaseRequestBean requestBean, int classType) {

    }
}
