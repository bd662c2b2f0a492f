/*
 * Wraps a shader program built from the given vertex, fragment and optional common vertex shader
 * resources.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import com.sollazo.mobileobservatorypro.opengl2.ShaderHelper

class OpenGLSatellitePassPathFontRenderer(
    context: Context,
    vertexShaderResourceId: Int,
    fragmentShaderResourceId: Int,
    commonVertexShaderResourceId: Int?
) : ShaderHelper(
    context,
    vertexShaderResourceId,
    fragmentShaderResourceId,
    commonVertexShaderResourceId
) {
    /**
     * Left empty, so no uniform blocks or sampler units are bound when this program becomes ready.
     */
    override fun onProgramReady(programHandle: Int) {
    }
}
