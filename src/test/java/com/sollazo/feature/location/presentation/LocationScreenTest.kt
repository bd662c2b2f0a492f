package com.sollazo.feature.location.presentation

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.sollazo.billing.manager.PremiumStatusManager
import com.sollazo.billing.model.PremiumStatus
import com.sollazo.core.domain.model.SkyQualityMode
import com.sollazo.core.domain.model.SkyQualityUnavailableReason
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.feature.location.domain.model.TimeZoneMode
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.navigation.ComposeNavigationActivity
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import java.time.Duration
import kotlin.math.abs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Location: a place chosen from the recent list becomes the current location, and the
 * app's position (JDPositionManager, fed by the Application from the location repository) moves
 * there (the sky-quality map follows it); a row's star keeps a place as a favourite, a place can be
 * the home place, recent places can be removed; a paid user's horizon editor opens on the stored horizon. The view models come from the launcher's Hilt factory.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class LocationScreenTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val graph = Robolectric.buildActivity(ComposeNavigationActivity::class.java).create().get()

    private fun settle() {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun waitUntil(condition: () -> Boolean) {
        repeat(300) { if (!condition()) { Thread.sleep(20); settle() } }
    }

    private fun find(text: String): SemanticsNode? {
        val compose = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        fun find(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }) n
            else n.children.firstNotNullOfOrNull(::find)
        return find((compose.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
    }

    /** The clickable node inside the list row showing [text] whose subtree holds [description]. */
    private fun rowAction(text: String, description: String): SemanticsNode? {
        val compose = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        fun has(n: SemanticsNode, test: (SemanticsNode) -> Boolean) = all(n).any(test)
        val nodes = all((compose.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
        val row = nodes.firstOrNull { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                has(n) { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        } ?: return null
        return all(row).lastOrNull { n ->
            has(n) { c -> c.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(description) } &&
                (n === row || n.config.getOrNull(SemanticsActions.OnClick) != null)
        }
    }

    private fun place(name: String, latitude: Double, longitude: Double, zone: String) =
        UserLocation(id = 0, name = name, latitude = latitude, longitude = longitude, elevation = 500.0,
            timezone = zone, timeZoneMode = TimeZoneMode.MANUAL)

    /** The location store outlives this test's Application (one DataStore per process): leave no current place behind. */
    @After
    fun clearTheChosenPlace() = runBlocking {
        val repository = (graph.application as MobileObservatoryApplication).locationRepository
        repository.clearSelectedLocation()
        repository.updateLocation(null)
        repository.setSkyQualitySelection(com.sollazo.core.domain.model.SkyQualitySelection())
    }

    @Test
    fun aRecentPlaceChosenOnTheScreenBecomesTheAppsPosition() {
        val model = ViewModelProvider(graph)[LocationViewModel::class.java]
        val position = (graph.application as MobileObservatoryApplication).jdPositionManager.geoLocationView
        fun appIsAt(latitude: Float, longitude: Float) = position.value.let {
            it != null && abs(it.latitudeDeg - latitude) < 0.01f && abs(it.longitudeDeg - longitude) < 0.01f
        }
        model.selectLocation(place("Munich", 48.137, 11.575, "Europe/Berlin")) {}
        waitUntil { appIsAt(48.137f, 11.575f) }
        model.selectLocation(place("Vienna", 48.208, 16.373, "Europe/Vienna")) {}
        waitUntil { appIsAt(48.208f, 16.373f) && model.state.value.recentLocations.any { it.name == "Munich" } }
        assertTrue("the app's position follows the chosen place", appIsAt(48.208f, 16.373f))

        var chosen: UserLocation? = null
        activity.setContent {
            MOTheme {
                LocationScreen("", "", {}, { chosen = it }, {}, {}, {}, model, {}, {})
            }
        }
        waitUntil { find("Munich") != null }
        var node = find("Munich") ?: error("Munich is not listed among the recent places")
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent ?: error("Munich is not clickable")
        node.config[SemanticsActions.OnClick].action!!.invoke()

        waitUntil { chosen != null && appIsAt(48.137f, 11.575f) }
        assertEquals("Munich", chosen?.name)
        assertEquals("Munich", model.state.value.currentLocation?.name)
        assertTrue(appIsAt(48.137f, 11.575f))

        // The sky-quality map's view model is in the app's graph too and opens on the chosen place.
        val map = ViewModelProvider(graph)[SkyQualityMapViewModel::class.java]
        waitUntil { map.uiState.value.currentLocation?.name == "Munich" }
        assertEquals("Munich", map.uiState.value.currentLocation?.name)

        // Without the location permission a GPS fetch asks for it and keeps the chosen place.
        model.fetchGpsLocation()
        waitUntil { model.state.value.showPermissionDialog }
        assertTrue(model.state.value.showPermissionDialog && !model.state.value.isFetchingGpsLocation)
        assertEquals("Munich", model.state.value.currentLocation?.name)

        // A horizon edited by hand for the place is stored with it (marked as edited), not only shown.
        val repository = (graph.application as MobileObservatoryApplication).locationRepository
        fun storedHorizon() = runBlocking { repository.getRecentLocationHorizonData(48.137, 11.575)?.horizonJson }
        model.openCoordinateEntryForEdit(model.state.value.currentLocation!!)
        waitUntil { model.state.value.coordinateEntryName == "Munich" }
        // The horizon needs only the place taken into the entry: its sheet closes (its window kept this clock busy).
        model.closeCoordinateEntry()
        model.saveEditedHorizon(FloatArray(360) { if (it in 90..180) 12f else 3f })
        waitUntil { storedHorizon()?.contains("\"edited\":true") == true }
        assertTrue(storedHorizon().orEmpty().let { it.contains("\"edited\":true") && it.contains("12.0") })
        // A recent row's star makes the place a favourite (stored, star turns to "remove").
        val vienna = place("Vienna", 48.208, 16.373, "Europe/Vienna")
        waitUntil { rowAction("Vienna", "Add to favorites") != null }
        rowAction("Vienna", "Add to favorites")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitUntil { rowAction("Vienna", "Remove from favorites") != null }
        assertTrue(runBlocking { repository.loadFavoriteLocations() }.any { it.name == "Vienna" })
        assertTrue(model.state.value.favoriteLocations.any { it.name == "Vienna" } && rowAction("Vienna", "Remove from favorites") != null)
        // The home place (the notifications' place) is stored and marked on its row.
        model.setAsHomeLocation(vienna)
        waitUntil { rowAction("Vienna", "Home location") != null }
        assertEquals("Vienna", runBlocking { repository.getHomeLocation() }?.name)
        // A recent place can be removed, and the favourites cleared.
        model.removeRecentLocation(vienna)
        model.clearAllFavorites()
        waitUntil { model.state.value.favoriteLocations.isEmpty() && model.state.value.recentLocations.none { it.name == "Vienna" } }
        assertTrue(model.state.value.favoriteLocations.isEmpty() && model.state.value.recentLocations.none { it.name == "Vienna" })

        // The sky-quality tab sets the current place's Bortle class by its slider (a free user: manual class only).
        var tab = find("Sky quality")!!
        while (tab.config.getOrNull(SemanticsActions.OnClick) == null) tab = tab.parent!!
        tab.config[SemanticsActions.OnClick].action!!.invoke()
        waitUntil { find(activity.getString(R.string.sky_quality_locked_title)) != null }
        val compose = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        val slider = all((compose.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
            .first { it.config.getOrNull(SemanticsActions.SetProgress) != null }
        slider.config[SemanticsActions.SetProgress].action!!.invoke(6f)
        waitUntil { model.state.value.currentLocation?.skyQualitySelection?.manualBortleClass == 6 && !model.state.value.isSkyQualityLoading }
        assertEquals(6, model.state.value.currentLocation?.skyQualitySelection?.manualBortleClass)
        assertEquals(6, runBlocking { repository.getSelectedLocation() }?.skyQualitySelection?.manualBortleClass)

        // For a paid user the row menu's horizon editor opens on the place's stored horizon (the one edited above).
        val status = PremiumStatusManager::class.java.getDeclaredField("_premiumStatus").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (status.get(graph.premiumStatusManager) as MutableStateFlow<PremiumStatus>).value = PremiumStatus.PREMIUM_LIFETIME
        val paid = ViewModelProvider(graph.viewModelStore, graph.defaultViewModelProviderFactory,
            graph.defaultViewModelCreationExtras)["paid", LocationViewModel::class.java]
        assertTrue(paid.state.value.isPremium)
        paid.openHorizonEditor(place("Munich", 48.137, 11.575, "Europe/Berlin"))
        waitUntil { paid.state.value.showHorizonEditor }
        assertTrue(paid.state.value.showHorizonEditor)
        assertEquals(12f, paid.state.value.editLocationHorizonAngles!![120], 0.01f)
        assertEquals(3f, paid.state.value.editLocationHorizonAngles!![300], 0.01f)
    }

    /** Automatic sky quality for a place without an estimate (a free user gets none): the spinner stops and the reason shows. */
    @Test
    fun anAutomaticSkyQualityLookupWithoutAnEstimateEndsItsLoading() {
        val model = ViewModelProvider(graph)[LocationViewModel::class.java]
        model.selectLocation(place("Munich", 48.137, 11.575, "Europe/Berlin")) {}
        val position = (graph.application as MobileObservatoryApplication).jdPositionManager.geoLocationView
        waitUntil { position.value?.let { abs(it.latitudeDeg - 48.137f) < 0.01f } == true }
        val munich = model.state.value.currentLocation!!
        model.applySkyQualityForCurrentLocation(munich, munich.skyQualitySelection.copy(mode = SkyQualityMode.AUTOMATIC_LOCATION))
        waitUntil { model.state.value.skyQualityError != null }
        assertEquals(SkyQualityUnavailableReason.CATALOG_UNAVAILABLE, model.state.value.skyQualityError)
        assertFalse("the sky-quality spinner stops", model.state.value.isSkyQualityLoading)
    }

    /** The launcher's location route shows the screen with its place tabs and the sky-quality tab. */
    @Test
    fun theLauncherOpensTheLocationScreen() {
        LaunchedApp().use { app ->
            app.open("location")
            val shown = app.waitFor { it == app.activity.getString(R.string.location_fetch_gps) }
            for (tab in listOf(R.string.tab_recent_locations, R.string.favorites, R.string.sky_quality_title)) {
                assertTrue(shown.toString(), app.activity.getString(tab) in shown)
            }
        }
    }
}
