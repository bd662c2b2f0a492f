/*
 * Checks the apparent-diameters screen with two tests. The first hosts ApparentDiametersRoute in a
 * plain ComponentActivity. Its view models are taken from a created ComposeNavigationActivity, so
 * both come from that activity's Hilt factory. The test polls until 13 objects are computed and a
 * diameter label is on screen. The second test drives the launched app. It closes the welcome
 * dialog, opens the screen, waits for the tour and skips it, then moves the shared clock and taps
 * the time bar's Now control. The tap must bring the clock back to the present.
 */
package com.sollazo.mobileobservatorypro.feature.apparentdiameters.presentation

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.feature.apparentdiameters.presentation.ApparentDiametersViewModel
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.navigation.ComposeNavigationActivity
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import com.sollazo.mobileobservatorypro.presentation.timecontrol.TimeControlViewModel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Apparent sizes: the route lists the Sun, Moon and planets and three deep-sky objects
 * and shows their apparent diameters; the Sun measures about half a degree. The view models come from
 * the launcher's Hilt factory.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class ApparentDiametersRouteTest {
    /**
     * Only hosts the route's content; it gets no view models of its own.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    /**
     * Only created, not started; it serves as the ViewModelStoreOwner whose factory builds the
     * view models.
     */
    private val graph = Robolectric.buildActivity(ComposeNavigationActivity::class.java).create().get()

    private fun settle() {
        // Publishes snapshot writes made outside composition, so recomposition is scheduled before
        // the looper runs.
        Snapshot.sendApplyNotifications()
        // 100 ms of main-looper time lets the recomposition and any delayed work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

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
    fun theRouteListsTheSolarSystemWithTheSunAtHalfADegree() {
        val model = ViewModelProvider(graph)[ApparentDiametersViewModel::class.java]
        val time = ViewModelProvider(graph)[TimeControlViewModel::class.java]
        activity.setContent { MOTheme { ApparentDiametersRoute(onBack = {}, viewModel = model, timeViewModel = time) } }
        // Up to 500 rounds of a 20 ms sleep plus settle, stopping once all 13 objects are in the
        // state.
        repeat(500) { if (model.uiState.value.objects.size < 13) { Thread.sleep(20); settle() } }

        val objects = model.uiState.value.objects
        // 13 entries, of which 3 are deep-sky, leaves 10 for the Sun, Moon and planets.
        assertEquals(13, objects.size)
        assertEquals(3, objects.count { it.isDeepSkyObject })
        val sun = objects.first { it.id == 0 }
        // 1880 to 1960 arcseconds is about 31.3 to 32.7 arcminutes, which covers the Sun's
        // apparent size through the year.
        assertTrue("the Sun measures ${sun.apparentDiameterArcsec}\"", sun.apparentDiameterArcsec in 1880.0..1960.0)
        val diameter = activity.getString(com.sollazo.mobileobservatory.R.string.Diameter)
        repeat(100) { if (texts().none { it.startsWith(diameter) }) { Thread.sleep(20); settle() } }
        // A row counts only if the label is followed by a space and some value.
        assertTrue(texts().toString(), texts().any { it.startsWith("$diameter ") && it.length > diameter.length + 1 })
    }

    /**
     * From the graph: the time bar leaves the grid its height, so the first-visit tour points at
     * the grid and can be skipped; the bar's "Now" brings a moved clock back to the present.
     */
    @Test
    fun theTourPointsAtTheGridAndNowReturnsToThePresent() = LaunchedApp().use { launched ->
        val diameter = launched.activity.getString(com.sollazo.mobileobservatory.R.string.Diameter)
        // The welcome dialog and the tour show the same Skip text, which is why the dialog is
        // closed before the tour is looked for.
        val skip = launched.activity.getString(com.sollazo.mobileobservatory.R.string.tour_skip)
        // The first start's welcome dialog has a Skip of its own; it is closed first, so the Skip below is the tour's
        val welcome = launched.activity.getString(com.sollazo.mobileobservatory.R.string.whats_new_welcome_title)
        // Blocks until some text on screen equals the welcome title.
        launched.waitFor { it == welcome }
        launched.click(skip)
        launched.open("apparent_sizes")
        // Up to 30 s for a diameter row to appear on the opened screen.
        launched.waitFor(30_000) { it.startsWith("$diameter ") }
        // The returned texts are checked below, so the tour's Skip and a diameter row must be
        // visible together.
        val shown = launched.waitFor { it == skip }
        assertTrue(shown.toString(), shown.contains(skip) && shown.any { it.startsWith("$diameter ") })
        launched.click(skip)
        // Up to 50 waits of 100 ms for the tour to go away.
        repeat(50) { if (skip in launched.texts()) launched.idle(100) }
        assertFalse(launched.texts().contains(skip))

        val manager = (launched.activity.application as MobileObservatoryApplication).jdPositionManager
        // The Julian Date of the Unix epoch is 2440587.5, and each 86,400,000 ms adds one day.
        val present = 2440587.5 + System.currentTimeMillis() / 86_400_000.0
        // Ten days back, far outside the 0.01-day tolerance checked at the end.
        manager.setJD(present - 10.0)
        launched.idle()
        // The time bar's buttons take taps, not clicks
        val now = launched.activity.getString(com.sollazo.mobileobservatory.R.string.TimeControlGoToNow)
        // Depth-first search for the first node whose content description contains the Now text.
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { now in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
                ?: node.children.firstNotNullOfOrNull(::find)
        val decor = launched.activity.window.decorView
        // The centre of that node's bounds in window coordinates is where the tap lands.
        val at = find(((decor.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0) as ViewGroup).let { it.getChildAt(0) as ViewRootForTest }
            .semanticsOwner.unmergedRootSemanticsNode)!!.boundsInWindow.center
        val t = SystemClock.uptimeMillis()
        // A raw down and up at the same point, 50 ms apart, sent through the decor view so Compose
        // handles them as a tap.
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at.x, at.y, 0))
        launched.idle()
        // 0.01 day is about 14 minutes, much longer than this test takes, so the clock must be
        // back at the present.
        assertEquals(present, manager.getJDPosition().jd, 0.01)
    }
}
