package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import android.view.View
import android.view.ViewGroup
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import com.sollazo.mobileobservatorypro.navigation.pay
import com.sollazo.mobileobservatorypro.skyviewopengl.planisphere.SkyViewPlanisphereOpenGLRenderer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A paid user opens the planisphere and the zenith sky view from the launcher; each shows the
 * planisphere screen with its GL view, whose renderer holds the chart on the zenith, north up north
 * of the equator, and a drag turns the chart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class PlanisphereRouteTest {
    private fun findChart(view: View): PlanisphereSkyViewOpenGL? = when (view) {
        is PlanisphereSkyViewOpenGL -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findChart(view.getChildAt(it)) }
        else -> null
    }

    private fun LaunchedApp.openChart(route: String): PlanisphereSkyViewOpenGL {
        open(route)
        var chart: PlanisphereSkyViewOpenGL? = null
        val end = System.currentTimeMillis() + 60_000
        while (chart == null && System.currentTimeMillis() < end) {
            idle(200)
            chart = findChart(activity.window.decorView)
        }
        val title = activity.getString(R.string.Planisphere)
        assertTrue(texts().toString(), title in texts())
        assertNotNull("$route hosts the planisphere's GL view: " + texts(), chart)
        return chart!!
    }

    @Test
    fun aPaidUserOpensTheChartWithTheZenithInTheMiddleAndDragsTurnIt() {
        LaunchedApp().use { app ->
            app.idle()
            app.pay()
            app.openChart("sky_view_zenith")
            val chart = app.openChart("planisphere")
            val renderer = chart.skyViewOpenGLRenderer as SkyViewPlanisphereOpenGLRenderer
            renderer.onViewportSizeChanged(1000, 2000)
            renderer.drawEye(1f, app.activity)
            val place = chart.skyViewDrawer.state.jdPosition
            val northOfEquator = place.latitudeRad >= 0.0
            val out = FloatArray(2)
            // The zenith (RA = local sidereal time, Dec = latitude) in the middle
            assertTrue(renderer.screenPosition(place.siderealTime.toFloat(), place.latitudeRad.toFloat(), out))
            assertEquals(500f, out[0], 1f)
            assertEquals(1000f, out[1], 1f)
            // The raised pole straight up: north north of the equator, south south of it
            val pole = if (northOfEquator) Math.PI / 2 else -Math.PI / 2
            assertTrue(renderer.screenPosition(0f, pole.toFloat(), out))
            assertEquals(500f, out[0], 1f)
            assertTrue("pole at ${out[1]}", out[1] < 1000f)

            // Half a view width to the right turns the chart a quarter: the pole goes to the right
            chart.skyViewDrawer.rotateBy(1f, 0f)
            renderer.drawEye(1f, app.activity)
            assertTrue(renderer.screenPosition(0f, pole.toFloat(), out))
            assertTrue("pole at ${out[0]}", out[0] > 500f)
            assertEquals(1000f, out[1], 1f)
            // Reset: back to the pole up
            renderer.resetDefaults()
            assertTrue(renderer.screenPosition(0f, pole.toFloat(), out))
            assertEquals(500f, out[0], 1f)
        }
    }
}
