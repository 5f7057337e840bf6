/*
 * Holds an open platform SQLite database behind this package's own type.
 */
package sqlite;

import android.database.sqlite.SQLiteDatabase;

/** An open platform database. */
public final class SqlDatabase {
    public final SQLiteDatabase database;

    public SqlDatabase(SQLiteDatabase database) {
        this.database = database;
    }
}
