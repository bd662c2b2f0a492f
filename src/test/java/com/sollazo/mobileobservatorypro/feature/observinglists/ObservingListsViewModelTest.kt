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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 34: observing plans are created from the list screen, listed, and deleted again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ObservingListsViewModelTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val db = Room.inMemoryDatabaseBuilder(app, FavoritesDatabase::class.java).build()

    @After
    fun close() = db.close()

    private fun ObservingListsViewModel.await(done: (ObservingListsUiState) -> Boolean): ObservingListsUiState {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(uiState.value)) return uiState.value
            Thread.sleep(20)
        }
        error("state not reached: ${uiState.value}")
    }

    @Test
    fun plansAreCreatedListedAndDeleted() {
        val repository = ObservingListsRepository(db, db.observingListDao(), db.observingListItemDao())
        val positions = JDPositionManager(DateFormats(app))
        val send = SendObservingListToTelescopeUseCase(repository, positions, ResolveGotoTargetsUseCase(app), TelescopeSessionManager(app))
        val viewModel = ObservingListsViewModel(repository, send, positions, PreferenceManager.getDefaultSharedPreferences(app), app)

        viewModel.saveList("  Messier marathon ", "   ")
        val created = viewModel.await { it.lists.size == 1 }.lists.single()
        assertEquals("Messier marathon", created.name)
        assertEquals(null, created.description)

        viewModel.requestDelete(created)
        viewModel.confirmDelete(created)
        val after = viewModel.await { it.lists.isEmpty() && !it.showDeleteConfirmation }
        assertEquals(null, after.listToDelete)
    }
}
