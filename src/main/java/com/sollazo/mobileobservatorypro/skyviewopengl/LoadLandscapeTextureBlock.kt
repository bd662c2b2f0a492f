/*
 * Decodes a landscape texture resource at a size capped by computeMaxTextureSize and records its
 * dimensions under the key. If an illumination helper exists, it asks that helper to load the
 * mask. It then enqueues a TextureUploadTask from a main-dispatcher coroutine.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.TextureUploadTask

internal suspend inline fun OpenGLLoader.loadLandscapeTextureBlock(
    context: Context,
    resourceId: Int,
    key: String,
    glLineWidth: Float,
    starColor: Long,
    vertexBuffer: OpenGLLandscape
) {
    val maxTextureSize: Int = computeMaxTextureSize(context)
    val targetMaskWidth = OpenGLLoader.computeIlluminationMaskSize(context)
    // A null decode ends the call early, so nothing is registered, masked or enqueued for that
    // key.
    val scaled =
        OpenGLLoader.decodeResourceTexture(context, resourceId, key, maxTextureSize) ?: return
    registerBitmapDimensions(key, scaled)
    // Reading illuminationHelper once into a local lets the null check and the call use the same
    // instance.
    val currentIlluminator = illuminationHelper
    if (currentIlluminator != null) {
        currentIlluminator.loadMaskResource(
            resourceId,
            targetMaskWidth,
            glLineWidth,
            context,
        )
    }

    scope.launch(Dispatchers.Main) {
        executor.enqueue(
            TextureUploadTask(
                this@loadLandscapeTextureBlock,
                key,
                starColor,
                scaled,
                vertexBuffer,
                glLineWidth,
                0,
            ),
        )
    }
}
