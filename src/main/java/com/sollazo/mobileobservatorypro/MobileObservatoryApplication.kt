/*
 * Runs process startup: onCreate performs one-time preference and database cleanups and logging
 * and crash setup synchronously, then hands slower work to applicationScope, a Main-dispatcher
 * scope whose coroutines often switch to IO. Location reaches the app in two ways: a one-shot
 * restore in initializeLocation and a continuous collect in observeLocationChanges. Both end in
 * applyLocationToPositionManager followed by preloadAstronomicalDatabases, whose AtomicBoolean
 * lets one preload run at a time and allows another only after a failure. Premium status drives
 * launcher alias updates through premiumStatusFlow, and catalog auto-update and first-launch
 * downloads each wait a bounded time for the premium manager to report initialized. Analytics
 * sessions follow process start and stop, and WorkManager gets the Hilt worker factory through
 * workManagerConfiguration.
 */
package com.sollazo.mobileobservatorypro

import android.app.Application
import android.os.SystemClock
import android.util.Log
import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.preference.PreferenceManager
import androidx.work.Configuration
import com.sollazo.backup.data.repository.BackupDataCollector
import com.sollazo.backup.data.repository.BackupDataRestorer
import com.sollazo.backup.data.repository.BackupDataSource
import com.sollazo.backup.data.repository.BackupRestoreTarget
import com.sollazo.billing.manager.PremiumStatusManager
import com.sollazo.feature.equipment.data.seeder.DefaultEquipmentSeeder
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.feature.location.domain.repository.LocationRepository
import com.sollazo.feature.location.domain.usecase.InitializeLocationUseCase
import com.sollazo.feature.location.domain.usecase.LocationInitResult
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager
import com.sollazo.mobileobservatorypro.core.navigation.MobileObservatoryNavigator
import com.sollazo.mobileobservatorypro.data.location.LegacyLocationsCleanup
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator
import com.sollazo.mobileobservatorypro.data.service.LocationSkyQualityCacheApplier
import com.sollazo.mobileobservatorypro.database.DataBaseMenuItemsHelper
import com.sollazo.mobileobservatorypro.domain.usecase.AutoUpdateCatalogsUseCase
import com.sollazo.mobileobservatorypro.domain.usecase.AutoUpdateEvent
import com.sollazo.mobileobservatorypro.domain.usecase.AutoUpdateEventManager
import com.sollazo.mobileobservatorypro.domain.usecase.FirstLaunchDownloadsEvent
import com.sollazo.mobileobservatorypro.domain.usecase.FirstLaunchDownloadsEventManager
import com.sollazo.mobileobservatorypro.feature.favorites.data.migration.LegacyDatabaseMigration
import com.sollazo.mobileobservatorypro.feature.observinglists.data.repository.ObservingPlanTimeZoneRepairer
import com.sollazo.mobileobservatorypro.feature.splash.domain.usecase.FirstLaunchDownloadsUseCase
import com.sollazo.mobileobservatorypro.firebase.CrashReporter
import com.sollazo.mobileobservatorypro.firebase.FirebaseInitializer
import com.sollazo.mobileobservatorypro.firebase.FirebaseMessagingAutoInitCoordinator
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.managers.LauncherAliasManager
import com.sollazo.mobileobservatorypro.utils.PreferencesMigrationHelper
import com.sollazo.mobileobservatorypro.utils.SafeSharedPreferences
import com.sollazo.mobileobservatorypro.widget.WidgetUpdateWorker
import dagger.Lazy
import dagger.hilt.android.HiltAndroidApp
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.retryWhen
import org.joda.time.DateTimeZone
import org.joda.time.chrono.ISOChronology
import timber.log.Timber

/**
 * Hilt generates the Hilt_MobileObservatoryApplication base, which fills the lateinit fields
 * during super.onCreate(), so no injected field may be read before that call;
 * Configuration.Provider lets WorkManager pull its configuration from this class on demand.
 */
@HiltAndroidApp
class MobileObservatoryApplication : Hilt_MobileObservatoryApplication(), Configuration.Provider {
    
    /**
     * Read on every access to workManagerConfiguration, so WorkManager must not request its
     * configuration before injection has run.
     */
    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var backupDataCollector: BackupDataCollector

    @Inject
    lateinit var backupDataRestorer: BackupDataRestorer

    /**
     * Dagger Lazy defers creating the data source until get() is called in initializeBackupModule,
     * on an IO coroutine rather than during injection on the main thread.
     */
    @Inject
    lateinit var backupDataSource: Lazy<BackupDataSource>

    /**
     * Same deferral as backupDataSource; created only by the get() call in initializeBackupModule.
     */
    @Inject
    lateinit var backupRestoreTarget: Lazy<BackupRestoreTarget>
    
    @Inject
    lateinit var initializeLocationUseCase: InitializeLocationUseCase
    
    @Inject
    lateinit var locationRepository:LocationRepository
    
    /**
     * Created only when migrateLegacyDatabases calls get() on its IO coroutine.
     */
    @Inject
    lateinit var legacyDatabaseMigration: Lazy<LegacyDatabaseMigration>

    @Inject
    lateinit var preferencesMigrationHelper: PreferencesMigrationHelper

    @Inject
    lateinit var defaultEquipmentSeeder: DefaultEquipmentSeeder
    
    /**
     * Shared by the premium status startup, the launcher alias collector, location application
     * (sky quality and horizon) and both catalog download checks.
     */
    @Inject
    lateinit var premiumStatusManager: PremiumStatusManager

    @Inject
    lateinit var launcherAliasManager: LauncherAliasManager
    
    @Inject
    lateinit var autoUpdateCatalogsUseCase: AutoUpdateCatalogsUseCase
    
    @Inject
    lateinit var firstLaunchDownloadsUseCase: FirstLaunchDownloadsUseCase
    
    @Inject
    lateinit var autoUpdateEventManager: AutoUpdateEventManager

