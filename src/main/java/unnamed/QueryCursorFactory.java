/*
 * Supplies cursors to the framework SQLite layer for queries issued through the androidx wrapper.
 * Kind 0 first binds a SupportSQLiteQuery's arguments onto the compiled SQLiteQuery and then wraps
 * it in a plain SQLiteCursor. Any other kind hands all four framework arguments to a
 * DispatchFunction4 and returns its result as the cursor.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;

import java.util.Objects;

public final class QueryCursorFactory implements SQLiteDatabase.CursorFactory {
    public final int kind;
    public final Object delegate;

    public QueryCursorFactory(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
        int kind = this.kind;
        Object delegate = this.delegate;

        switch (kind) {
            case 0: {
                SupportSQLiteQuery supportQuery = (SupportSQLiteQuery) delegate;
                FrameworkSQLiteDatabase.Companion companion = FrameworkSQLiteDatabase.Companion;
                // Binding has to happen before the cursor is created, because the cursor runs the
                // query with whatever arguments are bound; requireNonNull fails fast if the
                // framework passes no query.
                supportQuery.bindTo(new FrameworkSQLiteProgram(Objects.requireNonNull(query)));
                return new SQLiteCursor(masterQuery, editTable, query);
            }
            default: {
                DispatchFunction4 dispatch = (DispatchFunction4) delegate;
                FrameworkSQLiteDatabase.Companion companion = FrameworkSQLiteDatabase.Companion;
                // A result that is not a Cursor fails here with a ClassCastException.
                return (Cursor) dispatch.invoke(db, masterQuery, editTable, query);
            }
        }
    }
}
