/*
 * Turns a pair of stored objects into a no-argument action: invoke picks a branch by kind, casts
 * target and argument to the types that branch expects, and runs it. Most branches pass argument,
 * or one field of it, to a callback held in target, or remove a listener or callback from the
 * object in target. Two branches run a Room transaction on a WorkManagerImpl's database and call
 * Schedulers.b afterwards. Kind 9 returns a Dp and kind 26 returns a lookup result; every other
 * branch returns Unit. Nothing checks that kind matches the stored types, so a mismatched pair
 * fails with a ClassCastException, either at the cast or later when the callback runs.
 */
package unnamed

import android.hardware.camera2.CameraManager
import androidx.camera.camera2.pipe.compat.ActiveCamera
import androidx.camera.camera2.pipe.compat.`Camera2CameraAvailabilityMonitor$availableCameraFlow$1$availabilityCallback$1`
import androidx.camera.camera2.pipe.compat.Camera2CameraStatusMonitor
import androidx.camera.camera2.pipe.compat.`Camera2CameraStatusMonitor$cameraStatusFlow$1$availabilityCallback$1`
import androidx.camera.camera2.pipe.compat.`Camera2DeviceCache$createCameraIdListFlow$1$callback$1`
import androidx.camera.camera2.pipe.graph.CameraGraphImpl
import androidx.camera.camera2.pipe.graph.LatestFrameInfoListener
import androidx.camera.camera2.pipe.graph.LatestFrameNumberListener
import androidx.compose.animation.core.AnimateAsStateKt
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextFieldKt
import androidx.compose.material3.AppBarMenuState
import androidx.compose.material3.ClickableAppBarItem
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.SnapshotMutableIntStateImpl
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.PlatformHapticFeedbackType
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.room.RoomDatabase
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.controllers.BaseConstraintController
import androidx.work.impl.constraints.controllers.`BaseConstraintController$track$1$listener$1`
import androidx.work.impl.constraints.trackers.ConstraintTracker
import com.sollazo.backup.domain.model.BackupProgress
import com.sollazo.core.telescope.model.TelescopeProtocol
import com.sollazo.designsystem.component.AstronomicalObjectTableKt
import com.sollazo.designsystem.theme.AppFont
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt
import com.sollazo.feature.equipment.presentation.AstroCalculatorsViewModel
import com.sollazo.feature.equipment.presentation.FovLandscapeType
import com.sollazo.feature.skyview.presentation.ConstantSunOptionUiModel
import com.sollazo.feature.telescope.data.bluetooth.BluetoothConnectionManager
import com.sollazo.feature.telescope.data.bluetooth.`BluetoothConnectionManager$startDiscovery$1$receiver$1`
import com.sollazo.feature.telescope.domain.model.Experience
import com.sollazo.feature.telescope.domain.model.WorkingStatus
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.astronomy.ArtificialSatelliteObject
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.CreateObservationLogScreenKt
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.CreateObservationLogUiState
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.CreateObservationLogViewModel
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.CustomObservationIcon
import com.sollazo.mobileobservatorypro.skyview.CelestialObjectSelectionOption
import com.sollazo.mobileobservatorypro.skyview.CelestialObjectSelectionPopupKt
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.channels.Channel
import timber.log.Timber

/** Deferred action over [target] and [argument]; [kind] selects which one runs. */
class ActionThunk(private val kind: Int, private val target: Any?, private val argument: Any?) : () -> Any? {

    /**
     * Stores the callback as target and the haptic feedback as argument, and fixes kind at 8. Kind
     * 8 reads them back in that order; the primary constructor does not enforce this order.
     */
    constructor(hapticFeedback: HapticFeedback, callback: (Int) -> Unit) : this(8, callback, hapticFeedback)

