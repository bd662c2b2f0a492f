/*
 * Forwards a pending zoom-to-object event to the OpenGL sky view by queueing a
 * TaskDispatchRunnable through the view's queueEvent.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.sollazo.mobileobservatorypro.skyview.ZoomToObjectEvent
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL
import unnamed.TaskDispatchRunnable

internal class ZoomToObjectEffect(
    private val glViewState: MutableState<SkyViewOpenGL?>,
    private val zoomEventState: State<ZoomToObjectEvent?>,
) {
    suspend operator fun invoke() {
        val event = zoomEventState.value
        val glView = glViewState.value
        // Nothing is queued until both the event and the view exist, and the event state is not
        // cleared here.
        if (event != null && glView != null) {
            glView.queueEvent(TaskDispatchRunnable(11, event, glView))
        }
    }
}
