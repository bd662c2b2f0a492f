/*
 * Renders Jupiter with its four large moons and their name labels in the OpenGL sky view. The
 * constructor loads the moon textures and builds one OpenGLJupiterMoon per moon, a font renderer,
 * and a text mesh of the moon names. updateFromDrawer runs the moon ephemeris for the drawer's
 * Julian date. It places each moon as a small offset from the planet's sky coordinates and fills
 * the shadow arrays. drawPlanet reads those fields and draws the planet (with its shadow uniforms)
 * and each moon that is not hidden, in the order the ephemeris gives. drawMoonLabels uses the moon
 * coordinates from the last update, so it belongs after updateFromDrawer.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import android.graphics.Color
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.astronomy.CoordinatesFloat3D
import com.sollazo.mobileobservatorypro.astronomy.JupiterMoonsEphemeris
import com.sollazo.mobileobservatorypro.astronomy.MoonPositions
import com.sollazo.mobileobservatorypro.astronomy.MoonsEphemeris
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import com.sollazo.mobileobservatorypro.astronomy.SphericalMath
import com.sollazo.mobileobservatorypro.fontMeshCreator.GUIText
import com.sollazo.mobileobservatorypro.fontMeshCreator.TextMeshCreatorData
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import unnamed.UiHelpers

class OpenGLJupiterNew : OpenGLPlanetNew {

    val moonsEphemeris = JupiterMoonsEphemeris()
    /**
     * One renderer per moon, index 0 to 3, built in the constructor and updated in place on every
     * refresh.
     */
    val moons: Array<OpenGLJupiterMoon>
    // x, y of up to 4 moon shadows on the planet's disk
    val shadowPositions = FloatArray(8)
    /**
     * Shadow radii in planet radii, one per filled slot of shadowPositions.
     */
    val shadowRadii = FloatArray(4)
    /**
     * Number of valid shadow slots, from 0 to 4; it is reset on each update before the slots are
     * refilled.
     */
    var shadowCount = 0
    var moonPositions: MoonPositions? = null

    var moonsVisible = false

    val fontRenderer: OpenGLFontRenderer
    val textMeshData: TextMeshCreatorData

    constructor(
        context: Context,
        solarSystemObject: SolarSystemObject,
        openGLLoader: OpenGLLoader,
        skyViewDrawer: SkyViewOpenGLDrawer
    ) : super(
        context = context,
        fragmentShaderResourceId = R.raw.fragment_shader_jupiter,
        solarObject = solarSystemObject,
        skyViewDrawer = skyViewDrawer,
        openGLLoader = openGLLoader
    ) {

        // The texture names registered here must match the names that drawPlanet selects by moon
        // number.
        openGLLoader.loadTextureMipmap(context, "texture_jupiter_moon_io", com.sollazo.mobileobservatorypro.R.drawable.map_io_512x256)
        openGLLoader.loadTextureMipmap(context, "texture_jupiter_moon_europa", com.sollazo.mobileobservatorypro.R.drawable.map_europa_512x256)
        openGLLoader.loadTextureMipmap(context, "texture_jupiter_moon_ganymede", com.sollazo.mobileobservatorypro.R.drawable.map_ganymede_512x256)
        openGLLoader.loadTextureMipmap(context, "texture_jupiter_moon_callisto", com.sollazo.mobileobservatorypro.R.drawable.map_callisto_512x256)
        moons = arrayOf(
            OpenGLJupiterMoon(context, 0, skyViewDrawer, openGLLoader),
            OpenGLJupiterMoon(context, 1, skyViewDrawer, openGLLoader),
            OpenGLJupiterMoon(context, 2, skyViewDrawer, openGLLoader),
            OpenGLJupiterMoon(context, 3, skyViewDrawer, openGLLoader)
        )

        val fontShaderResId = if (skyViewDrawer.useAugmentedPrefs)
            R.raw.vertex_shader_font_sso_augmented
        else
            R.raw.vertex_shader_font_sso
        fontRenderer = OpenGLFontRenderer(
            context, fontShaderResId,
            sizeRADecArray = 4, sizeEphemerisElements = 4,
            skyViewDrawer = skyViewDrawer, openGLLoader = openGLLoader
        )

        // The font must already be loaded by the loader; if it is null, the `!!` throws during
        // construction.
        val fontType = openGLLoader.fontType!!
        val metaFile = fontType.metaFile
        textMeshData = TextMeshCreatorData(metaFile)
        // The moons' names, label i for moon i
        for (i in 0..3) textMeshData.addText(GUIText(context.getString(MOON_NAMES[i].nameResId), 0.8f, i, 1f, true))
        // The label mesh is stored under LABELS, which is the key that drawMoonLabels draws.
        openGLLoader.createTextVAOWithExtra(LABELS, textMeshData.buildMeshData())
    }

    /**
     * Buffers reused on every label draw: one active flag per moon and an identity matrix.
     */
    private val labelsActive = IntArray(4)
    private val identity = FloatArray(16).also { android.opengl.Matrix.setIdentityM(it, 0) }

    /** The moons' names beside them (none for a moon behind the disc), while the planet is above the horizon. */
    fun drawMoonLabels() {
        if (isHiddenByHorizon()) return
        for (i in 0..3) {
            val moon = moons[i]
            // Slot i gets the moon's longitude and latitude; magnitude and diameter are passed as
            // zero.
            fontRenderer.setRaDecMagDiam(moon.coordinates.x.toFloat(), moon.coordinates.y.toFloat(), 0f, 0f, i)
            labelsActive[i] = if (moon.hidden) 0 else 1
        }
        fontRenderer.alpha = 1f
        // Identity matrices are passed for both the view and the ra/dec matrix, and label
        // visibility is forced on.
        fontRenderer.draw(identity, LABELS, raDecMagDiamMatrix = identity, isActive = labelsActive, forceLabelVisibility = 1)
    }

    override fun updateFromDrawer() {
        super.updateFromDrawer()
        // The superclass update decides whether anything changed; when needsUpdate is false, the
        // ephemeris and moon placement are skipped.
        if (!needsUpdate) return
        val jd = skyViewDrawer!!.state.jdPosition
        // Adds the object's rotation offset, converted from radians to degrees, to the angle left
        // by the superclass update; with no solarObject, nothing is added.
        rotationAngleDeg += solarObject?.let { Math.toDegrees(it.rotationOffsetRad).toFloat() } ?: 0f
        moonsEphemeris.updateFromJulianDate(jd, true)
        val pos = moonsEphemeris.moonPositions
        moonPositions = pos

        // Place the moons and collect the shadows they cast on the planet's disk
        shadowCount = 0
        if (pos != null) {
            for (i in 0..3) {
                // A missing entry falls back to a fresh CoordinatesFloat3D, and the same fallback
                // pattern guards every flag lookup below.
                val shadow = pos.positions.getOrNull(i) ?: CoordinatesFloat3D()
                val moon = moons[i]
                val occulted = pos.shadowFlags.getOrNull(i) ?: false
                val inShadow = pos.transitFlags.getOrNull(i) ?: false
                pos.transitFlags.getOrNull(i)
                val coords = planetCoords
                val distance = solarObject!!.getDistance().toFloat()
                moon.hidden = occulted
                val moonSunPos = moon.sunTruePos
                // The moon takes all four components of the planet's sun position, so the moon
                // shader lights it from the same direction.
                moonSunPos[0] = sunTruePos[0]
                moonSunPos[1] = sunTruePos[1]
                moonSunPos[2] = sunTruePos[2]
                moonSunPos[3] = sunTruePos[3]
                // A moon in shadow is drawn at one tenth brightness.
                moon.eclipseDimming = if (inShadow) 0.1f else 1.0f
                val longitude = coords.x
                val latitude = coords.y
                val cosLatitude = cos(latitude)
                // Offsets are given in planet radii; 0.0004778945 AU is 71492 km
                val scale = (0.0004778945f / distance).toDouble()
                // Dividing by cos(latitude) turns an east-west offset into a longitude change;
                // near the poles (cos ≤ 0.001) the division is skipped so it cannot blow up. For
                // example, at 5 AU the scale is about 9.56e-5, so 10 radii at 60° latitude gives
                // −10 × 9.56e-5 / 0.5 ≈ −1.91e-3 rad.
                val dLongitude = if (cosLatitude > 0.001) {
                    -shadow.x.toDouble() * scale / cosLatitude
                } else {
                    -shadow.x.toDouble() * scale
                }
                val dLatitude = shadow.y * scale
                // The moon keeps the planet's z (distance), so only its direction changes.
                moon.coordinates.set(longitude + dLongitude, latitude + dLatitude, coords.z)
                SphericalMath.toHomogeneousVector(moon.coordinates, moon.trueCenterCoord)

                val shadowOnDisk = pos.occultedFlags.getOrNull(i) ?: false
                // At most 4 shadows fit the arrays; any shadows beyond the fourth are dropped.
                if (shadowOnDisk && shadowCount < 4) {
                    val shadowPIX = pos.velocities.getOrNull(i) ?: CoordinatesFloat3D()
                    shadowPositions[shadowCount * 2] = shadowPIX.x
                    shadowPositions[shadowCount * 2 + 1] = shadowPIX.y
                    // The moon radius is divided by 71492, the km figure used above for one planet
                    // radius, so the shadow size is in planet radii.
                    shadowRadii[shadowCount] = JupiterMoonsEphemeris.moonRadii[i] / 71492f
                    shadowCount++
                }
            }
        }
    }

    override fun drawPlanet(viewMatrix: FloatArray, firstPerson: Boolean) {
        if (isHiddenByHorizon()) return
        // Index 0 is the planet and 1 to 4 are the moons; with no ephemeris yet, the planet is
        // drawn first and then the moons in order.
        val orderedIndices = moonPositions?.sortedIndices ?: listOf(0, 1, 2, 3, 4)
        for (index in orderedIndices) {
            if (index == 0) {
                // Pass the moon shadows to the Jupiter surface shader
                useProgram()
                // Only the first shadowCount array uniforms are written; the shader is told how
                // many to read.
                putInt("u_numShadows", shadowCount)
                if (shadowCount > 0) {
                    for (j in 0 until shadowCount) {
                        putFloat2("u_shadowPos[$j]", floatArrayOf(shadowPositions[j * 2], shadowPositions[j * 2 + 1]))
                        putFloat("u_shadowRadius[$j]", shadowRadii[j])
                    }
                }
                super.drawPlanet(viewMatrix, firstPerson)
            } else {
                val moonIndex = index - 1
                if (moonIndex in 0..3) {
                    val moon = moons[moonIndex]
                    val hidden = moon.hidden
                    // Hidden moons are skipped entirely, so they keep their previous scale and
                    // colour values.
                    if (hidden) continue
                    val radius = moon.radiusAU
                    val moonNumber = moon.moonIndex
                    val circleColor = moon.simpleCircleColor
                    val mvMatrix = moon.mvTrueMatrix
                    if (hidden) continue
                    viewMatrix.copyInto(moon.mModelMatrix)
                    moon.setIdentity(mvMatrix)
                    moon.useProgram()
                    moon.disableBlend()
                    moon.enableBackCulling()
                    moon.disableDepthTest()
                    val drawer = moon.skyViewDrawer
                    if (drawer != null) {
                        // The shorter view side is clamped to at least 1 pixel and the field to at
                        // least 1e-4, so the apparent radius never divides by zero.
                        var minSize = min(drawer.viewWidth, drawer.viewHeight)
                        if (minSize < 1) minSize = 1
                        // The field across the shorter side, in radians (the drawer's pixels per radian)
                        var maxFov = minSize / drawer.pixelScale
                        if (maxFov < 0.0001f) maxFov = 0.0001f
                        val moonDistance = moon.coordinates.z.toFloat()
                        // If the distance is 1e-6 or less, the scale, circle mode and colour are
                        // not updated and keep their last values.
                        if (moonDistance > 1e-06f) {
                            // Apparent radius in pixels; small moons are enlarged and drawn as plain circles
                            val apparentRadius = drawer.planetScale * radius / moonDistance * minSize / maxFov
                            // The scale is at least 1.15 and is raised toward the moon's minimum
                            // apparent size, but capped at 1.8. For example, with a minimum of 3
                            // and an apparent radius of 1 px, the ratio 3 is capped to 1.8, which
                            // selects circle mode; with an apparent radius of 10 px, the scale
                            // stays at 1.15 and the moon is textured.
                            var radiusScale = max(1.15f, OpenGLJupiterMoon.minApparentSizes[moonNumber] / apparentRadius)
                            if (radiusScale > 1.8f) radiusScale = 1.8f
                            moon.maxScale = radiusScale
                            moon.simpleCircleMode = radiusScale > 1.2074999f || apparentRadius * 1.15f < 1.55f
                            val color = when (moonNumber) {
                                0 -> MoonsEphemeris.Moon.Io
                                1 -> MoonsEphemeris.Moon.Europa
                                2 -> MoonsEphemeris.Moon.Ganymede
                                3 -> MoonsEphemeris.Moon.Callisto
                                else -> MoonsEphemeris.Moon.Io
                            }.color
                            val red = Color.red(color) / 255.0f
                            val green = Color.green(color) / 255.0f
                            val blue = Color.blue(color) / 255.0f
                            val mixFactor = OpenGLJupiterMoon.colorMixFactors[moonNumber]
                            // Each channel of the moon's catalogue colour goes through the helper
                            // with the moon's mix factor and is clamped to 0..1.
                            circleColor[0] = UiHelpers.scaleAndOffsetFloat(red, 0.22f, 0.78f, mixFactor).coerceIn(0.0f, 1.0f)
                            circleColor[1] = UiHelpers.scaleAndOffsetFloat(green, 0.22f, 0.78f, mixFactor).coerceIn(0.0f, 1.0f)
                            circleColor[2] = UiHelpers.scaleAndOffsetFloat(blue, 0.22f, 0.78f, mixFactor).coerceIn(0.0f, 1.0f)
                        }
                    }
                    moon.putFloat("u_refractionDiameterRad", 0.0f)
                    // The sphere radius is enlarged by the same maxScale that was chosen above.
                    moon.putFloat("u_radiusAU", radius * moon.skyViewDrawer!!.planetScale * moon.maxScale)
                    moon.putFloat("u_oblateness", 1.0f)
                    moon.putFloat3("u_sunTruePos", moon.sunTruePos)
                    // The Earth is placed at the origin of the true-position frame.
                    moon.putFloat3("u_earthTruePos", floatArrayOf(0.0f, 0.0f, 0.0f))
                    moon.putFloat3("u_planetTrueCenterCoord", moon.trueCenterCoord)
                    moon.putMatrix("u_MVTrueMatrix", mvMatrix)
                    moon.putFloat("u_eclipseDimming", moon.eclipseDimming)
                    moon.putFloat("u_simpleCircleMode", if (moon.simpleCircleMode) 1.0f else 0.0f)
                    moon.putFloat3("u_simpleCircleColor", circleColor)
                    // Any moon number other than 1 to 3 falls back to Io's texture.
                    val texture = when (moonNumber) {
                        1 -> "texture_jupiter_moon_europa"
                        2 -> "texture_jupiter_moon_ganymede"
                        3 -> "texture_jupiter_moon_callisto"
                        else -> "texture_jupiter_moon_io"
                    }
                    moon.drawObject(texture, "sphere20")
                    moon.disableAll()
                }
            }
        }
        // Resets GL state once after the planet and every moon have been drawn.
        disableAll()
    }

    /**
     * The planet is drawn with normal alpha blending, back-face culling and depth testing, unlike
     * the moons, which turn blending and depth testing off.
     */
    override fun setRenderState() {
        enableNormalAlphaBlend()
        enableBackCulling()
        enableDepthTest()
    }

    companion object {
        /**
         * Key of the label text mesh, shared by the constructor and drawMoonLabels.
         */
        const val LABELS = "jupitermoonlabels"
        private val MOON_NAMES = arrayOf(MoonsEphemeris.Moon.Io, MoonsEphemeris.Moon.Europa, MoonsEphemeris.Moon.Ganymede, MoonsEphemeris.Moon.Callisto)
    }
}
