/*
 * Loads an AttentionListPro list object and sends delete requests by HTTP POST, reporting both
 * through the same home-content presenter. queryHttpData parses the reply as AttentionListPro and
 * forwards it only when non-null. deleteHttpData parses the reply as InterestPro and forwards it
 * uncast. Both pass the caller's classType back with the result, so the presenter tells a list
 * reply from a delete reply only by that value. Both route errors to showErrorInfo and hide
 * progress on finish; save, upload and list-query do nothing.
 */
package com.drasanix.app.manager.impl.mine;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.http.HttpApi;
import com.drasanix.app.http.HttpCallBack;
import com.drasanix.app.model.entity.experts.interest.InterestPro;
import com.drasanix.app.model.entity.mine.attention.AttentionListPro;
import com.drasanix.app.ui.iview.IHomeContentContract;

public class AttentionListManagerImp implements IBaseManager {

    private Context mContext;
    private IHomeContentContract.Presenter presenter;
    public AttentionListManagerImp(Context context, IHomeContentContract.Presenter presenter) {
        this.presenter = presenter;
        mContext = context;
    }

    @Override
    public void queryHttpData(BaseRequestBean paramsParams, int classType) {
        // The type token makes HttpApi produce an AttentionListPro, which the cast below expects.
        HttpApi.httpPost(mContext, paramsParams, new TypeReference<AttentionListPro>() {}.getType(), new HttpCallBack() {
            @Override
            public void onSuccess(String data, BaseBean dataBean) {
                // A null dataBean produces no responseObjSuc call, so the presenter receives no
                // data for this request.
                if (dataBean!=null) {
                    AttentionListPro dataPro = (AttentionListPro) dataBean;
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
        // The same endpoint helper is used as for the query, but the reply is parsed as
        // InterestPro, so the presenter receives an InterestPro rather than an AttentionListPro
        // for a delete.
        HttpApi.httpPost(mContext, paramsParams, new TypeReference<InterestPro>() {}.getType(), new HttpCallBack() {
            @Override
            public void onSuccess(String data, BaseBean dataBean) {
                // dataBean is forwarded as a plain BaseBean without a cast or a null test, tagged
                // with the delete call's classType.
                presenter.responseObjSuc(dataBean, classType);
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
