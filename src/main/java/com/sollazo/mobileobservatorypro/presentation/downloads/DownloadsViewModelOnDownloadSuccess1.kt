/*
 * Coroutine body that announces a finished catalog download by emitting a CatalogDownloadSuccess
 * event that carries the entry's display title.
 */
package com.sollazo.mobileobservatorypro.presentation.downloads

import com.sollazo.mobileobservatorypro.domain.usecase.AutoUpdateEvent

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

internal class DownloadsViewModelOnDownloadSuccess1(
    private val viewModel: DownloadsViewModel,
    private val entryKey: String,
) : suspend CoroutineScope.() -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // Falls back to entryKey as the title when no entry has that key or the entry has no
            // title provider.
            val title = viewModel.entriesById[entryKey]?.title?.invoke() ?: entryKey
            viewModel.autoUpdateEventManager.emitEvent(
                AutoUpdateEvent.CatalogDownloadSuccess(title),
            )
        } catch (e: Exception) {
            Timber.e(e, "Failed to emit success event for $entryKey")
        }
    }
}
