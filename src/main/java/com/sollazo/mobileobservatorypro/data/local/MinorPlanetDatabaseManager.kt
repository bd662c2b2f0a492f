/*
 * Keeps one Room connection to a downloaded SQLite file of minor planets, comets and interstellar
 * objects, and answers lookups and render queries from it. Public readers go through withDatabase,
 * which starts lazy initialization and then runs the operation on the current connection under
 * dbLock. Initialization checks the file's integrity, stamps its version, builds Room and
 * validates it; any failure deletes the files and clears the downloaded preference.
 * replaceDatabaseFromFile swaps in a new file by the same steps, then sets the preference, clears
 * caches and refreshes coordinate arrays. The companion turns database rows into 3D orbit render
 * models.
 */
package com.sollazo.mobileobservatorypro.data.local

import android.content.Context
import android.content.SharedPreferences
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import androidx.preference.PreferenceManager
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection
import com.sollazo.mobileobservatorypro.astronomy.CometOnlyArray
import com.sollazo.mobileobservatorypro.astronomy.EllipticMotionParameters
import com.sollazo.mobileobservatorypro.astronomy.JulianDate
import com.sollazo.mobileobservatorypro.astronomy.MinorPlanet
import com.sollazo.mobileobservatorypro.astronomy.MinorPlanetObject
import com.sollazo.mobileobservatorypro.astronomy.MinorPlanetOnlyArray
import com.sollazo.mobileobservatorypro.data.local.database.MinorPlanetDatabase
import com.sollazo.mobileobservatorypro.data.local.entity.CometEntity
import com.sollazo.mobileobservatorypro.data.local.entity.MinorPlanetData
import com.sollazo.mobileobservatorypro.data.local.entity.toEllipticMotionParameters
import com.sollazo.mobileobservatorypro.data.local.entity.toMinorPlanet
import com.sollazo.mobileobservatorypro.data.local.entity.toSkyViewLabelObject
import com.sollazo.mobileobservatorypro.rendercatalog.GpuOrbitCatalogRepository
import com.sollazo.mobileobservatorypro.skyviewopengl.CometPopulationMode
import com.sollazo.mobileobservatorypro.skyviewopengl.MinorPlanetPopulationMode
import com.sollazo.mobileobservatorypro.solarsystem3d.SolarSystem3DSmallBodyOrbit
import com.sollazo.mobileobservatorypro.tools.CelestialObjectSearchAdapter
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * Hilt provides one instance, and init also publishes it through getInstance. The connection, the
 * count caches and the downloaded preference form shared state that the initialize, replace and
 * corruption paths all reset together.
 */
