/*
 * Presenter for class plans and class videos that owns eight managers and dispatches ten request
 * types among them by classType. Plans, applications, plan details, video lists, video subtypes
 * and video details each have their own manager. Interest and collect each pair a query call with
 * a delete call on one shared manager. Every response, error and progress change from any manager
 * goes straight to the view, tagged with the originating classType.
 */
package com.drasanix.app.impl;

import android.content.Context;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.manager.impl.classes.ApplyManagerImp;
import com.drasanix.app.manager.impl.classes.PlanDetailManagerImp;
import com.drasanix.app.manager.impl.classes.PlanManagerImp;
import com.drasanix.app.manager.impl.classes.SubTypeManagerImp;
import com.drasanix.app.manager.impl.classes.VideoDetailManagerImp;
import com.drasanix.app.manager.impl.classes.VideoManagerImp;
import com.drasanix.app.manager.impl.collect.CollectManagerImp;
import com.drasanix.app.manager.impl.interest.InterestManagerImp;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;

public class ClassPresenterImp implements IHomeContentContract.Presenter {

    private IHomeContentContract.View mView;
    private IBaseManager mPlanManager;
    private IBaseManager applyManagerImp;
    private IBaseManager planDetailManagerImp;
    private IBaseManager videoManagerImp;
    private IBaseManager subTypeManagerImp;
    private IBaseManager videoDetailManagerImp;
    private IBaseManager interestManagerImp;
    private IBaseManager collectManagerImp;
    /**
     * All eight managers are created before the view is attached, and each holds this presenter as
     * its callback target.
     */
    public ClassPresenterImp(Context context, IHomeContentContract.View addTaskView) {
        mPlanManager = new PlanManagerImp(context,this);
        applyManagerImp = new ApplyManagerImp(context,this);
        planDetailManagerImp = new PlanDetailManagerImp(context,this);
        videoManagerImp = new VideoManagerImp(context,this);
        subTypeManagerImp = new SubTypeManagerImp(context,this);
        videoDetailManagerImp = new VideoDetailManagerImp(context,this);
        interestManagerImp = new InterestManagerImp(context,this);
        collectManagerImp = new CollectManagerImp(context,this);
        if (addTaskView != null) {
            mView = addTaskView;
        }
        // The view must be non-null, because setPresenter is called on mView unconditionally.
        mView.setPresenter(this);
    }

    @Override
    public void requestHtppDtata(BaseRequestBean baseBean, int classType) {
        // Each branch passes classType on as the request code; types without a branch do nothing.
        if(classType == PresenterUtil.CLASSPLAN_LIST){
            mPlanManager.queryHttpData(baseBean,classType);
        }else if (classType == PresenterUtil.CLASSPLAN_APPLY){
            // Applying to a plan uses the apply manager's query call.
            applyManagerImp.queryHttpData(baseBean,classType);
        }else if (classType == PresenterUtil.CLASSPLAN_ADETAIL){
            planDetailManagerImp.queryHttpData(baseBean,classType);
        }else if (classType == PresenterUtil.CLASS_VIDEO_LIST){
            videoManagerImp.queryHttpData(baseBean,classType);
        }else if (classType == PresenterUtil.CLASS_VIDEO_SUBTYPE){
            subTypeManagerImp.queryHttpData(baseBean,classType);
        }else if (classType == PresenterUtil.CLASS_VIDEO_DETAIL){
            videoDetailManagerImp.queryHttpData(baseBean,classType);
        }else if (classType == PresenterUtil.EXPERT_INTEREST_ADD){
            // EXPERT_INTEREST_ADD and EXPERT_INTEREST_CANCEL use the same interest manager,
            // through query and delete respectively.
            interestManagerImp.queryHttpData(baseBean,classType);
        }else if (classType == PresenterUtil.EXPERT_INTEREST_CANCEL){
            interestManagerImp.deleteHttpData(baseBean,classType);
        }else if (classType == PresenterUtil.COLLECT){
            // COLLECT and CANCEL_COLLECT follow the same pattern on the collect manager.
            collectManagerImp.queryHttpData(baseBean,classType);
        }else if (classType == PresenterUtil.CANCEL_COLLECT){
            collectManagerImp.deleteHttpData(baseBean,classType);
        }
    }

    @Override
    public void responseListSuc(DataListBean baseBean, int code) {
        // Relays list results unchanged; which manager produced them is known only from the code.
        mView.responseListSuc(baseBean,code);
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        mView.responseObjSuc(baseBean,code);
    }

    @Override
    public void showErrorInfo(int code, String errorMsg) {
        mView.showErrorInfo(code,errorMsg);
    }

    @Override
    public void showProcess(boolean isShow) {
        mView.showProcess(isShow);
    }

    @Override
    public void responseImageSuc(BaseBean baseBean, int code) {

    }
}
