/*
 * Builds one shared xUtils database configuration on first use and opens the database through it.
 * The config sets the file name, its directory and schema version 13. When the version changes,
 * the upgrade listener drops the whole database instead of migrating it, so stored rows are lost.
 */
package com.brilanex.Tools;

import com.mchsdk.paysdk.utils.Logger;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class DbUtils {

    static DbManager.DaoConfig daoConfig;

    public static DbManager.DaoConfig getDaoConfig(){
        // The config is created once and then reused, so later changes to the values below take
        // effect only in a new process.
        if (daoConfig == null){
            daoConfig = new DbManager.DaoConfig()
                    .setDbName("appdata.db")
                    .setDbDir(StorageUtils.getDbDir())
                    .setDbVersion(13)
                    .setAllowTransaction(true)
                    .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                        @Override
                        public void onUpgrade(DbManager db, int oldVersion, int newVersion) {

                            Logger.debug("DBUtils", "oldVersion=" + oldVersion+"**********newVersion="+newVersion);
                            if(oldVersion != newVersion){
                                try {

                                    db.dropDb();// 版本不同时删除数据库
                                } catch (Exception e) {
                                    // A failed drop is only logged, and opening goes on.
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
        }
        return daoConfig;
    }

    public static DbManager getDb() {
        try {
            return x.getDb(getDaoConfig());
        } catch (DbException e) {
            // xUtils 3.8 declares the open failure; callers take the DB as always available.
            throw new IllegalStateException(e);
        }
    }
}
