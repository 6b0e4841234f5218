/*
 * Sends a POST through HttpApi and passes the reply, typed as SearchSchoolHotPro, to a
 * home-content presenter. The constructor stores the context and presenter. queryHttpData creates
 * the result type and maps the callbacks: a non-null bean goes to responseObjSuc along with
 * classType, onFinished goes to showProcess(false), and error code and message go to
 * showErrorInfo. The other IBaseManager methods do nothing.
 */
package com.drasanix.app.manager.impl.serach;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.http.HttpApi;
import com.drasanix.app.http.HttpCallBack;
import com.drasanix.app.model.entity.search.school.SearchSchoolHotPro;
import com.drasanix.app.ui.iview.IHomeContentContract;

import java.lang.reflect.Type;

public class SearchSchoolHotManagerImp implements IBaseManager {

    private IHomeContentContract.Presenter presenter;
    /**
     * This is the Context handed to HttpApi.httpPost with every request, and it is held for as
     * long as the manager is.
     */
    private Context mContext;

    public SearchSchoolHotManagerImp(Context context, IHomeContentContract.Presenter presenter) {
        this.presenter = presenter;
        mContext = context;

    }

    @Override
    public void queryHttpData(final BaseRequestBean paramsParams, final int classType) {
        Type type = new TypeReference<SearchSchoolHotPro>() {
        }.getType();
        HttpApi.httpPost(mContext, paramsParams, type, new HttpCallBack() {
            public void onSuccess(String entityStr, BaseBean dataBean) {
                // A null bean is dropped silently, with no result or error sent to the presenter.
                if (dataBean != null) {
                    SearchSchoolHotPro dataPro = (SearchSchoolHotPro) dataBean;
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
     * This method is empty, like the three after it, so only queryHttpData produces any network
     * call.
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
