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
}
