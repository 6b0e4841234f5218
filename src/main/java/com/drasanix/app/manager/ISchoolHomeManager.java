/*
 * Adds five school-related operations to the base manager: listing schools, wishes and a school's
 * majors, and adding a school wish or a major wish. Each takes a request bean and an int
 * classType.
 */
package com.drasanix.app.manager;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;

public interface ISchoolHomeManager extends IBaseManager {

    void getSchoolList(BaseRequestBean paramsParams, int classType);

    void addShoolWishes(BaseRequestBean paramsParams, int classType);

    void getWishesList(BaseRequestBean paramsParams, int classType);

    void addWishesMajor(BaseRequestBean paramsParams, int classType);

    void getschoolMajorList(BaseRequestBean paramsParams, int classType);
}
