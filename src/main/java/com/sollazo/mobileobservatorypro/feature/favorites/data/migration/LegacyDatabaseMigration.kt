/*
 * Copies object IDs from two legacy SQLite files in the app's database directory into the Room
 * favorites and seen-it tables. The entry point is migrateIfNeeded, which moves to the IO
 * dispatcher and checks a version number kept in the default SharedPreferences. It then runs the
 * favorites migration followed by the seen-it migration, and records the version only when both
 * report success. Each per-table method finds its file, reads IDs through readObjectIds, maps them
 * to entities, inserts them and logs the counts before and after. readObjectIds turns file, table
 * and row problems into an empty or shorter list instead of throwing.
 */
package com.sollazo.mobileobservatorypro.feature.favorites.data.migration

import android.content.Context
import android.content.SharedPreferences
import android.database.sqlite.SQLiteDatabase
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoriteObjectDao
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoriteObjectEntity
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.SeenItObjectDao
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.SeenItObjectEntity
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * One-time migration service to import favorite/seen-it objects from the old SQLite database.
 * Safely reads object IDs and inserts them into the new Room database.
 */
@Singleton
class LegacyDatabaseMigration @Inject constructor(
    @ApplicationContext private val context: Context,
    private val favoriteDao: FavoriteObjectDao,
    private val seenItDao: SeenItObjectDao
) {
    /**
     * The stored integer, not the Room contents, decides whether the migrations run again on a
     * later call.
     */
    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    companion object {
        // The marker is compared with >= in migrateIfNeeded, so raising it to 2 would rerun both
        // migrations on installs that stored 1.
        private const val VERSION = 1
        private const val PREF_DATABASE_VERSION = "favorite_database_version"
    }

    /**
     * Read all ObjectIDs from an old SQLite database using Android's framework.
     */
    private fun readObjectIds(dbFile: File): List<String> {
        // Rows are collected here and returned even after a later exception, so a read that fails
        // partway yields the IDs gathered up to that point.
        val ids = mutableListOf<String>()
        // Nullable so the finally block closes the database only if it was actually opened.
        var db: SQLiteDatabase? = null
        try {
            // Verify file exists and is readable
            if (!dbFile.exists() || !dbFile.canRead()) {
                Timber.tag("LegacyDatabaseMigration").w("Database file does not exist or is not readable: ${dbFile.absolutePath}")
                return emptyList()
            }

            // Check file size (empty or corrupted files)
            val fileSize = dbFile.length()
            // A zero-length file is never handed to SQLite; it simply yields no IDs.
            if (fileSize == 0L) {
                Timber.tag("LegacyDatabaseMigration").w("Database file is empty: ${dbFile.name}")
                return emptyList()
            }

            // The threshold is 104,857,600 bytes; a larger file is still opened and read.
            if (fileSize > 100 * 1024 * 1024) { // only warns above 100 MB
                Timber.tag("LegacyDatabaseMigration").w("Database file suspiciously large (${fileSize} bytes): ${dbFile.name}")
            }

            // Attempt to open the database
            db = try {
                // Opened read-only with no cursor factory, so the legacy file is never written to.
                SQLiteDatabase.openDatabase(
                    dbFile.absolutePath,
                    null,
                    SQLiteDatabase.OPEN_READONLY
                )
            } catch (e: Exception) {
                Timber.tag("LegacyDatabaseMigration").e(e, "Failed to open database ${dbFile.name} - may be corrupted")
                return emptyList()
            }

            // Query the ObjectID table
            val cursor = try {
                // Only the single selected column is read, at index 0, and rows arrive sorted by
                // ID.
                db.rawQuery("SELECT ObjectID FROM ObjectID ORDER BY ObjectID", null)
            } catch (e: Exception) {
                Timber.tag("LegacyDatabaseMigration").e(e, "Failed to query database ${dbFile.name} - table may not exist")
                return emptyList()
            }

            // use closes the cursor on every path, before the finally block closes the database.
            cursor.use {
                try {
                    while (cursor.moveToNext()) {
                        try {
                            val objectId = cursor.getString(0)
                            // Null and whitespace-only values are dropped, but duplicates are kept
                            // and passed on to insertAll unchanged.
                            if (!objectId.isNullOrBlank()) {
                                ids.add(objectId)
                            }
                        } catch (e: Exception) {
                            Timber.tag("LegacyDatabaseMigration").w(e, "Error reading individual row from ${dbFile.name} - skipping")
                            // Continue with other rows
                        }
                    }
                } catch (e: Exception) {
                    // A failure during iteration ends the loop, but the IDs already added stay in
                    // the result.
                    Timber.tag("LegacyDatabaseMigration").e(e, "Error iterating cursor for ${dbFile.name}")
                }
            }
            Timber.tag("LegacyDatabaseMigration").d("Read ${ids.size} object IDs from ${dbFile.name}")
        } catch (e: Exception) {
            Timber.tag("LegacyDatabaseMigration").e(e, "Unexpected error reading from old database ${dbFile.name}")
        } finally {
            try {
                // This finally block also runs on the early returns inside the try, so any
                // database that was opened gets closed.
                db?.close()
            } catch (e: Exception) {
                Timber.tag("LegacyDatabaseMigration").w(e, "Error closing database ${dbFile.name}")
            }
        }
        return ids
    }

    /**
     * Migrate favorites from old database file to new Room database.
     */
    suspend fun migrateFavorites(): Boolean {
        // The legacy file is left in place after migrating, so only the preference marker prevents
        // a repeat import.
        val oldDbFile = context.getDatabasePath("favorite_objects.db")

        if (!oldDbFile.exists()) {
            Timber.tag("LegacyDatabaseMigration").d("Old favorites database not found at ${oldDbFile.absolutePath}, skipping migration")
            // Returning true when the file is absent lets migrateIfNeeded record the version for
            // installs that never had the old database.
            return true // Migration not needed, return success
        }

        return try {
            Timber.tag("LegacyDatabaseMigration").i("Migrating favorites from ${oldDbFile.absolutePath}")

            // Get existing favorites count before migration
            val existingCount = favoriteDao.getAllFavorites().size
            Timber.tag("LegacyDatabaseMigration").d("Existing favorites in new database: $existingCount")

            // Read old favorites
            val objectIds = readObjectIds(oldDbFile)
            Timber.tag("LegacyDatabaseMigration").d("Found ${objectIds.size} favorite objects in old database")

            // An empty list covers both an old table with no rows and a file that could not be
            // opened or queried; both count as success, so the version can be marked done without
            // any import.
            if (objectIds.isEmpty()) {
                Timber.tag("LegacyDatabaseMigration").d("No favorites to migrate from old database")
                return true
            }

            // Insert all read entries
            val favoriteEntities = objectIds.map { id -> FavoriteObjectEntity(objectId = id) }
            // Any exception from this insert, or from the count queries around it, is caught below
            // and turns the result into false.
            favoriteDao.insertAll(favoriteEntities)

            // Verify migration success
            val newCount = favoriteDao.getAllFavorites().size
            // Plain difference of the two totals; for example, 3 existing rows and a total of 6
            // afterwards gives 3 added, whatever the number of IDs read.
            val addedCount = newCount - existingCount
            Timber.tag("LegacyDatabaseMigration").i(
                "Favorites migration complete: ${objectIds.size} in old DB, $existingCount already existed, " +
                "$addedCount newly added, $newCount total"
            )
            true
        } catch (e: Exception) {
            Timber.tag("LegacyDatabaseMigration").e(e, "Failed to migrate favorites")
            // Returning false keeps the version marker unwritten, so the next migrateIfNeeded call
            // tries again.
            false
        }
    }

    /**
     * Migrate seen-it objects from old database file to new Room database.
     */
    suspend fun migrateSeenIt(): Boolean {
        // Follows the same steps as migrateFavorites, but for seenit.db and the seen-it DAO.
        val oldDbFile = context.getDatabasePath("seenit.db")

        if (!oldDbFile.exists()) {
            Timber.tag("LegacyDatabaseMigration").d("Old seen-it database not found at ${oldDbFile.absolutePath}, skipping migration")
            return true // Migration not needed, return success
        }

        return try {
            Timber.tag("LegacyDatabaseMigration").i("Migrating seen-it from ${oldDbFile.absolutePath}")

            // Get existing seen-it count before migration
            val existingCount = seenItDao.getAllSeenIt().size
            Timber.tag("LegacyDatabaseMigration").d("Existing seen-it objects in new database: $existingCount")

            // Read old seen-it
            val objectIds = readObjectIds(oldDbFile)
            Timber.tag("LegacyDatabaseMigration").d("Found ${objectIds.size} seen-it objects in old database")

            if (objectIds.isEmpty()) {
                Timber.tag("LegacyDatabaseMigration").d("No seen-it objects to migrate from old database")
                return true
            }

            // Insert all read entries
            val seenItEntities = objectIds.map { id -> SeenItObjectEntity(objectId = id) }
            // As with favorites, duplicate IDs from the old file reach insertAll unfiltered.
            seenItDao.insertAll(seenItEntities)

            // Verify migration success
            val newCount = seenItDao.getAllSeenIt().size
            // Same before-and-after difference as for favorites; it shows how many rows the insert
            // actually added.
            val addedCount = newCount - existingCount
            Timber.tag("LegacyDatabaseMigration").i(
                "Seen-it migration complete: ${objectIds.size} in old DB, $existingCount already existed, " +
                "$addedCount newly added, $newCount total"
            )
            true
        } catch (e: Exception) {
            Timber.tag("LegacyDatabaseMigration").e(e, "Failed to migrate seen-it")
            false
        }
    }

    /**
     * Migrate all data from old databases to new Room database.
     * This is a suspend function that runs on the IO dispatcher.
     * Returns true only when a migration ran and completed; false when none was needed or it failed.
     */
    suspend fun migrateIfNeeded(): Boolean {
        return withContext(Dispatchers.IO) {
            // A value of 0 means the marker has never been written.
            val currentVersion = preferences.getInt(PREF_DATABASE_VERSION, 0)

            // If migration version already reached, skip
            if (currentVersion >= VERSION) {
                Timber.tag("LegacyDatabaseMigration").d(
                    "Database already at version $currentVersion, migration not needed"
                )
                return@withContext false
            }

            Timber.tag("LegacyDatabaseMigration").i(
                "Starting Room database migration (current version: $currentVersion -> $VERSION)"
            )

            // Both migrations are called before either result is checked, so seen-it still runs
            // when favorites fails.
            val favoritesSuccess = migrateFavorites()
            val seenItSuccess = migrateSeenIt()

            if (favoritesSuccess && seenItSuccess) {
                // The core-ktx edit helper applies asynchronously by default, but later reads in
                // the same process already see the new value.
                preferences.edit {
                    putInt(PREF_DATABASE_VERSION, VERSION)
                }
                Timber.tag("LegacyDatabaseMigration").i("Room migration completed successfully")
                true
            } else {
                Timber.tag("LegacyDatabaseMigration").w(
                    "Room migration partially failed (favorites: $favoritesSuccess, seenit: $seenItSuccess)"
                )
                // Because the marker stays unwritten, a later call reruns both migrations,
                // including one that already succeeded, and inserts its IDs again.
                false
            }
        }
    }
}
