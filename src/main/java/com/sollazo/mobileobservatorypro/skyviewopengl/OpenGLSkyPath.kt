package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.fontMeshCreator.TextMeshData
import com.sollazo.mobileobservatorypro.opengl2.ShaderHelper
import com.sollazo.skyview.SkyPathType
import kotlin.math.abs

/**
 * The sky map's object path layer: it follows the path the observation state asks for (the object
 * card's path button and path dialog set it), has [computer] compute it at the frame's time and
 * place, uploads the result and draws it as lines on the sky (projected by the shader as the
 * constellation boundaries are): RA/Dec paths as one line, the horizon types by visibility,
 * satellites by sunlight, with their ticks, markers, arrows and labels (dates or hours at the
 * ticks, times at the rise/set arrows and where a satellite enters or leaves the Earth's shadow).
 */
class OpenGLSkyPath(
    private val context: Context,
    skyViewDrawer: SkyViewOpenGLDrawer,
    openGLLoader: OpenGLLoader,
) : ShaderHelper(context, R.raw.vertex_shader_constellation_boundaries, R.raw.fragment_shader_constellation_boundaries) {
    val computer = OpenGLSkyPathComputer(openGLLoader, this, skyViewDrawer)
    private var uploadedVersion = -1
    private val fontRenderer: OpenGLFontRenderer
    private val identity = FloatArray(16).also { android.opengl.Matrix.setIdentityM(it, 0) }

    init {
        this.skyViewDrawer = skyViewDrawer
        this.openGLLoader = openGLLoader
        createProgramHandle()
        fontRenderer = OpenGLFontRenderer(context, R.raw.vertex_shader_font_directions, sizeRADecArray = -1,
            sizeEphemerisElements = 0, skyViewDrawer = skyViewDrawer, openGLLoader = openGLLoader)
    }

    override fun onProgramReady(programHandle: Int) {
        addUniformBlock(skyViewDrawer!!.projectionBlock)
        addUniformBlock(skyViewDrawer!!.skyBlock)
    }

    /** Shows the selected object's path of [type] (again when [forceRecalculate]). */
    fun updateSkyPath(forceRecalculate: Boolean, type: SkyPathType, centerObject: Boolean) {
        computer.skyPathType = type
        computer.updatePath(context, forceRecalculate)
    }

    /**
     * Takes the observation state's path (shown, type, selected object) and the frame's time; the
     * path is computed again when one of them changed (the time by more than a minute).
     */
    private fun follow() {
        val drawer = skyViewDrawer!!
        val model = drawer.observationState ?: return
        val show = model.objectPath && model.selectedObject != null
        val frame = drawer.state.jdPosition
        if (show == computer.isPathVisible && model.selectedObject === computer.selectedObject &&
            model.objectPathType == computer.skyPathType && abs(frame.jd - computer.jdPosition.jd) < 1.0 / 1440.0) return
        frame.copyTo(computer.jdPosition)
        computer.selectedObject = model.selectedObject
        computer.skyPathType = model.objectPathType ?: SkyPathType.RADec
        computer.isPathVisible = show
        computer.computePaths(context, false)
    }

    /** Uploads a new result once: each piece whose list is empty is dropped. */
    private fun upload() {
        if (computer.version == uploadedVersion) return
        uploadedVersion = computer.version
        val loader = openGLLoader!!
        fun load(name: String, vertices: FloatArray, buffer: java.nio.FloatBuffer?, sizes: IntArray) {
            loader.releaseVAOAndBuffers(name)
            if (buffer != null && vertices.isNotEmpty()) loader.loadToVAO(name, buffer, vertices.size / sizes.sum(), sizes)
        }
        fun loadText(name: String, mesh: TextMeshData?) {
            loader.releaseVAOAndBuffers(name)
            if (mesh != null && mesh.vertexCount > 0) loader.createFullTextVAO(name, mesh)
        }
        load("skypath", computer.skyPathVertices, computer.skyPathBuffer, intArrayOf(2))
        load("skypathSatelliteBase", computer.satelliteBaseVertices, computer.satelliteBaseBuffer, intArrayOf(2))
        load("skypathSunlit", computer.sunlitVertices, computer.sunlitBuffer, intArrayOf(2))
        load("skypathShadow", computer.shadowVertices, computer.shadowBuffer, intArrayOf(2))
        load("skypathDayVisible", computer.dayVisibleVertices, computer.dayVisibleBuffer, intArrayOf(2))
        load("skypathDayDaylight", computer.dayDaylightVertices, computer.dayDaylightBuffer, intArrayOf(2))
        load("skypathDayNotVisible", computer.dayNotVisibleVertices, computer.dayNotVisibleBuffer, intArrayOf(2))
        load("skypathTicks", computer.tickVertices, computer.tickBuffer, intArrayOf(2, 2, 1, 1))
        load("skypathRiseSetArrows", computer.riseSetArrowVertices, computer.riseSetArrowBuffer, intArrayOf(2, 2))
        load("skypathObjects", computer.objectVertices, computer.objectBuffer, intArrayOf(2, 2, 1, 1))
        load("skypathCurrentObject", computer.currentObjectVertices, computer.currentObjectBuffer, intArrayOf(2, 2, 1, 1))
        load("skypathArrows", computer.arrowVertices, computer.arrowBuffer, intArrayOf(2, 2))
        loadText("skypathLabels", computer.labelMesh)
        loadText("skypathRiseSetLabels", computer.riseSetLabelMesh)
        loadText("skypathSatelliteImportantLabels",
            if (computer.showSatelliteLabels && computer.importantSatelliteLabels.isNotEmpty()) computer.importantLabelMesh else null)
    }

    /** The path of the frame, when one is shown. */
    fun draw() {
        follow()
        upload()
        if (!computer.isPathVisible || computer.skyPathVertices.isEmpty()) return
        val drawer = skyViewDrawer!!
        useProgram()
        enableNormalAlphaBlend()
        disableCulling()
        disableDepthTest()
        putFloat("uAlpha", 1f)
        val color = drawer.applyNightTint(defaultPathColor)
        putFloat3("u_lineColor", color[0], color[1], color[2])
        if (computer.satelliteBaseVertices.isNotEmpty()) {
            // A satellite: bright in sunlight, dim in the Earth's shadow, faint below the horizon
            putFloat("uAlpha", 0.4f)
            drawLines("skypathSatelliteBase")
            putFloat("uAlpha", 1f)
            drawLines("skypathSunlit")
            putFloat3("u_lineColor", color[0] * 0.4f, color[1] * 0.4f, color[2] * 0.4f)
            drawLines("skypathShadow")
        } else if (computer.skyPathType == SkyPathType.RADec) {
            drawLineStrip("skypath")
        } else {
            drawLines("skypathDayVisible")
            drawLines("skypathRiseSetArrows")
            putFloat3("u_lineColor", color[0] * 0.6f, color[1] * 0.6f, color[2] * 0.6f)
            drawLines("skypathDayDaylight")
            putFloat("uAlpha", 0.4f)
            drawLines("skypathDayNotVisible")
            putFloat("uAlpha", 1f)
        }
        putFloat3("u_lineColor", color[0], color[1], color[2])
        drawLines("skypathTicks")
        drawLines("skypathObjects")
        drawLines("skypathArrows")
        drawLines("skypathCurrentObject")
        disableAll()
        fontRenderer.alpha = 1f
        fontRenderer.color = defaultPathColor
        for (labels in LABEL_SHAPES) {
            fontRenderer.draw(identity, labels, raDecMagDiamMatrix = identity, isHorizontal = false, anchorToSide = 1, forceLabelVisibility = 1)
        }
    }

    companion object {
        /** The path's colour (RGBA). */
        @JvmField val defaultPathColor = floatArrayOf(1f, 0.8f, 0.3f, 1f)
        private val LABEL_SHAPES = arrayOf("skypathLabels", "skypathRiseSetLabels", "skypathSatelliteImportantLabels")
    }
}
