/*
 * Builds FavoriteListsViewModel by hand from the favourites database's DAOs, a fresh
 * JDPositionManager and a named preferences file, then drives it through its public calls. Work
 * completes asynchronously, so await idles the main looper and polls uiState until a predicate
 * holds or 10 s pass. The second test writes _uiState directly to place a snackbar message without
 * a save.
 */
package com.sollazo.mobileobservatorypro.feature.favoritelists

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatorypro.feature.favoritelists.data.repository.FavoriteListsRepository
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.FavoriteListsUiState
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.FavoriteListsViewModel
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoritesDatabase
import com.sollazo.mobileobservatorypro.feature.favorites.di.FavoritesDatabaseModule
import com.sollazo.mobileobservatorypro.format.DateFormats
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import kotlinx.coroutines.flow.update
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The favourite lists page creates, shows and deletes lists. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoriteListsViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db: FavoritesDatabase = FavoritesDatabaseModule.provideFavoritesDatabase(context)

    @After
    fun close() = db.close()

    /**
     * Polls every 10 ms for up to 10 s, idling the main looper on each round. It returns the first
     * state that satisfies done, or fails and prints the last state.
     */
    private fun FavoriteListsViewModel.await(done: (FavoriteListsUiState) -> Boolean): FavoriteListsUiState {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(uiState.value)) return uiState.value
            Thread.sleep(10)
        }
        error("state not reached: ${uiState.value}")
    }

    @Test
    fun listsAreCreatedTrimmedShownAndDeleted() {
        val viewModel = FavoriteListsViewModel(
            FavoriteListsRepository(db.favoriteListDao(), db.favoriteListItemDao()),
            JDPositionManager(DateFormats(context)),
            context.getSharedPreferences("favorite-lists-test", Context.MODE_PRIVATE),
            context,
            db.favoriteObjectDao(),
            db.seenItObjectDao(),
        )
        viewModel.await { !it.isLoading }
        // A blank name creates no list. The padded name is stored trimmed and its blank
        // description becomes null, so exactly two lists result.
        viewModel.saveList("   ", "ignored")
        viewModel.saveList("  Messier marathon ", "  ")
        viewModel.saveList("Doubles", "Colourful pairs")
        // Sorting by name makes the checks independent of display order: index 0 is "Doubles" and
        // index 1 is "Messier marathon".
        val shown = viewModel.await { it.lists.size == 2 }.lists.sortedBy { it.name }
        assertEquals(listOf("Doubles", "Messier marathon"), shown.map { it.name })
        assertNull(shown[1].description)

        // Deletion takes the request and then the confirmation. The wait covers both the list
        // being gone and the confirmation dialog being hidden.
        viewModel.requestDelete(shown[0])
        viewModel.confirmDelete(shown[0])
        val left = viewModel.await { it.lists.size == 1 && !it.showDeleteConfirmation }
        assertEquals("Messier marathon", left.lists.single().name)
    }

    @Test
    fun clearingTheShownMessageKeepsTheReorderGoing() {
        val viewModel = FavoriteListsViewModel(
            FavoriteListsRepository(db.favoriteListDao(), db.favoriteListItemDao()),
            JDPositionManager(DateFormats(context)),
            context.getSharedPreferences("favorite-lists-test", Context.MODE_PRIVATE),
            context,
            db.favoriteObjectDao(),
            db.seenItObjectDao(),
        )
        viewModel.await { !it.isLoading }
        // Edit mode is turned on before the message so the test can show that clearMessage leaves
        // it on.
        viewModel.toggleEditMode()
        viewModel._uiState.update { it.copy(snackbarMessage = "List saved") }

        viewModel.clearMessage()

        assertNull(viewModel.uiState.value.snackbarMessage)
        // clearMessage must clear only the message and keep every other field, edit mode included.
        assertTrue(viewModel.uiState.value.isEditMode)
    }
}
