/*
 * Posts a request through HttpApi and delivers the reply, typed as SearchMajorPro, to a
 * home-content presenter. The constructor stores the context and presenter. queryHttpData builds
 * the result type and wires the callbacks: a non-null bean is passed to responseObjSuc with the
 * caller's classType, onFinished calls showProcess(false), and errors go to showErrorInfo. The
 * remaining interface methods have empty bodies.
 */
package com.drasanix.app.manager.impl.serach;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.http.HttpApi;
import com.drasanix.app.http.HttpCallBack;
import com.drasanix.app.model.entity.search.major.SearchMajorPro;
import com.drasanix.app.ui.iview.IHomeContentContract;

import java.lang.reflect.Type;

public class SearchMajorManagerImp implements IBaseManager {

    /**
     * This is the sole receiver of results, progress and errors from the callback, and it is set
     * once in the constructor.
     */
    private IHomeContentContract.Presenter presenter;
    private Context mContext;

    public SearchMajorManagerImp(Context context, IHomeContentContract.Presenter presenter) {
        this.presenter = presenter;
        mContext = context;

    }

    @Override
    public void queryHttpData(final BaseRequestBean paramsParams, final int classType) {
        // The TypeReference subclass preserves SearchMajorPro as a runtime Type for httpPost.
        Type type = new TypeReference<SearchMajorPro>() {
        }.getType();
        HttpApi.httpPost(mContext, paramsParams, type, new HttpCallBack() {
            public void onSuccess(String entityStr, BaseBean dataBean) {
                // On a null bean nothing is forwarded, so the presenter sees neither a result nor
                // an error from this path.
                if (dataBean != null) {
                    SearchMajorPro dataPro = (SearchMajorPro) dataBean;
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
