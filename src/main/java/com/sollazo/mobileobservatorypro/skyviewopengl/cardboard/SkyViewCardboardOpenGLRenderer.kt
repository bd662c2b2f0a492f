/*
 * Splits the GL surface into two side-by-side eye viewports and draws the sky once in each.
 * updateViewport derives the per-eye width and the right eye's x offset from the surface size,
 * gives the drawer the per-eye size, and sets the camera aspect from one eye. onDrawFrame clears
 * the whole surface once, then draws the left eye with 1f and the right eye with -1f, each within
 * its own viewport.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl.cardboard

import android.app.Activity
import android.content.Context
import android.opengl.GLES20
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLLoader
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLDrawer
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLRenderer
import javax.microedition.khronos.opengles.GL10

/**
 * Renderer for side-by-side stereo viewing using Google Cardboard.
 */
class SkyViewCardboardOpenGLRenderer(
    activity: Activity,
    loader: OpenGLLoader,
    drawer: SkyViewOpenGLDrawer,
) : SkyViewOpenGLRenderer(activity, loader, drawer) {
    /** Fixed ratio of the screen width dedicated to a single eye view. */
    val eyeWidthRatio = 0.49f

    /**
     * These stay 0 until updateViewport first runs from a surface or viewport size change.
     */
    var eyeViewportWidth = 0
    var viewportHeight = 0
    var rightEyeOffsetX = 0

    override fun onViewportSizeChanged(width: Int, height: Int) {
        updateViewport(width, height)
    }

    fun updateViewport(width: Int, height: Int) {
        // With a width of 2000, each eye gets 980 pixels and the right eye starts at 1020, leaving
        // a 40-pixel unused strip in the middle.
        eyeViewportWidth = (width * eyeWidthRatio).toInt()
        rightEyeOffsetX = width - eyeViewportWidth
        viewportHeight = height
        // The aspect ratio comes from one eye, not the full surface; for example, 980 / 1000 gives
        // 0.98.
        aspectRatio = eyeViewportWidth / height.toFloat()
        drawer.setViewportSize(eyeViewportWidth, height)
        camera.update()
        refreshFrame()
    }

    override fun onDrawFrame(gl: GL10?) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)

        // The clear above covers the whole surface, so it runs once, before both eye passes.
        GLES20.glViewport(0, 0, eyeViewportWidth, viewportHeight)
        drawer.eyeDrawScale = 0.0002f
        drawEye(1f, contextRef.get() as Context)

        GLES20.glViewport(rightEyeOffsetX, 0, eyeViewportWidth, viewportHeight)
        drawer.eyeDrawScale = 0.0002f
        drawEye(-1f, contextRef.get() as Context)
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        updateViewport(width, height)
    }
}
