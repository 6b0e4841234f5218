/*
 * Posts requests through HttpApi.httpPost and hands each parsed reply to a shared presenter,
 * tagged with the caller's classType. Every method with a body follows the same shape. It builds a
 * fastjson type for the expected reply, posts the caller's request bean with that type, and
 * installs a callback. On success the callback casts the bean to that class and passes it to
 * presenter.responseObjSuc. Error codes go to showErrorInfo, and the finish signal calls
 * showProcess(false). The context and presenter are fixed at construction and shared by every
 * request this object sends.
 */
package com.drasanix.app.manager.impl.frationline;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.http.HttpApi;
import com.drasanix.app.http.HttpCallBack;
import com.drasanix.app.manager.ISchoolLineManager;
import com.drasanix.app.model.entity.home.fractionline.SchoolBatchInfoPo;
import com.drasanix.app.model.entity.home.fractionline.SchoolFractionLineDetailePro;
import com.drasanix.app.model.entity.home.fractionline.SchoolFractionLineListPro;
import com.drasanix.app.model.entity.home.major.choose.ChooseMajorPro;
import com.drasanix.app.ui.iview.IHomeContentContract;

import java.lang.reflect.Type;

public class FractionLineManagerImp implements ISchoolLineManager {

    /**
     * Target of every success, error and finish callback created in this class.
     */
    private IHomeContentContract.Presenter presenter;

    /**
     * Passed unchanged as the first argument of every HttpApi.httpPost call below.
     */
    private Context mContext;

    /**
     * The presenter must be non-null before any request completes, because every callback calls it
     * without a check.
     */
    public FractionLineManagerImp(Context mContext, IHomeContentContract.Presenter presenter) {
        this.presenter = presenter;
        this.mContext = mContext;
    }

    /**
     * classType is final so the anonymous callback can capture it, and it reaches responseObjSuc
     * exactly as the caller passed it.
     */
    @Override
    public void queryHttpData(BaseRequestBean params, final int classType) {
        // The anonymous TypeReference subclass keeps the generic argument at runtime, so getType()
        // yields ChooseMajorPro. onSuccess casts to the same class, so changing one without the
        // other ends in a ClassCastException when a bean arrives.
        Type type = new TypeReference<ChooseMajorPro>() {
        }.getType();
        HttpApi.httpPost(mContext, params, type, new HttpCallBack() {
            @Override
            public void onSuccess(String dataStr, BaseBean dataBean) {
                // A null bean is skipped, so responseObjSuc is never called with null from this
                // method.
                if (dataBean != null) {
                    ChooseMajorPro dataPro = (ChooseMajorPro) dataBean;
                    presenter.responseObjSuc(dataPro, classType);
                }
            }

            // Passes false to showProcess; nothing in this class ever passes true.
            @Override
            public void onFinished() {
                presenter.showProcess(false);
            }

            // Forwards the code and message unchanged; this callback delivers no result to
            // responseObjSuc.
            @Override
            public void onErrorCode(int code, String errorMsg) {
                presenter.showErrorInfo(code, errorMsg);
            }
        });

    }

    @Override
    public void saveHttpData(BaseRequestBean params, int classType) {

    }

    @Override
    public void queryHttpDataList(BaseRequestBean params, int classType) {

    }

    @Override
    public void deleteHttpData(BaseRequestBean params, int classType) {

    }

    @Override
    public void uploadHttpDtata(BaseRequestBean requestBean, int classType) {

    }

    /**
     * Same flow as queryHttpData, with the reply type and the cast both set to
     * SchoolFractionLineListPro.
     */
    @Override
    public void getSchoolList(BaseRequestBean requestBean, final int classType) {
        Type type = new TypeReference<SchoolFractionLineListPro>() {
        }.getType();
        HttpApi.httpPost(mContext, requestBean, type, new HttpCallBack() {
            @Override
            public void onSuccess(String dataStr, BaseBean dataBean) {
                if (dataBean != null) {
                    SchoolFractionLineListPro dataPro = (SchoolFractionLineListPro) dataBean;
                    presenter.responseObjSuc(dataPro, classType);
                }
            }

            @Override
            public void onFinished() {
                presenter.showProcess(false);
            }

            @Override
            public void onErrorCode(int code, String errorMsg) {
                presenter.showErrorInfo(code, errorMsg);
            }
        });
    }

    /**
     * Same flow, reading the reply as SchoolFractionLineDetailePro.
     */
    @Override
    public void getSchoolLineDetail(BaseRequestBean requestBean, final int classType) {
        Type type = new TypeReference<SchoolFractionLineDetailePro>() {
        }.getType();
        HttpApi.httpPost(mContext, requestBean, type, new HttpCallBack() {
            @Override
            public void onSuccess(String dataStr, BaseBean dataBean) {
                if (dataBean != null) {
                    SchoolFractionLineDetailePro dataPro = (SchoolFractionLineDetailePro) dataBean;
                    presenter.responseObjSuc(dataPro, classType);
                }
            }

            @Override
            public void onFinished() {
                presenter.showProcess(false);
            }

            @Override
            public void onErrorCode(int code, String errorMsg) {
                presenter.showErrorInfo(code, errorMsg);
            }
        });
    }

    /**
     * Uses SchoolFractionLineDetailePro, the same reply class as getSchoolLineDetail, so the two
     * calls differ only in the request bean the caller sends.
     */
    @Override
    public void getMajorInfoLineDetail(BaseRequestBean requestBean, final int classType) {

        Type type = new TypeReference<SchoolFractionLineDetailePro>() {
        }.getType();
        HttpApi.httpPost(mContext, requestBean, type, new HttpCallBack() {
            @Override
            public void onSuccess(String dataStr, BaseBean dataBean) {
                if (dataBean != null) {
                    SchoolFractionLineDetailePro dataPro = (SchoolFractionLineDetailePro) dataBean;
                    presenter.responseObjSuc(dataPro, classType);
                }
            }

            @Override
            public void onFinished() {
                presenter.showProcess(false);
            }

            @Override
            public void onErrorCode(int code, String errorMsg) {
                presenter.showErrorInfo(code, errorMsg);
            }
        });
    }


    /**
     * Same flow with SchoolBatchInfoPo as the reply class; a null bean is again skipped.
     */
    @Override
    public void getProvinceSubjectDetail(BaseRequestBean requestBean, final int classType) {
        Type type = new TypeReference<SchoolBatchInfoPo>() {
        }.getType();
        HttpApi.httpPost(mContext, requestBean, type, new HttpCallBack() {
            @Override
            public void onSuccess(String dataStr, BaseBean dataBean) {
                if (dataBean != null) {
                    SchoolBatchInfoPo dataPro = (SchoolBatchInfoPo) dataBean;
                    presenter.responseObjSuc(dataPro, classType);
                }
            }

            @Override
            public void onFinished() {
                presenter.showProcess(false);
            }

            @Override
            public void onErrorCode(int code, String errorMsg) {
                presenter.showErrorInfo(code, errorMsg);
            }
        });
    }
}
