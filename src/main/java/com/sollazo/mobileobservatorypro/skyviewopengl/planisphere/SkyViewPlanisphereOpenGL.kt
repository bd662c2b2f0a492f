/*
 * Declares SkyViewPlanisphereOpenGL, a SkyViewOpenGL subclass that passes its context and
 * attributes straight to the parent and adds an empty companion object.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl.planisphere

import android.content.Context
import android.util.AttributeSet
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL

class SkyViewPlanisphereOpenGL(context: Context, attrs: AttributeSet?) : SkyViewOpenGL(context, attrs) {
    companion object
}
