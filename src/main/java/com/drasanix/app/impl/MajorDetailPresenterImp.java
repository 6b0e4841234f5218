/*
 * Sends each of four major-detail request types to its own manager's queryHttpData:
 * MAJOR_DETAIL_SCORELINE, MAJOR_DETAIL_OPEN_SCHOOL, MAJOR_DETAIL_SCHOOL_BREIF and
 * MAJOR_DETAIL_FUTURE. Two managers are held through the IBaseManager interface and two as final
 * fields of their concrete classes. All four are built in the constructor with this presenter and
 * are called the same way. After construction the view is stored and receives this presenter
 * through setPresenter, and responses are relayed to it with their code unchanged.
 */
package com.drasanix.app.impl;

import android.content.Context;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.manager.impl.major.detail.BreifDetailManagerImp;
import com.drasanix.app.manager.impl.major.detail.FutureDetailManagerImp;
import com.drasanix.app.manager.impl.major.detail.OpenSchoolDetailManagerImp;
import com.drasanix.app.manager.impl.major.detail.ScorelIineDetailManagerImp;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;

public class MajorDetailPresenterImp implements IHomeContentContract.Presenter {

    /**
     * mPlanManager holds the ScorelIineDetailManagerImp and handles only MAJOR_DETAIL_SCORELINE.
     */
    private IBaseManager mPlanManager , openSchoolDetailManagerImp;
    /**
     * Final, so these two managers are fixed for the presenter's lifetime and must be assigned in
     * the constructor.
     */
    private final BreifDetailManagerImp breifDetailManagerImp;
    private final FutureDetailManagerImp futureDetailManagerImp;
    private IHomeContentContract.View mView;

    public MajorDetailPresenterImp(Context context, IHomeContentContract.View addTaskView){
        mPlanManager = new ScorelIineDetailManagerImp(context,this);
        openSchoolDetailManagerImp = new OpenSchoolDetailManagerImp(context,this);
        breifDetailManagerImp = new BreifDetailManagerImp(context,this);
        futureDetailManagerImp = new FutureDetailManagerImp(context,this);
        if(addTaskView != null){
            mView = addTaskView;
        }
        mView.setPresenter(this);
    }

    @Override
    public void requestHtppDtata(BaseRequestBean baseBean , int classType) {
        // Each request type maps to exactly one manager, and an unmatched type triggers nothing.
        if (classType == PresenterUtil.MAJOR_DETAIL_SCORELINE){
            mPlanManager.queryHttpData(baseBean , classType);
        }else if (classType == PresenterUtil.MAJOR_DETAIL_OPEN_SCHOOL){
            openSchoolDetailManagerImp.queryHttpData(baseBean , classType);
        }else if (classType == PresenterUtil.MAJOR_DETAIL_SCHOOL_BREIF){
            breifDetailManagerImp.queryHttpData(baseBean , classType);
        }else if (classType == PresenterUtil.MAJOR_DETAIL_FUTURE){
            futureDetailManagerImp.queryHttpData(baseBean , classType);
        }
    }

    @Override
    public void responseListSuc(DataListBean baseBean , int code) {
        mView.responseListSuc(baseBean , code);
    }

    @Override
    public void responseObjSuc(BaseBean baseBean , int code) {
        mView.responseObjSuc(baseBean , code);
    }

    @Override
    public void responseImageSuc(BaseBean baseBean , int type) {

    }

    @Override
    public void showErrorInfo(int code, String devMsg) {
        mView.showErrorInfo(code, devMsg);
    }

    @Override
    public void showProcess(boolean isShow) {
        mView.showProcess(isShow);
    }
}
