/*
 * Creates the navigation activity and gets ObjectListViewModel from its store, so the model gets
 * the dependencies the screen would. Each test picks a list type or turns on global search, then
 * polls uiState through await. await idles the main looper and sleeps 20 ms between checks until a
 * predicate holds or 20 seconds pass. The favourites test asks for a second model under its own
 * key, so the favourites list loads separately from the first model.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListType
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListViewModel
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.model.ObjectListUiState
import com.sollazo.mobileobservatorypro.navigation.ComposeNavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Through the app's graph (the view model from the launcher's Hilt factory, as the list
 * screen's hiltViewModel() gets it): a catalogue list loads its objects, and typing filters the rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class ObjectListViewModelTest {
    /**
     * create() only: the activity is neither started nor resumed, but its view model store is
     * already usable.
     */
    private val activity = Robolectric.buildActivity(ComposeNavigationActivity::class.java).create().get()
    private val model = ViewModelProvider(activity)[ObjectListViewModel::class.java]

    /**
     * Idles before each check, so a state reached after one looper pass returns without sleeping.
     * On timeout, the error prints the state with both object lists emptied to keep the message
     * short.
     */
    private fun await(done: (ObjectListUiState) -> Boolean): ObjectListUiState {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(model.uiState.value)) return model.uiState.value
            Thread.sleep(20)
        }
        error("state not reached: ${model.uiState.value.copy(objects = emptyList(), originalObjects = emptyList())}")
    }

    @Test
    fun theSolarSystemListLoadsAndTheSearchNarrowsIt() {
        model.setObjectListType(ObjectListType.SolarSystem)
        // Requiring isFirstLoad to be false rules out the initial state, which is not loading yet
        // but has nothing loaded.
        val loaded = await { !it.isFirstLoad && !it.isLoading }
        assertEquals(null, loaded.error)
        val names = loaded.objects.map { it.name }
        assertTrue(names.toString(), names.containsAll(listOf("Mars", "Jupiter", "Saturn")))

        // Read without waiting: the narrowed rows come straight from getDisplayedObjects on the
        // current state.
        model.updateSearchQuery("sat")
        val shown = model.uiState.value.getDisplayedObjects().map { it.name }
        assertEquals("Saturn", shown.first())
        // The search narrows the list rather than only reordering it.
        assertTrue(shown.size < names.size)
    }

    /** A star that is both bright and near (its two sources) is listed once. */
    @Test
    fun theStarsListHoldsEachStarOnce() {
        model.setObjectListType(ObjectListType.Stars)
        // distinct() keeps first occurrences in order, so equality means no cacheId repeats.
        val ids = await { !it.isFirstLoad && !it.isLoading }.objects.map { it.cacheId }
        assertTrue(ids.isNotEmpty())
        assertEquals(ids.distinct(), ids)
    }

    /** The database screen's search goes through the whole catalogue (global search). */
    @Test
    fun theDatabaseSearchFindsObjectsOutsideAnyList() {
        // Global search is switched on before the query is set.
        model.setGlobalSearchActive(true)
        model.updateSearchQuery("Saturn")
        val found = await { !it.isGlobalSearchInProgress && it.searchResults.isNotEmpty() }
        assertTrue(found.searchResults.map { it.name }.toString(), found.searchResults.any { it.name == "Saturn" })
        // With global search active, the displayed rows are the search results themselves.
        assertEquals(found.searchResults, found.getDisplayedObjects())
    }

    /** A star in a list makes the object a favourite, and the favourites list then holds it. */
    @Test
    fun aFavouriteToggledInAListAppearsInTheFavourites() {
        model.setObjectListType(ObjectListType.SolarSystem)
        val saturn = await { !it.isFirstLoad && !it.isLoading }.objects.first { it.name == "Saturn" }
        model.toggleFavorite(saturn.cacheId)
        // Waits until the row with Saturn's id reports isFavorite. first throws if that row is
        // missing.
        await { state -> state.objects.first { it.id == saturn.id }.isFavorite }

        // Same store and factory, but the key "favourites" yields a second model instead of the
        // one above.
        val favourites = ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory,
            activity.defaultViewModelCreationExtras)["favourites", ObjectListViewModel::class.java]
        favourites.setObjectListType(ObjectListType.Favorites)
        val end = System.currentTimeMillis() + 20_000
        // The same poll as await, run on the second model.
        while ((favourites.uiState.value.isFirstLoad || favourites.uiState.value.isLoading) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        // The favourites list holds exactly the toggled object.
        assertEquals(listOf(saturn.cacheId), favourites.uiState.value.objects.map { it.cacheId })
    }
}
