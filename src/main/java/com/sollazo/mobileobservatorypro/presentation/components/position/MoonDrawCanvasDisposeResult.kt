/*
 * Supplies the cleanup result for MoonDrawCanvas's DisposableEffect; disposal releases nothing and
 * only writes a debug log.
 */
package com.sollazo.mobileobservatorypro.presentation.components.position

import androidx.compose.runtime.DisposableEffectResult

import com.sollazo.mobileobservatorypro.presentation.components.spiral.PlanetSpiralConfig

import timber.log.Timber

class MoonDrawCanvasDisposeResult(private val config: PlanetSpiralConfig) :
    DisposableEffectResult {
    /**
     * Compose calls this when the canvas leaves composition or its config key changes.
     */
    override fun dispose() {
        Timber.tag(config.logTag)
            .d("MoonDrawCanvas disposed")
    }
}
