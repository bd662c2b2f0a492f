/*
 * Builds the add-to-list sheet's view model over a repository on an in-memory Room database and
 * drives it with loadForObject, createListAndAdd and addToList. After each step it polls uiState
 * until the set of lists holding the object and the list count match what that step should
 * produce. A second view model opened afterwards for the same object checks that the membership
 * comes from storage rather than from the first sheet's state.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoritesDatabase
import com.sollazo.mobileobservatorypro.feature.observinglists.data.repository.ObservingListsRepository
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components.AddToListUiState
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components.AddToListViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The observing-list sheet adds the object to a new or an existing plan and marks the plans holding it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddToListViewModelTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val db = Room.inMemoryDatabaseBuilder(app, FavoritesDatabase::class.java).build()
    /**
     * The repository gets the database as well as the two DAOs, and one repository is shared by
     * both sheets and the direct queries in the test.
     */
    private val repository = ObservingListsRepository(db, db.observingListDao(), db.observingListItemDao())

    @After
    fun close() = db.close()

    /**
     * Polls for up to 10 s with 10 ms sleeps, idling the main looper each round, and fails with
     * the last state if the predicate never holds.
     */
    private fun AddToListViewModel.await(done: (AddToListUiState) -> Boolean): AddToListUiState {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(uiState.value)) return uiState.value
            Thread.sleep(10)
        }
        error("state not reached: ${uiState.value}")
    }

    @Test
    fun objectGoesIntoANewPlanThenAnotherAndTheSheetMarksBoth() {
        // Made through the repository before the sheet exists, so the sheet's first load should
        // list one list that does not yet hold the object.
        val other = runBlocking { repository.createList("Galaxies") }
        val sheet = AddToListViewModel(repository)
        sheet.loadForObject("M31", "Andromeda Galaxy")
        assertEquals(emptySet<Long>(), sheet.await { !it.isLoading && it.lists.size == 1 }.listsContainingObject)

        var created = -1L
        // The name carries surrounding spaces; the list names checked below expect it trimmed to
        // Autumn. The callback gets the new list's id.
        sheet.createListAndAdd("  Autumn ", "Andromeda Galaxy") { created = it }
        // Waits until the new id is among the lists holding the object and the sheet lists both,
        // which shows the list was created and the object added in one call.
        val state = sheet.await { created in it.listsContainingObject && it.lists.size == 2 }
        assertEquals(setOf("Autumn", "Galaxies"), state.lists.map { it.name }.toSet())

        sheet.addToList(other, "Andromeda Galaxy")
        sheet.await { it.listsContainingObject == setOf(created, other) }
        // Reads the items straight from the repository to check the item was stored under the id
        // passed to loadForObject, not the display name.
        val items = runBlocking { repository.getItemsForList(other) }
        assertEquals(listOf("M31"), items.map { it.objectId })

        // A sheet opened later for the same object shows both plans as already holding it.
        val reopened = AddToListViewModel(repository)
        // Called with the id only, so the display name is not needed to find which lists hold the
        // object.
        reopened.loadForObject("M31")
        reopened.await { it.listsContainingObject == setOf(created, other) }
    }
}
