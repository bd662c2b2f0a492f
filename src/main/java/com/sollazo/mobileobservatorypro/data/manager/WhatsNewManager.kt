/*
 * Records, in the private "whats_new_prefs" file, which app version code was last marked as shown,
 * taking the code from the injected VersionManager.
 */
package com.sollazo.mobileobservatorypro.data.manager

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class WhatsNewManager @Inject constructor(
    @param:ApplicationContext context: Context,
    val versionManager: VersionManager
) {
    val prefs: SharedPreferences =
        context.getSharedPreferences("whats_new_prefs", Context.MODE_PRIVATE)

    fun markAsShown() {
        val currentVersion = versionManager.getVersionCode()
        // A later call overwrites the previous value stored under "last_shown_version".
        prefs.edit { putInt("last_shown_version", currentVersion) }
        Timber.tag("WhatsNewManager").d(
            "Marked What's New as shown for version: $currentVersion"
        )
    }
}
