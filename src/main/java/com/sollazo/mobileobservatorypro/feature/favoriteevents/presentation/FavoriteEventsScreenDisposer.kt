/*
 * Logs a debug line under the FavoriteEventsScreen tag when Compose disposes the effect that
 * returned this result.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

import androidx.compose.runtime.DisposableEffectResult
import timber.log.Timber

internal class FavoriteEventsScreenDisposer : DisposableEffectResult {
    override fun dispose() {
        Timber.tag("FavoriteEventsScreen")
            .d("Screen disposed")
    }
}
