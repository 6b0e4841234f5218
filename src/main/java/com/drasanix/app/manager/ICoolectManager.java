/*
 * Adds one request method, taking a request bean and an int classType, to the base manager
 * contract.
 */
package com.drasanix.app.manager;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;

public interface ICoolectManager extends IBaseManager {

    void getCoolectObject(BaseRequestBean paramsParams, int classType);
}
