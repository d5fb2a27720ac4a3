// Stands in for KJFrameForAndroid's DaoConfig: the settings KJDB.create opens its SQLite database with.
package org.kymjs.kjframe.database;

import android.content.Context;

public class DaoConfig {
    private Context context;
    private String dbName = "KJLibrary.db";
    private String targetDirectory;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getDbName() {
        return dbName;
    }

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    /**
     * Ignores the version, which the library's DaoConfig stores and returns from getDbVersion.
     */
    public void setDbVersion(int dbVersion) {
    }

    public String getTargetDirectory() {
        return targetDirectory;
    }

    public void setTargetDirectory(String targetDirectory) {
        this.targetDirectory = targetDirectory;
    }
}
