/*
 * Packs the solar-system bodies from the sky view's coordinates manager into one interleaved float
 * buffer, draws them as point sprites under the drawer's projection and sky uniform blocks, and
 * draws their names through an OpenGLFontRenderer. The constructor fills the buffer once and
 * uploads it as the VAO named solarsystemobjects. draw calls updatePositions, which rewrites only
 * magnitude, right ascension, declination and radius when the data's update count changes, and
 * also gives each labelled body's place to the label renderer. drawLabels draws the
 * solarsystemlabels mesh that updateLabels builds from the bodies' display names.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemOnlyArray
import com.sollazo.mobileobservatorypro.fontMeshCreator.GUIText
import com.sollazo.mobileobservatorypro.fontMeshCreator.TextMeshCreatorData
import com.sollazo.mobileobservatorypro.opengl2.ShaderHelper
import java.nio.FloatBuffer

internal class OpenGLSSOAsStars(
    context: Context,
    datePosition: DatePosition,
    vertexShaderResourceId: Int = R.raw.vertex_shader_ssoasstars_skyview,
    fragmentShaderResourceId: Int = R.raw.fragment_shader_ssostars_skyview,
    commonVertexShaderResourceId: Int? = null,
    radiusScale: Float,
    isCardboard: Boolean,
    skyViewDrawer: SkyViewOpenGLDrawer,
    openGLLoader: OpenGLLoader
) : ShaderHelper(
    context,
    vertexShaderResourceId,
    fragmentShaderResourceId,
    commonVertexShaderResourceId
) {

    @JvmField
    var buffersReady: Boolean = false
    private val context: Context = context

    /**
     * Number of bodies drawn as points, which is the array size minus 3; with a 12-entry array
     * that is 9 bodies, array indices 2 to 10.
     */
    val objectCount: Int

    /**
     * Seven floats per body, in this order: magnitude, right ascension, three colour channels,
     * declination and radius in radians.
     */
    private val vertexArray: FloatArray

    private val raIndex: Int = 2
    private val decIndex: Int = 3
    private val magnitudeIndex: Int = 1
    private val sizeIndex: Int = 1
    /**
     * Slot 5 of each seven-float group holds the declination and slot 6 the radius. The
     * constructor and updatePositions both write through these offsets, so the two must change
     * together.
     */
    private val magnitudeOffset: Int = 5
    private val sizeOffset: Int = 6
    private val vertexStride: Int = 7
    val vertexBuffer: FloatBuffer

    val solarSystemData: SolarSystemOnlyArray

    @JvmField
    val labelRenderer: OpenGLFontRenderer

    val textMeshData: TextMeshCreatorData
    /**
     * The update count of solarSystemData at the last rewrite of the buffer; MIN_VALUE stands for
     * never.
     */
    private var lastDataStamp = Long.MIN_VALUE


    init {
        val opticalType = floatArrayOf(0.64705884f, 0.7254902f, 1.0f)
        val infraredType = floatArrayOf(0.6666667f, 0.7490196f, 1.0f)
        val firstRun = floatArrayOf(0.7921569f, 0.84705883f, 1.0f)
        val millimetric = floatArrayOf(0.9843137f, 0.972549f, 1.0f)
        val optical = floatArrayOf(1.0f, 0.95686275f, 0.9098039f)
        val radio = floatArrayOf(1.0f, 0.84313726f, 0.68235296f)
        val ultraViolet = floatArrayOf(1.0f, 0.73333335f, 0.48235294f)
        val typeColorArray: MutableList<FloatArray?> =
            ArrayList<FloatArray?>()
        this.openGLLoader = openGLLoader
        this.skyViewDrawer = skyViewDrawer
        this.solarSystemData = skyViewDrawer.coordinatesManagerValue().solarSystemArray
        val fontShaderResId = if (skyViewDrawer.useAugmentedPrefs)
            R.raw.vertex_shader_font_sso_augmented
        else
            R.raw.vertex_shader_font_sso
        this.labelRenderer = OpenGLFontRenderer(
            context,
            fontShaderResId,
            sizeRADecArray = solarSystemData.size - 1,
            sizeEphemerisElements = 4,
            skyViewDrawer = skyViewDrawer,
            openGLLoader = openGLLoader
        )
        // The !! throws if the loader has no font yet, so fonts must be loaded before this
        // renderer is built.
        this.textMeshData = TextMeshCreatorData(openGLLoader.fontType!!.metaFile)
        // Runs after skyViewDrawer is assigned, because onProgramReady reads it with !!.
        createProgramHandle()
        val n = solarSystemData.size
        val objects = solarSystemData.objects
        objectCount = n - 3
        typeColorArray.add(opticalType)
        typeColorArray.add(infraredType)
        typeColorArray.add(firstRun)
        typeColorArray.add(millimetric)
        typeColorArray.add(optical)
        typeColorArray.add(radio)
        typeColorArray.add(ultraViolet)
        this.vertexArray = FloatArray(vertexStride * objectCount)
        for (i in 0..<objectCount) {
            // Vertex i holds body i + 2, so bodies 0 and 1 and the last entry get no point; vertex
            // 1, for example, starts at float 7 and holds body 3.
            val objectIndex = i + 2
            val dec = solarSystemData.getDeclination(objectIndex)
            val radiusInRad = radiusOf(objectIndex)
            // The seven colours are a star's by spectral class, O to M; a body shines by the
            // Sun's light and takes the Sun's (G).
            val color: FloatArray? = typeColorArray.get(SUNLIGHT_CLASS)
            val array = this.getVertexArray()
            val offset = i * vertexStride
            array[offset] = solarSystemData.getMagnitude(objectIndex)
            this.getVertexArray()[offset + 1] = solarSystemData.getRightAscension(
                objectIndex
            )
            this.getVertexArray()[offset + 2] = color!![0]
            this.getVertexArray()[offset + 3] = color[1]
            this.getVertexArray()[offset + 4] = color[2]
            this.getVertexArray()[offset + magnitudeOffset] = dec
            this.getVertexArray()[offset + sizeOffset] =
                radiusInRad
        }

        // Later updates write into vertexBuffer, not into vertexArray.
        vertexBuffer = ShaderHelper.makeFloatBuffer(getVertexArray())

        // Registered under the name that updatePositions and draw use again.
        this.openGLLoader!!.loadToVAO(
            "solarsystemobjects",
            this.vertexBuffer,
            this.objectCount,
            intArrayOf(raIndex, decIndex, magnitudeIndex, sizeIndex)
        )
    }

    override fun onProgramReady(programHandle: Int) {
        addUniformBlock(skyViewDrawer!!.projectionBlock)
        addUniformBlock(skyViewDrawer!!.skyBlock)
        setIntUniforms(mapOf("u_normalStarTexture" to 0, "u_flareTexture" to 1))
    }

    /**
     * Returns at once when the call is not forced, the buffer has been filled before and the
     * update count is unchanged. Otherwise it rewrites the moving values in place and uploads the
     * buffer again.
     */
    fun updatePositions(force: Boolean) {
        val stamp = solarSystemData.m_lUpdateCount
        if (!force && buffersReady && stamp == lastDataStamp) {
            return
        }
        lastDataStamp = stamp

        for (i in 0..<objectCount) {
            val objectIndex = i + 2
            val mag: Float = solarSystemData.getMagnitude(objectIndex)
            val ra: Float = solarSystemData.getRightAscension(objectIndex)
            val dec: Float = solarSystemData.getDeclination(objectIndex)
            val radiusInRad = radiusOf(objectIndex)
            // Colour slots 2 to 4 are not touched, since they keep the colour set in the
            // constructor.
            val offset = vertexStride * i
            vertexBuffer.put(offset, mag)
            vertexBuffer.put(offset + 1, ra)
            vertexBuffer.put(magnitudeOffset + offset, dec)
            vertexBuffer.put(offset + sizeOffset, radiusInRad)
        }
        // Labels cover bodies 0 to objectCount + 1 because they start at index 0 rather than 2;
        // with 9 points that gives 11 labels.
        val count = objectCount + 2
        for (i in 0..<count) {
            val mag: Float = solarSystemData.getMagnitude(i)
            val ra: Float = solarSystemData.getRightAscension(i)
            val dec: Float = solarSystemData.getDeclination(i)
            val radiusInRad = radiusOf(i)
            this.labelRenderer.setRaDecMagDiam(ra, dec, mag, radiusInRad, i)
        }

        // Set before the upload, so a later unforced call with the same stamp returns early.
        buffersReady = true
        val openGLLoader = this.openGLLoader!!
        openGLLoader.updateVAOData("solarsystemobjects", this.vertexBuffer)

    }

    fun getVertexArray(): FloatArray = vertexArray

    /** The body's apparent radius in radians (its angular diameter is in radians). */
    private fun radiusOf(index: Int): Float = (solarSystemData.objects[index].angularDiameter / 2.0).toFloat()

    /** Draws the bodies as point sprites at their places of the frame's time. */
    fun draw() {
        // There is nothing to draw when the array holds three or fewer bodies.
        if (objectCount <= 0) return
        // Refreshes first, so the points match the current data stamp.
        updatePositions(false)
        useProgram()
        enableStarAlphaBlend()
        disableDepthTest()
        drawPoints("solarsystemobjects", objectCount)
        disableAll()
    }

    /**
     * Passed by drawLabels as both matrix arguments.
     */
    private val identity = FloatArray(16).also { android.opengl.Matrix.setIdentityM(it, 0) }

    /** The bodies' names (the mesh of updateLabels) beside their places of the frame. */
    fun drawLabels() {
        labelRenderer.alpha = 1f
        // Every label is active and forced visible; the array length matches the label count used
        // in updateLabels.
        labelRenderer.draw(identity, "solarsystemlabels", raDecMagDiamMatrix = identity,
            isActive = IntArray(objectCount + 2) { 1 }, forceLabelVisibility = 1)
    }

    fun updateLabels() {
        val textMeshCreatorData = textMeshData
        // Drops the previous names so that each call builds the mesh afresh.
        textMeshCreatorData.clear()
        val count = objectCount + 2
        for (i in 0..<count) {
            val `object` = solarSystemData.objects.get(i)
            val displayName: String = `object`.getDisplayName(this.context)
            // Index i is passed here as it is to setRaDecMagDiam in updatePositions.
            textMeshCreatorData.addText(GUIText(displayName, 0.8f, i, 1.0f, true))
        }
        val openGLLoader = this.openGLLoader!!
        openGLLoader.createTextVAOWithExtra(
            "solarsystemlabels",
            textMeshCreatorData.buildMeshData()
        )
        buffersReady = false
        // Forces a full refresh so the label renderer gets every body's place for the new mesh,
        // even if the data stamp has not moved.
        this.updatePositions(true)
    }

    companion object {
        const val BASE_INDEX = 0
        /**
         * Index into the seven colours; the constructor gives this colour to every body.
         */
        private const val SUNLIGHT_CLASS = 4
    }
}
