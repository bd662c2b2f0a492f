/*
 * Checks CameraStateManager's camera cache and selection memory in one sequence on a single
 * instance, without an Android runtime.
 */
package com.sollazo.feature.skyview

import com.sollazo.common.skyview.CameraState
import org.junit.Assert.assertEquals
import org.junit.Test

/** The sky view's camera and selection memory across navigation. */
class CameraStateManagerTest {
    @Test
    fun keepsOnlyFiniteCameraStatesAndStartsTheFirstSkyViewWithoutAStaleSelection() {
        val manager = CameraStateManager()
        val view = CameraState(rotateX = 10f, rotateY = 20f, fieldOfView = 60f, centerAz = 180f, centerAlt = 45f)
        manager.cacheState(view)
        // Cached after the valid state, yet restoreState still returns the valid one: the NaN
        // write does not replace it.
        manager.cacheState(view.copy(centerAlt = Float.NaN))
        assertEquals(view, manager.restoreState())

        manager.saveSelection("C/2023 A3", listOf("M31", "M42"))
        // With two names in the list the saved selection reads back as an empty list and no
        // object.
        assertEquals(Pair(emptyList<String>(), null), manager.restoreSelection())
        manager.saveSelection("C/2023 A3", listOf("M31"))
        assertEquals(Pair(listOf("M31"), "C/2023 A3"), manager.restoreSelection())
    }
}
