/*
 * Opens a new connection to the stored path through the stored driver on each invoke. Variant 0
 * also switches the connection to query-only mode before returning it, and the caller owns the
 * returned connection.
 */
package unnamed;

import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteDriver;

import kotlin.jvm.functions.Function0;

public final class SQLiteConnectionFactory implements Function0 {
    public final int variant;
    public final SQLiteDriver driver;
    public final String path;

    public SQLiteConnectionFactory(SQLiteDriver driver, String path, int variant) {
        this.variant = variant;
        this.driver = driver;
        this.path = path;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        String str = this.path;
        SQLiteDriver sqliteDriver = this.driver;
        switch (i) {
            case 0:
                // Read-only connection
                SQLiteConnection connection = sqliteDriver.open(str);
                SQLite.execSQL(connection, "PRAGMA query_only = 1");
                return connection;
            case 1:
                return sqliteDriver.open(str);
            default:
                return sqliteDriver.open(str);
        }
    }
}
