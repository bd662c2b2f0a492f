/*
 * Builds a second shader program from the satellite vertex shader and a picking fragment shader,
 * and binds the drawer's sky and projection uniform blocks once that program is ready.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.opengl2.ShaderHelper

class OpenGLArtificialSatellitesPickHelper(
    vertexShaderResourceId: Int,
    commonVertexShaderResourceId: Int?,
    private val drawer: SkyViewOpenGLDrawer,
    context: Context,
) : ShaderHelper(
    context,
    vertexShaderResourceId,
    R.raw.fragment_shader_skyview_pick,
    commonVertexShaderResourceId,
) {
    override fun onProgramReady(programHandle: Int) {
        addUniformBlock(drawer.skyBlock)
        addUniformBlock(drawer.projectionBlock)
    }
}
