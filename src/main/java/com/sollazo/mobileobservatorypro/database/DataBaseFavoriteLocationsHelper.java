/*
 * SQLiteOpenHelper holding the saved-location schema, with version 4 passed to the base class.
 * onCreate builds all three tables in their current shape, so a new database needs no upgrade
 * steps. onUpgrade brings an older file up to the same shape by running every later step in order.
 */
package com.sollazo.mobileobservatorypro.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sollazo.mobileobservatorypro.interfaces.BackupRestoreInterface;

import timber.log.Timber;

/**
 * Handles creating the Favorite Locations database and
 * the tables "Locations", "StartLocation" and "LocationsFavorites" if necessary
 */
public class DataBaseFavoriteLocationsHelper extends SQLiteOpenHelper implements BackupRestoreInterface{

	protected DataBaseFavoriteLocationsHelper() {
		super(null, null, null, 4);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS Locations (ID NUMBER, "
	    		+ "Name TEXT,"
	    		+ "TimezoneID TEXT, "
	    		+ "Longitude NUMBER, "
	    		+ "Latitude NUMBER, "
	    		+ "TimezoneOffset NUMBER, "
	    		+ "TimeMS NUMBER, "
	    		+ "Altitude NUMBER);");

		// Stores the ID of the start location in table Locations
		db.execSQL("CREATE TABLE IF NOT EXISTS StartLocation (ID NUMBER);");
		// LocationsFavorites repeats the Locations column set exactly, so rows can be copied
		// between the two tables column for column.
		db.execSQL("CREATE TABLE IF NOT EXISTS LocationsFavorites (ID NUMBER, "
				+ "Name TEXT,"
				+ "TimezoneID TEXT, "
				+ "Longitude NUMBER, "
				+ "Latitude NUMBER, "
				+ "TimezoneOffset NUMBER, "
				+ "TimeMS NUMBER, "
				+ "Altitude NUMBER);");
	}

	public enum Table {
		History,
		Saved
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Timber.Forest.d("onUpgrade: %d %d", new Object[]{oldVersion, newVersion});
		// Cases fall through on purpose: version 1 gets TimeMS, Altitude and LocationsFavorites,
		// version 2 gets the last two, and version 3 only the new table. Any other old version
		// runs nothing.
		switch (oldVersion) {
			case 1:
				// DEFAULT 0 fills the new column with 0 in rows that already exist.
				db.execSQL("ALTER TABLE " +
						"Locations ADD COLUMN TimeMS NUMBER DEFAULT 0");
			// fall through
			case 2:
				db.execSQL("ALTER TABLE " +
						"Locations ADD COLUMN Altitude NUMBER DEFAULT 0");
			// fall through
			case 3:
				// IF NOT EXISTS makes this step harmless if the table is already there.
				db.execSQL("CREATE TABLE IF NOT EXISTS LocationsFavorites (ID NUMBER, "
						+ "Name TEXT,"
						+ "TimezoneID TEXT, "
						+ "Longitude NUMBER, "
						+ "Latitude NUMBER, "
						+ "TimezoneOffset NUMBER, "
						+ "TimeMS NUMBER, "
						+ "Altitude NUMBER);");
		}
	}
}
