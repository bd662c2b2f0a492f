/*
 * Drives SkyViewScenesViewModel over an in-memory repository and a real JDPositionManager under
 * Robolectric. Updates reach uiState only once the main looper is idled, so each check goes
 * through await, which idles and polls until the state has the wanted shape. The tests cover
 * listing, renaming and deleting scenes, the date put back on resume through StateRestoreObserver,
 * and the removal of the view model's observers when its ViewModelStore is cleared.
 */
package com.sollazo.mobileobservatorypro.feature.skyviewscenes

import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.test.core.app.ApplicationProvider
import com.sollazo.common.skyview.CameraState
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SceneLocation
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SkyViewScene
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.repository.SkyViewScenesRepository
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.share.SceneShareService
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.SkyViewScenesUiState
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.SkyViewScenesViewModel
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.StateRestoreObserver
import com.sollazo.mobileobservatorypro.format.DateFormats
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The saved scenes list shows the stored scenes, deletes one, and the date is put back after the sky view. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SkyViewScenesViewModelTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * The id also fills the fourth argument and is added to the date value, so scenes built with
     * different ids differ in those fields too.
     */
    private fun scene(id: Long, title: String) = SkyViewScene(
        id, title, "", id, CameraState(0f, 0f, 60f, 180f, 30f), 2460000.5 + id, "", SceneLocation(45f, 7f, 0f, "Here", "UTC"),
        null, false, null, ""
    )

    /** Scenes kept in memory, as the database would hand them to the view model. */
    private class Scenes(initial: List<SkyViewScene>) : SkyViewScenesRepository {
        // Every change assigns a new list. StateFlow skips a value equal to the current one, so
        // changing the list in place would emit nothing.
        val flow = MutableStateFlow(initial)
        override val allScenesFlow = flow
        override suspend fun getAllScenes() = flow.value
        // The bitmap is ignored and the scene is only inserted.
        override suspend fun saveScreenshot(scene: SkyViewScene, bitmap: Bitmap) = insertScene(scene)
        // Appends without assigning an id, so scenes keep the ids they were built with, and a
        // repeated id would be listed twice.
        override suspend fun insertScene(scene: SkyViewScene) = scene.also { flow.value = flow.value + it }
        override suspend fun deleteScene(id: Long) { flow.value = flow.value.filter { it.id != id } }
        override suspend fun renameScene(id: Long, newTitle: String, newDescription: String) {
            flow.value = flow.value.map { if (it.id == id) it.copy(title = newTitle, description = newDescription) else it }
        }
        // Reports that no thumbnails were regenerated.
        override suspend fun regenerateMissingThumbnails() = 0
    }

    /**
     * Polls for up to 10 s. Each round idles the main looper so that queued work runs, tests the
     * state, then sleeps 20 ms so that work off the main thread can advance. On timeout it fails
     * and shows the last state.
     */
    private fun SkyViewScenesViewModel.await(done: (SkyViewScenesUiState) -> Boolean): SkyViewScenesUiState {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(uiState.value)) return uiState.value
            Thread.sleep(20)
        }
        error("state not reached: ${uiState.value}")
    }

    @Test
    fun scenesAreListedRenamedAndDeleted() {
        val positions = JDPositionManager(DateFormats(app)).apply { registerListener(app) }
        val viewModel = SkyViewScenesViewModel(Scenes(listOf(scene(1, "Orion"), scene(2, "Lyra"))), positions, SceneShareService(), app)

        // Titles keep the repository's order: Orion, then Lyra.
        assertEquals(listOf("Orion", "Lyra"), viewModel.await { it.scenes.size == 2 }.scenes.map { it.title })
        viewModel.updateScene(2, "Vega", "summer")
        viewModel.await { s -> s.scenes.any { it.title == "Vega" } }
        // By now first() is Orion, so only scene 2, renamed Vega, should remain.
        viewModel.deleteScene(viewModel.uiState.value.scenes.first())
        val after = viewModel.await { it.scenes.size == 1 }
        assertEquals("Vega", after.scenes.single().title)
        assertEquals("Scene deleted", after.snackbarMessage)
    }

    /** The date saved before opening a scene in the sky view comes back once, on the list's next resume. */
    @Test
    fun savedDateIsRestoredOnResume() {
        val positions = JDPositionManager(DateFormats(app)).apply { registerListener(app) }
        val viewModel = SkyViewScenesViewModel(Scenes(emptyList()), positions, SceneShareService(), app)
        viewModel.await { !it.isLoading }
        // Stands in for a date saved before opening a scene. After the resume it must reach
        // positions and be cleared.
        viewModel.lastValue = 2451545.0
        // createUnsafe skips the main-thread check. The owner is only handed to onStateChanged and
        // never moves through lifecycle states.
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry.createUnsafe(this) }

        // The observer is called directly with ON_RESUME instead of a real lifecycle being driven.
        StateRestoreObserver(viewModel).onStateChanged(owner, Lifecycle.Event.ON_RESUME)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2451545.0, positions.jdPosition.jd, 1e-6)
        assertNull(viewModel.lastValue)
    }

    /** Leaving the list clears its view model, which then stops observing the app-wide date and place. */
    @Test
    fun aClearedListStopsObservingTheDateAndPlace() {
        val positions = JDPositionManager(DateFormats(app)).apply { registerListener(app) }
        val store = ViewModelStore()
        // Going through a factory lets the ViewModelProvider own the instance, so store.clear()
        // clears it as leaving the screen would.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>, extras: CreationExtras) =
                SkyViewScenesViewModel(Scenes(emptyList()), positions, SceneShareService(), app) as T
        }
        ViewModelProvider.create(store, factory)[SkyViewScenesViewModel::class]
        store.clear()

        // Both position views must have no observers left once the view model is cleared.
        assertFalse(positions.jdPositionView.hasObservers())
        assertFalse(positions.geoLocationView.hasObservers())
    }
}
