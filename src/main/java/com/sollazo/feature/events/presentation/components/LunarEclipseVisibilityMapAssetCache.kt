/*
 * Process-wide singleton holding one nullable map image plus a keyed cache of further images.
 */
package com.sollazo.feature.events.presentation.components

import androidx.compose.ui.graphics.ImageBitmap

internal object LunarEclipseVisibilityMapAssetCache {
    @JvmField
    var mapImage: ImageBitmap? = null

    /**
     * Keys may be any object and are matched by equals and hashCode; entries keep insertion order,
     * and nothing here evicts them.
     */
    @JvmField
    val mapCache = LinkedHashMap<Any, ImageBitmap>()
}
