/*
 * Extends the base manager contract with six achievement operations: fetching info, a list or the
 * default in use, and adding, deleting or setting a default. Every one takes a request bean plus
 * an int classType and returns nothing.
 */
package com.drasanix.app.manager;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;

public interface IAchievementManager extends IBaseManager {

    void getAchievementInfo(BaseRequestBean paramsParams, int classType);

    void addAchievementDefaultUse(BaseRequestBean paramsParams, int classType);

    void deleteAchievement(BaseRequestBean paramsParams, int classType);

    void addAchievement(BaseRequestBean paramsParams, int classType);

    void getAchievementDefaultUse(BaseRequestBean paramsParams, int classType);

    void getAchievementList(BaseRequestBean paramsParams, int classType);
}
