package com.sollazo.mobileobservatorypro.feature.search

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaCoordinateSystem
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchForm
import com.sollazo.mobileobservatorypro.feature.search.presentation.model.ObjectAction
import com.sollazo.mobileobservatorypro.feature.search.presentation.model.SearchUiState
import com.sollazo.mobileobservatorypro.navigation.ComposeNavigationActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Through the app's graph (the search view model from the launcher's Hilt factory, as the
 * search screen's hiltViewModel() gets it, over the repository and catalogues the app wires).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class SearchViewModelTest {
    private val activity = Robolectric.buildActivity(ComposeNavigationActivity::class.java).create().get()
    private val model = run {
        // The date and place the sky view would have set (stars and deep-sky objects need one).
        val app = activity.application as MobileObservatoryApplication
        app.jdPositionManager.setDatePosition(app, DatePosition(MutableDateTime(2025, 10, 20, 22, 0, 0, 0, DateTimeZone.UTC), GeoLocation("Greenwich", "UTC", 0f, 51.48f)))
        ViewModelProvider(activity)[SearchViewModelImpl::class.java]
    }
    private fun names(state: SearchUiState) = state.visibleSearchResults.map { it.getDisplayName(activity) }

    private fun await(done: (SearchUiState) -> Boolean): SearchUiState {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(model.uiState.value)) return model.uiState.value
            Thread.sleep(20)
        }
        error("state not reached: ${names(model.uiState.value)}")
    }

    /** A type filter switched off hides that type's matches; switched on again, they come back from the cache. */
    @Test
    fun aTypeFilterHidesItsMatches() {
        model.onSearchQueryChange("Saturn")
        val found = await { !it.isSearching && "Saturn" in names(it) }
        val off = found.filters + (CelestialObjectFactory.Type.SolarSystem to false)
        model.applyTextSearchFilters(off, false)
        assertTrue(model.uiState.value.visibleSearchResults.none { it.type == CelestialObjectFactory.Type.SolarSystem })
        model.applyTextSearchFilters(found.filters, true)
        assertTrue("Saturn" in names(await { !it.isSearching }))
    }

    /** A sky-area search finds what lies in the area: M31 in its RA/Dec box, Saturn in the southern half of the sky. */
    @Test
    fun anAreaSearchFindsTheObjectsInTheArea() {
        fun search(form: SkyAreaSearchForm): List<String> {
            model.applyAreaForm(form, null)
            model.onRunAreaSearch()
            return await { it.areaSearchResult != null }.areaSearchResult!!.items.map { it.objectValue.getDisplayName(activity) }
        }
        fun only(type: CelestialObjectFactory.Type) = SkyAreaSearchForm.defaultObjectTypes.mapValues { it.key == type }
        val box = SkyAreaSearchForm(coordinateSystem = SkyAreaCoordinateSystem.Equatorial, raMin = "0", raMax = "1.5", decMin = "35", decMax = "45")
        val andromeda = search(box.copy(enabledObjectTypes = only(CelestialObjectFactory.Type.DeepSky)))
        assertTrue(andromeda.toString(), "Andromeda Galaxy" in andromeda)
        val south = search(SkyAreaSearchForm(azMin = "90", azMax = "270", enabledObjectTypes = only(CelestialObjectFactory.Type.SolarSystem)))
        assertTrue(south.toString(), "Saturn" in south)
    }

    /** The action sheet's favourites row adds an object, and on a favourite (where it reads "Remove") removes it. */
    @Test
    fun theFavoritesRowAddsAnObjectThenRemovesIt() {
        model.onSearchQueryChange("Saturn")
        val saturn = await { !it.isSearching && "Saturn" in names(it) }.visibleSearchResults.first { it.getDisplayName(activity) == "Saturn" }
        for (favorite in listOf(true, false)) {
            model.onObjectSelected(saturn)
            model.onActionSelected(ObjectAction.AddToFavorites)
            val end = System.currentTimeMillis() + 10_000
            while (runBlocking { model.isFavorite(saturn) } != favorite && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertEquals(favorite, runBlocking { model.isFavorite(saturn) })
        }
    }

    /** A query that begins the second word of a name matches that word. */
    @Test
    fun eachWordOfANameIsMatched() {
        assertTrue(anyWordStartsWith("galax", listOf("andromeda galaxy")))
    }
}
