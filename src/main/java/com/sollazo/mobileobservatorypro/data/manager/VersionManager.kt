/*
 * Reads the installed app's version code and name from PackageManager and stores the code under
 * the key "Version". Both readers fall back to fixed values when the package lookup throws
 * NameNotFoundException, so callers always get a result. saveCurrentVersion calls getVersionCode
 * first, then writes that value to two preference handles.
 */
package com.sollazo.mobileobservatorypro.data.manager

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import androidx.core.content.edit
import androidx.core.content.pm.PackageInfoCompat
import androidx.preference.PreferenceManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class VersionManager @Inject constructor(@param:ApplicationContext val context: Context) {

    val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Groups the current code and name with a previously stored code and with first-install and
     * update flags.
     */
    data class VersionInfo(
        val currentVersion: Int,
        val currentVersionName: String,
        val lastVersion: Int,
        val isFirstInstall: Boolean,
        val isUpdated: Boolean
    )

    /**
     * getPackageInfo with an int flags argument is deprecated on newer API levels, and this
     * suppression covers that call.
     */
    @Suppress("DEPRECATION")
    fun getVersionCode(): Int {
        return try {
            val packageInfo =
                context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_META_DATA)
            // getLongVersionCode returns a Long, and toInt keeps only its low 32 bits.
            PackageInfoCompat.getLongVersionCode(packageInfo).toInt()
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.tag("VersionManager").e(e, "Failed to get current version")
            1 // Fallback to version 1
        }
    }

    fun getVersionName(): String {
        return try {
            val packageInfo =
                context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_META_DATA)
            // versionName can be null, so "1.0" covers both a null name and a failed lookup.
            packageInfo.versionName ?: "1.0"
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.tag("VersionManager").e(e, "Failed to get current version name")
            "1.0"
        }
    }

    fun saveCurrentVersion() {
        val currentVersion = getVersionCode()
        val defaultSharedPreferencesName =
            android.preference.PreferenceManager.getDefaultSharedPreferencesName(context)
        val defaultPreferences = context.getSharedPreferences(
            defaultSharedPreferencesName, Context.MODE_PRIVATE
        )
        defaultPreferences.edit { putInt("Version", currentVersion) }
        // Also update the default shared preferences used by the app
        prefs.edit {
            putInt("Version", currentVersion)
        }
        Timber.tag("VersionManager").d("Saved current version: $currentVersion")
    }
}
