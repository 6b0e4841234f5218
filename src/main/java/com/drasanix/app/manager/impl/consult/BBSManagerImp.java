/*
 * Maps consult-board operations onto HTTP calls and forwards each typed reply to one presenter.
 * queryHttpData uses GET and expects ConsultTypePo; saveHttpData and queryHttpDataList both POST
 * and expect ConsultPo; getHttpDetailData expects ConsultDetailPo and sendReplyDetailData expects
 * ConsultReplyPro. Every request uses the same callback shape: success goes to responseObjSuc
 * tagged with the caller's classType, error codes to showErrorInfo, and completion to
 * showProcess(false). The context and presenter come from the constructor and are never
 * reassigned.
 */
package com.drasanix.app.manager.impl.consult;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.http.HttpApi;
import com.drasanix.app.http.HttpCallBack;
import com.drasanix.app.manager.IBBSManager;
import com.drasanix.app.model.entity.consult.ConsultDetailPo;
import com.drasanix.app.model.entity.consult.ConsultPo;
import com.drasanix.app.model.entity.consult.ConsultReplyPro;
import com.drasanix.app.model.entity.consult.ConsultTypePo;
import com.drasanix.app.ui.iview.IHomeContentContract;

public class BBSManagerImp implements IBBSManager {

    /**
     * Shared by all five request methods, so results reaching it are told apart only by the
     * classType each caller supplies.
     */
    private IHomeContentContract.Presenter presenter;
    private Context mContext;

    public BBSManagerImp(Context context, IHomeContentContract.Presenter presenter){
        this.presenter = presenter;
        mContext = context;
    }

    @Override
    public void queryHttpData(BaseRequestBean paramsParams, int classType) {
        // The only GET in this class; every other request here uses httpPost.
        HttpApi.httpGet(mContext, paramsParams, new TypeReference<ConsultTypePo>(){}.getType(), new HttpCallBack() {

            @Override
            public void onSuccess(String data, BaseBean dataBean) {
                // No null check: a null bean casts to null and is passed on, while a bean of
                // another type throws ClassCastException.
                ConsultTypePo dataPo = (ConsultTypePo) dataBean;
                presenter.responseObjSuc(dataPo, classType);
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
        // Expects the same ConsultPo reply as queryHttpDataList, so the presenter can tell a save
        // from a list query only by classType.
        HttpApi.httpPost(mContext, paramsParams, new TypeReference<ConsultPo>(){}.getType(), new HttpCallBack() {

            @Override
            public void onSuccess(String data, BaseBean dataBean) {
                ConsultPo dataPo = (ConsultPo) dataBean;
                presenter.responseObjSuc(dataPo, classType);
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
    public void queryHttpDataList(BaseRequestBean paramsParams, int classType) {
        // Identical to saveHttpData apart from the classType the caller passes.
        HttpApi.httpPost(mContext, paramsParams, new TypeReference<ConsultPo>(){}.getType(), new HttpCallBack() {

            @Override
            public void onSuccess(String data, BaseBean dataBean) {
                // As in the other callbacks, a null bean is forwarded as null rather than skipped.
                ConsultPo dataPo = (ConsultPo) dataBean;
                presenter.responseObjSuc(dataPo, classType);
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
    public void deleteHttpData(BaseRequestBean paramsParams, int classType) {

    }

    @Override
    public void uploadHttpDtata(BaseRequestBean requestBean, int classType) {

    }

    @Override
    public void getHttpDetailData(BaseRequestBean paramsParams, int classType) {
        // The TypeReference captures ConsultDetailPo at runtime so HttpApi receives the concrete
        // reply type.
        HttpApi.httpPost(mContext, paramsParams, new TypeReference<ConsultDetailPo>(){}.getType(), new HttpCallBack() {

            @Override
            public void onSuccess(String data, BaseBean dataBean) {
                ConsultDetailPo dataPo = (ConsultDetailPo) dataBean;
                presenter.responseObjSuc(dataPo, classType);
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
    public void sendReplyDetailData(BaseRequestBean paramsParams, int classType) {
        // Posts the reply request and expects a ConsultReplyPro back.
        HttpApi.httpPost(mContext, paramsParams, new TypeReference<ConsultReplyPro>(){}.getType(), new HttpCallBack() {

            @Override
            public void onSuccess(String data, BaseBean dataBean) {
                ConsultReplyPro dataPo = (ConsultReplyPro) dataBean;
                presenter.responseObjSuc(dataPo, classType);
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
}
