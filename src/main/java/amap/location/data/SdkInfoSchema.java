/*
 * Names the SdkInfo database file and creates its single table; IF NOT EXISTS lets createTables
 * run again on a file that already has the table.
 */
package amap.location.data;

import android.database.sqlite.SQLiteDatabase;

/**
 * The database holding SdkInfo's table "a": one column per @DbColumn field, TEXT for type 6 and
 * INTEGER for type 2.
 */
public final class SdkInfoSchema implements DbSchema {
    public SdkInfoSchema() {
    }

    @Override
    public String getDbName() {
        return "sdkinfo.db";
    }

    @Override
    public void createTables(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS a (a1 TEXT, a2 TEXT, a4 TEXT, a5 TEXT, a6 INTEGER)");
    }
}