    @Inject
    lateinit var firstLaunchDownloadsEventManager: FirstLaunchDownloadsEventManager

    @Inject
    lateinit var navigator: MobileObservatoryNavigator
    
    @Inject
    lateinit var analyticsManager: AnalyticsManager
    
    @Inject
    lateinit var locationSkyQualityCacheApplier: LocationSkyQualityCacheApplier
    
    @Inject
    lateinit var horizonCoordinator: HorizonCoordinator

    @Inject
    lateinit var observingPlanTimeZoneRepairer: ObservingPlanTimeZoneRepairer

    @Inject
    lateinit var firebaseMessagingAutoInitCoordinator: FirebaseMessagingAutoInitCoordinator

    /**
     * Gets this application as a listener in initializeLocation, receives each applied position in
     * applyLocationToPositionManager, and supplies the JD value that the astronomical preload
     * starts from.
     */
    @Inject
    lateinit var jdPositionManager: JDPositionManager

    /**
     * Application-wide coroutine scope for background tasks.
     * Uses SupervisorJob so one failing child doesn't cancel others.
     * Lives for the application's entire lifecycle.
     */
    private val applicationScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Switched by compareAndSet in preloadAstronomicalDatabases, so when the saved-location path
     * and the location collector both call it, only one preload starts; it goes back to false only
     * when a preload throws, which lets the next location emission try again.
     */
    private val astronomicalPreloadStarted = AtomicBoolean(false)
    /**
     * Null until the first collected premium value, so that first value always counts as a change
     * and updates the alias; written only from the collector on the Main dispatcher.
     */
    private var previousPremiumAccess: Boolean? = null
    /**
     * Non-null while a session is open; startAnalyticsSession returns early while it is set, so a
     * repeated ON_START does not open a second session.
     */
    private var appSessionId: String? = null
    /**
     * Taken from SystemClock.elapsedRealtime, which is monotonic and keeps counting through deep
     * sleep, so the session duration does not jump when the wall clock is changed.
     */
    private var appSessionStartMs: Long? = null
    
    /**
     * Builds a new Configuration on every read; WorkManager logs only at INFO and above.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .setMinimumLoggingLevel(android.util.Log.INFO)
            .build()
    
    /**
     * Runs on the main thread, with steps in the written order. The synchronous steps (legacy
     * cleanup, preference migration, label reset, menu migration, catalog flag clearing) finish
     * before onCreate returns; the steps that launch into applicationScope only start their work
     * and return at once.
     */
    override fun onCreate() {
        // Hilt injection happens inside this call, so every line below may use the injected
        // fields.
        super.onCreate()

        // Initialize Timber first so that all later logs go through it
        initializeTimber()

        // Delete the legacy locations databases once
        val legacyPrefs = getSharedPreferences(
            android.preference.PreferenceManager.getDefaultSharedPreferencesName(this),
            MODE_PRIVATE
        )
        // The block runs on every start until the completion flag is written; if a delete leaves a
        // file behind or the key survives, the whole cleanup repeats next launch.
        if (!legacyPrefs.getBoolean("Legacy_Locations_Cleanup_Completed", false)) {
            // LegacyLocationsCleanup.files holds database names; getDatabasePath maps each name to
            // its file in this app's database directory.
            val legacyFiles = LegacyLocationsCleanup.files.map { getDatabasePath(it) }
            legacyFiles.forEach { file ->
                if (file.exists()) {
                    // The boolean returned by delete() is not checked; success is judged
                    // afterwards by re-testing existence of every file.
                    file.delete()
                }
            }
            // commit() writes synchronously, so the key is already gone, in memory and on disk,
            // when contains() is checked on the next line.
            legacyPrefs.edit().remove("Locations_DB_Downloaded").commit()
            // Only mark as completed once no legacy file is left
            if (legacyFiles.none { it.exists() } && !legacyPrefs.contains("Locations_DB_Downloaded")) {
                // Also committed synchronously, so the flag is on disk before the rest of startup
                // runs and a later crash in onCreate does not repeat the cleanup.
                legacyPrefs.edit().putBoolean("Legacy_Locations_Cleanup_Completed", true).commit()
            }
        }

        initializeStrictMode()

        // Install the workaround before Firebase initializes
        installFirebaseCrashWorkaround()

        // Pre-initialize Joda-Time chronology and the default time zone
        initializeJodaTimeChronology()
        // Only starts VSOPReader.initialize on an IO coroutine; onCreate does not wait for it to
        // finish.
        initializeVsopReader()

        Timber.tag("MobileObservatoryApp").d("🚀 Application onCreate() - Starting initialization")

        // Initialize Firebase with error handling
        initializeFirebase()
        // Called after initializeFirebase; the sync itself runs later on an IO coroutine.
        configureFirebaseMessagingAutoInit()
        // Registered during onCreate, so the process's first ON_START, sent when the first
        // activity starts, reaches the observer and opens a session.
        observeAppLifecycleForAnalytics()

        // Set initial crash context after Firebase initialization
        setInitialCrashContext()

        // Migrate preferences if needed
        migratePreferences()

        // Reset label sizes once
        resetLabelSizesForDensityScaling()

        // Migrate data from legacy databases
        migrateLegacyDatabases()

        // Add Equipment menu item to existing users' dashboards
        migrateMenuItems()

        // Clear old catalog download flags
        clearOldCatalogDownloadFlags()

        // Initialize backup module with dependencies
        initializeBackupModule()

        // Seed default equipment profile if needed
        seedDefaultEquipmentIfNeeded()
        
        // Initialize premium status checking
        initializePremiumStatus()
        
        // Initialize location system - restore saved location
        initializeLocation()
        
        // Observe location changes
        observeLocationChanges()

        // Collects navigation destinations for the rest of the process and records each one as a
        // crash breadcrumb.
        observeNavigationForAnalytics()

        // Check for catalog updates if needed
        Timber.tag("MobileObservatoryApp").d("📦 About to call checkCatalogAutoUpdate()")
        // Both catalog checks launch independently. checkCatalogAutoUpdate returns early while
        // first-launch downloads are not completed, so on a fresh install only
        // checkFirstLaunchDownloads does work and auto-update waits for a later start.
        checkCatalogAutoUpdate()

        // First launch: Download catalogs in background
        Timber.tag("MobileObservatoryApp").d("📥 About to call checkFirstLaunchDownloads()")
        checkFirstLaunchDownloads()
        
        // Cancel old periodic widget worker
        WidgetUpdateWorker.cancelPeriodicUpdates(this)
        Timber.tag("MobileObservatoryApp").d("✅ Application onCreate() complete")
    }
    
