/*
 * Lifecycle observer that sets up the orbit view through updateOrbitView on resume and tears it
 * down on pause. It shares its resumed flag with the effect that created it.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import kotlin.jvm.internal.Ref

internal class OrbitViewLifecycleObserver(
    private val wasResumed: Ref.BooleanRef,
    private val observationState: ObservationStateModel,
    private val orbitView: NonInteractiveSolarSystemOpenGLView,
    private val orbitPlacementState: State<OrbitPlacement>,
    private val orbitSizeState: State<OrbitSizeBucket>
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                updateOrbitView(
                    wasResumed = wasResumed,
                    observationState = observationState,
                    orbitView = orbitView,
                    orbitPlacementState = orbitPlacementState,
                    orbitSizeState = orbitSizeState
                )
            }

            Lifecycle.Event.ON_PAUSE -> {
                // Teardown runs only while the flag is set. Clearing the flag afterwards means a
                // second pause with no resume in between does nothing.
                if (wasResumed.element) {
                    orbitView.onPause()
                    orbitView.unregisterModelController()
                    wasResumed.element = false
                }
            }

            else -> Unit
        }
    }
}
