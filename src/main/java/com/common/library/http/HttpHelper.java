/*
 * Builds and sends GET, POST, PUT and DELETE requests through xUtils for one URL template and
 * reports outcomes to a single HttpListener. Each public call creates an HttpSender. It fills
 * {key} placeholders in the template from the RequestBean's JSON fields, appends the remaining
 * valid fields as an encoded query string, adds the static global headers and a JSON body, then
 * issues the request. The success callback parses the reply as a ResponseBean, can re-parse its
 * data member into the caller's type, and forwards the server code; local failures map to the
 * negative codes. Results pass through the helper's own mListData and mTotal fields, which all
 * senders of one helper share.
 */
package com.common.library.http;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.common.library.base.RequestBean;
import com.common.library.base.ResponseBean;
import com.common.library.utils.ToastUtil;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.ex.HttpException;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * HttpHelper Description
 * HTTP请求的辅助类(支持GET,POST,PUT,DELETE)
 */
public class HttpHelper {
    private static final int TIMEOUT_OF_CONNECTION = 20000;            //连接超时20s
    private static final int EXPIRY_OF_CACHE = 5;                    //缓存有效期
    private String requestUrl = "";
    private Context context = null;
    /**
     * Receives the callbacks of every request made by this helper; when null, results are dropped.
     */
    private HttpListener listener = null;
    /**
     * 错误码  -1  未知， -2 网络未开启 -5: 用户取消
     */
    public static final int HTTP_ERROR_UNKOWN = -1;
    /**
     * Negative codes come from this helper itself: -2 when the network check fails, -4 after any
     * transport error, -5 on cancellation and -1 when the reply can't be parsed.
     */
    public static final int HTTP_ERROR_NO_NETWORK = -2;
    public static final int HTTP_ERROR_TIMEOUT = -3;
    public static final int HTTP_ERROR_SERVER_ERROR = -4;
    public static final int HTTP_ERROR_CANCELLED = -5;

    /**
     * Codes 0 to 4 are the server's ResponseBean code passed through unchanged; other server codes
     * also reach onResult, via the default branch.
     */
    public static final int HTTP_SUCCESS = 0;
    public static final int HTTP_ERROR_AUTHORITY = 1;
    public static final int HTTP_ERROR_CHECK = 2;
    public static final int HTTP_ERROR_BUSINESS = 3;
    public static final int HTTP_ERROR_API_EXCEPTION = 4;

    /**
     * Static and read at send time, so headers set by configHttpGlobalHeaders apply to all later
     * requests of every helper.
     */
    public static Map<String,String> httpGlobalHeaders = new HashMap<String,String>();
    /**
     * Query keys that are always dropped from the URL; because the set is static, a key added
     * through any helper applies to all, and repeated adds keep one entry.
     */
    static HashSet<String> filterKeys = new HashSet<>();
    /**
     * Raw JSON text of the latest reply's data member; written in the success callback and read
     * right after, so overlapping requests on one helper share it.
     */
    private String mListData;
    /**
     * Total handed to onResult on the success and outer-catch paths; the no-network, error and
     * cancel paths pass -1 instead.
     */
    private int mTotal;

    /**
     * One instance serves any number of requests against the same template; each construction also
     * registers IsHttpCached as a filtered query key.
     */
    public HttpHelper(Context context, String url, HttpListener httpListener) {
        this.requestUrl = url;
        this.context = context;
        this.listener = httpListener;
        filterKeys.add("IsHttpCached");
    }

    /**
     * Replaces the whole global header set with the given map's entries; a null map leaves the
     * current headers in place, while an empty map clears them.
     */
    public static void configHttpGlobalHeaders(Map<String, String> headers) {

        if (headers != null) {
            httpGlobalHeaders.clear();
            httpGlobalHeaders.putAll(headers);
        }
    }

    /**
     * Single route to onResult, so a null listener is skipped everywhere.
     */
    private void callListenersOnResult(int errCode, BaseBean dataBean, String Message, int total) {
        if (listener != null) {
            listener.onResult(errCode, dataBean, Message, total);
        }
    }

    public HttpListener getHttpListener() {
        return listener;
    }

