/*
 * Overlays the moons of Jupiter or Saturn, and the shadows they cast, onto a rendered planet
 * bitmap, and for Saturn also darkens the part of the rings that lies in the planet's shadow.
 * renderPlanetWithMoons is the only public entry point. It first sets up a base bitmap, a pixel
 * centre and a pixel radius. Moon positions from the ephemeris are then scaled by that radius and
 * offset from that centre, and drawn onto a new transparent bitmap. The private helpers convert
 * angular sizes to pixels, locate the planet disc in the image, and supply the ellipse and
 * smoothstep maths used by the ring shadow pass.
 */
package com.sollazo.mobileobservatorypro.tools

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.opengl.Matrix
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.CoordinatesFloat3D
import com.sollazo.mobileobservatorypro.astronomy.JupiterMoonsEphemeris
import com.sollazo.mobileobservatorypro.astronomy.MoonPositions
import com.sollazo.mobileobservatorypro.astronomy.MoonsEphemeris
import com.sollazo.mobileobservatorypro.astronomy.SaturnMoonsEphemeris
import com.sollazo.mobileobservatorypro.astronomy.SaturnObject
import com.sollazo.mobileobservatorypro.astronomy.SaturnPhysicalEphemeris
import com.sollazo.mobileobservatorypro.astronomy.SphericalMath
import com.sollazo.mobileobservatorypro.astronomy.SunObject
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

object PlanetBitmapPostProcessor {
    /**
     * Fill colours for the four Jupiter moons, indexed the same way as the moon index (id - 1)
     * used in the drawing loop.
     */
    private val jupiterMoonColors =
        intArrayOf(
            MoonsEphemeris.Moon.Io.color,
            MoonsEphemeris.Moon.Europa.color,
            MoonsEphemeris.Moon.Ganymede.color,
            MoonsEphemeris.Moon.Callisto.color,
        )

    /**
     * Fill colours for the five Saturn moons, indexed in step with saturnMoonRadiiKm and the
     * Saturn moon index (id - 1).
     */
    private val saturnMoonColors =
        intArrayOf(
            MoonsEphemeris.Moon.Enceladus.color,
            MoonsEphemeris.Moon.Tethys.color,
            MoonsEphemeris.Moon.Dione.color,
            MoonsEphemeris.Moon.Rhea.color,
            MoonsEphemeris.Moon.Titan.color,
        )

    /**
     * Radii used to size each Saturn moon disc and its shadow relative to the planet; its length
     * (five) sets how many Saturn moons and shadows are drawn.
     */
    private val saturnMoonRadiiKm =
        floatArrayOf(
            5000.0f,
            720.0f,
            7000.0f,
            8000.0f,
            10000.0f,
        )

    /**
     * Converts the planet's angular size to a pixel radius, taking the tangent of half the planet
     * angle over the tangent of half the field angle. The result is clamped to between 20% and 50%
     * of bitmapSize. Example: bitmapSize 512 with a ratio of 0.3 gives 76.8, which is raised to
     * the 102.4 floor.
     */
    private fun pixelRadiusFromAngles(bitmapSize: Int, sizeArcmin: Float, rEquivKm: Double): Float {
        // The input is multiplied by the degree-to-radian factor and divided by 7200, which halves
        // a diameter given in arcseconds into a radius in radians.
        val rAngKm = rEquivKm * 0.017453292519943295 / 7200.0
        val sizeRad = sizeArcmin * 0.017453292519943295

        // A zero or negative field angle would make the tangent ratio meaningless, so the radius
        // falls back to filling half the bitmap.
        if (sizeRad <= 0.0) {
            return bitmapSize / 2.0f
        }

        val ratio = tan(rAngKm) / tan(sizeRad / 2.0)

        return (0.5f * bitmapSize.toFloat() * ratio.toFloat()).coerceIn(
            bitmapSize * 0.20f,
            bitmapSize / 2.0f,
        )
    }

