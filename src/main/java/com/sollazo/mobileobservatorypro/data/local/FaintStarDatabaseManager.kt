package com.sollazo.mobileobservatorypro.data.local

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import androidx.room.Room
import androidx.room.RoomDatabase
import com.sollazo.mobileobservatorypro.data.local.dao.FaintStarDao
import com.sollazo.mobileobservatorypro.data.local.database.FaintStarDatabase
import com.sollazo.mobileobservatorypro.data.local.entity.IcoSphereReferenceEntity
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * Manages faint star database file operations autonomously.
 *
 * Features:
 * - Check database availability
 * - Open/close database connections
 * - Find nearby IcoSphere cells for positioning
 *
 */
@Singleton
class FaintStarDatabaseManager
@Inject
constructor(
  @ApplicationContext private val context: Context,
) {

  private val preferences = PreferenceManager.getDefaultSharedPreferences(context)

  private var database: FaintStarDatabase? = null
  private var cachedReferences: List<IcoSphereReferenceEntity>? = null
  private var cachedVectors: List<IcoSphereCellVector>? = null

  /**
   * Check if faint star database is available and ready
   * @return true if the database can be used for star lookups, false otherwise
   */
  val isDatabaseReady: Boolean
    get() {
      // The cache lives in the companion object, so every instance shares it. A cached false
      // persists until a successful initializeFromFile clears it, even if a valid file appears
      // later.
      cachedAvailability?.let {
        return it
      }

      val isActuallyDownloaded = preferences.getBoolean("FaintStarsDb_Downloaded", false)
      val dbFile = File(context.getDatabasePath(DATABASE_FILE_NAME).absolutePath)
      val fileExists = dbFile.exists()
      val fileSize = if (fileExists) dbFile.length() else 0L

      // Minimum threshold indicates that the DB download failed or is incomplete.
      val MIN_DATABASE_SIZE = 100_000_000L
      // 100,000,000 bytes is the floor. A file of 99,999,999 bytes counts as a failed or partial
      // download.
      val isAvailable = isActuallyDownloaded && fileExists && fileSize >= MIN_DATABASE_SIZE

      // If preference says downloaded but file is small, reset the preference
      if (isActuallyDownloaded && fileExists && fileSize < MIN_DATABASE_SIZE) {
        // This case returns false without caching it and resets the flag, so the check runs again
        // on the next call.
        Timber.i(
          "Faint star DB file too small (${fileSize} bytes), marking as not downloaded"
        )
        preferences.edit { putBoolean("FaintStarsDb_Downloaded", false) }
        return false
      }

      // Reached when the preference is unset, the file is missing, or the file is large enough.
      // The result, true or false, is cached.
      cachedAvailability = isAvailable
      return isAvailable
    }

  /** Close database connection and cleanup resources */
  fun closeDatabase() {
    try {
      // Both this manager's instance and the shared FaintStarDatabase.INSTANCE are closed, so no
      // connection keeps the old file open while it is replaced.
      database?.let { db ->
        if (db.isOpen) {
          db.close()
        }
      }
      database = null

      // Also close the singleton instance
      FaintStarDatabase.INSTANCE?.close()
      FaintStarDatabase.INSTANCE = null

      // Give a small delay to ensure database is fully closed
      Thread.sleep(100)
    } catch (e: Exception) {
      Timber.e(e, "Error closing faint star database")
    }
  }

  /**
   * Initialize database from a source file.
   * This method:
   * 1. Closes any existing database connections
   * 2. Deletes old auxiliary database files
   * 3. Copies the source database to private app storage
   * 4. Creates a new Room database instance
   * 5. Updates preferences and availability status
   *
   * @param sourceDatabaseFile Source database file to copy from
   */
  fun initializeFromFile(sourceDatabaseFile: File) {
    try {
      Timber.d("Initializing faint star database from file: ${sourceDatabaseFile.absolutePath}")

      // An empty or missing source leaves the current database, preference and caches as they are.
      if (!sourceDatabaseFile.exists() || sourceDatabaseFile.length() == 0L) {
        Timber.w("Source database file does not exist or is empty")
        return
      }

      // Close any existing connections
      closeDatabase()

      // Room opens FaintStarDatabase.DATABASE_NAME while this path uses DATABASE_FILE_NAME. Both
      // must name the same file, or Room will not open the copied data.
      val targetDir = File(context.getDatabasePath(DATABASE_FILE_NAME).absolutePath)

      // Clear any old files first
      deleteAuxiliaryFiles(targetDir)

      // Ensure parent directory exists
      targetDir.parentFile?.mkdirs()

      // Copy database file (but only if source != destination)
      if (sourceDatabaseFile.absolutePath != targetDir.absolutePath) {
        // Old -wal, -shm and -journal files are deleted before the copy. SQLite could otherwise
        // apply a stale journal from the previous file to the new one.
        sourceDatabaseFile.copyTo(targetDir, overwrite = true)
        Timber.d(
          "Faint star database copied to: ${targetDir.absolutePath}, size: ${targetDir.length()}"
        )
      }

      // The schema must be rewritten before Room opens the file, because Room checks the tables
      // against its entities when it opens them.
      prepareRoomSchema(targetDir)

      // Create a new Room instance
      createDatabase()

      // Validate
      validateDatabase()

      // validateDatabase throws on an empty or unopened database, which skips the preference
      // update and reaches the catch block.
      if (database != null) {
        // Update preferences ONLY on success
        preferences.edit { putBoolean("FaintStarsDb_Downloaded", true) }

        // Clear cached availability to reflect new state
        cachedAvailability = null
        cachedReferences = null
        cachedVectors = null

        Timber.d("Faint star database initialized successfully")
      } else {
        Timber.w("Faint star database validation failed")
      }
    } catch (e: Exception) {
      Timber.e(e, "Failed to initialize faint star database from file")
      closeDatabase()
      // Do NOT update preferences here — keep failure state intact
    }
  }

  /**
   * Get or create DAO for database operations
   * @return FaintStarDao instance if database is available, null otherwise
   */
  fun getDao(): FaintStarDao? {
    if (database == null && isDatabaseReady) {
      try {
        val dbFile = File(context.getDatabasePath(DATABASE_FILE_NAME).absolutePath)
        if (dbFile.exists() && dbFile.length() > 0) {
          // The schema is rewritten on every lazy open, not only after a copy.
          prepareRoomSchema(dbFile)
          // Create a new Room instance for the existing file
          createDatabase()
          validateDatabase()
        }
      } catch (e: Exception) {
        Timber.e(e, "Failed to initialize faint star database from existing file")
        closeDatabase()
      }
    }
    return database?.faintStarDao()
  }

  /**
   * Find candidate IcoSphere cells for optimization strategy
   *
   * Uses angular threshold to find nearby cells based on distance from target to cell centers.
   * Fallback to top-3 closest cells if no cells are within threshold.
   *
   * @param targetRa Target RA in radians
   * @param targetDec Target Dec in radians
   * @param radius Search radius in radians
   * @return List of IcoSphere cell IDs, or empty list if database not ready or references not found
   */
  fun findNearbyIcoIndices(targetRa: Float, targetDec: Float, radius: Float): List<Int> {
    data class CellDistance(val id: Int, val dotProduct: Double)

    val vectors = getIcoSphereVectors()
    if (vectors.isEmpty()) {
      return emptyList()
    }

    // Calculate target vector
    val tx = cos(targetDec) * cos(targetRa)
    val ty = cos(targetDec) * sin(targetRa)
    val tz = sin(targetDec)

    // Calculate cosine of angular radius for threshold test
    // We search with a slightly larger radius than requested to ensure we catch edge cases
    // because the reference coordinates give the center of the cell, not the boundaries.
    val searchWidth =
      (radius + 0.08f)
        .coerceIn(0f, Math.PI.toFloat())
    // Each cell centre is a unit vector, so the dot product equals the cosine of the angular
    // distance. For a radius of 0.1 rad, the search width is 0.18 rad and the threshold is
    // cos(0.18) ≈ 0.9838. Values at or above it lie inside the cone. At a width of π the threshold
    // is -1 and every cell matches.
    val cosThreshold = cos(searchWidth)

    val result = ArrayList<Int>(16)

    // 1. Primary Search: Find cells within the cone
    for (cell in vectors) {
      val dotProduct = tx * cell.x + ty * cell.y + tz * cell.z
      if (dotProduct >= cosThreshold) {
        result.add(cell.id)
      }
    }

    // 2. Fallback Logic: If nothing was found (e.g. camera is between cells, or search radius too small),
    // return the top 3 closest cells anyway.
    if (result.isEmpty()) {
      // The highest dot products are the smallest angular distances, so these are the three
      // nearest cells, or fewer if fewer exist.
      val distances = vectors.map { cell ->
        val dotProduct = tx * cell.x + ty * cell.y + tz * cell.z
        CellDistance(cell.id, dotProduct)
      }
      return distances
        .sortedByDescending { it.dotProduct }
        .take(3)
        .map { it.id }
    }

    // The IDs follow the order of the reference list, not the distance.
    return result
  }

  data class IcoSphereCellVector(
    val id: Int,
    val x: Double,
    val y: Double,
    val z: Double
  )

  fun getIcoSphereVectors(): List<IcoSphereCellVector> {
    cachedVectors?.let {
      return it
    }

    /**
     * The references hold RA and Dec in radians. For example, RA 0 and Dec 0 gives (1, 0, 0), and
     * Dec π/2 gives (0, 0, 1).
     */
    val vectors = loadIcoSphereReferences().map { ref ->
      val ra = ref.ra.toDouble()
      val dec = ref.dec.toDouble()
      IcoSphereCellVector(
        id = ref.id,
        x = cos(dec) * cos(ra),
        y = cos(dec) * sin(ra),
        z = sin(dec)
      )
    }

    /**
     * An empty list is not cached, so the next call tries again. Only a successful
     * initializeFromFile clears a cached list.
     */
    if (vectors.isNotEmpty()) {
      cachedVectors = vectors
    }
    return vectors
  }

  fun loadIcoSphereReferences(): List<IcoSphereReferenceEntity> {
    cachedReferences?.let {
      return it
    }
    // Failures return an empty list that is not cached, so the next call tries again.
    val dao = getDao() ?: return emptyList()

    return try {
      // This blocks the calling thread until the query completes.
      val refs = runBlocking(EmptyCoroutineContext) { dao.getAllIcoSphereReferences() }
      cachedReferences = refs
      Timber.d("Loaded ${refs.size} IcoSphere reference cells")
      refs
    } catch (e: Exception) {
      Timber.e(e, "Failed to load IcoSphere references")
      emptyList()
    }
  }

  /** Create the database instance */
  fun createDatabase() {
    try {
      // The version that prepareRoomSchema writes must match the version Room expects. Otherwise
      // the destructive fallback drops the copied tables. TRUNCATE mode matches the WAL being
      // disabled on the file.
      database =
        Room.databaseBuilder(
          context.applicationContext,
          FaintStarDatabase::class.java,
          FaintStarDatabase.DATABASE_NAME,
        )
          .fallbackToDestructiveMigration(true)
          .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
          .build()
      Timber.d("New faint star database instance created")
    } catch (e: Exception) {
      Timber.e(e, "Failed to create faint star database instance")
      database = null
    }
  }

  /** Validate database by checking if it contains data */
  fun validateDatabase() {
    try {
      val db = database ?: throw IllegalStateException("Database instance is null")

      runBlocking {
        val starCount = db.faintStarDao().getStarCount()
        // A database with zero stars is treated as failed.
        if (starCount == 0) {
          throw IllegalStateException("Faint star database is empty")
        }
        Timber.d("Faint star database validation: $starCount stars found")
      }
    } catch (e: Exception) {
      Timber.e(e, "Faint star database validation failed")
      closeDatabase()
      // The database is already closed when this exception propagates.
      throw e // Let the calling code handle the exception
    }
  }

  /**
   * True when the cell's centre lies in the declination band and in one of the RA ranges (all in
   * radians, RA ranges within 0..2π).
   */
  fun isCellInRange(
    cell: IcoSphereCellVector,
    decMin: Double,
    decMax: Double,
    raRanges: List<ClosedFloatingPointRange<Double>>
  ): Boolean {
    val dec = asin(cell.z.coerceIn(-1.0, 1.0))
    if (dec < decMin || dec > decMax) return false
    val ra = normalizeRa(atan2(cell.y, cell.x))
    return raRanges.any { ra in it }
  }

  companion object {
    const val DATABASE_FILE_NAME = "v4_faint_stars_14.db"

    /** Brings an RA in radians into 0..2π. */
    fun normalizeRa(ra: Double): Double {
      val normalized = ra % (2.0 * PI)
      return if (normalized < 0.0) normalized + 2.0 * PI else normalized
    }

    fun deleteAuxiliaryFiles(file: File) {
      try {
        listOf("-wal", "-shm", "-journal").forEach { suffix ->
          val auxiliaryFile = File(file.absolutePath + suffix)
          if (auxiliaryFile.exists()) {
            auxiliaryFile.delete()
          }
        }
      } catch (e: Exception) {
        Timber.e(e, "Error clearing faint star SQLite auxiliary files")
      }
    }

    fun prepareRoomSchema(file: File) {
      var db: SQLiteDatabase? = null
      try {
        db = SQLiteDatabase.openDatabase(file.absolutePath, null, SQLiteDatabase.OPEN_READWRITE)
        db.disableWriteAheadLogging()
        db.version = 1

        // This makes sqlite_master editable, so the CREATE statements can be rewritten to the
        // exact form Room expects without copying any rows.
        db.execSQL("PRAGMA writable_schema = ON")
        db.execSQL(
          """UPDATE sqlite_master SET sql =
                    'CREATE TABLE "stars" ("ID" INTEGER NOT NULL, "HIP" INTEGER, "HD" INTEGER, "HR" INTEGER, "TYCHO" TEXT, "Name" TEXT, "RadVel" REAL, "Vmag" REAL NOT NULL, "SpecType" TEXT, "ColorIndex" REAL, "RA" REAL NOT NULL, "Dec" REAL NOT NULL, "RA_PM" REAL, "Dec_PM" REAL, "FlamNo" INTEGER, "Constellation" TEXT, "Comps" TEXT, "Var" TEXT, "VarMin" REAL, "VarMax" REAL, "Parallax" REAL, "errorParallax" REAL, "GreekLetter" TEXT, "GreekLetterNo" TEXT, "MapName" TEXT, "SpecIndex" INTEGER, "IcoIndex" INTEGER, "TableName" TEXT, PRIMARY KEY("ID"))'
                    WHERE type = 'table' AND name = 'stars'"""
        )
        db.execSQL(
          """UPDATE sqlite_master SET sql =
                    'CREATE TABLE "IcoSphereReference" ("ID" INTEGER NOT NULL, "RA" REAL NOT NULL, "Dec" REAL NOT NULL, "TableName" TEXT, "IcoBaseIndex" INTEGER, PRIMARY KEY("ID"))'
                    WHERE type = 'table' AND name = 'IcoSphereReference'"""
        )
        // This renames the index to the index_<table>_<column> name Room expects.
        db.execSQL(
          """UPDATE sqlite_master
                    SET name = 'index_stars_IcoIndex',
                        sql = 'CREATE INDEX "index_stars_IcoIndex" ON "stars" ("IcoIndex")'
                    WHERE type = 'index' AND name = 'ico_index'"""
        )
        // The edited schema is read by new connections. Closing here means Room's connection sees
        // it.
        db.execSQL("PRAGMA writable_schema = OFF")
        db.close()
        Timber.d("Faint star database schema prepared for Room")
      } catch (e: Exception) {
        // Errors are only logged. A failed rewrite surfaces later, when Room opens the file or
        // during validation.
        Timber.e(e, "Failed to prepare faint star database for Room")
        db?.let { if (it.isOpen) it.close() }
      }
    }

    /** Checks preferences and file size - result is cached after first call */
    @Volatile internal var cachedAvailability: Boolean? = null

    // Normalize angle to [0, 2π)
    fun normalizeAngle(angle: Double): Double {
      // The % operator keeps the sign of the dividend, so negative inputs are shifted up. For
      // example, -π/2 becomes 3π/2, and 7 becomes about 0.7168.
      val normalized = angle % (2 * PI)
      return if (normalized < 0) (normalized + 2 * PI) else normalized
    }
  }
}
