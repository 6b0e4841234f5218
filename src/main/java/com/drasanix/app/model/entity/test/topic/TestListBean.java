/*
 * One test question. It is Serializable and holds the question text, its test type as an int and
 * its options as TopicBean entries.
 */
package com.drasanix.app.model.entity.test.topic;

import java.io.Serializable;
import java.util.List;

/**
 * 一道测试题: subjectType 1 兴趣测试, 2 性格测试; subjectContentList 为选项
 */
public class TestListBean implements Serializable {
    private String content;
    /**
     * Set to 1 or 2. A value that is never set reads 0, which matches neither.
     */
    private int subjectType;
    /**
     * Options in display order; null until set.
     */
    private List<TopicBean> subjectContentList;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(int subjectType) {
        this.subjectType = subjectType;
    }

    public List<TopicBean> getSubjectContentList() {
        return subjectContentList;
    }

    public void setSubjectContentList(List<TopicBean> subjectContentList) {
        this.subjectContentList = subjectContentList;
    }
}
