/*
 * Posts a request through HttpApi, parses the response as MajorFollowPro and reports the outcome
 * to a home-content presenter. queryHttpData sends the request. Its anonymous HttpCallBack casts a
 * non-null result and passes it to presenter.responseObjSuc along with the caller's classType. The
 * callback also routes error codes to showErrorInfo and calls showProcess(false) in onFinished.
 */
package com.drasanix.app.manager.impl.interest;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.http.HttpApi;
import com.drasanix.app.http.HttpCallBack;
import com.drasanix.app.model.entity.home.major.MajorFollowPro;
import com.drasanix.app.ui.iview.IHomeContentContract;

/**喜爱专业对象*/
public class InterestObjectManagerImp implements IBaseManager {
    /**
     * Shared by every callback this manager creates, so all outcomes end up in one presenter.
     */
    private IHomeContentContract.Presenter presenter;
    private Context mContext;

    public InterestObjectManagerImp(Context context, IHomeContentContract.Presenter presenter) {
        this.presenter = presenter;
        this.mContext = context;
    }

    @Override
    public  void queryHttpData(BaseRequestBean paramsParams, final int classType) {
        // The anonymous TypeReference subclass carries MajorFollowPro as the target type, and
        // getType passes it to HttpApi.
        HttpApi.httpPost(mContext, paramsParams, new TypeReference<MajorFollowPro>(){}.getType(), new HttpCallBack() {
            @Override
            public void onSuccess(final String data, final BaseBean dataBean) {
                // A null dataBean is skipped, so the presenter gets no success call for it.
                if (dataBean!=null){
                    MajorFollowPro dataPro=  (MajorFollowPro)dataBean;
                    presenter.responseObjSuc(dataPro,classType);
                }

            }

            @Override
            public void onFinished() {
                // Progress is cleared only in onFinished, not in the success or error hook.
                presenter.showProcess(false);
            }

            @Override
            public void onErrorCode(int code, String msg) {
                // The error code and message go to the presenter exactly as HttpApi reported them.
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

    @Override
    public  void deleteHttpData(BaseRequestBean paramsParams, int classType) {

    }
    @Override
    public void uploadHttpDtata(BaseRequestBean paramsParams, int classType) {

    }
}
