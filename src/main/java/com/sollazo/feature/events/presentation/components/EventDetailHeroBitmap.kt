/*
 * Decodes the earth_moon_luna drawable into a Compose ImageBitmap and stores it in
 * LunarEclipseDiagramAssetCache. Once an image is stored, later calls return at once.
 */
package com.sollazo.feature.events.presentation.components

import android.content.Context
import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.AndroidImageBitmap
import com.sollazo.common.extensions.detachForCompose
import com.sollazo.mobileobservatorypro.core.resources.R

internal fun loadEventDetailHeroBitmap(context: Context) {
    if (LunarEclipseDiagramAssetCache.diagramImage != null) return
    val bitmap =
        BitmapFactory
            .decodeResource(context.resources, R.drawable.earth_moon_luna)
            ?.detachForCompose()
            ?.let { AndroidImageBitmap(it) }
    // A failed decode stores null, so the next call tries decoding again.
    LunarEclipseDiagramAssetCache.diagramImage = bitmap
}
