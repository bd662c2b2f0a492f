/*
 * Enqueues one LandscapeLoadAction carrying the loader, context, key, landscape and line width.
 * Unlike its sibling blocks, it calls executor directly without launching a coroutine.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import unnamed.LandscapeLoadAction

internal suspend inline fun OpenGLLoader.loadLandscapeFallbackTextureBlock(
    context: Context,
    key: String,
    vertexBuffer: OpenGLLandscape,
    glLineWidth: Float
) {
    executor.enqueue(
        LandscapeLoadAction(
            this,
            context,
            key,
            vertexBuffer,
            glLineWidth,
        ),
    )
}
