/*
 * Sends a POST through HttpApi and hands the reply, typed as SearchSchoolPro, to a home-content
 * presenter. The constructor keeps the context and presenter. queryHttpData builds the result type
 * and connects the callbacks: a non-null bean goes to responseObjSuc with the caller's classType,
 * completion hides progress through showProcess(false), and failures reach showErrorInfo. The
 * remaining IBaseManager methods have empty bodies.
 */
package com.drasanix.app.manager.impl.serach;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.http.HttpApi;
import com.drasanix.app.http.HttpCallBack;
import com.drasanix.app.model.entity.search.school.SearchSchoolPro;
import com.drasanix.app.ui.iview.IHomeContentContract;

import java.lang.reflect.Type;

public class SearchSchoolManagerImp implements IBaseManager {

    private IHomeContentContract.Presenter presenter;
    private Context mContext;

    public SearchSchoolManagerImp(Context context, IHomeContentContract.Presenter presenter) {
        this.presenter = presenter;
        mContext = context;

    }

    /**
     * classType is not read here; it is passed back as received, so a request made with 5 returns
     * responseObjSuc(dataPro, 5).
     */
    @Override
    public void queryHttpData(final BaseRequestBean paramsParams, final int classType) {
        Type type = new TypeReference<SearchSchoolPro>() {
        }.getType();
        HttpApi.httpPost(mContext, paramsParams, type, new HttpCallBack() {
            public void onSuccess(String entityStr, BaseBean dataBean) {
                if (dataBean != null) {
                    // The cast throws ClassCastException if the bean delivered is not a
                    // SearchSchoolPro.
                    SearchSchoolPro dataPro = (SearchSchoolPro) dataBean;
                    presenter.responseObjSuc(dataPro, classType);
                }
            }

            // This only hides progress; nothing in this class shows it.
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
