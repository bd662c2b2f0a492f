@file:JvmName("SolarEclipseGlobeGLSurfaceViewKt")

package com.sollazo.feature.events.presentation.components

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

// Converts latitude/longitude in degrees to a point on a sphere of radius `scale`.
fun latLonToVector(lat: Double, lon: Double, scale: Float): FloatArray {
    val latitude = lat * (Math.PI / 180.0)
    val longitude = lon * (Math.PI / 180.0)
    // Lat 0, lon 90 gives (scale, 0, 0); lat 90 gives (0, scale, 0).
    return floatArrayOf(
        (cos(latitude) * sin(longitude)).toFloat() * scale,
        sin(latitude).toFloat() * scale,
        (cos(latitude) * cos(longitude)).toFloat() * scale
    )
}

// Horner evaluation; coefficients are given in ascending order of power.
fun evaluatePolynomial(x: Double, coefficients: List<Number>): Double {
    var result = 0.0
    // Coefficients [1, 2, 3] at x = 2 give 1 + 4 + 12 = 17; an empty list gives 0.
    for (index in coefficients.indices.reversed()) {
        result = (result * x) + coefficients[index].toDouble()
    }
    return result
}

fun toFloatBuffer(values: FloatArray): FloatBuffer =
    ByteBuffer.allocateDirect(values.size * Float.SIZE_BYTES).order(ByteOrder.nativeOrder()).asFloatBuffer().apply {
        put(values)
        // put advanced the position, so rewind to read from the first value.
        position(0)
    }

// Sorts the fill points by their polar angle around the origin.
private fun <T> orderSolarGlobePolygonFillPoints(
    points: List<Pair<T, SolarGlobePlanarPoint>>
): List<Pair<T, SolarGlobePlanarPoint>> =
    points.sortedBy { atan2(it.second.y, it.second.x) }
