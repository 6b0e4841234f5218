/*
 * Sends a school-detail screen's requests to six managers, chosen by a request-type code, and
 * forwards each manager outcome to that screen. Two managers serve two codes each. The interest
 * manager handles both follow and unfollow. The score-line manager handles both the score line and
 * the major line, through different manager calls. The constructor creates the managers with this
 * presenter, then registers the presenter on the view, which must be non-null by then.
 */
package com.drasanix.app.impl;

import android.content.Context;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.manager.impl.interest.InterestManagerImp;
import com.drasanix.app.manager.impl.school.RecruitManagerImp;
import com.drasanix.app.manager.impl.school.SchoolBeautyManagerImp;
import com.drasanix.app.manager.impl.school.SchoolBreifManagerImp;
import com.drasanix.app.manager.impl.school.SchoolDetailManagerImp;
import com.drasanix.app.manager.impl.school.ScoreLineManagerImp;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;

public class SchoolDetailPresenterImp implements IHomeContentContract.Presenter {

    private IBaseManager mManager;
    private IBaseManager beautyManager;
    private IBaseManager recruitManager;
    private IBaseManager scoreLineManagerImp;
    private IBaseManager schoolDetailManagerImp;
    private IBaseManager interestManagerImp;

    private IHomeContentContract.View mView;

    public SchoolDetailPresenterImp(Context context, IHomeContentContract.View addTaskView) {
        this.mManager = new SchoolBreifManagerImp(context,this);
        this.beautyManager = new SchoolBeautyManagerImp(context,this);
        this.recruitManager = new RecruitManagerImp(context,this);
        this.scoreLineManagerImp = new ScoreLineManagerImp(context,this);
        this.schoolDetailManagerImp = new SchoolDetailManagerImp(context,this);
        this.interestManagerImp = new InterestManagerImp(context,this);
        if (addTaskView != null) {
            mView = addTaskView;
        }
        // mView is only assigned when addTaskView is non-null. With null, this dereference throws
        // NullPointerException.
        mView.setPresenter(this);
    }

    @Override
    public void requestHtppDtata(BaseRequestBean baseBean, int classType) {
        // The chain stops at the first constant equal to classType, so if two constants shared a
        // value, only the earlier branch would run. An unknown code sends nothing.
        if (classType == PresenterUtil.SCHOOL_BREIF) {
            mManager.queryHttpData(baseBean, classType);
        }else if (classType == PresenterUtil.SCHOOL_BEAUTY) {
            beautyManager.queryHttpData(baseBean, classType);
        }else if (classType == PresenterUtil.SCHOOL_RECRUIT) {
            recruitManager.queryHttpData(baseBean, classType);
        }else if (classType == PresenterUtil.SCORE_LINE) {
            scoreLineManagerImp.queryHttpData(baseBean, classType);
        }else if (classType == PresenterUtil.SCHO0l_HOME) {
            schoolDetailManagerImp.queryHttpData(baseBean, classType);
        }else if (classType == PresenterUtil.SCHOOL_HOME_ATTENTION) {
            // This is the same manager as the follow branch, but deleteHttpData is called, so the
            // cancel goes through the manager's delete path rather than its query path.
            interestManagerImp.queryHttpData(baseBean, classType);
        }else if (classType == PresenterUtil.SCHOOL_HOME_CANCEL_ATTENTION) {
            interestManagerImp.deleteHttpData(baseBean, classType);
        }else if (classType == PresenterUtil.SCHOOL_MAJOR_LINE) {
            // The major-line request reuses the score-line manager through uploadHttpDtata instead
            // of queryHttpData.
            scoreLineManagerImp.uploadHttpDtata(baseBean, classType);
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
     * Image results are dropped here and never reach mView.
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
