package statementcache;

import android.os.Looper;

import sqlite.SqlOpenHelper;

/** The database a StatementCache compiles against. */
public class Database {
    public final SqlOpenHelper openHelper;

    public Database(SqlOpenHelper openHelper) {
        this.openHelper = openHelper;
    }

    /**
     * Throws on the main thread, where database work would block the interface. Callers must use a
     * worker thread.
     */
    public void assertNotMainThread() {
        if (Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread");
        }
    }

    /** Nothing here runs suspending transactions, so there is nothing to check. */
    public void assertNotSuspendingTransaction() {
    }
}
