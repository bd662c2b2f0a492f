package com.sollazo.mobileobservatorypro.opengl2

object SolarSystem3DSatelliteRenderFrame {
    // Writes the Earth center relative to the render origin into the reusable out array.
    fun localEarthCenter(
        renderOriginX: Double,
        renderOriginY: Double,
        renderOriginZ: Double,
        earthCenterWorldX: Double,
        earthCenterWorldY: Double,
        earthCenterWorldZ: Double,
        out: FloatArray = FloatArray(3),
    ): FloatArray {
        // Subtracting in Double before narrowing to Float keeps precision when both world
        // positions are large but close together.
        out[0] = (earthCenterWorldX - renderOriginX).toFloat()
        out[1] = (earthCenterWorldY - renderOriginY).toFloat()
        out[2] = (earthCenterWorldZ - renderOriginZ).toFloat()
        return out
    }
}
