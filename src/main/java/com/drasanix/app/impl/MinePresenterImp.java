/*
 * Routes nine request types to seven managers: five list queries (collect, publish, attention,
 * service, voluntary) and four removals. Removals use deleteHttpData. DEL_SERVICE and
 * CANCEL_ATTETION reuse the service and attention list managers, while DEL_PUBLISH and
 * CANCEL_COLLECT each go to a separate manager. The constructor creates all seven with this
 * presenter before storing the view and calling setPresenter on it. Every response callback is
 * passed to the view unchanged.
 */
package com.drasanix.app.impl;

import android.content.Context;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.manager.impl.collect.CollectManagerImp;
import com.drasanix.app.manager.impl.mine.AttentionListManagerImp;
import com.drasanix.app.manager.impl.mine.CollectListManagerImp;
import com.drasanix.app.manager.impl.mine.DelPublishManagerImp;
import com.drasanix.app.manager.impl.mine.PublishListManagerImp;
import com.drasanix.app.manager.impl.mine.ServiceListManagerImp;
import com.drasanix.app.manager.impl.mine.VoluntaryListManagerImp;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;

public class MinePresenterImp implements IHomeContentContract.Presenter {

    /**
     * collectionListManagerImp and collectManagerImp are different classes. The first serves
     * GET_COLLECT_LIST and the second only CANCEL_COLLECT; likewise publishListManagerImp lists
     * and delPublishManagerImp deletes.
     */
    private IBaseManager serviceListManagerImp,collectionListManagerImp,publishListManagerImp,attentionListManagerImp,voluntaryListManagerImp,delPublishManagerImp,collectManagerImp;
    private IHomeContentContract.View mView;

    public MinePresenterImp(Context context, IHomeContentContract.View addTaskView){
        collectionListManagerImp = new CollectListManagerImp(context,this);
        publishListManagerImp = new PublishListManagerImp(context,this);
        attentionListManagerImp = new AttentionListManagerImp(context,this);
        serviceListManagerImp = new ServiceListManagerImp(context,this);
        voluntaryListManagerImp = new VoluntaryListManagerImp(context,this);
        delPublishManagerImp = new DelPublishManagerImp(context,this);
        collectManagerImp = new CollectManagerImp(context,this);

        if(addTaskView != null){
            mView = addTaskView;
        }
        mView.setPresenter(this);
    }

    @Override
    public void requestHtppDtata(BaseRequestBean baseBean , int classType) {
        // A matched branch ends the chain. Types not listed here, including COLLECT, are ignored
        // by this presenter.
        if (classType == PresenterUtil.GET_COLLECT_LIST){
            collectionListManagerImp.queryHttpData(baseBean , classType);
        }else if (classType == PresenterUtil.GET_PUBLISH_LIST){
            publishListManagerImp.queryHttpData(baseBean , classType);
        }else if (classType == PresenterUtil.GET_ATTENTION_LIST){
            attentionListManagerImp.queryHttpData(baseBean , classType);
        }else if (classType == PresenterUtil.GET_SERVICE_LIST){
            serviceListManagerImp.queryHttpData(baseBean , classType);
        }else if (classType == PresenterUtil.GET_VOLUNTARY_LIST){
            voluntaryListManagerImp.queryHttpData(baseBean , classType);
        }else if (classType == PresenterUtil.DEL_SERVICE){
            // From here on the branches call deleteHttpData instead of queryHttpData, with the
            // same bean-and-type arguments.
            serviceListManagerImp.deleteHttpData(baseBean , classType);
        }else if (classType == PresenterUtil.CANCEL_ATTETION){
            attentionListManagerImp.deleteHttpData(baseBean , classType);
        }else if (classType == PresenterUtil.DEL_PUBLISH){
            delPublishManagerImp.deleteHttpData(baseBean , classType);
        }else if (classType == PresenterUtil.CANCEL_COLLECT){
            // CANCEL_COLLECT goes to the same manager class that CollectPresenterImp uses for it,
            // so both screens reach it the same way.
            collectManagerImp.deleteHttpData(baseBean , classType);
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

    @Override
    public void showErrorInfo(int code, String devMsg) {
        mView.showErrorInfo(code, devMsg);
    }

    @Override
    public void showProcess(boolean isShow) {
        mView.showProcess(isShow);
    }
}
