/*
 * Checks that the favourite-locations helper creates the LocationsFavorites table when
 * writableDatabase first opens it, and that a row inserted with bound arguments reads back by its
 * ID.
 */
package com.sollazo.mobileobservatorypro.database

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The favourite-locations helper opens its database, and a saved place is read back from it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBaseFavoriteLocationsHelperTest {
    @Test
    fun savedPlaceIsReadBack() {
        // The helper is subclassed with an empty object expression and takes no constructor
        // arguments.
        val helper = object : DataBaseFavoriteLocationsHelper() {}
        val db = helper.writableDatabase
        // Only ID, Name, Latitude and Altitude are given, so every other column of the table must
        // accept its default.
        db.execSQL("INSERT INTO LocationsFavorites (ID, Name, Latitude, Altitude) VALUES (?, ?, ?, ?)", arrayOf<Any>(1, "Vienna", 48.2, 171))
        db.rawQuery("SELECT Name FROM LocationsFavorites WHERE ID = ?", arrayOf("1")).use { cursor ->
            assertTrue(cursor.moveToFirst())
            assertEquals("Vienna", cursor.getString(0))
        }
        // Releases the database opened by writableDatabase.
        helper.close()
    }
}
