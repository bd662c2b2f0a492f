/*
 * Saves the telescope's working list as an observing plan through WorkingListViewModel, backed by
 * a real ObservingListsRepository on an in-memory Room database. The view model reports completion
 * through saveStatusFlow, and awaitSaved() polls that flow while idling the main looper.
 * Afterwards the test reads the stored list and its items straight back from the repository.
 */
package com.sollazo.mobileobservatorypro.feature.telescope

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.sollazo.core.telescope.model.GotoTarget
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoritesDatabase
import com.sollazo.mobileobservatorypro.feature.observinglists.data.repository.ObservingListsRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The telescope's working list is saved as an observing plan holding the targets that have an object id. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkingListViewModelTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * The in-memory database lives only for this test instance; close() releases it after each
     * test.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, FavoritesDatabase::class.java).build()

    @After
    fun close() = db.close()

    /**
     * Returns the first non-null save status, where null means still saving. The main looper is
     * idled before each read so the save's result can arrive. After 10 s it throws instead of
     * returning.
     */
    private fun WorkingListViewModel.awaitSaved(): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            saveStatusFlow.value?.let { return it }
            Thread.sleep(20)
        }
        error("save did not finish")
    }

    @Test
    fun workingListBecomesAPlanWithTheIdentifiedTargets() {
        val repository = ObservingListsRepository(db, db.observingListDao(), db.observingListItemDao())
        val viewModel = WorkingListViewModel(repository)
        viewModel.saveWorkingListAsPlan(
            "Tonight",
            listOf(
                GotoTarget("Andromeda Galaxy", 0.71, 41.27, 55.0, 0, objectId = "M31"),
                GotoTarget("Manual position", 5.59, -5.39, 20.0, 0)
            )
        )
        // true means the save succeeded; false would be a finished but failed save.
        assertEquals(true, viewModel.awaitSaved())
        val lists = runBlocking { repository.getAllLists() }
        assertEquals(listOf("Tonight"), lists.map { it.name })
        val items = runBlocking { repository.getItemsForList(lists.single().id) }
        // Two targets go in and one item comes out: the manual position has no objectId.
        assertEquals(listOf("M31" to "Andromeda Galaxy"), items.map { it.objectId to it.objectName })
    }
}
