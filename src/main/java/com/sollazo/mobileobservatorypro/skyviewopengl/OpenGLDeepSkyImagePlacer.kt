/*
 * Builds a curved, textured sphere-segment mesh that previews where a deep-sky image sits on the
 * sky, and uploads it as a VAO. The constructor stores the loader, sets transparency for the
 * cardboard mode and creates the shader program. When the program is ready, it attaches the two
 * shared uniform blocks and binds the samplers to texture units 0 and 2. updatePlacement clamps
 * every input, then rebuilds the mesh only when a radius, scale or texture bound has moved by at
 * least 1e-4 since the last upload.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import com.sollazo.mobileobservatory.R
import unnamed.CommonHelpers

class OpenGLDeepSkyImagePlacer(context: Context,
                               vertexShaderResourceId: Int = R.raw.vertex_shader_deepsky_image_placer
                                    , fragmentShaderResourceId: Int = R.raw.fragment_shader_deep_sky_image_placer,
                               commonVertexShaderResourceId: Int? = null,
                               radiusScale: Float, isCardboard: Boolean, skyViewDrawer: SkyViewOpenGLDrawer, openGLLoader: OpenGLLoader
) : OpenGLPlanet(context, vertexShaderResourceId, fragmentShaderResourceId, commonVertexShaderResourceId, null, false, radiusScale, isCardboard, skyViewDrawer) {

    /**
     * These hold the defaults until updatePlacement stores its clamped values. The cache check
     * does not compare textureName, so a texture change alone does not rebuild the mesh.
     */
    var minScale = 1f
    var radiusX = 20f
    var radiusY = 20f
    var uMin = 0f
    var vMin = 0f
    var uMax = 1f
    var vMax = 1f
    var textureName = DeepSkyImageAtlases.firstTextureName
    var sizeScale = 1f

    /**
     * NaN makes every abs(cached - new) < 1e-4 test false, so the first call always builds the
     * mesh.
     */
    private var cachedRadiusX = Float.NaN
    private var cachedRadiusY = Float.NaN
    private var cachedMinScale = Float.NaN
    private var cachedSizeScale = Float.NaN
    private var cachedUMin = Float.NaN
    private var cachedVMin = Float.NaN
    private var cachedUMax = Float.NaN
    private var cachedVMax = Float.NaN

    init {
        this.openGLLoader = openGLLoader
        setTransparent(isCardboard)
        createProgramHandle()
    }

    /**
     * The texture for u_Texture must be bound to unit 0 and the sky-brightness texture to unit 2
     * before drawing.
     */
    override fun onProgramReady(programHandle: Int) {
        addUniformBlock(skyViewDrawer!!.primaryUniformBlock)
        addUniformBlock(skyViewDrawer!!.secondaryUniformBlock)
        setIntUniforms(mapOf("u_Texture" to 0, "u_skyBrightnessTexture" to 2))
    }

    fun updatePlacement(
        raRad: Float,
        decRad: Float,
        rollRad: Float,
        minScale: Float,
        alpha255: Float,
        radiusX: Float,
        radiusY: Float,
        uMin: Float,
        vMin: Float,
        uMax: Float,
        vMax: Float,
        textureName: String,
        sizeScale: Float
    ) {
        // A floor of 0.01 keeps sqrt(minScale) above zero, so the segment never collapses to a
        // point.
        this.minScale = minScale.coerceAtLeast(0.01f)

        val alphaF = (alpha255 / 255f).coerceIn(0f, 1f)

        this.radiusX = radiusX.coerceAtLeast(0.01f)
        this.radiusY = radiusY.coerceAtLeast(0.01f)
        // The UV bounds are clamped to the texture's 0..1 range. A minimum may still end up above
        // its maximum.
        this.uMin = uMin.coerceIn(0f, 1f)
        this.vMin = vMin.coerceIn(0f, 1f)
        this.uMax = uMax.coerceIn(0f, 1f)
        this.vMax = vMax.coerceIn(0f, 1f)
        this.textureName = textureName
        this.sizeScale = sizeScale.coerceAtLeast(0.001f)

        val safeMinScale = this.minScale.coerceAtLeast(0.01f)
        val unchanged = kotlin.math.abs(cachedRadiusX - this.radiusX) < 1e-4f &&
                kotlin.math.abs(cachedRadiusY - this.radiusY) < 1e-4f &&
                kotlin.math.abs(cachedMinScale - safeMinScale) < 1e-4f &&
                kotlin.math.abs(cachedSizeScale - this.sizeScale) < 1e-4f &&
                kotlin.math.abs(cachedUMin - this.uMin) < 1e-4f &&
                kotlin.math.abs(cachedVMin - this.vMin) < 1e-4f &&
                kotlin.math.abs(cachedUMax - this.uMax) < 1e-4f &&
                kotlin.math.abs(cachedVMax - this.vMax) < 1e-4f

        if (unchanged) {
            return
        }

        // X and Y are both scaled by sqrt(minScale) * sizeScale. For example, radii 20,
        // minScale 0.25 and sizeScale 2 give X = 20 * sqrt(1) = 20 and Y = 20 * sqrt(1) =
        // 20.
        val scaledRadiusX = this.radiusX * kotlin.math.sqrt(safeMinScale * this.sizeScale * this.sizeScale)
        // The same factor scales both radii, so the aspect ratio radiusX:radiusY is kept.
        val scaledRadiusY = this.radiusY * kotlin.math.sqrt(safeMinScale * this.sizeScale * this.sizeScale)

        val sphereRadius = 1.0f
        // degrees to radians
        val sigmaRad = scaledRadiusX * 0.017453292f
        // With the 20-degree example above, both widths become about 0.349 rad.
        val tauRad = scaledRadiusY * 0.017453292f
        // Without a loader the method returns before the cache is written, so the next call tries
        // the build again.
        val loader = openGLLoader ?: return
        // This gives a 10 by 10 segment on a unit sphere, with angular widths sigmaRad by tauRad.
        val data = OpenGLSphereSegmentSingleton(10, 10, sphereRadius, sigmaRad, tauRad, false, true, loader).buildSegmentData()
        val vertices = data.vertices
        val count = vertices.size / 3
        // Each vertex interleaves 8 floats: position xyz, normal xyz, then uv. This matches the 3,
        // 3, 2 layout given to loadToVAO.
        val paletteSize = 8
        val buffer = FloatArray(count * paletteSize)
        val normals = data.normals
        val tex = data.textureCoords

        for (i in 0 until count) {
            buffer[i * paletteSize + 0] = vertices[i * 3 + 0]
            buffer[i * paletteSize + 1] = vertices[i * 3 + 1]
            buffer[i * paletteSize + 2] = vertices[i * 3 + 2]
            buffer[i * paletteSize + 3] = normals[i * 3 + 0]
            buffer[i * paletteSize + 4] = normals[i * 3 + 1]
            buffer[i * paletteSize + 5] = normals[i * 3 + 2]
            // u is mirrored before it is mapped into the uMin..uMax bounds; v is not mirrored.
            val u = 1f - tex[i * 2 + 0]
            val v = tex[i * 2 + 1]
            val mappedU = CommonHelpers.linearMapFloat(this.uMax, this.uMin, u, this.uMin)
            val mappedV = CommonHelpers.linearMapFloat(this.vMax, this.vMin, v, this.vMin)
            buffer[i * paletteSize + 6] = mappedU
            buffer[i * paletteSize + 7] = mappedV
        }

        // Each rebuild reloads the mesh under the same key, "deepskyplacer_preview".
        openGLLoader?.loadToVAO("deepskyplacer_preview", makeFloatBuffer(buffer), count, intArrayOf(3, 3, 2))
        // The cache is written only after the upload, so an early return leaves it unchanged.
        cachedRadiusX = this.radiusX
        cachedRadiusY = this.radiusY
        cachedMinScale = safeMinScale
        cachedSizeScale = this.sizeScale
        cachedUMin = this.uMin
        cachedVMin = this.vMin
        cachedUMax = this.uMax
        cachedVMax = this.vMax

    }

    companion object
}
