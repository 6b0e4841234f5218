/*
 * Shows an expert's service page in a web view and, when the bottom button is tapped, confirms
 * with a dialog before opening the payment screen. initData reads the intent extras, substitutes a
 * fixed default URL and title when those are empty, sets the page title and loads the page. The
 * button's click reaches onClick, which opens the dialog, and the dialog's positive action passes
 * the service id on to PayActivity. onDestroy detaches and destroys the web view and clears the
 * field.
 */
package com.drasanix.app.ui.activity.experts;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;
import com.drasanix.app.ui.activity.pay.PayActivity;
import com.drasanix.app.utils.ServiceDialog;
import com.drasanix.app.view.ProgressNewWebView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 描述：专家的服务详情
 */
@ContentView(R.layout.activity_service_details_web)
public class ServiceDetailsWebActivity extends BaseFragmentActivity {


    /**
     * 专家名称
     */
    public static final String INTENT_CODE_EXPERTS_USERNAME = "INTENT_CODE_EXPERTS_USERNAME";

    /**
     * 服务编号名称
     */
    public static final String INTENT_CODE_EXPERTS_SERVICEID = "INTENT_CODE_EXPERTS_SERVICEID";
    /**
     * 价格
     */
    public static final String INTENT_CODE_EXPERTS_PRICE = "INTENT_CODE_EXPERTS_PRICE";

    @ViewInject(R.id.btn_save)
    Button btn_save;

    private Context mContext;
    /**
     * Looked up by id in initData rather than injected, and set back to null in onDestroy.
     */
    private ProgressNewWebView mWebView;

    private LinearLayout lly_loading;

    //页面链接
    private String url;
    private String titleCode;
    private int codeUrl;
    private String mTitleString;
    /**
     * 名字
     */
    private String mExpertsName;
    /**
     * 服务ID
     */
    private String mServiceId;
    /**
     * 价格
     */
    private int mPrice;

    @Override
    protected void initData() {
        mContext = this;
        mExpertsName = getIntent().getStringExtra(INTENT_CODE_EXPERTS_USERNAME);
        mServiceId = getIntent().getStringExtra(INTENT_CODE_EXPERTS_SERVICEID);

        // An absent price extra gives 0, and an absent codeUrl also gives 0.
        mPrice = getIntent().getIntExtra(INTENT_CODE_EXPERTS_PRICE, 0);
        codeUrl = getIntent().getIntExtra("codeUrl", 0);
        titleCode = getIntent().getStringExtra("titleCode");
        mTitleString = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");

        // TextUtils.isEmpty treats both null and "" as empty, so a missing or blank extra still
        // gives loadUrl a page to open.
        if (TextUtils.isEmpty(url)) {
            url = "https://www.baidu.com/";
        }

        if (TextUtils.isEmpty(mTitleString)) {
            mTitleString = "详情页面";
        }

        // The title is set before the page starts loading, so the default text shows even while
        // the page is blank.
        tv_pagetitle.setText(mTitleString);
        mWebView = (ProgressNewWebView) findViewById(R.id.wv_webView);

        mWebView.loadUrl(url);
    }


    @Override
    protected void setListener() {
        // Registers this activity as the listener; the button's id is then handled in onClick
        // below.
        btn_save.setOnClickListener(this);


    }


    @Override
    protected void onClick(int view) {
        switch (view) {
            case R.id.btn_save:
                // Despite the button's name, nothing is saved here; the tap only opens the
                // confirmation dialog.
                showPhoneDialog();

                break;
        }
    }


    /**
     * 点击物理返回键
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }


    /**
     * 销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check makes a repeated call harmless, since the field is cleared below. The
        // order is detach from the parent, remove children, then destroy, so destroy runs on a
        // view no longer in the hierarchy; removeAllViews on the parent also drops any sibling
        // views.
        if (mWebView != null) {
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeAllViews();
                }
                mWebView.removeAllViews();
            }
            mWebView.destroy();
            mWebView = null;


        }
    }


    public void showPhoneDialog() {
        ServiceDialog dialog = new ServiceDialog(mContext);
        dialog.setAnimationEnable(true);
        // Java string concatenation turns a null name into the text "null", so a missing name
        // extra still shows a sentence.
        dialog.setContentText("本服务由"+mExpertsName+"提供");
        dialog.setPositiveListener(getString(R.string.home_ok), new ServiceDialog.OnPositiveListener() {
            @Override
            public void onClick(ServiceDialog dialog) {
                dialog.dismiss();
               // The dialog is dismissed before PayActivity starts, which reads the service under "UUID".
               Intent intent = new Intent(mContext, PayActivity.class);
               // The service id is passed as read from the intent and is null if that extra was
               // absent.
               intent.putExtra(PayActivity.SERVICE_UUD, mServiceId);
               startActivity(intent);
            }
        }).show();

    }
}
