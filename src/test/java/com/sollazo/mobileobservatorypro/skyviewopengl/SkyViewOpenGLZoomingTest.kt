package com.sollazo.mobileobservatorypro.skyviewopengl

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SkyViewOpenGLZoomingTest {

    @Test
    fun zoomEasesTheFieldOfViewToItsTargetAndThenReportsIt() {
        val frames = mutableListOf<Float>()
        var zoomedTo: Float? = null
        val zooming = SkyViewOpenGLZooming(object : MyOnZoomListener {
            override fun onZoom(newFOVdegree: Float) { zoomedTo = newFOVdegree }
            override fun onZoomFinished(newFOVdegree: Float) { frames += newFOVdegree }
        })

        zooming.startZoom(60f, 10f)
        // Half of the 2 s animation has passed: the eased field of view is half way
        zooming.startTime = System.currentTimeMillis() - 1000
        zooming.animate()
        assertEquals(35f, frames.last(), 1f)
        assertTrue(zooming.animating)
        assertNull(zoomedTo)

        // Past the end: the last frame is the target and the zoom is reported once
        zooming.startTime = System.currentTimeMillis() - 2500
        zooming.animate()
        assertEquals(10f, frames.last(), 0f)
        assertFalse(zooming.animating)
        assertEquals(10f, zoomedTo)
    }
}
