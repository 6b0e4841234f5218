// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android 15.8.12 is served, but its
// pay() asks Alipay's servers, mobilegw.alipay.com, and no run here may reach outside servers). No
// payment happens: pay() answers at once that the order is not paid, in the SDK's result format.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** resultStatus 4000: not paid (the SDK's answer when its service can't be used). */
    public synchronized String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={4000};memo={支付宝不可用，未付款};result={}";
    }
}
