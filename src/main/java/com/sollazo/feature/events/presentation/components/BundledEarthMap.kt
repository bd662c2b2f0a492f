/*
 * Decodes a bundled drawable on the default dispatcher and hands it to Compose as an ImageBitmap,
 * keeping the decode off the calling thread.
 */
package com.sollazo.feature.events.presentation.components

import android.content.Context
import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import com.sollazo.common.extensions.detachForCompose
import com.sollazo.mobileobservatorypro.core.resources.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun decodeBundledEarthMap(context: Context): ImageBitmap? = withContext(Dispatchers.Default) {
    val bitmap = BitmapFactory.decodeResource(
        context.resources,
        R.drawable.map_earth_2048,
    )
    // BitmapFactory returns null when decoding fails, and that null passes straight through as the
    // result.
    bitmap?.detachForCompose()?.asImageBitmap()
}
