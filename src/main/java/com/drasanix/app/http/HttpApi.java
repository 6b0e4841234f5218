/*
 * Sends POST, GET and DELETE requests through xUtils and turns each JSON reply into HttpCallBack
 * calls. All three methods share one flow. If the network check fails, they call onFinished, then
 * onNetWorkError, show a toast and return null; otherwise they start the request and return its
 * Cancelable. A reply whose code is 200 has its data field parsed by fastjson into responseType,
 * and that object goes to onSuccess with the raw data text. Any other code is shown as a toast and
 * passed to onErrorCode. Transport errors map to onFailure and cancellation to onCancelled.
 */
package com.drasanix.app.http;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.common.library.base.BaseBean;
import com.common.library.http.NetworkHelper;
import com.common.library.utils.ToastUtil;
import com.drasanix.app.base.BaseRequestBean;

import java.lang.reflect.Type;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.x;

/**
 * Http 工具类
 */
public class HttpApi {


    /**
     * 发送post请求
     *
     * @param context
     * @param params
     * @param httpCallBack
     */
    public static Callback.Cancelable httpPost(final Context context, BaseRequestBean params, final Type responseType, final HttpCallBack httpCallBack) {
        // Stays null when offline, so callers must check it before cancelling.
        Callback.Cancelable cancelable = null;
        // Only the POST variant sends the parameters as a JSON body.
        params.setAsJsonContent(true);
        if (NetworkHelper.isNetworkConnected(context)) {
            cancelable = x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    System.out.println("请求结果：" + result);
                    // A null body becomes an empty string, which JSONObject rejects; the exception
                    // lands in the catch below, so neither onSuccess nor onErrorCode fires.
                    if (result == null) result = "";
                    try {
                        JSONObject object = new JSONObject(result);
                        // getInt throws when code is missing or not numeric, which ends in the
                        // same catch.
                        int code = object.getInt("code");
                        if (code == 200) {
                            BaseBean baseBean = null;
                            // Example: a reply of {"code":200,"data":{...}} parses the data object
                            // into responseType; with no data key, both arguments to onSuccess are
                            // null.
                            if(object.has("data")){
                                String dataString =  object.getString("data");
                                if(dataString != null){
                                    // responseType must describe a BaseBean subtype; otherwise the
                                    // cast or a parse failure throws, is caught, and onSuccess is
                                    // skipped.
                                    baseBean = JSON.parseObject(dataString,responseType,new Feature[0]);
                                }
                            }
                            // optString with a null fallback passes null, not an empty string,
                            // when data is absent.
                            httpCallBack.onSuccess(object.optString("data", null),baseBean);

                        } else {
                            // getString throws when message is absent, so an error reply without
                            // it reaches neither the toast nor onErrorCode.
                            String message = object.getString("message");
                            if (!TextUtils.isEmpty(message)) {
                                // Example: code 500 with message busy shows a toast, then calls
                                // onErrorCode(500, busy); an empty message skips only the toast.
                                ToastUtil.TextToast(context, message);
                            }
                            httpCallBack.onErrorCode(code, message);
                        }
                    } catch (Exception e) {
                        // Parse failures are only printed and produce no callback from this
                        // method.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // Logs the exception and notifies onFailure without passing the error details.
                    System.out.println("请求错误1：" + ex.toString());
                    System.out.println("请求错误：" + ex.getMessage());
                    httpCallBack.onFailure();
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                    //取消
                    httpCallBack.onCancelled();
                }

                // Lets the caller end its loading state; the offline branch calls the same method
                // directly.
                @Override
                public void onFinished() {
                    //完成
                    httpCallBack.onFinished();
                }
            });
        } else {
            // Offline order is onFinished first, then onNetWorkError, and no request is made.
            httpCallBack.onFinished();
            httpCallBack.onNetWorkError();
            ToastUtil.TextToast(context, "请检查网络连接");
        }
        return cancelable;
    }
    /**
     * Same flow as httpPost, except the parameters are not switched to a JSON body and stay in
     * xUtils' default encoding.
     */
    public static Callback.Cancelable httpGet(final Context context, BaseRequestBean params, final Type responseType, final HttpCallBack httpCallBack) {
        Callback.Cancelable cancelable = null;
        if (NetworkHelper.isNetworkConnected(context)) {
            cancelable = x.http().get(params, new Callback.CommonCallback<String>() {
                // Reply handling below is identical to httpPost: code 200 goes to onSuccess, and
                // other codes go to a toast and onErrorCode.
                @Override
                public void onSuccess(String result) {
                    System.out.println("请求结果：" + result);
                    if (result == null) result = "";
                    try {
                        JSONObject object = new JSONObject(result);
                        int code = object.getInt("code");
                        if (code == 200) {
                            BaseBean baseBean = null;
                            if(object.has("data")){
                                String dataString =  object.getString("data");
                                if(dataString != null){
                                    baseBean = JSON.parseObject(dataString,responseType,new Feature[0]);
                                }
                            }
                            httpCallBack.onSuccess(object.optString("data", null),baseBean);

                        } else {
                            String message = object.getString("message");
                            if (!TextUtils.isEmpty(message)) {
                                ToastUtil.TextToast(context, message);
                            }
                            httpCallBack.onErrorCode(code, message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    System.out.println("请求错误1：" + ex.toString());
                    System.out.println("请求错误：" + ex.getMessage());
                    httpCallBack.onFailure();
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                    //取消
                    httpCallBack.onCancelled();
                }

                @Override
                public void onFinished() {
                    //完成
                    httpCallBack.onFinished();
                }
            });
        } else {
            // Offline, this keeps the same finish-then-network-error order as httpPost and returns
            // null.
            httpCallBack.onFinished();
            httpCallBack.onNetWorkError();
            ToastUtil.TextToast(context, "请检查网络连接");
        }
        return cancelable;
    }
    /**
     * Issues a DELETE through xUtils' generic request call, again without JSON body mode; reply
     * and offline handling match httpPost.
     */
    public static Callback.Cancelable httpDelete(final Context context, BaseRequestBean params, final Type responseType, final HttpCallBack httpCallBack) {
        Callback.Cancelable cancelable = null;
        if (NetworkHelper.isNetworkConnected(context)) {
            cancelable = x.http().request(HttpMethod.DELETE, params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    System.out.println("请求结果：" + result);
                    if (result == null) result = "";
                    try {
                        JSONObject object = new JSONObject(result);
                        int code = object.getInt("code");
                        // A successful delete may carry no data, in which case onSuccess receives
                        // null for both arguments.
                        if (code == 200) {
                            BaseBean baseBean = null;
                            if(object.has("data")){
                                String dataString =  object.getString("data");
                                if(dataString != null){
                                    baseBean = JSON.parseObject(dataString,responseType,new Feature[0]);
                                }
                            }
                            httpCallBack.onSuccess(object.optString("data", null),baseBean);
                        } else {
                            String message = object.getString("message");
                            if (!TextUtils.isEmpty(message)) {
                                ToastUtil.TextToast(context, message);
                            }
                            httpCallBack.onErrorCode(code, message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    System.out.println("请求错误1：" + ex.toString());
                    System.out.println("请求错误：" + ex.getMessage());
                    httpCallBack.onFailure();
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                    //取消
                    httpCallBack.onCancelled();
                }

                @Override
                public void onFinished() {
                    //完成
                    httpCallBack.onFinished();
                }
            });
        } else {
            httpCallBack.onFinished();
            httpCallBack.onNetWorkError();
            ToastUtil.TextToast(context, "请检查网络连接");
        }
        return cancelable;
    }

}
