/*
 * Decodes a texture file at full size, because no maximum texture size is passed. On success it
 * records the bitmap's dimensions and queues it for a pending mipmap upload.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context

internal class LoadTextureMipmapBitmap(
    private val loader: OpenGLLoader,
    private val textureKey: String,
    private val context: Context,
    private val path: String,
    private val callback: (() -> Unit)?,
) {
    fun run() {
        val bitmap =
            OpenGLLoader.decodeTextureFile(
                context = context,
                fileName = path,
                fileNameForMessages = textureKey,
                maxTextureSize = null,
            )
        // When decoding fails, the callback is invoked right away; on success it is passed to
        // queuePendingMipmapUpload instead.
        if (bitmap == null) {
            callback?.invoke()
            return
        }
        loader.registerBitmapDimensions(textureKey, bitmap)
        loader.queuePendingMipmapUpload(textureKey, bitmap, callback)
    }
}
