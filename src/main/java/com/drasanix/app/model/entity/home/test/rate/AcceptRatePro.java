/*
 * Carries the result of one admission-probability test: an integer percentage, advice text and
 * whether the user already follows the school.
 */
package com.drasanix.app.model.entity.home.test.rate;

import com.common.library.base.BaseBean;

import java.io.Serializable;

/**
 * 录取概率测试结果
 */
public class AcceptRatePro extends BaseBean implements Serializable {

    private int probabilityNumber;// 录取概率, 百分数
    private String content;// 建议
    /**
     * The accessors are isIsFollow and setIsFollow because the field itself starts with "is". Keep
     * them in step with the field when renaming.
     */
    private boolean isFollow;// 是否已关注该学校

    public int getProbabilityNumber() {
        return probabilityNumber;
    }

    public void setProbabilityNumber(int probabilityNumber) {
        this.probabilityNumber = probabilityNumber;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isIsFollow() {
        return isFollow;
    }

    public void setIsFollow(boolean isFollow) {
        this.isFollow = isFollow;
    }
}
