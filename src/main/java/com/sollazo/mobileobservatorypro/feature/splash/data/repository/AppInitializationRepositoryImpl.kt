/*
 * Reads the installed app's version code and name and compares them with the last version recorded
 * in the default shared preferences. This tells the splash flow whether this is a first install
 * and whether a database update is needed. saveVersionCode writes the same two keys that
 * getVersionInfo reads, so after it runs, the next getVersionInfo reports not-first-install and no
 * update until the version code rises. The other steps run on the IO dispatcher, wait fixed delays
 * and log. initializeAstronomyEngine reports its outcome as a Result, and getDatabaseInitProgress
 * emits localized status strings in a fixed order with pauses between them.
 */
package com.sollazo.mobileobservatorypro.feature.splash.data.repository

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.preference.PreferenceManager
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.splash.domain.model.AppVersionInfo
import com.sollazo.mobileobservatorypro.feature.splash.domain.repository.AppInitializationRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * There is one instance per Hilt component, so every caller shares the same application Context
 * and preferences file.
 */
@Singleton
class AppInitializationRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : AppInitializationRepository {
    
    companion object {
        const val defaultVersion = 0
    }
    
    /**
     * The package manager and preferences reads run on Dispatchers.IO, which keeps them off the
     * caller's thread.
     */
    override suspend fun getVersionInfo(): AppVersionInfo = withContext(Dispatchers.IO) {
        try {
            val packageInfo = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            
            // From API 28 the version code is read as a Long and narrowed to Int, so it matches
            // the older versionCode path and the Int stored under last_version.
            val currentVersion = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode.toInt()
            } else {
                @Suppress("DEPRECATION")
                packageInfo.versionCode
            }
            
            val versionName = packageInfo.versionName ?: "1.0"
            val sharedPrefs = context.getSharedPreferences(
                PreferenceManager.getDefaultSharedPreferencesName(context),
                Context.MODE_PRIVATE
            )
            // This defaults to 1 when nothing has been saved. For example, a stored 3 with a
            // current 5 gives requiresMigration true, while no stored value with a current 1 gives
            // false.
            val lastKnownVersion = sharedPrefs.getInt("last_version", 1)
            // This stays true until saveVersionCode writes false.
            val isFirstInstall = sharedPrefs.getBoolean("is_first_install", true)
            val requiresMigration = lastKnownVersion < currentVersion
            
            AppVersionInfo(
                currentVersion = currentVersion,
                lastVersion = lastKnownVersion,
                versionName = versionName,
                isFirstInstall = isFirstInstall,
                needsDatabaseUpdate = requiresMigration
            )
        } catch (e: Exception) {
            Timber.tag("AppInitializationRepositoryImpl").e(e, "Failed to get version info")
            // On any exception the fallback reports first install and needed update as true, so
            // callers treat the failure like a fresh install.
            AppVersionInfo(
                currentVersion = 1,
                lastVersion = 1,
                versionName = "1.0",
                isFirstInstall = true,
                needsDatabaseUpdate = true
            )
        }
    }
    
    /**
     * This only waits 200 ms on the IO dispatcher, and any exception is logged and not rethrown.
     */
    override suspend fun checkLocation() = withContext(Dispatchers.IO) {
        try {
            delay(200)
        } catch (e: Exception) {
            Timber.tag("AppInitializationRepositoryImpl").e(e, "Failed to check location setup")
        }
    }
    
    /**
     * The call completes after 500 ms with Result.success, and an exception is logged and returned
     * as Result.failure rather than thrown.
     */
    override suspend fun initializeAstronomyEngine(): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            delay(500)
            Timber.tag("AppInitializationRepositoryImpl").d("Astronomy engine initialized")
            Result.success(Unit)
        } catch (e: Exception) {
            Timber.tag("AppInitializationRepositoryImpl").e(e, "Failed to initialize astronomy engine")
            Result.failure(e)
        }
    }
    
    /**
     * This waits 200 ms and logs, and any exception is logged and not rethrown.
     */
    override suspend fun finalizeInitialization() = withContext(Dispatchers.IO) {
        try {
            delay(200)
            Timber.tag("AppInitializationRepositoryImpl").d("Cleanup operations completed")
        } catch (e: Exception) {
            Timber.tag("AppInitializationRepositoryImpl").e(e, "Cleanup operations failed")
        }
    }
    
    /**
     * It writes to the same preferences file and keys that getVersionInfo reads, which marks this
     * version as known and clears the first-install flag.
     */
    override suspend fun saveVersionCode(versionCode: Int) = withContext(Dispatchers.IO) {
        try {
            val sharedPrefs = context.getSharedPreferences(
                PreferenceManager.getDefaultSharedPreferencesName(context),
                Context.MODE_PRIVATE
            )
            val editor = sharedPrefs.edit()
            editor.putInt("last_version", versionCode)
            editor.putBoolean("is_first_install", false)
            // apply updates the in-memory preferences at once and writes to disk asynchronously,
            // so the call returns without waiting for the write.
            editor.apply()
            
            Timber.tag("AppInitializationRepositoryImpl").d("Version saved: $versionCode")
        } catch (e: Exception) {
            Timber.tag("AppInitializationRepositoryImpl").e(e, "Failed to save current version")
        }
    }

    /**
     * Emits a progress message for each database initialization step.
     */
    override fun getDatabaseInitProgress(): Flow<String> {
        // The flow is cold, so each collection re-runs the whole sequence, with 3300 ms of delays
        // (500+1000+800+600+400) before the final message.
        return flow {
            try {
                emit(context.getString(R.string.init_preparing_databases))
                delay(500)

                emit(context.getString(R.string.init_creating_star_database))
                delay(1000)

                emit(context.getString(R.string.init_creating_minor_planets_database))
                delay(800)

                emit(context.getString(R.string.init_creating_descriptions_database))
                delay(600)

                emit(context.getString(R.string.init_updating_configurations))
                delay(400)

                emit(context.getString(R.string.init_database_initialization_complete))

            } catch (e: Exception) {
                Timber.tag("AppInitializationRepositoryImpl").e(e, "Database initialization failed")
                // Rethrowing after logging passes the failure to the collector and ends the flow.
                throw e
            }
        }.flowOn(Dispatchers.IO)
    }
}
