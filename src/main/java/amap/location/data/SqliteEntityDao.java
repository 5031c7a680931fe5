/*
 * Persists annotated objects to SQLite by reflection: @DbTable supplies the table name, and each
 * @DbColumn field supplies a column name and type code. query turns rows matching a raw WHERE
 * clause into new instances via fromCursor. save checks that clause with query, then inserts
 * through toContentValues or updates the matching rows. Each public data operation locks the
 * DbSchema object, opens the shared handle on demand and closes it again in a finally block, so no
 * connection is left open between calls. getInstance separately caches one DbSchema per schema
 * class.
 */
package amap.location.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SqliteEntityDao {
    /**
     * Holds one DbSchema instance per schema class, created on demand by getInstance and touched
     * only under the class lock.
     */
    private static Map<Class<? extends DbSchema>, DbSchema> schemas = new HashMap<>();
    /**
     * Shared handle, opened on demand and set back to null after each query, insert or update.
     */
    private SQLiteDatabase database;
    private DbOpenHelper helper;
    private DbSchema schema;

    public final <T> List<T> query(String selection, Class<T> cls) {
        // Locks on the schema object, so DAOs sharing that schema serialize their database work.
        synchronized (this.schema) {
            ArrayList<T> rows = new ArrayList<>();
            DbTable table = getTable(cls);
            String tableName = getTableName(table);
            if (this.database == null) {
                try {
                    // An already open handle is reused; otherwise a readable one is opened, and a
                    // failure is only reported.
                    this.database = this.helper.getReadableDatabase();
                } catch (Throwable th) {
                    ErrorReporter.report(th, "dbs", "grd");
                }
            }
            // A null selection returns an empty list instead of every row.
            if (this.database != null && !TextUtils.isEmpty(tableName) && selection != null) {
                Cursor cursor = null;
                try {
                    // The selection is a raw WHERE clause with no bound arguments, so any values
                    // must already be written into it.
                    cursor = this.database.query(tableName, null, selection, null, null, null, null);
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            // fromCursor throws on any reflection failure, which ends the loop at
                            // the catch below.
                            rows.add(fromCursor(cursor, cls, table));
                        }
                    } else if (this.database != null) {
                        this.database.close();
                        this.database = null;
                    }
                } catch (Throwable th) {
                    ErrorReporter.report(th, "dbs", "sld");
                } finally {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Throwable th) {
                            ErrorReporter.report(th, "dbs", "sld");
                        }
                    }
                    // The handle is always closed and cleared here, so save must open its own
                    // writable handle after calling query.
                    try {
                        if (this.database != null) {
                            this.database.close();
                            this.database = null;
                        }
                    } catch (Throwable th) {
                        ErrorReporter.report(th, "dbs", "sld");
                    }
                }
                return rows;
            }
            return rows;
        }
    }

    /**
     * If building the helper throws, helper stays null, and every later open fails and is only
     * reported.
     */
    public SqliteEntityDao(Context context, DbSchema dbSchema) {
        try {
            this.helper = new DbOpenHelper(context.getApplicationContext(), dbSchema.getDbName(), dbSchema);
        } catch (Throwable th) {
            th.printStackTrace();
        }
        this.schema = dbSchema;
    }

    /**
     * Creates the schema through its public no-argument constructor on first request and returns
     * the cached object afterwards.
     */
    public static synchronized DbSchema getInstance(Class<? extends DbSchema> dbSchemaClass) throws IllegalAccessException, InstantiationException {
        if (schemas.get(dbSchemaClass) == null) {
            schemas.put(dbSchemaClass, dbSchemaClass.newInstance());
        }
        return schemas.get(dbSchemaClass);
    }

    private static ContentValues toContentValues(Object obj, DbTable dbTable) {
        ContentValues contentValues = new ContentValues();
        for (Field field : getFields(obj.getClass(), dbTable.includeSuper())) {
            // Needed because entity fields, such as those of SdkInfo, are private.
            field.setAccessible(true);
            DbColumn dbColumn = field.getAnnotation(DbColumn.class);
            if (dbColumn != null) {
                // Type codes: 1 short, 2 int, 3 float, 4 double, 5 long, 6 String, 7 byte[]; each
                // code reads the field with the matching reflective getter.
                switch (dbColumn.type()) {
                    case 1:
                        try {
                            contentValues.put(dbColumn.columnName(), Short.valueOf(field.getShort(obj)));
                            break;
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                            break;
                        }
                    case 2:
                        try {
                            contentValues.put(dbColumn.columnName(), Integer.valueOf(field.getInt(obj)));
                            break;
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                            break;
                        }
                    case 3:
                        try {
                            contentValues.put(dbColumn.columnName(), Float.valueOf(field.getFloat(obj)));
                            break;
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                            break;
                        }
                    case 4:
                        try {
                            contentValues.put(dbColumn.columnName(), Double.valueOf(field.getDouble(obj)));
                            break;
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                            break;
                        }
                    case 5:
                        try {
                            contentValues.put(dbColumn.columnName(), Long.valueOf(field.getLong(obj)));
                            break;
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                            break;
                        }
                    case 6:
                        try {
                            // The value is cast, so a non-String value in a code 6 field throws
                            // ClassCastException out of this method.
                            contentValues.put(dbColumn.columnName(), (String) field.get(obj));
                            break;
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                            break;
                        }
                    case 7:
                        try {
                            contentValues.put(dbColumn.columnName(), (byte[]) field.get(obj));
                            break;
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                            break;
                        }
                }
            }
        }
        return contentValues;
    }

    private static <T> T fromCursor(Cursor cursor, Class<T> cls, DbTable dbTable) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Field[] fields = getFields(cls, dbTable.includeSuper());
        Constructor<T> constructor = cls.getDeclaredConstructor();
        constructor.setAccessible(true);
        T entity = constructor.newInstance();
        for (Field field : fields) {
            field.setAccessible(true);
            DbColumn dbColumn = field.getAnnotation(DbColumn.class);
            if (dbColumn != null) {
                int type = dbColumn.type();
                // getColumnIndex returns -1 when the result has no such column.
                int columnIndex = cursor.getColumnIndex(dbColumn.columnName());
                switch (type) {
                    case 1:
                        field.set(entity, Short.valueOf(cursor.getShort(columnIndex)));
                        break;
                    case 2:
                        field.set(entity, Integer.valueOf(cursor.getInt(columnIndex)));
                        break;
                    case 3:
                        field.set(entity, Float.valueOf(cursor.getFloat(columnIndex)));
                        break;
                    case 4:
                        field.set(entity, Double.valueOf(cursor.getDouble(columnIndex)));
                        break;
                    case 5:
                        field.set(entity, Long.valueOf(cursor.getLong(columnIndex)));
                        break;
                    case 6:
                        field.set(entity, cursor.getString(columnIndex));
                        break;
                    case 7:
                        field.set(entity, cursor.getBlob(columnIndex));
                        break;
                    // Unknown type codes leave the field at the value the constructor set.
                    default:
                        break;
                }
            }
        }
        return entity;
    }

    private static String getTableName(DbTable dbTable) {
        if (dbTable == null) {
            return null;
        }
        return dbTable.tableName();
    }

    private static Field[] getFields(Class<?> cls, boolean includeSuper) {
        if (cls == null) {
            return null;
        }
        if (includeSuper) {
            // With includeSuper, only the superclass's own declared fields are returned, not those
            // of cls itself.
            return cls.getSuperclass().getDeclaredFields();
        }
        return cls.getDeclaredFields();
    }

    private static <T> DbTable getTable(Class<T> cls) {
        return cls.getAnnotation(DbTable.class);
    }

    /**
     * Returns a writable handle, closing and replacing a read-only one. If opening fails, the
     * error is reported and the current field value is returned, which is null when no handle was
     * open.
     */
    private SQLiteDatabase openWritable() {
        try {
            if (this.database == null || this.database.isReadOnly()) {
                if (this.database != null) {
                    this.database.close();
                }
                this.database = this.helper.getWritableDatabase();
            }
        } catch (Throwable th) {
            ErrorReporter.report(th, "dbs", "gwd");
        }
        return this.database;
    }

    /**
     * Inserts obj when query finds no row for the selection, and otherwise updates every matching
     * row with all of obj's column values. Example: a first save with "a1='x'" inserts a row, and
     * a second save with the same selection updates it.
     */
    public final void save(Object obj, String selection) {
        synchronized (this.schema) {
            // query closes the handle before it returns, so each branch below opens a writable one
            // itself; the nested locks on the same schema are reentrant.
            if (query(selection, obj.getClass()).size() == 0) {
                synchronized (this.schema) {
                    this.database = openWritable();
                    if (this.database != null) {
                        try {
                            DbTable table = getTable(obj.getClass());
                            String tableName = getTableName(table);
                            if (!TextUtils.isEmpty(tableName)) {
                                // Insert failures are reported, not thrown, and the handle is
                                // closed afterwards either way.
                                this.database.insert(tableName, null, toContentValues(obj, table));
                            }
                        } catch (Throwable th) {
                            ErrorReporter.report(th, "dbs", "itd");
                        } finally {
                            if (this.database != null) {
                                this.database.close();
                                this.database = null;
                            }
                        }
                    }
                }
                return;
            }
            synchronized (this.schema) {
                DbTable table = getTable(obj.getClass());
                String tableName = getTableName(table);
                if (!TextUtils.isEmpty(tableName)) {
                    ContentValues contentValues = toContentValues(obj, table);
                    this.database = openWritable();
                    if (this.database != null) {
                        try {
                            // The update uses the same raw selection as the existence check, under
                            // the same lock, so it touches the rows that query found.
                            this.database.update(tableName, contentValues, selection, null);
                        } catch (Throwable th) {
                            ErrorReporter.report(th, "dbs", "udd");
                        } finally {
                            if (this.database != null) {
                                this.database.close();
                                this.database = null;
                            }
                        }
                    }
                }
            }
        }
    }
}
