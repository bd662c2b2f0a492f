/*
 * Tests the location repository that LocationModule builds over an in-memory Room favourites
 * database, DataStore-backed MobileObservatoryPreferences and a search service that always returns
 * empty lists. It also tests the startup and sky-quality-map view models built on that repository.
 * Repository calls run in runBlocking, while the view-model tests poll with idleUntil, which
 * advances the main looper. The SkyQualityLocationUpdater stubs throw via error on any call the
 * path under test should not make. Premium status comes from a real PremiumStatusManager, and the
 * assertions expect a user without premium.
 */
package com.sollazo.feature.location.data.repository

import android.app.Application
import android.content.Context
import androidx.room.Room
import android.os.Looper
import com.sollazo.billing.repository.BillingRepositoryImpl
import com.sollazo.billing.gate.PremiumNavigationGate
import com.sollazo.billing.manager.PremiumStatusManager
import com.sollazo.billing.manager.PremiumPreferences
import com.sollazo.core.domain.model.SkyQualityMode
import com.sollazo.core.domain.model.SkyQualitySelection
import com.sollazo.core.domain.model.SkyQualityUnavailableReason
import com.sollazo.feature.location.domain.service.SkyQualityLocationUpdateResult
import com.sollazo.feature.location.domain.service.SkyQualityLocationUpdater
import com.sollazo.feature.location.presentation.DefaultSkyQualityMapPremiumGate
import com.sollazo.feature.location.presentation.DefaultStartupLocationGateway
import com.sollazo.feature.location.presentation.SkyQualityMapViewModel
import com.sollazo.feature.location.presentation.StartupLocationViewModel
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import androidx.test.core.app.ApplicationProvider
import com.sollazo.feature.location.data.local.FavoriteLocationsDatabase
import com.sollazo.feature.location.data.timezone.TimeShapeTimeZoneResolver
import com.sollazo.feature.location.di.LocationModule
import com.sollazo.feature.location.domain.model.LocationCatalogRecordType
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.feature.location.domain.service.LocationSearchService
import com.sollazo.feature.location.domain.service.UserLocationTimeZoneNormalizer
import com.sollazo.feature.location.domain.usecase.GetCurrentLocationUseCase
import com.sollazo.feature.location.domain.usecase.InitializeLocationUseCase
import com.sollazo.feature.location.domain.usecase.LocationInitResult
import com.sollazo.preferences.MobileObservatoryPreferences
import com.sollazo.preferences.di.PreferencesModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Location: the chosen location, recents and favourites as the repository keeps them, and the view models on it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class LocationRepositoryImplTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /** No city catalogue offline: searches find nothing. */
    private val noCatalogue = object : LocationSearchService {
        // Both methods return empty lists for any input, so no result the repository gives can
        // depend on catalogue matches.
        override suspend fun searchLocations(query: String, languageTag: String, countryCode: String?, type: LocationCatalogRecordType?, limit: Int) = emptyList<UserLocation>()
        override suspend fun searchNearbyLocations(latitude: Double, longitude: Double, languageTag: String) = emptyList<UserLocation>()
    }

    /**
     * The cast exposes LocationRepositoryImpl's own members and throws ClassCastException if the
     * module returns another type.
     */
    private val repository = LocationModule.provideLocationRepository(
        context,
        noCatalogue,
        Room.inMemoryDatabaseBuilder(context, FavoriteLocationsDatabase::class.java).allowMainThreadQueries().build().favoriteLocationDao(),
        MobileObservatoryPreferences(PreferencesModule.provideDataStore(context)),
        UserLocationTimeZoneNormalizer(TimeShapeTimeZoneResolver()),
    ) as LocationRepositoryImpl

    /**
     * The tests expect the stored copies of these places to carry Europe/Berlin and Europe/Paris
     * as their zones.
     */
    private val munich = UserLocation(id = 1, name = "Munich", latitude = 48.137, longitude = 11.575, elevation = 520.0, timezone = "")
    private val paris = UserLocation(id = 2, name = "Paris", latitude = 48.857, longitude = 2.352, elevation = 35.0, timezone = "")

    @Test
    fun chosenLocationIsKeptWithItsTimeZoneAndThePreviousOneBecomesRecent() = runBlocking {
        val startup = InitializeLocationUseCase(repository, GetCurrentLocationUseCase(LocationModule.provideGpsLocationRepository(context, LocationModule.provideFusedLocationProviderClient(context)), repository))
        // Clearing first fixes the starting state, so startup() finds no saved place. Without
        // location permission here it reports PermissionNeeded.
        repository.clearSelectedLocation()
        assertEquals(LocationInitResult.PermissionNeeded, startup())

        repository.selectLocationWithPersistence(munich)
        // Selecting Paris after Munich makes Paris current and moves Munich into the recent list.
        repository.selectLocationWithPersistence(paris)

        val current = repository.fetchCurrentLocation()!!
        assertEquals("Paris", current.name)
        assertEquals("Europe/Paris", current.timezone)
        assertEquals(listOf("Munich"), repository.observeLocationList().first().map { it.name })
        // The recent entry keeps the zone for Munich's own coordinates, not the current place's
        // zone.
        assertEquals("Europe/Berlin", repository.observeLocationList().first().single().timezone)
        // Once a place is saved, startup returns it as SavedLocation instead of asking for
        // permission.
        assertEquals(LocationInitResult.SavedLocation(current), startup())
    }

    @Test
    fun favouritesKeepTheOrderTheUserGivesThem() = runBlocking {
        repository.addFavoriteLocation(munich)
        repository.addFavoriteLocation(paris)
        // Favourites come back in the order they were added.
        assertEquals(listOf("Munich", "Paris"), repository.getFavoriteLocations().first().map { it.name })

        // replaceFavoriteLocations stores the order of the list it is given, and later reads
        // return that order.
        repository.replaceFavoriteLocations(listOf(paris, munich))
        assertEquals(listOf("Paris", "Munich"), repository.getFavoriteLocations().first().map { it.name })
    }

    /** On a first start (no saved location, no permission) the startup gate asks for the permission. */
    @Test
    fun firstStartWithoutSavedLocationAsksForLocationPermission() {
        val getCurrent = GetCurrentLocationUseCase(LocationModule.provideGpsLocationRepository(context, LocationModule.provideFusedLocationProviderClient(context)), repository)
        val noLookups = object : SkyQualityLocationUpdater {
            // Any sky-quality lookup on the startup path fails the test.
            override suspend fun updateSkyQuality(location: UserLocation, selection: SkyQualitySelection, force: Boolean) = error("no lookup on this path")
            override suspend fun updateSkyQualityInBackground(location: UserLocation, selection: SkyQualitySelection, force: Boolean) = error("no lookup on this path")
        }
        val gateway = DefaultStartupLocationGateway(
            InitializeLocationUseCase(repository, getCurrent), getCurrent, repository, noLookups,
            PremiumNavigationGate(PremiumStatusManager(BillingRepositoryImpl(context), PremiumPreferences(context))),
        )
        val model = StartupLocationViewModel(gateway)
        model.checkLocationOnStartup()
        // idleUntil returns silently at its deadline, so on a timeout it is the following
        // assertion that fails.
        idleUntil { model.uiState.value.showLocationPermissionDialog }
        assertTrue(model.uiState.value.showLocationPermissionDialog)
        assertTrue(repository.hasHomeLocation())
    }

    /** The sky-quality map opens on the current location; without premium it says why, and a tap previews that point. */
    @Test
    fun skyQualityMapStartsAtTheCurrentLocationAndPreviewsATappedPoint() {
        runBlocking { repository.selectLocationWithPersistence(munich) }
        val echo = object : SkyQualityLocationUpdater {
            override suspend fun updateSkyQuality(location: UserLocation, selection: SkyQualitySelection, force: Boolean) = error("not on the map")
            // The background update echoes the location back with exactly the selection it was
            // given. The test can therefore see which mode the view model asked for.
            override suspend fun updateSkyQualityInBackground(location: UserLocation, selection: SkyQualitySelection, force: Boolean) =
                SkyQualityLocationUpdateResult(location.copy(skyQualitySelection = selection))
        }
        val gate = DefaultSkyQualityMapPremiumGate(PremiumNavigationGate(PremiumStatusManager(BillingRepositoryImpl(context), PremiumPreferences(context))))
        val model = SkyQualityMapViewModel(repository, echo, gate)
        idleUntil { model.uiState.value.currentLocation != null }
        assertEquals("Munich", model.uiState.value.currentLocation!!.name)
        // Without premium, the map gives NOT_PREMIUM as the reason automatic sky quality is
        // unavailable.
        assertEquals(SkyQualityUnavailableReason.NOT_PREMIUM, model.uiState.value.unavailableReason)

        // The test waits both for the selected latitude and for loading to end, so the background
        // update through echo has finished before the mode is read.
        model.selectCoordinates(47.0, 11.0)
        idleUntil { model.uiState.value.selectedLocation?.latitude == 47.0 && !model.uiState.value.isLoading }
        assertEquals(SkyQualityMode.AUTOMATIC_LOCATION, model.uiState.value.selectedLocation!!.skyQualitySelection.mode)
    }

    /**
     * Polls for up to 15 s, idling the main looper 20 ms and sleeping 5 ms per turn. It returns at
     * the deadline without failing.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }
}
