/*
 * Implemented once per database, so one open helper can name the file and create its tables.
 */
package amap.location.data;

import android.database.sqlite.SQLiteDatabase;

/**
 * One database: its file name and the tables DbOpenHelper creates when the file is new.
 */
public interface DbSchema {
    String getDbName();

    void createTables(SQLiteDatabase db);
}
