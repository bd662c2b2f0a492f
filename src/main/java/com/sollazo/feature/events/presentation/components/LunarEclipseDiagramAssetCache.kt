/*
 * Process-wide singleton with one mutable diagram image slot that stays null until some caller
 * assigns it.
 */
package com.sollazo.feature.events.presentation.components

import androidx.compose.ui.graphics.ImageBitmap

internal object LunarEclipseDiagramAssetCache {
    @JvmField
    var diagramImage: ImageBitmap? = null
}
