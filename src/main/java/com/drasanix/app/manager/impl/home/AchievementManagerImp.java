/*
 * Posts requests through HttpApi.httpPost and delivers each reply to a shared presenter, tagged
 * with the caller's classType. getAchievementList reads its reply as AchievementPo.
 * getAchievementInfo, addAchievement, deleteAchievement and addAchievementDefaultUse all read
 * theirs as CoursesPo. Each callback casts the bean and passes it to responseObjSuc, sends error
 * codes to showErrorInfo, and passes false to showProcess on finish. Unlike the other managers in
 * this package, these success callbacks forward the bean without a null test.
 */
package com.drasanix.app.manager.impl.home;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.http.HttpApi;
import com.drasanix.app.http.HttpCallBack;
import com.drasanix.app.manager.IAchievementManager;
import com.drasanix.app.model.entity.home.achievement.AchievementPo;
import com.drasanix.app.model.entity.home.coursesInfo.CoursesPo;
import com.drasanix.app.ui.iview.IHomeContentContract;

import java.lang.reflect.Type;

public class AchievementManagerImp implements IAchievementManager {


    /**
     * Target of every success, error and finish callback created in this class.
     */
    private IHomeContentContract.Presenter presenter;
    /**
     * Passed unchanged to every HttpApi.httpPost call below.
     */
    private Context mContext;

    public AchievementManagerImp(Context context, IHomeContentContract.Presenter presenter) {
        this.presenter = presenter;
        this.mContext = context;
    }

    @Override
    public void queryHttpData(BaseRequestBean params, int classType) {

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
     * classType is final so the anonymous callback can capture it, and it is handed back to the
     * presenter unchanged.
     */
    @Override
    public void getAchievementInfo(BaseRequestBean requestBean, final int classType) {
        // getType() on the anonymous TypeReference subclass keeps CoursesPo at runtime. It must
        // match the cast in onSuccess, or a delivered bean throws ClassCastException.
        Type type = new TypeReference<CoursesPo>() {
        }.getType();
        HttpApi.httpPost(mContext, requestBean, type, new HttpCallBack() {
            @Override
            public void onSuccess(String dataStr, BaseBean dataBean) {
                // Casting null succeeds in Java, so a null bean reaches responseObjSuc as null. A
                // bean of any other class fails here instead.
                CoursesPo dataPo = (CoursesPo) dataBean;
                presenter.responseObjSuc(dataPo, classType);
            }

            @Override
            public void onFinished() {
                // Passes false to showProcess; nothing in this class passes true.
                presenter.showProcess(false);
            }

            @Override
            public void onErrorCode(int code, String errorMsg) {
                // Code and message go to the presenter unchanged; this callback produces no result
                // object.
                presenter.showErrorInfo(code, errorMsg);
            }
        });
    }


    /**
     * Identical flow to getAchievementInfo with the same CoursesPo reply class; only the request
     * bean the caller builds differs.
     */
    @Override
    public void addAchievement(BaseRequestBean requestBean, final int classType) {
        Type type = new TypeReference<CoursesPo>() {
        }.getType();
        HttpApi.httpPost(mContext, requestBean, type, new HttpCallBack() {
            @Override
            public void onSuccess(String dataStr, BaseBean dataBean) {
                CoursesPo dataPo = (CoursesPo) dataBean;
                presenter.responseObjSuc(dataPo, classType);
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
     * The only method here whose reply type and cast are AchievementPo rather than CoursesPo.
     */
    @Override
    public void getAchievementList(BaseRequestBean requestBean, final int classType) {
        Type type = new TypeReference<AchievementPo>() {
        }.getType();
        HttpApi.httpPost(mContext, requestBean, type, new HttpCallBack() {
            @Override
            public void onSuccess(String dataStr, BaseBean dataBean) {
                AchievementPo dataPo = (AchievementPo) dataBean;
                presenter.responseObjSuc(dataPo, classType);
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
     * Same CoursesPo flow; like the others, it forwards the reply without checking it for null.
     */
    @Override
    public void deleteAchievement(BaseRequestBean requestBean, final int classType) {
        Type type = new TypeReference<CoursesPo>() {
        }.getType();
        HttpApi.httpPost(mContext, requestBean, type, new HttpCallBack() {
            @Override
            public void onSuccess(String dataStr, BaseBean dataBean) {
                CoursesPo dataPo = (CoursesPo) dataBean;
                presenter.responseObjSuc(dataPo, classType);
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

    @Override
    public void getAchievementDefaultUse(BaseRequestBean requestBean, final int classType) {


    }

    /**
     * Same CoursesPo flow as addAchievement, differing only in the request bean supplied.
     */
    @Override
    public void addAchievementDefaultUse(BaseRequestBean requestBean, final int classType) {
        Type type = new TypeReference<CoursesPo>() {
        }.getType();
        HttpApi.httpPost(mContext, requestBean, type, new HttpCallBack() {
            @Override
            public void onSuccess(String dataStr, BaseBean dataBean) {
                CoursesPo dataPo = (CoursesPo) dataBean;
                presenter.responseObjSuc(dataPo, classType);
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
