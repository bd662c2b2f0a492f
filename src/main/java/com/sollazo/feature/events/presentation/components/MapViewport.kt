package com.sollazo.feature.events.presentation.components

/** A rectangle in pixels: left/top corner plus width and height. */
data class MapViewport(
    val left: Float,
    val top: Float,
    val width: Float,
    val height: Float,
)
