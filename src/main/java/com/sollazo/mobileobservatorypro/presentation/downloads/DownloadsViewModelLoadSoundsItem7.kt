/*
 * Reports the sounds pack as downloaded purely from a Boolean in the default shared preferences
 * under SoundsDownloadService.downloadedPreferenceKey; unlike the sky quality check, no files on
 * disk are examined.
 */
package com.sollazo.mobileobservatorypro.presentation.downloads

import android.content.Context

import androidx.preference.PreferenceManager

import com.sollazo.mobileobservatorypro.data.service.SoundsDownloadService

internal class DownloadsViewModelLoadSoundsItem7(
    private val viewModel: DownloadsViewModel,
) : suspend () -> Boolean {
    override suspend operator fun invoke(): Boolean {
        val downloadService = viewModel.soundsService.assetPackDownloadService
        val preferenceKey = SoundsDownloadService.downloadedPreferenceKey
        val context = downloadService.context
        return context
            .getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
            .getBoolean(preferenceKey, false)
    }
}
