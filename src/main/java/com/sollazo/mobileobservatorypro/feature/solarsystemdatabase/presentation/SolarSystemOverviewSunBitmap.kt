/*
 * Paints a 192 by 192 sun image pixel by pixel. The result is a mottled disc whose size follows
 * the contrast argument, ringed by a fading orange halo, with transparent pixels beyond.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation

import android.graphics.Bitmap
import android.graphics.Color
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

fun createSunBitmap(contrast: Float): Bitmap {
    val width = 192
    val height = 192
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

    // Subtracting half a pixel puts the centre at 95.5, so pixel 0 and pixel 191 lie at equal
    // distance from it.
    val centerX = width / 2f - 0.5f
    val centerY = height / 2f - 0.5f
    val baseRadius = width * 0.34f
    // The lower bound keeps bodyRadius positive for the divisions below. A contrast of 1 gives a
    // body radius of about 65.3 pixels and a glow out to about 112.3, past the bitmap edge.
    val normalizedContrast = contrast.coerceIn(0.01f, 1f)
    val bodyRadius = normalizedContrast * baseRadius
    val glowRadius = bodyRadius * 1.72f

    for (y in 0 until height) {
        for (x in 0 until width) {
            val dx = x - centerX
            val dy = y - centerY
            val distance = sqrt((dx * dx) + (dy * dy))
            val distanceNorm = distance / bodyRadius

            val pixelColor = if (distanceNorm <= 1f) {
                val clampedDistance = distanceNorm.coerceIn(0f, 1f)
                val nx = dx / bodyRadius
                val ny = dy / bodyRadius
                // Surface mottling from two interfering waves
                val waveA = sin((ny * 13f) + (21f * nx) + PI.toFloat())
                val waveB = cos((ny * 8f) - (nx * 5f) + PI.toFloat())
                // The weighted waves stay within -1 to 1, so halving them and adding one half maps
                // them to 0 to 1.
                val mottle = (((waveB * 0.45f) + (waveA * 0.55f)) * 0.5f + 0.5f).coerceIn(0f, 1f)

                // Colour shifts from yellow-white in the centre towards orange at the limb
                val fillG = 20f * mottle + ((clampedDistance * clampedDistance).coerceIn(0f, 1f) * -118f + 250f)
                val fillB = mottle * 8f + (clampedDistance.coerceIn(0f, 1f) * -185f + 211f)
                Color.argb(
                    255,
                    255,
                    min(255f, max(0f, fillG + 0.5f)).toInt(),
                    min(255f, max(0f, fillB + 0.5f)).toInt()
                )
            } else if (distance <= glowRadius) {
                // Halo runs from 1 at the disc edge to 0 at glowRadius, and squaring it makes
                // alpha fall off quickly from 150.
                val halo = 1f - ((distance - bodyRadius) / (glowRadius - bodyRadius)).coerceIn(0f, 1f)
                Color.argb(
                    min(255f, max(0f, halo * halo * 150f + 0.5f)).toInt(),
                    255,
                    154,
                    24
                )
            } else {
                Color.TRANSPARENT
            }

            bitmap.setPixel(x, y, pixelColor)
        }
    }

    return bitmap
}
