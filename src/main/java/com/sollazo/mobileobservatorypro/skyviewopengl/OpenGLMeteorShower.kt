/*
 * Draws meteor-shower radiants as points with name labels. rebuildLabels reads the shared
 * meteorShowerArray and builds, per shower, a label anchored at its right ascension and
 * declination, plus a point record (ra, dec, active flag); it registers both as named VAOs.
 * updateVisibility later rewrites only the active flags, in the point buffer and in
 * visibilityFlags, which draw hands to the font renderer. rebuildLabels must run first, since
 * updateVisibility and draw both return while objectBuffer is null.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.astronomy.MeteorShowerArray
import com.sollazo.mobileobservatorypro.fontMeshCreator.GUIText
import com.sollazo.mobileobservatorypro.fontMeshCreator.TextMeshCreatorData
import com.sollazo.mobileobservatorypro.opengl2.ShaderHelper
import java.nio.ByteBuffer
import unnamed.FloatBufferFiller

class OpenGLMeteorShower(
    context: Context,
    vertexShaderResourceId: Int = R.raw.vertex_shader_meteorshowers,
    fragmentShaderResourceId: Int = R.raw.fragment_shader_meteorshowers,
    commonVertexShaderResourceId: Int? = null,
    isCardboard: Boolean,
    skyViewDrawer: SkyViewOpenGLDrawer,
    openGLLoader: OpenGLLoader
) : ShaderHelper(
    context, vertexShaderResourceId, fragmentShaderResourceId, commonVertexShaderResourceId
) {
    private val context = context

    /**
     * Null until rebuildLabels runs, and reset to null when there are no showers.
     */
    var objectBuffer: FloatBufferHelper? = null
    var labelBuffer: FloatBufferHelper? = null

    private val meteorShowers: MeteorShowerArray
    private val fontRenderer: OpenGLFontRenderer
    private val textMeshData: TextMeshCreatorData
    /**
     * Holds active flags for at most 33 showers; the loop in updateVisibility skips higher
     * indices.
     */
    private val visibilityFlags = IntArray(33)

    override fun onProgramReady(handle: Int) {
        addUniformBlock(skyViewDrawer!!.skyBlock)
        addUniformBlock(skyViewDrawer!!.projectionBlock)
        addUniformBlock(skyViewDrawer!!.labelsBlock)
    }

    fun updateVisibility() {
        if (!skyViewDrawer!!.showMeteorShowers) return
        val objBuf = objectBuffer ?: return

        val points = meteorShowers
        if (points.size == 0) return

        // The active flag is the third float of each 3-float record laid out in rebuildLabels (2
        // position floats, then 1 flag).
        for (index in 0 until points.size) {
            val value = if (points.isActive[index]) 1.0f else 0.0f
            objBuf.fill(value, 2, index)
        }

        // Pushes the edited buffer into the VAO that rebuildLabels created under the same name.
        openGLLoader!!.updateVAOData("meteorshowerobjects", objBuf.floatBuffer)

        for (i in points.isActive.indices) {
            if (i < visibilityFlags.size) {
                visibilityFlags[i] = if (points.isActive[i]) 1 else 0
            }
        }
    }

    fun rebuildLabels() {
        val labelText = textMeshData
        // The mesh data is reused across rebuilds, so old labels are cleared before new ones are
        // added.
        labelText.clear()

        val textFloats = mutableListOf<Float>()
        val points = meteorShowers

        // Dropping both buffers makes draw and updateVisibility return early.
        if (points.size == 0) {
            labelBuffer = null
            objectBuffer = null
            return
        }

        for (i in 0 until points.size) {
            // The same coordinates serve as the point position and the label anchor.
            val xy = floatArrayOf(points.getRightAscension(i), points.getDeclination(i))
            val activeFloat = if (points.isActive[i]) 1.0f else 0.0f

            textFloats.add(xy[0])
            textFloats.add(xy[1])
            textFloats.add(activeFloat)

            // A shower with no name falls back to the localized unknown-shower text.
            var label = points.name[i]
            if (label == null) {
                label = context.getString(R.string.UnknownMeteorShower)
            }

            val guiText = GUIText(label, 0.7f, xy, i, 0f, 1f, true)
            labelText.addText(guiText)
        }

        val standaloneText = openGLLoader!!.createFullTextVAO("meteorshowerlabels", labelText.buildMeshData())
        labelBuffer = standaloneText

        val floats = textFloats.toFloatArray()
        val buffer = FloatBufferFiller.fillFloatBuffer(
            ByteBuffer.allocateDirect(floats.size * 4),
            floats,
            0
        )
        // Layout (2, 1): a 2-float position followed by a 1-float active flag per point.
        val objectBuffer = FloatBufferHelper(buffer, intArrayOf(2, 1), 1)
        openGLLoader!!.createVAO("meteorshowerobjects", objectBuffer)
        this.objectBuffer = objectBuffer
    }

    /**
     * Serves as both the model matrix and the RA/Dec matrix passed to the font renderer.
     */
    private val identity = FloatArray(16).also { android.opengl.Matrix.setIdentityM(it, 0) }

    /** The radiants, and their names with the labels and the meteor-shower labels on, while the meteor-shower switch is on. */
    fun draw() {
        val drawer = skyViewDrawer!!
        if (!drawer.showMeteorShowers || objectBuffer == null) return
        useProgram()
        enableNormalAlphaBlend()
        disableCulling()
        disableDepthTest()
        drawPoints("meteorshowerobjects")
        disableAll()
        // Labels need the general label switch and the meteor-shower label switch both on.
        if (drawer.showLabels && drawer.showMeteorShowerLabels) {
            fontRenderer.alpha = 1f
            // visibilityFlags holds the flags from the last updateVisibility call.
            fontRenderer.draw(identity, "meteorshowerlabels", raDecMagDiamMatrix = identity, isActive = visibilityFlags, forceLabelVisibility = 1)
        }
    }

    companion object {
        const val ZERO = 0
    }

    init {
        isTransparent = isCardboard
        this.skyViewDrawer = skyViewDrawer
        this.openGLLoader = openGLLoader

        // The shower data comes from the shared coordinates manager, the same array the methods
        // above read.
        meteorShowers = ObjectCoordinatesManager.getInstance(context).meteorShowerArray
        fontRenderer = OpenGLFontRenderer(
            context,
            R.raw.vertex_shader_font_meteorshowers,
            sizeRADecArray = -1,
            sizeEphemerisElements = ZERO or 2,
            skyViewDrawer = skyViewDrawer,
            openGLLoader = openGLLoader
        )
        // The loader's font must already be loaded, or this throws.
        val fontType = openGLLoader.fontType!!
        val metaFile = fontType.metaFile
        textMeshData = TextMeshCreatorData(metaFile)

        createProgramHandle()
    }
}
