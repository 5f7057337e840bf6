/*
 * Holds a compiled platform SQLite statement behind this package's own type, adding no behaviour.
 */
package sqlite;

import android.database.sqlite.SQLiteStatement;

/** A compiled platform statement. */
public final class SqlStatement {
    public final SQLiteStatement statement;

    public SqlStatement(SQLiteStatement statement) {
        this.statement = statement;
    }
}
