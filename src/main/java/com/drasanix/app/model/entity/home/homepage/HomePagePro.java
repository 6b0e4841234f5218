/*
 * Gathers what the home screen needs from one response: banner and notice lists, a single phone
 * record, and the lists behind each filter menu and the year choice. Every member is only stored
 * and returned, so any list the data omits stays null and each reader must check for that.
 */
package com.drasanix.app.model.entity.home.homepage;

import com.common.library.base.BaseBean;

import java.util.List;

/**
 * 首页配置: 轮播, 公告, 客服电话和各筛选菜单的数据. 缓存在 HOME_PAGE_DATA
 */
public class HomePagePro extends BaseBean {

    private List<BannerBean> banner;// 图片轮播
    /**
     * The element type is spelled newsBean with a lower-case n, and code must refer to it that
     * way.
     */
    private List<newsBean> news;// 文字公告
    /**
     * Unlike the other members this is a single object, not a list.
     */
    private TelSystemBean telSystem;
    private List<SchoolTypeBean> schoolType;
    private List<SchoolCharacteristicBean> schoolCharacteristic;
    private List<SchoolArrangementBean> schoolArrangement;
    private List<CategoryBean> category;
    private List<BatchBean> batch;
    /**
     * Years are held as strings, so comparing them as numbers needs Integer.parseInt first; string
     * order only agrees with numeric order when the lengths are equal.
     */
    private List<String> year;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<newsBean> getNews() {
        return news;
    }

    public void setNews(List<newsBean> news) {
        this.news = news;
    }

    public TelSystemBean getTelSystem() {
        return telSystem;
    }

    public void setTelSystem(TelSystemBean telSystem) {
        this.telSystem = telSystem;
    }

    public List<SchoolTypeBean> getSchoolType() {
        return schoolType;
    }

    public void setSchoolType(List<SchoolTypeBean> schoolType) {
        this.schoolType = schoolType;
    }

    public List<SchoolCharacteristicBean> getSchoolCharacteristic() {
        return schoolCharacteristic;
    }

    public void setSchoolCharacteristic(List<SchoolCharacteristicBean> schoolCharacteristic) {
        this.schoolCharacteristic = schoolCharacteristic;
    }

    public List<SchoolArrangementBean> getSchoolArrangement() {
        return schoolArrangement;
    }

    public void setSchoolArrangement(List<SchoolArrangementBean> schoolArrangement) {
        this.schoolArrangement = schoolArrangement;
    }

    public List<CategoryBean> getCategory() {
        return category;
    }

    public void setCategory(List<CategoryBean> category) {
        this.category = category;
    }

    public List<BatchBean> getBatch() {
        return batch;
    }

    public void setBatch(List<BatchBean> batch) {
        this.batch = batch;
    }

    public List<String> getYear() {
        return year;
    }

    public void setYear(List<String> year) {
        this.year = year;
    }
}
