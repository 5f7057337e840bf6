/*
 * Adapts a platform open helper; each writable request opens or reuses the database through it and
 * wraps the result.
 */
package sqlite;

import android.database.sqlite.SQLiteOpenHelper;

/** Opens the platform database through its helper. */
public final class SqlOpenHelper {
    public final SQLiteOpenHelper helper;

    public SqlOpenHelper(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public SqlDatabase getWritableDatabase() {
        return new SqlDatabase(helper.getWritableDatabase());
    }
}