    /**
     * GET 方式请求
     *
     * @param requestParamsBean
     * @param responseBeanClass
     * @return
     */
    public Callback.Cancelable httpGet(RequestBean requestParamsBean, Type responseBeanClass) {
        // No request body; the reply's data member is re-parsed into responseBeanClass when
        // present.
        HttpSender httpSender = new HttpSender(requestUrl, responseBeanClass);
        return httpSender.sendUrl(HttpMethod.GET, requestParamsBean, null);
    }
    /**
     * POST方式请求
     * @param requestParamsBean
     * @param data 提交的数据的主体内容
     * @param responseBeanClass
     * @return
     */
    public Callback.Cancelable httpPost(RequestBean requestParamsBean, BaseBean data, Type responseBeanClass) {
        // The data bean is serialized to JSON and sent as the request body.
        HttpSender httpSender = new HttpSender(requestUrl, responseBeanClass);
        return httpSender.sendUrl(HttpMethod.POST, requestParamsBean, data);
    }

    /**
     * PUT
     *
     * @param requestParamsBean
     * @param data
     * @param responseBeanClass
     * @return
     */
    public Callback.Cancelable httpPut(RequestBean requestParamsBean, BaseBean data, Type responseBeanClass) {
        HttpSender httpSender = new HttpSender(requestUrl, responseBeanClass);
        return httpSender.sendUrl(HttpMethod.PUT, requestParamsBean, data);
    }

    /**
     * DELETE
     *
     * @param requestParamsBean
     * @return
     */
    public Callback.Cancelable httpDelete(RequestBean requestParamsBean) {
        // No response type here, so data comes only from ResponseBean.getData() and mListData is
        // null.
        HttpSender httpSender = new HttpSender(requestUrl);
        return httpSender.sendUrl(HttpMethod.DELETE, requestParamsBean, null);
    }

    /**
     * State of one request: the template, the optional type for the data member, and the built
     * URL, which the callbacks reuse in log lines.
     */
    class HttpSender {
        Type responseType = null;
        String url = "";
        String realUrl = "";

        public HttpSender(String url) {
            this.url = url;
        }

        public HttpSender(String url, Type responseType) {
            this.url = url;
            this.responseType = responseType;
        }

        /**
         * Drops StartIndex or RequestCount when its value is -1, and any key in filterKeys; for
         * example StartIndex=0 is kept but StartIndex=-1 is left out of the query.
         */
        private boolean isValidRequestParams(String key, String value) {
            boolean status = false;
            if (key.equals("StartIndex") && value.equals("-1")) {
                LogUtil.d("Filter out " + key + ":" + value);
                return status;
            } else if (key.equals("RequestCount") && value.equals("-1")) {
                LogUtil.d("Filter out " + key + ":" + value);
                return status;
            }
            for (String filterKey : filterKeys) {
                if (filterKey.equals(key)) {
                    LogUtil.d("Filter out " + key + ":" + value);
                    return status;
                }
            }

            return true;
        }

        /**
         * Turns the request bean into a flat string map through a fastjson round trip, then each
         * key either replaces {key} in the template or becomes a query candidate. Example:
         * template /users/{Id}/orders with Id=7, Name=a b and StartIndex=-1 yields
         * /users/7/orders?Name=a+b. Returns null if any '{' remains or an exception is thrown.
         */
        private String buildRealUrl(String urlTemplet, RequestBean requestParamsBean) {
            String realUrl = null;  //真正的URL
            Map<String, String> realParams = new HashMap<String, String>();//URL的参数
            Map<String, String> paramsMap = new HashMap<String, String>();

            String tmpUrl = new String(urlTemplet);
            try {
                if (requestParamsBean != null) {
                    String jsonStr = JSON.toJSONString(requestParamsBean);
                    //把requestParamsBean转成JSON，再把JSON转成HashMap
                    HashMap<String, String> map = JSON.parseObject(jsonStr, new TypeReference<HashMap<String, String>>() {
                    });
                    Set<String> keys = map.keySet();
                    Iterator<String> it = keys.iterator();
                    while (it.hasNext()) {
                        String key = it.next();
                        LogUtil.d("key=" + key + "   value:" + map.get(key));
                        String pattern = "{" + key + "}";
                        // String.replace substitutes every occurrence, so a key used twice in the
                        // template fills both places.
                        if (tmpUrl.contains(pattern)) {
                            tmpUrl = tmpUrl.replace(pattern, map.get(key));
                        } else {

                            realParams.put(key, map.get(key));//不被URL用的参数放到URL参数中
                        }
                    }

                }
                // Any leftover '{', not only an unfilled placeholder, makes the URL unusable;
                // sendUrl treats the null as a failure.
                if (tmpUrl.contains("{")) {
                    LogUtil.d("Real URL:" + tmpUrl + " Still has pattern");
                    realUrl = null;
                } else {
                    if (realParams.size() > 0) {//URL里含有参数
                        tmpUrl += "?";
                        Set<String> keys = realParams.keySet();
                        // HashMap iteration order is unspecified, so the order of query parameters
                        // can vary between calls.
                        for (String key : keys) {
                            //只有是有效的参数才打印
                            if (isValidRequestParams(key, realParams.get(key))) {
                                // Checking for a trailing '?' rather than counting puts & only
                                // between parameters that were actually kept.
                                if (!tmpUrl.endsWith("?")) {
                                    tmpUrl += "&";
                                }
                                LogUtil.d("Real param: key=" + key + "  value=" + realParams.get(key));
                                // Values are URL-encoded in UTF-8, so a space becomes +; keys are
                                // appended as they are.
                                tmpUrl += key + "=" + URLEncoder.encode(realParams.get(key), "UTF-8");
                            }
                        }
                    }
                    realUrl = tmpUrl;
                    LogUtil.d("Real URL:" + realUrl);
                }
            } catch (Exception e) {
                LogUtil.e("Failed to build real URL from URL templet:" + url + " with requestParams:" + requestParamsBean.toString());
                e.printStackTrace();
            }

            return realUrl;
        }

