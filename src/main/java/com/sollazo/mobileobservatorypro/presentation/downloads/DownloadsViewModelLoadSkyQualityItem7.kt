/*
 * Decides whether the sky quality atlas counts as downloaded: the preference flag must be true and
 * every path in SkyQualityDownloadService.requiredAssetPaths must exist as a file under filesDir.
 * If the flag is set but files are missing, it logs them and clears the stored state.
 */
package com.sollazo.mobileobservatorypro.presentation.downloads

import android.content.Context

import androidx.core.content.edit
import androidx.preference.PreferenceManager

import com.sollazo.mobileobservatorypro.data.service.SkyQualityDownloadService

import java.io.File

import timber.log.Timber

internal class DownloadsViewModelLoadSkyQualityItem7(
    private val viewModel: DownloadsViewModel,
) : suspend () -> Boolean {
    override suspend operator fun invoke(): Boolean {
        val service = viewModel.skyQualityService
        val context = service.context
        val prefs = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
        val flagSet = prefs.getBoolean("sky_quality_atlas_downloaded", false)
        return if (!flagSet) {
            false
        } else {
            val missing =
                SkyQualityDownloadService.requiredAssetPaths
                    .filterNot { path -> File(context.filesDir, path).isFile }
            if (missing.isEmpty()) {
                true
            } else {
                Timber.tag("SkyQualityDownloadService").e("Sky quality atlas marked as downloaded but missing files: ${missing.joinToString()}")
                // Resetting the flag and dropping the version means later checks return false
                // straight away; edit with default arguments applies the change asynchronously.
                context
                    .getSharedPreferences(
                        PreferenceManager.getDefaultSharedPreferencesName(context),
                        Context.MODE_PRIVATE,
                    ).edit {
                        putBoolean("sky_quality_atlas_downloaded", false)
                        remove("sky_quality_atlas_downloaded_version")
                    }
                false
            }
        }
    }
}
