/*
 * Decodes a landscape image file into a bitmap, capped at the loader's computed maximum texture
 * size, then passes it to LoadLandscapeTextureUpload on the main dispatcher. If decoding returns
 * null, it loads the black landscape drawable instead. That call is made directly when the
 * executor is a DirectExecutor, and is launched on the main dispatcher otherwise.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import com.sollazo.mobileobservatorypro.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

internal class LoadLandscapeTextureDecode(
    private val loader: OpenGLLoader,
    private val context: Context,
    private val fileName: String,
    private val textureKey: String,
    private val landscape: OpenGLLandscape,
    private val scale: Float,
    private val lastModified: Long,
) {
    fun run() {
        val maxSize = loader.computeMaxTextureSize(context)
        // This limit only affects the illumination mask below; the bitmap decode uses maxSize.
        val landscapeMax = OpenGLLoader.landscapeTextureSize(context)
        val bitmap = OpenGLLoader.decodeTextureFile(context, fileName, textureKey, maxSize)
        if (bitmap == null) {
            Timber.tag("TextureLoader")
                .w("Falling back to black landscape for %s after file decode failure: %s", textureKey, fileName)
            if (loader.executor is DirectExecutor) {
                loader.loadLandscapeResourceTexture(
                    context, textureKey, R.drawable.landscape_black, landscape, scale, null)
                return
            }
            loader.scope.launch(Dispatchers.Main) {
                loader.loadLandscapeResourceTexture(
                    context, textureKey, R.drawable.landscape_black, landscape, scale, null)
            }
            return
        }
        // Dimensions are registered and the mask is loaded before the upload is launched, so both
        // steps come before the upload task is queued.
        loader.registerBitmapDimensions(textureKey, bitmap)
        loader.illuminationHelper?.loadMaskFile(context, fileName, scale, landscapeMax)
        loader.scope.launch(Dispatchers.Main) {
            LoadLandscapeTextureUpload(loader, textureKey, scale, lastModified, landscape, bitmap).run()
        }
    }
}
