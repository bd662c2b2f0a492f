/*
 * Decodes a drawable resource at full size and queues it for a pending mipmap upload with no
 * callback. When decoding returns null, it asks the loader to create a fallback texture instead.
 * Unlike LoadTextureMipmapCompressed, it records no texture dimensions.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context

internal class QueueBitmapFallbackFromResource(
    private val loader: OpenGLLoader,
    private val context: Context,
    private val resourceId: Int,
    private val textureKey: String,
) {
    fun run() {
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
        loader.queuePendingMipmapUpload(textureKey, bitmap, null)
    }
}
