/*
 * Tests form validation in AddEditEquipmentViewModel against a real repository. After
 * resetForType(EYEPIECE), the form is filled through updateState with string values. save()
 * returns false while the apparent field of view is missing. It returns true, adding exactly one
 * stored eyepiece with the parsed numbers, once that value is given.
 */
package com.sollazo.feature.equipment.presentation

import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.sollazo.feature.equipment.data.local.EquipmentDatabase
import com.sollazo.feature.equipment.data.preset.PresetEquipmentProvider
import com.sollazo.feature.equipment.data.repository.EquipmentRepositoryImpl
import com.sollazo.feature.equipment.domain.model.EquipmentType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Adding a piece of equipment through the form's view model. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddEditEquipmentViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun anEyepieceIsSavedOnlyOnceItsRequiredNumbersAreGiven() = runBlocking {
        val database = EquipmentDatabase.buildDatabase(context)
        val repository = EquipmentRepositoryImpl(database.equipmentDao())
        // The check uses a difference from this count, so rows already in the database do not
        // affect it.
        val before = repository.getAllEyepieces().size
        val model = AddEditEquipmentViewModel(SavedStateHandle(), repository, PresetEquipmentProvider(context))

        model.resetForType(EquipmentType.EYEPIECE)
        // updateState maps the current form state to a new one; numbers are entered as strings, as
        // a text field would give them.
        model.updateState { it.copy(name = "Nagler 13", focalLengthMm = "13") }
        // Name and focal length alone are not enough; the later count of before + 1 also shows
        // this failed save stored nothing.
        assertFalse(model.save())

        model.updateState { it.copy(apparentFovDegrees = "82") }
        assertTrue(model.save())
        val saved = repository.getAllEyepieces()
        assertEquals(before + 1, saved.size)
        // single throws if there is no eyepiece with this name, or more than one.
        val nagler = saved.single { it.name == "Nagler 13" }
        assertEquals(13.0, nagler.focalLengthMm, 0.0)
        assertEquals(82.0, nagler.apparentFovDegrees, 0.0)
        database.close()
    }
}
