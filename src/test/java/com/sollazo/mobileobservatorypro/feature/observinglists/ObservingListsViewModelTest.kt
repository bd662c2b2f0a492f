/*
 * Checks the observing lists view model built by hand over an in-memory Room database, wiring the
 * telescope send use case from the app context. Plans are saved and deleted through the view model
 * while uiState is polled until each step shows up. The reorder test writes a new order into the
 * edit-mode state, saves it, then builds a second view model over the same database to read the
 * stored order back.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists

import android.app.Application
import android.os.Looper
import androidx.preference.PreferenceManager
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.sollazo.feature.telescope.domain.session.TelescopeSessionManager
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoritesDatabase
import com.sollazo.mobileobservatorypro.feature.observinglists.data.repository.ObservingListsRepository
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListsUiState
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListsViewModel
import com.sollazo.mobileobservatorypro.feature.telescope.domain.usecase.ResolveGotoTargetsUseCase
import com.sollazo.mobileobservatorypro.feature.telescope.domain.usecase.SendObservingListToTelescopeUseCase
import com.sollazo.mobileobservatorypro.format.DateFormats
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import kotlinx.coroutines.flow.update
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Observing plans are created from the list screen, listed, and deleted again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ObservingListsViewModelTest {
    /**
     * Robolectric supplies this context to the database, preferences and the telescope helpers
     * built in viewModel().
     */
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * In-memory, so each test starts without lists and close() discards everything.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, FavoritesDatabase::class.java).build()

    @After
    fun close() = db.close()

    /**
     * Polls for up to 10 s, idling the main looper each round, and fails with the last state if
     * the predicate never holds.
     */
    private fun ObservingListsViewModel.await(done: (ObservingListsUiState) -> Boolean): ObservingListsUiState {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(uiState.value)) return uiState.value
            Thread.sleep(20)
        }
        error("state not reached: ${uiState.value}")
    }

    /**
     * Each call builds a new repository and view model over the same database, which the reorder
     * test uses to read back stored data.
     */
    private fun viewModel(): ObservingListsViewModel {
        val repository = ObservingListsRepository(db, db.observingListDao(), db.observingListItemDao())
        val positions = JDPositionManager(DateFormats(app))
        // The send use case is built from the same repository and position manager the view model
        // receives.
        val send = SendObservingListToTelescopeUseCase(repository, positions, ResolveGotoTargetsUseCase(app), TelescopeSessionManager(app))
        return ObservingListsViewModel(repository, send, positions, PreferenceManager.getDefaultSharedPreferences(app), app)
    }

    @Test
    fun plansAreCreatedListedAndDeleted() {
        val viewModel = viewModel()

        // The name is padded and the description is only spaces; the checks below expect the name
        // trimmed and the description stored as null.
        viewModel.saveList("  Messier marathon ", "   ")
        val created = viewModel.await { it.lists.size == 1 }.lists.single()
        assertEquals("Messier marathon", created.name)
        assertEquals(null, created.description)

        viewModel.requestDelete(created)
        // Both steps run back to back; the wait below covers the delete finishing and the
        // confirmation state clearing.
        viewModel.confirmDelete(created)
        val after = viewModel.await { it.lists.isEmpty() && !it.showDeleteConfirmation }
        assertEquals(null, after.listToDelete)
    }

    /** The screen's drag reorder lives in reorderedLists until Done; saving stores it as the lists' sort order. */
    @Test
    fun reorderIsStoredOnDone() {
        val viewModel = viewModel()
        // Each save is awaited before the next, so the lists start out in the order A, B, C.
        listOf("A", "B", "C").forEach { viewModel.saveList(it, null); viewModel.await { s -> s.lists.any { l -> l.name == it } } }
        viewModel.enterEditMode()
        // Sets reorderedLists to the order a drag would give, built from the entries in
        // displayLists so that each keeps its stored id.
        viewModel.mutableUiState.update { s -> s.copy(reorderedLists = listOf("B", "A", "C").map { n -> s.displayLists.single { it.name == n } }) }
        // Saving the order ends edit mode once stored, which is what the wait below checks.
        viewModel.saveListOrder()
        viewModel.await { !it.isEditMode }

        // A fresh view model has only storage to go by, so B, A, C here shows the order was stored
        // as the lists' sort order.
        val reopened = viewModel().await { it.lists.size == 3 }
        assertEquals(listOf("B", "A", "C"), reopened.lists.map { it.name })
    }
}
