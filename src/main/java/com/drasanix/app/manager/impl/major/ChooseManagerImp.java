/*
 * Requests data through HttpApi, parses it as ChooseMajorPro and reports the outcome to a
 * home-content presenter. queryHttpData sends the post request. Its callback casts a non-null
 * result and passes it to responseObjSuc with the caller's classType. It sends error codes to
 * showErrorInfo and calls showProcess(false) when the request finishes.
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

/**专业选择  得到专业列表*/
public class ChooseManagerImp implements IBaseManager {
    /**
     * One presenter receives all results, errors and progress changes from this manager.
     */
    private IHomeContentContract.Presenter presenter;
    private Context mContext;

    public ChooseManagerImp(Context context, IHomeContentContract.Presenter presenter) {
        this.presenter = presenter;
        this.mContext = context;
    }

    @Override
    public  void queryHttpData(BaseRequestBean paramsParams, final int classType) {
        // The anonymous TypeReference subclass keeps ChooseMajorPro as a runtime type argument, so
        // getType can hand it to HttpApi.
        HttpApi.httpPost(mContext, paramsParams, new TypeReference<ChooseMajorPro>(){}.getType(), new HttpCallBack() {
            @Override
            public void onSuccess(final String data, final BaseBean dataBean) {
                // A null dataBean produces no success call, so the presenter hears of that
                // response only through onFinished.
                if (dataBean!=null){
                    ChooseMajorPro dataPro=  (ChooseMajorPro)dataBean;
                    presenter.responseObjSuc(dataPro,classType);
                }

            }

            @Override
            public void onFinished() {
                // Progress is turned off here and nowhere else in the callback.
                presenter.showProcess(false);
            }

            @Override
            public void onErrorCode(int code, String msg) {
                // Error code and message are forwarded unchanged.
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
    public void uploadHttpDtata(BaseRequestBean paramsParams, final int classType) {

    }
}
