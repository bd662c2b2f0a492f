/*
 * Observes JDPosition updates, pushes them into the observation state and refreshes the sky view.
 * While the drawer reports a pointer down, state updates for an unchanged position are throttled.
 * The last longitude, latitude and update time live in Ref holders supplied by the creator, so
 * they persist between callbacks. Refresh and redraw happen on every callback, whether or not the
 * state was updated.
 */
package unnamed

import android.content.Context
import android.os.SystemClock

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer

import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL

import kotlin.jvm.internal.Ref

class SkyViewPositionObserver(
    val skyViewState: MutableState<SkyViewOpenGL?>,
    val lastLongitude: Ref.DoubleRef,
    val lastLatitude: Ref.DoubleRef,
    val lastUpdateTime: Ref.LongRef,
    val observationState: ObservationStateModel,
    val context: Context
) : Observer<Any> {
    override fun onChanged(data: Any) {
        val position = data as JDPosition
        val now = SystemClock.elapsedRealtime()
        val shouldRunIdle1 = skyViewState.value?.skyViewDrawer?.pointerDown == true
        // A NaN last longitude always counts as a change. Otherwise a shift of more than 1e-12 rad
        // in either angle counts.
        val hasPositionChanged = lastLongitude.element.isNaN() ||
            Math.abs(position.longitudeRad - lastLongitude.element) > 1.0E-12 ||
            Math.abs(position.latitudeRad - lastLatitude.element) > 1.0E-12

        // While interacting, unchanged positions are forwarded at most every 120 ms.
        val shouldProcessUpdate = !shouldRunIdle1 || hasPositionChanged ||
            lastUpdateTime.element == 0L ||
            (now - lastUpdateTime.element) >= 120

        // Example with the pointer down and the same position: after an update at 1000 ms, a
        // callback at 1100 is skipped and one at 1120 goes through. A lastUpdateTime of 0 always
        // goes through.
        if (shouldProcessUpdate) {
            observationState.setDateFromJD(position)
            lastUpdateTime.element = now
            lastLongitude.element = position.longitudeRad
            lastLatitude.element = position.latitudeRad
        }
        // The view is refreshed even when the state update was skipped, so drawing always uses the
        // newest position.
        val skyView = skyViewState.value
        if (skyView != null) {
            skyView.skyViewDrawer.requestRefresh(position, false)
            skyView.redraw()
        }
    }
}
