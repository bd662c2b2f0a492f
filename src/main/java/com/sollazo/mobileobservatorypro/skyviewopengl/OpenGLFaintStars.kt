package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.opengl2.ShaderHelper
import com.sollazo.mobileobservatorypro.astronomy.SphericalMath
import com.sollazo.mobileobservatorypro.data.local.FaintStarDatabaseManager
import com.sollazo.mobileobservatorypro.data.local.entity.FaintStarTapCandidate
import com.sollazo.mobileobservatorypro.tools.BinaryFloatLoader
import kotlin.math.abs
import kotlinx.coroutines.runBlocking

class OpenGLFaintStars(
    context: Context,
    vertexShaderResourceId: Int = R.raw.vertex_shader_stars_skyview,
    fragmentShaderResourceId: Int = R.raw.fragment_shader_stars_skyview,
    commonVertexShaderResourceId: Int? = null,
    radiusScale: Float,
    starResId: Int,
    shapeName: String,
    isCardboard: Boolean,
    skyViewDrawer: SkyViewOpenGLDrawer,
    openGLLoader: OpenGLLoader
) : ShaderHelper(context, vertexShaderResourceId, fragmentShaderResourceId, commonVertexShaderResourceId) {

    private val appContext = context

    private val sortedStars = mutableListOf<Pair<Float, Any?>>()

    private val starSphere: IcoSphereArray

    private val shapeSuffix: String

    private var currentLevel = 1

    private var minDistance = Int.MAX_VALUE

    var brightnessScale = 0f

    val tileCounts = intArrayOf(1, 2, 2, 1, 1, 1)

    private var initialized = false

    init {
        val floats = appContext.resources.openRawResource(R.raw.icogrid2).use {
            // available() is only an estimate of the stream size. If it throws, -1 is passed
            // instead.
            val size = try { it.available() } catch (x: Exception) { -1 }

            BinaryFloatLoader.readFloatArray(it, size)
        }
        starSphere = IcoSphereArray(floats)

        setTransparent(isCardboard)

        this.skyViewDrawer = skyViewDrawer
        this.openGLLoader = openGLLoader

        // For example, shapeName "Round" gives "starsRound".
        shapeSuffix = "stars$shapeName"
        createProgramHandle()
    }

    override fun onProgramReady(programHandle: Int) {
        addUniformBlock(skyViewDrawer!!.projectionBlock)
        addUniformBlock(skyViewDrawer!!.skyBlock)
        // The samplers are fixed to texture units 0, 1 and 2, so the textures must be bound to
        // those units before drawing.
        mapOf(
            "u_normalStarTexture" to 0,
            "u_flareTexture" to 1,
            "u_skyBrightnessTexture" to 2
        ).also {
            setIntUniforms(it)
        }
    }

    /** Stars in the vertex array, and the view they were loaded for (RA, Dec, field in radians, magnitude limit). */
    var starCount = 0
        private set
    /** The loaded stars (database id, RA/Dec), which the renderer hands the click manager. */
    var loadedStars: List<FaintStarTapCandidate> = emptyList()
        private set
    private val loadedView = FloatArray(4) { Float.NaN }

    /**
     * The downloaded faint stars (FaintStarDbDownloadService) of the database's sky cells around the
     * view centre ([ra], [dec], radians) down to [magnitudeLimit], while the field ([fieldRad] across)
     * is at most [MAX_FIELD_RAD]; loaded again once the view moved by a tenth of its field, or the
     * field or the limit changed.
     */
    fun update(database: FaintStarDatabaseManager, ra: Float, dec: Float, fieldRad: Float, magnitudeLimit: Float) {
        if (fieldRad > MAX_FIELD_RAD) {
            starCount = 0
            loadedStars = emptyList()
            loadedView[0] = Float.NaN
            return
        }
        val unchanged = !loadedView[0].isNaN() &&
            SphericalMath.centralAngle(ra.toDouble(), dec.toDouble(), loadedView[0].toDouble(), loadedView[1].toDouble()) < fieldRad / 10f &&
            abs(fieldRad - loadedView[2]) < fieldRad / 10f && abs(magnitudeLimit - loadedView[3]) < 0.1f
        if (unchanged) return
        val dao = database.getDao() ?: return
        loadedView[0] = ra; loadedView[1] = dec; loadedView[2] = fieldRad; loadedView[3] = magnitudeLimit
        val cells = database.findNearbyIcoIndices(ra, dec, fieldRad)
        val stars = if (cells.isEmpty()) emptyList() else runBlocking { dao.getStarsInIcoCells(cells, magnitudeLimit) }
        // The bright stars' layout: index, RA/Dec, proper motion, magnitude, colour index, size scale
        val values = FloatArray(stars.size * 8)
        var k = 0
        for ((i, star) in stars.withIndex()) {
            values[k++] = i.toFloat(); values[k++] = star.ra; values[k++] = star.dec; values[k++] = 0f; values[k++] = 0f
            values[k++] = star.vmag; values[k++] = 0f; values[k++] = 1f
        }
        if (stars.isNotEmpty()) openGLLoader!!.loadToVAO(shapeSuffix, makeFloatBuffer(values), stars.size, intArrayOf(1, 2, 2, 1, 1, 1))
        starCount = stars.size
        loadedStars = stars
    }

    /** The loaded faint stars as point sprites, as the bright ones are drawn. */
    fun draw() {
        if (starCount == 0) return
        useProgram()
        enableStarAlphaBlend()
        disableDepthTest()
        drawPoints(shapeSuffix, starCount)
        disableAll()
    }

    companion object {
        /** The widest field (radians, 20 degrees) the faint stars are drawn in: wider ones would load the whole database. */
        const val MAX_FIELD_RAD = 0.34906584f
    }
}
