/*
 * Payment data for one purchase. It holds an amount, a ready order string for one payment channel,
 * and a nested AppRequestBean with the parameter set for the other. A caller reads whichever part
 * matches the chosen channel, and the other part may stay null. The amount is an int, so only
 * whole values can be stored.
 */
package com.drasanix.app.model.entity.pay;

import com.common.library.base.BaseBean;

import java.io.Serializable;

/**
 * 支付信息: price 为金额, request_str 为支付宝的订单串, app_request 为微信支付的参数
 */
public class PayInfoPo extends BaseBean {
    /**
     * Amount to pay; a value that is never set reads 0.
     */
    private int price;
    /**
     * Order string passed on as received; null until set.
     */
    private String request_str;
    /**
     * Parameters for the app payment call; null until set.
     */
    private AppRequestBean app_request;

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getRequest_str() {
        return request_str;
    }

    public void setRequest_str(String request_str) {
        this.request_str = request_str;
    }

    public AppRequestBean getApp_request() {
        return app_request;
    }

    public void setApp_request(AppRequestBean app_request) {
        this.app_request = app_request;
    }

    /**
     * Static nested class, so it needs no PayInfoPo instance, and Serializable, so it can be
     * passed along whole. All six fields are strings, timestamp included, so no number parsing
     * happens here.
     */
    public static class AppRequestBean implements Serializable {
        private String appid;
        private String partnerid;
        /**
         * Prepay id returned with the other parameters.
         */
        private String prepayid;
        private String noncestr;
        private String timestamp;
        /**
         * Signature string, kept exactly as received.
         */
        private String sign;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
