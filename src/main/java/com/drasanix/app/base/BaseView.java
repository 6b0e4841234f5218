/*
 * Contract every screen implements so a presenter can push progress, list or object results and
 * errors back, each tagged with the request code.
 */
package com.drasanix.app.base;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;

/**
 * View接口,所有界面继承此接口即可维持代码规范
 */
public interface BaseView<T> {
    void setPresenter(T presenter);

    void startData();

    void showProcess(boolean isShow);
    void responseListSuc(DataListBean baseBean,int requestCode);
    void responseObjSuc(BaseBean baseBean,int requestCode);
    void startHtppDtata();
    void showErrorInfo(int code,String errorMsg);
}
