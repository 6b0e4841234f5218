/*
 * Dispatches search-screen requests for colleges, majors, hot majors and expert follows to four
 * managers, and passes their outcomes to the screen. The constructor creates each manager with
 * this presenter, then registers the presenter on the view. Follow and unfollow share one interest
 * manager. Adding goes through queryHttpData and cancelling through deleteHttpData.
 */
package com.drasanix.app.impl;

import android.content.Context;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.manager.impl.interest.InterestManagerImp;
import com.drasanix.app.manager.impl.serach.SearchCollegeManagerImp;
import com.drasanix.app.manager.impl.serach.SearchMajorHotManagerImp;
import com.drasanix.app.manager.impl.serach.SearchMajorManagerImp;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;

public class SearchPresenterImp implements IHomeContentContract.Presenter {

    private IBaseManager mManager;
    private IBaseManager searchMajorManagerImp;
    private IBaseManager searchMajorHotManagerImp;
    private IBaseManager interestManagerImp;

    private IHomeContentContract.View mView;

    public SearchPresenterImp(Context context, IHomeContentContract.View addTaskView) {
        this.mManager = new SearchCollegeManagerImp(context,this);
        this.searchMajorManagerImp = new SearchMajorManagerImp(context,this);
        this.searchMajorHotManagerImp = new SearchMajorHotManagerImp(context,this);
        this.interestManagerImp = new InterestManagerImp(context,this);
        if (addTaskView != null) {
            mView = addTaskView;
        }
        // addTaskView must be non-null. Otherwise the guard above leaves mView null and this call
        // throws NullPointerException.
        mView.setPresenter(this);
    }

    @Override
    public void requestHtppDtata(BaseRequestBean baseBean, int classType) {
        // The first matching branch wins. Any classType outside these five codes is ignored, and
        // the view gets no call from this method.
        if (classType == PresenterUtil.HOME_SEARCH_COLLEGE) {
            mManager.queryHttpData(baseBean, classType);
        }else if (classType == PresenterUtil.HOME_SEARCH_MAJOR) {
            searchMajorManagerImp.queryHttpData(baseBean, classType);
        }else if (classType == PresenterUtil.HOME_SEARCH_MAJOR_HOT) {
            searchMajorHotManagerImp.queryHttpData(baseBean, classType);
        }else if (PresenterUtil.EXPERT_INTEREST_ADD == classType) {
            interestManagerImp.queryHttpData(baseBean, classType);
        }else if (PresenterUtil.EXPERT_INTEREST_CANCEL == classType) {
            interestManagerImp.deleteHttpData(baseBean, classType);
        }
    }

    /**
     * Results from all four managers reach the view through this one method, with only code passed
     * alongside to distinguish them.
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
        mView.showErrorInfo(code, devMsg);
    }

    @Override
    public void showProcess(boolean isShow) {
        mView.showProcess(isShow);
    }
}
