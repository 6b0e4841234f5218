/*
 * Extends the base manager contract with six query methods over homework details, experiments and
 * examinations, including an examination paper list. Each has the same shape: a request bean plus
 * an int classType, with no return value.
 */
package com.drasanix.app.manager;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;

public interface IHomeWorkManager extends IBaseManager {

    void queryHomeWorkDetailsHttpData(BaseRequestBean paramsParams, int classType);

    void queryExperimentsDetailsHttpData(BaseRequestBean paramsParams, int classType);

    void queryExperimentsHttpData(BaseRequestBean paramsParams, int classType);

    void queryExaminationDetailsHttpData(BaseRequestBean paramsParams, int classType);

    void queryExaminationPaperListHttpData(BaseRequestBean paramsParams, int classType);

    void queryExaminationHttpData(BaseRequestBean paramsParams, int classType);
}
