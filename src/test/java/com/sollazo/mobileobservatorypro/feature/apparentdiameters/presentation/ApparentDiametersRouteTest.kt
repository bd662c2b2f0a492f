package com.sollazo.mobileobservatorypro.feature.apparentdiameters.presentation

import android.os.Looper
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
import com.sollazo.mobileobservatorypro.presentation.timecontrol.TimeControlViewModel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 22 (apparent sizes): the route lists the Sun, Moon and planets and three deep-sky objects
 * and shows their apparent diameters; the Sun measures about half a degree. The view models come from
 * the launcher's Hilt factory.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class ApparentDiametersRouteTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val graph = Robolectric.buildActivity(ComposeNavigationActivity::class.java).create().get()

    private fun settle() {
        Snapshot.sendApplyNotifications()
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
        repeat(500) { if (model.uiState.value.objects.size < 13) { Thread.sleep(20); settle() } }

        val objects = model.uiState.value.objects
        assertEquals(13, objects.size)
        assertEquals(3, objects.count { it.isDeepSkyObject })
        val sun = objects.first { it.id == 0 }
        assertTrue("the Sun measures ${sun.apparentDiameterArcsec}\"", sun.apparentDiameterArcsec in 1880.0..1960.0)
        val diameter = activity.getString(com.sollazo.mobileobservatory.R.string.Diameter)
        repeat(100) { if (texts().none { it.startsWith(diameter) }) { Thread.sleep(20); settle() } }
        assertTrue(texts().toString(), texts().any { it.startsWith("$diameter ") && it.length > diameter.length + 1 })
    }
}
