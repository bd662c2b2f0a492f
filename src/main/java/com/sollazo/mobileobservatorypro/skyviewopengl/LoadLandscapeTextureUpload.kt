/*
 * Queues a TextureUploadTask on the loader's executor for a landscape bitmap that is already
 * decoded, passing its key, timestamp, landscape and scale, with a final argument of 1.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.graphics.Bitmap
import unnamed.TextureUploadTask

internal class LoadLandscapeTextureUpload(
    private val loader: OpenGLLoader,
    private val textureKey: String,
    private val scale: Float,
    private val lastModified: Long,
    private val landscape: OpenGLLandscape,
    private val bitmap: Bitmap,
) {
    fun run() {
        loader.executor.execute(TextureUploadTask(loader, textureKey, lastModified, bitmap, landscape, scale, 1))
    }
}
