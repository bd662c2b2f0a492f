/*
 * Animates a float from startValue to targetValue over durationMillis, starting in the
 * constructor. A coroutine on the IO dispatcher in the passed scope samples
 * Interpolation.smoothstep about every 30 ms, blends start and target by the result, and hands
 * each value to valueSetter on the GL thread through a Main-dispatched queueEvent. Equal start and
 * target launch nothing, and the loop stops only once smoothstep returns at least 1.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.opengl.GLSurfaceView

import com.sollazo.mobileobservatorypro.astronomy.Interpolation

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class SmoothValueSetter(
    val startValue: Float,
    val targetValue: Float,
    val durationMillis: Int,
    val coroutineScope: CoroutineScope,
    val glSurfaceView: GLSurfaceView,
    val valueSetter: (Float) -> Unit
): CoroutineScope {
    /**
     * Comes from a fresh MainScope; the animation runs in the coroutineScope parameter, so
     * cancelling that scope is what stops it.
     */
    override val coroutineContext: CoroutineContext = MainScope().coroutineContext

    init {
        if (startValue != targetValue) {
            val stime = System.currentTimeMillis()
            var lastTime = 0L
            var secondsElapsedInterpolation = 0.0f
            coroutineScope.launch(Dispatchers.IO) {
                while (secondsElapsedInterpolation < 1.0f) {
                    // lastTime starts at 0, so the first pass samples immediately.
                    if (System.currentTimeMillis() - lastTime > 30L) {
                        lastTime = System.currentTimeMillis()
                        secondsElapsedInterpolation = Interpolation.smoothstep(
                            durationMillis.toFloat(), (lastTime - stime).toFloat()
                        )
                        val value =
                            (targetValue - startValue) * secondsElapsedInterpolation + startValue
                        coroutineScope.launch(Dispatchers.Main) {
                            // queueEvent runs valueSetter on the GL render thread, so the setter
                            // may touch GL state.
                            glSurfaceView.queueEvent { valueSetter(value) }
                        }
                    }
                }
            }
        }
    }
}
