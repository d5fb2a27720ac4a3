// Stands in for KJFrameForAndroid's KJDB: a small ORM over Android's SQLiteDatabase (one table per entity class,
// see TableInfo; save / update / delete / find by a where clause; raw SQL into DbModel rows).
package org.kymjs.kjframe;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.util.TypeUtils;

import org.kymjs.kjframe.database.DaoConfig;
import org.kymjs.kjframe.database.DbModel;
import org.kymjs.kjframe.database.utils.Property;
import org.kymjs.kjframe.database.utils.TableInfo;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class KJDB {
    private static final HashMap<String, KJDB> daos = new HashMap<>();
    private final SQLiteDatabase db;
    private final Set<String> checkedTables = new HashSet<>();

    private KJDB(DaoConfig config) {
        if (config.getTargetDirectory() != null) {
            new File(config.getTargetDirectory()).mkdirs();
            // The database is opened directly rather than through a SQLiteOpenHelper, so no
            // version check or upgrade step runs, unlike the library, which drops its tables or
            // calls the update listener when the version changes.
            db = SQLiteDatabase.openOrCreateDatabase(new File(config.getTargetDirectory(), config.getDbName()), null);
        } else {
            db = config.getContext().openOrCreateDatabase(config.getDbName(), 0, null);
        }
    }

    public static synchronized KJDB create(DaoConfig config) {
        String key = config.getTargetDirectory() + config.getDbName();
        KJDB dao = daos.get(key);
        if (dao == null) {
            dao = new KJDB(config);
            daos.put(key, dao);
        }
        return dao;
    }

    public void save(Object entity) {
        TableInfo table = checkTable(entity.getClass());
        ContentValues values = values(table, entity);
        Object id = table.getId() == null ? null : values.get(table.getId().getColumn());
        if (table.isAutoId() && (id == null || ((Number) id).longValue() == 0)) {
            values.remove(table.getId().getColumn());
            long rowId = db.insertOrThrow(quote(table.getTableName()), null, values);
            // The new row id is always written back into the entity, while in the library plain
            // save leaves the id field unchanged and only saveBindId sets it.
            setField(table.getId(), entity, rowId);
        } else {
            db.insertOrThrow(quote(table.getTableName()), null, values);
        }
    }

    public void save(List<?> entities) {
        for (Object entity : entities) {
            save(entity);
        }
    }

    public void update(Object entity, String strWhere) {
        TableInfo table = checkTable(entity.getClass());
        ContentValues values = values(table, entity);
        if (table.getId() != null) {
            values.remove(table.getId().getColumn());
        }
        db.update(quote(table.getTableName()), values, strWhere, null);
    }

    public void deleteByWhere(Class<?> clazz, String strWhere) {
        db.delete(quote(checkTable(clazz).getTableName()), strWhere, null);
    }

    public <T> List<T> findAllByWhere(Class<T> clazz, String strWhere) {
        TableInfo table = checkTable(clazz);
        String sql = "SELECT * FROM " + quote(table.getTableName()) + (strWhere == null ? "" : " WHERE " + strWhere);
        List<T> list = new ArrayList<>();
        try {
            Constructor<T> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            for (DbModel model : findDbModelListBySQL(sql)) {
                T entity = constructor.newInstance();
                for (Property property : table.propertyMap.values()) {
                    setField(property, entity, model.getDataMap().get(property.getColumn()));
                }
                list.add(entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return list;
    }

    public List<DbModel> findDbModelListBySQL(String sql) {
        List<DbModel> list = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, null);
        try {
            while (cursor.moveToNext()) {
                list.add(row(cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public DbModel findDbModelBySQL(String sql) {
        Cursor cursor = db.rawQuery(sql, null);
        try {
            return cursor.moveToFirst() ? row(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    private static DbModel row(Cursor cursor) {
        DbModel model = new DbModel();
        for (int i = 0; i < cursor.getColumnCount(); i++) {
            switch (cursor.getType(i)) {
                case Cursor.FIELD_TYPE_INTEGER:
                    model.set(cursor.getColumnName(i), cursor.getLong(i));
                    break;
                case Cursor.FIELD_TYPE_FLOAT:
                    model.set(cursor.getColumnName(i), cursor.getDouble(i));
                    break;
                case Cursor.FIELD_TYPE_STRING:
                    model.set(cursor.getColumnName(i), cursor.getString(i));
                    break;
                case Cursor.FIELD_TYPE_BLOB:
                    model.set(cursor.getColumnName(i), cursor.getBlob(i));
                    break;
            }
        }
        return model;
    }

    private synchronized TableInfo checkTable(Class<?> clazz) {
        TableInfo table = TableInfo.get(clazz);
        if (checkedTables.add(table.getTableName())) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(table.getTableName())).append(" (");
            for (Property property : table.propertyMap.values()) {
                sql.append(quote(property.getColumn()));
                if (property == table.getId()) {
                    sql.append(table.isAutoId() ? " INTEGER PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
                }
                sql.append(",");
            }
            sql.setCharAt(sql.length() - 1, ')');
            db.execSQL(sql.toString());
        }
        return table;
    }

    private static ContentValues values(TableInfo table, Object entity) {
        ContentValues values = new ContentValues();
        try {
            for (Property property : table.propertyMap.values()) {
                Object value = property.getField().get(entity);
                if (value == null) {
                    values.putNull(property.getColumn());
                } else if (value instanceof Double || value instanceof Float) {
                    values.put(property.getColumn(), ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(property.getColumn(), ((Number) value).longValue());
                } else if (value instanceof Boolean) {
                    values.put(property.getColumn(), (Boolean) value);
                } else if (value instanceof Date) {
                    values.put(property.getColumn(), ((Date) value).getTime());
                } else {
                    values.put(property.getColumn(), value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return values;
    }

    private static void setField(Property property, Object entity, Object value) {
        if (value == null && property.getField().getType().isPrimitive()) {
            return;
        }
        try {
            property.getField().set(entity, TypeUtils.cast(value, property.getField().getType(), ParserConfig.getGlobalInstance()));
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static String quote(String name) {
        return "\"" + name + "\"";
    }
}
