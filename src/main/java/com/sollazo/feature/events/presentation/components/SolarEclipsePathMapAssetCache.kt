/*
 * Process-wide singleton holding one cached image, bitmaps keyed by integer and path curves keyed
 * by string.
 */
package com.sollazo.feature.events.presentation.components

import androidx.compose.ui.graphics.ImageBitmap

private object SolarEclipsePathMapAssetCache {
    var cachedImage: ImageBitmap? = null
    val bitmapCache = mutableMapOf<Int, ImageBitmap>()
    val pathCache = mutableMapOf<String, PathMapCurves>()
}
