/*
 * Pairs the day and night texture sources so they are passed around as one value.
 */
package com.sollazo.feature.events.presentation.components

internal data class GlobeTextureAssets(
    val day: GlobeTextureSource,
    val night: GlobeTextureSource
)
