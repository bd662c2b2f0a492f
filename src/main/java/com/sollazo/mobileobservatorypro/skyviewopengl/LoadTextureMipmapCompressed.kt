/*
 * Loads a mipmapped texture and prefers a GPU-compressed asset when the loader supports either
 * compressed format A or B. A found asset goes to LoadTextureMipmapAsset on the main dispatcher.
 * Otherwise the resource is decoded at full size as a bitmap, its dimensions are recorded, and it
 * is queued for a pending mipmap upload. If neither path produces an image, the loader creates a
 * fallback texture asynchronously.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import com.sollazo.mobileobservatorypro.tools.CompressedTextureSupport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LoadTextureMipmapCompressed(
    private val loader: OpenGLLoader,
    private val context: Context,
    private val textureKey: String,
    private val resourceId: Int,
) {
    fun run() {
        val asset =
            if (loader.supportsCompressedA || loader.supportsCompressedB) {
                // The asset is looked up by the texture key, not by the numeric resource id.
                CompressedTextureSupport.loadAsset(
                    context = context,
                    resourceId = textureKey,
                    supportsA = loader.supportsCompressedA,
                    supportsB = loader.supportsCompressedB,
                )
            } else {
                null
            }
        if (asset != null) {
            loader.scope.launch(Dispatchers.Main) {
                LoadTextureMipmapAsset(
                        loader = loader,
                        textureKey = textureKey,
                        context = context,
                        resourceId = resourceId,
                        asset = asset,
                    )
                    .run()
            }
            return
        }
        val bitmap =
            OpenGLLoader.decodeResourceTexture(
                context = context,
                resourceId = resourceId,
                textureKey = textureKey,
                maxTextureSize = null,
            )
        if (bitmap == null) {
            loader.createFallbackTextureAsync(textureKey)
            return
        }
        // Full width and height are set to zero, while the visible size and aspect ratio come from
        // the bitmap; for example, a 2048x1024 bitmap gives an aspect ratio of 2.0.
        loader.textureDimensions[textureKey] =
            TextureDimensions(
                fullWidth = 0f,
                fullHeight = 0f,
                visibleWidth = bitmap.width,
                visibleHeight = bitmap.height,
                aspectRatio = bitmap.width.toFloat() / bitmap.height.toFloat(),
            )
        loader.queuePendingMipmapUpload(textureKey, bitmap, null)
    }
}
