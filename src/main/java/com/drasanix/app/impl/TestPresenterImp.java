/*
 * Routes character-test requests to four managers, one each for the topic, statement, submit and
 * check codes. The constructor creates all four with this presenter as their link back, then
 * registers the presenter on the view. Outcomes from any manager are forwarded to that same view,
 * with the code argument passed through unchanged.
 */
package com.drasanix.app.impl;

import android.content.Context;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.manager.impl.home.CharactorTestManagerImp;
import com.drasanix.app.manager.impl.home.CharactorTestStatementManagerImp;
import com.drasanix.app.manager.impl.home.CheckTestManagerImp;
import com.drasanix.app.manager.impl.home.SubmitTestManagerImp;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;

public class TestPresenterImp implements IHomeContentContract.Presenter {


    private IBaseManager charactorTestManagerImp;
    private IBaseManager statementManagerImp;
    private IBaseManager submitTestManagerImp;
    private IBaseManager checkTestManagerImp;

    private IHomeContentContract.View mView;

    public TestPresenterImp(Context context, IHomeContentContract.View addTaskView) {
        this.charactorTestManagerImp = new CharactorTestManagerImp(context,this);
        this.statementManagerImp = new CharactorTestStatementManagerImp(context,this);
        this.submitTestManagerImp = new SubmitTestManagerImp(context,this);
        this.checkTestManagerImp = new CheckTestManagerImp(context,this);
        if (addTaskView != null) {
            mView = addTaskView;
        }
        // Throws NullPointerException if addTaskView was null, because mView is only assigned
        // inside the guard.
        mView.setPresenter(this);
    }

    @Override
    public void requestHtppDtata(BaseRequestBean baseBean, int classType) {
        // All four branches call queryHttpData. A code outside these four sends nothing.
        if (classType == PresenterUtil.CHARACTOR_TEST_TOPIC) {
            charactorTestManagerImp.queryHttpData(baseBean, classType);
        }else if (classType == PresenterUtil.CHARACTOR_TEST_TSTATEMENT) {
            statementManagerImp.queryHttpData(baseBean, classType);
        }else if (classType == PresenterUtil.CHARACTOR_TEST_SUBMIT) {
            submitTestManagerImp.queryHttpData(baseBean, classType);
        }else if (classType == PresenterUtil.CHARACTOR_TEST_CHECK) {
            checkTestManagerImp.queryHttpData(baseBean, classType);
        }
    }

    /**
     * List results from all four managers arrive here and go to mView with the code the manager
     * supplied.
     */
    @Override
    public void responseListSuc(DataListBean baseBean, int code) {
        mView.responseListSuc(baseBean, code);
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        mView.responseObjSuc(baseBean, code);
    }

    @Override
    public void responseImageSuc(BaseBean baseBean, int code) {

    }

    @Override
    public void showErrorInfo(int code, String devMsg) {
        // devMsg is forwarded as received, and the presenter does no message mapping.
        mView.showErrorInfo(code, devMsg);
    }

    @Override
    public void showProcess(boolean isShow) {
        mView.showProcess(isShow);
    }
}
