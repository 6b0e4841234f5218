/*
 * Sends a POST through HttpApi and passes the reply, typed as SearchCollegePro, to a home-content
 * presenter. The constructor stores the context and presenter. queryHttpData builds the result
 * type and maps each callback onto the presenter: a non-null bean goes to responseObjSuc with the
 * caller's classType, onFinished goes to showProcess(false), and errors go to showErrorInfo.
 */
package com.drasanix.app.manager.impl.serach;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.http.HttpApi;
import com.drasanix.app.http.HttpCallBack;
import com.drasanix.app.model.entity.search.college.SearchCollegePro;
import com.drasanix.app.ui.iview.IHomeContentContract;

import java.lang.reflect.Type;

public class SearchCollegeManagerImp implements IBaseManager {

    private IHomeContentContract.Presenter presenter;
    private Context mContext;

    public SearchCollegeManagerImp(Context context, IHomeContentContract.Presenter presenter) {
        this.presenter = presenter;
        mContext = context;

    }

    @Override
    public void queryHttpData(final BaseRequestBean paramsParams, final int classType) {
        // The anonymous TypeReference subclass keeps the generic type at runtime, so httpPost
        // receives the SearchCollegePro Type.
        Type type = new TypeReference<SearchCollegePro>() {
        }.getType();
        HttpApi.httpPost(mContext, paramsParams, type, new HttpCallBack() {
            public void onSuccess(String entityStr, BaseBean dataBean) {
                // A null bean is dropped, so neither a result nor an error reaches the presenter
                // from this path.
                if (dataBean != null) {
                    SearchCollegePro dataPro = (SearchCollegePro) dataBean;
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
     * This method is empty, as are those below it, so queryHttpData is the only method here that
     * issues a request.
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
