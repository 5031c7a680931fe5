/*
 * Opens the named database at fixed schema version 1 and lets the given DbSchema create the tables
 * when the database is first created.
 */
package amap.location.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DbOpenHelper extends SQLiteOpenHelper {
    private DbSchema schema;

    public DbOpenHelper(Context context, String name, DbSchema schema) {
        super(context, name, null, 1);
        this.schema = schema;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        this.schema.createTables(db);
    }

    /**
     * Nothing runs on upgrade, so raising the version number would not change existing tables.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
