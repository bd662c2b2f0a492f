/*
 * Opens a SQLite database holding a single-column ObjectID table of object IDs stored as text.
 * onCreate logs the CREATE statement under the tag "setParameters" and then runs it; if it fails,
 * the error is logged under the same tag before being rethrown. onUpgrade is empty, so moving to a
 * higher version number leaves the table as it was.
 */
package com.sollazo.mobileobservatorypro.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import com.sollazo.mobileobservatorypro.interfaces.BackupRestoreInterface;

import timber.log.Timber;

public class DataBaseSeenItObjectHelper extends SQLiteOpenHelper
        implements BackupRestoreInterface {

    public static DataBaseSeenItObjectHelper instance;

    public DataBaseSeenItObjectHelper(@Nullable Context context, @Nullable String name, @Nullable SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public final void onCreate(SQLiteDatabase sqLiteDatabase) {
        final String sqlCommand = "CREATE TABLE IF NOT EXISTS ObjectID (ObjectID TEXT);";
        // The statement is logged at debug level before it runs, so it appears in the log even
        // when execution fails.
        Timber.Forest.tag("setParameters").d("%s", sqlCommand);
        // A failed CREATE is logged and rethrown, so opening fails and the database is not
        // marked as created.
        try {
            sqLiteDatabase.execSQL(sqlCommand);
        } catch (final SQLException e) {
            Timber.Forest.tag("setParameters").e(e, "%s", sqlCommand);
            throw e;
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
