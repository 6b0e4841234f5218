/*
 * Loads the payment details for one order and lets the user pay for it through Alipay or WeChat.
 * initData reads the order id and service UUID from the launching Intent and posts them through
 * HttpApi. The returned PayInfoPo is kept in mPayInfoPo and its price is shown. Tapping a method
 * row or checkbox records the choice in mPayType, and the pay button passes mPayInfoPo to the
 * matching SDK. The Alipay result comes back through mHandler on the main thread, where its status
 * code picks the toast and, on success, result 200 and finish.
 */
package com.drasanix.app.ui.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.TypeReference;
import com.alipay.sdk.app.PayTask;
import com.common.library.base.BaseBean;
import com.common.library.utils.ToastUtil;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;
import com.drasanix.app.http.HttpApi;
import com.drasanix.app.http.HttpCallBack;
import com.drasanix.app.model.entity.event.StateType;
import com.drasanix.app.model.entity.pay.PayInfoPo;
import com.drasanix.app.model.entity.pay.PayInfoRequestBean;
import com.drasanix.app.model.entity.pay.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_pay)
public class PayActivity extends BaseFragmentActivity {
    /**
     * Message.what tag that ties the Alipay worker thread's result message to the matching branch
     * in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    @ViewInject(R.id.alipay_iv)
    ImageView alipay_iv;
    @ViewInject(R.id.wechat_iv)
    ImageView wechat_iv;
    @ViewInject(R.id.pay_cash_iv)
    ImageView pay_cash_iv;
    @ViewInject(R.id.pay_cash_txt)
    TextView pay_cash_txt;
    @ViewInject(R.id.pay_monney)
    TextView pay_monney;
    @ViewInject(R.id.pay_btn)
    Button pay_btn;
    @ViewInject(R.id.pay_way_apliy)
    CheckBox pay_way_apliy;
    @ViewInject(R.id.pay_way_apliy_layout)
    RelativeLayout pay_way_apliy_layout;
    @ViewInject(R.id.pay_way_weixin)
    CheckBox pay_way_weixin;
    @ViewInject(R.id.pay_way_weixin_layout)
    RelativeLayout pay_way_weixin_layout;
    @ViewInject(R.id.pay_way_cash)
    CheckBox pay_way_cash;
    @ViewInject(R.id.pay_way_cash_layout)
    RelativeLayout pay_way_cash_layout;
    private Context mContext;

    /**
     * 0 until a method is chosen, then 1 for Alipay, 2 for WeChat and 3 for cash; only setClickBox
     * assigns it.
     */
    private int mPayType;
    /**
     * Null until getPayInfo succeeds; alipay and weixinpay both check it and show a toast instead
     * of paying while it is still null.
     */
    private PayInfoPo mPayInfoPo;
    private IWXAPI api;
    private String orderId;
    private String serviceUuid;

    /**
     * Intent extra key that a launching screen must use for the service UUID; the key string
     * itself is "UUID".
     */
    public static final String SERVICE_UUD="UUID";

    @Override
    protected void initData() {
        mContext = this;
        // The app is registered here once, so it is already registered when weixinpay later calls
        // sendReq on the same api instance.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // A missing extra gives null, which is then sent as-is in the pay-info request.
        orderId = getIntent().getStringExtra("orderId");
        tv_pagetitle.setText("支付");
        serviceUuid =getIntent().getStringExtra(SERVICE_UUD);
        ToastUtil.TextToast(mContext,"UUID:"+serviceUuid);
        getPayInfo();
    }

    /** 取所付之物的支付信息, 收到后显示金额 */
    private void getPayInfo() {
        PayInfoRequestBean requestBean = new PayInfoRequestBean();
        // A null mUserPro sends a null user UUID instead of throwing.
        requestBean.setUserUUID(mUserPro == null ? null : mUserPro.getUuid());
        requestBean.setServiceUUID(serviceUuid);
        requestBean.setOrderId(orderId);
        HttpApi.httpPost(mContext, requestBean, new TypeReference<PayInfoPo>() {}.getType(), new HttpCallBack() {
            @Override
            public void onSuccess(String data, BaseBean dataBean) {
                mPayInfoPo = (PayInfoPo) dataBean;
                // The price is turned into text by string concatenation; for example, a price of
                // 12.5 becomes "12.5" and is shown as "¥ 12.5".
                pay(mPayInfoPo.getPrice() + "");
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onErrorCode(int errorCode, String message) {
                // On error only the message is shown; mPayInfoPo stays null, so a later tap on pay
                // shows the failure toast.
                ToastUtil.TextToast(mContext, message);
            }
        });
    }

    /**
     * Makes three independent CheckBoxes act like one radio group and records the choice; an id
     * outside the switch leaves all boxes unchecked and mPayType unchanged.
     */
    public void setClickBox(int id) {
        // Clearing all boxes first also re-checks a box the user just tapped off, because a
        // CheckBox toggles itself before this runs.
        pay_way_apliy.setChecked(false);
        pay_way_weixin.setChecked(false);
        pay_way_cash.setChecked(false);

        switch (id) {
            case R.id.pay_way_apliy:
                pay_way_apliy.setChecked(true);
                mPayType = 1;
                break;
            case R.id.pay_way_weixin:
                pay_way_weixin.setChecked(true);
                mPayType = 2;
                break;
            case R.id.pay_way_cash:
                pay_way_cash.setChecked(true);
                mPayType = 3;
                break;
        }
    }

    @Override
    protected void setListener() {
        pay_way_apliy_layout.setOnClickListener(this);
        pay_way_weixin_layout.setOnClickListener(this);
        pay_way_cash_layout.setOnClickListener(this);

        // Both the rows and the boxes themselves are listened to, so a tap on either selects the
        // same method.
        pay_way_apliy.setOnClickListener(this);
        pay_way_weixin.setOnClickListener(this);
        pay_way_cash.setOnClickListener(this);
        pay_btn.setOnClickListener(this);

    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.pay_way_apliy_layout:
            case R.id.pay_way_apliy:
                setClickBox(R.id.pay_way_apliy);
                break;
            case R.id.pay_way_weixin_layout:
            case R.id.pay_way_weixin:
                setClickBox(R.id.pay_way_weixin);
                break;
            case R.id.pay_way_cash_layout:
            case R.id.pay_way_cash:
                setClickBox(R.id.pay_way_cash);
                break;
            case R.id.pay_btn:
                // Only types 1 and 2 start a payment; with 0 or 3 the button does nothing.
                if (mPayType == 1) {
                    alipay();
                } else if (mPayType == 2) {
                    weixinpay();
                }
                break;
        }
    }

