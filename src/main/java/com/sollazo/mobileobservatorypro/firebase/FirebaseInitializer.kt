/*
 * Initializes Firebase at most once per process and records the outcome in two flags that
 * FirebaseConfig and the messaging coordinator read before using Firebase. After a success, later
 * calls return true at once. A null app or an exception sets initializationFailed, after which
 * calls return false without retrying.
 */
package com.sollazo.mobileobservatorypro.firebase

import android.app.Application
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

object FirebaseInitializer {

    /**
     * Only initialize can set these flags, and once either is true it stays true for the life of
     * the process.
     */
    var initialized = false
        private set
    
    var initializationFailed = false
        private set

    fun initialize(application: Application): Boolean {
        if (initialized) {
            Timber.d("Firebase already initialized")
            return true
        }

        if (initializationFailed) {
            Timber.w("Firebase initialization previously failed, skipping retry")
            return false
        }

        return try {
            Timber.d("Initializing Firebase...")

            // FirebaseApp.initializeApp returns null when default options cannot be found; the run
            // branch below handles that case.
            val firebaseApp: FirebaseApp? = FirebaseApp.initializeApp(application)

            firebaseApp?.let { app ->
                val options = app.options
                
                logConfiguration(options)
                configureCrashlytics()

                // Set only after Crashlytics is configured; configureCrashlytics catches its own
                // errors, so a configuration failure still counts as a successful initialization.
                initialized = true
                Timber.i("Firebase initialized successfully")
                true
            } ?: run {
                Timber.e("Firebase initialization returned null")
                initializationFailed = true
                false
            }

        } catch (e: Exception) {
            Timber.e(e, "Failed to initialize Firebase")
            initializationFailed = true
            false
        }
    }

    fun logConfiguration(options: FirebaseOptions) {
        Timber.d("Firebase Configuration:")
        Timber.d("  App ID: ${options.applicationId}")
        Timber.d("  Project ID: ${options.projectId}")
        // Only the first ten characters of the API key are logged.
        Timber.d("  API Key: ${options.apiKey.take(10)}...")
        Timber.d("  Build Type: Release")
        Timber.d("  Package: com.sollazo.mobileobservatory")
    }

    fun configureCrashlytics() {
        try {
            val crashlytics = FirebaseCrashlytics.getInstance()

            crashlytics.setCrashlyticsCollectionEnabled(true)
            Timber.d("Crashlytics enabled for release builds")

            crashlytics.setCustomKey("release_track", "production")
            crashlytics.setCustomKey("app_version", "4.7.5")
            crashlytics.setCustomKey("build_code", 1225)

            Timber.d("Crashlytics configured with release_track: production")

        } catch (e: Exception) {
            Timber.e(e, "Failed to configure Crashlytics")
        }
    }

}
