/*
 * Shows a web page in a ProgressNewWebView and lets the user favorite or share the item whose id
 * is newUUid. initData reads the URL, title and id from the intent, loads the page, and asks for
 * the current favorite state. The state reply and the later add and remove replies all arrive in
 * responseObjSuc, told apart by the PresenterUtil code, and each one updates isCollection and the
 * star icon. Tapping the star sends either add or remove depending on isCollection; with no user
 * present, both paths call login instead. onDestroy detaches and destroys the web view.
 */
package com.drasanix.app.ui.activity.web;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.common.library.utils.ToastUtil;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;
import com.drasanix.app.impl.CollectPresenterImp;
import com.drasanix.app.model.entity.collect.CancelCollectObjectRequestBean;
import com.drasanix.app.model.entity.collect.CancelCollectRequestBean;
import com.drasanix.app.model.entity.collect.CollectRequestBean;
import com.drasanix.app.model.entity.collect.CoolectObjectPo;
import com.drasanix.app.model.entity.share.ShareInfo;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.DialogUtil;
import com.drasanix.app.utils.PresenterUtil;
import com.drasanix.app.view.ProgressNewWebView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 网页展示页面，支持收藏与分享
 */
@ContentView(R.layout.activity_system_web)
public class SysetmWebActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    /**
     * Filled only by setPresenter. The state query and both favorite requests send through it.
     */
    private IHomeContentContract.Presenter mPresenter;

    private Context mContext;

    @ViewInject(R.id.collection)
    ImageView collection;
    @ViewInject(R.id.share)
    ImageView share;

    private ProgressNewWebView mWebView;
    private LinearLayout lly_loading;

    private String url;
    /*页面标题*/
    private String mTitleString;
    /**
     * Stays false until the state query answers, so a tap before then sends an add request.
     */
    private boolean isCollection;

    /*资讯对象的UUID*/
    private String newUUid;

    private int codeUrl;

    /*固定标题标志*/
    private String titleCode;

    @Override
    protected void initData() {
        mContext = this;
        new CollectPresenterImp(mContext, this);

        // When extras are missing, codeUrl defaults to 0 and the string extras come back null.
        codeUrl = getIntent().getIntExtra("codeUrl", 0);
        titleCode = getIntent().getStringExtra("titleCode");
        mTitleString = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        newUUid = getIntent().getStringExtra("id");

        // An empty or missing URL falls back to a fixed default page, and an empty title falls
        // back to "详情".
        if (TextUtils.isEmpty(url)) {
            url = "https://www.baidu.com/";
        }

        if (TextUtils.isEmpty(mTitleString))
            mTitleString = "详情";

        tv_pagetitle.setText(mTitleString);

        // Looked up by id here rather than injected like the other views.
        mWebView = (ProgressNewWebView) findViewById(R.id.wv_webView);

        //加载页面
        mWebView.loadUrl(url);

        // Asks for the favorite state at once. The query is skipped when no user is present, and
        // the icon keeps its layout default.
        startHtppDtata();
    }

    @Override
    protected void setListener() {
        collection.setOnClickListener(this);
        share.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.share:
                /*分享*/
                ShareInfo shareInfo = new ShareInfo();
                // The share content uses fixed text, link and image, not this page's URL or title.
                shareInfo.setContent("内容");
                shareInfo.setTitle("标题");
                shareInfo.setUrl("https://www.baidu.com/");
                shareInfo.setImage("http://img1.mm131.com/pic/2723/1.jpg");

                shareView(shareInfo);
                break;
            // Toggles the favorite: an item known to be favorited is removed, otherwise it is
            // added. The icon changes only when the reply arrives.
            case R.id.collection:
                /*收藏*/

                if (isCollection) {
                    //取消收藏
                    cancelCollectRequest(newUUid);
                } else {
                    //没有收藏
                    collectRequest(newUUid);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showProcess(boolean show) {
        // Ignores the flag and dismisses any loading dialog opened by the request methods.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {

        // The branch is chosen by the request code, so each reply must come back with the code it
        // was sent with.
        if (code == PresenterUtil.COLLECT_GETUSER) {

            // The cast relies on the state query's reply being a CoolectObjectPo.
            CoolectObjectPo coolectObjectPo = (CoolectObjectPo) baseBean;

            isCollection = coolectObjectPo.isIsCollect();

            if (isCollection) {
                collection.setImageResource(R.mipmap.icon_already_collection);
            } else {
                collection.setImageResource(R.mipmap.icon_collection);
            }
        } else if (code == PresenterUtil.CANCEL_COLLECT) {
            // For remove and add replies, the new state comes from which request succeeded, not
            // from the reply body.
            isCollection = false;
            ToastUtil.TextToast(mContext, "取消收藏成功");
            collection.setImageResource(R.mipmap.icon_collection);
        } else if (code == PresenterUtil.COLLECT) {
            isCollection = true;
            ToastUtil.TextToast(mContext, "添加收藏成功");
            collection.setImageResource(R.mipmap.icon_already_collection);
        }
    }

    @Override
    public void responseListSuc(DataListBean baseBean, int code) {
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {
    }

    @Override
    public void startData() {
    }

    /*********************************************************************
     * 功能描述   : 查询当前对象的收藏状态
     ***********************************************************************/
    @Override
    public void startHtppDtata() {
        // Without a logged-in user, no query is sent.
        if (mUserPro != null) {
            CancelCollectObjectRequestBean requestBean = new CancelCollectObjectRequestBean();
            requestBean.setUserUUID(mUserPro.getUuid());
            // Type 1 is used in the state query and in both the add and remove requests; the three
            // must agree.
            requestBean.setCollectType(1);
            requestBean.setLinkUUID(newUUid);
            mPresenter.requestHtppDtata(requestBean, PresenterUtil.COLLECT_GETUSER);
        }
    }

    /*********************************************************************
     * 功能描述   : 请求网络接口收藏对象
     ***********************************************************************/
    private void collectRequest(String collectId) {
        if (mUserPro == null) {
            // When no user is present, login(mContext) is called and no request is sent; the
            // remove path below does the same.
            login(mContext);
        } else {
            DialogUtil.ShowDialogLiading(mContext, true);
            CollectRequestBean collectRequestBean = new CollectRequestBean();
            // Links the favorite to the item id read from the intent.
            collectRequestBean.setLink_uuid(collectId);
            collectRequestBean.setUser_uuid(mUserPro.getUuid());
            collectRequestBean.setLink_type(1);

            mPresenter.requestHtppDtata(collectRequestBean, PresenterUtil.COLLECT);
        }
    }

    /*********************************************************************
     * 功能描述   : 取消收藏接口
     ***********************************************************************/
    private void cancelCollectRequest(String collectId) {
        if (mUserPro == null) {
            login(mContext);
        } else {
            DialogUtil.ShowDialogLiading(mContext, true);
            CancelCollectRequestBean cancelCollectRequestBean = new CancelCollectRequestBean();
            cancelCollectRequestBean.setLink_uuid(collectId);
            cancelCollectRequestBean.setUser_uuid(mUserPro.getUuid());
            cancelCollectRequestBean.setLink_type(1);
            // A successful removal comes back with the CANCEL_COLLECT code, which clears
            // isCollection.
            mPresenter.requestHtppDtata(cancelCollectRequestBean, PresenterUtil.CANCEL_COLLECT);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tears the web view down only if initData created it.
        if (mWebView != null) {
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                // This removes every child of the parent container, not only the web view.
                if (parent instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) parent;
                    viewGroup.removeAllViews();
                }
                // The web view's own children are cleared only when it still has a parent.
                mWebView.removeAllViews();
            }
            // Destroy runs whether or not the view had a parent.
            mWebView.destroy();
        }
    }
}
