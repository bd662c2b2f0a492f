/*
 * Runs the add-to-list view model and the favourite-objects repository against the favourites
 * database from FavoritesDatabaseModule. A FavoriteListsRepository is built from that database's
 * two list DAOs. The view model loads and writes asynchronously, so await polls the main looper
 * until a state predicate holds. Checks on stored rows go straight to the repository or DAO under
 * runBlocking. The database is closed after each test.
 */
package com.sollazo.mobileobservatorypro.feature.favoritelists

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatorypro.feature.favoritelists.data.repository.FavoriteListsRepository
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.components.AddToFavoriteListUiState
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.components.AddToFavoriteListViewModel
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoritesDatabase
import com.sollazo.mobileobservatorypro.feature.favorites.data.repository.FavoriteObjectsRepository
import com.sollazo.mobileobservatorypro.feature.favorites.di.FavoritesDatabaseModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Adding objects to favourite lists from the add-to-list sheets (one object, or a batch). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddToFavoriteListViewModelTest {
    private val db: FavoritesDatabase =
        FavoritesDatabaseModule.provideFavoritesDatabase(ApplicationProvider.getApplicationContext())
    private val repository =
        FavoritesDatabaseModule.run { FavoriteListsRepository(provideFavoriteListDao(db), provideFavoriteListItemDao(db)) }

    @After
    fun close() = db.close()

    /**
     * Polls every 10 ms for up to 10 s, idling the main looper on each round. It returns the first
     * state that satisfies done, or fails and prints the last state.
     */
    private fun AddToFavoriteListViewModel.await(done: (AddToFavoriteListUiState) -> Boolean): AddToFavoriteListUiState {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(uiState.value)) return uiState.value
            Thread.sleep(10)
        }
        error("state not reached: ${uiState.value}")
    }

    @Test
    fun oneObjectGoesIntoANewListOnceAndABatchFollowsItInOrder() {
        val sheet = AddToFavoriteListViewModel(repository)
        sheet.loadForObject("M31", "Andromeda Galaxy")
        // A new database has no lists.
        assertEquals(emptyList<Any>(), sheet.await { !it.isLoading }.lists)

        var created = -1L
        // The padded name must be stored trimmed; the callback hands back the new list's id.
        sheet.createListAndAdd("  Autumn  ", "M31", "Andromeda Galaxy") { created = it }
        // Waits until both the item count and the object's membership of the new list have reached
        // the state.
        val state = sheet.await { s -> s.lists.any { it.itemCount == 1 } && created in s.listsContainingObject }
        assertEquals("Autumn", state.lists.single().name)

        // The same object again is skipped by the unique (list, object) pair.
        sheet.addToList("M31", created, "Andromeda Galaxy")
        // A false result from the repository means no row was added.
        assertFalse(runBlocking { repository.addObjectToList(created, "M31", "Andromeda Galaxy") })

        val batch = AddToFavoriteListViewModel(repository)
        // Only M33 gets a name, and M31 is already in the list.
        batch.loadForBatch(listOf("M33", "M31", "NGC 7000"), mapOf("M33" to "Triangulum Galaxy"))
        batch.await { !it.isLoading }
        batch.addBatchToList(created)
        batch.await { s -> s.lists.single().itemCount == 3 }
        val items = runBlocking { db.favoriteListItemDao().getItemsForList(created) }
        // M31 keeps its order 0. Each new item takes 1 + its index in the batch: M33 at index 0
        // gets 1 and NGC 7000 at index 2 gets 3. The skipped M31 at index 1 still uses up the 2.
        assertEquals(listOf("M31" to 0, "M33" to 1, "NGC 7000" to 3), items.map { it.objectId to it.sortOrder })
        // M31 keeps the name from its first add, M33 takes the one from the map, and NGC 7000 has
        // none.
        assertEquals(listOf("Andromeda Galaxy", "Triangulum Galaxy", null), items.map { it.objectName })
    }

    @Test
    fun theFavouriteStarTogglesTheObjectInTheFirstListWhichIsMadeOnFirstUse() = runBlocking {
        val favorites = FavoriteObjectsRepository(repository)
        // True means the object was added. On first use the list at sort order 0 is created as "My
        // Favorites".
        assertTrue(favorites.toggleFavorite("Albireo"))
        val primary = repository.getAllLists().single()
        assertEquals("My Favorites" to 0, primary.name to primary.sortOrder)

        // Membership in any list counts as favourite, but the star only adds to or removes from the first list.
        repository.addObjectToList(repository.getOrCreateListBySortOrder(1, "Seen it"), "Mizar", null)
        assertTrue(favorites.isFavorite("Mizar"))
        // Mizar is only in "Seen it", so the star adds it to the first list and returns true.
        // Albireo is in the first list, so the star removes it and returns false.
        assertTrue(favorites.toggleFavorite("Mizar"))
        assertFalse(favorites.toggleFavorite("Albireo"))
        assertFalse(favorites.isFavorite("Albireo"))
        assertEquals(listOf("Mizar"), favorites.getAllFavoriteIds())
        // Only Mizar is left in the first list after the two toggles.
        assertEquals(listOf("Mizar"), repository.getObjectIdsForList(primary.id))
    }
}
