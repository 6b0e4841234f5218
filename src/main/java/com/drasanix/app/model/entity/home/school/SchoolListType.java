/*
 * Defines three distinct int codes, 1, 2 and 3, that select the type of a school list; compare
 * them by value.
 */
package com.drasanix.app.model.entity.home.school;

/**
 * 院校列表 type
 */
public class SchoolListType {
    /**
     * 院校
     */
    public final static int SCHOOL_LIST_TYPE_YUANXIAO=1;
    /**
     * 专业
     */
    public final static int SCHOOL_LIST_TYPE_ZHUANYE=2;
    public final static int SCHOOL_LIST_TYPE_ZHIZHU=3;
}
