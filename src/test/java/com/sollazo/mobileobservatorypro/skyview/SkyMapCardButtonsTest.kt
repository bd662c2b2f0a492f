/*
 * Drives the launched app to the sky view, taps the Moon on a renderer fed by a do-nothing GL
 * proxy, and presses buttons on the card that opens. moonCard points a 1000 by 1000 surface at the
 * Moon and taps its centre. tap presses a Compose node, found by content description, with raw
 * touch events. The local lists helper opens the favorites database afresh for each read.
 */
package com.sollazo.mobileobservatorypro.skyview

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.feature.favoritelists.data.repository.FavoriteListsRepository
import com.sollazo.mobileobservatorypro.feature.favorites.di.FavoritesDatabaseModule
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import com.sollazo.mobileobservatorypro.navigation.pay
import com.sollazo.mobileobservatorypro.skyviewopengl.CameraFovAxis
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/** The buttons of the Moon's card on the sky map. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class SkyMapCardButtonsTest {
    private fun skyView(view: View): SkyViewOpenGL? = view as? SkyViewOpenGL
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { skyView(g.getChildAt(it)) } }

    /** Taps the Moon on the sky map (a 1000 x 1000 frame, 0.1 degrees across it) and waits for its card. */
    private fun LaunchedApp.moonCard(): CelestialObjectPopupViewModel {
        open("sky_view")
        val end = System.currentTimeMillis() + 60_000
        // Polls every 200 ms for up to 60 s until the map's view is in the hierarchy; the !! below
        // fails the test if it never appears.
        while (skyView(activity.window.decorView) == null && System.currentTimeMillis() < end) idle(200)
        val view = skyView(activity.window.decorView)!!
        val renderer = view.skyViewOpenGLRenderer!!
        // Every GL call on this proxy does nothing and returns null, so the renderer's surface
        // callbacks run without a GL context.
        val gl = Proxy.newProxyInstance(GL10::class.java.classLoader, arrayOf(GL10::class.java)) { _, _, _ -> null } as GL10
        renderer.onSurfaceCreated(gl, object : EGLConfig() {})
        renderer.onSurfaceChanged(gl, 1000, 1000)
        renderer.drawEye(1f, activity)
        val bodies = ObjectCoordinatesManager.getInstance(activity).solarSystemArray
        // Right ascension and declination are converted from radians to degrees, and index 1 of
        // the solar-system array is the Moon. With 0.1 degrees over 1000 pixels, each pixel spans
        // 0.0001 degrees, so the centre pixel lies on the Moon.
        renderer.setCamera(Math.toDegrees(bodies.getRightAscension(1).toDouble()).toFloat(),
            Math.toDegrees(bodies.getDeclination(1).toDouble()).toFloat(), 0.1f, 1000, 1000, CameraFovAxis.VERTICAL)
        renderer.drawEye(1f, activity)
        val t = SystemClock.uptimeMillis()
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500f, 500f, 0))
        view.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 500f, 500f, 0))
        // The card counts as open once a text starting with "RA " shows.
        waitFor(30_000) { it.startsWith("RA ") }
        // single() fails unless exactly one popup view model is registered as a lock observer of
        // the map's model.
        return view.model!!.lockObjectObservers.filterIsInstance<CelestialObjectPopupViewModel>().single()
    }

    /** Presses and lets go of the node described by [description] (the lock button takes touches, not clicks). */
    private fun LaunchedApp.tap(description: String) {
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        // Searches the unmerged semantics tree, so nodes inside merged parents are found too. A
        // node matches when one of its content descriptions equals description.
        fun find(n: SemanticsNode): SemanticsNode? =
            n.takeIf { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } ?: n.children.firstNotNullOfOrNull(::find)
        val at = find(root.semanticsOwner.unmergedRootSemanticsNode)!!.boundsInRoot.center
        val t = SystemClock.uptimeMillis()
        // Raw down and up events at the node's centre go to the root view with 100 ms of idling
        // between them. These reach buttons that react to touches rather than clicks.
        root.view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
        idle(100)
        root.view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, at.x, at.y, 0))
        idle()
    }

    @Test
    fun lockAndAChosenPathReachTheMoonAndLogOpensItsNewLog() {
        LaunchedApp().use { app ->
            app.pay()
            val popup = app.moonCard()
            app.click("Path")
            app.click("OK") // the button's first-press tooltip
            app.waitFor { it == "Path in altitude and azimuth" }
            app.click("Path in altitude and azimuth")
            // Choosing the altitude-azimuth path sets the popup's path type to "AzAlt" at once.
            assertEquals("AzAlt", popup.popupState.value.skyPathType)
            app.idle(1000)
            // the collapsed card of this small screen has no room left for its rail (the lock takes touches only)
            app.click("Expand")
            app.tap("Lock")
            // As with Path, the first press of Lock shows a tooltip, and its OK is needed before
            // the lock holds.
            app.click("OK")
            assertTrue(popup.popupState.value.isLocked)
            app.click("Log an observation")
            assertTrue(app.waitFor { it == "New observation" }.contains("New observation"))
        }
    }

    @Test
    fun favouriteStoresTheMoonInAListAndAddToListOpensTheListSheet() {
        // Each call opens the favorites database and runs the block under runBlocking on a
        // repository over its two DAOs. The database is closed in finally, even when the block
        // throws.
        fun <T> lists(use: suspend FavoriteListsRepository.() -> T): T {
            val db = FavoritesDatabaseModule.provideFavoritesDatabase(ApplicationProvider.getApplicationContext())
            return try {
                runBlocking { FavoritesDatabaseModule.run { FavoriteListsRepository(provideFavoriteListDao(db), provideFavoriteListItemDao(db)) }.use() }
            } finally { db.close() }
        }
        // A list at sort order 0 named "My Favorites" is made before launch, so the Favorites
        // button has it to offer.
        lists { getOrCreateListBySortOrder(0, "My Favorites") }
        LaunchedApp().use { app ->
            app.moonCard()
            app.click("Favorites")
            app.waitFor { it == "My Favorites" }
            app.click("My Favorites")
            val end = System.currentTimeMillis() + 10_000
            // Polls every 200 ms for up to 10 s for a list holding the Moon's id before the
            // assertion, opening the database anew on each poll.
            while (lists { getListsContainingObjectFlow("ID10SolarSystem1").first() }.isEmpty() && System.currentTimeMillis() < end) app.idle(200)
            assertTrue(lists { getListsContainingObjectFlow("ID10SolarSystem1").first() }.isNotEmpty())
            app.idle(1000)
            app.click("Add to list")
            assertTrue(app.waitFor { it == "Create a list to plan what to observe." }.contains("Create a list to plan what to observe."))
        }
    }
}
