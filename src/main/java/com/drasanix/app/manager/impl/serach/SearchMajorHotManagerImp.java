/*
 * Sends a POST through HttpApi and hands the reply, typed as SearchMajorHotPro, to a home-content
 * presenter. The constructor keeps the context and presenter. queryHttpData builds the result
 * type, then routes the callbacks: a non-null bean goes to responseObjSuc tagged with classType,
 * completion goes to showProcess(false), and error codes and messages go to showErrorInfo.
 */
package com.drasanix.app.manager.impl.serach;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.http.HttpApi;
import com.drasanix.app.http.HttpCallBack;
import com.drasanix.app.model.entity.search.major.SearchMajorHotPro;
import com.drasanix.app.ui.iview.IHomeContentContract;

import java.lang.reflect.Type;

public class SearchMajorHotManagerImp implements IBaseManager {

    private IHomeContentContract.Presenter presenter;
    private Context mContext;

    public SearchMajorHotManagerImp(Context context, IHomeContentContract.Presenter presenter) {
        this.presenter = presenter;
        mContext = context;

    }

    /**
     * classType is never inspected; it is handed back unchanged with the result, so a caller
     * passing 3 gets responseObjSuc(dataPro, 3).
     */
    @Override
    public void queryHttpData(final BaseRequestBean paramsParams, final int classType) {
        Type type = new TypeReference<SearchMajorHotPro>() {
        }.getType();
        HttpApi.httpPost(mContext, paramsParams, type, new HttpCallBack() {
            public void onSuccess(String entityStr, BaseBean dataBean) {
                if (dataBean != null) {
                    // The cast throws ClassCastException if the delivered bean is not a
                    // SearchMajorHotPro.
                    SearchMajorHotPro dataPro = (SearchMajorHotPro) dataBean;
                    presenter.responseObjSuc(dataPro, classType);
                }
            }

            // This only hides progress; no step in this class ever shows it.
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
