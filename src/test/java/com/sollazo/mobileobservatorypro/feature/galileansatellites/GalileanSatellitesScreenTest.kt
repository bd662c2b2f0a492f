/*
 * Drives the Jupiter moons view model and screen in a bare activity under Robolectric, without the
 * app's navigation. Each test points the working directory at a fresh temporary directory, resets
 * and initialises the VSOP reader, and sets a shared JDPositionManager to noon UTC on 23 March
 * 2025 at Greenwich. It then builds the view model on that manager. The view model fills its state
 * asynchronously, so each test polls uiState, idling the main looper between polls, until results
 * arrive or a limit passes. The After hook restores the working directory and clears the reader
 * singleton.
 */
package com.sollazo.mobileobservatorypro.feature.galileansatellites

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.VSOPReader
import com.sollazo.mobileobservatorypro.core.navigation.MobileObservatoryNavigator
import com.sollazo.mobileobservatorypro.feature.galileansatellites.domain.usecase.CalculateMoonPositionsUseCase
import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.GalileanSatellitesScreen
import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.GalileanSatellitesViewModel
import com.sollazo.mobileobservatorypro.format.DateFormats
import com.sollazo.mobileobservatorypro.managers.EventCenteringManager
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import java.time.Duration
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Jupiter moons screen shows the moon events its view model finds for the shared date. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GalileanSatellitesScreenTest {
    /**
     * Created and set up once per test instance; the screen test renders into its content view.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    /**
     * Saved so the After hook can restore the working directory that the tests change.
     */
    private val userDir = System.getProperty("user.dir")

    @After
    fun restore() {
        System.setProperty("user.dir", userDir)
        // Clearing the singleton stops a later test from reusing this test's reader.
        VSOPReader.instance = null
    }

    /**
     * Collects every Text semantics value in the composed tree, depth first, starting from the
     * unmerged root so that texts inside merged nodes are still seen.
     */
    private fun texts(): List<String> {
        // The content view's first child is the ComposeView that setContent added, and its own
        // first child is the root that exposes the semantics owner.
        val compose = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val all = mutableListOf<String>()
        fun walk(n: SemanticsNode) {
            all += n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
            n.children.forEach(::walk)
        }
        walk((compose.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
        return all
    }

    /** Two hours later on the same day, set through the shared time, the moons have moved. */
    @Test
    fun theMoonsMoveWhenTheTimeMovesWithinTheDay() {
        // The working directory is swapped before the reader is reset and initialised, so
        // initialisation sees the temporary directory.
        System.setProperty("user.dir", kotlin.io.path.createTempDirectory().toString())
        VSOPReader.instance = null
        VSOPReader.initialize(activity)
        // The activity is registered as a listener on the manager before the date is set.
        val manager = JDPositionManager(DateFormats(activity)).apply { registerListener(activity) }
        manager.setDatePosition(activity, DatePosition(MutableDateTime(2025, 3, 23, 12, 0, 0, 0, DateTimeZone.UTC), GeoLocation("Greenwich", "UTC", 0f, 51.48f)))
        val viewModel = GalileanSatellitesViewModel(
            activity, manager, CalculateMoonPositionsUseCase(activity),
            activity.getSharedPreferences("moons", 0), MobileObservatoryNavigator(), EventCenteringManager()
        )
        // The moons' places (x of each) once they differ from [before]
        fun placesOtherThan(before: List<Float>?): List<Float>? {
            // Polls for at most 30 seconds of wall time; each round sleeps 20 ms and advances the
            // main looper by 100 ms so that posted work can run.
            val end = System.currentTimeMillis() + 30_000
            while (System.currentTimeMillis() < end) {
                val places = viewModel.uiState.value.moonPositions?.positions?.map { it.x }
                // With before null, the first non-null positions are returned; otherwise only a
                // list that differs from before is returned.
                if (places != null && places != before) return places
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
            // Null tells the caller that the positions never changed within the limit.
            return null
        }
        // The first computed positions at noon; the !! fails the test if none arrive within 30
        // seconds.
        val atNoon = placesOtherThan(null)!!
        // Adds two hours, 2/24 of a day, to the shared Julian date; the view model has to pick
        // this up from the manager and recompute.
        manager.addJD(2 / 24.0)
        assertNotNull("the moons stayed at their noon places $atNoon", placesOtherThan(atNoon))
    }

    @Test
    fun theScreenListsTheDaysAndMoonsOfTheComingEvents() {
        System.setProperty("user.dir", kotlin.io.path.createTempDirectory().toString())
        VSOPReader.instance = null
        VSOPReader.initialize(activity)
        val manager = JDPositionManager(DateFormats(activity)).apply { registerListener(activity) }
        manager.setDatePosition(activity, DatePosition(MutableDateTime(2025, 3, 23, 12, 0, 0, 0, DateTimeZone.UTC), GeoLocation("Greenwich", "UTC", 0f, 51.48f)))
        val viewModel = GalileanSatellitesViewModel(
            activity, manager, CalculateMoonPositionsUseCase(activity),
            activity.getSharedPreferences("moons", 0), MobileObservatoryNavigator(), EventCenteringManager()
        )
        activity.setContent { MOTheme { GalileanSatellitesScreen(onBackClick = {}, onEvent = {}, viewModel = viewModel) } }
        // Up to 600 rounds of 20 ms sleep plus 100 ms of looper time, waiting for event days; once
        // they appear, the remaining rounds do nothing.
        repeat(600) {
            if (viewModel.uiState.value.eventDays.isEmpty()) {
                Thread.sleep(20)
                Snapshot.sendApplyNotifications()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
        }
        // One more flush so the screen composes the latest state, even if the loop ended right
        // after that state arrived.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // first() throws if no event day was found, which fails the test.
        val day = viewModel.uiState.value.eventDays.first()
        val shown = texts()
        // The screen must show the view model's date-time text, the first day's date and one Io
        // event line.
        assertTrue(shown.containsAll(listOf(viewModel.uiState.value.dateTime, day.date, "Io disappears behind the planet")))
    }
}
