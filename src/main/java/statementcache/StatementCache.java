/*
 * Subclasses supply the SQL. acquire claims the cached statement through an atomic flag and
 * compiles it on first claim. release frees the flag only when handed that cached statement. Each
 * acquire needs a matching release, or every later acquire compiles a new statement.
 */
package statementcache;

import java.util.concurrent.atomic.AtomicBoolean;

import sqlite.SqlDatabase;
import sqlite.SqlStatement;

// Hands out one shared compiled statement while it is free, and a fresh one while it is in use.
public abstract class StatementCache {

    public final Database database;

    public final AtomicBoolean inUse = new AtomicBoolean(false);

    public volatile SqlStatement statement;

    public StatementCache(Database helper) {
        this.database = helper;
    }

    private SqlStatement createStatement() {
        String sql = createSql();
        Database database = this.database;
        // Compiling must happen off the main thread and outside a suspending transaction, and uses
        // the writable database.
        database.assertNotMainThread();
        database.assertNotSuspendingTransaction();
        SqlDatabase sqlDatabase = (SqlDatabase) database.openHelper.getWritableDatabase();
        return new SqlStatement(sqlDatabase.database.compileStatement(sql));
    }

    public final SqlStatement acquire() {
        this.database.assertNotMainThread();
        // compareAndSet lets only one caller hold the shared statement; every other caller gets a
        // new one, which release ignores.
        if (!this.inUse.compareAndSet(false, true)) {
            return createStatement();
        }
        if (this.statement == null) {
            this.statement = createStatement();
        }
        return this.statement;
    }

    public abstract String createSql();

    public final void release(SqlStatement used) {
        if (used == this.statement) {
            this.inUse.set(false);
        }
    }
}
