/*
 * Connects a school-search screen to two managers, one for the SEARCH_SCHOOL code and one for the
 * SEARCH_SCHOOL_HOT_HOSITORY code. The constructor wires both managers to this presenter before
 * registering it on the view. Each result or status call is forwarded unchanged to that view,
 * except image results.
 */
package com.drasanix.app.impl;

import android.content.Context;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.manager.impl.serach.SearchSchoolHotManagerImp;
import com.drasanix.app.manager.impl.serach.SearchSchoolManagerImp;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;

public class SearchSchoolPresenterImp implements IHomeContentContract.Presenter {

    private IBaseManager searchSchoolManagerImp;
    private IBaseManager searchSchoolHotManagerImp;

    private IHomeContentContract.View mView;

    public SearchSchoolPresenterImp(Context context, IHomeContentContract.View addTaskView) {
        this.searchSchoolManagerImp = new SearchSchoolManagerImp(context,this);
        this.searchSchoolHotManagerImp = new SearchSchoolHotManagerImp(context,this);
        if (addTaskView != null) {
            mView = addTaskView;
        }
        // With a null addTaskView, mView is never set and this line throws NullPointerException,
        // so a view is required.
        mView.setPresenter(this);
    }

    @Override
    public void requestHtppDtata(BaseRequestBean baseBean, int classType) {
        // The hot code is tested first. A code matching neither branch issues no request.
        if (classType == PresenterUtil.SEARCH_SCHOOL_HOT_HOSITORY) {
            searchSchoolHotManagerImp.queryHttpData(baseBean, classType);
        }else if (classType == PresenterUtil.SEARCH_SCHOOL) {
            searchSchoolManagerImp.queryHttpData(baseBean, classType);
        }
    }

    @Override
    public void responseListSuc(DataListBean baseBean, int code) {
        mView.responseListSuc(baseBean, code);
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        mView.responseObjSuc(baseBean, code);
    }

    /**
     * Image results are discarded rather than forwarded.
     */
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
