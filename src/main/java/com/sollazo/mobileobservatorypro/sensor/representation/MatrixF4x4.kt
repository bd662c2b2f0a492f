package com.sollazo.mobileobservatorypro.sensor.representation

/** A 4x4 float matrix in the row-major layout of SensorManager's rotation matrices; the identity to start with. */
class MatrixF4x4 {
    @JvmField
    val matrix = floatArrayOf(1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f)
}
