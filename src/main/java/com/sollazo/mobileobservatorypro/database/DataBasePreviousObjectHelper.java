/*
 * Opens a SQLite database whose ObjectID table holds an object ID as text alongside a numeric Time
 * value. onCreate builds the table only if it does not already exist. onUpgrade does nothing, so
 * raising the version number leaves the schema unchanged.
 */
package com.sollazo.mobileobservatorypro.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import com.sollazo.mobileobservatorypro.interfaces.BackupRestoreInterface;

public class DataBasePreviousObjectHelper extends SQLiteOpenHelper
        implements BackupRestoreInterface {
    public static DataBasePreviousObjectHelper instance;

    public DataBasePreviousObjectHelper(@Nullable Context context, @Nullable String name, @Nullable SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public final void onCreate(final SQLiteDatabase sqLiteDatabase) {
        // IF NOT EXISTS lets this statement run against a file that already has the table without
        // failing.
        final String sqlCommand = "CREATE TABLE IF NOT EXISTS ObjectID (ObjectID TEXT, Time NUMBER);";
        sqLiteDatabase.execSQL(sqlCommand);
    }

    @Override
    public final void onUpgrade(final SQLiteDatabase sqLiteDatabase, final int i, final int i1) {

    }
}
