package com.sollazo.mobileobservatorypro.feature.moon.presentation

import androidx.compose.ui.geometry.Offset
import kotlin.math.cos
import kotlin.math.sin

/**
 * Projects a point on the lunar sphere into screen pixel coordinates.
 * Returns null for points on the hemisphere facing away from the viewer.
 */
internal object MoonOverlayProjection {

    fun project(
        raRad: Double,
        decRad: Double,
        epochDay: Float,
        l: Float,
        b: Float,
        lib: Float,
        colat: Float,
        originX: Float,
        originY: Float,
        radius: Float,
        extent: Float
    ): Offset? {
        // unit vector of the point
        val cosDec = cos(decRad)
        // Unit vector from the angles, so later dot products are direction cosines.
        val x = cos(raRad) * cosDec
        val y = sin(raRad) * cosDec
        val z = sin(decRad)

        // fixed orientation of the lunar frame
        val angle1 = Math.toRadians(356.86)
        val angle2 = Math.toRadians(24.36)
        // The third angle advances one degree per unit of epochDay, starting 12 degrees back.
        val angle3 = Math.toRadians(epochDay + -12.0)
        val sin1 = sin(angle1)
        val cos1 = cos(angle1)
        val sin2 = sin(angle2)
        val cos2 = cos(angle2)
        val sin3 = sin(angle3)
        val cos3 = cos(angle3)

        // rotate about z by angle3
        val x1 = x * cos3 - y * sin3
        val y1 = y * cos3 + x * sin3
        // rotate about x by angle2
        val y2 = y1 * cos2 - z * sin2
        // The rotation about x leaves x unchanged, so x1 feeds the final rotation directly; z2 is
        // already the final z.
        val z2 = z * cos2 + y1 * sin2
        // rotate about z by angle1
        val x3 = x1 * cos1 - y2 * sin1
        val y3 = y2 * cos1 + x1 * sin1

        val lRad = Math.toRadians(l.toDouble())
        val bRad = Math.toRadians(b.toDouble())
        val cosB = cos(bRad)
        val sinB = sin(bRad)
        val cosL = cos(lRad)
        val sinL = sin(lRad)

        // Back of moon
        if (z2 * sinB + (y3 * cosB * sinL + x3 * cosB * cosL) > 0.0) {
            return null
        }

        val negSinB = -sinB
        val up = z2 * cosB + (negSinB * sinL * y3 + negSinB * cosL * x3)
        val scale = extent.toDouble()

        val libRad = Math.toRadians(lib.toDouble())
        val colatRad = Math.toRadians(colat.toDouble())
        val sinLib = sin(libRad)
        val cosLib = cos(libRad)
        val sinColat = sin(colatRad)
        val cosColat = cos(colatRad)

        val dirX = cosL * cosB
        val dirY = sinL * cosB
        val negSinColat = -sinColat
        // dirX, dirY and dirUp depend only on l, b, lib and colat, so they shift every point
        // equally; extent scales only the point-dependent part.
        val dirUp = sinB * cosColat + (negSinColat * sinLib * dirY + cosLib * negSinColat * dirX)
        val pixelScale = radius.toDouble()

        // screen transform
        val sx = originX - ((dirY * cosLib + -sinLib * dirX + (-sinL * x3 + y3 * cosL) * scale) * pixelScale).toFloat()
        val sy = originY - ((dirUp + up * scale) * pixelScale).toFloat()

        return Offset(sx, sy)
    }
}
