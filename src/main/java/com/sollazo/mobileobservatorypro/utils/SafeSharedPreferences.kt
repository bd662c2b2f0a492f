package com.sollazo.mobileobservatorypro.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import timber.log.Timber

/**
 * Safe wrapper for SharedPreferences that automatically converts types if necessary.
 * Used for migrating from older versions where preferences might be saved with wrong types.
 */
class SafeSharedPreferences(private val prefs: SharedPreferences) {
    /**
     * Safely read Int preference with type conversion support.
     * If value was saved as String, converts it to Int.
     */
    fun getInt(key: String, defaultValue: Int): Int {
        return try {
            // SharedPreferences throws ClassCastException when the key holds another type. An
            // absent key returns the default without any write.
            prefs.getInt(key, defaultValue)
        } catch (e: ClassCastException) {
            // If the stored value is not an Int, try to read as String and convert
            Timber.tag("SafeSharedPreferences").w(e, "Type mismatch for key '$key', attempting conversion")
            try {
                // Reached only when the key holds a non-Int value. A String is parsed and the
                // result written back: "42" becomes Int 42, while "4.5" or "abc" writes the
                // default. A Boolean or Float value makes getString throw, so the inner catch
                // returns the default and nothing is written.
                val intValue = prefs.getString(key, null)?.toIntOrNull() ?: defaultValue
                // Save with correct type
                prefs.edit { putInt(key, intValue) }
                Timber.tag("SafeSharedPreferences").d("Converted '$key' from String to Int: $intValue")
                intValue
            } catch (ex: Exception) {
                Timber.tag("SafeSharedPreferences").e(ex, "Failed to convert '$key' to Int, using default: $defaultValue")
                defaultValue
            }
        } catch (e: Exception) {
            Timber.tag("SafeSharedPreferences").e(e, "Unexpected error reading '$key' as Int, using default: $defaultValue")
            defaultValue
        }
    }
    
    /**
     * Safely read Long preference with type conversion support.
     */
    fun getLong(key: String?, defaultValue: Long): Long {
        return try {
            prefs.getLong(key, defaultValue)
        } catch (e: ClassCastException) {
            // If the stored value is not a Long, try to read as String and convert
            Timber.tag("SafeSharedPreferences").w(e, "Type mismatch for key '$key', attempting conversion")
            try {
                // This follows the same rules as getInt: "9000000000" becomes that Long, and a
                // non-String value returns the default without a write.
                val longValue = prefs.getString(key, null)?.toLongOrNull() ?: defaultValue
                // Save with correct type
                prefs.edit { putLong(key, longValue) }
                Timber.tag("SafeSharedPreferences").d("Converted '$key' from String to Long: $longValue")
                longValue
            } catch (ex: Exception) {
                Timber.tag("SafeSharedPreferences").e(ex, "Failed to convert '$key' to Long, using default: $defaultValue")
                defaultValue
            }
        } catch (e: Exception) {
            Timber.tag("SafeSharedPreferences").e(e, "Unexpected error reading '$key' as Long, using default: $defaultValue")
            defaultValue
        }
    }
    
    /**
     * Safely read Float preference with type conversion support.
     */
    fun getFloat(key: String, defaultValue: Float): Float {
        return try {
            prefs.getFloat(key, defaultValue)
        } catch (e: ClassCastException) {
            // If the stored value is not a Float, try to read as String and convert
            Timber.tag("SafeSharedPreferences").w(e, "Type mismatch for key '$key', attempting conversion")
            try {
                // "12.5" becomes 12.5f. An unparsable string writes the default back.
                val floatValue = prefs.getString(key, null)?.toFloatOrNull() ?: defaultValue
                // Save with correct type
                prefs.edit { putFloat(key, floatValue) }
                Timber.tag("SafeSharedPreferences").d("Converted '$key' from String to Float: $floatValue")
                floatValue
            } catch (ex: Exception) {
                Timber.tag("SafeSharedPreferences").e(ex, "Failed to convert '$key' to Float, using default: $defaultValue")
                defaultValue
            }
        } catch (e: Exception) {
            Timber.tag("SafeSharedPreferences").e(e, "Unexpected error reading '$key' as Float, using default: $defaultValue")
            defaultValue
        }
    }
    
