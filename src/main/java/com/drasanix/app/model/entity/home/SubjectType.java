/*
 * Three distinct integer subject codes, numbered 1 to 3.
 */
package com.drasanix.app.model.entity.home;

public class SubjectType {

    public static final int SubjectType_LiKe = 1;
    public static final int SubjectType_WenKe = 2;
    public static final int SubjectType_NoKe = 3;

}
