/*
 * Computes sky colours on the CPU from two atmosphere models held by a SkyViewOpenGLDrawer, and
 * registers a transform-feedback output and uniform blocks for its GL program. initColorTables
 * seeds an RGBA base colour, has the drawer update its scattering, then calls computeSkyColor.
 * That method runs computeScattering once for the drawer's primary atmosphere and once for its
 * secondary one, then adds their weighted results onto the seed. computeScattering writes into the
 * drawer's colour arrays, and the final colours go back into its baseSkyColor and totalSkyColor,
 * so the drawer's state is both input and output. Most steps return early or write nothing when
 * skyViewDrawer is null.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import android.opengl.GLES20
import android.opengl.GLES30
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.skyrenderer.Atmosphere
import com.sollazo.mobileobservatorypro.skyrenderer.Ray
import com.sollazo.mobileobservatorypro.skyrenderer.Vec3
import java.nio.Buffer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlin.coroutines.CoroutineContext
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.sin
import kotlin.math.sqrt

class OpenGLSkyColorComputer(context: Context,
                             vertexShaderResourceId: Int = R.raw.vertex_shader_atmosphere,
                             fragmentShaderResourceId: Int = R.raw.fragment_shader_atmosphere,
                             commonVertexShaderResourceId: Int? = null,
                             isPixelBuffer: Boolean,
                             radiusScale: Float,
                             isCardboard: Boolean,
skyViewDrawer: SkyViewOpenGLDrawer,
openGLLoader: OpenGLLoader
    ) : OpenGLPlanet(context, vertexShaderResourceId, fragmentShaderResourceId, commonVertexShaderResourceId, null, isPixelBuffer, radiusScale, isCardboard, skyViewDrawer), CoroutineScope {
    /**
     * Coroutines launched through this CoroutineScope run in MainScope, which uses the main
     * dispatcher, and cancelling scope stops them.
     */
    val scope = MainScope()
    /**
     * RGBA seed colour: initColorTables writes its RGB and leaves alpha at 0.
     */
    val baseColor = floatArrayOf(0f, 0f, 0f, 0f)
    /**
     * RGBA sum of the seed plus the weighted scattering colours; computeSkyColor sets its alpha to
     * 1.
     */
    val totalColor = floatArrayOf(0f, 0f, 0f, 0f)
    var textureHandle: Int = 0
    val bufferHandles = IntArray(1)
    var needsRecompute = false
    var pixelBuffer: Buffer? = null
    var pixelArray: FloatArray? = null
    /**
     * Number of equal steps the sun ray is cut into in computeScattering; unless all of them
     * complete, no transmittance is written.
     */
    val sampleCount = 8

    init {
        setOpenGLLoader(openGLLoader)
        setTransparent(isCardboard)
        createProgramHandle()
        // Like every GLES call here, this needs a GL context current on the constructing thread.
        GLES20.glGenBuffers(1, bufferHandles, 0)
    }

    fun initColorTables() {
        // tempArray is the same array as baseColor, not a copy, so these writes change baseColor
        // even when the method then returns at the null check.
        val tempArray = baseColor
        tempArray[0] = 3.209e-7f
        tempArray[1] = 3.209e-7f
        tempArray[2] = 1.9255e-6f
        val drawer = skyViewDrawer ?: return
        val sunAltitude = 2.5673000436654547E-6
        // The drawer refreshes its scattering inputs before the sum is taken, so computeSkyColor
        // reads the updated values.
        drawer.updateScattering(sunAltitude)
        val resultArray = totalColor
        // computeSkyColor adds onto its array, so the seed must be copied in first; otherwise
        // totalColor would keep the sums of earlier calls.
        tempArray.copyInto(resultArray)
        computeSkyColor(resultArray, 0.5f, 1.0f, false)
        tempArray.copyInto(drawer.baseSkyColor)
        resultArray.copyInto(drawer.totalSkyColor)
    }

    /**
     * Adds each atmosphere's weighted colour onto resultArray's RGB and sets alpha to 1, so
     * callers must preseed resultArray. With isClear only the primary term is added, though both
     * are still computed. Example: a primary channel of 0.2 with primaryWeight 0.5 adds 0.1.
     */
    fun computeSkyColor(
        resultArray: FloatArray,
        scatterWeight: Float,
        absorptionWeight: Float,
        isClear: Boolean
    ) {
        val drawer = skyViewDrawer ?: return
        val rayleighDensity = scatterWeight * drawer.primaryIntensity
        val mieDensity = absorptionWeight * drawer.secondaryIntensity
        computeScattering(drawer.primaryAtmosphere, drawer.primaryAltitude, rayleighDensity, drawer.primaryColor)
        computeScattering(drawer.secondaryAtmosphere, drawer.secondaryAltitude, mieDensity, drawer.secondaryColor)

        resultArray[0] += (drawer.primaryColor[0] * drawer.primaryWeight).toFloat()
        resultArray[1] += (drawer.primaryColor[1] * drawer.primaryWeight).toFloat()
        resultArray[2] += (drawer.primaryColor[2] * drawer.primaryWeight).toFloat()

        if (!isClear) {
            resultArray[0] += (drawer.secondaryColor[0] * drawer.secondaryWeight).toFloat()
            resultArray[1] += (drawer.secondaryColor[1] * drawer.secondaryWeight).toFloat()
            resultArray[2] += (drawer.secondaryColor[2] * drawer.secondaryWeight).toFloat()
        }

        resultArray[3] = 1.0f
    }

    /**
     * Starts a ray at the planet surface, samples 8 midpoints along the sun direction from there
     * to the atmosphere's edge, and writes exp(-optical depth) times densityFactor, brightness and
     * tint into rgbArray.
     */
    fun computeScattering(
        atmosphere: Atmosphere,
        altitude: Double,
        densityFactor: Double,
        rgbArray: FloatArray
    ) {
        val drawer = skyViewDrawer
        // With useAltitude the angle is measured from the zenith, so altitude 0 gives π/2 and
        // altitude π/2 gives 0. Without it, a fixed 1 radian is used.
        val angle = if (drawer != null && drawer.useAltitude) (Math.PI / 2.0) - altitude else 1.0

        // cos(-π/2) is about 0 and sin(-π/2) is -1. Vec3 takes (x, z, y), so the direction is
        // about (0, cos angle, -sin angle). Angle 0 points along the origin's offset from the
        // centre, and π/2 points along the negative third axis.
        val x = sin(angle) * cos(-Math.PI / 2.0)
        val z = cos(angle)
        val y = sin(-Math.PI / 2.0) * sin(angle)
        val ray = Ray(Vec3(0.0, atmosphere.planetRadius + 0.0, 0.0), Vec3(x, z, y))
        val distances = DoubleArray(2)
        val finalColor: Vec3
        if (!Atmosphere.raySphereIntersect(
                ray,
                atmosphere.atmosphereRadius,
                distances
            ) || distances[1] < 0.0
        ) {
            // No hit, or an atmosphere exit behind the origin, gives the Vec3(0.0) colour.
            finalColor = Vec3(0.0)
        } else {
            val far = distances[1]
            val near = distances[0]
            if (near > ray.tMin && near > 0.0) ray.tMin = near
            if (far < ray.tMax) ray.tMax = far

            val segmentDistances = DoubleArray(2)
            val start = Vec3()
            val samplePoint = Vec3()
            val opticalDepth = Vec3()
            finalColor = Vec3()

            // Sampling starts at t = 0, the ray origin on the surface.
            ray.pointAt(start, 0.0)
            val subRay = Ray(start, atmosphere.sunDirection)
            Atmosphere.raySphereIntersect(subRay, atmosphere.atmosphereRadius, segmentDistances)
            subRay.tMin = segmentDistances[0]
            subRay.tMax = segmentDistances[1]

            // Example: if the sun ray leaves the atmosphere at 80000, each step is 10000 and
            // samples fall at 5000, 15000 and so on up to 75000.
            val stepSize = (subRay.tMax) / sampleCount
            var currentStep = 0
            var distanceSum = 0.0
            var rayleighDepth = 0.0
            var mieDepth = 0.0
            var ozoneDepth = 0.0
            while (currentStep < sampleCount) {
                subRay.pointAt(samplePoint, (0.5 * stepSize) + distanceSum)
                val height = sqrt(
                    (samplePoint.x * samplePoint.x) +
                            (samplePoint.y * samplePoint.y) +
                            (samplePoint.z * samplePoint.z)
                ) - atmosphere.planetRadius

                // A sample more than 10 km below the surface ends the loop early. currentStep then
                // stays below sampleCount, and finalColor keeps its Vec3() value.
                if (height < -10000.0) break

                // Ozone density rises from 10 km to 35 km and falls back to zero at 70 km
                val ozoneWeight = if (height < 35000.0 && height > 10000.0) (height - 10000.0) / 25000.0
                else if (height >= 35000.0 && height <= 70000.0) (70000.0 - height) / 35000.0
                else 0.0

                rayleighDepth += exp(-height / atmosphere.rayleighScaleHeight) * stepSize
                mieDepth += exp(-height / atmosphere.mieScaleHeight) * stepSize
                // Ozone reuses the Rayleigh scale height, weighted by the ramp above. At 22.5 km
                // the weight is (22500 - 10000) / 25000 = 0.5.
                ozoneDepth += exp(-height / atmosphere.rayleighScaleHeight) * stepSize * ozoneWeight
                distanceSum += stepSize
                currentStep++
            }

            if (currentStep == sampleCount) {
                opticalDepth.x = atmosphere.rayleighCoefficient.x * rayleighDepth + atmosphere.mieCoefficient.x * 1.1 * mieDepth + atmosphere.ozoneCoefficient.x * ozoneDepth
                opticalDepth.y = atmosphere.rayleighCoefficient.y * rayleighDepth + atmosphere.mieCoefficient.y * 1.1 * mieDepth + atmosphere.ozoneCoefficient.y * ozoneDepth
                opticalDepth.z = atmosphere.rayleighCoefficient.z * rayleighDepth + atmosphere.mieCoefficient.z * 1.1 * mieDepth + atmosphere.ozoneCoefficient.z * ozoneDepth
                // Per channel, exp(-depth) is the fraction of light that gets through
                // (Beer–Lambert), so depth 0 passes densityFactor through unchanged.
                finalColor.x = exp(-opticalDepth.x) * densityFactor
                finalColor.y = exp(-opticalDepth.y) * densityFactor
                finalColor.z = exp(-opticalDepth.z) * densityFactor
            }
        }

        // skyViewDrawer is read again here, and if it is null, rgbArray is left as it was.
        val colorDrawer = skyViewDrawer
        if (colorDrawer != null) {
            val bColor = colorDrawer.getTint(colorDrawer.tintMode)
            rgbArray[0] = (finalColor.x * colorDrawer.brightness * bColor[0]).toFloat()
            rgbArray[1] = (finalColor.y * colorDrawer.brightness * bColor[1]).toFloat()
            rgbArray[2] = (finalColor.z * colorDrawer.brightness * bColor[2]).toFloat()
        }
    }

    override fun onProgramLinked(program: Int) {
        // Sets area_color_sum as the one interleaved transform-feedback varying; GL applies this
        // list when the program is next linked.
        GLES30.glTransformFeedbackVaryings(program, arrayOf("area_color_sum"), GLES30.GL_INTERLEAVED_ATTRIBS)
    }

    override fun onProgramReady(program: Int) {
        val drawer = skyViewDrawer
        if (drawer != null) {
            // The three drawer-owned uniform blocks are attached only when a drawer exists;
            // without one the program gets none.
            addUniformBlock(drawer.atmosphereUniformBlock)
            addUniformBlock(drawer.lightUniformBlock)
            addUniformBlock(drawer.colorUniformBlock)
        }
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun useRadiusFactor(): Boolean {
        return true
    }
}
