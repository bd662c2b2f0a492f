/*
 * Drives the launched app through the planisphere's menu into its settings dialogs and checks that
 * each change lands both in the planisphere_preferences store and on the live chart's drawer. Each
 * test pays, opens the planisphere route and polls the decor view until the GL chart view appears.
 * That chart instance is kept and read again after the dialog change, so the check is that the
 * same object on screen picked up the new value.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import com.sollazo.mobileobservatorypro.navigation.pay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The planisphere's menu opens its settings; the atmosphere and Milky Way dialogs' changes reach the chart's own settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class PlanisphereSettingsDialogTest {
    /**
     * Depth-first search of the view tree; it returns the first chart view it meets, or null while
     * none is attached yet.
     */
    private fun findChart(view: View): PlanisphereSkyViewOpenGL? = when (view) {
        is PlanisphereSkyViewOpenGL -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findChart(view.getChildAt(it)) }
        else -> null
    }

    /** Clicks the first switch of the topmost window that has one. */
    private fun LaunchedApp.clickSwitch() {
        // getRoots is reached through reflection with access checks turned off, so renaming it in
        // LaunchedApp breaks this helper at run time rather than at compile time.
        @Suppress("UNCHECKED_CAST")
        val roots = LaunchedApp::class.java.getDeclaredMethod("getRoots").apply { isAccessible = true }.invoke(this) as List<ViewRootForTest>
        // Depth-first over the unmerged semantics tree; a node counts as a switch when its config
        // carries a toggleable state.
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { SemanticsProperties.ToggleableState in it.config } ?: node.children.firstNotNullOfOrNull(::find)
        // Roots are scanned last-first so a dialog window above the screen wins; firstNotNullOf
        // throws when no window has a switch, and invoking OnClick toggles it without any touch
        // event.
        roots.asReversed().firstNotNullOf { find(it.semanticsOwner.unmergedRootSemanticsNode) }.config[SemanticsActions.OnClick].action!!.invoke()
        // Lets the preference write and the recomposition that follow the click run before the
        // caller asserts.
        idle()
    }

    @Test
    fun hidingTheMilkyWayReachesTheChart() {
        LaunchedApp().use { app ->
            val chartSettings = app.activity.getSharedPreferences("planisphere_preferences", Context.MODE_PRIVATE)
            app.idle()
            app.pay()
            app.open("planisphere")
            // Polls for at most 60 s in 200 ms idle steps; chart stays null if the view never
            // appears, and the !! below then fails the test.
            var chart: PlanisphereSkyViewOpenGL? = null
            val end = System.currentTimeMillis() + 60_000
            while (chart == null && System.currentTimeMillis() < end) {
                app.idle(200)
                chart = findChart(app.activity.window.decorView)
            }
            // The Milky Way starts shown, so the later false proves the switch changed it.
            assertTrue(chart!!.skyViewDrawer.showMilkyWay)

            app.click("Menu")
            app.click("Settings")
            app.click("Milky Way")
            app.clickSwitch()
            // The default of true means a missing key also fails, so the switch must have written
            // false.
            assertFalse(chartSettings.getBoolean("preferenceShowMilkyWay", true))
            assertFalse(chart.skyViewDrawer.showMilkyWay)
        }
    }

    @Test
    fun restoringTheAtmosphereDefaultsReachesTheChart() {
        LaunchedApp().use { app ->
            val chartSettings = app.activity.getSharedPreferences("planisphere_preferences", Context.MODE_PRIVATE)
            // Seeded before the screen opens, so the chart starts from a non-default density of
            // 1.5 and the reset has something to undo.
            chartSettings.edit().putFloat("DustDensity", 1.5f).commit()
            app.idle()
            app.pay()
            app.open("planisphere")
            var chart: PlanisphereSkyViewOpenGL? = null
            val end = System.currentTimeMillis() + 60_000
            while (chart == null && System.currentTimeMillis() < end) {
                app.idle(200)
                chart = findChart(app.activity.window.decorView)
            }
            assertEquals(1.5f, chart!!.skyViewDrawer.dustDensity, 0f)

            app.click("Menu")
            app.click("Settings")
            app.click("Atmosphere")
            app.click("Restore Defaults")
            app.idle()
            // A default of -1 tells a stored 0 apart from a missing key; the chart's drawer must
            // follow the reset without the screen being reopened.
            assertEquals(0f, chartSettings.getFloat("DustDensity", -1f), 0f)
            assertEquals(0f, chart.skyViewDrawer.dustDensity, 0f)
        }
    }
}
