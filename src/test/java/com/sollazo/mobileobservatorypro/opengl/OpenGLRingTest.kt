package com.sollazo.mobileobservatorypro.opengl

import org.junit.Assert.assertEquals
import org.junit.Test

/** Saturn's ring in the single-planet 3D view: its mesh and the planet's shadow on it. */
class OpenGLRingTest {

    private fun ring(): OpenGLRing = OpenGLRing().apply {
        init(80, 1.25f, 2.2f, null, null, null)
        setPlanetRadius(1f)
        setSunDirection(floatArrayOf(3f, 0f, 0f))
    }

    @Test
    fun meshStartsWithInnerAndOuterVertexInTheRingPlane() {
        val vertices = ring().vertexBuffer
        val first = FloatArray(6).also { vertices.position(0); vertices.get(it) }
        assertEquals(listOf(1.25f, 0f, 0f, 2.2f, 0f, 0f), first.toList())
    }

    @Test
    fun planetShadowDarkensOnlyTheRingBehindThePlanet() {
        val ring = ring()
        // Sunward side and points behind the planet but outside its shadow stay lit.
        assertEquals(1f, ring.computeShadowFactor(2f, 0f), 1e-6f)
        assertEquals(1f, ring.computeShadowFactor(-1.5f, 1.5f), 1e-6f)
        // On the shadow axis: full shadow leaves the ring at 15 % brightness.
        assertEquals(0.15f, ring.computeShadowFactor(-2f, 0f), 1e-6f)
        // At the shadow's edge (distance = planet radius) the penumbra is half way.
        assertEquals(0.575f, ring.computeShadowFactor(-1.5f, 1f), 1e-5f)
    }
}
