/*
 * Data-access contract that presenters call for save, delete, update, single query and list query;
 * each call takes request parameters and a request code identifying the request.
 */
package com.drasanix.app.base;

public interface IBaseManager {
    /**
     * 增加数据
     * 需子类重写
     */
    void saveHttpData(final BaseRequestBean param, int requestCode);
    /**
     * 删除数据
     */
    void deleteHttpData(final BaseRequestBean objBean, int requestCode);
    /**
     * 更新数据
     */
    void uploadHttpDtata(final BaseRequestBean objBean, int requestCode);

    /**
     * 查询数据
     */
    void queryHttpData(final BaseRequestBean objBean, int requestCode);
    
    /**
     * 查询列表
     */
    void queryHttpDataList(final BaseRequestBean objBean, int requestCode);

}
