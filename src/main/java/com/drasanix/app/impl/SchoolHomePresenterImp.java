/*
 * Serves a fraction-line screen through a single ISchoolLineManager. Each of four request codes
 * maps to its own manager method: school list, school line detail, major line detail and province
 * subject detail. The constructor builds the manager with this presenter and then registers itself
 * on the view. Manager outcomes are relayed unchanged to that view.
 */
package com.drasanix.app.impl;

import android.content.Context;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.manager.ISchoolLineManager;
import com.drasanix.app.manager.impl.frationline.FractionLineManagerImp;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;

public class SchoolHomePresenterImp implements IHomeContentContract.Presenter {

    private ISchoolLineManager mManager;

    private IHomeContentContract.View mView;

    public SchoolHomePresenterImp(Context context, IHomeContentContract.View addTaskView) {
        this.mManager = new FractionLineManagerImp(context,this);
        if (addTaskView != null) {
            mView = addTaskView;
        }
        // Requires a non-null view, because otherwise mView stays null and this call throws
        // NullPointerException.
        mView.setPresenter(this);
    }

    @Override
    public void requestHtppDtata(BaseRequestBean baseBean, int classType) {
        // Unlike the IBaseManager presenters, the code here picks a method on one manager instead
        // of picking a manager. Unmatched codes do nothing.
        if (classType == PresenterUtil.FRACTIONLINE_LIST) {
            mManager.getSchoolList(baseBean, classType);
        }else if (classType == PresenterUtil.FRACTIONLINE_DETAIL) {
            mManager.getSchoolLineDetail(baseBean, classType);
        }else if (classType == PresenterUtil.FRACTIONLINE_MoajrDETAIL) {
            mManager.getMajorInfoLineDetail(baseBean, classType);
        }else if (classType == PresenterUtil.FRACTIONLINE_P_LINE) {
            mManager.getProvinceSubjectDetail(baseBean, classType);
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
