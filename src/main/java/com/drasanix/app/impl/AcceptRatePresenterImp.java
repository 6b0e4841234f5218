/*
 * Presenter that routes acceptance-rate, test-count and expert-interest requests to three managers
 * and relays their results to the view unchanged. The classType passed to requestHtppDtata is
 * handed on as the request code. The view receives it back in responseListSuc, responseObjSuc or
 * showErrorInfo and can tell responses apart by it.
 */
package com.drasanix.app.impl;

import android.content.Context;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.manager.impl.home.TestAcceptRateManagerImp;
import com.drasanix.app.manager.impl.home.TestTimesManagerImp;
import com.drasanix.app.manager.impl.interest.InterestManagerImp;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;

public class AcceptRatePresenterImp implements IHomeContentContract.Presenter {

    private IHomeContentContract.View mView;
    private IBaseManager testAcceptRateManagerImp;
    private IBaseManager testTManagerImp;
    /**
     * Holds the InterestManagerImp; testTManagerImp holds the TestTimesManagerImp.
     */
    private IBaseManager testTimesManagerImp;
    public AcceptRatePresenterImp(Context context, IHomeContentContract.View addTaskView) {
        // Managers get this presenter before mView is set, so they must not call back during
        // construction.
        testAcceptRateManagerImp = new TestAcceptRateManagerImp(context,this);
        testTManagerImp = new TestTimesManagerImp(context,this);
        testTimesManagerImp = new InterestManagerImp(context,this);
        if (addTaskView != null) {
            mView = addTaskView;
        }
        // The view must be non-null, because setPresenter is called on mView unconditionally.
        mView.setPresenter(this);
    }

    @Override
    public void requestHtppDtata(BaseRequestBean baseBean, int classType) {
        // Unlisted classType values are ignored without any callback.
        if(classType == PresenterUtil.TEST_ACCEPT_RATE){
            testAcceptRateManagerImp.queryHttpData(baseBean,classType);
        }else if(classType == PresenterUtil.TEST_ACCEPT_RATE_TIMES){
            testTManagerImp.queryHttpData(baseBean,classType);
        }else if(classType == PresenterUtil.EXPERT_INTEREST_ADD){
            // Interest add uses the manager's query call and cancel uses its delete call, both on
            // the same InterestManagerImp.
            testTimesManagerImp.queryHttpData(baseBean,classType);
        }else if(classType == PresenterUtil.EXPERT_INTEREST_CANCEL){
            testTimesManagerImp.deleteHttpData(baseBean,classType);
        }
    }

    @Override
    public void responseListSuc(DataListBean baseBean, int code) {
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
