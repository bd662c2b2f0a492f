/*
 * Drives EquipmentListViewModel against a real EquipmentDatabase and repository under Robolectric.
 * The first test builds the view model with DefaultEquipmentSeeder and keeps uiState collected
 * from a MainScope. It then uses until to wait for seeding, selection and deletion to appear in
 * the state. The second test checks that equipmentTabs gives one tab per EquipmentType, in ordinal
 * order.
 */
package com.sollazo.feature.equipment.presentation

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.sollazo.feature.equipment.data.local.EquipmentDatabase
import com.sollazo.feature.equipment.data.preset.PresetEquipmentProvider
import com.sollazo.feature.equipment.data.repository.EquipmentRepositoryImpl
import com.sollazo.feature.equipment.data.seeder.DefaultEquipmentSeeder
import com.sollazo.feature.equipment.domain.model.EquipmentType
import com.sollazo.feature.equipment.domain.usecase.CalculateFovUseCase
import java.time.Duration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The equipment list, seeded with the default kit on first open, then edited. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EquipmentListViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Polls condition for up to 15 s. Each turn idles the main looper for 20 ms so posted
     * main-thread work runs, then sleeps 5 ms so background database threads can progress. Past
     * the deadline check fails with "timed out" instead of returning quietly.
     */
    private fun until(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }

    @Test
    fun firstOpenSeedsTheDefaultKitAndADeletedItemLeavesTheList() {
        val database = EquipmentDatabase.buildDatabase(context)
        val repository = EquipmentRepositoryImpl(database.equipmentDao())
        val preferences = context.getSharedPreferences("equipment_test", Context.MODE_PRIVATE)
        val model = EquipmentListViewModel(
            repository, CalculateFovUseCase(), preferences,
            DefaultEquipmentSeeder(context, repository, PresetEquipmentProvider(context), preferences),
        )
        val scope = MainScope()
        // An active collector is kept for the whole test so uiState has a subscriber while the
        // test reads uiState.value directly. The scope is cancelled at the end.
        scope.launch { model.uiState.collect {} }

        until { model.uiState.value.telescopes.isNotEmpty() && model.uiState.value.eyepieces.isNotEmpty() }
        val seeded = model.uiState.value.telescopes
        // The seeded list in the state and the repository's own read must agree in size, so every
        // seeded telescope reached the database.
        assertEquals(seeded.size, runBlocking { repository.getAllTelescopes() }.size)

        // Choosing a telescope and an eyepiece shows their field: magnification = focal lengths' ratio.
        val telescope = seeded.first()
        val eyepiece = model.uiState.value.eyepieces.first()
        model.selectTelescope(telescope)
        model.selectEyepiece(eyepiece)
        until { model.uiState.value.fovCalculation != null }
        // For example, a 1200 mm telescope with a 25 mm eyepiece must give 48, within 1e-9.
        assertEquals(telescope.focalLengthMm / eyepiece.focalLengthMm, model.uiState.value.fovCalculation!!.magnification, 1e-9)

        model.deleteTelescope(seeded.first())
        until { model.uiState.value.telescopes.size == seeded.size - 1 }
        // Only the first item goes, and the remaining ids keep their original order.
        assertEquals(seeded.drop(1).map { it.id }, model.uiState.value.telescopes.map { it.id })
        // The collector is cancelled before the database closes, so no collection is still reading
        // from the closed database.
        scope.cancel()
        database.close()
    }

    /** The tab row takes a tab's position for the EquipmentType of that ordinal (Cameras lists cameras). */
    @Test
    fun eachTabListsTheTypeOfItsPosition() {
        assertEquals(EquipmentType.entries.toList(), equipmentTabs.map { it.type })
    }
}
