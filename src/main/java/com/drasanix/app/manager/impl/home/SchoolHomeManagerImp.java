/*
 * Issues the school, wishes and major requests of a home screen through HttpApi.httpPost and
 * returns each reply to one shared IHomeContentContract.Presenter. Each posting method pairs a
 * request bean with the reply class it expects (SchoolHomePo, SchoolListPro, WishesInfoPo or
 * SchoolMajorInfoPo). In onSuccess it casts the BaseBean to that class and hands it to
 * responseObjSuc along with the caller's classType. Every posting method sends errors to
 * showErrorInfo and completion to showProcess(false) in the same way.
 */
package com.drasanix.app.manager.impl.home;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.http.HttpApi;
import com.drasanix.app.http.HttpCallBack;
import com.drasanix.app.manager.ISchoolHomeManager;
import com.drasanix.app.model.entity.home.wishes.SchoolMajorInfoPo;
import com.drasanix.app.model.entity.home.wishes.WishesInfoPo;
import com.drasanix.app.model.entity.home.yuanxiao.SchoolHomePo;
import com.drasanix.app.model.entity.home.yuanxiao.SchoolListPro;
import com.drasanix.app.ui.iview.IHomeContentContract;

import java.lang.reflect.Type;

public class SchoolHomeManagerImp implements ISchoolHomeManager {

    //业务的结果返回到这
    private IHomeContentContract.Presenter presenter;
    private Context mContext;

    public SchoolHomeManagerImp(Context mContext, IHomeContentContract.Presenter callback) {
        this.presenter = callback;
        this.mContext = mContext;
    }

    /**
     * classType is final so the anonymous callback can read it after this method returns; it is
     * sent back unchanged, which lets the shared presenter tell this reply apart from the replies
     * of the other methods.
     */
    @Override
    public void queryHttpData(BaseRequestBean paramsParams, final int classType) {
        Type type = new TypeReference<SchoolHomePo>() {
        }.getType();
        HttpApi.httpPost(mContext, paramsParams, type, new HttpCallBack() {
            @Override
            public void onSuccess(String data, BaseBean dataBean) {
                // There is no null test before the cast here, so a null dataBean reaches
                // responseObjSuc as null, while the other home managers with a null test drop it.
                SchoolHomePo dataPo = (SchoolHomePo) dataBean;
                presenter.responseObjSuc(dataPo, classType);
            }

            @Override
            public void onFinished() {
                // Progress is turned off here rather than inside onSuccess or onErrorCode, so
                // neither of those branches has to repeat it.
                presenter.showProcess(false);
            }

            @Override
            public void onErrorCode(int code, String errorMsg) {
                // The server's code and message are passed through untouched; this class does no
                // retry and no mapping of codes.
                presenter.showErrorInfo(code, errorMsg);
            }
        });

    }

    @Override
    public void uploadHttpDtata(BaseRequestBean requestBean, int classType) {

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
    public void getSchoolList(BaseRequestBean paramsParams, final int classType) {
        // SchoolListPro must match the cast inside onSuccess below; a reply of any other BaseBean
        // class would throw a ClassCastException in the callback.
        Type type = new TypeReference<SchoolListPro>() {
        }.getType();
        HttpApi.httpPost(mContext, paramsParams, type, new HttpCallBack() {
            @Override
            public void onSuccess(String data, BaseBean dataBean) {
                SchoolListPro dataPo = (SchoolListPro) dataBean;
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
    public void getWishesList(BaseRequestBean requestBean, final int classType) {
        // getWishesList, addWishesMajor and addShoolWishes all expect a WishesInfoPo reply, so the
        // presenter receives the same class from all three and only classType tells them apart.
        Type type = new TypeReference<WishesInfoPo>() {
        }.getType();
        HttpApi.httpPost(mContext, requestBean, type, new HttpCallBack() {
            @Override
            public void onSuccess(String data, BaseBean dataBean) {
                WishesInfoPo dataPo = (WishesInfoPo) dataBean;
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
    public void addWishesMajor(BaseRequestBean requestBean, final int classType) {
        Type type = new TypeReference<WishesInfoPo>() {
        }.getType();
        HttpApi.httpPost(mContext, requestBean, type, new HttpCallBack() {
            @Override
            public void onSuccess(String data, BaseBean dataBean) {
                WishesInfoPo dataPo = (WishesInfoPo) dataBean;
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
    public void addShoolWishes(BaseRequestBean requestBean, final int classType) {
        Type type = new TypeReference<WishesInfoPo>() {
        }.getType();
        HttpApi.httpPost(mContext, requestBean, type, new HttpCallBack() {
            @Override
            public void onSuccess(String data, BaseBean dataBean) {
                WishesInfoPo dataPo = (WishesInfoPo) dataBean;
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
    public void getschoolMajorList(BaseRequestBean requestBean, final int classType) {
        // The major list is the only request in this class read as SchoolMajorInfoPo; a change to
        // this type must be mirrored in the cast inside onSuccess.
        Type type = new TypeReference<SchoolMajorInfoPo>() {
        }.getType();
        HttpApi.httpPost(mContext, requestBean, type, new HttpCallBack() {
            @Override
            public void onSuccess(String data, BaseBean dataBean) {
                SchoolMajorInfoPo dataPo = (SchoolMajorInfoPo) dataBean;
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
