/*
 * Sends home-content requests to one of three managers selected by the integer request type. These
 * cover school home list, school list, wish lists, adding majors or schools to wishes, interest
 * add and cancel, and COLLECT_GETUSER. The constructor creates the managers with this presenter,
 * stores the view and calls setPresenter on it; every response method then forwards unchanged to
 * that view.
 */
package com.drasanix.app.impl;

import android.content.Context;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.manager.ISchoolHomeManager;
import com.drasanix.app.manager.impl.home.SchoolHomeManagerImp;
import com.drasanix.app.manager.impl.interest.InterestManagerImp;
import com.drasanix.app.manager.impl.interest.InterestObjectManagerImp;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;

public class HomeContentPresenterImp implements IHomeContentContract.Presenter {

    /**
     * Typed as ISchoolHomeManager because five branches call its methods beyond queryHttpData:
     * getSchoolList, getWishesList, addWishesMajor, addShoolWishes and getschoolMajorList.
     */
    private ISchoolHomeManager mManager;
    /**
     * mObjManager serves only COLLECT_GETUSER, while interestManagerImp serves both interest
     * constants, query for add and delete for cancel.
     */
    private IBaseManager mObjManager,interestManagerImp;
    private IHomeContentContract.View mView;

    public HomeContentPresenterImp(Context context, IHomeContentContract.View addTaskView){
        mManager = new SchoolHomeManagerImp(context,this);
        interestManagerImp = new InterestManagerImp(context,this);
        mObjManager = new InterestObjectManagerImp(context,this);

        if(addTaskView != null){
            mView = addTaskView;
        }
        mView.setPresenter(this);
    }

    @Override
    public void requestHtppDtata(BaseRequestBean baseBean , int classType) {
        // Constants are compared in order and the first match wins, so if two constants ever
        // shared a value the later branch would never be reached.
        if (PresenterUtil.SCHOOL_HOME_LIST == classType){
            mManager.queryHttpData(baseBean , classType);
        }else if (PresenterUtil.SCHOOL_LIST == classType){
            mManager.getSchoolList(baseBean , classType);
        }else if (PresenterUtil.WISH_LIST == classType){
            mManager.getWishesList(baseBean , classType);
        }else if (PresenterUtil.WISH_ADD_MAJOR_LIST == classType){
            mManager.addWishesMajor(baseBean , classType);
        }else if (PresenterUtil.WISH_ADD_SCHOOL_LIST == classType){
            mManager.addShoolWishes(baseBean , classType);
        }else if (PresenterUtil.WISH_MAJOR_LIST == classType){
            mManager.getschoolMajorList(baseBean , classType);
        }else if (PresenterUtil.EXPERT_INTEREST_ADD == classType){
            interestManagerImp.queryHttpData(baseBean , classType);
        }else if (PresenterUtil.EXPERT_INTEREST_CANCEL == classType){
            interestManagerImp.deleteHttpData(baseBean , classType);
        }else if (PresenterUtil.COLLECT_GETUSER == classType){
            mObjManager.queryHttpData(baseBean , classType);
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

    /**
     * Errors from any of the nine request types arrive here and are forwarded with their code and
     * message unchanged.
     */
    @Override
    public void showErrorInfo(int code, String devMsg) {
        mView.showErrorInfo(code, devMsg);
    }

    @Override
    public void showProcess(boolean isShow) {
        mView.showProcess(isShow);
    }
}
