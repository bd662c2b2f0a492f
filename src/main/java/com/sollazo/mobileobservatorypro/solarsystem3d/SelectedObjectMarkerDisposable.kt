/*
 * On disposal, cancels any pending dynamic image render job and then detaches the marker observer
 * from the model; a null job is skipped.
 */
package com.sollazo.mobileobservatorypro.solarsystem3d

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.sollazo.mobileobservatorypro.interfaces.ObjectMarkerObserver
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import kotlinx.coroutines.Job

class SelectedObjectMarkerDisposable(
    private val model: ObservationStateModel,
    private val observer: ObjectMarkerObserver,
    private val dynamicImageRenderJob: MutableState<Job?>
) : DisposableEffectResult {
    override fun dispose() {
        dynamicImageRenderJob.value?.cancel()
        model.removeObjectMarkerObserver(observer)
    }
}
