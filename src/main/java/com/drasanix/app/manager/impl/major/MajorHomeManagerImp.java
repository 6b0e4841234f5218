/*
 * Fetches data through HttpApi, parses it as ChooseMajorPro (the same response type that
 * ChooseManagerImp uses) and reports the outcome to a home-content presenter. The constructor
 * keeps the Context and presenter for every request. Each queryHttpData call's callback drops a
 * null result, casts any other result and passes it on with the caller's classType. It also routes
 * errors to showErrorInfo and calls showProcess(false) in onFinished.
 */
package com.drasanix.app.manager.impl.major;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.http.HttpApi;
import com.drasanix.app.http.HttpCallBack;
import com.drasanix.app.model.entity.home.major.choose.ChooseMajorPro;
import com.drasanix.app.ui.iview.IHomeContentContract;

/**专业首页 专业列表*/
public class MajorHomeManagerImp implements IBaseManager {
    /**
     * Target of every callback hook that queryHttpData sets up.
     */
    private IHomeContentContract.Presenter presenter;
    private Context mContext;

    public MajorHomeManagerImp(Context context, IHomeContentContract.Presenter presenter) {
        this.presenter = presenter;
        this.mContext = context;
    }

    @Override
    public  void queryHttpData(BaseRequestBean paramsParams, final int classType) {
        // The empty braces form a TypeReference subclass that keeps ChooseMajorPro readable at
        // runtime through getType.
        HttpApi.httpPost(mContext, paramsParams, new TypeReference<ChooseMajorPro>(){}.getType(), new HttpCallBack() {
            @Override
            public void onSuccess(final String data, final BaseBean dataBean) {
                // Without a dataBean there is nothing to cast, so this hook then makes no
                // presenter call.
                if (dataBean!=null){
                    ChooseMajorPro dataPro=  (ChooseMajorPro)dataBean;
                    presenter.responseObjSuc(dataPro,classType);
                }

            }

            @Override
            public void onFinished() {
                // The progress state is cleared only from onFinished.
                presenter.showProcess(false);
            }

            @Override
            public void onErrorCode(int code, String msg) {
                // The presenter receives HttpApi's error code and message as they are.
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
