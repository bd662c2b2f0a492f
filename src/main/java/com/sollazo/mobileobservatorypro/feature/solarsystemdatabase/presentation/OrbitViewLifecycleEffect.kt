/*
 * Ties the orbit OpenGL view to a lifecycle owner as the body of a Compose disposable effect. Each
 * invoke creates one resumed flag, registers an OrbitViewLifecycleObserver that reacts to resume
 * and pause, and calls updateOrbitView at once if the owner is already resumed. The returned
 * OrbitViewDisposable gets the owner, observer, flag and view, so cleanup reaches the same
 * objects.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import kotlin.jvm.internal.Ref

internal class OrbitViewLifecycleEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val observationState: ObservationStateModel,
    private val orbitView: NonInteractiveSolarSystemOpenGLView,
    private val orbitPlacementState: State<OrbitPlacement>,
    private val orbitSizeState: State<OrbitSizeBucket>
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Each invoke gets a fresh flag held by reference, so the observer, the immediate update
        // and the disposable all read and write one shared value.
        val wasResumed = Ref.BooleanRef()
        val sharedObservationState = observationState
        val sharedOrbitView = orbitView
        val sharedOrbitPlacementState = orbitPlacementState
        val sharedOrbitSizeState = orbitSizeState
        val observer = OrbitViewLifecycleObserver(
            wasResumed = wasResumed,
            observationState = sharedObservationState,
            orbitView = sharedOrbitView,
            orbitPlacementState = sharedOrbitPlacementState,
            orbitSizeState = sharedOrbitSizeState
        )
        lifecycleOwner.lifecycle.addObserver(observer)
        // This covers an effect that starts while the owner is already resumed, so the view is set
        // up without waiting for a later resume event.
        if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            updateOrbitView(
                wasResumed = wasResumed,
                observationState = sharedObservationState,
                orbitView = sharedOrbitView,
                orbitPlacementState = sharedOrbitPlacementState,
                orbitSizeState = sharedOrbitSizeState
            )
        }

        return OrbitViewDisposable(
            lifecycleOwner = lifecycleOwner,
            observer = observer,
            wasResumed = wasResumed,
            orbitView = sharedOrbitView
        )
    }
}
