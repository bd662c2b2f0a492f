/*
 * Manages a single Room database of object descriptions, which can come from a bundled asset or
 * from a file supplied later, and exposes blocking lookups over it. getDatabase lazily opens it:
 * if isDownloaded reports a valid downloaded file it opens that file, otherwise it copies the
 * asset into the app's databases directory. Every open path follows the same order: write the
 * file, stamp SQLite's user_version from the detected columns, build the Room instance, then
 * validate it. State shared across calls is the database field, guarded by lock, plus a preference
 * flag and a process-wide cache saying whether a downloaded file is in use.
 */
package com.sollazo.mobileobservatorypro.data.local

import android.content.Context
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import androidx.room.Room
import androidx.room.RoomDatabase
import com.sollazo.mobileobservatorypro.astronomy.BasisCelestialObjectCollection
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection
import com.sollazo.mobileobservatorypro.astronomy.NaturalSatelliteObject
import com.sollazo.mobileobservatorypro.astronomy.PhysicalData
import com.sollazo.mobileobservatorypro.data.local.database.ObjectDescriptionsDatabase
import com.sollazo.mobileobservatorypro.domain.model.ObjectDescription
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import timber.log.Timber

/**
 * Injected as a singleton, so all callers share the one database field and lock. The lock is a JVM
 * monitor and so is reentrant, which lets the init methods call closeDatabase, createDatabase and
 * validateDatabase while already holding it.
 */