    /**
     * Works the same way as pixelRadiusFromAngles but without the 20% floor, so small ring
     * ellipses stay small. Results below 1 px become 1, which the caller treats as too small to
     * shade.
     */
    private fun minPixelRadiusFromAngle(bitmapSize: Int, sizeArcmin: Float, diameterArcsec: Double): Float {
        val sizeRad = sizeArcmin * 0.017453292519943295

        if (sizeRad <= 0.0) {
            return bitmapSize / 2.0f
        }

        // Example: if the half-angle tangents are in a ratio of 0.5 on a 400 px bitmap, the result
        // is 400 * 0.5 * 0.5 = 100 px.
        val diameterPx = bitmapSize * 0.5f * (tan(diameterArcsec * 0.017453292519943295 / 7200.0) / tan(sizeRad / 2.0)).toFloat()

        return if (diameterPx < 1f) 1f else diameterPx
    }

    /**
     * Finds the bounding box of visible planet pixels and returns its centre. The radius is half
     * the box width, but never less than 70% of defaultRadius, so a thin crescent or a dim limb
     * cannot shrink the disc too far.
     */
    private fun findPlanetGeometry(bitmap: Bitmap, defaultRadius: Float): RenderedPlanetGeometry {
        var minX = bitmap.width
        var minY = bitmap.height
        var maxX = -1
        var maxY = -1

        for (y in 0 until bitmap.height) {
            for (x in 0 until bitmap.width) {
                val pixel = bitmap.getPixel(x, y)

                // Nearly transparent pixels are skipped; renderPlanetWithMoons uses the same alpha
                // threshold of 12 for its ring pass.
                if (Color.alpha(pixel) <= 12) {
                    continue
                }

                // Near-black pixels are skipped too, so a dark but opaque background is not
                // counted as planet.
                if (Color.red(pixel) + Color.green(pixel) + Color.blue(pixel) <= 8) {
                    continue
                }

                minX = min(minX, x)
                minY = min(minY, y)
                maxX = max(maxX, x)
                maxY = max(maxY, y)
            }
        }

        // No visible pixels (maxX stays -1) or a box only one pixel wide or tall falls back to the
        // bitmap centre and defaultRadius.
        if (maxX <= minX || maxY <= minY) {
            return RenderedPlanetGeometry(bitmap.width / 2f, bitmap.height / 2f, defaultRadius)
        }

        // Only the width is used, since the equatorial extent is the horizontal one. Example: minX
        // 100, maxX 299 gives 100; with defaultRadius 160 the floor 112 wins.
        val bboxRadiusX = (maxX - minX + 1) / 2f
        val heuristicRadius = bboxRadiusX.coerceAtLeast(defaultRadius * 0.70f)

        return RenderedPlanetGeometry(
            centerX = (minX + maxX) / 2f,
            centerY = (minY + maxY) / 2f,
            equatorialRadiusPx = heuristicRadius,
        )
    }

    /**
     * Tests whether an offset from the centre lies inside an axis-aligned ellipse; a zero or
     * negative radius counts as outside rather than dividing by zero.
     */
    private fun isInsideEllipse(x: Float, y: Float, radiusX: Float, radiusY: Float): Boolean {
        if (radiusX <= 0f || radiusY <= 0f) {
            return false
        }

        return (x * x) / (radiusX * radiusX) + (y * y) / (radiusY * radiusY) <= 1f
    }

    /**
     * Hermite smoothstep that rises from 0 at edge0 to 1 at edge1. When the two edges coincide it
     * falls back to a hard step at edge0, which avoids dividing by a near-zero range.
     */
    private fun smoothstep(edge0: Float, edge1: Float, x: Float): Float {
        val range = edge1 - edge0

        if (abs(range) <= 1e-6f) {
            return if (x < edge0) 0f else 1f
        }

        val t = ((x - edge0) / range).coerceIn(0f, 1f)

        return t * t * (3f - 2f * t)
    }

