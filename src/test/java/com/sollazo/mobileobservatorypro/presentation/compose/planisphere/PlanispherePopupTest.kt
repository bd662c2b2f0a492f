package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.InitializationState
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import com.sollazo.mobileobservatorypro.navigation.pay
import com.sollazo.mobileobservatorypro.planisphere.PlanispherePopupViewModel
import com.sollazo.mobileobservatorypro.skyviewopengl.planisphere.SkyViewPlanisphereOpenGLRenderer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/** On the planisphere: a tap on a body the chart draws opens its popup with the body's name; its buttons work. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class PlanispherePopupTest {
    private fun findChart(view: View): PlanisphereSkyViewOpenGL? = when (view) {
        is PlanisphereSkyViewOpenGL -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findChart(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun tappingABodyOnTheChartOpensItsPopup() {
        LaunchedApp().use { app ->
            app.idle()
            app.pay()
            app.open("planisphere")
            var popup: PlanispherePopupViewModel? = null
            var chart: PlanisphereSkyViewOpenGL? = null
            val end = System.currentTimeMillis() + 60_000
            while (popup == null && System.currentTimeMillis() < end) {
                app.idle(200)
                chart = findChart(app.activity.window.decorView)
                popup = chart?.model?.objectMarkerObservers?.filterIsInstance<PlanispherePopupViewModel>()?.singleOrNull()
            }
            val view = chart!!
            // The chart's content has started the catalogues' load
            val catalogues = ObjectCoordinatesManager.getInstance(app.activity)
            while (catalogues.initializationState != InitializationState.READY && System.currentTimeMillis() < end + 60_000) app.idle(200)
            val renderer = view.skyViewOpenGLRenderer as SkyViewPlanisphereOpenGLRenderer
            // A frame of a 1000 x 1000 surface (GL itself does not draw here)
            val gl = Proxy.newProxyInstance(GL10::class.java.classLoader, arrayOf(GL10::class.java)) { _, _, _ -> null } as GL10
            renderer.onSurfaceCreated(gl, object : EGLConfig() {})
            renderer.onSurfaceChanged(gl, 1000, 1000)
            renderer.drawEye(1f, app.activity)
            // The first body of the solar system the frame draws inside the view, tapped
            val bodies = catalogues.solarSystemArray
            val at = FloatArray(2)
            (0 until bodies.size).first {
                renderer.screenPosition(bodies.getRightAscension(it), bodies.getDeclination(it), at) &&
                    at[0] in 0f..1000f && at[1] in 0f..1000f
            }

            val t = SystemClock.uptimeMillis()
            view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0], at[1], 0))
            view.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0], at[1], 0))
            val until = System.currentTimeMillis() + 20_000
            // Near other objects the chart lists them to pick from (after the title, its close button and the row's number)
            fun listed() = app.texts().let { t -> t.indexOf(app.activity.getString(R.string.SelectObject)).takeIf { it >= 0 }?.let { t.getOrNull(it + 3) } }
            while (!popup!!.uiState.value.isVisible && listed() == null && System.currentTimeMillis() < until) app.idle(200)
            // the first one is taken
            val listed = listed()
            listed?.let { app.click(it) }
            while (!popup.uiState.value.isVisible && System.currentTimeMillis() < until) app.idle(200)
            val state = popup.uiState.value
            val selected = view.model!!.selectedObject!!
            assertTrue(state.isVisible)
            assertEquals(selected.name, state.objectId)
            assertEquals(listed ?: selected.getDisplayName(app.activity), state.objectName)
            assertTrue(state.objectName, state.objectName.isNotBlank())
            // the chart draws the object's card with its name
            assertTrue(state.objectName in app.waitFor { it == state.objectName })
            // Favourite and add-to-list open the sheets that add the object to a list
            app.click("Favorites")
            val noLists = app.activity.getString(R.string.favorite_lists_no_lists_yet)
            assertTrue(noLists in app.waitFor { it == noLists })
            app.click(app.activity.getString(R.string.observing_lists_add_to_list))
            val empty = app.activity.getString(R.string.observing_lists_empty_message)
            assertTrue(empty in app.waitFor { it == empty })
            // Collapse hides the description, path offers the path types, close hides the card
            app.click("Collapse")
            assertTrue(popup.uiState.value.isCollapsed)
            assertFalse("Collapse" in app.texts() || state.shortDescription in app.texts())
            app.click("Path")
            app.click(app.activity.getString(R.string.ObjectPathAzAltItem))
            assertTrue(view.model!!.objectPath && popup.uiState.value.showPath)
            val close = app.activity.getString(R.string.calendar_close)
            app.click(close)
            app.idle(500)
            assertFalse(popup.uiState.value.isVisible || close in app.texts())
            // Selected again, the card's log button opens a new observation log
            view.model!!.selectObject(selected, null, app.activity, true)
            app.waitFor { it == close }
            app.click("Log an observation")
            assertTrue(app.waitFor { it == "New observation" }.contains("New observation"))
        }
    }

    /** An object typed into the planisphere's search is selected and centred on the chart; its card's Center and Lock work. */
    @Test
    fun anObjectFoundByTheSearchIsCentredOnTheChart() {
        LaunchedApp().use { app ->
            app.idle()
            app.pay()
            app.open("planisphere")
            app.click(app.activity.getString(R.string.Search))
            app.type("Saturn")
            app.waitFor(60_000) { it == "Saturn" }
            app.click("Saturn")
            var chart: PlanisphereSkyViewOpenGL? = null
            val end = System.currentTimeMillis() + 60_000
            while (chart?.model?.selectedObject?.name?.contains("Saturn") != true && System.currentTimeMillis() < end) {
                app.idle(200)
                chart = findChart(app.activity.window.decorView)
            }
            val view = chart!!
            val renderer = view.skyViewOpenGLRenderer as SkyViewPlanisphereOpenGLRenderer
            // The chart turned to Saturn: its centre is at Saturn's azimuth (and altitude, the horizon when it is down)
            val model = view.model!!
            val place = com.sollazo.mobileobservatorypro.data.service.centerPosition(model.selectedObject!!, null, 0, view.skyViewDrawer.state.jdPosition, true, null)!!
            fun assertTurnedToSaturn() {
                assertEquals(Math.toDegrees(place.first).toFloat() - 180f, renderer.rotationX - if (renderer.rotationX > 180f) 360f else 0f, 0.5f)
                assertEquals((-Math.toDegrees(place.second).toFloat()).coerceIn(-89.99f, 0f), renderer.rotationY, 0.5f)
            }
            assertTurnedToSaturn()
            // Turned away, the card's Center turns the chart back to Saturn; its Lock locks Saturn (and again unlocks it)
            renderer.rotationX = (renderer.rotationX + 90f).mod(360f)
            app.tap("Center")
            assertTurnedToSaturn()
            app.tap("Lock")
            assertTrue(model.objectLocked)
            app.tap("Lock")
            assertFalse(model.objectLocked)
        }
    }
}
