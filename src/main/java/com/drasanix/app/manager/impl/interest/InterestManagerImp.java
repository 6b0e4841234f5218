/*
 * Sends POST requests through HttpApi and passes each outcome to a home-content presenter. Both
 * queryHttpData and deleteHttpData parse the response as InterestPro. The Context and presenter
 * given to the constructor are reused by every call. Each request builds its own anonymous
 * HttpCallBack, whose success, error and finish hooks all report to that same presenter, and the
 * success hook passes along the caller's classType.
 */
package com.drasanix.app.manager.impl.interest;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.http.HttpApi;
import com.drasanix.app.http.HttpCallBack;
import com.drasanix.app.model.entity.experts.interest.InterestPro;
import com.drasanix.app.ui.iview.IHomeContentContract;

/**专家团 兴趣*/
public class InterestManagerImp implements IBaseManager {
    /**
     * Receives every result, error code and progress change that the callbacks below produce.
     */
    private IHomeContentContract.Presenter presenter;
    private Context mContext;

    public InterestManagerImp(Context context, IHomeContentContract.Presenter presenter) {
        this.presenter = presenter;
        this.mContext = context;
    }

    @Override
    public  void queryHttpData(BaseRequestBean paramsParams, final int classType) {
        // The empty braces create an anonymous TypeReference subclass, which keeps InterestPro as
        // a type argument at runtime so getType can hand it to HttpApi.
        HttpApi.httpPost(mContext, paramsParams, new TypeReference<InterestPro>(){}.getType(), new HttpCallBack() {
            @Override
            public void onSuccess(final String data, final BaseBean dataBean) {
                // A null dataBean leads to no presenter call from this hook, so only a non-null
                // result reaches responseObjSuc, for example with classType 3 passed back as 3.
                if (dataBean!=null){
                    InterestPro dataPro=  (InterestPro)dataBean;
                    presenter.responseObjSuc(dataPro,classType);
                }

            }

            // Progress is switched off here, so onSuccess and onErrorCode leave the progress state
            // alone.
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
    public  void saveHttpData(BaseRequestBean paramsParams, int classType) {
    }

    @Override
    public  void queryHttpDataList(BaseRequestBean paramsParams, int classType) {

    }

    /**
     * classType is final because the anonymous callback captures it and returns it with the
     * result.
     */
    @Override
    public  void deleteHttpData(BaseRequestBean paramsParams, final int classType) {
        HttpApi.httpPost(mContext, paramsParams, new TypeReference<InterestPro>(){}.getType(), new HttpCallBack() {
            @Override
            public void onSuccess(final String data, final BaseBean dataBean) {
                // dataBean is forwarded as a plain BaseBean without a cast, so the presenter
                // receives whatever HttpApi delivered here, null included.
                presenter.responseObjSuc(dataBean,classType);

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
    public void uploadHttpDtata(BaseRequestBean paramsParams, int classType) {

    }
}
