/*
 * Gives access to Crashlytics only after FirebaseInitializer reports success, and wraps logging
 * and custom keys around it. Each call fetches the instance again, returns silently when it is
 * null and catches any exception, so reporting never throws.
 */
package com.sollazo.mobileobservatorypro.firebase

import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

object FirebaseConfig {

    fun getCrashlytics(): FirebaseCrashlytics? {
        // Both flags are false before initialize runs, so calls made earlier are skipped rather
        // than queued.
        if (!FirebaseInitializer.initialized || FirebaseInitializer.initializationFailed) {
            Timber.d("Firebase not available, skipping Crashlytics")
            return null
        }
        
        return try {
            FirebaseCrashlytics.getInstance()
        } catch (e: Exception) {
            Timber.e(e, "Failed to get FirebaseCrashlytics instance")
            null
        }
    }

    fun logException(message: String, throwable: Throwable) {
        val crashlytics = getCrashlytics() ?: return
        
        try {
            // The message is logged before the exception is recorded, so it is among the log lines
            // attached to that report.
            crashlytics.log(message)
            crashlytics.recordException(throwable)
            Timber.d("Exception logged to Crashlytics: ${throwable.message}")
        } catch (e: Exception) {
            Timber.e(e, "Failed to log exception to Crashlytics")
        }
    }

    fun setCrashlyticsKey(value: Any, key: String) {
        val crashlytics = getCrashlytics() ?: return
        
        try {
            // Picks the typed setCustomKey overload for the six listed types; anything else, such
            // as a Short or an enum, is stored as its toString text.
            when (value) {
                is String -> crashlytics.setCustomKey(key, value)
                is Boolean -> crashlytics.setCustomKey(key, value)
                is Int -> crashlytics.setCustomKey(key, value)
                is Long -> crashlytics.setCustomKey(key, value)
                is Float -> crashlytics.setCustomKey(key, value)
                is Double -> crashlytics.setCustomKey(key, value)
                else -> crashlytics.setCustomKey(key, value.toString())
            }
            Timber.d("Crashlytics custom key set: $key = $value")
        } catch (e: Exception) {
            Timber.e(e, "Failed to set Crashlytics custom key: $key")
        }
    }
}
