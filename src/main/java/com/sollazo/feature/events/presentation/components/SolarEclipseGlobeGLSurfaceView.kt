/*
 * Hosts the globe renderer in a GLSurfaceView that keeps its GL context across pauses and draws
 * only on request.
 */
package com.sollazo.feature.events.presentation.components

import android.content.Context
import android.opengl.GLSurfaceView

class SolarEclipseGlobeGLSurfaceView(context: Context) : GLSurfaceView(context) {
    @JvmField
    val renderer = SolarEclipseGlobeRenderer(context.applicationContext)

    init {
        // GLSurfaceView requires this call to come before setRenderer.
        setEGLContextClientVersion(3)
        preserveEGLContextOnPause = true
        setZOrderOnTop(false)
        setRenderer(renderer)
        // A new frame is drawn only after requestRender or a surface change, so state updates must
        // request it to show.
        renderMode = RENDERMODE_WHEN_DIRTY
    }
}
