package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

import androidx.compose.runtime.DisposableEffectResult

import timber.log.Timber

/** Disposable effect result that logs the screen disposal via Timber. */
internal class FavoriteEventsScreenDisposeResult : DisposableEffectResult {
    /**
     * Runs once when the effect leaves composition; it only logs and releases nothing.
     */
    override fun dispose() {
        Timber.tag("FavoriteEventsScreen").d("Screen disposed")
    }
}
