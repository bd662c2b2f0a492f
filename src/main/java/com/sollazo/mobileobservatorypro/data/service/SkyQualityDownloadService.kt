package com.sollazo.mobileobservatorypro.data.service

import android.content.Context
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.data.api.ApiConfig
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * The sky-quality (light-pollution) atlas, an asset pack unpacked into the files directory. It is
 * installed when its flag is set and every required file is there; a flag without its files is
 * cleared together with the stored version.
 */
@Singleton
class SkyQualityDownloadService @Inject constructor(
    val assetPackDownloadService: AssetPackDownloadService,
    @ApplicationContext val context: Context,
) {

    fun buildAssetPackConfig(): AssetPackConfig = AssetPackConfig(
        name = context.getString(R.string.SkyQualityLight),
        description = context.getString(R.string.DownloadSkyQualityDescription),
        downloadUrl = ApiConfig.Endpoints.skyQualityAtlasZipUrl,
        versionUrl = ApiConfig.Endpoints.SKY_QUALITY_VERSION,
        localFileName = "sky_quality_atlas.zip",
        preferenceKey = DOWNLOADED_PREFERENCE_KEY,
        versionPreferenceKey = VERSION_PREFERENCE_KEY,
        fileSizeMB = 12f,
    )

    fun isDownloaded(): Boolean {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        if (!prefs.getBoolean(DOWNLOADED_PREFERENCE_KEY, false)) return false
        val missing = requiredAssetPaths.filterNot { File(context.filesDir, it).isFile }
        if (missing.isEmpty()) return true
        Timber.tag("SkyQualityDownloadService").e("Sky quality atlas marked as downloaded but missing files: ${missing.joinToString()}")
        prefs.edit {
            putBoolean(DOWNLOADED_PREFERENCE_KEY, false)
            remove(VERSION_PREFERENCE_KEY)
        }
        return false
    }

    companion object {
        const val DOWNLOADED_PREFERENCE_KEY = "sky_quality_atlas_downloaded"
        const val VERSION_PREFERENCE_KEY = "sky_quality_atlas_downloaded_version"

        /** Files of the atlas, relative to the files directory. */
        val requiredAssetPaths = listOf("sky_quality_atlas/atlas.bin")
    }
}