@Singleton
class ObjectDescriptionsDatabaseManager @Inject constructor(
    @ApplicationContext val context: Context
) {
    /**
     * Holds the downloaded flag stored under PREF_KEY_DOWNLOADED.
     */
    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)
    /**
     * Null means not yet opened, closed, or failed to build or validate; getDatabase treats null
     * as a cue to initialize again.
     */
    private var database: ObjectDescriptionsDatabase? = null
    /**
     * Guards every read and write of database in the open, close and init methods; isDownloaded
     * does not take it.
     */
    private val lock = Any()

    /**
     * Closes the current database and waits for it to fully release resources
     */
    fun closeDatabase() {
        // The sleep below runs while the lock is held, so other database calls wait at least 100
        // ms.
        synchronized(lock) {
            try {
                // Only an open instance is closed, but the field is cleared in every case, so a
                // built but never-opened instance is simply dropped.
                database?.let { db ->
                    if (db.isOpen) {
                        db.close()
                        Timber.d("Database closed")
                    }
                }
                database = null

                // Wait for database to fully release
                Thread.sleep(100)
            } catch (e: Exception) {
                // Errors, including an interrupted sleep, are logged and swallowed, so callers
                // cannot tell whether the close succeeded.
                Timber.e(e, "Error closing database")
            }
        }
    }

    /**
     * Creates a new database instance with standard configuration
     */
    fun createDatabase() {
        // Replaces the field without closing any previous instance; callers close first when they
        // need to.
        synchronized(lock) {
            try {
                // Room opens the file lazily on first query, so a bad file usually surfaces in
                // validateDatabase rather than here. A user_version of 1, stamped earlier, lets
                // MIGRATION_1_2 run on that first open. TRUNCATE journal mode means no -wal or
                // -shm files are created for this connection.
                database = Room.databaseBuilder(
                    context.applicationContext,
                    ObjectDescriptionsDatabase::class.java,
                    DATABASE_FILE_NAME
                )
                    .addMigrations(ObjectDescriptionsDatabase.MIGRATION_1_2)
                    .fallbackToDestructiveMigration(false)
                    .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
                    .build()

                Timber.d("New Room database instance created")
            } catch (e: Exception) {
                Timber.e(e, "Failed to create new database instance")
                // A failed build leaves the field null instead of throwing, so callers must check
                // database afterwards.
                database = null
            }
        }
    }

    /**
     * Closes the connection, clears leftover journal files and reopens the same file so no state
     * from the previous connection survives. This is also called at the end of initializeFromFile.
     */
    fun forceRecreateDatabase() {
        synchronized(lock) {
            try {
                Timber.d("🔥 FORCE RECREATING ObjectDescriptions database to clear ALL caches")
                closeDatabase()

                val dbFile = getDatabaseFile()
                // Stale -wal, -shm or -journal files left beside the main file could be replayed
                // into a fresh connection, so they go before reopening.
                deleteAuxiliaryFiles(dbFile)

                Thread.sleep(200)

                if (dbFile.exists()) {
                    // The version is fixed at 2 here rather than detected, so no migration runs on
                    // reopen even if the fun-fact columns are missing.
                    setSchemaVersion(dbFile, 2)
                    createDatabase()
                    // If validation throws, the outer catch only logs it, and database is left
                    // null by validateDatabase.
                    validateDatabase()

                    database?.let { db ->
                        try {
                            // ✅ Force actual database access
                            kotlinx.coroutines.runBlocking {
                                // Runs a real query so Room actually opens the file now rather
                                // than on the next caller's query.
                                forceRecreateDatabaseAccess(db)
                            }
                        } catch (e: Exception) {
                            Timber.w(e, "Could not force database access")
                        }
                    }

                    Timber.d("✅ Database force recreation completed successfully")
                } else {
                    Timber.i("Database file does not exist, initializing from assets")
                    // With no file on disk, this falls back to the bundled asset.
                    initializeFromAssets()
                }
            } catch (e: Exception) {
                Timber.e(e, "❌ Failed to force recreate database")
            }
        }
    }

    fun getBrightSaturnSatellites(): CelestialObjectCollection {
        // Each of these public getters blocks the calling thread with runBlocking until its
        // suspending loader finishes.
        return runBlocking {
            loadBrightSaturnSatellites()
        }
    }

    /**
     * Lazily initializes under the lock, so concurrent first callers trigger only one
     * initialization. Because every init path swallows its errors, a null return is the only sign
     * of failure, and the next call retries.
     */
    fun getDatabase(): ObjectDescriptionsDatabase? {
        synchronized(lock) {
            if (database == null) {
                Timber.d("ObjectDescriptions database is null, initializing...")

                if (isDownloaded()) {
                    Timber.d("Database marked as downloaded, initializing from existing file")
                    initializeFromExistingFile()
                } else {
                    Timber.d("Database not downloaded, initializing from assets")
                    initializeFromAssets()
                }

                if (database == null) {
                    Timber.w("Database initialization failed, _database is still null")
                } else {
                    Timber.d("Database initialization successful")
                }
            }
            return database
        }
    }

    fun getDatabaseFile(): File {
        // Resolves the app-private databases directory path for DATABASE_FILE_NAME; the file need
        // not exist yet.
        return File(context.getDatabasePath(DATABASE_FILE_NAME).absolutePath)
    }

    fun getDescriptionById(id: String): Flow<ObjectDescription?> {
        // The DAO flow is wrapped in DescriptionByIdFlow. When no database can be opened, a flow
        // emitting a single null is returned instead of throwing.
        return getDatabase()?.descriptionsDao()?.getDescriptionById(id)
            ?.let { DescriptionByIdFlow(it) } ?: flowOf(null)
    }

    fun getFunFactsFromObjectID(objectId: String): String? {
        return runBlocking {
            loadFunFacts(objectId)
        }
    }

    fun getGalileianSatellites(): CelestialObjectCollection {
        return runBlocking {
            loadGalileianSatellites()
        }
    }

    fun getLongDescriptionFromObjectID(objectId: String): String? {
        return runBlocking {
            loadLongDescription(objectId)
        }
    }

    fun getMoon(moonName: String): NaturalSatelliteObject? {
        return runBlocking {
            loadMoon(moonName)
        }
    }

    fun getMoonsOfPlanet(planetId: String?): BasisCelestialObjectCollection {
        return runBlocking {
            loadMoonsOfPlanet(planetId)
        }
    }

    fun getNumberMoonsOfPlanet(planetName: String): Int {
        return runBlocking {
            loadNumberMoonsOfPlanet(planetName)
        }
    }

    fun getObservingTipsFromObjectID(objectId: String): String? {
        return runBlocking {
            loadObservingTips(objectId)
        }
    }

    fun getPhysicalData(celestialObject: CelestialObject): PhysicalData? {
        return runBlocking {
            loadPhysicalData(celestialObject)
        }
    }

    fun getShortDescriptionFromObjectID(objectId: String): String? {
        return runBlocking {
            loadShortDescription(objectId)
        }
    }

    /**
     * Initializes the database from assets with comprehensive error handling
     */
    fun initializeFromAssets() {
        // The asset is copied on every call, overwriting whatever file is at the target path,
        // including a previously downloaded database.
        synchronized(lock) {
            try {
                Timber.d("Initializing database from assets")

                val targetFile = getDatabaseFile()
                targetFile.parentFile?.mkdirs()

                // Copy asset file to target location
                try {
                    // A copy failure is rethrown to the outer catch, which closes the database and
                    // leaves it null.
                    context.assets.open("databases/object_descriptions.db").use { input ->
                        FileOutputStream(targetFile).use { output ->
                            input.copyTo(output)
                        }
                    }
                    Timber.d("Copied asset database to: ${targetFile.absolutePath}, size: ${targetFile.length()}")
                } catch (e: Exception) {
                    Timber.e(e, "Failed to copy asset database")
                    throw e
                }

                // Verify target file exists and is valid
                if (!targetFile.exists() || targetFile.length() == 0L) {
                    Timber.w("Asset database file not found or empty after copy")
                    return
                }

                // The asset's columns decide the version: an asset without the fun-fact columns is
                // stamped 1, so MIGRATION_1_2 runs when Room first opens it.
                setSchemaVersion(targetFile, detectSchemaVersion(targetFile))
                createDatabase()
                // A validation failure throws to the outer catch and is only logged, so the asset
                // path never falls back any further.
                validateDatabase()

                if (database != null) {
                    Timber.d("✓ Assets database initialized successfully")
                    kotlinx.coroutines.runBlocking {
                        debugGetRawDatabaseContent()
                    }
                }

            } catch (e: Exception) {
                Timber.e(e, "❌ Failed to initialize from assets")
                closeDatabase() // Ensure clean state
            }
        }
    }

    /**
     * Initializes the database from an existing file
     */
    fun initializeFromExistingFile() {
        // Fallback chain: a missing or empty file goes to the assets; a file that fails validation
        // is deleted, the downloaded flag is cleared, and then the assets are used.
        synchronized(lock) {
            try {
                val file = getDatabaseFile()
                Timber.d("Initializing from existing file: ${file.absolutePath}, exists: ${file.exists()}, size: ${file.length()}")

                // A zero-length file would open as an empty SQLite database, so it is rejected
                // before Room sees it.
                if (!file.exists() || file.length() == 0L) {
                    Timber.d("Database file not found or empty, falling back to assets")
                    initializeFromAssets()
                    return
                }

                setSchemaVersion(file, detectSchemaVersion(file))
                createDatabase()

                // Validate the database
                try {
                    validateDatabase()

                    if (database != null) {
                        Timber.d("✓ Existing file database initialized successfully")
                        kotlinx.coroutines.runBlocking {
                            debugGetRawDatabaseContent()
                        }
                    }
                } catch (e: Exception) {
                    Timber.w(e, "Existing database validation failed, falling back to assets")

                    // Cleanup corrupt database
                    closeDatabase()
                    // validateDatabase has already closed the instance, so the repeated
                    // closeDatabase call above is harmless. Deleting the file stops the next
                    // isDownloaded check from finding it.
                    file.delete()
                    deleteAuxiliaryFiles(file)

                    // Mark as not downloaded
                    preferences.edit { putBoolean(PREF_KEY_DOWNLOADED, false) }
                    // Clearing the cache is needed because isDownloaded may have cached true;
                    // without this it would keep steering getDatabase back to the deleted file.
                    downloadedCache = null

                    // Try assets as fallback
                    initializeFromAssets()
                }

            } catch (e: Exception) {
                Timber.e(e, "❌ Failed to initialize from existing file, falling back to assets")
                closeDatabase()
                initializeFromAssets()
            }
        }
    }

    /**
     * Sets the database file and marks it as downloaded
     */
    @Throws(FileNotFoundException::class, FileSystemException::class)
    fun initializeFromFile(file: File) {
        // Installs an external database file as the downloaded database. Any failure closes the
        // database and is rethrown to the caller, unlike the other init paths.
        synchronized(lock) {
            try {
                Timber.d("Initializing ObjectDescriptions database from file: ${file.absolutePath}")
                Timber.d("File exists: ${file.exists()}, size: ${file.length()}")

                // Validate source file
                if (!file.exists() || file.length() == 0L) {
                    // Thrown inside the try block, so the catch below logs it, closes the database
                    // and rethrows it.
                    throw IllegalStateException("Source database file does not exist or is empty: ${file.absolutePath}")
                }

                // Close existing database connection
                closeDatabase()

                // Set target file path
                val targetFile = getDatabaseFile()
                Timber.d("Room database file path: ${targetFile.absolutePath}")

                // Clean up existing auxiliary files
                deleteAuxiliaryFiles(targetFile)

                // Prepare target directory
                targetFile.parentFile?.mkdirs()

                // Copy database if needed
                if (file.absolutePath != targetFile.absolutePath) {
                    // Copying is skipped when the source is already the target path, since copyTo
                    // onto the same file would overwrite the data it reads.
                    file.copyTo(targetFile, overwrite = true)
                    Timber.d("ObjectDescriptions database file copied from ${file.absolutePath} to: ${targetFile.absolutePath}, size: ${targetFile.length()}")
                } else {
                    Timber.d("ObjectDescriptions database file is already in correct location: ${targetFile.absolutePath}, size: ${targetFile.length()}")
                }

                // Verify database integrity after copy
                try {
                    // A separate read-only connection counts rows only for the log. A failure
                    // here, such as a missing Descriptions table, is logged but does not stop
                    // installation.
                    val verifyDb =
                        android.database.sqlite.SQLiteDatabase.openDatabase(
                            targetFile.absolutePath,
                            null,
                            android.database.sqlite.SQLiteDatabase.OPEN_READONLY
                        )
                    try {
                        verifyDb.rawQuery("SELECT COUNT(*) FROM Descriptions", null).use { cursor ->
                            if (cursor.moveToFirst()) {
                                val descriptionCount = cursor.getInt(0)
                                Timber.d("Database verification: $descriptionCount descriptions found")
                            }
                        }
                    } finally {
                        verifyDb.close()
                    }
                } catch (e: Exception) {
                    Timber.e(e, "Failed to verify database after copy")
                }

                val targetSchemaVersion = detectSchemaVersion(targetFile)
                setSchemaVersion(targetFile, targetSchemaVersion)
                Timber.d("Database version set to $targetSchemaVersion")

                // Mark as not downloaded initially for validation
                preferences.edit { putBoolean(PREF_KEY_DOWNLOADED, false) }

                // Initialize database from new file
                createDatabase()
                validateDatabase()

                if (database == null) {
                    // Reachable only if validateDatabase returns without throwing but the instance
                    // is null.
                    throw IllegalStateException("Database validation failed after initialization")
                }

                // Mark as downloaded only after successful validation
                preferences.edit { putBoolean(PREF_KEY_DOWNLOADED, true) }
                // Cleared so the next isDownloaded call rereads the flag just written instead of a
                // stale cached false.
                downloadedCache = null // Clear cache to ensure fresh read
                Timber.d("✓ Database successfully initialized and marked as downloaded")

                // Reopens the freshly installed file on a clean connection. Its errors are logged
                // inside it and do not undo the downloaded flag set above.
                forceRecreateDatabase()

                try {
                    // Notification failures are logged only; the new database stays installed.
                    com.sollazo.mobileobservatorypro.ObjectCoordinatesManager.getInstance(context)
                    com.sollazo.mobileobservatorypro.ObjectCoordinatesManager.invalidateDescriptionsCache(context)
                    Timber.d("ObjectCoordinatesManager notified of ObjectDescriptions database update")
                } catch (e: Exception) {
                    Timber.e(e, "Failed to notify ObjectCoordinatesManager of database update")
                }

                kotlinx.coroutines.runBlocking {
                    debugGetRawDatabaseContent()
                }

            } catch (e: Exception) {
                Timber.e(e, "Failed to initialize ObjectDescriptions database from file")
                closeDatabase()
                throw e
            }
        }
    }

    /**
     * Checks if the database is downloaded and available
     */
    fun isDownloaded(): Boolean {
        // Return cached value if available
        downloadedCache?.let { return it }

        // Read from preferences
        val prefValue = preferences.getBoolean(PREF_KEY_DOWNLOADED, false)
        val file = getDatabaseFile()
        val fileExists = file.exists()
        val fileSize = if (fileExists) file.length() else 0L

        // Check if file exists and has reasonable size (at least 100KB)
        val hasValidFile = fileExists && fileSize >= 100_000L
        // Both conditions are required. For example, a flag of true with a 250000-byte file gives
        // true; a flag of false with the same file gives false.
        val result = prefValue && hasValidFile

        Timber.d("ObjectDescriptions isDownloaded check: pref=$prefValue, file exists=$fileExists, size=$fileSize, hasValidSize=$hasValidFile, result=$result")

        // Handle inconsistent state: preference set but file too small
        if (prefValue && fileExists && !hasValidFile) {
            Timber.i("Database file exists but is too small (${fileSize} bytes), marking as not downloaded")
            preferences.edit { putBoolean(PREF_KEY_DOWNLOADED, false) }
            return false
        }

        // Cache the result
        downloadedCache = result
        return result
    }

    /**
     * Checks if database is available and functional
     */
    fun isDatabaseAvailable(): Boolean {
        // Not a plain check: it may trigger a full initialization, including an asset copy.
        return getDatabase() != null
    }

    /**
     * Validates the database after initialization with comprehensive error handling
     */
    fun validateDatabase() {
        // Must run after createDatabase. It always leaves database null when it fails.
        synchronized(lock) {
            try {
                // ✅ Access database directly without getDatabase() to avoid circular dependency
                val db = database ?: throw IllegalStateException("Database instance is null")

                // Validate database connection
                kotlinx.coroutines.runBlocking {
                    validateDescriptionCount(db)
                }
            } catch (e: Exception) {
                Timber.e(e, "Database validation failed")
                // Closing and rethrowing leaves database null and lets each caller pick its own
                // fallback, such as deleting the file or giving up.
                closeDatabase()
                throw e
            }
        }
    }

    companion object {
        /**
         * This name, not the asset's name, is the on-disk file that Room opens and that
         * isDownloaded checks.
         */
        private const val DATABASE_FILE_NAME = "v4_object_descriptions.db"

        /**
         * Helper function to delete auxiliary SQLite files with error handling
         */
        private fun deleteAuxiliaryFiles(dbFile: File) {
            try {
                // SQLite keeps these files beside the main file by appending suffixes to its full
                // path.
                val walFile = File(dbFile.absolutePath + "-wal")
                val shmFile = File(dbFile.absolutePath + "-shm")
                val journalFile = File(dbFile.absolutePath + "-journal")

                if (walFile.exists()) {
                    // A failed delete is only logged and not retried.
                    val deleted = walFile.delete()
                    Timber.d("WAL file deleted: $deleted")
                }
                if (shmFile.exists()) {
                    val deleted = shmFile.delete()
                    Timber.d("SHM file deleted: $deleted")
                }
                if (journalFile.exists()) {
                    val deleted = journalFile.delete()
                    Timber.d("Journal file deleted: $deleted")
                }
            } catch (e: Exception) {
                Timber.e(e, "Error clearing SQLite auxiliary files")
            }
        }

        /**
         * Shared by every instance and visible across threads. Null means unknown, and the
         * preference and file are read again on the next isDownloaded call.
         */
        @Volatile
        internal var downloadedCache: Boolean? = null

        /**
         * Detects the schema version from the columns of the Descriptions table:
         * 2 if all fun-fact columns are present, otherwise 1.
         */
        private fun detectSchemaVersion(dbFile: File): Int {
            // Opened read-only on a raw SQLite connection so the check neither takes Room's lock
            // nor changes the file.
            return try {
                val db = android.database.sqlite.SQLiteDatabase.openDatabase(
                    dbFile.absolutePath,
                    null,
                    android.database.sqlite.SQLiteDatabase.OPEN_READONLY
                )
                try {
                    val columns = mutableSetOf<String>()
                    db.rawQuery("PRAGMA table_info(Descriptions)", null).use { cursor ->
                        val nameIndex = cursor.getColumnIndex("name")
                        while (cursor.moveToNext()) {
                            if (nameIndex >= 0) {
                                columns.add(cursor.getString(nameIndex))
                            }
                        }
                    }
                    // Missing even one fun-fact column gives 1, so MIGRATION_1_2 is chosen when
                    // Room opens the file.
                    if (ObjectDescriptionsDatabase.FUN_FACT_COLUMNS.all { it in columns }) 2 else 1
                } finally {
                    db.close()
                }
            } catch (e: Exception) {
                Timber.w(e, "Falling back to schema version 1 detection")
                // A file that cannot be opened is treated as version 1.
                1
            }
        }

        /**
         * Both install paths write this flag, and isDownloaded reads it; it is true only after
         * validation has succeeded.
         */
        private const val PREF_KEY_DOWNLOADED = "ObjectDescriptions_DB_Downloaded"

        /**
         * Sets the database version via SQLite's user_version pragma.
         */
        private fun setSchemaVersion(dbFile: File, version: Int) {
            try {
                val db = android.database.sqlite.SQLiteDatabase.openDatabase(
                    dbFile.absolutePath,
                    null,
                    android.database.sqlite.SQLiteDatabase.OPEN_READWRITE
                )
                try {
                    // Turns off write-ahead logging on this connection before writing, so the
                    // version goes straight into the main file.
                    db.disableWriteAheadLogging()
                    // Writes SQLite's user_version, which Room compares with its declared version
                    // to decide which migrations to run when it opens the file.
                    db.version = version
                } finally {
                    db.close()
                }
            } catch (e: Exception) {
                // Failures are only logged, and Room then opens the file with its old
                // user_version.
                Timber.e(e, "Failed to set database version")
            }
        }
    }
}
