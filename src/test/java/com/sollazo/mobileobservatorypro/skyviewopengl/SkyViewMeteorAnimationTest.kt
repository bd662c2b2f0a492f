/*
 * Injects one active meteor shower into the drawer's shower array and runs the renderer frame by
 * frame at latitude 48.1°, advancing Robolectric's clock between frames. In the evening frames it
 * gathers every meteor the engine holds and checks where each starts. In the frames twelve hours
 * later it compares the engine's spawned count before and after. A finally block shrinks the array
 * back to zero, so the injected shower is removed even when an assertion fails.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.sollazo.mobileobservatorypro.viewmodels.JDPositionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.lang.reflect.Proxy
import java.time.Duration
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import kotlin.math.floor

/** Meteor sheet's animate switch: the sky map's frames spawn the active shower's meteors, none while its radiant is set. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SkyViewMeteorAnimationTest {
    @Test
    fun framesSpawnMeteorsOfAnActiveShowerAboveTheHorizonOnly() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val drawer = SkyViewOpenGLDrawer(activity, JDPositionViewModel())
        val renderer = SkyViewOpenGLRenderer(activity, OpenGLLoader(DirectExecutor(), CoroutineScope(Dispatchers.Unconfined)), drawer)
        val gl = Proxy.newProxyInstance(GL10::class.java.classLoader, arrayOf(GL10::class.java)) { _, _, _ -> null } as GL10
        renderer.onSurfaceCreated(gl, object : EGLConfig() {})
        drawer.jdPosition.latitudeRad = Math.toRadians(48.1)
        drawer.jdPosition.longitudeRad = Math.toRadians(11.6)
        drawer.jdPosition.jd = 2460402.4
        drawer.requestRefresh(drawer.jdPosition, true)
        // One active shower (its day already evaluated) with the radiant on the meridian at 42 degrees, the custom rate of 200 an hour
        val showers = drawer.coordinatesManagerValue().meteorShowerArray
        showers.setSize(1)
        try {
            // The RA is the local sidereal time in radians, so the radiant's hour angle is zero;
            // at Dec 0 and latitude 48.1° it culminates at 90 − 48.1 = 41.9°.
            showers.setRaDec(drawer.jdPosition.siderealTime.toFloat(), 0f, 0)
            showers.zhr[0] = 120
            showers.velocity[0] = 59f
            showers.isActive[0] = true
            showers.period = floor(drawer.jdPosition.jd)
            drawer.showMeteorShowers = true
            drawer.animateMeteorShowers = true
            drawer.meteorRateMode = 1
            drawer.meteorCustomRate = 200
            // A set, because meteors can end between frames; merging each frame's list keeps every
            // meteor seen over the 20 frames, 10 s of simulated clock.
            val seen = mutableSetOf<ActiveMeteor>()
            repeat(20) {
                renderer.drawEye(1f, activity)
                seen += renderer.meteorEngine!!.activeMeteors
                ShadowSystemClock.advanceBy(Duration.ofMillis(500))
            }
            val engine = renderer.meteorEngine!!
            // ... each starting at its entry height (88 to 114 km above the ground)
            assertTrue(seen.isNotEmpty())
            // One kilometre of margin on each side of the entry heights, since the start
            // coordinates are Floats.
            assertTrue(seen.all { MeteorPhysics.altitude(MeteorVec3(it.startX.toDouble(), it.startY.toDouble(), it.startZ.toDouble())) in 87.0..115.0 })

            // Twelve hours later the radiant is below the horizon: no meteor is spawned
            drawer.jdPosition.jd += 0.5
            // Half a day turns the sky by about 180.5°, so the radiant's hour angle is near 180°
            // and it stands at about 48.1 − 90 = −41.9°.
            drawer.requestRefresh(drawer.jdPosition, true)
            // 2460402.4 + 0.5 = 2460402.9 still floors to 2460402, so the period keeps matching
            // the day of the new time.
            showers.period = floor(drawer.jdPosition.jd)
            val spawned = engine.spawnedCount
            repeat(10) {
                renderer.drawEye(1f, activity)
                ShadowSystemClock.advanceBy(Duration.ofMillis(500))
            }
            assertEquals(spawned, engine.spawnedCount)
        } finally {
            showers.setSize(0)
        }
    }
}