@Singleton
class MinorPlanetDatabaseManager @Inject constructor(
    @ApplicationContext private val context: Context
) {
    @Volatile
    private var database: MinorPlanetDatabase? = null
    /**
     * Null means the row count has not been read since the last open or replacement. A cached
     * value, including zero, is kept until those paths reset it to null.
     */
    private var p01Count: Int? = null
    private var m01Count: Int? = null
    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    /**
     * Guards swapping the connection and every operation run through withDatabase, so a
     * replacement cannot close the connection while a query is using it.
     */
    private val dbLock = Any()

    /**
     * Taken outside dbLock in initializeDatabaseIfNeeded, so only one initialization runs at a
     * time.
     */
    private val initLock = Any()
    /**
     * Its initialized flag is claimed with compareAndSet(false, true) so only one caller starts an
     * initialization. initializeDatabaseIfNeeded resets it in a finally block, so a failed attempt
     * can be retried later.
     */
    private val initializationGate = DatabaseInitializationGate()
    /**
     * With a SupervisorJob, a failed background initialization does not cancel the scope, so later
     * launches still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Returns the open database, starting its initialization if needed.
     * On the main thread initialization runs in the background and null is returned.
     */
    private val databaseInstance: MinorPlanetDatabase?
        get() {
            // The fast path takes no lock. A cached connection is returned as is, and nothing
            // starts while the downloaded preference is false.
            val cached = database
            if (cached != null) return cached
            if (!isDownloaded()) return null
            // On the main thread the caller never waits for a file check or a Room build. At most
            // one background initialization is launched, and the caller gets null until it
            // finishes.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                if (initializationGate.initialized.compareAndSet(false, true)) {
                    scope.launch { initializeDatabaseIfNeeded() }
                }
                Timber.tag("MinorPlanetDatabase")
                Timber.d("Returning without blocking main while database initializes")
                return null
            }
            // Off the main thread the caller that wins the flag initializes synchronously. A
            // caller that loses it returns the current field, which stays null while another
            // thread is still initializing.
            if (initializationGate.initialized.compareAndSet(false, true)) {
                runBlocking(Dispatchers.IO) { initializeDatabaseIfNeeded() }
            }
            // The result can still be null after initialization if the integrity check or
            // validation failed.
            return database
        }

    /**
     * Returns null when no connection is available. This includes the main-thread case while
     * initialization is in progress, so callers must treat null as "not ready", not as an empty
     * result. Unit-returning operations produce a non-null Unit on success.
     */
    fun <T> withDatabase(
        operation: suspend (MinorPlanetDatabase) -> T
    ): T? {
        // Evaluated only for its side effect of triggering initialization. The connection actually
        // used is read again under the lock.
        databaseInstance ?: return null
        return synchronized(dbLock) {
            // Read again inside dbLock because a replacement or cleanup may have closed and
            // cleared the connection between the check above and taking the lock.
            val db = database ?: return null
            // The suspend operation runs to completion on the calling thread while dbLock is held,
            // so concurrent operations are serialized.
            runBlocking { operation(db) }
        }
    }

    /**
     * Nothing happens when the database is not downloaded or the suggestion is empty. When the
     * adapter is null a database session is still opened but does no work. A null context falls
     * back to the application context.
     */
    fun getAdapterFromSuggestion(suggestion: String, adapter: CelestialObjectSearchAdapter?, context: Context?) {
        if (isDownloaded() && suggestion.isNotEmpty()) {
            withDatabase { db ->
                if (adapter != null) MinorPlanetDatabaseManagerGetAdapterFromSuggestion1(suggestion, this, context ?: this.context, adapter)(db)
            }
        }
    }

    fun getAllCometsForSkyView(array: CometOnlyArray, context: Context) {
        withDatabase { db ->
            MinorPlanetDatabaseManagerGetAllCometsForSkyView1(array, this, context)(db)
        }
    }

    /**
     * Any exception is logged and turned into null, so a failing query looks the same to callers
     * as an ID that is not present.
     */
    private suspend fun getInterstellarObjectFromID(db: MinorPlanetDatabase, id: String): MinorPlanetObject? =
        try {
            val entity = db.interstellarObjectsDao().getInterstellarObjectById(id)
            if (entity == null) {
                Timber.d("❌ Interstellar object not found for ID: $id")
                null
            } else {
                Timber.d("✅ Found interstellar object: ${entity.name}")
                val planet: MinorPlanet = entity.toMinorPlanet()
                MinorPlanetObject(planet)
            }
        } catch (e: Exception) {
            Timber.e(e, "❌ Failed to get interstellar object from ID: $id")
            null
        }

    /**
     * A null collection still runs the query but drops every row.
     */
    fun getInterstellarObjects(context: Context?, collection: CelestialObjectCollection?) {
        val result = withDatabase { db ->
            db.interstellarObjectsDao().getAllInterstellarObjects().forEach { entity ->
                collection?.add(MinorPlanetObject(entity.toMinorPlanet()))
            }
        }
        // A null result means withDatabase never ran the operation, so these logs show the
        // preference flag and file path to explain why.
        if (result == null) {
            Timber.d("❌ InterstellarObjects database is null - database not downloaded or failed to initialize")
            Timber.d("❌ PREF_DB_DOWNLOADED=${prefs.getBoolean("MinorPlanet_DB_Downloaded", false)}")
            Timber.d("❌ Database file path=${databaseFile().absolutePath}")
        }
    }

    /**
     * The count is read once and kept until handleCorruptedDatabase or replaceDatabaseFromFile
     * clears it. A cached zero makes
     * getMinorPlanetFromID skip the M01 table entirely.
     */
    private suspend fun getM01Count(db: MinorPlanetDatabase): Int {
        // Shares the caching rule of getP01Count: the first read stores the DAO count, and later
        // calls reuse it until the cache is reset.
        if (m01Count == null) {
            m01Count = db.minorPlanetM01Dao().getMinorPlanetM01Count()
        }
        return m01Count ?: 0
    }

    /**
     * The count is fetched once per open connection. getMinorPlanetFromID uses it only to decide
     * whether to query the P01 table at all.
     */
    private suspend fun getP01Count(db: MinorPlanetDatabase): Int {
        if (p01Count == null) {
            p01Count = db.minorPlanetP01Dao().getMinorPlanetP01Count()
        }
        return p01Count ?: 0
    }

    /**
     * Collects the orbit elements of a minor planet from the M01, main and P01 tables.
     * Name and magnitude parameters come from the main table, else from M01, else from P01.
     */
    internal suspend fun getMinorPlanetFromID(db: MinorPlanetDatabase, id: String): MinorPlanetData? {
        // Elements are appended in the order M01, main, P01, so the list can hold up to three
        // element sets for one ID. For example, an ID present only in M01 and P01 gets two sets
        // and takes its name, H and G from M01.
        try {
            val elements = ArrayList<EllipticMotionParameters>()
            var name = ""
            var h = 0f
            var g = 0f
            // Both counts are read before any lookup. A table with zero rows is skipped entirely
            // instead of queried per ID.
            val p01 = getP01Count(db)
            val m01 = getM01Count(db)
            if (m01 > 0) {
                val entity = db.minorPlanetM01Dao().getMinorPlanetM01ById(id)
                if (entity != null) {
                    elements.add(entity.toEllipticMotionParameters())
                    name = entity.name ?: ""
                    h = entity.h?.toFloat() ?: 0f
                    g = entity.g?.toFloat() ?: 0f
                }
            }
            // The main table always overrides the name, H and G taken from M01. A main row with a
            // null name resets the name to empty, which lets P01 fill it below.
            val entity = db.minorPlanetDao().getMinorPlanetById(id)
            if (entity != null) {
                elements.add(entity.toEllipticMotionParameters())
                name = entity.name ?: ""
                h = entity.h?.toFloat() ?: 0f
                g = entity.g?.toFloat() ?: 0f
            }
            if (p01 > 0) {
                val p01Entity = db.minorPlanetP01Dao().getMinorPlanetP01ById(id)
                if (p01Entity != null) {
                    elements.add(p01Entity.toEllipticMotionParameters())
                    // P01 supplies name, H and G only when neither earlier table gave a non-empty
                    // name. Its elements are appended regardless.
                    if (name.isEmpty()) {
                        name = p01Entity.name ?: ""
                        h = p01Entity.h?.toFloat() ?: 0f
                        g = p01Entity.g?.toFloat() ?: 0f
                    }
                }
            }
            // An ID found in none of the three tables yields null rather than an object without
            // orbit elements.
            if (elements.isEmpty()) {
                return null
            }
            return MinorPlanetData(id, name, h, g, elements)
        } catch (e: Exception) {
            Timber.e(e, "Failed to get MinorPlanet from ID: $id")
            return null
        }
    }

    /**
     * distinct() loads each repeated ID only once. IDs that are not found are skipped silently.
     */
    fun getMinorPlanetFromIDs(ids: Array<String>, collection: CelestialObjectCollection?, context: Context) {
        withDatabase { db ->
            for (id in ids.distinct()) {
                val data = getMinorPlanetFromID(db, id) ?: continue
                collection?.add(MinorPlanetObject(data.toMinorPlanet()))
            }
        }
    }

    fun getMinorPlanetFromIDs(
        ids: Array<String>,
        collection: CelestialObjectCollection,
        array: MinorPlanetOnlyArray?,
        context: Context,
    ) {
        withDatabase { db ->
            val loaded = ArrayList<MinorPlanetObject>()
            // Missing IDs are skipped, so loaded, and therefore the array size, can be smaller
            // than ids. For example, five IDs with two duplicates and one unknown give two slots.
            for (id in ids.distinct()) {
                val data = getMinorPlanetFromID(db, id) ?: continue
                val minorPlanetObject = MinorPlanetObject(data.toMinorPlanet())
                collection.add(minorPlanetObject)
                loaded.add(minorPlanetObject)
            }
            // The array holds the same objects, one slot each, in load order.
            array?.let { target ->
                target.setSize(loaded.size)
                // objectId takes the object's name and name takes the trimmed display name. Slots
                // follow the order in which objects were loaded.
                loaded.forEachIndexed { i, minorPlanetObject ->
                    target.minorPlanetObject[i] = minorPlanetObject
                    target.objectId[i] = minorPlanetObject.name
                    target.name[i] = minorPlanetObject.minorPlanet?.displayName?.trim()
                }
            }
        }
    }

    /**
     * Minor-planet tables are tried first. The interstellar table is queried only when none of
     * them has the ID.
     */
    fun getMinorPlanetObjectFromID(id: String): MinorPlanetObject? =
        withDatabase { db ->
            getMinorPlanetFromID(db, id)?.let { MinorPlanetObject(it.toMinorPlanet()) } ?: getInterstellarObjectFromID(db, id)
        }

    fun getSolarSystem3DSmallBodyOrbits(
        showMinorPlanets: Boolean,
        showComets: Boolean,
        minorPlanetPopulationMode: MinorPlanetPopulationMode?,
        cometPopulationMode: CometPopulationMode?,
    ): List<SolarSystem3DSmallBodyOrbit> {
        // Returns empty without touching the database when neither body type is requested or the
        // file is not marked downloaded.
        if (!showMinorPlanets && !showComets || !isDownloaded()) {
            return emptyList()
        }
        val orbits = withDatabase { db ->
            val result = ArrayList<SolarSystem3DSmallBodyOrbit>()
            if (showMinorPlanets) {
                for (entity in db.minorPlanetDao().getMinorPlanetsForPopulation(minorPlanetPopulationMode)) {
                    // A row missing any of a, e or epoch is skipped. The other elements default to
                    // 0 when null.
                    val a = entity.a?.toFloat() ?: continue
                    val e = entity.e?.toFloat() ?: continue
                    val epochJd = entity.epoch ?: continue
                    // isValidOrbit compares absolute values against the maximum finite value.
                    // Because every comparison with NaN is false, NaN and infinite values fail.
                    // The check also rejects a zero axis and negative eccentricity.
                    if (!isValidOrbit(a, e, epochJd)) continue
                    // Well-known bodies are drawn warm-coloured and opaque at 5 px. All others are
                    // drawn grey, slightly transparent, at 3 px.
                    val profile = if (isKnownMinorPlanet(entity.id, entity.name)) {
                        SmallBodyDisplayProfile(1f, 0.85f, 0.55f, 1f, 5f)
                    } else {
                        SmallBodyDisplayProfile(0.8f, 0.8f, 0.8f, 0.8f, 3f)
                    }
                    // Perihelion distance is derived as a(1 − e). For example, a = 2.77 AU and e =
                    // 0.08 give 2.548 AU. Rows without a name are labelled with their ID.
                    result.add(
                        createOrbit(
                            objectId                = entity.id,
                            bodyType                = SolarSystem3DSmallBodyOrbit.BodyType.MINOR_PLANET,
                            orbitMode               = orbitMode(e, e < 1f),
                            semiMajorAxisAu         = a,
                            perihelionDistanceAu    = a * (1f - e),
                            eccentricity            = e,
                            inclinationDeg          = entity.incl?.toFloat() ?: 0f,
                            argumentOfPerihelionDeg = entity.perihelion?.toFloat() ?: 0f,
                            ascendingNodeDeg        = entity.node?.toFloat() ?: 0f,
                            meanMotionDegPerDay     = entity.n?.toFloat() ?: 0f,
                            meanAnomalyAtEpochDeg   = entity.m0?.toFloat() ?: 0f,
                            epochJd                 = epochJd,
                            absoluteMagnitude       = entity.h?.toFloat() ?: 0f,
                            slopeParameter          = entity.g?.toFloat() ?: 0f,
                            objectR                 = profile.red,
                            objectG                 = profile.green,
                            objectB                 = profile.blue,
                            objectAlpha             = profile.alpha,
                            objectPointSize         = profile.pointSizePx,
                            label                   = entity.name ?: entity.id,
                        )
                    )
                }
            }
            if (showComets) {
                // Comets whose conversion returns null are dropped by mapNotNullTo, so the list
                // holds only usable orbits.
                db.cometDao().getCometsForPopulation(cometPopulationMode).mapNotNullTo(result) { cometEntityToOrbit(it) }
            }
            result
        }
        if (orbits != null) {
            return orbits
        }
        return emptyList()
    }

    fun getSkyViewCometDetailObjects(context: Context) =
        withDatabase { db ->
            MinorPlanetDatabaseManagerGetSkyViewCometDetailObjects1(context)(db)
        } ?: emptyList()

    /**
     * Only well-known minor planets get sky-view labels, whatever the query returns.
     */
    fun getSkyViewMinorPlanetLabelObjects(context: Context, query: String?) =
        withDatabase { db ->
            db.minorPlanetDao().getMinorPlanetsForLabels(query)
                .filter { isKnownMinorPlanet(it.id, it.name) }
                .mapTo(ArrayList()) { it.toSkyViewLabelObject(context) }
        } ?: emptyList()

    /**
     * Any construction, by Hilt or by getInstance, overwrites the shared instance with the newest
     * manager.
     */
    init {
        instance = this
    }

    @Suppress("MagicNumber")
    companion object {
        /**
         * The same name is given to Room and to getDatabasePath. Room resolves a database name
         * through that same directory, so the checked and copied file is the one Room opens.
         */
        const val DATABASE_FILE_NAME: String = "v4_minor_planets.db"
        @Volatile
        private var instance: MinorPlanetDatabaseManager? = null

        /** The app's one manager (Hilt's singleton once it exists), for code outside injection. */
        fun getInstance(context: Context): MinorPlanetDatabaseManager =
            instance ?: synchronized(this) { instance ?: MinorPlanetDatabaseManager(context.applicationContext) }
        // Cache the download status to avoid repeated SharedPreferences access
        @Volatile
        private var cachedDownloadFlag: Boolean? = null

        /**
         * Clears internal caches when the database is updated.
         */
        fun clearCaches() {
            // Forces isDatabaseAvailable to read the preference and the file again on its next
            // call.
            cachedDownloadFlag = null
            // The GPU small-body catalogs are cleared while holding the collection's own lock.
            synchronized(GpuOrbitCatalogRepository.smallBodyCatalogs) {
                GpuOrbitCatalogRepository.smallBodyCatalogs.clear()
            }
        }

        /**
         * Cached check if database is available - static method for use by other classes
         */
        fun isDatabaseAvailable(ctx: Context): Boolean {
            // Both true and false results are cached, so availability is not re-checked until
            // clearCaches runs. Availability requires the downloaded preference and an existing
            // file.
            val flag = cachedDownloadFlag
            return flag ?: run {
                val prefs = PreferenceManager.getDefaultSharedPreferences(ctx)
                val dbFile = File(ctx.getDatabasePath(DATABASE_FILE_NAME).absolutePath)
                (prefs.getBoolean("MinorPlanet_DB_Downloaded", false) && dbFile.exists()).also {
                    cachedDownloadFlag = it
                }
            }
        }

        /**
         * Database migration from version 1 to 2; the structure is unchanged.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            // No-op migrations let Room step a version 1 or 2 file up to 3 without falling back to
            // the destructive path that fallbackToDestructiveMigration enables.
            override fun migrate(database: SupportSQLiteDatabase) {
                Timber.d("Migration 1->2: No changes needed, existing database structure is compatible")
            }
        }

        /**
         * Database migration from version 2 to 3.
         * This migration doesn't change the database structure, it only moves the version number.
         */
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Timber.d("Migration 2->3: No changes needed, existing database structure is compatible")
            }
        }

        /**
         * Writes SQLite's user_version before Room opens the file, so Room's version check sees 3.
         * Failures are only logged, leaving the file's existing version in place.
         */
        fun setDatabaseVersion(databaseFile: File) {
            try {
                val db = SQLiteDatabase.openDatabase(
                    databaseFile.absolutePath,
                    null,
                    SQLiteDatabase.OPEN_READWRITE
                )

                // Disable WAL mode
                db.disableWriteAheadLogging()

                @Suppress("MagicNumber")
                db.version = 3
                db.close()
                Timber.d("Set database version to 3 for file: ${databaseFile.absolutePath}")
            } catch (e: Exception) {
                Timber.e(e, "Failed to set database version to 3")
            }
        }
        /**
         * Performs a quick integrity check of the database file.
         * Returns true if database is intact and usable, false if missing, empty or corrupted.
         */
        @Suppress("TooGenericExceptionCaught", "ReturnCount")
        fun isDatabaseIntact(databaseFile: File): Boolean {
            // A missing file and a zero-byte file both fail before any SQLite open is attempted.
            if (!databaseFile.exists()) {
                Timber.w("Database file does not exist: ${databaseFile.absolutePath}")
                return false
            }

            if (databaseFile.length() == 0L) {
                Timber.w("Database file is empty: ${databaseFile.absolutePath}")
                return false
            }

            // Kept outside the try so the finally block can close whatever was opened, even when
            // the check throws.
            var db: SQLiteDatabase? = null
            return try {
                // Open database read-only to check database integrity
                db = SQLiteDatabase.openDatabase(
                    databaseFile.absolutePath,
                    null,
                    SQLiteDatabase.OPEN_READONLY
                )

                // Perform PRAGMA quick_check - validates database structure without
                // building indexes or checking uniqueness constraints
                val cursor = db.rawQuery("PRAGMA quick_check", null)
                // quick_check's first row is "ok" for a sound file. Otherwise the rows describe
                // problems, so any first row other than "ok" fails.
                if (cursor.moveToFirst()) {
                    val result = cursor.getString(0)
                    cursor.close()
                    if (result == "ok") {
                        Timber.d("Database integrity check passed: ${databaseFile.name}")
                        true
                    } else {
                        Timber.d("Database integrity check failed: $result")
                        false
                    }
                } else {
                    cursor.close()
                    Timber.d("Database integrity check returned no results")
                    false
                }
            } catch (e: Exception) {
                Timber.e(e, "Database integrity check threw exception - database is likely corrupted")
                false
            } finally {
                try {
                    db?.close()
                } catch (e: Exception) {
                    Timber.w(e, "Failed to close database during integrity check")
                }
            }
        }

        /**
         * Checks whether the number or name belongs to one of the well-known minor planets.
         */
        private fun isKnownMinorPlanet(number: String, name: String?): Boolean {
            // Leading zeros are dropped, so "0004" matches "4". An all-zero ID such as "000"
            // becomes empty and falls back to the trimmed original.
            val normalizedNumber = number.trim().trimStart('0').ifEmpty { number.trim() }
            if (normalizedNumber in KNOWN_NUMBERS) return true
            // Matching is a case-insensitive substring test. "4 Vesta" and "vesta" both match
            // "vesta".
            val normalizedName = name.orEmpty().lowercase(Locale.ROOT)
            return KNOWN_NAMES.any { normalizedName.contains(it) }
        }

        /**
         * Validates that orbital elements are finite and usable.
         */
        @Suppress("MagicNumber")
        private fun isValidOrbit(a: Float, ecc: Float, epoch: Double): Boolean =
            abs(a) <= Float.MAX_VALUE &&
                abs(ecc) <= Float.MAX_VALUE &&
                abs(epoch) <= Double.MAX_VALUE &&
                a != 0f &&
                ecc >= 0f

        /**
         * Builds an orbit from a comet entity.
         * Returns null if the perihelion distance or eccentricity is out of range.
         */
        internal fun cometEntityToOrbit(entity: CometEntity): SolarSystem3DSmallBodyOrbit? {
            // Returns null unless q is finite and positive and e is finite and non-negative. Those
            // are the rows mapNotNullTo drops.
            val e     = entity.e.toFloat()
            val q     = entity.q.toFloat()
            // Any orbit type containing "P", in either case, is treated as elliptic even when e is
            // 1 or greater. This affects both the mean motion and the orbit mode.
            val isPar = entity.orbitType.contains("P", ignoreCase = true)
            // The semi-major axis is q / (1 − e), or 0 when e is exactly 1. For example, e = 0.5
            // and q = 1 give a = 2. For e = 1.2 and q = 1, a = −5, so mean motion stays 0.
            val isEll = isPar || e < 1f

            // Semi-major axis: a = q / (1 - e); zero for a parabolic orbit.
            @Suppress("MagicNumber")
            val a = if (e == 1f) 0f else (q / (1f - e))

            // Convert the perihelion date to a Julian date, clamping the day into the month
            @Suppress("MagicNumber")
            val monthClamped = entity.month.coerceIn(0, 11) + 1
            // The stored month is clamped into 0..11 and shifted to 1..12. Leap years follow the
            // Gregorian rule, so February 2000 has 29 days and February 1900 has 28.
            @Suppress("MagicNumber")
            val daysInMonth = when (monthClamped) {
                2 -> if (entity.year % 4 == 0 && (entity.year % 100 != 0 || entity.year % 400 == 0)) 29 else 28
                4, 6, 9, 11 -> 30
                else -> 31
            }
            // Splitting the stored day keeps the time of day. For example, 14.75 gives day 14 and
            // fraction 0.75.
            val dayInt = entity.day.toInt()
            val dayFrac = (entity.day - dayInt).toFloat()

            // A day past the month's end is pulled back to the last day with its fraction kept:
            // 30.25 in a 28-day February becomes 28.25. A day below 1 becomes exactly 1, losing
            // its fraction.
            val safeDay = when {
                dayInt < 1 -> 1f
                dayInt > daysInMonth -> daysInMonth + dayFrac
                else -> entity.day.toFloat()
            }
            // The whole day goes to calendarToJulianDate, and the fractional part is added back as
            // a fraction of a day.
            val jdLocal = JulianDate.calendarToJulianDate(entity.year, monthClamped, safeDay.toInt()) +
                (safeDay.toDouble() - floor(safeDay.toDouble()))

            // Daily mean motion, only for elliptic orbits
            @Suppress("MagicNumber")
            val n = if (isEll && a > 0f) (0.9856076686 / (sqrt(a.toDouble()) * a.toDouble())).toFloat() else 0f

            // This range check on q, e and the computed epoch decides between a render model and
            // null.
            if (abs(q) <= Float.MAX_VALUE && abs(e) <= Float.MAX_VALUE && abs(jdLocal) <= Double.MAX_VALUE &&
                q > 0f && e >= 0f
            ) {
                // Mean motion comes from the Gaussian constant 0.9856076686 / a^1.5. For a = 2
                // that is about 0.3485 degrees per day. It is 0 unless the orbit is elliptic with
                // a positive axis.
                return createOrbit(
                    objectId             = "ID30Comet${entity.id}",
                    bodyType             = SolarSystem3DSmallBodyOrbit.BodyType.COMET,
                    orbitMode            = orbitMode(e, isEll),
                    semiMajorAxisAu      = a,
                    perihelionDistanceAu = q,
                    eccentricity         = e,
                    inclinationDeg       = entity.incl.toFloat(),
                    argumentOfPerihelionDeg = entity.perihelion.toFloat(),
                    ascendingNodeDeg     = entity.node.toFloat(),
                    meanMotionDegPerDay  = n,
                    meanAnomalyAtEpochDeg = entity.m0.toFloat(),
                    epochJd              = jdLocal,
                    absoluteMagnitude    = entity.magAbs.toFloat(),
                    slopeParameter       = entity.magSlope.toFloat(),
                    objectR              = 0.42f,
                    objectG              = 0.94f,
                    objectB              = 1f,
                    objectAlpha          = 0.94f,
                    objectPointSize      = 6.2f,
                    label                = if (!entity.name.contains(entity.designation)) "${entity.name} ${entity.designation}" else entity.name,
                )
            }
            return null
        }

        /** Chooses the [SolarSystem3DSmallBodyOrbit.OrbitMode] from the eccentricity. */
        private fun orbitMode(eccentricity: Float, isElliptic: Boolean): SolarSystem3DSmallBodyOrbit.OrbitMode = when {
            // Either condition gives ELLIPTIC, so e = 0.9995 flagged elliptic stays ELLIPTIC. An
            // unflagged e = 1.005 falls through to NEAR_PARABOLIC, and e = 1.02 is HYPERBOLIC.
            eccentricity < 0.999f||isElliptic -> SolarSystem3DSmallBodyOrbit.OrbitMode.ELLIPTIC
            eccentricity > 1.01f -> SolarSystem3DSmallBodyOrbit.OrbitMode.HYPERBOLIC
            else -> SolarSystem3DSmallBodyOrbit.OrbitMode.NEAR_PARABOLIC
        }

        /**
         * Builds a [SolarSystem3DSmallBodyOrbit] render model; the epoch is split into
         * whole days and a fraction since J2000.
         */
        @Suppress("LongParameterList")
        private fun createOrbit(
            objectId: String,
            bodyType: SolarSystem3DSmallBodyOrbit.BodyType,
            orbitMode: SolarSystem3DSmallBodyOrbit.OrbitMode,
            semiMajorAxisAu: Float,
            perihelionDistanceAu: Float,
            eccentricity: Float,
            inclinationDeg: Float,
            argumentOfPerihelionDeg: Float,
            ascendingNodeDeg: Float,
            meanMotionDegPerDay: Float,
            meanAnomalyAtEpochDeg: Float,
            epochJd: Double,
            absoluteMagnitude: Float,
            slopeParameter: Float,
            objectR: Float,
            objectG: Float,
            objectB: Float,
            objectAlpha: Float,
            objectPointSize: Float,
            label: String,
        ): SolarSystem3DSmallBodyOrbit {
            // The epoch is stored relative to J2000 as whole days plus a fraction. This keeps
            // sub-day precision that a single Float of days would lose at this magnitude.
            val j2000 = 2451545.0
            val startGameDays = epochJd - j2000
            // floor, not truncation, so earlier epochs keep a fraction in [0, 1). For example, an
            // offset of −0.75 gives −1 whole days and 0.25 as the fraction.
            val safeGameDaysEpoch = floor(startGameDays)
            val safeFractionalEpoch = (startGameDays - safeGameDaysEpoch).toFloat()

            return SolarSystem3DSmallBodyOrbit(
                objectId,
                bodyType,
                orbitMode,
                semiMajorAxisAu,
                perihelionDistanceAu,
                eccentricity,
                inclinationDeg,
                argumentOfPerihelionDeg,
                ascendingNodeDeg,
                meanMotionDegPerDay,
                meanAnomalyAtEpochDeg,
                safeGameDaysEpoch.toFloat(),
                safeFractionalEpoch,
                absoluteMagnitude,
                slopeParameter,
                objectR,
                objectG,
                objectB,
                objectAlpha,
                objectPointSize,
                label,
            )
        }

        /**
         * Numbers are compared after leading zeros are stripped, so stored IDs with padding still
         * match.
         */
        private val KNOWN_NUMBERS = setOf(
            "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "15", "16", "29", "31", "52",
            "65", "87", "88", "107", "511", "704",
        )

        /**
         * Entries are lowercase because names are lowercased with Locale.ROOT before comparison.
         */
        private val KNOWN_NAMES = setOf(
            "ceres", "pallas", "juno", "vesta", "astraea", "hebe", "iris", "flora", "metis",
            "hygiea", "eunomia", "psyche", "amphitrite", "euphrosyne", "europa", "cybele",
            "sylvia", "thisbe", "camilla", "davida", "interamnia",
        )
    }

    /**
     * Replaces the current database file with a new one and reinitializes the database connection.
     */
    fun replaceDatabaseFromFile(sourceFile: File) {
        // Holding dbLock stops withDatabase operations from running against a connection being
        // closed or a file being overwritten.
        synchronized(dbLock) {
            try {
                // Close current database connection if it exists
                database?.close()
                // The connection and both count caches are cleared before the copy, so counts from
                // the old file are never reused for the new one.
                database = null
                p01Count = null
                m01Count = null

                val targetFile = databaseFile()

                // An absent or empty source leaves no open connection and the preference
                // unchanged. The next access reopens whatever file is already in place if the
                // preference is set.
                if (!sourceFile.exists() || sourceFile.length() == 0L) {
                    Timber.d("Source database file does not exist or is empty: ${sourceFile.absolutePath}")
                    return
                }

                // If source and destination are the same, no need to copy
                if (sourceFile.absolutePath != targetFile.absolutePath) {
                // Ensure the target directory exists
                    targetFile.parentFile?.mkdirs()
                    // overwrite = true replaces the existing database file in place.
                    sourceFile.copyTo(targetFile, overwrite = true)
                    Timber.d("MinorPlanet database file copied from ${sourceFile.absolutePath} to: ${targetFile.absolutePath}, size: ${targetFile.length()}")
                } else {
                    Timber.d("MinorPlanet database file is already in correct location: ${targetFile.absolutePath}, size: ${targetFile.length()}")
                }

                // The version is stamped before Room opens the file, the same order used in
                // initializeDatabase.
                setDatabaseVersion(targetFile)

                // These are the same builder settings as initializeDatabase. TRUNCATE journal mode
                // matches the WAL disabling done in setDatabaseVersion.
                val builder = Room.databaseBuilder(
                    context.applicationContext,
                    MinorPlanetDatabase::class.java,
                    DATABASE_FILE_NAME
                ).addMigrations(MIGRATION_1_2, MIGRATION_2_3)
                    .fallbackToDestructiveMigration(true)
                    .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
                    .enableMultiInstanceInvalidation()

                // Build the database
                database = builder.build()

                // Validate the new database
                validateDatabase()

                // Only update state if validation passed (validateDatabase throws on failure)
                if (database != null) {
                    // Update preferences to indicate database is downloaded
                    val editor = prefs.edit()
                    // The flag is set only after validation passes, since validateDatabase throws
                    // into the catch below on failure.
                    editor.putBoolean("MinorPlanet_DB_Downloaded", true)
                    editor.apply()

                    // Clear caches when database is updated
                    clearCaches()

                    // Refresh ObjectCoordinatesManager arrays to include new MinorPlanet data
                    try {
                        // A failure to refresh the coordinate arrays is logged but does not undo
                        // the new database.
                        val manager = ObjectCoordinatesManager.getInstance(context)
                        manager.invalidateArrays()
                        manager.refreshMinorPlanetData(context, DatePosition())
                        Timber.d("🎯 ObjectCoordinatesManager arrays refreshed after MinorPlanet database update")
                    } catch (e: Exception) {
                        Timber.e(e, "⚠️ Failed to refresh ObjectCoordinatesManager arrays")
                        // Don't fail the whole operation for this
                    }
                }
            } catch (e: Exception) {
                // Any failure, including a failed copy, build or validation, leaves the manager
                // with no open connection. The preference keeps its previous value.
                Timber.e(e, "Failed to initialize MinorPlanet database from file")
                database?.close()
                database = null
            }
        }
    }

    /**
     * Returns the database file used for this instance.
     */
    fun databaseFile(): File = File(context.getDatabasePath(DATABASE_FILE_NAME).absolutePath)

    /**
     * Checks if the database has been downloaded
     */
    fun isDownloaded(): Boolean = prefs.getBoolean("MinorPlanet_DB_Downloaded", false)

    /**
     * Clean up corrupted database files and reset download state.
     */
    @Suppress("TooGenericExceptionCaught")
    fun handleCorruptedDatabase(dbFile: File) {
        // Runs without taking dbLock. The connection is closed and cleared before its files are
        // deleted.
        Timber.w("Handling corrupted database: ${dbFile.absolutePath}")

        // Close existing database instance
        database?.close()
        // Clearing the field makes withDatabase return null until a new file is installed.
        database = null

        // Delete corrupted database files
        try {
            if (dbFile.exists()) {
                dbFile.delete()
                Timber.d("Deleted corrupted database file")
            }

            // Delete associated WAL, SHM and journal files if they exist
            val walFile = File("${dbFile.absolutePath}-wal")
            // SQLite's sidecar files share the database path with -wal, -shm or -journal appended.
            // They are removed so a later file is not paired with stale journals.
            val shmFile = File("${dbFile.absolutePath}-shm")
            val journalFile = File("${dbFile.absolutePath}-journal")

            if (walFile.exists()) {
                walFile.delete()
                Timber.d("Deleted WAL file")
            }
            if (shmFile.exists()) {
                shmFile.delete()
                Timber.d("Deleted SHM file")
            }
            if (journalFile.exists()) {
                journalFile.delete()
                Timber.d("Deleted journal file")
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to delete corrupted database files")
        }

        // Reset download flag so user knows database needs to be re-downloaded
        val editor = prefs.edit()
        // Once the preference is false, databaseInstance returns null without retrying, so a
        // corrupt file is not reopened on every access.
        editor.putBoolean("MinorPlanet_DB_Downloaded", false)
        editor.apply()

        // Clear caches
        clearCaches()

        // Reset count caches
        p01Count = null
        // The count caches are reset so a future file's table sizes are read again.
        m01Count = null

        Timber.i("Corrupted database cleaned up - user can re-download minor planets database")
    }

    /**
     * Validates the database
     * Throws exception if database is found to be corrupted, allowing caller to handle cleanup
     */
    @Suppress("TooGenericExceptionCaught")
    fun validateDatabase() {
        // Does nothing when there is no connection. Any exception from the count validator closes
        // and clears the connection and is rethrown to the caller.
        try {
            database?.let { db ->
                runBlocking {
                    MinorPlanetCountValidator(db).validate()
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "MinorPlanet database validation failed")
            // Close the corrupted database
            database?.close()
            database = null
            throw e
        }
    }

    /**
     * Safe to call repeatedly. The null check under both locks means concurrent callers build the
     * connection at most once.
     */
    fun initializeDatabaseIfNeeded() {
        try {
            // Lock order is initLock then dbLock. replaceDatabaseFromFile takes only dbLock.
            synchronized(initLock) {
                synchronized(dbLock) {
                    if (database == null && isDownloaded()) {
                        initializeDatabase()
                    }
                }
            }
        } finally {
            // The gate is released even when initialization throws, so a later databaseInstance
            // access can claim it and try again.
            initializationGate.initialized.set(false)
        }
    }

    /**
     * Builds the database from the downloaded file after checking its integrity.
     */
    @Suppress("TooGenericExceptionCaught")
    fun initializeDatabase() {
        // Every failure path ends with no open connection. The file is deleted and the preference
        // cleared, so the user must download again.
        try {
            val dbFile = databaseFile()
            Timber.d("Initializing database from: ${dbFile.absolutePath}")

            // Perform basic integrity check before opening database
            if (!isDatabaseIntact(dbFile)) {
                // A failed integrity check deletes the files and returns before Room is built.
                Timber.d("Database integrity check failed - deleting corrupted database")
                handleCorruptedDatabase(dbFile)
                return
            }

            // The version is stamped before opening so Room sees the registered migration range.
            setDatabaseVersion(dbFile)

            Timber.d("Creating Room database instance")
            val builder = Room.databaseBuilder(
                context.applicationContext,
                MinorPlanetDatabase::class.java,
                DATABASE_FILE_NAME
            ).addMigrations(MIGRATION_1_2, MIGRATION_2_3)
                .fallbackToDestructiveMigration(true)
                .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
                .enableMultiInstanceInvalidation()

            // Build the database
            database = builder.build()

            // Validate the database - this will throw if corrupted
            Timber.d("Validating database...")
            // Throws on a failed validation, which falls through to the cleanup below.
            validateDatabase()
            Timber.d("Database validation completed successfully")
        } catch (e: Exception) {
            Timber.e(e, "Failed to initialize MinorPlanet database from existing file")
            // Clean up any partial state
            database?.close()
            database = null
            // If database is corrupted, clean up files
            try {
                // Exceptions from the build or validation are also treated as corruption, so the
                // file and its sidecars are deleted here as well.
                handleCorruptedDatabase(databaseFile())
            } catch (cleanupError: Exception) {
                Timber.e(cleanupError, "Failed to clean up corrupted database")
            }
        }
    }

    /**
     * The colour channels, alpha and point size are passed unchanged to createOrbit for one class
     * of body.
     */
    data class SmallBodyDisplayProfile(
        val red: Float,
        val green: Float,
        val blue: Float,
        val alpha: Float,
        val pointSizePx: Float,
    )
}
