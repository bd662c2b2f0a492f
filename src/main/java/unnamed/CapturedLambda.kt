/*
 * Packs up to eight captured values into one function object whose behaviour is picked by mode
 * when it is invoked. Mode 0 passes its values to executeOnce with both trailing flags false. Mode
 * 1 registers a SettingsChangeListener on SharedPreferences inside a DisposableEffectScope. Any
 * other mode treats the argument as a SkyViewScene: it records the current location, applies the
 * scene's settings and navigates to the sky view. Values are stored untyped and only cast inside
 * invoke, so each constructor's slot order must match the casts in its branch.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.sollazo.billing.manager.PremiumStatusManager
import com.sollazo.mobileobservatorypro.activities.executeOnce
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SkyViewScene
import com.sollazo.mobileobservatorypro.managers.EventCenteringManager
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.navigation.SavedSceneLocation
import com.sollazo.mobileobservatorypro.navigation.applySceneSettings
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.ExecutorCoroutineDispatcher

/**
 * Shared lambda body; [mode] selects which captured values are used and what is run.
 */
class CapturedLambda private constructor(
    val mode: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val seventh: Any?,
    val eighth: Any?,
) : (Any?) -> Any? {

    /**
     * Fills the slots in argument order, with the two states landing in seventh and eighth. Mode 1
     * casts first to SharedPreferences and every other slot to MutableState. Any other non-zero
     * mode expects the manager, context and navigation types read in the else branch.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        state: MutableState<*>,
        state1: MutableState<*>,
        mode: Int,
    ) : this(mode, first, second, third, fourth, fifth, sixth, state, state1)

    /**
     * Stores reference1 in fourth, scheduler in fifth and ref in sixth, which is not the parameter
     * order. Branch 0 reads third, fifth, sixth, fourth, so executeOnce receives reference,
     * scheduler, ref, reference1 in this constructor's own order.
     */
    constructor(
        finished: AtomicBoolean,
        onFinished: () -> Unit,
        reference: AtomicReference<*>,
        scheduler: ScheduledExecutorService,
        ref: Ref.ObjectRef<*>,
        reference1: AtomicReference<*>,
        executor: ExecutorService,
        dispatcher: ExecutorCoroutineDispatcher,
    ) : this(0, finished, onFinished, reference, reference1, scheduler, ref, executor, dispatcher)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // The casts are unchecked, so a slot or argument of the wrong type throws
        // ClassCastException here on invoke, not at construction.
        when (mode) {
            0 -> {
                executeOnce(
                    first as AtomicBoolean,
                    second as () -> Unit,
                    third as AtomicReference<*>,
                    fifth as ScheduledExecutorService,
                    sixth as Ref.ObjectRef<*>,
                    fourth as AtomicReference<*>,
                    seventh as ExecutorService,
                    eighth as ExecutorCoroutineDispatcher,
                    false,
                    false,
                )
                return Unit
            }
            1 -> {
                val preferences = first as SharedPreferences
                val state = second as MutableState<*>
                val state1 = third as MutableState<*>
                val state2 = fourth as MutableState<*>
                val state3 = fifth as MutableState<*>
                val state4 = sixth as MutableState<*>
                val state5 = seventh as MutableState<*>
                val state6 = eighth as MutableState<*>
                // In mode 1 the argument must be the DisposableEffectScope, so this instance is
                // meant to be the body of a DisposableEffect.
                val scope = p1 as DisposableEffectScope
                val listener = SettingsChangeListener(preferences, state, state1, state2, state3, state4, state5, state6)
                preferences.registerOnSharedPreferenceChangeListener(listener)
                // The listener is removed again when the effect leaves the composition.
                return scope.onDispose {
                    preferences.unregisterOnSharedPreferenceChangeListener(listener)
                }
            }
            else -> {
                val jdPositionManager = first as JDPositionManager
                val context = second as Context
                val horizonCoordinator = third as HorizonCoordinator
                val premiumStatusManager = fourth as PremiumStatusManager
                val eventCenteringManager = fifth as EventCenteringManager
                val navController = sixth as NavHostController
                val savedLocationState = seventh as MutableState<SavedSceneLocation?>
                val viewModeState = eighth as MutableState<*>
                val scene = p1 as SkyViewScene
                // If there is no current position or it has no geoLocation, savedLocationState
                // keeps its previous value.
                val position = jdPositionManager.currentDatePosition()
                if (position != null) {
                    val geoLocation = position.geoLocation
                    if (geoLocation != null) {
                        // The saved location is read before applySceneSettings is called, so it
                        // records the position held before the scene's settings are applied. A
                        // null timezoneID is stored as "UTC".
                        savedLocationState.value = SavedSceneLocation(
                            geoLocation.name,
                            geoLocation.timezoneID ?: "UTC",
                            geoLocation.longitudeDeg,
                            geoLocation.latitudeDeg,
                            geoLocation.elevation,
                        )
                    }
                }
                // isPremium is read once per invocation. View mode changes are routed through a
                // StateLambda built over viewModeState with mode 4.
                applySceneSettings(
                    scene = scene,
                    context = context,
                    jdPositionManager = jdPositionManager,
                    horizonCoordinator = horizonCoordinator,
                    isPremium = premiumStatusManager.isPremium(),
                    eventCenteringManager = eventCenteringManager,
                    onViewModeChange = StateLambda(viewModeState, 4),
                )
                // Navigation happens only after the scene settings have been applied, and every
                // non-0, non-1 invocation returns Unit.
                navController.navigate("sky_view")
                return Unit
            }
        }
    }
}