    /**
     * Returns a new bitmap with the planet and its moons for planetIndex 5 (Jupiter) or 6
     * (Saturn); any other index returns the input bitmap untouched. Each branch must assign
     * moonPositions, baseBitmap, cx, cy and radiusPx before the shared drawing loop below.
     */
    fun renderPlanetWithMoons(
        planetIndex: Int,
        bitmap: Bitmap,
        dp: DatePosition,
        sizeArcmin: Float,
        equRadius: Double,
    ): Bitmap {
        val moonPositions: MoonPositions
        val geometry: RenderedPlanetGeometry
        val cx: Float
        val cy: Float
        val radiusPx: Float
        val baseBitmap: Bitmap

        // For Jupiter, the centre and radius come from the detected disc; for Saturn, only the
        // centre is detected and the radius comes from the angular size.
        when (planetIndex) {
            5 -> {
                val moonsEphemeris = JupiterMoonsEphemeris()
                moonsEphemeris.updatePosition(dp, true)
                moonPositions = moonsEphemeris.moonPositions
                baseBitmap = bitmap
                geometry =
                    findPlanetGeometry(
                        bitmap = baseBitmap,
                        defaultRadius = pixelRadiusFromAngles(baseBitmap.width, sizeArcmin, equRadius),
                    )
                cx = geometry.centerX
                cy = geometry.centerY
                radiusPx = geometry.equatorialRadiusPx
            }

            6 -> {
                val moonsEphemeris = SaturnMoonsEphemeris()
                moonsEphemeris.updatePosition(dp, true)
                moonPositions = moonsEphemeris.moonPositions

                val saturn = SaturnObject()
                saturn.updatePosition(dp)

                val sun = SunObject()
                saturn.updatePosition(dp)

                // Both positions are geocentric ecliptic spherical coordinates; they are converted
                // to Cartesian so they can be subtracted.
                val saturnEarlyPos = saturn.geocentricEclipticCoordinates
                sun.updatePosition(dp)
                val sunPos = sun.geocentricEclipticCoordinates

                val saturnPh = Coordinates3D(saturnEarlyPos.x, saturnEarlyPos.y, saturnEarlyPos.z)
                val sunPh = Coordinates3D(sunPos.x, sunPos.y, sunPos.z)

                val saturnXyz = SphericalMath.sphericalToCartesian(saturnPh)
                val sunXyz = SphericalMath.sphericalToCartesian(sunPh)

                // The difference runs from Saturn towards the Sun, so it is the direction sunlight
                // arrives from in Saturn's frame.
                val sunToSatX = (sunXyz.x - saturnXyz.x).toFloat()
                val sunToSatY = (sunXyz.y - saturnXyz.y).toFloat()
                val sunToSatZ = (sunXyz.z - saturnXyz.z).toFloat()
                val sunDistance = Matrix.length(sunToSatY, sunToSatZ, sunToSatX)

                val sunDirEclipticWorld: FloatArray?

                // Ecliptic x/y/z map to OpenGL z/x/y
                if (sunDistance <= 1e-6f) {
                    sunDirEclipticWorld = null
                } else {
                    // w is 0 so that multiplyMV treats this as a direction, and any translation in
                    // the matrix is ignored.
                    sunDirEclipticWorld =
                        floatArrayOf(
                            sunToSatY / sunDistance,
                            sunToSatZ / sunDistance,
                            sunToSatX / sunDistance,
                            0f,
                        )
                }

                val sunDirBodyOpenGl: FloatArray?

                if (sunDirEclipticWorld == null) {
                    sunDirBodyOpenGl = null
                } else {
                    // The model matrix is built as yaw about Y, then tilt about X, then roll about
                    // Y, using the pole's longitude and colatitude and the rotation angle offset
                    // by 90 degrees minus the pole longitude.
                    val saturnPole = saturn.getPoleCoordinates().toDegrees()

                    val poseYaw = (saturnPole.x).toFloat()
                    val poseTiltDeg = (90.0 - saturnPole.y).toFloat()
                    val poseRollDeg = (Math.toDegrees(saturn.getRotationAngle()) + 90.0 - saturnPole.x).toFloat()

                    val bodyModelMatrix = FloatArray(16)
                    val bodyWorldToModelMatrix = FloatArray(16)

                    Matrix.setIdentityM(bodyModelMatrix, 0)
                    Matrix.rotateM(bodyModelMatrix, 0, poseYaw, 0f, 1f, 0f)
                    Matrix.rotateM(bodyModelMatrix, 0, poseTiltDeg, 1f, 0f, 0f)
                    Matrix.rotateM(bodyModelMatrix, 0, poseRollDeg, 0f, 1f, 0f)

                    // Sun direction in Saturn's body frame
                    val sunDirBody =
                        if (Matrix.invertM(bodyWorldToModelMatrix, 0, bodyModelMatrix, 0)) {
                            val sunDirBodyRaw = FloatArray(4)

                            Matrix.multiplyMV(
                                sunDirBodyRaw,
                                0,
                                bodyWorldToModelMatrix,
                                0,
                                sunDirEclipticWorld,
                                0,
                            )

                            // The direction is renormalised after the inverse transform; a
                            // degenerate result gives null, and the ring shadow pass is then
                            // skipped.
                            val sunDirBodyLength =
                                Matrix.length(
                                    sunDirBodyRaw[0],
                                    sunDirBodyRaw[1],
                                    sunDirBodyRaw[2],
                                )

                            if (sunDirBodyLength <= 1e-6f) {
                                null
                            } else {
                                floatArrayOf(
                                    sunDirBodyRaw[0] / sunDirBodyLength,
                                    sunDirBodyRaw[1] / sunDirBodyLength,
                                    sunDirBodyRaw[2] / sunDirBodyLength,
                                )
                            }
                        } else {
                            null
                        }

                    sunDirBodyOpenGl = sunDirBody
                }

                val physical = SaturnPhysicalEphemeris()
                physical.computeEphemeris(JDPosition(dp))

                // The angle-based radius is used as Saturn's radiusPx, because the detected
                // bounding box would include the rings and so be too wide; only the detected
                // centre is kept.
                val baseRadius = pixelRadiusFromAngles(bitmap.width, sizeArcmin, equRadius)
                val baseGeometry = findPlanetGeometry(bitmap, baseRadius)

                val baseCx = baseGeometry.centerX
                val baseCy = baseGeometry.centerY

                geometry =
                    RenderedPlanetGeometry(
                        centerX = baseCx,
                        centerY = baseCy,
                        equatorialRadiusPx = baseRadius,
                    )

                cx = geometry.centerX
                cy = geometry.centerY
                radiusPx = geometry.equatorialRadiusPx

                // The ring shadow pass runs only when a sun direction in the body frame was found;
                // otherwise the source bitmap is used unchanged.
                baseBitmap =
                    if (sunDirBodyOpenGl != null) {
                        // The ring's major and minor axes are converted from radians to arcseconds
                        // and then to pixel half-axes of the outer ring ellipse on screen.
                        val ringHalfWidth =
                            minPixelRadiusFromAngle(
                                bitmapSize = bitmap.width,
                                sizeArcmin = sizeArcmin,
                                diameterArcsec = Math.toDegrees(physical.ringMajorAxis) * 3600.0,
                            )

                        val ringHalfHeight =
                            minPixelRadiusFromAngle(
                                bitmapSize = bitmap.height,
                                sizeArcmin = sizeArcmin,
                                diameterArcsec = Math.toDegrees(physical.ringMinorAxis) * 3600.0,
                            )

                        // A ring ellipse of 1 px or less has nothing worth shading.
                        if (ringHalfWidth <= 1f || ringHalfHeight <= 1f) {
                            bitmap
                        } else {
                            // The inner ellipse is the outer one scaled by 1.25 / 2.2, matching
                            // the 1.25 and 2.2 planet-radius edges of the ring alpha below, so
                            // pixels over the planet ball inside the inner edge are left alone.
                            val ringInnerHalfWidth = ringHalfWidth * 1.25f / 2.2f
                            val ringInnerHalfHeight = 1.25f * ringHalfHeight / 2.2f

                            // The sine of the Earth's latitude above the ring plane gives how much
                            // the ring is foreshortened vertically on screen.
                            val ballApparentTiltToCamera = physical.earthLatitude.toFloat()
                            val ringSinB = sin(ballApparentTiltToCamera)

                            // The pixels are edited on a mutable ARGB copy so the input bitmap is
                            // not changed; if the copy fails, the unshaded bitmap is used instead.
                            val result = bitmap.copy(Bitmap.Config.ARGB_8888, true)

                            if (result == null) {
                                bitmap
                            } else {
                                // All pixels are read into an array once and written back once,
                                // rather than calling getPixel and setPixel for each pixel.
                                val pixels = IntArray(result.width * result.height)

                                result.getPixels(
                                    /* pixels = */ pixels,
                                    /* offset = */ 0,
                                    /* stride = */ result.width,
                                    /* x = */ 0,
                                    /* y = */ 0,
                                    /* width = */ result.width,
                                    /* height = */ result.height,
                                )

                                val ringMainMaxDarkening = 0.95f
                                val ringUnitAlphaCutoff = 0.0001f

                                // Darken the ring where it lies in Saturn's shadow
                                for (y in 0 until result.height) {
                                    val dy = y - baseCy

                                    for (x in 0 until result.width) {
                                        val index = y * result.width + x
                                        val originalColor = pixels[index]
                                        val alpha = Color.alpha(originalColor)

                                        if (alpha <= 12) {
                                            continue
                                        }

                                        val dx = x - baseCx

                                        // Only pixels between the inner and outer ring ellipses
                                        // are candidates; every other pixel keeps a factor of 1.
                                        val insideRingOuter =
                                            isInsideEllipse(
                                                x = dx,
                                                y = dy,
                                                radiusX = ringHalfWidth,
                                                radiusY = ringHalfHeight,
                                            )

                                        val insideRingInner =
                                            isInsideEllipse(
                                                x = dx,
                                                y = dy,
                                                radiusX = ringInnerHalfWidth,
                                                radiusY = ringInnerHalfHeight,
                                            )

                                        val newFactor: Float

                                        if (!insideRingOuter || insideRingInner) {
                                            newFactor = 1f
                                        } else {
                                            // The screen offset is converted to planet radii, with
                                            // y flipped so that up is positive; zRing runs along
                                            // the ring's major axis.
                                            val yRing = -dy / radiusPx
                                            val zRing = dx / radiusPx

                                            // When the ring is almost edge-on, dividing by its
                                            // sine would blow up, so no shading is applied.
                                            if (abs(ringSinB) <= 1e-4f) {
                                                newFactor = 1f
                                            } else {
                                                // De-project onto the ring plane
                                                val z = yRing / ringSinB
                                                // ndr is the de-projected radial distance in the
                                                // ring plane, measured in planet radii.
                                                val ndrSquared = z * z + zRing * zRing
                                                val ndr = sqrt(ndrSquared)

                                                // The ring alpha fades in across 1.231 to 1.269 and
                                                // fades out across 2.181 to 2.219. Example: ndr 1.25
                                                // gives an inner ramp of 0.5, while ndr 1.8 gives
                                                // full alpha 1.
                                                val ringOuterRimProximity =
                                                    smoothstep(
                                                        edge0 = 1.231f,
                                                        edge1 = 1.269f,
                                                        x = ndr,
                                                    )

                                                val ringBodyAlpha =
                                                    (
                                                        1f -
                                                            smoothstep(
                                                                edge0 = 2.181f,
                                                                edge1 = 2.219f,
                                                                x = ndr,
                                                            )
                                                    ) * ringOuterRimProximity

                                                if (ringBodyAlpha <= ringUnitAlphaCutoff) {
                                                    newFactor = 1f
                                                } else {
                                                    // This is the dot product of the ring point with the
                                                    // body-frame sun direction; a value of 0 or more
                                                    // means the point is on the sunlit side of the
                                                    // planet, where no shadow can fall.
                                                    val partX = sunDirBodyOpenGl[0] * zRing
                                                    val sunDotWorldNormal = sunDirBodyOpenGl[2] * z + partX

                                                    val pointFacesSun = sunDotWorldNormal >= 0f

                                                    if (pointFacesSun) {
                                                        newFactor = 1f
                                                    } else {
                                                        // This is the perpendicular distance from the
                                                        // anti-sun axis through the planet centre, taken
                                                        // from r² minus the squared projection, with
                                                        // negatives clamped to 0 before the square root.
                                                        val distanceFromShadowAxis =
                                                            sqrt(max(0f, ndrSquared - sunDotWorldNormal * sunDotWorldNormal))

                                                        // This always evaluates to 0.12, so the shadow edge
                                                        // blends over distances 0.88 to 1.12.
                                                        val backShadowSoftness = max(0.12f, 0.019000001f)

                                                        // Inside the shadow cylinder the hardness is 0,
                                                        // giving full darkening. Example: with ringBodyAlpha
                                                        // 1, a distance of 0.5 gives a factor of 1 - 0.95 =
                                                        // 0.05, and a distance of 1.0 gives a hardness of
                                                        // 0.5 and a factor of 0.525.
                                                        val hardness =
                                                            smoothstep(
                                                                edge0 = 1f - backShadowSoftness,
                                                                edge1 = backShadowSoftness + 1f,
                                                                x = distanceFromShadowAxis,
                                                            )

                                                        newFactor =
                                                            1f -
                                                                (1f - hardness) *
                                                                ringBodyAlpha *
                                                                ringMainMaxDarkening
                                                    }
                                                }
                                            }
                                        }

                                        // Pixels that are effectively unchanged are left as they
                                        // are, which skips the colour rebuild for the unshadowed
                                        // majority.
                                        if (newFactor >= 0.999f) {
                                            continue
                                        }

                                        // Each RGB channel is scaled by the factor while alpha is
                                        // kept, so the ring's transparency and edges stay the
                                        // same.
                                        val r =
                                            (Color.red(originalColor) * newFactor)
                                                .toInt()
                                                .coerceIn(0, 255)

                                        val g =
                                            (Color.green(originalColor) * newFactor)
                                                .toInt()
                                                .coerceIn(0, 255)

                                        val b =
                                            (Color.blue(originalColor) * newFactor)
                                                .toInt()
                                                .coerceIn(0, 255)

                                        pixels[index] =
                                            Color.argb(
                                                /* alpha = */ alpha,
                                                /* red = */ r,
                                                /* green = */ g,
                                                /* blue = */ b,
                                            )
                                    }
                                }

                                result.setPixels(
                                    pixels,
                                    0,
                                    result.width,
                                    0,
                                    0,
                                    result.width,
                                    result.height,
                                )

                                result
                            }
                        }
                    } else {
                        bitmap
                    }
            }

            else -> {
                // Unsupported planets return before any new bitmap is allocated.
                return bitmap
            }
        }

        // The output starts fully transparent at the size of the base bitmap; the planet bitmap
        // and the moons are painted onto it.
        val mutable =
            Bitmap.createBitmap(baseBitmap.width, baseBitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(mutable)

        // Both paints are reused for every circle, and their colour is set right before each draw.
        val moonPaint =
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.FILL
            }

        val shadowPaint =
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.FILL
            }

