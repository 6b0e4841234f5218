/*
 * Dispatches expert requests to one of five managers by matching an integer request type: list,
 * detail, interest add and cancel, contact and consult. List, object, error and progress results
 * are forwarded to the view the presenter was built with. All five managers are created eagerly in
 * the constructor with this presenter passed in, before the view is stored and told about the
 * presenter through setPresenter. Apart from the managers and the view reference, no state is
 * kept.
 */
package com.drasanix.app.impl;

import android.content.Context;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.manager.impl.expert.ConsultUsManagerImp;
import com.drasanix.app.manager.impl.expert.ContactUsManagerImp;
import com.drasanix.app.manager.impl.expert.ExpertDetailManagerImp;
import com.drasanix.app.manager.impl.expert.ExpertListManagerImp;
import com.drasanix.app.manager.impl.interest.InterestManagerImp;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;

public class ExpertPresenterImp implements IHomeContentContract.Presenter {

    /**
     * interestManagerImp is shared by two request types: EXPERT_INTEREST_ADD goes through
     * queryHttpData and EXPERT_INTEREST_CANCEL through deleteHttpData.
     */
    private IBaseManager mExpertListManager,mExpertDetailManager,interestManagerImp,contactUsManagerImp,consultUsManagerImp;
    private IHomeContentContract.View mView;

    public ExpertPresenterImp(Context context, IHomeContentContract.View addTaskView){
        mExpertListManager = new ExpertListManagerImp(context,this);
        mExpertDetailManager = new ExpertDetailManagerImp(context,this);
        interestManagerImp = new InterestManagerImp(context,this);
        contactUsManagerImp = new ContactUsManagerImp(context,this);
        consultUsManagerImp = new ConsultUsManagerImp(context,this);

        if(addTaskView != null){
            mView = addTaskView;
        }
        mView.setPresenter(this);
    }

    @Override
    public void requestHtppDtata(BaseRequestBean baseBean , int classType) {
        // Checks run top to bottom and at most one branch fires. An unknown classType does
        // nothing, so a new request constant needs its own branch here to reach any manager.
        if (classType == PresenterUtil.EXPERT_LIST){
            mExpertListManager.queryHttpData(baseBean , classType);
        }else if (classType == PresenterUtil.EXPERT_DETIL){
            mExpertDetailManager.queryHttpData(baseBean , classType);
        }else if (classType == PresenterUtil.EXPERT_INTEREST_ADD){
            interestManagerImp.queryHttpData(baseBean , classType);
        }else if (classType == PresenterUtil.EXPERT_INTEREST_CANCEL){
            interestManagerImp.deleteHttpData(baseBean , classType);
        }else if (classType == PresenterUtil.EXPERT_CONTACT){
            contactUsManagerImp.queryHttpData(baseBean , classType);
        }else if (classType == PresenterUtil.EXPERT_CONSULT_US){
            consultUsManagerImp.queryHttpData(baseBean , classType);
        }
    }

    /**
     * The bean and code are passed through unchanged; any branching on the code is left to the
     * view.
     */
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
