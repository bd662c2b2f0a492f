/*
 * Creates the renderer's surface against a do-nothing GL10, draws one offscreen frame and checks
 * the element counts the loader keeps under the two deep-sky keys. No place or time is handed to
 * the drawer, since only the sizes of the loaded meshes are asserted.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.sollazo.mobileobservatorypro.viewmodels.JDPositionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/** The sky map makes its deep-sky layer with the surface: the Messier objects' symbols and names. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SkyViewDeepSkyTest {

    @Test
    fun theSurfaceLoadsTheDeepSkySymbolsAndTheirNames() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val drawer = SkyViewOpenGLDrawer(activity, JDPositionViewModel())
        val loader = OpenGLLoader(DirectExecutor(), CoroutineScope(Dispatchers.Unconfined))
        val renderer = SkyViewOpenGLRenderer(activity, loader, drawer, offscreen = true)
        // Every call on this proxy returns null.
        val gl = Proxy.newProxyInstance(GL10::class.java.classLoader, arrayOf(GL10::class.java)) { _, _, _ -> null } as GL10
        renderer.onSurfaceCreated(gl, object : EGLConfig() {})
        renderer.drawEye(1f, activity)

        // The shipped meshes: one point per symbol, six vertices per letter of the names
        assertEquals(118, loader.getElementCount("deepsky"))
        // 2430 is a multiple of six, as six vertices per glyph requires; any change to the shipped
        // names changes this number.
        assertEquals(2430, loader.getElementCount("deepskylabels"))
    }
}