        /**
         * Returns the xUtils Cancelable, or null when the request is never issued.
         */
        private Callback.Cancelable sendUrl(HttpMethod httpMethod, RequestBean requestParamsBean, BaseBean data) {

            Callback.Cancelable handler = null;

            // When offline, shows a toast, reports HTTP_ERROR_NO_NETWORK with total -1 and sends
            // nothing.
            if (!NetworkHelper.isNetworkConnected(context)) {
                LogUtil.e("There is no network for HTTP connection.");
                Toast.makeText(context,"请检查网络连接",Toast.LENGTH_SHORT).show();
                callListenersOnResult(HTTP_ERROR_NO_NETWORK, null, null, -1);
                return handler;
            }
            realUrl = buildRealUrl(url, requestParamsBean);
            // A template that can't be filled returns null with only a log line; the listener gets
            // no callback on this path.
            if (realUrl == null) {
                LogUtil.e("Can not build real URL from URL templet: "
                        + url + "\n with request bean:"
                        + ((requestParamsBean == null) ? "null" : requestParamsBean.toString()));
                return handler;
            }

            RequestParams params = new RequestParams(realUrl);
            // Marks the body as JSON content; the body itself is set only when a data bean is
            // given.
            params.setAsJsonContent(true);
            /**
             * 全局Header不为空时才添加
             */
            if (httpGlobalHeaders.size() > 0) {
                // Global headers are copied onto each request as it is built, so later changes to
                // the map don't affect it.
                for (Map.Entry<String, String> header : httpGlobalHeaders.entrySet()) {
                    params.addHeader(header.getKey(), header.getValue());
                }
            }
            if (data != null) {
                String dataJsonStr = JSON.toJSONString(data);
                params.setBodyContent(dataJsonStr);
                LogUtil.d("HttpUtils Charset:" + params.getCharset());
            }
            Callback.Cancelable cancelable = x.http().request(httpMethod, params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    System.out.println("请求结果：" + result);
                    try {
                        if (result == null) {
                            result = "";
                        }
                        ResponseBean responseBean = null;
                        // The TypeReference supplies the Type for fastjson; the generic data
                        // member is then read through getData as a BaseBean.
                        Type type = new TypeReference<ResponseBean>() {
                        }.getType();

                        responseBean = (ResponseBean) JSON.parseObject(result, type);

                        BaseBean data = responseBean.getData();
                        // Reset for each reply so a reply without data never carries the previous
                        // reply's text.
                        mListData = null;
                        try {
                            // Only requests built with a response type re-parse data: the raw data
                            // text is kept in mListData and parsed into responseType, replacing
                            // the bean from getData.
                            if (responseType != null) {
                                JSONObject jsonObject = new JSONObject(result);
                                if (jsonObject.has("data")) {
                                    // org.json returns an object or array member as its JSON text
                                    // here, so mListData holds the serialized data.
                                    String string = jsonObject.getString("data");
                                    if (string != null) {
                                        mListData = string;
                                        data = (BaseBean) JSON.parseObject(string, responseType);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            LogUtil.e("URL=" + realUrl + "\n"
                                    + "Exception while try to generate Data bean!");
                            e.printStackTrace();
                            // A data member that doesn't fit responseType ends the callback with
                            // HTTP_ERROR_UNKOWN and total -1, skipping the code switch below.
                            callListenersOnResult(HTTP_ERROR_UNKOWN, null, null, -1);
                            return;
                        }
                        // Any non-zero server code with a non-empty message is shown as a toast
                        // before the listener runs.
                        if (responseBean.getCode() != 0 && responseBean.getMessage() != null && responseBean.getMessage().length() > 0) {
                            Toast.makeText(context, responseBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        // Known codes 0 to 4 all pass data, mListData and mTotal; only an unknown
                        // code sends null list data.
                        switch (responseBean.getCode()) {
                            case HTTP_SUCCESS:
                                LogUtil.d("Successfully to access URL=" + realUrl);
                                callListenersOnResult(responseBean.getCode(), data, mListData, mTotal);
                                break;
                            case HTTP_ERROR_AUTHORITY:
                                callListenersOnResult(responseBean.getCode(), data,mListData, mTotal);
                                LogUtil.e("HTTP_ERROR_AUTHORITY: URL=" + realUrl);
                                break;
                            case HTTP_ERROR_CHECK:
                                callListenersOnResult(responseBean.getCode(), data, mListData, mTotal);
                                break;
                            case HTTP_ERROR_BUSINESS:
                                callListenersOnResult(responseBean.getCode(), data, mListData, mTotal);
                                break;
                            case HTTP_ERROR_API_EXCEPTION:
                                callListenersOnResult(responseBean.getCode(), data, mListData, mTotal);
                                break;
                            default:
                                callListenersOnResult(responseBean.getCode(), data, null, mTotal);
                                LogUtil.e("URL=" + realUrl + "\n"
                                        + responseBean.getCode() + " is not a pre-defined Code!");
                                break;
                        }
                    } catch (Exception e) {
                        LogUtil.e("Exception while access URL:" + realUrl);
                        e.printStackTrace();
                        // Reached by any other failure in this callback, including a null
                        // ResponseBean or an exception thrown inside the listener's onResult.
                        callListenersOnResult(HTTP_ERROR_UNKOWN, null, null, mTotal);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    System.out.println("请求错误1：" + ex.toString());
                    System.out.println("请求错误：" + ex.getMessage());
                    //选择性的进行onerror显示
                    if (ex instanceof HttpException) {
                        // Only an HttpException carries a response code to choose the toast; other
                        // throwables skip the toast and go straight to the listener calls.
                        HttpException httpEx = (HttpException) ex;
                        int responseCode = httpEx.getCode();
                        String responseMsg = httpEx.getMessage();
                        String errorResult = httpEx.getResult();

                        switch (responseCode) {
                            case 0:
                                //网络超时触发
                                ToastUtil.TextToast(context, "网络访问超时请重试!");
                                break;
                            case 404:
                                ToastUtil.TextToast(context, "没有找到你需要的页面！");
                                break;
                            case 500:
                                ToastUtil.TextToast(context, "服务器异常！");
                                break;
                            case 503:
                                ToastUtil.TextToast(context, "访问失败，请稍后再试！");
                                break;
                            default:
                                ToastUtil.TextToast(context, "未知异常：");
                        }

                    }
                    // Every transport failure calls onError first, then onResult with
                    // HTTP_ERROR_SERVER_ERROR and total -1, even when code 0 signalled a timeout.
                    if (listener != null) {
                        listener.onError();
                    }

                    callListenersOnResult(HTTP_ERROR_SERVER_ERROR, null, null, -1);
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                    // Cancellation calls onCancelled, then onResult with HTTP_ERROR_CANCELLED.
                    if (listener != null) {
                        listener.onCancelled();
                    }
                    callListenersOnResult(HTTP_ERROR_CANCELLED, null, null, -1);
                }

                @Override
                public void onFinished() {
                    // Runs after success, error and cancel alike, so listeners always get onFinish.
                    if (listener != null) {
                        listener.onFinish();
                    }
                }
            });
            // Callers keep this to cancel the request, which leads to the onCancelled callback
            // above.
            return cancelable;
        }
    }


}
