/*
 * Callback contract: handlers for list, object and image responses tagged with an int code, error
 * and progress reporting, and a request method.
 */
package com.drasanix.app.base;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;

public interface BasePresenter {
    void responseListSuc(DataListBean baseBean, int code);

    void responseObjSuc(BaseBean bean, int code);

    void responseImageSuc(BaseBean bean, int code);

    void showErrorInfo(int failCode, String devMsg);

    void showProcess(boolean isShow);

    void requestHtppDtata(BaseRequestBean bean, int requestCode);
}
