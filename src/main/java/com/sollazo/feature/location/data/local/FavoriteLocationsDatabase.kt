/*
 * Opens a Room database holding one favorite-locations table at schema version 6, migrating older
 * files step by step and salvaging rows when opening fails. buildDatabase only configures the
 * builder. openWithRecovery forces an open so that schema or migration errors surface at once,
 * then hands them to recoverDatabase. Recovery reads every row read-only into maps, deletes the
 * database file and its sidecar files, builds a fresh database and reinserts rows that have a
 * name, latitude and longitude. Each migration first checks tableExists and returns without
 * changes when the table is missing.
 */
package com.sollazo.feature.location.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import java.io.File
import timber.log.Timber

/**
 * Version 6 is the end of the migration chain registered in buildDatabase. Raising it needs a
 * matching Migration there; otherwise Room throws IllegalStateException on older files, and
 * openWithRecovery turns that into a data-salvaging rebuild.
 */
@Database(
    entities = [FavoriteLocationEntity::class],
    version = 6,
    exportSchema = false,
)
abstract class FavoriteLocationsDatabase : RoomDatabase() {
    abstract fun favoriteLocationDao(): FavoriteLocationDao

    companion object {
        /**
         * recoverDatabase uses the same name to find the file to salvage and the files to delete,
         * so the builder and recovery always point at one file.
         */
        private const val DATABASE_NAME = "favorite_locations.db"
        private const val LOG_TAG = "FavoriteLocationsDb"

        @Volatile
        @JvmField
        var INSTANCE: FavoriteLocationsDatabase? = null

        /**
         * Building does not open the file; Room opens it on first access. Upgrades run through the
         * five registered steps in order, while a downgrade wipes the database instead of failing.
         */
        fun buildDatabase(context: Context): FavoriteLocationsDatabase {
            return Room.databaseBuilder(
                context.applicationContext,
                FavoriteLocationsDatabase::class.java,
                DATABASE_NAME,
            ).addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6)
                .fallbackToDestructiveMigrationOnDowngrade(true)
                .build()
        }

        fun openWithRecovery(context: Context): FavoriteLocationsDatabase {
            return try {
                // Try to open database - Room will fail-fast if schema is invalid
                val db = buildDatabase(context)
                // Trigger database open to validate schema
                db.openHelper.writableDatabase
                // Reached only when the forced open succeeded, so migrations and Room's schema
                // check have already passed.
                db
            } catch (e: IllegalStateException) {
                Timber.tag(LOG_TAG).w(e, "Database schema invalid, attempting data recovery")
                recoverDatabase(context)
            } catch (e: android.database.sqlite.SQLiteException) {
                Timber.tag(LOG_TAG).w(e, "Database migration failed, attempting data recovery")
                recoverDatabase(context)
            }
        }

