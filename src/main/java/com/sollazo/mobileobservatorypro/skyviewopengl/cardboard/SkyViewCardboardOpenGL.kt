package com.sollazo.mobileobservatorypro.skyviewopengl.cardboard

import android.content.Context
import android.util.AttributeSet
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL

/**
 * SkyViewCardboardOpenGL class - an OpenGL-based sky view SurfaceView class for Cardboard VR.
 *
 * This is the Cardboard VR variant of SkyViewOpenGL. It extends the base
 * OpenGL class to inherit core functionality.
 */
class SkyViewCardboardOpenGL(context: Context, attrs: AttributeSet?) : SkyViewOpenGL(context, attrs) {

    /**
     * Declares no members, so the Cardboard view keeps no shared state of its own here.
     */
    companion object
}