    /**
     * Safely read Boolean preference with type conversion support.
     */
    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return try {
            prefs.getBoolean(key, defaultValue)
        } catch (e: ClassCastException) {
            // If the stored value is not a Boolean, try to read as String and convert
            Timber.tag("SafeSharedPreferences").w(e, "Type mismatch for key '$key', attempting conversion")
            try {
                // Matching ignores case: "YES" and "1" give true, and "No" gives false. Anything
                // else, like "on", writes the default back.
                val boolValue = when (prefs.getString(key, null)?.lowercase()) {
                    "true", "1", "yes" -> true
                    "false", "0", "no" -> false
                    else -> defaultValue
                }
                // Save with correct type
                prefs.edit { putBoolean(key, boolValue) }
                Timber.tag("SafeSharedPreferences").d("Converted '$key' from String to Boolean: $boolValue")
                boolValue
            } catch (ex: Exception) {
                Timber.tag("SafeSharedPreferences").e(ex, "Failed to convert '$key' to Boolean, using default: $defaultValue")
                defaultValue
            }
        } catch (e: Exception) {
            Timber.tag("SafeSharedPreferences").e(e, "Unexpected error reading '$key' as Boolean, using default: $defaultValue")
            defaultValue
        }
    }
    
    /**
     * Safely read String preference with type conversion support.
     */
    fun getString(key: String, defaultValue: String?): String? {
        return try {
            prefs.getString(key, defaultValue)
        } catch (e: ClassCastException) {
            // If the stored value is not a String, try to convert from other types
            Timber.tag("SafeSharedPreferences").w(e, "Type mismatch for key '$key', attempting conversion")
            // Each probe reads the key as one type and yields null if that read throws. The first
            // type that reads cleanly is converted: Int 3 becomes "3", Boolean true becomes
            // "true", Long 5 becomes "5", and Float 1.5 becomes "1.5".
            try {
                // Try to convert from Int, Boolean, Long or Float, in that order
                val (stringValue, sourceType) = when {
                    (try { prefs.getInt(key, 0) } catch (ignored: Exception) { null }) != null ->
                        prefs.getInt(key, 0).toString() to "Int"
                    (try { prefs.getBoolean(key, false) } catch (ignored: Exception) { null }) != null ->
                        prefs.getBoolean(key, false).toString() to "Boolean"
                    (try { prefs.getLong(key, 0L) } catch (ignored: Exception) { null }) != null ->
                        prefs.getLong(key, 0L).toString() to "Long"
                    (try { prefs.getFloat(key, 0f) } catch (ignored: Exception) { null }) != null ->
                        prefs.getFloat(key, 0f).toString() to "Float"
                    else -> {
                        Timber.tag("SafeSharedPreferences").w("Could not convert '$key' to String, using default")
                        // This returns from getString itself, so a value no probe can read, such
                        // as a string set, stays stored as it was.
                        return defaultValue
                    }
                }
                // Save with correct type
                prefs.edit { putString(key, stringValue) }
                Timber.tag("SafeSharedPreferences").d("Converted '$key' from $sourceType to String: $stringValue")
                // The converted text has already been written back, so later plain getString calls
                // on this key succeed.
                stringValue
            } catch (ex: Exception) {
                Timber.tag("SafeSharedPreferences").e(ex, "Failed to convert '$key' to String, using default")
                defaultValue
            }
        } catch (e: Exception) {
            Timber.tag("SafeSharedPreferences").e(e, "Unexpected error reading '$key' as String, using default")
            defaultValue
        }
    }
    
    /**
     * Creates an editor for the underlying SharedPreferences.
     */
    fun createEditor(): SharedPreferences.Editor = prefs.edit()

    companion object {
        /**
         * Opens the private preference file [fileName]. The first opening stores [hiddenKey] in
         * it, marking the file as created.
         */
        fun create(context: Context, fileName: String, hiddenKey: String): SafeSharedPreferences {
            val prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
            if (!prefs.contains(hiddenKey)) prefs.edit { putBoolean(hiddenKey, true) }
            return SafeSharedPreferences(prefs)
        }
    }
}
