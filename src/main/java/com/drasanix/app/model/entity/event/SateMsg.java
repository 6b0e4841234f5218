/*
 * Holds int event codes as public constants, with no instances or methods. Every value is
 * distinct, so a receiver that switches on a code reaches only one case.
 */
package com.drasanix.app.model.entity.event;

public class SateMsg {
    //我的消息列表刷新
    public static final int MyMessageListRs = 1;

    //用户退出登陆时,数据处理
    public static final int UserLoginOut = 2;

    public static final int WEIXINPAY_OK = 4;
    //首页地址弹框选择页地址变更
    public static final int HOME_BD_ADDRESS_NEW = 200;

    //我的成就添加成功
    public static final int INTENT_CODE_CREATACHIEVMENT = 401;
    public static final int Achievement_ADD = 202;

    //首页用户选择
    public static final int HOME_ADDRESS_CHICK = 201;

    public static final int SEARCH_SCHOOL_DETAIL=301;

    public static final int ConsultPostSuccess=403;
    public static final int ConsultFreshList=404;


    public static final int CLASS_VIDEO_SUB_ID=100;


    public static final int AddWishesInfoList=402;
	//取消关注状态更改
	public static final int INTEREST_CANCEL = 1041;//取消关注
}
