/*
 * Acts as a Compose disposable-effect result that, on dispose, queues an action runnable with code
 * 2 on the sky view and requests a redraw; a null view makes it do nothing.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.compose.runtime.DisposableEffectResult
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL
import unnamed.SkyViewActionRunnable

class GlDisposeEffect(
    private val gl: SkyViewOpenGL?,
) : DisposableEffectResult {
    override fun dispose() {
        if (gl != null) {
            gl.queueEvent(
                SkyViewActionRunnable(
                    gl,
                    2,
                ),
            )
            gl.requestRedraw()
        }
    }
}
