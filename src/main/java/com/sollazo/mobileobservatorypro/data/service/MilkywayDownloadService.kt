/*
 * Describes the Milky Way image asset pack for the download flow and decides whether it counts as
 * installed. buildAssetPackConfig fills an AssetPackConfig from string resources and the
 * companion's constants. isDownloadComplete trusts the success flag in the app's default shared
 * preferences only if every required image also exists in the files directory. When the flag is
 * set but files are missing, resetDownloadState clears the flag, drops the version key and zeroes
 * "MilkyWayImage", so later checks return false until a new download succeeds.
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
import unnamed.GeneralHelpers

@Singleton
class MilkywayDownloadService @Inject constructor(
    val assetPackDownloadService: AssetPackDownloadService,
    @ApplicationContext private val context: Context,
) {

    fun buildAssetPackConfig(): AssetPackConfig =
        AssetPackConfig(
            name = context.getString(R.string.DownloadMilkyWay),
            description = context.getString(R.string.MilkyWayDescription),
            downloadUrl = serverUrl,
            versionUrl = serverMirrorUrl,
            localFileName = packFileName,
            preferenceKey = downloadedPreferenceKey,
            versionPreferenceKey = versionPreferenceKey,
            fileSizeMB = 8.4f,
        )

    fun isDownloaded(): Boolean = isDownloadComplete(context)

    companion object {
        const val packFileName = "v4_milkyway_images1.zip"
        val downloadedPreferenceKey = FileDownloader.buildSuccessKey("MilkyWayDownloadedPreference13")
        val versionPreferenceKey = GeneralHelpers.concatStrings(downloadedPreferenceKey, "_version")

        // Returns true only when the flag is set and all four images exist; for example, flag true
        // with milky_way_wise.png absent logs, resets the preferences and returns false, so a
        // plain check can write preferences.
        fun isDownloadComplete(context: Context): Boolean {
            val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
            if (!preferences.getBoolean(downloadedPreferenceKey, false)) {
                return false
            }
            val missingFiles = requiredImageFiles.filter { fileName ->
                !context.getFileStreamPath(fileName).exists()
            }
            if (missingFiles.isEmpty()) {
                return true
            }
            resetDownloadState(
                context,
                "Milky Way asset pack marked as downloaded but missing files: ${missingFiles.joinToString()}",
            )
            return false
        }

        // The reason is only logged at debug level; the edit block applies asynchronously, so a
        // read right after may still see old values.
        fun resetDownloadState(
            context: Context,
            reason: String,
        ) {
            Timber.tag("MilkywayDownloadService").d(reason)
            val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
            preferences.edit {
                putBoolean(downloadedPreferenceKey, false)
                remove(versionPreferenceKey)
                putInt("MilkyWayImage", 0)
            }
        }

        val serverUrl = ApiConfig.Endpoints.milkyWayImagesZipUrl
        val serverMirrorUrl = ApiConfig.Endpoints.landscapesVersionUrl
        // Each name goes to getFileStreamPath, so these images must sit directly in the app's
        // files directory.
        val requiredImageFiles =
            arrayOf(
                "allsky_2mass_s.png",
                "milky_way_wise.png",
                "microwave_background_planck_s.jpg",
                "milky_way_halpha_s.png",
            )
    }
}
