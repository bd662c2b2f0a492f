package com.sollazo.mobileobservatorypro.skyviewopengl

abstract class Projection {
    @JvmField
    var rotation: Float = 0f
    @JvmField
    var center: FloatArray = floatArrayOf(0f, 0f)
    @JvmField
    var offset: FloatArray = floatArrayOf(0f, 0f)
    @JvmField
    var scaleX: Float = 1f
    @JvmField
    var scaleY: Float = 1f

    abstract fun configure(
        center: FloatArray,
        offset: FloatArray,
        rotation: Float,
        screenWidthPx: Float,
        screenHeightPx: Float,
        scaleX: Float,
        scaleY: Float,
    )

    /** Writes the screen position of (longitude, latitude), in radians, into result[0..1]. */
    abstract fun project(longitude: Float, latitude: Float, result: FloatArray)

    /** Writes the direction on the unit sphere seen at a screen point into result. */
    abstract fun unproject(point: FloatArray, result: FloatArray)
}
