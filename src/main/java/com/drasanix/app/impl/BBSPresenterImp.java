/*
 * Presenter for the forum screens that sends each request type to one of four managers: the forum
 * manager for sections, posts, replies and details, a collect manager, an image upload manager and
 * a reply-response manager. Results and errors come back through this presenter and go straight to
 * the view. Each is tagged with the same classType that started the request.
 */
package com.drasanix.app.impl;

import android.content.Context;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.manager.IBBSManager;
import com.drasanix.app.manager.impl.collect.CollectManagerImp;
import com.drasanix.app.manager.impl.consult.BBSManagerImp;
import com.drasanix.app.manager.impl.consult.GetReplyResponseManagerImp;
import com.drasanix.app.manager.impl.user.UploadImageManagerImp;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;

public class BBSPresenterImp implements IHomeContentContract.Presenter {

    private IHomeContentContract.View mView;
    /**
     * Used both for the generic query, list and save calls and for the detail and reply-detail
     * calls.
     */
    private IBBSManager mManager;
    /**
     * 图片上传
     */
    private IBaseManager mUploadImageManager;
    private IBaseManager getReplyResponseManagerImp;
    private IBaseManager collectManagerImp;
    public BBSPresenterImp(Context context, IHomeContentContract.View addTaskView) {
        mManager = new BBSManagerImp(context,this);
        collectManagerImp = new CollectManagerImp(context,this);
        mUploadImageManager = new UploadImageManagerImp(context,this);
        getReplyResponseManagerImp = new GetReplyResponseManagerImp(context,this);
        if (addTaskView != null) {
            mView = addTaskView;
        }
        // The view must be non-null, because mView is used unconditionally here.
        mView.setPresenter(this);
    }

    @Override
    public void requestHtppDtata(BaseRequestBean baseBean, int classType) {
        // BBS_TYPE_LIST and BBS_LIST reach the same manager, through its query and list-query
        // calls respectively.
        if(classType == PresenterUtil.BBS_TYPE_LIST){
            mManager.queryHttpData(baseBean,classType);
        }else if (classType == PresenterUtil.BBS_LIST){
            mManager.queryHttpDataList(baseBean,classType);
        }else if(classType == PresenterUtil.SEND_BBS_CONTENT){
            mManager.saveHttpData(baseBean,classType);
        }else if(classType == PresenterUtil.UPLOAD_HEAD_IMAGE){
            // Image upload is started through the upload manager's query call, not a save call.
            mUploadImageManager.queryHttpData(baseBean,classType);
        }else if(classType == PresenterUtil.BBS_DETAIL){
            mManager.getHttpDetailData(baseBean,classType);
        }else if(classType == PresenterUtil.BBS_REPLY_DETAIL){
            mManager.sendReplyDetailData(baseBean,classType);
        }else if(classType == PresenterUtil.COLLECT){
            // COLLECT uses the collect manager's query call and CANCEL_COLLECT uses its delete
            // call.
            collectManagerImp.queryHttpData(baseBean,classType);
        }else if(classType == PresenterUtil.CANCEL_COLLECT){
            collectManagerImp.deleteHttpData(baseBean,classType);
        }else if(classType == PresenterUtil.BBS_GET_REPLY_RESPONSE){
            // Any classType not listed here is silently ignored.
            getReplyResponseManagerImp.queryHttpData(baseBean,classType);
        }
    }

    @Override
    public void responseListSuc(DataListBean baseBean, int code) {
        // The relay methods below hold no state; they forward the manager's result and code to the
        // view as is.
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
