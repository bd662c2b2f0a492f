/*
 * Checks that the chosen landscape gets its texture only once its file exists in the app's private
 * files. Each call of frameWith builds a new drawer, loader and renderer, creates the surface
 * against a do-nothing GL10, selects the landscape and draws one offscreen frame. The second frame
 * therefore tries the file anew instead of reusing the first attempt.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.app.Application
import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.sollazo.mobileobservatorypro.viewmodels.JDPositionViewModel
import com.sollazo.skyview.PreferenceItemLandscape
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/** A landscape of the landscapes download is drawn from its downloaded file. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SkyViewLandscapeFileTest {

    private fun frameWith(activity: FragmentActivity, item: PreferenceItemLandscape): OpenGLLoader {
        val drawer = SkyViewOpenGLDrawer(activity, JDPositionViewModel())
        drawer.showLandscape = true
        val loader = OpenGLLoader(DirectExecutor(), CoroutineScope(Dispatchers.Unconfined))
        val renderer = SkyViewOpenGLRenderer(activity, loader, drawer, offscreen = true)
        val gl = Proxy.newProxyInstance(GL10::class.java.classLoader, arrayOf(GL10::class.java)) { _, _, _ -> null } as GL10
        renderer.onSurfaceCreated(gl, object : EGLConfig() {})
        // Selected after the surface exists and before the frame, so that frame is drawn with this
        // landscape.
        renderer.setLandscape(item, activity)
        renderer.drawEye(1f, activity)
        return loader
    }

    @Test
    fun theFreiburgLandscapeComesFromItsDownloadedFile() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        assertFalse(frameWith(activity, PreferenceItemLandscape.LandscapeFreiburg).isTextureLoaded("landscape"))
        // Mode 0 is Context.MODE_PRIVATE; a blank 64 by 32 PNG is enough, since the test only
        // asserts whether the texture loads.
        activity.openFileOutput("freiburg_schlossbergturm.png", 0).use {
            Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        assertTrue(frameWith(activity, PreferenceItemLandscape.LandscapeFreiburg).isTextureLoaded("landscape"))
    }
}
