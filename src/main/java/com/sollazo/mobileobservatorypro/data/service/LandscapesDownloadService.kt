/*
 * Describes the landscapes asset pack and checks that a pack marked as downloaded really has its
 * images on disk. buildConfig turns the companion's constants and two localized strings into an
 * AssetPackConfig whose preference keys are the ones verifyDownloaded reads. If any expected image
 * is missing, verifyDownloaded resets the marks so the pack counts as not downloaded.
 */
package com.sollazo.mobileobservatorypro.data.service

import android.content.Context
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.data.api.ApiConfig
import com.sollazo.mobileobservatorypro.database.FileDownloader
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class LandscapesDownloadService @Inject constructor(
    val assetPackDownloadService: AssetPackDownloadService,
    @param:ApplicationContext val context: Context
) {

    companion object {
        private val baseUrl = ApiConfig.Endpoints.landscapesOpenglZipUrl
        private val endpointUrl = ApiConfig.Endpoints.landscapesVersionUrl
        private const val archiveFileName = "v4_landscapes1.zip"
        private const val downloadedPreferenceKey = "LandscapesDownloadedPreference3"
        /**
         * Second downloaded mark, derived by FileDownloader from the same base key;
         * verifyDownloaded accepts either mark.
         */
        private val downloadedFileKey = FileDownloader.buildSuccessKey(downloadedPreferenceKey)
        private val versionPreferenceKey = downloadedPreferenceKey + "_version"

        private val landscapeImageNames = arrayOf(
            "freiburg_schlossbergturm.png",
            "lueneburg_s.png",
            "tuetsberg_s.png",
            "seppensen_s.png",
            "caussols_observatory_s.png",
            "concordia_s.png",
            "altenwalderheide_s.png",
        )

        fun verifyDownloaded(context: Context): Boolean {
            // Reads the preferences file named after the package plus "_preferences", the file
            // PreferenceManager's default preferences use.
            val prefs = context.getSharedPreferences(
                context.packageName + "_preferences",
                Context.MODE_PRIVATE
            )
            val isMarkedDownloaded = prefs.getBoolean(downloadedPreferenceKey, false) ||
                prefs.getBoolean(downloadedFileKey, false)

            // With neither mark set, it returns false without touching the file system.
            if (!isMarkedDownloaded) return false

            // Looks each name up in the app's private file directory through getFileStreamPath, so
            // images stored anywhere else count as missing.
            val missing = landscapeImageNames.filter { !context.getFileStreamPath(it).exists() }
            if (missing.isNotEmpty()) {
                Timber.tag("LandscapesDownloadService")
                    .w("Landscape asset pack marked as downloaded but missing files: ${missing.joinToString()}")
                // Clears both marks and the stored version and sets LandscapeImage to 0, so later
                // calls return false at the mark check.
                prefs.edit {
                    putBoolean(downloadedPreferenceKey, false)
                    putBoolean(downloadedFileKey, false)
                    remove(versionPreferenceKey)
                    putInt("LandscapeImage", 0)
                }
                return false
            }
            return true
        }
    }

    /**
     * Uses the same preference and version keys that verifyDownloaded checks and clears, so both
     * stay in step.
     */
    fun buildConfig(): AssetPackConfig {
        return AssetPackConfig(
            name = context.getString(R.string.DownloadLandscapes),
            description = context.getString(R.string.LandscapesDescription),
            downloadUrl = baseUrl,
            versionUrl = endpointUrl,
            localFileName = archiveFileName,
            preferenceKey = downloadedPreferenceKey,
            versionPreferenceKey = versionPreferenceKey,
            fileSizeMB = 19.5f,
        )
    }
}
