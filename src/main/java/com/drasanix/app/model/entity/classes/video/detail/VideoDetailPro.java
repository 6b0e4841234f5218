/*
 * Carries the detail of one video course: its text fields, the lecturing expert as a nested
 * VideoExpertInfo, the lecture list and a list of recommended items. Values are only stored and
 * returned, and nothing here checks them, so a missing list stays null and a missing number or
 * flag stays 0 or false.
 */
package com.drasanix.app.model.entity.classes.video.detail;

import com.common.library.base.BaseBean;

import java.util.List;

/**
 * 视频课程详情. vedioList 的拼写同服务器的 key
 */
public class VideoDetailPro extends BaseBean {

    private String name;
    private boolean isCollect;// 当前用户是否已收藏
    private int price;
    private int courses_count;// 节数
    private String description;
    private VideoExpertInfo expert_info;
    /**
     * The getters return the stored lists themselves, so changes made through them show up in this
     * object.
     */
    private List<VideoDetailListInfo> vedioList;// 全部章节
    private List<VideoRecommentListInfo> recommendList;// 推荐列表

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Named isIsCollect so that JavaBeans naming derives the property isCollect, the same name as
     * the field; a plain isCollect() would yield the property collect.
     */
    public boolean isIsCollect() {
        return isCollect;
    }

    public void setIsCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getCourses_count() {
        return courses_count;
    }

    public void setCourses_count(int courses_count) {
        this.courses_count = courses_count;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public VideoExpertInfo getExpert_info() {
        return expert_info;
    }

    public void setExpert_info(VideoExpertInfo expert_info) {
        this.expert_info = expert_info;
    }

    public List<VideoDetailListInfo> getVedioList() {
        return vedioList;
    }

    public void setVedioList(List<VideoDetailListInfo> vedioList) {
        this.vedioList = vedioList;
    }

    public List<VideoRecommentListInfo> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(List<VideoRecommentListInfo> recommendList) {
        this.recommendList = recommendList;
    }
}
