/*
 * Sends a POST through HttpApi and, on a non-null reply, reports success to a home-content
 * presenter as showErrorInfo(200, "ok") rather than through responseObjSuc. Neither the reply
 * bean's contents nor classType are passed on. onFinished hides progress with showProcess(false),
 * and failures reach showErrorInfo with the code and message supplied by the callback.
 */
package com.drasanix.app.manager.impl.setting;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.http.HttpApi;
import com.drasanix.app.http.HttpCallBack;
import com.drasanix.app.model.entity.code.GetCodePo;
import com.drasanix.app.ui.iview.IHomeContentContract;

import java.lang.reflect.Type;

public class SuggetionManagerImp implements IBaseManager {

    private IHomeContentContract.Presenter presenter;
    private Context mContext;

    public SuggetionManagerImp(Context context, IHomeContentContract.Presenter presenter) {
        this.presenter = presenter;
        mContext = context;

    }

    @Override
    public void queryHttpData(final BaseRequestBean paramsParams, final int classType) {
        // GetCodePo only sets the Type given to httpPost; the bean itself is read no further than
        // its null check.
        Type type = new TypeReference<GetCodePo>() {
        }.getType();
        HttpApi.httpPost(mContext, paramsParams, type, new HttpCallBack() {
            public void onSuccess(String entityStr, BaseBean dataBean) {
                if (dataBean != null) {
                    // Success shares the showErrorInfo channel with failures, and the code 200
                    // with the message "ok" marks this case.
                    presenter.showErrorInfo(200,"ok");
                }
            }

            public void onFinished() {
                presenter.showProcess(false);
            }

            public void onErrorCode(int errorCode, String errorMessage) {
                presenter.showErrorInfo(errorCode, errorMessage);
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
