package com.sollazo.mobileobservatorypro.opengl

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.lang.reflect.Proxy
import javax.microedition.khronos.opengles.GL10
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The comet's tail (a paraboloid) is drawn over every ring that init builds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OpenGLParaboloidTest {
    @Test
    fun theTailIsDrawnToItsLastRing() {
        var drawn = 0
        val gl = Proxy.newProxyInstance(GL10::class.java.classLoader, arrayOf(GL10::class.java)) { _, method, args ->
            if (method.name == "glDrawArrays") drawn = args[2] as Int
            null
        } as GL10
        val tail = OpenGLParaboloid()
        tail.init(4, 10, 1f, 1f, true, gl, ApplicationProvider.getApplicationContext(), null)
        tail.draw(gl)
        // 4 rings of 10 slices, two vertices a slice, and the pair closing the strip
        assertEquals(4 * 10 * 2 + 2, drawn)
    }
}
