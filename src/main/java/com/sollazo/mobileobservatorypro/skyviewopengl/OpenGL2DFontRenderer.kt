/*
 * Sets up the GL shader program for 2D font drawing. The vertex and fragment shader sources are
 * read from raw resources, and the drawer and quality mode are applied when the renderer is
 * constructed.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.opengl2.ShaderHelperOld
import unnamed.GraphicsHelpers

class OpenGL2DFontRenderer(context: Context,
                           datePosition: DatePosition,
                           radiusScale: Float,
                           isCardboardEnabled: Boolean,
                           drawer: SkyViewOpenGLDrawer,
                           openGlLoader: OpenGLLoader
) : ShaderHelperOld() {

    /**
     * Left empty, so this renderer looks up and keeps no handles from the linked program.
     */
    override fun initializeHandlers(glProgram: Int) {

    }

    override fun getFragmentShader(context: Context) : String{
        return GraphicsHelpers.readRawTextResource(context, R.raw.fragment_shader_2d_font, context)
    }

    override fun getVertexShader(context: Context) : String{
        return GraphicsHelpers.readRawTextResource(context, R.raw.vertex_shader_2d_font, context)
    }

    init {
        // Cardboard mode selects low quality; both settings are assigned before the program handle
        // is created.
        this.setLowQuality(isCardboardEnabled)
        this.skyViewDrawer = drawer
        this.createProgramHandle(context)
    }

}
