/*
 * Loads a VoluntaryListPro object by HTTP POST and delivers it to the home-content presenter.
 * queryHttpData posts the caller's request bean with the stored context and a fastjson type token.
 * The anonymous callback forwards a non-null parsed object with the unchanged classType, passes
 * the server code and message to showErrorInfo on error, and hides progress on finish. The other
 * interface methods are empty.
 */
package com.drasanix.app.manager.impl.mine;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.http.HttpApi;
import com.drasanix.app.http.HttpCallBack;
import com.drasanix.app.model.entity.mine.voluntary.VoluntaryListPro;
import com.drasanix.app.ui.iview.IHomeContentContract;

public class VoluntaryListManagerImp implements IBaseManager {

    private Context mContext;
    private IHomeContentContract.Presenter presenter;
    public VoluntaryListManagerImp(Context context, IHomeContentContract.Presenter presenter) {
        this.presenter = presenter;
        mContext = context;
    }

    @Override
    public void queryHttpData(BaseRequestBean paramsParams, int classType) {
        // new TypeReference<VoluntaryListPro>(){} keeps the generic type at runtime; HttpApi
        // receives it as the target class for dataBean.
        HttpApi.httpPost(mContext, paramsParams, new TypeReference<VoluntaryListPro>() {}.getType(), new HttpCallBack() {
            @Override
            public void onSuccess(String data, BaseBean dataBean) {
                // A null body is dropped: the presenter then hears only from the finish and error
                // callbacks.
                if (dataBean!=null) {
                    VoluntaryListPro dataPro = (VoluntaryListPro) dataBean;
                    presenter.responseObjSuc(dataPro, classType);
                }
            }

            @Override
            public void onFinished() {
               // Only hides the progress indicator; nothing in this class shows it.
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

    }

}
