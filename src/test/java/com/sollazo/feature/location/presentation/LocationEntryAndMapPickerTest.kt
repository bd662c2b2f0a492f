/*
 * Runs the whole app through LaunchedApp against a LocalApiServer serving a copied cities list.
 * ApiConfig's base-URL system property points at that server for the whole class and is cleared
 * afterwards. The helpers collect semantics nodes from the activity and from every window
 * WindowManagerGlobal tracks, and type into a labelled field. appIsAt checks that both
 * JDPositionManager views and the repository's selected location sit at given coordinates. The
 * tests enter coordinates, search cities, open the date-time picker and pick a map point, each
 * waiting on the app before asserting.
 */
package com.sollazo.feature.location.presentation

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import com.sollazo.mobileobservatorypro.data.api.ApiConfig
import java.io.File
import java.nio.file.Files
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.LocalApiServer

/**
 * On the location screen, coordinates typed into the coordinate entry and a point picked
 * on the map picker (osmdroid; no tiles are fetched here) become the app's location (the location
 * repository's current place and JDPositionManager's position).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class LocationEntryAndMapPickerTest {
    companion object {
        /**
         * One temporary folder for the whole class holds the data the server serves.
         */
        private val folder = Files.createTempDirectory("api").toFile()
        private lateinit var server: LocalApiServer

        /** The city service (a local stand-in server) finds cities and names a picked point; the app's graph takes its address at start. */
        @JvmStatic
        @BeforeClass
        fun serveTheCityService() {
            // the stand-in's cities list: the server answers a search by the name asked, a point by the nearest city
            File("stubs/standin/data/api/cities.tsv").copyTo(File(folder, "api/cities.tsv"))
            server = LocalApiServer(folder, 0)
            // The property is set before any test launches the app, so the app's graph reads this
            // server's address.
            System.setProperty(ApiConfig.BASE_URL_PROPERTY, server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopTheCityService() {
            server.close()
            // Clearing the property after closing the server keeps later test classes from reading
            // this address.
            System.clearProperty(ApiConfig.BASE_URL_PROPERTY)
        }
    }

    /** The compose roots of the activity and of the windows over it (the bottom sheet). */
    private fun LaunchedApp.nodes(): List<SemanticsNode> {
        // Reads WindowManagerGlobal's private mViews by reflection to reach windows outside the
        // activity's decor view, such as a bottom sheet.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val windows = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        fun find(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        // The decor view comes first, and distinct drops a Compose root found twice, so no node is
        // listed twice.
        return (listOf(activity.window.decorView) + windows).mapNotNull(::find).distinct()
            .flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /** Types [text] into the text field labelled [label]. */
    private fun LaunchedApp.type(label: String, text: String) {
        fun texts(n: SemanticsNode): List<String> =
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap(::texts)
        // last rather than first, so when windows overlap the field from the window listed later
        // wins for a shared label.
        val field = nodes().last { SemanticsActions.SetText in it.config && label in texts(it) }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }

    private fun LaunchedApp.appIsAt(latitude: Double, longitude: Double): Boolean {
        // geoLocationView is in degrees while jdPositionView's latitude is in radians, so the
        // check converts it. Only the observed latitude is compared.
        val position = (activity.application as MobileObservatoryApplication).jdPositionManager.geoLocationView.value
        // The position the screens observe follows too
        val observed = (activity.application as MobileObservatoryApplication).jdPositionManager.jdPositionView.value
        val stored = runBlocking { (activity.application as MobileObservatoryApplication).locationRepository.getSelectedLocation() }
        return position != null && abs(position.latitudeDeg - latitude) < 0.01 && abs(position.longitudeDeg - longitude) < 0.01 &&
            observed != null && abs(Math.toDegrees(observed.latitudeRad) - latitude) < 0.01 &&
            stored != null && abs(stored.latitude - latitude) < 0.01 && abs(stored.longitude - longitude) < 0.01
    }

    private fun LaunchedApp.waitUntil(condition: () -> Boolean) {
        // Runs up to 200 rounds of a 20 ms sleep plus 100 ms of idling. It returns without failing
        // and leaves the verdict to the caller's assertion.
        repeat(200) { if (!condition()) { Thread.sleep(20); idle(100) } }
    }

    @Test
    fun typedCoordinatesBecomeTheAppsLocation() {
        LaunchedApp().use { app ->
            fun s(id: Int) = app.activity.getString(id)
            app.open("location")
            val shown = app.waitFor { it == s(R.string.EnterCoordinatesManually) }
            assertTrue(shown.toString(), s(R.string.EnterCoordinatesManually) in shown)
            app.click(s(R.string.EnterCoordinatesManually))
            app.waitFor { it == s(R.string.coordinate_entry_latitude) }
            app.type(s(R.string.Name), "Zurich observatory")
            // A latitude beyond the pole is refused: the entry says so and saving does nothing.
            app.type(s(R.string.coordinate_entry_latitude), "95")
            assertTrue(s(R.string.coordinate_entry_invalid) in app.texts())
            app.type(s(R.string.coordinate_entry_latitude), "47.3769")
            app.type(s(R.string.coordinate_entry_longitude), "8.5417")
            app.type(s(R.string.coordinate_entry_elevation), "408")
            app.click(s(R.string.Save))
            app.waitUntil { app.appIsAt(47.3769, 8.5417) }
            assertTrue("the typed place is the app's location", app.appIsAt(47.3769, 8.5417))
            val stored = runBlocking { (app.activity.application as MobileObservatoryApplication).locationRepository.getSelectedLocation() }
            assertEquals("Zurich observatory", stored?.name)
            assertEquals(408.0, stored!!.elevation, 0.5)
            assertTrue("the entry closed", s(R.string.coordinate_entry_latitude) !in app.texts())
        }
    }

    /** The city search lists the cities whose name holds the text typed, and none for a name no city has. */
    @Test
    fun aCitySearchListsTheMatchingCities() {
        LaunchedApp().use { app ->
            fun s(id: Int) = app.activity.getString(id)
            app.open("location")
            app.waitFor { it == s(R.string.EnterCoordinatesManually) }
            // This one-argument type is LaunchedApp's own, not the labelled helper defined above.
            app.type("Paris")
            val found = app.waitFor(20_000) { it == "Paris, France" }
            assertTrue(found.toString(), "Paris, France" in found)
            app.type("zzzz")
            // Waiting for busy and then for not busy ensures the zzzz search both started and
            // finished before the texts are read.
            app.waitUntil { app.busy() }
            app.waitUntil { !app.busy() }
            val shown = app.texts()
            // Neither the earlier Paris result nor the service-unavailable message may remain, so
            // the empty list must come from a completed search.
            assertTrue(shown.toString(), "Paris, France" !in shown && s(R.string.location_search_unavailable_service) !in shown)
        }
    }

    /** The location screen's "Select date and time" shows the app's date and time picker. */
    @Test
    fun selectDateTimeShowsThePicker() {
        LaunchedApp().use { app ->
            fun s(id: Int) = app.activity.getString(id)
            app.open("location")
            app.waitFor { it == s(R.string.SelectDateTime) }
            app.click(s(R.string.SelectDateTime))
            assertTrue(app.texts().toString(), s(R.string.SetDateTime) in app.waitFor { it == s(R.string.SetDateTime) })
        }
    }

    @Test
    fun aPointPickedOnTheMapBecomesTheAppsLocation() {
        LaunchedApp().use { app ->
            fun s(id: Int) = app.activity.getString(id)
            app.open("location")
            val shown = app.waitFor { it == s(R.string.SelectLocationFromMap) }
            assertTrue(shown.toString(), s(R.string.SelectLocationFromMap) in shown)
            app.click(s(R.string.SelectLocationFromMap))
            app.waitFor { it == s(R.string.UseThisLocation) }
            fun find(v: View): MapView? = v as? MapView
                ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            val map = checkNotNull(find(app.activity.window.decorView)) { "no map on the picker" }
            // The user pans to Sydney and taps the middle of the map.
            map.controller.setCenter(GeoPoint(-33.86, 151.2))
            val x = map.width / 2f
            val y = map.height / 2f
            val tapped = map.projection.fromPixels(x.toInt(), y.toInt())
            // The tap is passed straight to the overlay manager, whose result must be true for an
            // overlay to have taken it.
            val tap = MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_UP, x, y, 0)
            assertTrue(map.overlayManager.onSingleTapConfirmed(tap, map))
            // The picker must show the point in four-decimal degrees with US formatting, for
            // example -33.8600°, 151.2000°.
            val picked = "%.4f°, %.4f°".format(Locale.US, tapped.latitude, tapped.longitude)
            app.waitUntil { picked in app.texts() }
            assertTrue("the tapped point is selected: ${app.texts()}", picked in app.texts())
            app.click(s(R.string.UseThisLocation))
            app.waitUntil { app.appIsAt(tapped.latitude, tapped.longitude) }
            assertTrue("the picked point is the app's location", app.appIsAt(tapped.latitude, tapped.longitude))
            // The projected point must also lie within 0.05 degrees of the centre that was set.
            assertTrue(abs(tapped.latitude + 33.86) < 0.05 && abs(tapped.longitude - 151.2) < 0.05)
            assertTrue("the picker closed", s(R.string.UseThisLocation) !in app.texts())
        }
    }
}
