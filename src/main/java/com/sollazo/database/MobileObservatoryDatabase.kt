/*
 * Declares a Room database that exposes four DAOs, plus two hand-written migrations that each add
 * one table with a unique index. Version 1 to 2 adds user_event_presets, and version 2 to 3 adds
 * user_sky_area_search_presets. Opening a version 1 file at version 3 needs both migrations,
 * applied in that order. The SQL in each migration must match what Room expects for the matching
 * entity, or the schema check on open fails.
 */
package com.sollazo.database

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.sollazo.database.dao.CelestialObjectDao
import com.sollazo.database.dao.LocationDao
import com.sollazo.database.dao.UserEventPresetDao
import com.sollazo.database.dao.UserSkyAreaSearchPresetDao

abstract class MobileObservatoryDatabase : RoomDatabase() {
    abstract fun locationDao(): LocationDao
    abstract fun celestialObjectDao(): CelestialObjectDao
    abstract fun userEventPresetDao(): UserEventPresetDao
    abstract fun userSkyAreaSearchPresetDao(): UserSkyAreaSearchPresetDao

    companion object {
        /**
         * Name of the database file, to be passed to the builder.
         */
        const val DATABASE_NAME = "mobile_observatory_database"

        /**
         * Exposes the migration as a plain static field to Java callers.
         */
        @JvmField
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // days_ahead defaults to 14 when an insert omits it. created_at and modified_at
                // have no default, so every insert must supply them.
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS user_event_presets (
                        id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        name TEXT NOT NULL,
                        enabled_event_types TEXT NOT NULL,
                        days_ahead INTEGER NOT NULL DEFAULT 14,
                        created_at INTEGER NOT NULL,
                        modified_at INTEGER NOT NULL
                    )
                    """.trimIndent()
                )
                // Makes preset names unique: inserting a second row with an existing name breaks
                // the constraint.
                database.execSQL(
                    """
                    CREATE UNIQUE INDEX IF NOT EXISTS index_user_event_presets_name
                    ON user_event_presets (name)
                    """.trimIndent()
                )
            }
        }

        @JvmField
        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS user_sky_area_search_presets (
                        id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        name TEXT NOT NULL,
                        normalized_name TEXT NOT NULL,
                        form_snapshot_json TEXT NOT NULL,
                        created_at INTEGER NOT NULL,
                        modified_at INTEGER NOT NULL
                    )
                    """.trimIndent()
                )
                // Uniqueness is enforced on normalized_name, not name. Two presets whose names
                // differ but normalize to the same value therefore conflict.
                database.execSQL(
                    """
                    CREATE UNIQUE INDEX IF NOT EXISTS index_user_sky_area_search_presets_normalized_name
                    ON user_sky_area_search_presets (normalized_name)
                    """.trimIndent()
                )
            }
        }
    }
}
