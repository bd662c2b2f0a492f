/*
 * Builds SaturnMoonsViewModel by hand over a JDPositionManager fixed at noon UTC on 23 March 2025
 * at Greenwich, with the VSOP series loaded from a temporary user.dir. It shows SaturnMoonsScreen
 * in a bare activity and checks that the date, the first event day and a Rhea shadow event appear
 * as texts. restore() runs after the test and resets user.dir and VSOPReader.instance.
 */
package com.sollazo.mobileobservatorypro.feature.saturnmoons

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
import com.sollazo.mobileobservatorypro.feature.saturnmoons.domain.usecase.CalculateSaturnMoonPositionsUseCase
import com.sollazo.mobileobservatorypro.feature.saturnmoons.presentation.SaturnMoonsScreen
import com.sollazo.mobileobservatorypro.feature.saturnmoons.presentation.SaturnMoonsViewModel
import com.sollazo.mobileobservatorypro.format.DateFormats
import com.sollazo.mobileobservatorypro.managers.EventCenteringManager
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import java.time.Duration
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Saturn moons screen shows the moon events its view model finds for the shared date. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SaturnMoonsScreenTest {
    /**
     * A resumed activity that serves as the screen's host, as the context and as the manager's
     * listener.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val userDir = System.getProperty("user.dir")

    @After
    fun restore() {
        System.setProperty("user.dir", userDir)
        VSOPReader.instance = null
    }

    /**
     * Flattens every Text of the unmerged semantics tree under the ComposeView's root view, depth
     * first.
     */
    private fun texts(): List<String> {
        val compose = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val all = mutableListOf<String>()
        fun walk(n: SemanticsNode) {
            all += n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
            n.children.forEach(::walk)
        }
        walk((compose.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
        return all
    }

    @Test
    fun theScreenListsTheDaysAndMoonsOfTheComingEvents() {
        System.setProperty("user.dir", kotlin.io.path.createTempDirectory().toString())
        VSOPReader.instance = null
        VSOPReader.initialize(activity)
        // The activity is registered with the manager before the date is set.
        val manager = JDPositionManager(DateFormats(activity)).apply { registerListener(activity) }
        manager.setDatePosition(activity, DatePosition(MutableDateTime(2025, 3, 23, 12, 0, 0, 0, DateTimeZone.UTC), GeoLocation("Greenwich", "UTC", 0f, 51.48f)))
        // Built directly rather than by a Hilt factory, with a fresh navigator and centering
        // manager.
        val viewModel = SaturnMoonsViewModel(
            activity, manager, CalculateSaturnMoonPositionsUseCase(), MobileObservatoryNavigator(), EventCenteringManager()
        )
        activity.setContent { MOTheme { SaturnMoonsScreen(onBackClick = {}, onEvent = {}, viewModel = viewModel) } }
        // Runs up to 600 rounds of a 20 ms sleep plus a settle; once eventDays fills, the
        // remaining rounds do nothing. There is no timeout assertion, so if the list stays empty,
        // first() below throws.
        repeat(600) {
            if (viewModel.uiStateFlow.value.eventDays.isEmpty()) {
                Thread.sleep(20)
                Snapshot.sendApplyNotifications()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
        }
        // One more settle so the screen has composed the latest state before it is read.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val day = viewModel.uiStateFlow.value.eventDays.first()
        val shown = texts()
        // Each string must equal a whole text node; the Rhea line is a literal, not a resource.
        assertTrue(shown.containsAll(listOf(viewModel.uiStateFlow.value.dateTime, day.date, "Rhea enters the planet's shadow")))
    }
}
