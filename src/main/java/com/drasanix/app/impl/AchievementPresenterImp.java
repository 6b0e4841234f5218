/*
 * Presenter that maps six achievement request types onto the matching IAchievementManager methods
 * and forwards the manager's results to the view. The classType doubles as the request code. List,
 * detail, add, delete and default-use responses therefore reach the view tagged with the type that
 * started them.
 */
package com.drasanix.app.impl;

import android.content.Context;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.manager.IAchievementManager;
import com.drasanix.app.manager.impl.home.AchievementManagerImp;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;

public class AchievementPresenterImp implements IHomeContentContract.Presenter {

    private IHomeContentContract.View mView;
    /**
     * A single manager serves every achievement request and receives this presenter to report
     * back.
     */
    private IAchievementManager mManager;

    public AchievementPresenterImp(Context context, IHomeContentContract.View addTaskView) {
        mManager = new AchievementManagerImp(context,this);
        if (addTaskView != null) {
            mView = addTaskView;
        }
        // Requires a non-null view, since setPresenter is called on mView even when the null check
        // skipped the assignment.
        mView.setPresenter(this);
    }

    @Override
    public void requestHtppDtata(BaseRequestBean baseBean, int classType) {
        // Types not matched below start no request and produce no callback.
        if(classType == PresenterUtil.ACHIECEMENT_LIST){
            mManager.getAchievementList(baseBean,classType);
        }else if (classType == PresenterUtil.ACHIECEMENT_INFO){
            mManager.getAchievementInfo(baseBean,classType);
        }else if(classType == PresenterUtil.ACHIECEMENT_ADD){
            mManager.addAchievement(baseBean,classType);
        }else if(classType == PresenterUtil.ACHIECEMENT_DELETE){
            mManager.deleteAchievement(baseBean,classType);
        }else if(classType == PresenterUtil.ACHIECEMENT_DefaultUse){
            // Reading and adding the default-use setting go through separate manager calls, each
            // with its own type.
            mManager.getAchievementDefaultUse(baseBean,classType);
        }else if(classType == PresenterUtil.ACHIECEMENT_ADD_DefaultUse){
            mManager.addAchievementDefaultUse(baseBean,classType);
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
