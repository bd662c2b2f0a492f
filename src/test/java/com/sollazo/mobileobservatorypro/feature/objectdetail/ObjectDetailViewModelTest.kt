/*
 * Checks, under Robolectric with the real application, what ObjectDetailViewModel reports for
 * chosen objects at fixed dates and places. One view model is built by hand from real services and
 * repositories over an in-memory Room database, so lists and history written in one test do not
 * carry into the next. Most tests call buildState, which returns a state or null at once. Two call
 * loadObject, then poll uiState or the database while idling the main looper, because that load
 * finishes on other threads and posts back. Around each test, user.dir is pointed at a fresh
 * temporary directory and the planetary series reader is reset, then both are restored.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail

import androidx.room.Room
import android.os.Looper
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingPlanMetadata
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import com.sollazo.preferences.MobileObservatoryPreferences
import com.sollazo.preferences.di.PreferencesModule
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoritesDatabase
import com.sollazo.mobileobservatorypro.feature.favoritelists.data.repository.FavoriteListsRepository
import com.sollazo.mobileobservatorypro.feature.favorites.data.repository.PreviousObjectsRepository
import com.sollazo.mobileobservatorypro.feature.observinglists.data.repository.ObservingListsRepository
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.data.repository.EventsRepository
import androidx.test.core.app.ApplicationProvider
import com.sollazo.designsystem.component.VisibilityState
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.VSOPReader
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailViewModel
import com.sollazo.mobileobservatorypro.format.DateFormats
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.google.gson.Gson
import com.sollazo.mobileobservatorypro.data.repository.SatelliteDescriptionProvider
import com.sollazo.mobileobservatorypro.data.repository.SatelliteDetailsRepository
import com.sollazo.mobileobservatorypro.data.repository.SatelliteMetadataProvider
import com.sollazo.mobileobservatorypro.data.service.CometObservedLightCurveService
import unnamed.SqliteHelperProvider
import com.sollazo.mobileobservatorypro.data.service.VariableStarObservedLightCurveService
import okhttp3.OkHttpClient
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.sollazo.mobileobservatorypro.core.navigation.MobileObservatoryNavigator
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.usecase.CalculateVisibilityBarDataUseCase
import com.sollazo.mobileobservatorypro.managers.EventCenteringManager
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** What the object detail page shows for an object's visibility, from ObjectDetailViewModel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class ObjectDetailViewModelTest {
    /**
     * Kept when the instance is created so restore() can put user.dir back after loadSeries() has
     * redirected it.
     */
    private val userDir = System.getProperty("user.dir")
    private val context = ApplicationProvider.getApplicationContext<MobileObservatoryApplication>()
    /**
     * Main-thread queries are allowed because the tests read the DAOs with runBlocking on the test
     * thread. JUnit creates a new instance for each test, so each test starts with an empty
     * database.
     */
    private val lists = Room.inMemoryDatabaseBuilder(context, FavoritesDatabase::class.java).allowMainThreadQueries().build()
    /**
     * Both satellite providers answer null for every lookup, so nothing here depends on satellite
     * metadata or descriptions. Preferences are created twice from
     * PreferencesModule.provideDataStore(context), once for the view model and once for
     * EventsRepository.
     */
    private val viewModel = ObjectDetailViewModel(
        context, JDPositionManager(DateFormats(context)), CometObservedLightCurveService(OkHttpClient(), Gson(), context),
        VariableStarObservedLightCurveService(OkHttpClient(), Gson(), context),
        SatelliteDetailsRepository(
            context, object : SatelliteMetadataProvider { override suspend fun getGeneralProperties(id: Int) = null },
            object : SatelliteDescriptionProvider { override suspend fun getDescription(name: String) = null }, SqliteHelperProvider(context),
        ),
        DateFormats(context),
        PreviousObjectsRepository(lists.previousObjectDao()),
        FavoriteListsRepository(lists.favoriteListDao(), lists.favoriteListItemDao()),
        ObservingListsRepository(lists, lists.observingListDao(), lists.observingListItemDao()),
        MobileObservatoryPreferences(PreferencesModule.provideDataStore(context)),
        CalculateVisibilityBarDataUseCase(context), EventCenteringManager(), MobileObservatoryNavigator(),
        EventsRepository(context, DateFormats(context), context.horizonCoordinator, MobileObservatoryPreferences(PreferencesModule.provideDataStore(context))),
    )

    // 85° N at noon UT on the 2024 winter solstice: objects south of about -5° never rise there,
    // objects north of +5° never set.
    private val arctic = DatePosition(
        MutableDateTime(2024, 12, 21, 12, 0, 0, 0, DateTimeZone.UTC),
        GeoLocation("Arctic", "UTC", 0f, 85f),
    )

    /**
     * Runs before each test. The reader singleton is cleared before initialize(context), so every
     * test starts from the same reset reader with user.dir pointing at a new empty temporary
     * directory.
     */
    @Before
    fun loadSeries() {
        System.setProperty("user.dir", kotlin.io.path.createTempDirectory().toString())
        VSOPReader.instance = null
        VSOPReader.initialize(context)
    }

    /**
     * Undoes loadSeries: user.dir goes back to the saved value and the reader singleton is cleared
     * again, so later test classes do not pick up this class's reader.
     */
    @After
    fun restore() {
        System.setProperty("user.dir", userDir)
        VSOPReader.instance = null
    }

    /**
     * Runs buildState at the arctic date. A never-rising object must report three things: the
     * localized Never text as its rise time, no set azimuth, and the DoesNotRiseToday report.
     */
    @Test
    fun anObjectThatNeverRisesIsBelowTheHorizonWithNoRiseOrSetTime() {
        // Venus stands near -18° declination: below the horizon all day at 85° N.
        val state = viewModel.buildState("ID10SolarSystem3", "SolarSystem", arctic)!!

        // The rise time is the Never string rather than null, while the set azimuth is null. The
        // next test relies on this difference.
        assertEquals(VisibilityState.BELOW_HORIZON, state.visibilityState)
        assertEquals(context.getString(R.string.Never), state.riseTime)
        assertNull(state.setAzimuth)
        assertEquals(context.getString(R.string.DoesNotRiseToday), state.visibilityReport)
    }

    /**
     * Here riseTime is null, not the Never text, so null rise time versus Never is what tells a
     * circumpolar object from one that never rises.
     */
    @Test
    fun aCircumpolarObjectInThePolarNightIsVisible() {
        // Jupiter (+22°) circles above the horizon while the Sun stays below it.
        val state = viewModel.buildState("ID10SolarSystem5", "SolarSystem", arctic)!!

        assertEquals(VisibilityState.VISIBLE, state.visibilityState)
        assertNull(state.riseTime)
    }

    /**
     * Uses Greenwich latitude 51.48° instead of the arctic place, so the outcome turns on nearness
     * to the Sun rather than on the object never rising.
     */
    @Test
    fun aPlanetBesideTheSunSaysWhenItCanBeSeenAgain() {
        // Saturn at its conjunction with the Sun (28 February 2024): lost in the glare, the report
        // gives the part of the month and the time of night it returns in ("early April in the morning")
        val date = DatePosition(MutableDateTime(2024, 2, 28, 12, 0, 0, 0, DateTimeZone.UTC), GeoLocation("Greenwich", "UTC", 0f, 51.48f))
        // orEmpty() turns a null report into an empty string, so the assertion fails with the
        // report as its message instead of a NullPointerException. trim() drops outer whitespace
        // before the exact match.
        val report = viewModel.buildState("ID10SolarSystem6", "SolarSystem", date)!!.visibilityReport.orEmpty().trim()

        // Accepts an optional early/mid-/late prefix, a capitalised month, an optional day with a
        // four-digit year, then morning or evening. For example, both "Observable again from early
        // April in the morning." and "Observable again from April 5, 2024 in the evening." match.
        val again = Regex("Observable again from (early |mid-|late )?[A-Z][a-z]+( \\d+, \\d{4})? in the (morning|evening)\\.")
        // The report must start with the NotVisibleAtNight text plus a space, and everything after
        // the first " at night. " must match the pattern in full.
        assertTrue(report, report.startsWith(context.getString(R.string.NotVisibleAtNight) + " ") && again.matches(report.substringAfter(" at night. ")))
    }

    @Test
    fun aDoubleStarListsItsWdsPairWithSeparationAndPositionAngle() {
        // Mizar (HIP 65378): the WDS pair AB, physical, 14.4" apart at position angle 153°.
        val state = viewModel.buildState("ID40Star65378", "Star", arctic)!!
        // single() fails on an empty list or on more than one pair, so this also requires that AB
        // is the only physical component listed.
        val pair = state.doubleStarData!!.physicalComponents.single()
        // The subtitle names the kind of star, not the star's wiki page ("Mizar_(star)")
        assertTrue(state.objectTypeDisplayName, state.objectTypeDisplayName.isNotBlank() && '_' !in state.objectTypeDisplayName)

        assertEquals("AB", pair.componentName)
        // Separation, position angle and magnitude difference are each compared with a tolerance
        // of 0.01, enough for float storage of one- or two-decimal figures.
        assertEquals(14.4f, pair.separation!!, 0.01f)
        assertEquals(153f, pair.positionAngle!!, 0.01f)
        assertEquals(1.65f, pair.magDiff!!, 0.01f)
    }

    /**
     * The list is written before the load starts, so memberships exist before the object does. The
     * test checks that a load finishing later does not leave them empty.
     */
    @Test
    fun theListsHoldingTheObjectStayWhenItsLoadFinishesAfterThem() {
        runBlocking {
            // runBlocking waits until the list is stored, which fixes the order the test name
            // describes. The list has no description, holds one item pairing the id with "Venus",
            // and uses default plan metadata.
            viewModel.observingListsRepository.createListWithObjects(
                "Morning planets", null, arrayListOf<Pair<String, String?>>("ID10SolarSystem3" to "Venus"), ObservingPlanMetadata()
            )
        }
        // loadObject takes only the id and type, so the date is set first on the view model's own
        // position manager.
        viewModel.jdPositionManager.setDatePosition(context, arctic)
        viewModel.loadObject("ID10SolarSystem3", "SolarSystem")
        // Polls for up to 20 seconds. Each pass sleeps 20 ms so background work can advance, then
        // idles the main looper so posted updates reach uiState. It stops once loading has
        // finished and memberships are non-empty.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end &&
            (viewModel.uiState.value.isLoading || viewModel.uiState.value.listMemberships.isEmpty())
        ) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // The loop also exits at the deadline, so isLoading is checked explicitly, with the whole
        // state as the failure message.
        assertTrue(viewModel.uiState.value.toString(), !viewModel.uiState.value.isLoading)
        // Exactly one membership, named as it was created.
        assertEquals(listOf("Morning planets"), viewModel.uiState.value.listMemberships.map { it.listName })
    }

    @Test
    fun theOpenedObjectIsRememberedUnderItsName() {
        viewModel.jdPositionManager.setDatePosition(context, arctic)
        viewModel.loadObject("ID10SolarSystem3", "SolarSystem")
        val end = System.currentTimeMillis() + 20_000
        // Read once before the loop, so a row that is already saved skips polling.
        var saved = runBlocking { lists.previousObjectDao().getAllPreviousObjects() }
        // The history row is written asynchronously after loadObject. It is re-read every 20 ms
        // until one appears or 20 seconds pass.
        while (System.currentTimeMillis() < end && saved.isEmpty()) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            saved = runBlocking { lists.previousObjectDao().getAllPreviousObjects() }
        }

        // the history keeps the page's name (Venus), not the object's type ("SolarSystem")
        assertEquals(viewModel.uiState.value.objectName, saved.single().objectName)
    }

    @Test
    fun aPlanetShowsItsDistancesFromTheEarthAndTheSun() {
        // Meeus, Astronomical Algorithms, examples 32.a and 33.a: Venus on 1992 December 20.0, 0.910947 AU from
        // the Earth and 0.724604 AU from the Sun.
        val date = DatePosition(MutableDateTime(1992, 12, 20, 0, 0, 0, 0, DateTimeZone.UTC), GeoLocation("Greenwich", "UTC", 0f, 51.48f))
        // Uses the Greenwich place at 0 h UT on the example date.
        val state = viewModel.buildState("ID10SolarSystem3", "SolarSystem", date)!!

        // Strips a space plus the localized AU unit, then parses. For example, "0.911 AU" gives
        // 0.911. A null text fails on !!, and any other suffix fails the parse.
        fun au(text: String?) = text!!.removeSuffix(" " + context.getString(R.string.AU)).toDouble()
        // the page shows the app's own ephemeris at that instant (VSOP87, geometric: 0.910845 AU before light-time)
        assertEquals(state.toString(), 0.911, au(state.distance), 0.0005)
        // 0.724604 rounds to 0.725, and a tolerance of 0.005 accepts 0.720 to 0.730, ten times the
        // allowance given to the Earth distance.
        assertEquals(state.toString(), 0.725, au(state.solarDistance), 0.005)
    }

    @Test
    fun theNextRiseIsNotOneAlreadyPast() {
        // Greenwich, 20 October 2025 at 22:00 UT: the Moon rose that morning; the next rise is the next morning's
        val date = DatePosition(MutableDateTime(2025, 10, 20, 22, 0, 0, 0, DateTimeZone.UTC), GeoLocation("Greenwich", "UTC", 0f, 51.48f))
        // The page state for 22:00 UT, after that day's moonrise.
        val state = viewModel.buildState("ID10SolarSystem1", "SolarSystem", date)!!
        // The same id and date go through the factory directly. calculateRise gives the day's
        // rise, which is the reference the displayed rise must differ from.
        val today = com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory.createCelestialObjectAtDate(context, "ID10SolarSystem1", date)!!.calculateRise(date)
        // The rise time is in hours. A value below 22.0 means that day's rise came before the
        // 22:00 UT instant, which is the case the test needs.
        assertTrue(today.time < 22.0)
        // Compared as text formatted by the same DateFormats, so equal strings would mean the page
        // shows the rise that is already past.
        assertTrue(state.riseTime, state.riseTime != DateFormats(context).formatHours(today.time))
    }

    @Test
    fun anUnknownIdGivesNoState() {
        // buildState returns null for this id instead of throwing.
        assertNull(viewModel.buildState("ID10SolarSystem42", "SolarSystem", arctic))
    }
}