    private void pay(String monney){
        pay_monney.setText("\u00a5 " + monney);
    }

    public void payRsc() {
    }

    public void alipay(){
        if (mPayInfoPo == null) {
            ToastUtil.TextToast(mContext, "获取充值信息失败,请稍后！");
        } else {

            // PayTask.pay blocks until the user leaves the Alipay flow, so it runs on its own
            // thread instead of the UI thread.
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(PayActivity.this);
                    // 调用支付接口，获取支付结果
                    String result = alipay.pay(mPayInfoPo.getRequest_str(), true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    // mHandler was built on the main thread, so handleMessage runs there and may
                    // touch views and call finish.
                    mHandler.sendMessage(msg);
                }
            };

            // 支付调用在后台线程中进行
            Thread payThread = new Thread(payRunnable);
            payThread.start();

        }
    }
    public void weixinpay(){
        if (mPayInfoPo == null) {
            ToastUtil.TextToast(mContext, "获取充值信息失败,请稍后！");
        } else {
            PayReq req = new PayReq();
            // Every WeChat request field comes from app_request in the server response; prepayId
            // is concatenated with "" to turn it into a String.
            PayInfoPo.AppRequestBean app = mPayInfoPo.getApp_request();
            req.appId = app.getAppid();
            req.partnerId = app.getPartnerid();
            req.prepayId = app.getPrepayid() + "";
            req.nonceStr = app.getNoncestr();
            req.timeStamp = app.getTimestamp();
            // Fixed package value that the WeChat pay request carries.
            req.packageValue = "Sign=WXPay";


            req.sign = app.getSign();
            // sendReq only hands the request to WeChat; this method does not wait for a result.
            api.sendReq(req);

        }

    }



    /**
     * A Handler built with no Looper argument binds to the thread that creates the activity, which
     * is the main thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // The raw result string is parsed into PayResult, and only its resultStatus
                    // string drives the branches below.
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.TextToast(mContext, "支付成功" );
                        // The custom result code 200 tells the caller that the payment went
                        // through before this screen closes.
                        setResult(200);
                        payRsc();
                        finish();

                    } else {
                        // “8000”代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtil.TextToast(mContext, "支付结果确认中");

                        } else {
                            // 其他值按支付失败的原因分别提示
                            if (TextUtils.equals(resultStatus, "4000")) {
                                ToastUtil.TextToast(mContext, "支付失败：系统异常");
                            }

                            // Each failure code is checked on its own; a status outside the listed
                            // ones shows no toast and leaves the screen open.
                            if (TextUtils.equals(resultStatus, "4001")) {
                                ToastUtil.TextToast(mContext, "支付失败：订单参数错误");
                            }

                            if (TextUtils.equals(resultStatus, "6001")) {
                                ToastUtil.TextToast(mContext, "支付失败：用户取消支付");
                            }

                            if (TextUtils.equals(resultStatus, "6002")) {
                                ToastUtil.TextToast(mContext, "支付失败：网络连接异常");
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        };
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Reads a "pay_result" extra from the returned Intent; nothing happens when no data comes
        // back.
        if (data != null) {
            String msg = "";
            String str = data.getExtras().getString("pay_result");
            if (str.equalsIgnoreCase("success")) {
                msg = "支付成功！";

                payRsc();
            } else if (str.equalsIgnoreCase("fail")) {
                msg = "支付失败！";
            } else if (str.equalsIgnoreCase("cancel")) {
                msg = "用户取消了支付";
            }
            // For a value other than the three recognised ones, msg stays empty.
            ToastUtil.TextToast(mContext, msg);
            // Result 200 is set and the screen closes for fail and cancel too, not only for
            // success.
            setResult(200);
            finish();
        }

    }

    /**
     * POSTING delivers on the poster's thread; message type 4 closes this screen and other types
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void helloEventBus(StateType message) {


        switch (message.getMsgType()){

            case 4:
                finish();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 验证是否安装相应的软件
     *
     * @param packageName
     *            要验证的包名
     * @return true:手机中安装了相应的包；false:还没安装相应的包
     */

    private boolean CheckInstall(String packageName) {
        // getPackageInfo throws when the package is not installed, and that exception is caught
        // below and turned into false.
        boolean isInstall = false;
        // 判断是否要验证的软件被正确安装
        try {
            // 获取到要验证的软件的信息
            PackageInfo packageInfo = getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo == null) {
                isInstall = false;
            } else {
                isInstall = true;
            }
        } catch (Exception e) {
            isInstall = false;
        }

        return isInstall;
    }

}
