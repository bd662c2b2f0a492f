package com.sollazo.mobileobservatorypro.opengl

import java.lang.reflect.Proxy
import javax.microedition.khronos.opengles.GL10
import javax.microedition.khronos.opengles.GL11
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

/** Miniglu: the legacy GL views' projection of a point to the screen and their look-at rotation. */
class MinigluTest {

    /** A GL context that reports the given matrices and viewport and records glRotatef. */
    private fun gl(modelview: FloatArray, projection: FloatArray, viewport: IntArray, rotations: MutableList<FloatArray>): GL11 =
        Proxy.newProxyInstance(GL11::class.java.classLoader, arrayOf(GL11::class.java)) { _, method, args ->
            when (method.name) {
                "glGetIntegerv" -> viewport.copyInto(args[1] as IntArray)
                "glGetFloatv" -> (if (args[0] == GL11.GL_MODELVIEW_MATRIX) modelview else projection).copyInto(args[1] as FloatArray)
                "glRotatef" -> rotations.add(FloatArray(4) { (args[it] as Float) })
            }
            null
        } as GL11

    private val identity = floatArrayOf(1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f)

    @Test
    fun projectsAPointThroughModelviewAndProjectionToWindowPixels() {
        // Modelview moves the scene 0.25 to the right; projection divides by w = 2 (column-major).
        val modelview = identity.copyOf().also { it[12] = 0.25f }
        val projection = identity.copyOf().also { it[15] = 2f }
        val result = DoubleArray(3)
        Miniglu.projectPoint(gl(modelview, projection, intArrayOf(0, 0, 1080, 1920), mutableListOf()), 0.75, 0.5, 0.0, result)
        // x: (0.75 + 0.25) / 2 = 0.5 -> 0.75 of the width; y: 0.5 / 2 = 0.25 -> 0.625 up from the bottom.
        assertArrayEquals(doubleArrayOf(810.0, 720.0, 2.0), result, 1e-9)
    }

    @Test
    fun looksFromTheEyeTowardTheTarget() {
        val rotations = mutableListOf<FloatArray>()
        // Looking from the origin along +x turns the view a quarter turn about +y (as gluLookAt).
        Miniglu.rotateTowardTarget(gl(identity, identity, IntArray(4), rotations), 0.0, 0.0, 0.0, 1.0, 0.0, 0.0)
        assertEquals(1, rotations.size)
        assertArrayEquals(floatArrayOf(90f, 0f, 1f, 0f), rotations[0], 1e-3f)
    }
}
