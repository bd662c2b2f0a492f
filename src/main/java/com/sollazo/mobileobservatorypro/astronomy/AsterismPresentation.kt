/*
 * Turns an asterism's member stars into a drawable chart. computeSkyFrame averages the members'
 * directions to find a sky centre, then uses angularDistance to size a field of view around the
 * farthest member. projectAsterismGeometry reuses that centre to project each star onto a flat
 * plane, fits the result into a unit drawing square, sizes dots by magnitude and attaches the
 * sorted line segments. The remaining functions only fetch an object's geometry, giving null for
 * anything that is not a deep-sky object.
 */
package com.sollazo.mobileobservatorypro.astronomy

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin

/**
 * Great-circle angle between the frame centre and a member by the spherical law of cosines, cos d
 * = sin δc sin δm + cos δc cos δm cos ΔRA; for example, two points on the equator 90° apart in RA
 * give cos d = 0 and d = π/2. Only the frame's centre is read, never its field of view.
 */
internal fun angularDistance(
    frame: AsterismSkyFrame,
    member: AsterismMember,
): Float {
    val centerDec = frame.centerDeclinationRad.toDouble()
    val centerSinDec = sin(centerDec)
    val centerCosDec = cos(centerDec)
    val tanWeight = centerSinDec
    val weight = centerCosDec
    val memberDec = member.declinationRad.toDouble()
    val memberSinDec = sin(memberDec)
    val memberCosDec = cos(memberDec)
    val x = weight * memberCosDec
    val weightIfX = tanWeight * memberSinDec
    val delta = (member.rightAscensionRad - frame.centerRightAscensionRad).toDouble()
    val scaledCos = x * cos(delta) + weightIfX
    val cosSeparation = scaledCos
    // Rounding can push the cosine slightly past ±1, where acos would return NaN.
    val safeCos = cosSeparation.coerceIn(-1.0, 1.0)
    return acos(safeCos).toFloat()
}

/**
 * Null for anything but a DeepSkyObject; otherwise whatever its deepSky property yields.
 */
internal val CelestialObject.asterismGeometry: AsterismGeometry?
    get() = when (this) {
        is com.sollazo.mobileobservatorypro.astronomy.DeepSkyObject -> this.deepSky?.asterismGeometry
        else -> null
    }

/**
 * Returns null only for an asterism with no members.
 */
internal fun computeSkyFrame(geometry: AsterismGeometry): AsterismSkyFrame? {
    val members = geometry.members
    if (members.isEmpty()) return null

    // Accumulate a direction vector in equatorial Cartesian (x = toward vernal equinox in the equator,
    // y = toward +RA = 90° in the equator, z = toward +Dec = north pole). This handles any RA range
    // including asterisms that span the RA = 0/24 wraparound.
    var sumX = 0.0
    var sumY = 0.0
    var sumZ = 0.0
    for (member in members) {
        val dec = member.declinationRad.toDouble()
        val ra = member.rightAscensionRad.toDouble()
        val cosDec = kotlin.math.cos(dec)
        sumX += cosDec * kotlin.math.cos(ra)
        sumY += cosDec * kotlin.math.sin(ra)
        sumZ += kotlin.math.sin(dec)
    }
    // Averaging vectors rather than angles keeps RA 350° and 10° centred on 0°: their y parts
    // cancel and the sum points along +x.
    val length = kotlin.math.sqrt(sumX * sumX + sumY * sumY + sumZ * sumZ)

    // Fall back to the first member for a degenerate (near-zero) average direction.
    val rawRa: Double
    val centerDec: Float
    // Members that cancel out, such as two exactly opposite stars, leave a near-zero sum with no
    // usable direction.
    if (length > 1e-9) {
        rawRa = kotlin.math.atan2(sumY, sumX)
        centerDec = kotlin.math.asin((sumZ / length).coerceIn(-1.0, 1.0)).toFloat()
    } else {
        val first = members.first()
        rawRa = first.rightAscensionRad.toDouble()
        centerDec = first.declinationRad
    }
    val twoPi = (2 * PI).toFloat()
    // atan2 returns values in (−π, π]; this maps them into [0, 2π).
    val wrappedRa = (rawRa.toFloat() % twoPi)
        .let { if (it < 0f) it + twoPi else it }
    // Snap values within rounding distance of 0 or 2π to exactly 0.
    val centerRa = if (wrappedRa < 1e-6f || twoPi - wrappedRa < 1e-6f) 0f else wrappedRa

    // The zero field of view is only a placeholder, since angularDistance reads just the centre.
    val frameWithoutFov = AsterismSkyFrame(centerRa, centerDec, 0f)
    val maxAngularDistanceRad = members.drop(1).fold(
        angularDistance(frameWithoutFov, members.first()),
    ) { acc, member ->
        max(acc, angularDistance(frameWithoutFov, member))
    }
    // Field of view is the diameter out to the farthest member plus a 20% margin, so a farthest
    // member 5° away gives 12°, then clamped to 0.1°–110°.
    val fovDegrees = Math.toDegrees((2f * maxAngularDistanceRad * 1.2f).toDouble())
        .toFloat()
        .coerceIn(0.1f, 110f)
    return AsterismSkyFrame(
        centerRightAscensionRad = frameWithoutFov.centerRightAscensionRad,
        centerDeclinationRad = frameWithoutFov.centerDeclinationRad,
        narrowAxisFovDegrees = fovDegrees,
    )
}

