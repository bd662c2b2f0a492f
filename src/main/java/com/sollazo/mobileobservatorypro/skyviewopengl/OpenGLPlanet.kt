/*
 * Sets up a textured, lit planet shader program and caches the object's icon bitmap. The
 * constructor stores the drawer and makes the shader transparent when isCardboard is true. It then
 * creates the program with the attributes a_Position, a_Normal and a_TexCoordinate. When a
 * solar-system object is given, it caches that object's icon through ObjectCoordinatesManager.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import com.sollazo.mobileobservatorypro.opengl2.ShaderHelper

open class  OpenGLPlanet(context: Context,
                                       vertexShaderResourceId: Int = R.raw.vertex_shader_tex_and_light,
                                       fragmentShaderResourceId: Int = R.raw.fragment_shader_tex_and_light,
                                       commonVertexShaderResourceId: Int? = null,
                                       solarSystemObject: SolarSystemObject?,
                                       isPixelBuffer: Boolean,
                                       radiusScale: Float,
                                       isCardboard: Boolean,
                                       skyViewDrawer: SkyViewOpenGLDrawer
):
        ShaderHelper(context, vertexShaderResourceId, fragmentShaderResourceId, commonVertexShaderResourceId) {

    private val planetCoord = Coordinates3D()
    protected val position = FloatArray(2)

    init {
        this.skyViewDrawer = skyViewDrawer
        setTransparent(isCardboard)

        createProgramHandle(arrayOf("a_Position", "a_Normal", "a_TexCoordinate"))
        val manager = ObjectCoordinatesManager.getInstance(context)
        // With a null object no bitmap is loaded; otherwise the icon is cached under the object's
        // name.
        if (solarSystemObject != null) {
            val name = solarSystemObject.getName()
            manager.loadCachedBitmap(context, solarSystemObject.getIconResId(context), name)
        }

    }



    /**
     * Registers no uniforms or uniform blocks when the program is ready.
     */
    override fun onProgramReady(program: Int) {

    }
}
