/*
 * Holds the shader program for deep-sky images. The constructor sets transparency for the
 * cardboard mode, stores the drawer and loader, and creates the program. When the program is
 * ready, it attaches the primary and secondary uniform blocks and binds u_Texture to unit 0 and
 * u_skyBrightnessTexture to unit 2.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.opengl2.ShaderHelper

class OpenGLDeepSkyImages(context: Context,
                              vertexShaderResourceId: Int = R.raw.vertex_shader_deepsky_images
                                    , fragmentShaderResourceId: Int = R.raw.fragment_shader_deepsky_images,
                              commonVertexShaderResourceId: Int? = null, radiusScale: Float, isCardboard: Boolean, skyViewDrawer: SkyViewOpenGLDrawer, openGLLoader: OpenGLLoader) :
        ShaderHelper(context, vertexShaderResourceId, fragmentShaderResourceId, commonVertexShaderResourceId) {


    val scale = 2.0f


    /**
     * onProgramReady dereferences skyViewDrawer with !!, so the drawer must be set before that
     * callback runs.
     */
    init {
        setTransparent(isCardboard)
        this.skyViewDrawer = skyViewDrawer
        this.openGLLoader = openGLLoader
        createProgramHandle()
    }

    override fun onProgramReady(programHandle: Int) {
        addUniformBlock(skyViewDrawer!!.primaryUniformBlock)
        addUniformBlock(skyViewDrawer!!.secondaryUniformBlock)
        setIntUniforms(mapOf("u_Texture" to 0, "u_skyBrightnessTexture" to 2))
    }

}
