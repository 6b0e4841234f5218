/*
 * Integer codes for the payment choices: AliPay 1, WeiXin 2, Back 3.
 */
package com.drasanix.app.model.entity.pay;

public class PayType {


    public final static int PayType_AliPay = 1;
    public final static int PayType_WeiXin = 2;
    public final static int PayType_Back = 3; //返回
}