    /**
     * Initialize Firebase services.
     * Wraps in try-catch so that a failure does not crash the app.
     */
    private fun initializeFirebase() {
        try {
            // Failure shows up in two ways, a false return or a thrown exception, and both are
            // absorbed, so startup continues without Firebase services in either case.
            val success = FirebaseInitializer.initialize(this)

            if (success) {
                Timber.i("Firebase initialization successful")
                CrashReporter.logBreadcrumb("App started - Firebase initialized")
            } else {
                Timber.w("Firebase initialization failed - app will continue without Firebase services")
            }
        } catch (e: Exception) {
            // Catch any unexpected exceptions during Firebase init
            Timber.e(e, "Unexpected error during Firebase initialization")
            CrashReporter.recordException("Unexpected error during Firebase initialization", e)
            // App continues without Firebase
        }
    }

    private fun configureFirebaseMessagingAutoInit() {
        // Launched on IO so that whatever syncAutoInit does stays off the main thread during
        // startup.
        applicationScope.launch(Dispatchers.IO) {
            firebaseMessagingAutoInitCoordinator.syncAutoInit()
        }
    }

    private fun observeAppLifecycleForAnalytics() {
        // ProcessLifecycleOwner sends ON_START when the first activity starts and ON_STOP shortly
        // after the last one stops, so one session covers the whole foreground period across
        // activity switches and rotations.
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_START -> startAnalyticsSession()
                    Lifecycle.Event.ON_STOP -> endAnalyticsSession()
                    else -> Unit
                }
            }
        )
    }

    private fun startAnalyticsSession() {
        // Guard against a duplicate ON_START while a session is already open.
        if (appSessionId != null) return

        // A fresh random UUID per session ties the start and end events together in analytics.
        appSessionId = UUID.randomUUID().toString()
        appSessionStartMs = SystemClock.elapsedRealtime()
        analyticsManager.logEvent(
            "app_session",
            mapOf(
                "action" to "start",
                "session_id" to appSessionId.orEmpty()
            )
        )
    }

    private fun endAnalyticsSession() {
        // Both values must be present; an ON_STOP with no open session logs nothing.
        val sessionId = appSessionId ?: return
        val startedAt = appSessionStartMs ?: return
        // Worked example: a start at 10,000 ms and a stop at 75,500 ms of elapsed realtime give
        // durationMs 65,500 and duration_seconds 65.5; coerceAtLeast keeps the value from going
        // below zero.
        val durationMs = (SystemClock.elapsedRealtime() - startedAt).coerceAtLeast(0L)
        analyticsManager.logEvent(
            "app_session",
            mapOf(
                "action" to "end",
                "session_id" to sessionId,
                "duration_ms" to durationMs,
                "duration_seconds" to (durationMs / 1000.0)
            )
        )
        // Clearing both fields lets the next ON_START open a new session with a new id.
        appSessionId = null
        appSessionStartMs = null
    }

    /**
     * Initialize backup module with dependencies.
     * This wires up the data source and restore target that the backup module needs.
     */
    private fun initializeBackupModule() {
        // The two assignments happen on an IO coroutine after onCreate has returned, so any use of
        // backupDataCollector or backupDataRestorer before this coroutine runs sees these
        // properties not yet set by this code. The Lazy get() calls are where the source and
        // target are first created.
        applicationScope.launch(Dispatchers.IO) {
            try {
                Timber.tag("BackupModule").d("Initializing backup module")

                // Wire up data source and restore target from the lazy injections
                backupDataCollector.dataSource = backupDataSource.get()
                backupDataRestorer.restoreTarget = backupRestoreTarget.get()

                Timber.tag("BackupModule").i("✅ Backup module initialized successfully")
            } catch (e: Exception) {
                Timber.tag("BackupModule").e(e, "Failed to initialize backup module")
                CrashReporter.recordException("Failed to initialize backup module", e)
            }
        }
    }

    /**
     * Initialize premium status checking.
     * The check itself runs asynchronously on the IO dispatcher.
     */
    private fun initializePremiumStatus() {
        // This try covers only the synchronous part, logging, launching and registering the
        // collector; failures inside the launched coroutine are caught by its own inner try.
        try {
            Timber.tag("PremiumStatus").d("Starting premium status initialization")
            CrashReporter.logBreadcrumb("Starting premium status initialization")

            Timber.tag("PremiumStatusManager").d("Set isPaidApp = false")

            Timber.tag("PremiumStatus").d("Free app (free flavor) - checking purchases")

            // Check for existing purchases asynchronously to avoid blocking main thread
            applicationScope.launch(Dispatchers.IO) {
                try {
                    // initialize() returns before premiumStatusFlow.value is read, so the status
                    // logged and sent to CrashReporter is the one present after initialization.
                    premiumStatusManager.initialize()

                    val status = premiumStatusManager.premiumStatusFlow.value
                    // CrashReporter.setContextKey takes the value first and the key second
                    // throughout this class; here the enum name is stored under premium_status.
                    CrashReporter.setContextKey(status.name, "premium_status")

                    Timber.tag("PremiumStatus").i("✅ Premium status initialized: $status")
                    // Updates the alias once from this IO coroutine, separately from the collector
                    // below, which also calls updateLauncherAliasForPremiumStatus; both read
                    // hasPremiumAccess() at the moment they run.
                    updateLauncherAliasForPremiumStatus()
                } catch (e: Exception) {
                    Timber.tag("PremiumStatus").e(e, "Failed to initialize premium status")
                    CrashReporter.recordException("Failed to initialize premium status", e)
                }
            }

            // Does not wait for initialize(); the collector receives whatever premiumStatusFlow
            // holds when collection starts and then every later value.
            observePremiumStatusForLauncherAlias()
        } catch (e: Exception) {
            // Catch any unexpected exceptions during premium status initialization
            Timber.tag("PremiumStatus").e(e, "Unexpected error during premium status initialization")
            CrashReporter.recordException("Unexpected error during premium status initialization", e)
            // App continues - premium status check is not critical
        }
    }
    
    private fun observePremiumStatusForLauncherAlias() {
        applicationScope.launch {
            // The emitted status is ignored and access is recomputed with hasPremiumAccess(), so a
            // status change that leaves access the same does no alias work. Example: null to true
            // updates the alias; a later true to true does nothing; true to false updates it
            // again.
            premiumStatusManager.premiumStatusFlow.collect {
                val hasPremiumAccess = premiumStatusManager.hasPremiumAccess()
                if (previousPremiumAccess != hasPremiumAccess) {
                    // Stored before the update so the comparison on the next emission uses the new
                    // value.
                    previousPremiumAccess = hasPremiumAccess
                    updateLauncherAliasForPremiumStatus()
                }
            }
        }
    }
    
    /**
     * Reached from both the IO coroutine in initializePremiumStatus and the Main-dispatcher
     * collector, each time reading access fresh.
     */
    private fun updateLauncherAliasForPremiumStatus() {
        val isPremium = premiumStatusManager.hasPremiumAccess()
        Timber.tag("LauncherAlias").d("Updating launcher alias: isPremium=$isPremium")
        launcherAliasManager.updateLauncherAlias(isPremium)
    }
    
    /**
     * Initialize location system.
     * Restores the saved location if there is one.
     */
    private fun initializeLocation() {
        // Register MobileObservatoryApplication as location listener
        jdPositionManager.registerListener(this)

        // The listener registration above happens synchronously; inside this coroutine repair()
        // completes before initializeLocationUseCase() is invoked, and a throw from either skips
        // the rest of the block and lands in the catch below.
        applicationScope.launch {
            try {
                observingPlanTimeZoneRepairer.repair()

                val result = initializeLocationUseCase()

                // Only SavedLocation changes state and starts the preload; PermissionNeeded and
                // TimeZoneUnavailable only log, and any other result is logged as a warning.
                when (result) {
                    is LocationInitResult.SavedLocation -> {
                        // Apply saved location to CurrentPosition
                        applyLocationToPositionManager(result.location)
                        // observeLocationChanges can call this as well; the AtomicBoolean inside
                        // lets only the first caller start a preload.
                        preloadAstronomicalDatabases()
                        CrashReporter.logBreadcrumb("Location initialized from saved: ${result.location.name}")
                    }
                    is LocationInitResult.PermissionNeeded -> {
                        // No saved location - UI will handle permission flow
                        Timber.d("No saved location - waiting for UI permission flow")
                        CrashReporter.logBreadcrumb("No saved location - permission needed")
                    }
                    // Matched as a single object value, not by type with is like the branches
                    // above.
                    LocationInitResult.TimeZoneUnavailable -> {
                        Timber.v("Timezone authority unavailable; location-dependent preload skipped")
                    }
                    else -> {
                        Timber.w("Unexpected result from location initialization")
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "Failed to initialize location at startup")
                CrashReporter.recordFeatureError(e, "location", "initialization_error", "Failed to initialize location at startup")
            }
        }
    }

    /**
     * Called from initializeLocation and from the observeLocationChanges collector, so the same
     * location can be applied more than once during startup. The caller suspends until every step
     * has run on IO, and failures are caught here so neither caller sees them.
     */
    private suspend fun applyLocationToPositionManager(location: UserLocation) {
        withContext(Dispatchers.IO) {
            try {
                val geoLocation = location.toGeoLocation()
                // Position goes first into CurrentPosition, then into jdPositionManager, then into
                // saved settings; the crash context keys and breadcrumb follow.
                CurrentPosition.getInstance(this@MobileObservatoryApplication, false)
                    .setLocation(this@MobileObservatoryApplication, geoLocation)
                jdPositionManager.setPosition(this@MobileObservatoryApplication, geoLocation)
                SettingsManager.saveGeoLocation(this@MobileObservatoryApplication, geoLocation)
                CrashReporter.setContextKey(location.name, "current_location_name")
                CrashReporter.setContextKey(location.latitude, "current_latitude")
                CrashReporter.setContextKey(location.longitude, "current_longitude")
                CrashReporter.setContextKey(location.timezone, "current_timezone")
                CrashReporter.logBreadcrumb("Location changed to: ${location.name}")

                // runCatching isolates the sky-quality step: a failure there is only logged as a
                // warning, and the horizon update and success log still run instead of jumping to
                // the outer catch.
                runCatching {
                    locationSkyQualityCacheApplier.applyCachedSkyQuality(location, premiumStatusManager.hasPremiumAccess())
                }.exceptionOrNull()?.let { error ->
                    Timber.w(error, "Failed to apply location sky quality cache")
                }

                // hasPremiumAccess() is read again here rather than reused from the step above, so
                // horizon handling follows access as it stands at this moment.
                if (premiumStatusManager.hasPremiumAccess()) {
                    horizonCoordinator.onLocationChanged(location)
                }
                Timber.d("Applied location to position manager: ${location.name}")
            } catch (e: Exception) {
                Timber.e(e, "Failed to apply location to position manager")
                CrashReporter.recordFeatureError(e, "location", "calculation_error", "Failed to apply location to position manager")
            }
        }
    }

    /**
     * Latitude, longitude and elevation are narrowed to Float, which keeps about seven significant
     * digits; for example 51.47781234 becomes about 51.47781. A null country becomes an empty
     * string.
     */
    private fun UserLocation.toGeoLocation(): GeoLocation {
        val geoLocation = GeoLocation()
        geoLocation.id = id
        geoLocation.name = name
        geoLocation.latitudeDeg = latitude.toFloat()
        geoLocation.longitudeDeg = longitude.toFloat()
        geoLocation.elevation = elevation.toFloat()
        geoLocation.timezoneID = timezone
        geoLocation.timeZoneMode = timeZoneMode
        geoLocation.timeZoneDataVersion = "2026b.29"
        geoLocation.country = country ?: ""
        return geoLocation
    }

    /**
     * Preload astronomical databases in background.
     */
    fun preloadAstronomicalDatabases() {
        // compareAndSet flips false to true for exactly one caller; every later caller returns
        // here, even while the first preload is still running.
        if (!astronomicalPreloadStarted.compareAndSet(false, true)) {
            return // Already started
        }

        applicationScope.launch(Dispatchers.IO) {
            try {
                val startTime = System.currentTimeMillis()
                // Both callers invoke this only after applyLocationToPositionManager has returned,
                // so the JD is read once the new position has been set.
                val currentJD = jdPositionManager.getJDPosition()
                val coordinatesManager = ObjectCoordinatesManager.getInstance(this@MobileObservatoryApplication)

                // Trigger initialization and wait for it to finish
                coordinatesManager.startInitializationAsync(this@MobileObservatoryApplication, currentJD)
                // startTime is taken before the start call, so the logged duration covers both
                // starting and waiting for initialization.
                coordinatesManager.awaitInitialization()

                val duration = System.currentTimeMillis() - startTime
                Timber.tag("MobileObservatoryApp").i("Astronomical databases preloaded in ${duration}ms")
            } catch (e: Exception) {
                // Resetting the flag lets the next saved-location restore or location emission
                // start another preload; a coroutine cancellation arrives as an Exception too and
                // resets it the same way.
                astronomicalPreloadStarted.set(false)
                Timber.tag("MobileObservatoryApp").e(e, "Failed to preload astronomical databases")
            }
        }
    }

    /**
     * Reset label sizes to their defaults once.
     */
    private fun resetLabelSizesForDensityScaling() {
        // Opening the default preferences name with MODE_PRIVATE gives the same file that
        // PreferenceManager.getDefaultSharedPreferences uses.
        val prefs = getSharedPreferences(
            android.preference.PreferenceManager.getDefaultSharedPreferencesName(this),
            MODE_PRIVATE
        )

        // Flag ensures this only runs once, not on every app start
        if (prefs.getBoolean("label_size_density_reset_v1", false)) return

        // The removals and the flag go in one apply(), so memory is updated together at once and
        // the disk write follows in the background; reads of the removed keys then get whatever
        // default each reader passes.
        prefs.edit().apply {
            remove("LabelSizeObjects")
            remove("LabelSizeObjectsZenith")
            remove("LabelSizeConstellations")
            remove("LabelSizeConstellationsZenith")
            remove("LabelSizeDirections")
            remove("LabelSizeDirectionsZenith")
            remove("GeneralFontSizeNew")
            putBoolean("label_size_density_reset_v1", true)
            apply()
        }

        Timber.tag("LabelSizeReset").i("Reset label sizes to default for density scaling change")
    }

    /**
     * Migrate menu items for existing users when a new default item is added.
     * Runs on every app start but only makes DB changes if Equipment item is missing.
     */
    private fun migrateMenuItems() {
        // Runs synchronously on the main thread inside onCreate, and any exception is logged and
        // reported so startup continues.
        try {
            Timber.tag("MenuMigration").v("Starting menu items migration check")
            CrashReporter.logBreadcrumb("Starting menu items migration check")

            // Under DataBaseMenuItemsHelper.lock the shared instance is reused if present,
            // otherwise created with applicationContext and stored, so code that uses the same
            // lock shares one helper.
            val menuHelper = synchronized(DataBaseMenuItemsHelper.lock) {
                DataBaseMenuItemsHelper.instance
                    ?: DataBaseMenuItemsHelper(applicationContext).also {
                        DataBaseMenuItemsHelper.instance = it
                    }
            }
            Timber.tag("MenuMigration").v("Got menuHelper, calling addEquipmentMenuItemIfMissing")
            // True only when this call added the item; false when it was already present or had
            // been offered before.
            val wasAdded = menuHelper.addEquipmentMenuItemIfMissing(this)

            if (wasAdded) {
                Timber.tag("MenuMigration").v("Equipment menu item ADDED to dashboard")
                CrashReporter.logBreadcrumb("Equipment menu item added to dashboard")
            } else {
                Timber.tag("MenuMigration").v("Equipment menu item migration SKIPPED (already present or previously offered)")
            }
        } catch (e: Exception) {
            Timber.tag("MenuMigration").e(e, "EXCEPTION during menu items migration: ${e.message}")
            CrashReporter.recordException("Unexpected error during menu items migration", e)
        }
    }

    /**
     * Seed default equipment profile if needed.
     */
    private fun seedDefaultEquipmentIfNeeded() {
        // Runs on applicationScope's Main dispatcher without a dispatcher switch; moving to
        // another thread is left to seedForCurrentInstallIfNeeded.
        applicationScope.launch {
            defaultEquipmentSeeder.seedForCurrentInstallIfNeeded()
        }
    }

    /**
     * Called after initializeFirebase, with fixed literal values; a throw is only logged, so
     * startup continues.
     */
    private fun setInitialCrashContext() {
        try {
            CrashReporter.setContextKey("4.7.5", "app_version")
            CrashReporter.setContextKey(1225, "version_code")
            CrashReporter.setContextKey("release", "build_type")
            CrashReporter.setContextKey("com.example.mobileobservatory", "package_name")
        } catch (e: Exception) {
            Timber.e(e, "Failed to set initial crash context")
        }
    }
    
    /**
     * Timber tree for production builds.
     * 
     * DEBUG & INFO logs are only handled if BOTH:
     * 1. The main 'Enable Logging' setting is ON.
     * 2. The specific 'Debug' toggle is ON.
     * 
     * WARN and ERROR logs are handled if 'Enable Logging' is ON.
     * 
     * VERBOSE and ASSERT logs are never handled.
     */
    private inner class ReleaseTree : Timber.Tree() {
        /**
         * Volatile so that log calls on any thread see the values written in init.
         */
        @Volatile private var loggingEnabled: Boolean = false
        @Volatile private var debugLoggingEnabled: Boolean = false
        
        init {
            // Safely initialize logging states from SharedPreferences with fallback
            try {
                val prefs = PreferenceManager.getDefaultSharedPreferences(this@MobileObservatoryApplication)
                // If creating or reading the preferences throws, the catch turns both flags off,
                // so logging stays silent rather than startup failing.
                val safePrefs = SafeSharedPreferences(prefs)
                
                loggingEnabled = safePrefs.getBoolean(
                    "enable_logging",
                    false
                )
                debugLoggingEnabled = safePrefs.getBoolean(
                    "enable_debug_logging",
                    false
                )

            } catch (e: Exception) {
                loggingEnabled = false
                debugLoggingEnabled = false
            }
            
        }

        /**
         * Timber's base Tree appends the throwable's stack trace to message before calling log, so
         * printing message alone still shows it. VERBOSE and ASSERT match no branch and are
         * dropped.
         */
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            // Fast path: if logging is completely disabled, skip everything
            if (!loggingEnabled) return
            
            when (priority) {
                Log.DEBUG, Log.INFO -> {
                    // Requirements: Global master switch AND specific toggle must be ON
                    if (debugLoggingEnabled) {
                        Log.println(priority, tag, message)
                        // Throwables are not logged
                    }
                }
                Log.WARN, Log.ERROR -> {
                    // Warnings and errors only require the global master switch
                    Log.println(priority, tag, message)
                    // Throwables are not logged
                }
            }
        }
    }

    /**
     * Initialize Timber with the release tree.
     * This must be called first in onCreate() before any logging occurs.
     */
    private fun initializeTimber() {
        // This is the only tree planted, so with enable_logging off every Timber call in the app
        // ends at the first check in log.
        Timber.plant(ReleaseTree())
    }

    private fun initializeStrictMode() {
    }

    /**
     * Pre-initialize Joda-Time chronology and the default DateTimeZone.
     */
    private fun initializeJodaTimeChronology() {
        // Calling these once makes Joda-Time load its default zone and ISO chronology now, on the
        // main thread during startup, rather than on the first date calculation.
        try {
            ISOChronology.getInstance()
            DateTimeZone.getDefault()
            Timber.tag("JodaTimeInit").d("✅ Joda-Time chronology pre-initialized successfully")
        } catch (e: Exception) {
            Timber.tag("JodaTimeInit").e(e, "⚠️ Failed to pre-initialize Joda-Time chronology")
        }
    }

    private fun initializeVsopReader() {
        // Fire and forget on IO; onCreate continues at once.
        applicationScope.launch(Dispatchers.IO) {
            VSOPReader.initialize(this@MobileObservatoryApplication)
        }
    }

    private fun installFirebaseCrashWorkaround() {
        // Whatever handler is the default at this moment is kept and called for every crash not
        // filtered out below; handlers installed later are not seen here.
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            // Check if this is the known Firebase Messaging SyncTask bug on a background thread;
            // on the main thread the looper is already gone, so the crash must pass through
            if (thread !== android.os.Looper.getMainLooper().thread && isFirebaseMessagingReceiverBug(throwable)) {
                Timber.tag("FirebaseBugWorkaround").w(throwable, 
                    "Caught known Firebase Messaging bug - logging as non-fatal")
                
                // Report as non-fatal
                try {
                    CrashReporter.recordException(
                        "Known Firebase Messaging SyncTask bug - suppressed crash", 
                        throwable
                    )
                } catch (e: Exception) {
                    Timber.tag("FirebaseBugWorkaround").e(e, "Failed to log to Crashlytics")
                }
                
                // DO NOT pass to default handler - this suppresses the crash
                return@setDefaultUncaughtExceptionHandler
            }
            
            // All other crashes pass through normally
            defaultHandler?.uncaughtException(thread, throwable)
        }
        
        Timber.tag("FirebaseBugWorkaround").d("Installed Firebase crash workaround handler")
    }

    /**
     * Identifies the Firebase Messaging bug where a ConnectivityChangeReceiver
     * is unregistered although it is not registered.
     */
    private fun isFirebaseMessagingReceiverBug(throwable: Throwable): Boolean {
        // Checks run cheapest first: exception type, then the message case-insensitively (a null
        // message fails), then the full stack trace text, causes included, for either class name.
        if (throwable !is IllegalArgumentException) return false
        if (throwable.message?.contains("Receiver not registered", ignoreCase = true) != true) {
            return false
        }
        
        val stackTrace = throwable.stackTraceToString()
        return stackTrace.contains("SyncTask\$ConnectivityChangeReceiver") ||
               stackTrace.contains("firebase.messaging.SyncTask")
    }
    
    /**
     * Migrate preferences if needed.
     */
    private fun migratePreferences() {
        // Runs synchronously on the main thread; migratePreferences returns true only when a
        // migration was actually performed.
        try {
            Timber.tag("PreferencesMigration").d("Starting preference migration check")
            CrashReporter.logBreadcrumb("Starting preference migration check")
            
            val migrated = preferencesMigrationHelper.migratePreferences(this)
            
            if (migrated) {
                Timber.tag("PreferencesMigration").i("✅ Preference migration completed successfully")
                CrashReporter.logBreadcrumb("Preference migration completed successfully")
            } else {
                Timber.tag("PreferencesMigration").d("⏭️ Preference migration skipped (not needed)")
            }
        } catch (e: Exception) {
            Timber.tag("PreferencesMigration").e(e, "❌ Unexpected error during preference migration")
            CrashReporter.recordException("Unexpected error during preference migration", e)
        }
    }

    /**
     * Migrate legacy data from old databases.
     * Runs asynchronously on Dispatchers.IO.
     */
    private fun migrateLegacyDatabases() {
        applicationScope.launch(Dispatchers.IO) {
            try {
                Timber.tag("LegacyMigration").d("Starting legacy database migration check")
                CrashReporter.logBreadcrumb("Starting legacy database migration check")
                
                val migration = legacyDatabaseMigration.get()
                // A false result covers both "failed" and "not needed", so both outcomes are
                // logged at warning level and cannot be told apart here.
                val success = migration.migrateIfNeeded()
                
                if (success) {
                    Timber.tag("LegacyMigration").i("Legacy database migration completed successfully")
                    CrashReporter.logBreadcrumb("Legacy database migration completed successfully")
                } else {
                    Timber.tag("LegacyMigration").w("Legacy database migration failed or was not needed")
                    CrashReporter.logBreadcrumb("Legacy database migration failed or was not needed")
                }
            } catch (e: Exception) {
                Timber.tag("LegacyMigration").e(e, "Unexpected error during legacy database migration")
                CrashReporter.recordException("Unexpected error during legacy database migration", e)
            }
        }
    }
    
    /**
     * Clear old catalog download flags.
     * Only runs once per installation.
     */
    private fun clearOldCatalogDownloadFlags() {
        // Same default preferences file as the other one-time steps; the marker key makes later
        // launches return right away.
        val prefs = getSharedPreferences(
            android.preference.PreferenceManager.getDefaultSharedPreferencesName(this),
            MODE_PRIVATE
        )

        // A marker flag makes this migration run only once
        if (prefs.getBoolean("v4_catalog_migration_completed", false)) {
            Timber.tag("CatalogMigration").d("v4_ catalog migration already completed - skipping")
            return
        }

        // Runs blocking on IO so the flags are cleared before onCreate continues
        runBlocking(Dispatchers.IO) {
            // runBlocking holds the main thread until this block ends; since apply() only queues
            // the disk write, what is settled before onCreate continues is the in-memory removal,
            // not the file write.
            val editor = prefs.edit()
            // Example: Foo_Downloaded is removed, v4_Foo_Downloaded is kept, and
            // v4_catalog_migration_completed is untouched because it does not end in _Downloaded.
            prefs.all.keys
                .filter { it.endsWith("_Downloaded") && !it.startsWith("v4_") }
                .forEach { editor.remove(it) }
            // The marker is written in the same edit as the removals, so both land together.
            editor.putBoolean("v4_catalog_migration_completed", true)
            editor.apply()
        }
    }

    private fun observeLocationChanges() {
        // retryWhen always returns true, so any upstream error waits LOCATION_RETRY_DELAY_MILLIS
        // and resubscribes, without limit. Errors thrown inside the collect block are not retried
        // and end collection in the catch below.
        applicationScope.launch {
            try {
                locationRepository.observeCurrentLocation()
                    .retryWhen { _, _ ->
                        delay(LOCATION_RETRY_DELAY_MILLIS)
                        true
                    }
                    .collect { location ->
                        if (location != null) {
                            applyLocationToPositionManager(location)
                            // Called after every applied location, but the AtomicBoolean makes it
                            // return at once unless no preload has started or the last one failed.
                            preloadAstronomicalDatabases()
                        }
                    }
            } catch (e: Exception) {
                Timber.e(e, "Failed to observe location changes")
            }
        }
    }

    private fun observeNavigationForAnalytics() {
        applicationScope.launch {
            try {
                navigator.currentDestination.collect { destination ->
                    CrashReporter.logBreadcrumb("Navigation: $destination")
                }
            } catch (e: Exception) {
                Timber.e(e, "Failed to observe navigation for analytics")
                CrashReporter.recordException("Failed to observe navigation for analytics", e)
            }
        }
    }

    /**
     * Checks run in this order: first-launch work completed, premium status ready (up to 15 s),
     * auto-update enabled, then the update query on IO. Example results: waitingForWifi emits
     * WaitingForWiFi; totalCatalogsToUpdate of 0 does nothing; 3 emits UpdateStarting(3).
     */
    private fun checkCatalogAutoUpdate() {
        Timber.tag("AutoUpdate").d("🚀 checkCatalogAutoUpdate() called at app startup")
        applicationScope.launch {
            try {
                if (!firstLaunchDownloadsUseCase.isCompleted()) {
                    Timber.tag("AutoUpdate").i("⏭️ Deferring auto-update until first-launch catalog work has completed")
                    return@launch
                }
                if (!waitForPremiumStatusInitialization("AutoUpdate", "catalog auto-update")) {
                    Timber.tag("AutoUpdate").i("⏭️ Deferring auto-update until premium status is ready")
                    return@launch
                }

                val prefs = SafeSharedPreferences(
                    getSharedPreferences(
                        android.preference.PreferenceManager.getDefaultSharedPreferencesName(this@MobileObservatoryApplication),
                        MODE_PRIVATE
                    )
                )
                // Both default to true, so a user who never opened the settings gets auto-update
                // limited to Wi-Fi.
                val enabled = prefs.getBoolean("auto_update_catalogs_enabled", true)
                val wifiOnly = prefs.getBoolean("auto_update_wifi_only", true)
                Timber.tag("AutoUpdate").d("📋 Auto-update preference: enabled=$enabled, wifiOnly=$wifiOnly")
                if (!enabled) {
                    Timber.tag("AutoUpdate").d("❌ Auto-update disabled - skipping")
                    return@launch
                }
                Timber.tag("AutoUpdate").d("✅ Auto-update enabled (wifiOnly=$wifiOnly) - checking for updates")

                val result = withContext(Dispatchers.IO) {
                    autoUpdateCatalogsUseCase.execute(wifiOnly)
                }
                Timber.tag("AutoUpdate")
                    .d("📊 Result: waitingForWifi=${result.waitingForWifi}, totalToUpdate=${result.totalCatalogsToUpdate}")

                // Checked before the count, so a result that is waiting for Wi-Fi emits only that
                // event, whatever its count.
                if (result.waitingForWifi) {
                    autoUpdateEventManager.emitEvent(AutoUpdateEvent.WaitingForWiFi)
                    Timber.tag("AutoUpdate").d("📶 Waiting for WiFi to auto-update catalogs")
                    CrashReporter.logBreadcrumb("Catalog auto-update: waiting for WiFi")
                    return@launch
                }
                if (result.totalCatalogsToUpdate <= 0) {
                    Timber.tag("AutoUpdate").d("✨ No catalogs need auto-update")
                    return@launch
                }

                // After this event and the breadcrumb nothing more runs in this function.
                autoUpdateEventManager.emitEvent(AutoUpdateEvent.UpdateStarting(result.totalCatalogsToUpdate))
                Timber.tag("AutoUpdate")
                    .d("⬇️ Auto-updating ${result.totalCatalogsToUpdate} catalogs: ${result.catalogNames}")
                CrashReporter.logBreadcrumb(
                    "Started auto-update of ${result.totalCatalogsToUpdate} catalogs: ${result.catalogNames.joinToString()}"
                )
            } catch (e: Exception) {
                Timber.tag("AutoUpdate").e(e, "❌ Failed to check catalog auto-update")
                CrashReporter.recordFeatureError(e, "downloads", "initialization_error", "Failed to check catalog auto-update")
            }
        }
    }

    /**
     * Unlike checkCatalogAutoUpdate, the premium wait comes before the completion check; if
     * premium status is not ready within 15 s, first-launch downloads are skipped for this whole
     * process run.
     */
    private fun checkFirstLaunchDownloads() {
        Timber.tag("FirstLaunchDownloads").d("🚀 checkFirstLaunchDownloads() called at app startup")
        applicationScope.launch {
            try {
                if (!waitForPremiumStatusInitialization("FirstLaunchDownloads", "first-launch downloads")) {
                    Timber.tag("FirstLaunchDownloads").i("⏭️ Deferring first-launch downloads until premium status is ready")
                    return@launch
                }
                if (firstLaunchDownloadsUseCase.isCompleted()) {
                    Timber.tag("FirstLaunchDownloads").d("✅ First-launch downloads already completed - skipping")
                    return@launch
                }

                Timber.tag("FirstLaunchDownloads").i("📥 First launch detected - starting background downloads")
                CrashReporter.logBreadcrumb("First-launch downloads starting in background")

                val result = withContext(Dispatchers.IO) {
                    firstLaunchDownloadsUseCase.execute()
                }
                // execute() reports failure through the returned Result; a null exceptionOrNull
                // means success.
                val error = result.exceptionOrNull()
                if (error == null) {
                    Timber.tag("FirstLaunchDownloads").i("✅ First-launch downloads completed successfully")
                    CrashReporter.logBreadcrumb("First-launch downloads completed successfully")
                    return@launch
                }

                // A failed Result and a thrown exception end the same way: a download failure
                // report and a ShowMessage event carrying the same string resource.
                Timber.tag("FirstLaunchDownloads")
                    .w(error, "⚠️ Some first-launch downloads failed - will retry on next app start")
                CrashReporter.recordDownloadFailure("first_launch_download", "catalogs", error, null)
                firstLaunchDownloadsEventManager.events.emit(
                    FirstLaunchDownloadsEvent.ShowMessage(
                        getString(com.sollazo.mobileobservatory.R.string.catalogs_download_failed_toast)
                    )
                )
            } catch (e: Exception) {
                Timber.tag("FirstLaunchDownloads").e(e, "❌ Failed to execute first-launch downloads")
                CrashReporter.recordDownloadFailure("first_launch_download", "catalogs", e, null)
                firstLaunchDownloadsEventManager.events.emit(
                    FirstLaunchDownloadsEvent.ShowMessage(
                        getString(com.sollazo.mobileobservatory.R.string.catalogs_download_failed_toast)
                    )
                )
            }
        }
    }

    /**
     * Waits until the premium status is initialized or the timeout elapses.
     * Returns whether the premium status is initialized.
     */
    private suspend fun waitForPremiumStatusInitialization(
        logTag: String,
        operationName: String,
        timeoutMs: Long = 15000L
    ): Boolean {
        // Fast path: no waiting or logging when the manager is already initialized.
        if (premiumStatusManager.isInitialized) {
            return true
        }
        Timber.tag(logTag).d("⏳ Waiting for premium status initialization before $operationName")

        // first { it } suspends until isInitializedFlow holds true; withTimeoutOrNull returns null
        // on timeout, which becomes false. With the default 15000 ms, a flow that turns true after
        // 2 s gives true, and one that never does gives false after 15 s.
        val initialized = withTimeoutOrNull(timeoutMs) {
            premiumStatusManager.isInitializedFlow.first { it }
            true
        } ?: false

        if (!initialized) {
            Timber.tag(logTag)
                .w("⚠️ Premium status initialization did not complete within ${timeoutMs}ms for $operationName")
        }
        return initialized
    }

    companion object {
        /**
         * Pause between resubscriptions in observeLocationChanges; there is no cap on the number
         * of attempts.
         */
        private const val LOCATION_RETRY_DELAY_MILLIS = 5000L
    }
}
