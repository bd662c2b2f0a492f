/*
 * Builds the AssetPackConfig for the downloadable sounds archive, filling it with localized string
 * resources, ApiConfig endpoints, a fixed archive file name and the preference keys for its
 * download state.
 */
package com.sollazo.mobileobservatorypro.data.service

import android.content.Context
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.data.api.ApiConfig
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SoundsDownloadService @Inject constructor(
    val assetPackDownloadService: AssetPackDownloadService,
    @ApplicationContext val context: Context
) {
    /**
     * Strings are read from the application context on each call, so a new config reflects the
     * current resources. versionUrl is filled from soundsVersionUrl, which is held here under the
     * name fallbackUrl.
     */
    fun buildAssetPackConfig(): AssetPackConfig = AssetPackConfig(
        name = context.getString(R.string.DownloadSounds),
        description = context.getString(R.string.DownloadSoundsDescription),
        downloadUrl = primaryUrl,
        versionUrl = fallbackUrl,
        localFileName = archiveName,
        preferenceKey = downloadedPreferenceKey,
        versionPreferenceKey = versionPreferenceKey,
        fileSizeMB = 6.7f
    )

    companion object {
        private val primaryUrl: String = ApiConfig.Endpoints.ambientMusicZipUrl
        private val fallbackUrl: String = ApiConfig.Endpoints.soundsVersionUrl
        private const val archiveName = "v4_ambient_music.zip"
        // Public, unlike the URLs and the archive name, so other code can read the same preference
        // entries.
        const val downloadedPreferenceKey = "SoundsDownloadedPreference"
        const val versionPreferenceKey = "SoundsDownloadedPreference_version"
    }
}
