/*
 * Defines a user sky view save table that has a single Title and a single Description column, plus
 * location, time zone, time, view centre, zoom, selected object, an image blob, a type and an
 * altitude. onCreate builds the full table, including Altitude. onUpgrade adds only the Altitude
 * column, and only when the stored database is at version 1. Any other old version passes through
 * the empty default without changes.
 */
package com.sollazo.mobileobservatorypro.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sollazo.mobileobservatorypro.interfaces.BackupRestoreInterface;

import timber.log.Timber;

public class DataBaseSkyViewSaveHelper  extends SQLiteOpenHelper implements DataBaseSkyViewSaveInterface, BackupRestoreInterface {

    public static DataBaseSkyViewSaveHelper instance;

    public DataBaseSkyViewSaveHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override public final void onCreate(final SQLiteDatabase sqLiteDatabase) {
        final String sqlCommand = "CREATE TABLE IF NOT EXISTS SkyViewSaves (ID NUMBER, Title TEXT, Description TEXT, NameLocation TEXT,TimezoneID TEXT, Longitude NUMBER," +
                " Latitude NUMBER, TimezoneOffset NUMBER, TimeMS NUMBER, CenterAzimuth NUMBER, CenterAltitude NUMBER, ZoomLevel NUMBER," +
                " SelectedObjectID TEXT, ObjectPath TEXT, Bitmap BLOB, Type INTEGER, Altitude NUMBER);";
        Timber.Forest.tag("onCreate").d("%s",sqLiteDatabase.getPath());
        // The path is logged just before creation, which shows which database file received the
        // new table.
        sqLiteDatabase.execSQL(sqlCommand);
    }

    @Override public final void onUpgrade(final SQLiteDatabase sqLiteDatabase, final int oldVersion, final int newVersion) {
        Timber.Forest.d("onUpgrade: %d %d", oldVersion, newVersion);
        // Case 1 has no break and falls into the empty default, so the ALTER runs once and then
        // the switch ends.
        switch (oldVersion){
            case 1:
                // Existing rows receive Altitude 0, which matches what the onCreate schema allows
                // for new rows.
                sqLiteDatabase.execSQL("ALTER TABLE SkyViewSaves ADD COLUMN Altitude NUMBER DEFAULT 0");
            default:
        }
    }
}
