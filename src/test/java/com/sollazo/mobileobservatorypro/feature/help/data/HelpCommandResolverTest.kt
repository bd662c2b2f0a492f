/*
 * Runs HelpCommandResolver on typed queries with an object search that returns nothing and an
 * eclipse use case that emits one empty list. The results therefore rest on the resolver's own
 * parsing of object names and dates. Each test builds a fresh resolver from a new DateFormats and
 * JDPositionManager, with the eclipse stub wrapped in NavigatorEventSearchService. The tests check
 * which actions resolveDirectActions returns, including their ids, routes, date specs and object
 * ids. They also check what suggestQuery offers for misspelled and for correct input.
 */
package com.sollazo.mobileobservatorypro.feature.help.data

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.sollazo.feature.eclipses.domain.model.EclipseCategory
import com.sollazo.feature.eclipses.domain.usecase.CalculateEclipsesUseCase
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.feature.help.model.HelpDatePrecision
import com.sollazo.mobileobservatorypro.feature.help.model.HelpDateSpec
import com.sollazo.mobileobservatorypro.feature.help.model.HelpNavigationAction
import com.sollazo.mobileobservatorypro.feature.search.domain.repository.SearchRepository
import com.sollazo.mobileobservatorypro.format.DateFormats
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Help centre: typed commands become direct actions that open the object at the asked date. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class HelpCommandResolverTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /** An object search that finds nothing: these commands name their objects directly. */
    private class NoObjectSearch : SearchRepository {
        // Every search returns an empty list and areMinorBodiesAvailable returns false, so no
        // object can come from search.
        override suspend fun searchObjectsByName(query: String) = emptyList<CelestialObject>()
        override suspend fun searchAtDatePosition(query: String, datePosition: DatePosition) = emptyList<CelestialObject>()
        override suspend fun searchSolarSystem(query: String, isLive: Boolean) = emptyList<CelestialObject>()
        override suspend fun searchAsterisms(query: String, datePosition: DatePosition) = emptyList<CelestialObject>()
        override suspend fun searchMeteorShowers(query: String) = emptyList<CelestialObject>()
        override suspend fun searchArtificialSatellites(query: String) = emptyList<CelestialObject>()
        override suspend fun searchConstellations(query: String) = emptyList<CelestialObject>()
        override suspend fun searchDeepSky(query: String, datePosition: DatePosition) = emptyList<CelestialObject>()
        override suspend fun searchStars(query: String, datePosition: DatePosition) = emptyList<CelestialObject>()
        override suspend fun areMinorBodiesAvailable() = false
        override suspend fun searchMinorPlanets(query: String) = emptyList<CelestialObject>()
        override suspend fun getSolarSystemObjects(isLive: Boolean) = emptyList<CelestialObject>()
        override suspend fun searchComets(query: String) = emptyList<CelestialObject>()
    }

    /** The eclipse calculator is not in the build yet; these commands ask for no eclipse. */
    private class NoEclipses : CalculateEclipsesUseCase {
        /**
         * Emits a single empty list whatever the category, count, start or direction.
         */
        override fun calculateEclipses(category: EclipseCategory, count: Int, startJd: Double?, forward: Boolean) =
            flowOf(emptyList<Any>())
    }

    /**
     * Makes a fresh resolver on every call, with a position manager that no other object of the
     * test shares.
     */
    private fun resolver(): HelpCommandResolver {
        val dateFormats = DateFormats(context)
        val positionManager = JDPositionManager(dateFormats)
        return HelpCommandResolver(
            context,
            NoObjectSearch(),
            positionManager,
            NavigatorEventSearchService(context, dateFormats, NoEclipses())
        )
    }

    @Test
    fun aPlanetWithAMonthOpensTheSkyViewAtItsBestTimeThatMonthAndTheSolarSystem() = runBlocking {
        // A planet name followed by a month name and a year.
        val actions = resolver().resolveDirectActions("Jupiter march 2027")

        // single fails if no action, or more than one, has this id; the id joins the route and the
        // object id with a dot.
        val skyView = actions.single { it.id == "sky_view.ID10SolarSystem5" }.action as HelpNavigationAction.SetDateAndNavigate
        assertEquals("sky_view", skyView.route)
        // Only year and month are set, with MONTH precision; day and time keep the HelpDateSpec
        // defaults.
        assertEquals(HelpDateSpec(year = 2027, month = 3, precision = HelpDatePrecision.MONTH), skyView.dateSpec)
        assertEquals("ID10SolarSystem5", skyView.centerObjectId)
        // With a month-only date, the same object is both centred and used for the best-visibility
        // time.
        assertEquals("ID10SolarSystem5", skyView.bestVisibilityObjectId)
        val solarSystem = actions.single { it.id == "solar_system_3d.ID10SolarSystem5" }.action as HelpNavigationAction.SetDateAndNavigate
        assertEquals("solar_system_3d", solarSystem.route)
        // A second action opens the 3D solar system centred on the same object.
        assertEquals("ID10SolarSystem5", solarSystem.centerSolarSystem3DObjectId)
    }

    @Test
    fun anExactDateAndTimeIsKeptAsGivenAndNoObjectGivesNoAction() = runBlocking {
        val resolver = resolver()
        val action = resolver.resolveDirectActions("saturn 2026-11-05 21:30")
            .first { it.id == "sky_view.ID10SolarSystem6" }.action as HelpNavigationAction.SetDateAndNavigate
        // A full date and time keeps all five fields, with DATE_TIME precision.
        assertEquals(HelpDateSpec(2026, 11, 5, 21, 30, HelpDatePrecision.DATE_TIME), action.dateSpec)
        // An exact time leaves no best-visibility object to look up.
        assertNull(action.bestVisibilityObjectId)
        // A date with no object name yields an empty list.
        assertTrue(resolver.resolveDirectActions("2026-11-05").isEmpty())
    }

    @Test
    fun aMisspelledObjectGetsASpellingFixThatKeepsTheRestOfTheQuery() = runBlocking {
        val resolver = resolver()
        // Only the misspelled word is replaced, and the date part is returned unchanged.
        assertEquals("jupiter 2027-03-14", resolver.suggestQuery("jupitr 2027-03-14"))
        // A correctly spelled query gets null, not an echo of itself.
        assertNull(resolver.suggestQuery("jupiter"))
    }
}
