/*
 * Integer constants that tell the two user roles apart: 1 and 2.
 */
package com.drasanix.app.model.entity.user;

public class UserType {
    public static final int StudentType = 1;// 学生
    public static final int TeachType = 2;// 教师
}
