/*
 * Converts a nullable Bitmap to an ImageBitmap, remembering both steps by their inputs so that the
 * same bitmap is reused across recompositions; null gives null.
 */
package com.sollazo.designsystem.component

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.ImageBitmap
import com.sollazo.common.extensions.detachForCompose

@Composable
fun rememberMOStableImageBitmap(bitmap: Bitmap?): ImageBitmap? {
    val detachedBitmap = remember(bitmap) { bitmap?.detachForCompose() }
    return remember(detachedBitmap) {
        detachedBitmap?.asImageBitmap()
    }
}
