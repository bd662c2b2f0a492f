package com.sollazo.mobileobservatorypro.data.initializer

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

private const val TAG = "DatabaseInitializer"

/**
 * DatabaseInitializer handles the initialization of application databases.
 * Each step runs on a background dispatcher to avoid blocking app startup.
 */
@Singleton
class DatabaseInitializer @Inject constructor(
    @ApplicationContext context: Context,
) {
    companion object {
        /**
         * Database content version reported by the cleanup step.
         */
        private const val CURRENT_DATABASE_VERSION = 0
    }

    /**
     * Performs initialization tasks specific to the Dashboard screen.
     */
    suspend fun initializeDashboard() {
        withContext(Dispatchers.IO) {
        }
    }

    /**
     * Initialize databases in the correct dependency order.
     * All initialization is performed on the IO dispatcher to avoid blocking the UI thread.
     */
    suspend fun initializeDatabases(): Result<Unit> = withContext(Dispatchers.IO) {
        // runCatching turns an exception from any step into a failed Result instead of throwing; a
        // step that throws skips the steps after it.
        runCatching {
            Timber.d("Starting database initialization in dependency order")

            // Steps run strictly one after another: stars, minor planets, object descriptions,
            // then menu tiles. Each finishes before the next starts.
            initializeStarDatabase()

            initializeMinorPlanetsDatabase()

            initializeObjectDescriptions()

            initializeMenuTiles()

            Timber.d("Report databases initialized successfully (lightweight initialization)")
        }
    }

    /**
     * Stars database initialization step.
     */
    private suspend fun initializeStarDatabase() {
        withContext(Dispatchers.IO) {
            Timber.d("Initializing stars database")
        }
    }

    /**
     * Minor planet databases initialization step.
     */
    private suspend fun initializeMinorPlanetsDatabase() {
        withContext(Dispatchers.IO) {
            Timber.d("Initializing minor planet databases")
        }
    }

    /**
     * NGC/IC object descriptions initialization step.
     */
    private suspend fun initializeObjectDescriptions() {
        withContext(Dispatchers.IO) {
            Timber.d("Initializing NGC/IC object descriptions database")
        }
    }

    /**
     * MenuTiles initialization step.
     */
    suspend fun initializeMenuTiles() {
        // This step switches to IO itself, so it stays off the main thread even when called
        // directly rather than through initializeDatabases.
        withContext(Dispatchers.IO) {
        }
    }

    /**
     * Reports whether the databases are initialized; currently always true.
     */
    private suspend fun verifyDatabasesInitialized(): Boolean = withContext(Dispatchers.IO) {
        true
    }

    /**
     * Logs the cleanup step with the last and current database versions.
     */
    private suspend fun performCleanup() {
        withContext(Dispatchers.IO) {
            // lastVersion is fixed at 0, the same as CURRENT_DATABASE_VERSION, so the log reports
            // 0 for both.
            val lastVersion = 0

            Timber.tag(TAG).d("Cleanup performed (lastVersion=$lastVersion, currentVersion=$CURRENT_DATABASE_VERSION)")
        }
    }
}