/**
 * With no members this returns an empty model early, so computeSkyFrame is never null here and
 * requireNotNull holds.
 */
internal fun projectAsterismGeometry(asterismId: String, geometry: AsterismGeometry): AsterismGeometryUiModel {
    val members = geometry.members
    if (members.isEmpty()) {
        return AsterismGeometryUiModel(
            canonicalName = asterismId,
            points = emptyList(),
            edges = emptyList(),
        )
    }

    val frame = requireNotNull(computeSkyFrame(geometry))
    val sinDecCenter = sin(frame.centerDeclinationRad.toDouble()).toFloat()
    val cosDecCenter = cos(frame.centerDeclinationRad.toDouble()).toFloat()
    val projected = members.map { member ->
        // Compute relative RA directly, wrapping relative to centre to stay within ±π.
        var deltaRa = member.rightAscensionRad - frame.centerRightAscensionRad
        val twoPi = (2 * PI).toFloat()
        while (deltaRa > PI.toFloat()) {
            deltaRa -= twoPi
        }
        while (deltaRa < -PI.toFloat()) {
            deltaRa += twoPi
        }
        if (abs(deltaRa) < 1e-7f) {
            deltaRa = 0f
        }
        val cosDeltaRa = cos(deltaRa.toDouble()).toFloat()
        val sinDeltaRa = sin(deltaRa.toDouble()).toFloat()

        val sinDecMember = sin(member.declinationRad.toDouble()).toFloat()
        val cosDecMember = cos(
            member.declinationRad.toDouble()
        ).toFloat()

        // Gnomonic (tangent-plane) projection about the frame centre: denom is the cosine of the
        // member's angular distance from the centre, and a member at the centre lands at (0, 0).
        val denom = cosDecCenter * cosDecMember * cosDeltaRa + sinDecCenter * sinDecMember
        // The minus sign places larger RA at smaller x.
        val scratchX = -cosDecMember * sinDeltaRa / denom
        val scratchY = (sinDecMember * cosDecCenter - cosDecMember * sinDecCenter * cosDeltaRa) / denom
        Triple(member, scratchX, scratchY)
    }

    val minX = projected.minOf { it.second }
    val maxX = projected.maxOf { it.second }
    val minY = projected.minOf { it.third }
    val maxY = projected.maxOf { it.third }
    // The floor avoids dividing by zero when every point shares one x or y, as with a single
    // member.
    val width = max(maxX - minX, 0.0001f)
    val height = max(maxY - minY, 0.0001f)

    // A single uniform scale keeps the projected shape's proportions; it only rescales the
    // picture to fit the drawing area and centres it there.
    val targetWidth = 0.76f
    val targetHeight = 0.76f
    // Fits the box into a 0.76 square starting at 0.12, leaving 0.12 margins; width 0.2 and height
    // 0.1 give scale 3.8, so the height spans 0.38 and startY = 0.12 + 0.19 = 0.31.
    val scale = minOf(targetWidth / width, targetHeight / height)
    val startX = 0.12f + (targetWidth - ((maxX - minX) * scale)) / 2f
    val startY = 0.12f + (targetHeight - ((maxY - minY) * scale)) / 2f

    val stars = projected.map { (member, px0, py0) ->
        val x = startX + (px0 - minX) * scale
        val y = startY + (py0 - minY) * scale
        val magnitude = member.visualMagnitude.coerceIn(-1f, 6f)
        // Brighter stars get larger dots: magnitude −1 gives 0.018, while magnitude 6 would give
        // 0.0089 and is raised to the 0.009 floor.
        val clusterWeight = (0.018f - ((magnitude + 1f) * 0.0013f)).coerceIn(0.009f, 0.02f)
        val halfSize = clusterWeight
        // The label sits one radius plus 0.012 from the dot on each axis, with x capped at 0.94
        // and y kept within 0.06–0.94.
        AsterismChartPoint(
            starId = member.starId,
            label = member.displayName,
            x = x,
            y = y,
            radius = clusterWeight,
            labelX = (x + halfSize + 0.012f).coerceAtMost(0.94f),
            labelY = (
                y - halfSize - 0.012f
                ).coerceIn(0.06f, 0.94f),
        )
    }
    // Edges follow ascending segment order.
    return AsterismGeometryUiModel(
        canonicalName = asterismId,
        points = stars,
        edges = geometry.segments.sortedBy { it.order }
            .map { segment ->
                AsterismChartEdge(
                    fromStarId = segment.fromStarId,
                    toStarId = segment.toStarId,
                )
            },
    )
}

/** The line figure of an asterism object (its deep-sky basis holds it); null for any other object. */
fun CelestialObject.findGeometry(): AsterismGeometry? =
    ((this as? DeepSkyObject)?.basis as? DeepSky)?.asterismGeometry

/**
 * The extension above and this function would both compile to a static
 * findGeometry(CelestialObject), so a distinct JVM name is required; Java callers use
 * findGeometryOf.
 */
@JvmName("findGeometryOf")
fun findGeometry(celestialObject: CelestialObject): AsterismGeometry? = celestialObject.findGeometry()
