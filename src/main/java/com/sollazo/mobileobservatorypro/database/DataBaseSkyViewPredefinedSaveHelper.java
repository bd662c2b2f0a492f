/*
 * Defines the schema for predefined sky view saves. Each save records location, time zone, time,
 * view centre, zoom, selected object, an image blob and a type, plus titles and descriptions in
 * English, German, Spanish, Italian and French. onCreate builds the table with the Altitude column
 * already present. onUpgrade adds Altitude only to databases coming from version 1. The static
 * defaultValue is set to 0 in a static initializer.
 */
package com.sollazo.mobileobservatorypro.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import timber.log.Timber;

public class DataBaseSkyViewPredefinedSaveHelper  extends SQLiteOpenHelper implements DataBaseSkyViewSaveInterface{

    protected DataBaseSkyViewPredefinedSaveHelper() {
        super(null,null,0,null);
    }

    public static final int defaultValue;

    static{
        defaultValue = 0;
    }

    @Override
    public final void onCreate(final SQLiteDatabase sqLiteDatabase) {
        final String sqlCommand = "CREATE TABLE IF NOT EXISTS SkyViewSaves (ID NUMBER, NameLocation TEXT,TimezoneID TEXT, Longitude NUMBER," +
                " Latitude NUMBER, TimezoneOffset NUMBER, TimeMS NUMBER, CenterAzimuth NUMBER, CenterAltitude NUMBER, ZoomLevel NUMBER," +
                " SelectedObjectID TEXT, ObjectPath TEXT, Bitmap BLOB, Type INTEGER, Title_en TEXT, Title_de TEXT, Title_es TEXT, Title_it TEXT, Title_fr TEXT," +
                " Description_en TEXT, Description_de TEXT, Description_es TEXT, Description_it TEXT, Description_fr TEXT, Altitude NUMBER);";
        Timber.Forest.tag("onCreate").d("%s",sqLiteDatabase.getPath());
        // Fresh databases get Altitude here, so they never need the version 1 ALTER below.
        sqLiteDatabase.execSQL(sqlCommand);
    }

    @Override
    public final void onUpgrade(final SQLiteDatabase sqLiteDatabase, final int oldVersion, final int newVersion) {
        Timber.Forest.tag("onUpgrade").d("%s %s", oldVersion,newVersion);
        // Only oldVersion decides what runs: from 1 the ALTER runs and control falls through to
        // default; from 2 or higher only the break runs.
        switch (oldVersion){
            case 1:
                // DEFAULT 0 gives existing rows an Altitude of 0 instead of null.
                sqLiteDatabase.execSQL("ALTER TABLE SkyViewSaves ADD COLUMN Altitude NUMBER DEFAULT 0");
            default:
                break;
        }
    }
}
