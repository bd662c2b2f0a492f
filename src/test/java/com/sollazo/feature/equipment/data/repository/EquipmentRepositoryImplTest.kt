/*
 * Runs EquipmentRepositoryImpl against a database from EquipmentDatabase.buildDatabase under
 * Robolectric. It saves items and keeps the ids returned, lists telescopes through a Flow, and
 * reads a camera back with its imaging modes. It updates by saving a copy under an existing id,
 * reorders by sort order, deletes, and counts. Each test instance builds its own database and
 * closes it in @After.
 */
package com.sollazo.feature.equipment.data.repository

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.sollazo.feature.equipment.data.local.EquipmentDatabase
import com.sollazo.feature.equipment.domain.model.Equipment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The user's equipment saved, listed, edited, reordered and deleted through the repository and the Room DAO. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EquipmentRepositoryImplTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Built in a field initializer, so a new database is opened for each test instance.
     */
    private val database = EquipmentDatabase.buildDatabase(context)
    private val repository = EquipmentRepositoryImpl(database.equipmentDao())

    @After
    fun close() = database.close()

    /**
     * An id of 0 makes save insert a new row and return its id; every telescope starts with sort
     * order 0.
     */
    private fun telescope(name: String, aperture: Double) =
        Equipment.Telescope(0, name, "Sky", aperture, 1200.0, "Newton", "Dobson", false, null, 0)

    @Test
    fun equipmentIsSavedListedEditedReorderedAndDeleted() = runBlocking {
        // saveTelescope returns the new row's id, which the later look-ups, reorder check and
        // delete use.
        val dob = repository.saveTelescope(telescope("Dob 200", 200.0))
        val refractor = repository.saveTelescope(telescope("Refractor 80", 80.0))
        val camera = Equipment.Camera(0, "ASI 533", "ZWO", 11.31, 11.31, 9.0, 3.76, "CMOS", true,
            integratedImagingModes = listOf(Equipment.IntegratedImagingMode("wide", "Wide", focalLengthMm = 24.0)),
            notes = null, sortOrder = 0)
        val cameraId = repository.saveCamera(camera)
        repository.saveEyepiece(Equipment.Eyepiece(0, "Plössl 25", null, 25.0, 52.0, "Plössl", 1.25, null, null, 0))

        // Both telescopes share sort order 0 and come back in insertion order.
        assertEquals(listOf("Dob 200", "Refractor 80"), repository.getAllTelescopesFlow().first().map { it.name })
        // The nested imaging-mode list must survive storage; its single mode's 24.0 focal length
        // is read back.
        assertEquals(listOf(24.0), repository.getCameraById(cameraId)!!.integratedImagingModes.map { it.focalLengthMm })

        // Saving a copy that keeps the existing id updates the row in place rather than adding a
        // third telescope.
        repository.saveTelescope(repository.getTelescopeById(dob)!!.copy(apertureMm = 203.0, notes = "flocked"))
        assertEquals(203.0, repository.getTelescopeById(dob)!!.apertureMm, 0.0)
        assertEquals("flocked", repository.getTelescopeById(dob)!!.notes)

        // The assertion below shows the stored order follows each item's position in the list
        // passed in, so reversing the list swaps the two.
        repository.updateTelescopeSortOrders(repository.getAllTelescopes().reversed())
        assertEquals(listOf(refractor, dob), repository.getAllTelescopes().map { it.id })

        repository.deleteTelescope(refractor)
        assertNull(repository.getTelescopeById(refractor))
        val counts = repository.getEquipmentCounts()
        // After deleting one telescope, the counts are one telescope, one camera, one eyepiece and
        // no lenses.
        assertEquals(listOf(1, 1, 1, 0), listOf(counts.telescopes, counts.cameras, counts.eyepieces, counts.lenses))
    }
}
