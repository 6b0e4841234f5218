/*
 * Opens the app's local database through xUtils.
 */
package com.drasanix.app.db;

import org.xutils.DbManager;
import org.xutils.x;

/**
 * 本地数据库 (xUtils DbManager)
 */
public class MyDbManager {

    private static final String DB_NAME = "drasanix.db";
    private static final int DB_VERSION = 1;

    /**
     * @param daoConfig 数据库配置, 传 null 时用应用默认的库 (drasanix.db)
     */
    public static DbManager getDbManager(DbManager.DaoConfig daoConfig) {
        if (daoConfig == null) {
            daoConfig = new DbManager.DaoConfig()
                    .setDbName(DB_NAME)
                    .setDbVersion(DB_VERSION);
        }
        // The default config has version 1, with no upgrade listener set here.
        return x.getDb(daoConfig);
    }
}