        /**
         * Adds sortOrder, then ranks rows by recency. Each row gets the number of rows with a
         * strictly later addedAt. For addedAt 100, 200 and 300 the values are 2, 1 and 0, so the
         * newest row comes first. Two rows tied at 300 would both get 0.
         */
        private val MIGRATION_1_2 =
            object : Migration(1, 2) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // The guard stops ALTER TABLE from failing on a file that has no favorites
                    // table; the migration then changes nothing.
                    if (!tableExists(database)) {
                        Timber.tag(LOG_TAG).w("Table favorite_locations doesn't exist, skipping migration 1->2")
                        return
                    }
                    database.execSQL("ALTER TABLE favorite_locations ADD COLUMN sortOrder INTEGER NOT NULL DEFAULT 0")
                    database.execSQL(
                        """
                        UPDATE favorite_locations
                        SET sortOrder = (
                            SELECT COUNT(*) FROM favorite_locations AS t2
                            WHERE t2.addedAt > favorite_locations.addedAt
                        )
                        """.trimIndent(),
                    )
                }
            }

        private val MIGRATION_2_3 =
            object : Migration(2, 3) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    if (!tableExists(database)) {
                        Timber.tag(LOG_TAG).w("Table favorite_locations doesn't exist, skipping migration 2->3")
                        return
                    }
                    // DEFAULT 1 makes every existing row start as true, since the recovery code
                    // reads a non-zero value as true.
                    database.execSQL("ALTER TABLE favorite_locations ADD COLUMN autoGenerateName INTEGER NOT NULL DEFAULT 1")
                }
            }

        private val MIGRATION_3_4 =
            object : Migration(3, 4) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    if (!tableExists(database)) {
                        Timber.tag(LOG_TAG).w("Table favorite_locations doesn't exist, skipping migration 3->4")
                        return
                    }
                    // The three new columns are nullable, so existing rows get null until horizon
                    // data is computed.
                    database.execSQL("ALTER TABLE favorite_locations ADD COLUMN horizonData TEXT")
                    database.execSQL("ALTER TABLE favorite_locations ADD COLUMN horizonComputedAt INTEGER")
                    database.execSQL("ALTER TABLE favorite_locations ADD COLUMN horizonVersion INTEGER")
                }
            }

        private val MIGRATION_4_5 =
            object : Migration(4, 5) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    if (!tableExists(database)) {
                        Timber.tag(LOG_TAG).w("Table favorite_locations doesn't exist, skipping migration 4->5")
                        return
                    }
                    // Existing rows become MANUAL with calibration offset 0; the manual Bortle
                    // class and the estimate JSON stay null.
                    database.execSQL("ALTER TABLE favorite_locations ADD COLUMN skyQualityMode TEXT NOT NULL DEFAULT 'MANUAL'")
                    database.execSQL("ALTER TABLE favorite_locations ADD COLUMN skyQualityManualBortleClass INTEGER")
                    database.execSQL("ALTER TABLE favorite_locations ADD COLUMN skyQualityCalibrationOffset INTEGER NOT NULL DEFAULT 0")
                    database.execSQL("ALTER TABLE favorite_locations ADD COLUMN skyQualityEstimateJson TEXT")
                }
            }

        private val MIGRATION_5_6 =
            object : Migration(5, 6) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    if (!tableExists(database)) {
                        Timber.tag(LOG_TAG).w("Table favorite_locations doesn't exist, skipping migration 5->6")
                        return
                    }
                    // Existing rows get AUTOMATIC as their time-zone mode.
                    database.execSQL("ALTER TABLE favorite_locations ADD COLUMN timeZoneMode TEXT NOT NULL DEFAULT 'AUTOMATIC'")
                }
            }

        /**
         * Looks the table name up in sqlite_master through a bound argument. It returns true when
         * at least one row matches, and `use` closes the cursor.
         */
        fun tableExists(database: SupportSQLiteDatabase): Boolean =
            database
                .query(
                    "SELECT name FROM sqlite_master WHERE type='table' AND name=?",
                    arrayOf("favorite_locations"),
                ).use { cursor ->
                    cursor.count > 0
                }

        /**
         * Runs four steps in order: read the old rows, delete the files, rebuild, reinsert. The
         * steps cannot be reordered, because the read must finish before deletion.
         */
        fun recoverDatabase(context: Context): FavoriteLocationsDatabase {
            // Step 1: Backup data using raw SQL
            val dbFile = context.getDatabasePath(DATABASE_NAME)
            // Stays empty when no file exists, so a fresh install goes straight to rebuilding.
            val existingData: List<Map<String, Any?>> =
                if (dbFile.exists()) {
                    // Rows read before a failure are still restored
                    val rows = mutableListOf<Map<String, Any?>>()
                    try {
                        // Opened read-only so the salvage never writes to the broken file.
                        val oldDb =
                            android.database.sqlite.SQLiteDatabase.openDatabase(
                                dbFile.absolutePath,
                                null,
                                android.database.sqlite.SQLiteDatabase.OPEN_READONLY,
                            )

                        oldDb.use { _ ->
                            // Query all columns in the table
                            val columnsCursor = oldDb.rawQuery("PRAGMA table_info(favorite_locations)", null)
                            val columns = mutableListOf<String>()
                            columnsCursor.use {
                                while (it.moveToNext()) {
                                    columns.add(it.getString(1))
                                }
                            }

                            if (columns.isNotEmpty()) {
                                Timber.tag(LOG_TAG).d("Found %d columns to recover: %s", columns.size, columns.joinToString(", "))
                                val cursor = oldDb.rawQuery("SELECT * FROM favorite_locations", null)
                                cursor.use {
                                    while (it.moveToNext()) {
                                        val row = mutableMapOf<String, Any?>()
                                        for (col in columns) {
                                            val idx = it.getColumnIndex(col)
                                            // getColumnIndex returns -1 for an unknown name, so
                                            // such columns are left out of the map.
                                            if (idx >= 0) {
                                                row[col] =
                                                    when (it.getType(idx)) {
                                                        android.database.Cursor.FIELD_TYPE_INTEGER -> it.getLong(idx)
                                                        android.database.Cursor.FIELD_TYPE_FLOAT -> it.getDouble(idx)
                                                        android.database.Cursor.FIELD_TYPE_STRING -> it.getString(idx)
                                                        else -> null
                                                    }
                                            }
                                        }
                                        rows.add(row)
                                    }
                                }
                                Timber.tag(LOG_TAG).i("Recovered %d locations from corrupted database", rows.size)
                                rows
                            } else {
                                Timber.tag(LOG_TAG).d("No columns in table, nothing to recover")
                                emptyList()
                            }
                        }
                    } catch (e: Exception) {
                        Timber.tag(LOG_TAG).w(e, "Failed to recover data from corrupted database")
                        // Returns whatever rows were collected before the exception, possibly
                        // none.
                        rows
                    }
                } else {
                    emptyList()
                }

            // Step 2: Delete corrupted database files
            val dbFolder = context.getDatabasePath(DATABASE_NAME).parentFile
            if (dbFolder != null) {
                // Deletes the main file together with its WAL, shared-memory and rollback-journal
                // files, so the rebuilt database cannot pick up stale journal pages. A failed
                // delete is only logged.
                listOf(DATABASE_NAME, "$DATABASE_NAME-wal", "$DATABASE_NAME-shm", "$DATABASE_NAME-journal").forEach { fileName ->
                    val file = File(dbFolder, fileName)
                    if (file.exists()) {
                        val deleted = file.delete()
                        Timber.tag(LOG_TAG).d("Deleted %s: %s", fileName, deleted)
                    }
                }
            }

            // Step 3: Rebuild fresh database
            val newDb = buildDatabase(context)

            // Step 4: Restore data using raw SQL
            if (existingData.isNotEmpty()) {
                try {
                    // Opening the writable database on the deleted path makes Room create the
                    // version-6 schema from scratch before any row is inserted.
                    val writableDb = newDb.openHelper.writableDatabase
                    existingData.forEach { row ->
                        try {
                            // Most keys are put only when the value has the expected type. A
                            // column absent from an older file, such as skyQualityMode in a
                            // version-2 file, is left out, so the new table's default applies.
                            // Integers are narrowed to Int where the entity uses Int, and
                            // autoGenerateName becomes true for any non-zero value.
                            val values =
                                android.content.ContentValues().apply {
                                    (row["locationId"] as? Long)?.let { put("locationId", it.toInt()) }
                                    (row["name"] as? String)?.let { put("name", it) }
                                    (row["latitude"] as? Double)?.let { put("latitude", it) }
                                    (row["longitude"] as? Double)?.let { put("longitude", it) }
                                    (row["elevation"] as? Double)?.let { put("elevation", it) }
                                    // country, horizonData and skyQualityEstimateJson are always
                                    // put, so a missing value is written as an explicit null.
                                    put("country", row["country"] as? String)
                                    (row["timezone"] as? String)?.let { put("timezone", it) }
                                    (row["timeZoneMode"] as? String)?.let { put("timeZoneMode", it) }
                                    (row["source"] as? String)?.let { put("source", it) }
                                    (row["addedAt"] as? Long)?.let { put("addedAt", it) }
                                    (row["sortOrder"] as? Long)?.let { put("sortOrder", it.toInt()) }
                                    (row["autoGenerateName"] as? Long)?.let { put("autoGenerateName", it != 0L) }
                                    put("horizonData", row["horizonData"] as? String)
                                    (row["horizonComputedAt"] as? Long)?.let { put("horizonComputedAt", it) }
                                    (row["horizonVersion"] as? Long)?.let { put("horizonVersion", it.toInt()) }
                                    (row["skyQualityMode"] as? String)?.let { put("skyQualityMode", it) }
                                    (row["skyQualityManualBortleClass"] as? Long)?.let { put("skyQualityManualBortleClass", it.toInt()) }
                                    (row["skyQualityCalibrationOffset"] as? Long)?.let { put("skyQualityCalibrationOffset", it.toInt()) }
                                    put("skyQualityEstimateJson", row["skyQualityEstimateJson"] as? String)
                                }
                            // Rows without a name, latitude or longitude are dropped. A latitude
                            // stored as INTEGER, such as 45, comes back as Long, fails the Double
                            // cast, and the row is dropped too.
                            if (values.containsKey("name") && values.containsKey("latitude") && values.containsKey("longitude")) {
                                // With CONFLICT_NONE, a constraint violation throws. The per-row
                                // catch logs it and moves on to the next row, and stored
                                // locationId values are kept when present.
                                writableDb.insert("favorite_locations", android.database.sqlite.SQLiteDatabase.CONFLICT_NONE, values)
                            }
                        } catch (e: Exception) {
                            Timber.tag(LOG_TAG).w(e, "Failed to restore row: $row")
                        }
                    }
                    // The count is the number of rows read, not inserted. If five rows are read
                    // and one lacks a name, this logs 5 while only 4 were written.
                    Timber.tag(LOG_TAG).i("Restored %d locations", existingData.size)
                } catch (e: Exception) {
                    // Reached when the writable database itself cannot be opened. The new database
                    // is still returned, possibly empty.
                    Timber.tag(LOG_TAG).e(e, "Failed to restore data")
                }
            }
            // Always returns the rebuilt database, whether or not any rows were restored.
            return newDb
        }
    }
}
