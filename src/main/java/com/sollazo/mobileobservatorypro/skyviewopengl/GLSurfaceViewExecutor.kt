/*
 * Hands work to the GL thread by queueing it on the GLSurfaceView, wrapped in a DeferredInvoker.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.opengl.GLSurfaceView
import unnamed.DeferredInvoker

class GLSurfaceViewExecutor(val glSurfaceView: GLSurfaceView) : OpenGLExecutor {
    override fun execute(function: () -> Unit) {
        glSurfaceView.queueEvent(DeferredInvoker(function, 5))
    }
}
