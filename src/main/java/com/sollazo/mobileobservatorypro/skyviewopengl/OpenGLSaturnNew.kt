/*
 * Draws Saturn together with its rings, five moons and the moons' name labels. updateFromDrawer
 * must run before drawPlanet: it fills the ring's sun and axis vectors, each moon's RA/Dec
 * position, colour array and flags, and the shadow arrays, all from the SaturnMoonsEphemeris
 * result. drawPlanet then walks the ephemeris draw order, drawing Saturn with its rings for entry
 * 0 and moon entry-1 for every other entry. drawMoonLabels reuses the same moon positions and
 * needsUpdate flags, so a moon that is skipped in drawing also gets no label. The scratch arrays
 * are fields that are reused every frame.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import android.graphics.Color
import android.opengl.Matrix

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.astronomy.CoordinatesFloat3D
import com.sollazo.mobileobservatorypro.astronomy.MoonPositions
import com.sollazo.mobileobservatorypro.astronomy.MoonsEphemeris
import com.sollazo.mobileobservatorypro.astronomy.SaturnMoonsEphemeris
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import com.sollazo.mobileobservatorypro.astronomy.SphericalMath
import com.sollazo.mobileobservatorypro.astronomy.SunSingleton
import com.sollazo.mobileobservatorypro.fontMeshCreator.GUIText
import com.sollazo.mobileobservatorypro.fontMeshCreator.TextMeshCreatorData

import kotlin.math.cos

import unnamed.UiHelpers

/**
 * Saturn planet renderer with integrated rings - holds both a planet and an OpenGLRingNew instance.
 */
