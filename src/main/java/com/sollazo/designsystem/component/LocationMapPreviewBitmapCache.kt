/*
 * Loads the world-map drawable once, off the main thread, and keeps it as a Compose ImageBitmap
 * for the whole process. getOrLoad reads the volatile field without locking, then checks again
 * under the mutex, so callers that arrive together decode it only once.
 */
package com.sollazo.designsystem.component

import android.content.Context

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.graphics.drawable.toBitmap

import com.sollazo.common.extensions.detachForCompose
import com.sollazo.mobileobservatorypro.core.resources.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

object LocationMapPreviewBitmapCache {
    private val mutex = Mutex()

    @Volatile
    var cachedBitmap: ImageBitmap? = null
        private set

    suspend fun getOrLoad(context: Context): ImageBitmap? {
        cachedBitmap?.let { return it }
        return mutex.withLock {
            cachedBitmap?.let { return@withLock it }
            val loadedBitmap = withContext(Dispatchers.Default) {
                context.getDrawable(R.drawable.map_earth_2048)
                    ?.toBitmap()
                    ?.detachForCompose()
                    ?.asImageBitmap()
            }
            // A null result is stored as well, which leaves the field empty, so the next call
            // tries the load again.
            cachedBitmap = loadedBitmap
            loadedBitmap
        }
    }
}
