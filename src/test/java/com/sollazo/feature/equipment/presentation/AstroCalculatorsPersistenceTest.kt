/*
 * Two AstroCalculatorsViewModel instances share the SharedPreferences file "calc". The first sets
 * a tab, a focal length and a frame count. The looper is idled so the writes complete. The second
 * is then built and must restore those values. The repository is a dynamic proxy, so no database
 * is involved.
 */
package com.sollazo.feature.equipment.presentation

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.sollazo.feature.equipment.domain.repository.EquipmentRepository
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The calculators keep their inputs: what one screen set (StatePersistenceWriter) the next one
 * restores (loadPersistedState), with a focal length held to its 4–5000 mm range.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AstroCalculatorsPersistenceTest {
    // No saved equipment: every list is empty and every look-up finds nothing.
    private val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EquipmentRepository::class.java)) { _, method, _ ->
        if (method.returnType == Flow::class.java) flowOf(emptyList<Any>()) else null
    } as EquipmentRepository

    /**
     * Saving and loading run through the main looper; idling for one second lets them finish
     * before the next step.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun aNewScreenRestoresTheSavedTabAndInputs() {
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("calc", Context.MODE_PRIVATE)
        val first = AstroCalculatorsViewModel(repository, prefs)
        idle()
        first.selectTab(CalculatorTab.STACKING)
        // 9000 mm is outside the 4–5000 mm range, so the restored value is expected to be 5000.
        first.setFocalLength(9000.0)
        first.setNumberOfFrames(120)
        // Idled before the second view model is built, so it loads what the first one saved.
        idle()
        val second = AstroCalculatorsViewModel(repository, prefs)
        idle()
        assertEquals(CalculatorTab.STACKING, second.selectedTab.value)
        assertEquals(5000.0, second.uiState.value.focalLengthMm, 1e-9)
        assertEquals(120, second.uiState.value.numberOfFrames)
    }
}