class OpenGLSaturnNew(
    context: Context,
    solarSystemObject: SolarSystemObject,
    radiusScale: Float,
    isCardboard: Boolean,
    openGLLoader: OpenGLLoader,
    skyViewDrawer: SkyViewOpenGLDrawer
) : OpenGLPlanetNew(
    context,
    fragmentShaderResourceId = R.raw.fragment_shader_saturn,
    solarObject = solarSystemObject,
    skyViewDrawer = skyViewDrawer,
    openGLLoader = openGLLoader
) {
    // Ring sub-renderer
    val ring: OpenGLRingNew

    // Moon positions computed on each update
    val moonsEphemeris = SaturnMoonsEphemeris()
    /**
     * Null until the first update that recomputes; drawPlanet then falls back to the default order
     * 0..5.
     */
    var moonPositions: MoonPositions? = null

    // ── Moon sub-renderers ────────────────────────────────────────────────────
    // Index mapping: 0=Enceladus, 1=Tethys, 2=Dione, 3=Rhea, 4=Titan
    val moons: Array<OpenGLSaturnMoon>

    // ── Label renderer ─────────────────────────────────────────────────────────
    val fontRenderer: OpenGLFontRenderer
    val textMeshData: TextMeshCreatorData

    /**
     * Shadow positions of up to five moons, passed to the Saturn shader
     * (u_shadowPos / u_shadowRadius arrays).  Stored as parallel arrays, no per-frame allocation.
     */
    var shadowCount = 0
    val shadowPositions = FloatArray(10)  // 5 moons × 2 (x, y)
    val shadowRadii     = FloatArray(5)   // moon radius as a fraction of Saturn's equatorial radius

    var shadowsReady = false

    // Reusable scratch for per-frame ring sun-direction math
    val ringSunDir       = FloatArray(3)
    val rotationMatrix   = FloatArray(16)
    val inverseMatrix    = FloatArray(16)
    /**
     * The sun direction is padded to four components with w = 0, so multiplyMV applies only the
     * rotation and no translation.
     */
    val sunDirVec        = FloatArray(4)
    val transformedSunDir = FloatArray(4)

    init {
        ring = OpenGLRingNew(
            context,
            solarSystemObject,
            radiusScale = radiusScale,
            isCardboard = isCardboard,
            skyViewDrawer = skyViewDrawer,
            openGLLoader = openGLLoader
        )

        // Preload moon textures
        openGLLoader.loadTextureMipmap(context, "texture_saturn_moon_enceladus",
            com.sollazo.mobileobservatorypro.R.drawable.map_enceladus_512x256)
        // These texture keys must match exactly the names that drawPlanet picks by moon index
        // through texName.
        openGLLoader.loadTextureMipmap(context, "texture_saturn_moon_tethys",
            com.sollazo.mobileobservatorypro.R.drawable.saturn_moon_tethys)
        openGLLoader.loadTextureMipmap(context, "texture_saturn_moon_dione",
            com.sollazo.mobileobservatorypro.R.drawable.saturn_moon_dione)
        openGLLoader.loadTextureMipmap(context, "texture_saturn_moon_rhea",
            com.sollazo.mobileobservatorypro.R.drawable.saturn_moon_rhea)
        openGLLoader.loadTextureMipmap(context, "texture_saturn_moon_titan",
            com.sollazo.mobileobservatorypro.R.drawable.map_titan_512x256)

        // Create moon sub-renderers
        moons = Array(5) { OpenGLSaturnMoon(context, it, skyViewDrawer, openGLLoader) }
        // Font renderer; uses the augmented vertex shader variant when the drawer is in augmented mode
        val fontVsh = if (skyViewDrawer.useAugmentedPrefs) R.raw.vertex_shader_font_sso_augmented else R.raw.vertex_shader_font_sso
        // Five RA/Dec slots, one per moon; drawMoonLabels writes slot i for moon i.
        fontRenderer = OpenGLFontRenderer(
            context,
            fontVsh,
            sizeRADecArray = 5,
            sizeEphemerisElements = 4,
            skyViewDrawer = skyViewDrawer,
            openGLLoader = openGLLoader
        )
        // fontType must already be loaded when this constructor runs, or the !! throws.
        textMeshData = TextMeshCreatorData(openGLLoader.fontType!!.metaFile)
        // The moons' names, label i for moon i
        for (i in 0..4) textMeshData.addText(GUIText(context.getString(MOON_NAMES[i].nameResId), 0.8f, i, 1f, true))
        // The five labels are uploaded as one VAO under LABELS, which is the name drawMoonLabels
        // draws.
        openGLLoader.createTextVAOWithExtra(LABELS, textMeshData.buildMeshData())
    }

    /**
     * Per-frame label switches, 1 shown and 0 hidden, indexed like moons.
     */
    private val labelsActive = IntArray(5)
    /**
     * The identity matrix is passed to the font draw both as the view matrix and as the RA/Dec
     * matrix.
     */
    private val identity = FloatArray(16).also { Matrix.setIdentityM(it, 0) }

    /** The moons' names beside them (none for a moon behind the disc), while the planet is above the horizon. */
    fun drawMoonLabels() {
        if (isHiddenByHorizon()) return
        for (i in 0..4) {
            val moon = moons[i]
            // The moon position holds RA and Dec in radians, as set in updateFromDrawer; the
            // magnitude and diameter slots are left at zero.
            fontRenderer.setRaDecMagDiam(moon.position.x.toFloat(), moon.position.y.toFloat(), 0f, 0f, i)
            // A moon whose needsUpdate is true is also skipped by drawPlanet, so its label is
            // switched off as well.
            labelsActive[i] = if (moon.needsUpdate) 0 else 1
        }
        fontRenderer.alpha = 1f
        fontRenderer.draw(identity, LABELS, raDecMagDiamMatrix = identity, isActive = labelsActive, forceLabelVisibility = 1)
    }

    /**
     * State for Saturn's body pass; the ring pass and the moon passes in drawPlanet set their own
     * blending, culling and depth state.
     */
    override fun setRenderState() {
        enableNormalAlphaBlend()
        enableBackCulling()
        enableDepthTest()
    }

    override fun updateFromDrawer() {
        // The base update runs first; ring and moon data are recomputed only when needsUpdate is
        // true afterwards, and otherwise the previous values stay in place.
        super.updateFromDrawer()
        if (needsUpdate) {
            // Recompute ring-specific data
            val ringObject = ring.solarObject
            ring.sunCoords = ringObject.getEquatorialCoordinates()
            // Fills ring.horizonCoords in place with the sun position at the drawer's Julian date.
            SunSingleton.getSunPositionAt(
                ring.skyViewDrawer!!.state.jdPosition,
                ring.horizonCoords
            )
            // vec4A (from horizonCoords) and vec4B (from sunCoords) are later sent to the ring
            // shader as u_sunTruePos and u_planetTrueCenterCoord.
            SphericalMath.toHomogeneousVector(ring.horizonCoords, ring.vec4A)
            SphericalMath.toHomogeneousVector(ring.sunCoords, ring.vec4B)
            val planetApparent = ringObject.getRotationAxis()
            // getRotationAxis must not return null here; the ring's planetCoords, in degrees, tilt
            // the ring model matrix in drawPlanet.
            ring.planetCoords = planetApparent!!.toDegrees()


            // ── Moon positions ────────────────────────────────────────────────
            // Offsets of each moon relative to Saturn (in Saturn radii) are converted to RA/Dec below.
            val jdMoon = skyViewDrawer!!.state.jdPosition
            moonsEphemeris.updateFromJulianDate(jdMoon, true)
            val mp = moonsEphemeris.moonPositions
            moonPositions = mp
            // Shadows are collected again from zero on every update; if the ephemeris gives no
            // positions, no shadows are passed and moonPositions stays null.
            shadowCount = 0
            if (mp != null) {
                for (i in 0 until 5) {
                    // A missing position falls back to a default CoordinatesFloat3D instead of
                    // failing.
                    val xyz = mp.positions.getOrNull(i) ?: CoordinatesFloat3D()
                    val m = moons[i]
                    // m.color receives a copy of Saturn's sunTruePos, and drawPlanet sends it as
                    // the moon's u_sunTruePos.
                    val moonSunTruePos = m.color
                    val moonSunTrue = sunTruePos

                    // A true shadow flag sets needsUpdate, which makes drawPlanet skip this moon
                    // and drawMoonLabels hide its label.
                    m.needsUpdate = mp.shadowFlags[i]
                    moonSunTruePos[0] = moonSunTrue[0]
                    moonSunTruePos[1] = moonSunTrue[1]
                    moonSunTruePos[2] = moonSunTrue[2]
                    moonSunTruePos[3] = moonSunTrue[3]
                    // currentScale is sent as u_eclipseDimming: 0.1 while the transit flag is set,
                    // 1 otherwise.
                    m.currentScale = if (mp.transitFlags[i]) 0.1f else 1f
                    val saturnRaRad  = planetCoords.x
                    val saturnDecRad = planetCoords.y

                    // Example: at a distance of 9.5 AU, diskScaleRad is about 4.2407e-5 rad; with
                    // x = 2 Saturn radii and Dec 0.3 rad (cos 0.9553), the RA shift is
                    // -2·4.2407e-5/0.9553 ≈ -8.878e-5 rad.
                    val cosDec = cos(saturnDecRad)
                    // Saturn's equatorial radius in AU divided by its distance
                    val diskScaleRad = (0.0004028667f / solarObject!!.getDistance().toFloat()).toDouble()
                    // The cosDec guard avoids dividing by a value near zero close to the poles;
                    // there the RA offset is applied without the 1/cosDec stretch.
                    val moonRaRad = saturnRaRad +
                            if (cosDec > 0.001) -xyz.x.toDouble() * diskScaleRad / cosDec else -xyz.x.toDouble() * diskScaleRad
                    val moonDecRad = saturnDecRad + xyz.y * diskScaleRad
                    // The moon keeps Saturn's z component, which drawPlanet uses as the divisor
                    // when sizing the moon.
                    m.position.set(moonRaRad, moonDecRad, planetCoords.z)
                    // m.rotation gets the homogeneous vector of the moon position and is sent as
                    // the moon's u_planetTrueCenterCoord.
                    SphericalMath.toHomogeneousVector(m.position, m.rotation)

                    // Collect shadow centre for Saturn body
                    if (mp.occultedFlags[i] && shadowCount < 5) {
                        val velocity = mp.velocities[i]
                        shadowPositions[shadowCount * 2    ] = velocity.x
                        shadowPositions[shadowCount * 2 + 1] = velocity.y
                        // Dividing the moon radius in km by 60268 gives the fraction of Saturn's
                        // equatorial radius described for shadowRadii.
                        shadowRadii[shadowCount] = OpenGLSaturnMoon.moonRadiiKm[i] / 60268f
                        shadowCount++
                    }
                }
            }
        }
    }

    override fun drawPlanet(viewMatrix: FloatArray, skipRingPass: Boolean) {
        if (isHiddenByHorizon()) return

        // Entries are drawn in list order, so later ones are painted over earlier ones. Entry 0 is
        // Saturn with its rings and k in 1..5 is moon k-1; any other value fails the moonIndex
        // range check and is skipped.
        val drawOrder = moonPositions?.sortedIndices ?: listOf(0, 1, 2, 3, 4, 5)

        for (drawPlaceholder in drawOrder) {
            if (drawPlaceholder == 0) {
                // ── Saturn + rings ────────────────────────────────────────────
                useProgram()
                val sunTrue   = sunTruePos
                val planetCen = planetTrueCenter
                val rx = sunTrue[0] - planetCen[0]
                val ry = sunTrue[1] - planetCen[1]
                val rz = sunTrue[2] - planetCen[2]
                val rLen = Matrix.length(rx, ry, rz)
                // ringSunDir is the unit sun direction from Saturn's centre, expressed in Saturn's
                // model frame; it stays the zero vector when the sun and the centre coincide.
                if (rLen <= 1e-6f) { ringSunDir[0] = 0f; ringSunDir[1] = 0f; ringSunDir[2] = 0f }
                else {
                    // Bring the sun direction into Saturn's model space
                    sunDirVec[0] = rx / rLen; sunDirVec[1] = ry / rLen; sunDirVec[2] = rz / rLen; sunDirVec[3] = 0f
                    // Rebuilds Saturn's model rotation (axis tilt, then spin by rotationAngleDeg);
                    // its inverse maps the world sun direction into model space. For example, if
                    // the rotation were a pure 90° turn about z, the direction (1,0,0) would map
                    // to (0,-1,0).
                    setIdentity(rotationMatrix)
                    applyRotationAxis(rotationMatrix, rotationAxis)
                    rotateAroundRotationAxis(
                        rotationMatrix,
                        solarObject!!,
                        planetCoords,
                        rotationAxis,
                        rotationAngleDeg
                    )
                    if (!Matrix.invertM(inverseMatrix, 0, rotationMatrix, 0)) {
                        ringSunDir[0] = 0f; ringSunDir[1] = 0f; ringSunDir[2] = 0f
                    } else {
                        Matrix.multiplyMV(transformedSunDir, 0, inverseMatrix, 0, sunDirVec, 0)
                        val tLen = Matrix.length(transformedSunDir[0], transformedSunDir[1], transformedSunDir[2])
                        // The direction is normalised again after the transform and falls back to
                        // zero if its length is negligible.
                        if (tLen <= 1e-6f) { ringSunDir[0]=0f;ringSunDir[1]=0f;ringSunDir[2]=0f }
                        else { ringSunDir[0]=transformedSunDir[0]/tLen;ringSunDir[1]=transformedSunDir[1]/tLen;ringSunDir[2]=transformedSunDir[2]/tLen }
                    }
                }
                // The ring texture is bound only if the loader has it, so that the body shader can
                // read it through u_RingTexture.
                val ringGlHandle = openGLLoader?.getTextureHandle("saturnrings")
                if (ringGlHandle != null) bindTexture1("u_RingTexture", ringGlHandle)
                putInt("u_numShadows", shadowCount)
                putFloat3("u_ringSunDirModel", ringSunDir)
                if (shadowCount > 0) {
                    // Uniform array elements are set by their indexed name, one position/radius
                    // pair per collected shadow.
                    for (dp in 0 until shadowCount) {
                        putFloat2("u_shadowPos[$dp]", floatArrayOf(shadowPositions[dp * 2], shadowPositions[dp * 2 + 1]))
                        putFloat("u_shadowRadius[$dp]", shadowRadii[dp])
                    }
                }
                // The base class draws Saturn's body with the uniforms set above; skipRingPass
                // lets the caller leave out the ring pass that follows.
                super.drawPlanet(viewMatrix, skipRingPass)
                if (!skipRingPass) {
                    val ringModelMatrix = ring.modelViewMatrix
                    // The view matrix goes into the ring's mModelMatrix, while the ring's own
                    // model matrix is reset and then tilted by the ring's planetCoords.
                    viewMatrix.copyInto(ring.mModelMatrix)
                    ring.setIdentity(ringModelMatrix)
                    ring.applyRotationAxis(ringModelMatrix, ring.planetCoords)
                    ring.useProgram()
                    ring.enableNormalAlphaBlend()
                    // Culling is turned off so that both faces of the flat ring are drawn.
                    ring.disableCulling()
                    ring.enableDepthTest()
                    // When planetScale is above 1, the refraction diameter passed to the ring
                    // shader is 0.
                    val refractionDiameterRad = if (ring.skyViewDrawer!!.planetScale > 1f) {
                        0f
                    } else {
                        (Math.toDegrees(ring.solarObject.angularDiameter) * 3600.0 / 3600.0 * 0.017453292519943295).toFloat()
                    }
                    ring.putFloat("u_refractionDiameterRad", refractionDiameterRad)
                    // The ring radius is scaled by planetScale.
                    ring.putFloat("u_radiusAU", ring.radiusAU * ring.skyViewDrawer!!.planetScale)
                    ring.putFloat("u_oblateness", 1f)
                    ring.putMatrix("u_MVTrueMatrix", ringModelMatrix)
                    ring.putFloat3("u_sunTruePos", ring.vec4A)
                    ring.putFloat3("u_planetTrueCenterCoord", ring.vec4B)
                    ring.drawObject("saturnrings", "ring")
                    ring.disableAll()
                }
            } else {
                // ── Moon ───────────────────────────────────────────────────────
                val moonIndex = drawPlaceholder - 1
                if (moonIndex in 0..4) {
                    val moon = moons[moonIndex]
                    // Moons flagged with needsUpdate are not drawn at all.
                    if (!moon.needsUpdate) {
                        val moonRadiusAU = moon.radiusAU
                        val moonIdx = moon.moonIndex

                        val moonSunTrue        = moon.offset
                        val moonModelMatrix   = moon.modelMatrix3
                        if (!moon.needsUpdate) {
                            viewMatrix.copyInto(moon.mModelMatrix)
                            moon.setIdentity(moonModelMatrix)
                            moon.useProgram()
                            // Moons are drawn without blending or depth testing, so each one
                            // covers whatever was drawn before it in the sorted order.
                            moon.disableBlend()
                            moon.enableBackCulling()
                            moon.disableDepthTest()
                            moon.skyViewDrawer?.let { drawer ->
                                var zoom = minOf(drawer.viewWidth, drawer.viewHeight); if (zoom < 1) zoom = 1
                                var sky = zoom / drawer.pixelScale; if (sky < 0.0001f) sky = 0.0001f
                                val moonZ = moon.position.z.toFloat()
                                // When z is 1e-6 or less, the moon keeps its previous maxScale,
                                // initialised flag and circle colour.
                                if (moonZ > 1e-6f) {
                                    val initialSize = moonRadiusAU * drawer.planetScale / moonZ
                                    val zoomFactor = initialSize * zoom / sky
                                    // Example: if moonSizeFactors/zoomFactor is 3, maxScale is
                                    // capped at 2.1 and initialised becomes true; if the ratio is
                                    // 0.5, maxScale is 1.3 and initialised is true only when
                                    // zoomFactor is below about 1.038 (1.35/1.3).
                                    val requiredScale = maxOf(1.3f, OpenGLSaturnMoon.moonSizeFactors[moonIdx] / zoomFactor)
                                    moon.maxScale = if (requiredScale > 2.1f) 2.1f else requiredScale
                                    // Very small moons are drawn as plain coloured circles
                                    moon.initialised = moon.maxScale > 1.3649999f || zoomFactor * 1.3f < 1.35f
                                    val mt = when (moonIdx) {
                                        0 -> MoonsEphemeris.Moon.Enceladus; 1 -> MoonsEphemeris.Moon.Tethys
                                        2 -> MoonsEphemeris.Moon.Dione; 3 -> MoonsEphemeris.Moon.Rhea
                                        else -> MoonsEphemeris.Moon.Titan
                                    }
                                    // Each channel of the moon's colour is passed through
                                    // UiHelpers with s, bias and the albedo factor, clamped to
                                    // [0,1] and stored in moon.offset, which is sent as
                                    // u_simpleCircleColor.
                                    val c = mt.color; val s = 0.22f; val bias = 0.78f
                                    val red = Color.red(c) / 255f
                                    val green = Color.green(c) / 255f
                                    val blue = Color.blue(c) / 255f
                                    val albedo = OpenGLSaturnMoon.moonAlbedoFactors[moonIdx]
                                    moonSunTrue[0] = UiHelpers.scaleAndOffsetFloat(red,   s, bias, albedo).coerceIn(0f, 1f)
                                    moonSunTrue[1] = UiHelpers.scaleAndOffsetFloat(green, s, bias, albedo).coerceIn(0f, 1f)
                                    moonSunTrue[2] = UiHelpers.scaleAndOffsetFloat(blue,  s, bias, albedo).coerceIn(0f, 1f)
                                }
                            }

                            moon.putFloat("u_refractionDiameterRad", 0f)
                            moon.putFloat("u_radiusAU",
                                moonRadiusAU * moon.skyViewDrawer!!.planetScale * moon.maxScale)
                            moon.putFloat("u_oblateness", 1f)
                            moon.putFloat3("u_sunTruePos", moon.color)
                            // The Earth position is fixed at the origin.
                            moon.putFloat3("u_earthTruePos", floatArrayOf(0f, 0f, 0f))
                            moon.putFloat3("u_planetTrueCenterCoord", moon.rotation)
                            moon.putMatrix("u_MVTrueMatrix", moonModelMatrix)
                            moon.putFloat("u_eclipseDimming", moon.currentScale)
                            // initialised true means u_simpleCircleMode is 1.
                            moon.putFloat("u_simpleCircleMode", if (moon.initialised) 1f else 0f)
                            moon.putFloat3("u_simpleCircleColor", moonSunTrue)

                            // These names match the keys preloaded in init.
                            val texName = when (moonIdx) {
                                0 -> "texture_saturn_moon_enceladus"
                                1 -> "texture_saturn_moon_tethys"
                                2 -> "texture_saturn_moon_dione"
                                3 -> "texture_saturn_moon_rhea"
                                else -> "texture_saturn_moon_titan"
                            }
                            moon.drawObject(texName, "sphere20")
                            moon.disableAll()
                        }
                    }
                }
            }
        }
        // Runs after the last entry in the draw order has been drawn.
        disableAll()
    }

    companion object {
        const val LABELS = "saturnmoonlabels"
        private val MOON_NAMES = arrayOf(MoonsEphemeris.Moon.Enceladus, MoonsEphemeris.Moon.Tethys, MoonsEphemeris.Moon.Dione,
            MoonsEphemeris.Moon.Rhea, MoonsEphemeris.Moon.Titan)
    }
}
