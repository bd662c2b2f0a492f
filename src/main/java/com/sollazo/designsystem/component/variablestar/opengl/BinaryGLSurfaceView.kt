/*
 * Hosts BinaryGLRenderer in an ES 2.0 GLSurfaceView that redraws only on request. It forwards
 * renderer failures to the UI thread and pauses or resumes rendering as the view leaves or joins a
 * window.
 */
package com.sollazo.designsystem.component.variablestar.opengl

import android.content.Context
import android.opengl.GLSurfaceView

internal class BinaryGLSurfaceView(
    context: Context,
    onRendererError: () -> Unit
) : GLSurfaceView(context) {
    /**
     * post moves the callback from the GL thread to the UI thread.
     */
    @JvmField val renderer = BinaryGLRenderer(onFatalError = { post { onRendererError() } })

    init {
        setEGLContextClientVersion(2)
        preserveEGLContextOnPause = true
        setRenderer(renderer)
        // Frames are drawn only on requestRender or surface changes, so a new sceneState shows
        // only after a request.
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
