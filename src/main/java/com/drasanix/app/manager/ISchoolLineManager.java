/*
 * Extends the base manager with four lookups: province subject detail, a school list, school line
 * detail and major line detail. All share the request bean plus classType signature.
 */
package com.drasanix.app.manager;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;

public interface ISchoolLineManager extends IBaseManager {

    void getProvinceSubjectDetail(BaseRequestBean paramsParams, int classType);

    void getSchoolList(BaseRequestBean paramsParams, int classType);

    void getSchoolLineDetail(BaseRequestBean paramsParams, int classType);

    void getMajorInfoLineDetail(BaseRequestBean paramsParams, int classType);
}
