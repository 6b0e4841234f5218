/*
 * Adds two request methods to the base manager, each taking a request bean and an int classType.
 */
package com.drasanix.app.manager;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;

public interface IBBSManager extends IBaseManager {

    void getHttpDetailData(BaseRequestBean paramsParams, int classType);

    void sendReplyDetailData(BaseRequestBean paramsParams, int classType);
}