    /**
     * Each branch casts its own inputs when it runs, so a wrong type shows up only when invoke is
     * called, not when the thunk is built.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val onFontSelected = target as (AppFont) -> Unit
                val font = argument as AppFont
                onFontSelected(font)
                return Unit
            }
            1 -> {
                val onCamera = target as (ActiveCamera) -> Unit
                val camera = argument as ActiveCamera
                onCamera(camera)
                return Unit
            }
            2 -> {
                val resultRef = target as Ref.ObjectRef<Any?>
                val block = argument as () -> Any?
                resultRef.element = block()
                return Unit
            }
            3 -> {
                val channel = target as Channel<Any?>
                // Argument is passed on with no cast, so a null element is forwarded unchecked.
                val element = argument
                val defaultSpring = AnimateAsStateKt.a
                channel.k(element)
                return Unit
            }
            4 -> {
                val channel = target as Channel<RoundedCornerShape>
                val shape = argument as RoundedCornerShape
                channel.k(shape)
                return Unit
            }
            5 -> {
                val satelliteObject = target as ArtificialSatelliteObject
                val position = argument as JDPosition
                // The value computed for the given position is discarded here, so this branch
                // matters only for what computeGeocentricPosition does to the satellite.
                satelliteObject.satellite.computeGeocentricPosition(position)
                return Unit
            }
            6 -> {
                val viewModel = target as AstroCalculatorsViewModel
                val flagState = argument as MutableState<Boolean>
                val palette = AstroCalculatorsScreenKt.colorPalette
                // The flag is set before the job is handled, so it becomes true even when no
                // persistence job exists.
                flagState.value = true
                val job = viewModel.statePersistenceJob as JobSupport?
                if (job != null) {
                    job.a(null)
                }
                // The field is cleared whether or not a job was present. A second invoke therefore
                // finds null and skips job.a.
                viewModel.statePersistenceJob = null
                return Unit
            }
            7 -> {
                val onLandscapeTypeSelected = target as (FovLandscapeType) -> Unit
                val landscapeType = argument as FovLandscapeType
                val palette = AstroCalculatorsScreenKt.colorPalette
                onLandscapeTypeSelected(landscapeType)
                return Unit
            }
            8 -> {
                val hapticFeedback = argument as HapticFeedback
                val callback = target as (Int) -> Unit
                val tableDimension = AstronomicalObjectTableKt.tableDimension
                val platformType = PlatformHapticFeedbackType.a
                hapticFeedback.a(0)
                // The callback always receives 0, the same value passed to hapticFeedback.a just
                // before.
                callback(0)
                return Unit
            }
            9 -> {
                val density = target as Density
                val scrollState = argument as ScrollState
                val tableDimension = AstronomicalObjectTableKt.tableDimension
                // The integer from the scroll state goes through density.H1, and the result is
                // wrapped as a Dp. Unlike most kinds, the caller gets this Dp back instead of
                // Unit.
                val size = density.H1((scrollState.a as SnapshotMutableIntStateImpl).e())
                return Dp(size)
            }
            10 -> {
                val progress = target as BackupProgress
                val onFinished = argument as () -> Unit
                // Only Completed, Failed and Cancelled count as finished. Any other BackupProgress
                // subtype returns without calling onFinished.
                if (!(progress is BackupProgress.Completed || progress is BackupProgress.Failed || progress is BackupProgress.Cancelled)) {
                    return Unit
                }
                onFinished()
                return Unit
            }
            11 -> {
                val controller = target as BaseConstraintController
                val listener = argument as `BaseConstraintController$track$1$listener$1`
                val tracker: ConstraintTracker = controller.a
                // The removal and the emptiness check both run under the lock on tracker.c, so no
                // other thread can add a listener between them. tracker.d() runs only when this
                // call removed the last listener. Removing a listener that was not present changes
                // nothing and skips it.
                synchronized(tracker.c) {
                    if (tracker.d.remove(listener) && tracker.d.isEmpty()) {
                        tracker.d()
                    }
                }
                return Unit
            }
            12 -> {
                val textFieldValue = target as TextFieldValue
                val valueState = argument as MutableState<TextFieldValue>
                val decorator = BasicTextFieldKt.a
                // The state is written only when TextRange.c reports the b fields unequal or the c
                // fields differ. When both match, no write happens, even if other fields of
                // textFieldValue differ.
                if (!TextRange.c(textFieldValue.b, valueState.value.b) || textFieldValue.c != valueState.value.c) {
                    valueState.value = textFieldValue
                }
                return Unit
            }
            13 -> {
                val onExperienceSelected = target as (Experience) -> Unit
                val experience = argument as Experience
                onExperienceSelected(experience)
                return Unit
            }
            14 -> {
                val onProtocolSelected = target as (TelescopeProtocol) -> Unit
                val protocol = argument as TelescopeProtocol
                onProtocolSelected(protocol)
                return Unit
            }
            15 -> {
                val onStatusSelected = target as (WorkingStatus) -> Unit
                val status = argument as WorkingStatus
                onStatusSelected(status)
                return Unit
            }
            16 -> {
                val manager = target as BluetoothConnectionManager
                val receiver = argument as `BluetoothConnectionManager$startDiscovery$1$receiver$1`
                // Context.unregisterReceiver throws if the receiver is not registered, for example
                // after an earlier cleanup. Any Exception here is logged under the tag and
                // swallowed, so it does not reach the caller.
                try {
                    val serviceUuid = BluetoothConnectionManager.serviceUuid
                    manager.log("cleaning up discovery")
                    manager.context.unregisterReceiver(receiver)
                } catch (e: Exception) {
                    Timber.a.l("BtConnectionMgr")
                    Timber.a.j("Error cleaning up discovery", e)
                }
                return Unit
            }
            17 -> {
                val cameraManager = target as CameraManager
                val callback = argument as `Camera2CameraAvailabilityMonitor$availableCameraFlow$1$availabilityCallback$1`
                // Kinds 17 to 19 differ only in where the CameraManager comes from. Here and in
                // kind 19 it is target itself; in kind 18 it is the status monitor's p field.
                cameraManager.unregisterAvailabilityCallback(callback)
                return Unit
            }
            18 -> {
                val statusMonitor = target as Camera2CameraStatusMonitor
                val callback = argument as `Camera2CameraStatusMonitor$cameraStatusFlow$1$availabilityCallback$1`
                statusMonitor.p.unregisterAvailabilityCallback(callback)
                return Unit
            }
            19 -> {
                val cameraManager = target as CameraManager
                val callback = argument as `Camera2DeviceCache$createCameraIdListFlow$1$callback$1`
                cameraManager.unregisterAvailabilityCallback(callback)
                return Unit
            }
            20 -> {
                val cameraGraph = target as CameraGraphImpl
                val frameInfoListener = argument as LatestFrameInfoListener
                // Kinds 20 and 21 both hand the listener to cameraGraph.x.c; only the listener
                // type differs.
                cameraGraph.x.c(frameInfoListener)
                return Unit
            }
            21 -> {
                val cameraGraph = target as CameraGraphImpl
                val frameNumberListener = argument as LatestFrameNumberListener
                cameraGraph.x.c(frameNumberListener)
                return Unit
            }
            22 -> {
                val identifier = target as String
                val workManager = argument as WorkManagerImpl
                val database: WorkDatabase = workManager.d
                // The database work runs in one Room transaction, and Schedulers.b is called only
                // after runInTransaction returns. If the transaction throws, it is rolled back and
                // the scheduling call is skipped.
                database.runInTransaction(ActionRunnable(4, database, identifier, workManager))
                Schedulers.b(workManager.c, database, workManager.f)
                return Unit
            }
            23 -> {
                val workManager = target as WorkManagerImpl
                val id = argument as UUID
                val database: RoomDatabase = workManager.d
                // Same transaction-then-Schedulers.b order as kind 22, but keyed by a UUID, and
                // with target and argument in the opposite order.
                database.runInTransaction(PairActionRunnable(9, workManager, id))
                Schedulers.b(workManager.c, workManager.d, workManager.f)
                return Unit
            }
            24 -> {
                val onObjectSelected = target as (Any?) -> Unit
                val option = argument as CelestialObjectSelectionOption
                val listMaxHeight = CelestialObjectSelectionPopupKt.listMaxHeight
                // The callback gets the option's celestialObject, not the option itself.
                onObjectSelected(option.celestialObject)
                return Unit
            }
            25 -> {
                val item = target as ClickableAppBarItem
                val menuState = argument as AppBarMenuState
                // The item's action runs before the menu flag is set to false. If that action
                // throws, the menu state is left unchanged.
                item.a.invoke()
                val state = menuState.a as MutableState<Boolean>
                val b = false
                state.value = b
                return Unit
            }
            26 -> {
                val errorContext = target as CompositionErrorContextImpl
                val key = argument
                // Returns whatever errorContext.n.f0 yields for the key, instead of Unit. Key is
                // not cast and may be null.
                return errorContext.n.f0(key)
            }
            27 -> {
                val onOptionSelected = target as (Any?) -> Unit
                val option = argument as ConstantSunOptionUiModel
                val optionId = option.id
                // Only the option's id reaches the callback, so the callback never sees the rest
                // of the UI model.
                onOptionSelected(optionId)
                return Unit
            }
            28 -> {
                val uiState = target as State<CreateObservationLogUiState>
                val viewModel = argument as CreateObservationLogViewModel
                val emptyContentPadding = CreateObservationLogScreenKt.emptyContentPadding
                // The state is read when invoke runs, not when the thunk was built. A null
                // currentAppLocation leaves the view model untouched.
                val location = uiState.value.currentAppLocation
                location?.let { viewModel.updateLocation(it) }
                return Unit
            }
            else -> {
                // Every kind not matched above, including negative values, lands here. It passes
                // the icon's key, not the icon, to the callback.
                val onIconSelected = target as (Any?) -> Unit
                val icon = argument as CustomObservationIcon
                onIconSelected(icon.key)
                return Unit
            }
        }
    }
}
