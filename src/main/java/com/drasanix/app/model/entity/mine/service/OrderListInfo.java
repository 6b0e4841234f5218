/*
 * One order row in the user's services. It is both a BaseBean and Serializable and holds the id,
 * type, title, image address, price, quantity and creation time.
 */
package com.drasanix.app.model.entity.mine.service;

import com.common.library.base.BaseBean;

import java.io.Serializable;

/**
 * 订单, 整条放进 Intent 打开订单详情; orderType 为服务类型
 */
public class OrderListInfo extends BaseBean implements Serializable {
    private String orderId;
    /**
     * Int service type; a value that is never set reads 0.
     */
    private int orderType;
    private String title;
    private String imageUrl;
    /**
     * Price held as a whole int, so no fractional part can be stored; a value that is never set
     * reads 0.
     */
    private int price;
    /**
     * Quantity ordered, as an int.
     */
    private int number;
    /**
     * Creation time, kept as an unparsed string.
     */
    private String creatTime;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }
}
