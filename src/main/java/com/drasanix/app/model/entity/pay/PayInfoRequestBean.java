/*
 * Asks the server for PayInfoPo for one purchase. Which of serviceUUID and orderId is filled
 * decides what is being paid for. It is sent through the xUtils @HttpRequest annotation with
 * JsonParamsBuilder.
 */
package com.drasanix.app.model.entity.pay;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

/**
 * 支付信息: 所付的服务 (serviceUUID)、订单 (orderId), 两者都没有时为 VIP
 */
@HttpRequest(host = "http://203.0.113.10:8080/jhgk/rest/service/getPayInfo", path = "", builder = JsonParamsBuilder.class)
public class PayInfoRequestBean extends BaseRequestBean {
    /**
     * The paying user's uuid.
     */
    private String userUUID;
    /**
     * Fill this for a new service purchase.
     */
    private String serviceUUID;
    /**
     * Fill this to pay an existing order.
     */
    private String orderId;

    public String getUserUUID() {
        return userUUID;
    }

    public void setUserUUID(String userUUID) {
        this.userUUID = userUUID;
    }

    public String getServiceUUID() {
        return serviceUUID;
    }

    public void setServiceUUID(String serviceUUID) {
        this.serviceUUID = serviceUUID;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
