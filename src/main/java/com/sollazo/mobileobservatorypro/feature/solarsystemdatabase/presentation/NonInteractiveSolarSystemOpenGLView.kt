/*
 * Solar system OpenGL view that swallows touch input rather than reacting to it.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation

import android.content.Context
import android.view.MotionEvent

import com.sollazo.mobileobservatorypro.opengl2.NewSolarSystemOpenGLView

private class NonInteractiveSolarSystemOpenGLView(
    context: Context,
) : NewSolarSystemOpenGLView(context, null) {
    /**
     * Returns true without calling the base handler, so every touch is consumed and gestures never
     * move the scene.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean = true

    override fun performClick(): Boolean {
        super.performClick()
        return true
    }
}
