/*
 * Gives static access to one shared KJDB database for saving, updating, deleting and querying
 * entities, plus queries that also load related data through SqlUtil. The handle is created when
 * the class loads, rebuilt on demand if it is null, and can be replaced through setKJDB. Every
 * time a handle is created, a table scan starts background threads. Each thread adds the columns
 * an entity class maps that its table lacks.
 */
package com.raltenia.core.database;

import android.os.Environment;

import com.raltenia.core.BaseMyApplication;
import com.raltenia.core.database.utils.SqlUtil;
import com.raltenia.core.utils.Tools;

import java.io.File;
import java.util.Collection;
import java.util.List;

import org.kymjs.kjframe.KJDB;
import org.kymjs.kjframe.database.DaoConfig;
import org.kymjs.kjframe.database.DbModel;
import org.kymjs.kjframe.database.utils.Property;
import org.kymjs.kjframe.database.utils.TableInfo;

/**
 * 数据库调用的静态类
 */
public class DBTools {

    /**
     * Shared by all callers. It is assigned by the static block and by setKJDB, and rebuilt by
     * getKjdb when null.
     */
    private static KJDB kjdb;

    private static SqlUtil sqlUtil = new SqlUtil();
    /**
     * Filled as table name, then where clause. An empty clause leaves a trailing space.
     */
    private static final String baseSql = "select * from %s %s";

    static {
        // Runs once, on first use of the class, so the database exists before any static method
        // runs.
        setKJDB(null);
    }

    /**
     * Each data call goes through getKjdb, so a null handle is rebuilt before use.
     */
    public static void save(Object object){
        getKjdb().save(object);
    }
    public static void save(List<? extends Object> entityList){
        getKjdb().save(entityList);
    }
    public static void update(Object object,String strWhere){
        getKjdb().update(object,strWhere);
    }
    public static void delete(Class<?> clazz,String strWhere){
        getKjdb().deleteByWhere(clazz,strWhere);
    }
    public static <T> List<T> find(Class<T> clazz, String strWhere){
        return getKjdb().findAllByWhere(clazz,strWhere);
    }
    //查询出关联数据
    public static List findOne2More(Class<?> clazz){
        return findOne2More(clazz,null);
    }
    //查询出关联数据
    public static List findOne2More(Class<?> clazz,String sqlWhere){
        return findOne2More(clazz,sqlWhere,null);
    }

    /**
     * 查询出关联数据
     * @param clazz 实体类
     * @param sqlWhere 主表查询条件
     * @param sqlWhere2 关联数据的查询条件
     */
    public static List findOne2More(Class<?> clazz,String sqlWhere,String sqlWhere2){
        // For sqlWhere "age>18" and table "T", this yields "select * from T where age>18". A null
        // sqlWhere selects all rows.
        String where = sqlWhere != null ? "where " + sqlWhere : "";
        TableInfo table = TableInfo.get(clazz);
        // The related-data condition is passed unchanged to SqlUtil along with the class.
        return sqlUtil.ReadAll(String.format(baseSql,table.getTableName(),where),sqlWhere2,clazz);
    }


    /**
     * Lazily re-creates the handle with the default config whenever it is null.
     */
    public static KJDB getKjdb() {
        if(kjdb == null)
            setKJDB(null);
        return kjdb;
    }

    /**
     * 初始化数据库对象
     */
    public static void setKJDB(DaoConfig daoConfig) {
        // The default config takes its name and context from BaseMyApplication.context: the class
        // name plus ".db", version 1, stored under external storage /core/. It also makes the
        // core, image and music folders.
        if(daoConfig == null){
            DaoConfig config = new DaoConfig();
            config.setContext(BaseMyApplication.context);
            config.setDbName(BaseMyApplication.context.getClass().getName()+".db");
            config.setDbVersion(1);

            File sdcardDir = new File(Environment.getExternalStorageDirectory(), "core");
            if (!sdcardDir.exists()) {
                sdcardDir.mkdirs();
            }
            File imageDir = new File(Environment.getExternalStorageDirectory() + "/core", "image");
            if (!imageDir.exists()) {
                imageDir.mkdirs();
            }
            File musicDir = new File(Environment.getExternalStorageDirectory() + "/core", "music");
            if (!musicDir.exists()) {
                musicDir.mkdirs();
            }
            config.setTargetDirectory(Environment.getExternalStorageDirectory()+"/core/");
            kjdb = KJDB.create(config);
        } else {
            kjdb = KJDB.create(daoConfig);
        }
        // Runs on every call, so a replacement config also gets its tables checked.
        upDataSql();
    }

    /**
     * 检查数据表结构，更新表结构
     */
    private static void upDataSql(){
        String sql = "SELECT name FROM sqlite_master WHERE type='table' ORDER BY name";
        // Reads every table name from the database's catalog, sorted by name.
        final List<DbModel> tables = kjdb.findDbModelListBySQL(sql);
        for (DbModel model : tables) {
            // A name such as "com_raltenia_app_User" turns into "com.raltenia.app.User". Only
            // tables whose derived name includes the app's package are checked.
            final String className = model.getString("name").replaceAll("_",".");
            if(className.contains(BaseMyApplication.context.getPackageName())){
                //开启子线程检测新加索引字段
                new Thread(){
                    @Override
                    public void run() {
                        super.run();
                        TableInfo table = null;
                        try {
                            table = TableInfo.get(Class.forName(className));
                            String sql = "select sql from sqlite_master where tbl_name='"+table.getTableName()+"' and type='table'";
                            DbModel dbModel = kjdb.findDbModelBySQL(sql);
                            // If the table has no stored CREATE statement, there is nothing to
                            // compare against and the check ends.
                            if(dbModel == null || dbModel.getString("sql")==null)
                                return;
                            String structure = dbModel.getString("sql");
                            Collection<Property> propertys = table.propertyMap.values();
                            for (Property p : propertys) {
                                // A column is treated as existing only when its name appears in
                                // double or single quotes in the CREATE text.
                                if (structure.contains("\"" + p.getColumn() + "\"")
                                        || structure.contains("'" + p.getColumn() + "'"))
                                    continue;
                                String addSql = "ALTER TABLE '" + table.getTableName()
                                        + "' ADD '" + p.getColumn() + "'";
                                // Adds the missing column with no type through the query method.
                                // The log line after it reports the table and column.
                                kjdb.findDbModelBySQL(addSql);

                                Tools.logLonge(table.getTableName()+"缺少的字段:"+p.getColumn()+",已增加成功");
                            }
                        } catch (ClassNotFoundException e) {
                            // A derived name with no matching class only prints the trace. Other
                            // tables are unaffected.
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
        }
    }

}
