/*
 * Composition effect that keeps an observation state model in step with a JDPositionManager.
 * Either variant registers a position observer with observeForever and applies the manager's
 * current position at once, so the model does not wait for the next change. It returns a disposal
 * that removes that same observer. The second variant also gives the observer shared mutable
 * holders for the last update time and two last-seen values, and seeds them after the initial
 * position has been applied.
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import kotlin.jvm.internal.Ref
import timber.log.Timber

class TimeSyncDisposableEffect(
    private val positionManager: JDPositionManager,
    private val observationModel: ObservationStateModel,
    private val context: Context,
    private val visibleState: MutableState<*>,
    private val variant: Int
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        when (variant) {
            0 -> {
                Timber.tag("AugmentedSkyViewOpenGLContent").d("Setting up time synchronization observer")

                //  position observer
                val observer = ObservationPositionObserver(observationModel, context, visibleState)

                // A registration made with observeForever lasts until removeObserver is called, so
                // the onDispose removal below is what keeps the observer from outliving the
                // effect.
                positionManager.jdPositionView.observeForever(observer)

                // Also apply the current position immediately
                val jdPosition = positionManager.jdPosition
                Timber.tag("AugmentedSkyViewOpenGLContent").d("Setting initial JDPosition: $jdPosition")
                observationModel.applyJDPosition(context, jdPosition, false)

                return scope.onDispose {
                    positionManager.jdPositionView.removeObserver(observer)
                }
            }
            else -> {
                Timber.tag("SkyViewOpenGLContent").d("Setting up time synchronization observer")

                val lastUpdateMillis = Ref.LongRef()
                val lastPrimaryTime = Ref.DoubleRef()
                // Both holders start at NaN, and lastUpdateMillis starts at zero, until the
                // initial position is applied below. The observer shares these same holder
                // objects.
                lastPrimaryTime.element = Double.NaN
                val lastSecondaryTime = Ref.DoubleRef()
                lastSecondaryTime.element = Double.NaN

                //  position observer
                @Suppress("UNCHECKED_CAST")
                val observer = SkyViewPositionObserver(
                    visibleState as MutableState<com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL?>,
                    lastPrimaryTime,
                    lastSecondaryTime,
                    lastUpdateMillis,
                    observationModel,
                    context
                )

                positionManager.jdPositionView.observeForever(observer)

                // Also apply the current position immediately
                val jdPosition = positionManager.jdPosition
                Timber.tag("SkyViewOpenGLContent").d("Setting initial JDPosition: $jdPosition")
                observationModel.applyJDPosition(context, jdPosition, false)

                // elapsedRealtime is monotonic, so time differences measured against this stamp
                // are unaffected by wall-clock changes.
                lastUpdateMillis.element = SystemClock.elapsedRealtime()
                lastPrimaryTime.element = jdPosition.longitudeRad
                lastSecondaryTime.element = jdPosition.latitudeRad

                return scope.onDispose {
                    positionManager.jdPositionView.removeObserver(observer)
                }
            }
        }
    }
}
