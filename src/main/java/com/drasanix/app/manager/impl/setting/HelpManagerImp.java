/*
 * Posts a request through HttpApi and passes the reply, typed as HelpPro, to a home-content
 * presenter. The constructor stores the context and presenter. queryHttpData builds the result
 * type and routes each callback: a non-null bean goes to responseObjSuc with classType, onFinished
 * goes to showProcess(false), and error code and message go to showErrorInfo. The other interface
 * methods are empty.
 */
package com.drasanix.app.manager.impl.setting;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.http.HttpApi;
import com.drasanix.app.http.HttpCallBack;
import com.drasanix.app.model.entity.setting.help.HelpPro;
import com.drasanix.app.ui.iview.IHomeContentContract;

import java.lang.reflect.Type;

public class HelpManagerImp implements IBaseManager {

    private IHomeContentContract.Presenter presenter;
    private Context mContext;

    public HelpManagerImp(Context context, IHomeContentContract.Presenter presenter) {
        this.presenter = presenter;
        mContext = context;

    }

    @Override
    public void queryHttpData(final BaseRequestBean paramsParams, final int classType) {
        // The anonymous subclass lets TypeReference capture HelpPro as a runtime Type for
        // httpPost.
        Type type = new TypeReference<HelpPro>() {
        }.getType();
        HttpApi.httpPost(mContext, paramsParams, type, new HttpCallBack() {
            public void onSuccess(String entityStr, BaseBean dataBean) {
                if (dataBean != null) {
                    // The cast throws ClassCastException if the delivered bean is not a HelpPro.
                    HelpPro dataPro = (HelpPro) dataBean;
                    presenter.responseObjSuc(dataPro, classType);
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

    /**
     * This method is empty, as are those below it, so calling them sends nothing and never reaches
     * the presenter.
     */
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
