/*
 * Integer interest-type codes 1 to 3, with the comment below naming each one.
 */
package com.drasanix.app.model.entity.home;

public class FollowType {
    //    1高校2专家3专业类别
    public static final int INTEREST_TYPE_SCHOOL = 1;
    public static final int INTEREST_TYPE_HOMEUSER = 2;
    public static final int INTEREST_TYPE_MAJOR = 3;
}
