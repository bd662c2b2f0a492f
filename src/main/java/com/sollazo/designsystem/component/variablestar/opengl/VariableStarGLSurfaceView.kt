/*
 * Sets up a GLSurfaceView for OpenGL ES 2 that draws only when asked, and ties the GL thread's
 * pause and resume to window attachment.
 */
package com.sollazo.designsystem.component.variablestar.opengl

import android.content.Context
import android.opengl.GLSurfaceView

internal class VariableStarGLSurfaceView(
    context: Context,
    onRendererError: () -> Unit,
) : GLSurfaceView(context) {
    // Renderer errors arrive on the GL thread; hand them back to the view.
    @JvmField val renderer = VariableStarGLRenderer { post { onRendererError() } }

    init {
        // This must come before setRenderer, which starts the GL thread with this client version.
        setEGLContextClientVersion(2)
        preserveEGLContextOnPause = true
        setRenderer(renderer)
        renderMode = RENDERMODE_WHEN_DIRTY
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onResume()
    }

    override fun onDetachedFromWindow() {
        onPause()
        super.onDetachedFromWindow()
    }
}