        // Index 0 is the planet itself (with moon shadows), others are moons offset by one
        for (id in moonPositions.sortedIndices) {
            // The iteration order comes from sortedIndices, so anything drawn later in the loop,
            // planet or moon, is painted over what came before.
            if (id == 0) {
                if (planetIndex == 6) {
                    canvas.drawBitmap(baseBitmap, 0f, 0f, null)

                    // Only moons flagged in occultedFlags get a shadow disc, and the shadow centre
                    // is read from moonPositions.velocities.
                    for (shadowIndex in saturnMoonRadiiKm.indices) {
                        val occulted = moonPositions.occultedFlags[shadowIndex]

                        if (!occulted) {
                            continue
                        }

                        val pos = moonPositions.velocities[shadowIndex]

                        // Example: a radius of 10000 with radiusPx 100 gives about 16.6 px,
                        // clamped to 10; a radius of 720 gives about 1.2, raised to 2.
                        val shadowRadiusPx =
                            (saturnMoonRadiiKm[shadowIndex] * radiusPx / 60268.0f)
                                .coerceIn(2f, 10f)

                        // The position units are planet radii from the centre; screen y grows
                        // downward, hence the subtraction.
                        val px = pos.x * radiusPx + cx
                        val py = cy - pos.y * radiusPx

                        // Each shadow is a faint halo 1.28 times its radius under a darker core,
                        // which gives a soft edge.
                        shadowPaint.color = Color.argb(44, 0, 0, 0)

                        canvas.drawCircle(
                            px,
                            py,
                            shadowRadiusPx * 1.28f,
                            shadowPaint,
                        )

                        shadowPaint.color = Color.argb(116, 0, 0, 0)

                        canvas.drawCircle(
                            px,
                            py,
                            shadowRadiusPx,
                            shadowPaint,
                        )
                    }
                } else {
                    canvas.drawBitmap(baseBitmap, 0f, 0f, null)

                    // The Jupiter shadows use the same halo-and-core scheme, with a slightly wider
                    // halo and darker alphas than Saturn's.
                    for (shadowIndex in 0..3) {
                        val occulted = moonPositions.occultedFlags[shadowIndex]

                        if (!occulted) {
                            continue
                        }

                        val pos = moonPositions.velocities[shadowIndex]

                        val shadowRadiusPx =
                            (JupiterMoonsEphemeris.moonRadii[shadowIndex] * radiusPx / 71492.0f)
                                .coerceIn(2f, 10f)

                        val px = pos.x * radiusPx + cx
                        val py = cy - pos.y * radiusPx

                        shadowPaint.color = Color.argb(52, 0, 0, 0)

                        canvas.drawCircle(
                            px,
                            py,
                            shadowRadiusPx * 1.35f,
                            shadowPaint,
                        )

                        shadowPaint.color = Color.argb(132, 0, 0, 0)

                        canvas.drawCircle(
                            px,
                            py,
                            shadowRadiusPx,
                            shadowPaint,
                        )
                    }
                }
            } else {
                // A non-zero id is a moon whose index is id - 1; ids outside the colour and radius
                // tables are skipped.
                when (planetIndex) {
                    5 -> {
                        val moonIndex = id - 1

                        if (moonIndex !in 0..3) {
                            continue
                        }

                        val pos = moonPositions.positions[moonIndex]

                        val moonRadiusPx =
                            (JupiterMoonsEphemeris.moonRadii[moonIndex] * radiusPx / 71492.0f)
                                .coerceIn(2f, 10f)

                        val px = pos.x * radiusPx + cx
                        val py = cy - pos.y * radiusPx

                        // A moon flagged as in transit is drawn grey instead of its own colour.
                        moonPaint.color =
                            if (moonPositions.transitFlags[moonIndex]) {
                                Color.argb(255, 88, 88, 88)
                            } else {
                                jupiterMoonColors[moonIndex]
                            }

                        canvas.drawCircle(
                            px,
                            py,
                            moonRadiusPx,
                            moonPaint,
                        )
                    }

                    6 -> {
                        val i = id - 1

                        if (i !in saturnMoonRadiiKm.indices) {
                            continue
                        }

                        val pos = moonPositions.positions[i]

                        // The moon discs use the same scaling and 2 to 10 px clamp as the Saturn
                        // shadows, so a moon and its shadow are the same size.
                        val moonRadiusPx =
                            (
                                saturnMoonRadiiKm[i] *
                                    radiusPx /
                                    60268.0f
                            ).coerceIn(2f, 10f)

                        val px = pos.x * radiusPx + cx
                        val py = cy - pos.y * radiusPx

                        moonPaint.color =
                            if (moonPositions.transitFlags[i]) {
                                Color.argb(255, 92, 92, 92)
                            } else {
                                saturnMoonColors[i]
                            }

                        canvas.drawCircle(
                            px,
                            py,
                            moonRadiusPx,
                            moonPaint,
                        )
                    }

                    else -> {
                        continue
                    }
                }
            }
        }

        return mutable
    }

    /**
     * Where the planet disc sits in the bitmap, in pixels: its centre and its equatorial radius.
     */
    private data class RenderedPlanetGeometry(
        val centerX: Float,
        val centerY: Float,
        val equatorialRadiusPx: Float,
    )
}
