/*
 * Bundles many small UI and library callbacks into one function object that `invoke` runs later.
 * Each instance stores an integer `kind` and three untyped slots. `invoke` picks a branch by
 * `kind`, casts the slots to the types that branch expects, and then runs the action. Most
 * branches return `Unit`. Branches 3, 4, 5, 13 and 21 return a computed value. The only state is
 * the three slot references, and all mutation happens in the states, view models and callbacks
 * passed through them.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.AwaiterQueue
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavHostController

import com.google.maps.android.compose.MapApplier
import com.google.maps.android.compose.MapClickListenerNode
import com.sollazo.designsystem.component.selection.SelectionAction
import com.sollazo.domain.model.TimeAdjustment
import com.sollazo.feature.events.presentation.EventsScreenConfig
import com.sollazo.feature.events.presentation.EventsScreenViewModel
import com.sollazo.feature.events.presentation.EventsUiState
import com.sollazo.feature.events.presentation.TimeSelectionPhaseOption
import com.sollazo.feature.events.presentation.models.EventFilterPreset
import com.sollazo.feature.events.presentation.setBooleanState
import com.sollazo.feature.location.presentation.LocationViewModel
import com.sollazo.feature.skyview.SkyViewViewModel
import com.sollazo.feature.solarsystem3d.presentation.SelectedSolarSystemObject
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.FavoriteListsUiState
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.FavoriteListsViewModel
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.NotificationsUiState
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.NotificationsViewModel
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.SelectableLocation
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.BortleScale
import com.sollazo.mobileobservatorypro.feature.sun.data.AuroraHemisphere
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import com.sollazo.mobileobservatorypro.opengl2.NewSolarSystemOpenGLView
import com.sollazo.mobileobservatorypro.presentation.compose.LandscapeSettingsViewModel
import com.sollazo.mobileobservatorypro.presentation.compose.MilkyWaySettingsViewModel
import com.sollazo.mobileobservatorypro.presentation.downloads.DownloadsViewModel
import com.sollazo.mobileobservatorypro.presentation.timecontrol.TimeControlViewModel

import java.security.cert.Certificate
import java.security.cert.X509Certificate

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.update

import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake

import timber.log.Timber

/**
 * The caller must pair each `kind` with slots of the matching types, because every branch casts
 * without checking. A mismatched slot throws `ClassCastException` only when `invoke` runs, not at
 * construction.
 */
class DeferredAction(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
) : () -> Any? {
    /**
     * This constructor reorders its arguments: `state` becomes `second`, `mutableState` becomes
     * `third`, and `kind` moves from the last position to the first.
     */
    constructor(first: Any?, mutableState: MutableState<*>, state: State<*>, kind: Int) : this(kind, first, state, mutableState)

    /**
     * The result type is `Any?` so that one class can serve both the `Unit` actions and the
     * branches that return certificates, a rectangle result, a map node or `true`.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val onRequestLocationClick = first as (AuroraHemisphere) -> Unit
                val hemisphere = second as AuroraHemisphere
                val showSettingsDialog = third as MutableState<Boolean>
                // The callback runs before the dialog state is set to false, so it still sees the
                // dialog as open.
                onRequestLocationClick(hemisphere)
                showSettingsDialog.value = false
                return Unit
            }
            1 -> {
                // The loop below is a compare-and-set retry on the queue's counter field `c`. It
                // decrements the counter only while the 4-bit field starting at bit 27 equals the
                // captured `index`. For example, with key 3 and old = (3 shl 27) + 5, the new
                // value is old - 1. With any other field value, the value is written back
                // unchanged, so the loop ends on the first successful swap.
                val node = first as AwaiterQueue.Awaiter
                val mutex = second as AwaiterQueue
                val index = third as Ref.IntRef
                // `a()` is called on the awaiter before the counter is touched.
                node.a()
                val waiters = mutex.c
                val key = index.element
                while (true) {
                    val old = waiters.get()
                    val new = if ((old ushr 27 and 0xf) == key) old - 1 else old
                    if (waiters.compareAndSet(old, new)) break
                }
                return Unit
            }
            2 -> {
                val onBortleSelected = first as (Int?) -> Unit
                val currentBortle = second as Int?
                val category = third as BortleScale
                // Selecting the current category again clears the selection. For example,
                // currentBortle 4 and category value 4 pass null. With currentBortle 3, the
                // callback receives 4.
                val actualCategory = category.value
                onBortleSelected(if (currentBortle == actualCategory) null else actualCategory)
                return Unit
            }
            3 -> {
                val node = first as BringIntoViewResponderNode
                // A null result from `L2` makes this branch return null without calling into
                // `node.B`.
                val rect = BringIntoViewResponderNode.L2(node, second as NodeCoordinator?, third as (() -> Rect?)?)
                return rect?.let { node.B.C1(it) }
            }
            4 -> {
                val pinner = first as CertificatePinner
                // Without a cleaner, the peer list is used as given. Every element must be an
                // `X509Certificate`, or the mapping cast throws.
                var peerCertificates = second as List<Certificate>
                val hostname = third as String
                val cleaner = pinner.certificateChainCleaner
                if (cleaner != null) {
                    peerCertificates = cleaner.a(hostname, peerCertificates)
                }
                return peerCertificates.map { it as X509Certificate }
            }
            5 -> {
                val pinner = first as CertificatePinner
                val unverifiedHandshake = second as Handshake
                val url = third as Address
                // This branch requires the pinner to have a chain cleaner, because a null one
                // throws `NullPointerException` here. The hostname passed to the cleaner comes
                // from the address URL's `d`.
                val cleaner = pinner.certificateChainCleaner!!
                val peerCertificates = unverifiedHandshake.a()
                return cleaner.a(url.url.d, peerCertificates)
            }
            6 -> {
                val node = first as ContentInViewNode
                val currentAnimation = second as UpdatableAnimationState
                val spec = third as BringIntoViewSpec
                val requests = node.G
                // Resume and drop requests whose bounds are already fully visible
                while (true) {
                    // Requests are examined from the end of the vector. A request whose bounds
                    // provider returns null is resumed and removed as well. The loop stops at the
                    // first request, from the end, that has bounds for which `N2` returns false.
                    val vector = requests.requests
                    if (vector.size == 0) break
                    val rect = vector.last().currentBounds.invoke()
                    if (rect != null && !ContentInViewNode.N2(node, rect, 0L, 0L, 3)) break
                    val currentRequest = requests.requests.removeAt(requests.requests.size - 1)
                    currentRequest.continuation.resumeWith(Result.success(Unit))
                }
                // The `H` flag is cleared only when `F` yields a non-null rectangle that passes
                // the same `N2` check used for the requests.
                if (node.H) {
                    val rect = node.F.invoke()
                    if (rect != null && ContentInViewNode.N2(node, rect, 0L, 0L, 3)) {
                        node.H = false
                    }
                }
                // The animation's `e` field is reassigned on every call, after the request list
                // has been trimmed.
                currentAnimation.e = node.L2(spec, 0L)
                return Unit
            }
            7 -> {
                val viewModel = first as DownloadsViewModel
                val displayName = second as () -> Unit
                val onSubmittingReset = third as () -> Unit
                // The state is rebuilt with `copy`, so only `blockedFeatureName` changes. Both
                // callbacks run afterwards, in the order `displayName` then `onSubmittingReset`.
                viewModel.uiState.value = viewModel.uiState.value.copy(
                    blockedFeatureName = null
                )
                displayName()
                onSubmittingReset()
                return Unit
            }
            8 -> {
                val currentState = first as LifecycleOwner
                val kind = second as Lifecycle.State
                val preset = third as () -> Unit
                // If the lifecycle is below the required state, the action is dropped, not queued
                // for later.
                if (currentState.lifecycle.currentState.isAtLeast(kind)) preset()
                return Unit
            }
            9 -> {
                val onTimeSelected = first as (Any?) -> Unit
                val option = second as TimeSelectionPhaseOption
                val onDismiss = third as () -> Unit
                // The option's `jd` value goes to the selection callback before `onDismiss` closes
                // the picker.
                onTimeSelected(option.jd)
                onDismiss()
                return Unit
            }
            10 -> {
                val viewModel = first as EventsScreenViewModel
                val uiState = second as State<EventsUiState>
                val menuExpanded = third as MutableState<Boolean>
                // The menu closes first. The filter is then set to the opposite of the current
                // `showOnlyVisible` value, so a true value disables it.
                setBooleanState(menuExpanded, false)
                viewModel.setFilterEnabled(!uiState.value.showOnlyVisible)
                return Unit
            }
            11 -> {
                val viewModel = first as EventsScreenViewModel
                val preset = second as EventFilterPreset
                val sheetState = third as MutableState<Boolean>
                // The sheet is hidden before the preset is applied through the view model.
                setBooleanState(sheetState, false)
                viewModel.applyFilterPreset(preset)
                return Unit
            }
            12 -> {
                val viewModel = first as EventsScreenViewModel
                val config = second as EventsScreenConfig
                val onManualSelectionClearedForMapSync = third as () -> Unit
                viewModel.clearFilters()
                // Filters are always cleared. The map-sync callback runs only in detail-only mode.
                if (config.detailOnlyMode) onManualSelectionClearedForMapSync()
                return Unit
            }
            13 -> {
                val invoke = first as () -> Any?
                val option = second as String
                val it = third as SoftwareKeyboardController?
                invoke.invoke()
                if (option == ExposedDropdownMenuAnchorType.d && it != null) {
                    it.a()
                }
                return true
            }
            14 -> {
                val viewModel = first as FavoriteListsViewModel
                val onExchange = second as () -> Unit
                val uiState = third as State<FavoriteListsUiState>
                // While reordering, the same button saves the order and clears the message instead
                // of calling `onExchange`.
                if (uiState.value.isReordering) {
                    viewModel.saveListOrder()
                    viewModel.clearMessage()
                } else {
                    onExchange()
                }
                return Unit
            }
            15 -> {
                val before = first as FloatArray?
                val messageSegments = third as MutableState<List<FloatArray>>
                val lastMutableState = second as MutableState<FloatArray>
                // Keep at most 50 earlier snapshots
                messageSegments.value.toMutableList().apply {
                    val last = lastMutableState.value
                    add(last.copyOf(last.size))
                    if (size > 50) removeAt(0)
                    messageSegments.value = this
                }
                // The live array is replaced with a copy of `before` when one is given. Otherwise
                // it becomes a new zero-filled array of 360 floats.
                lastMutableState.value = before?.copyOf(before.size) ?: FloatArray(360)
                return Unit
            }
            16 -> {
                val viewModel = first as LandscapeSettingsViewModel
                val onNavigateBack = second as () -> Unit
                val onDismiss = third as () -> Unit
                // The view model is reset before the navigation and dismiss callbacks run, in that
                // order.
                viewModel.resetState()
                onNavigateBack()
                onDismiss()
                return Unit
            }
            17 -> {
                val userLocation = first as ((Boolean) -> Unit)?
                val singleCameraLatitude = second as LocationViewModel
                val showAutoFetchSuccessDialog = third as MutableState<Boolean>
                // The dialog is hidden, the optional callback receives false when present, and
                // then `locationFetchSuccessName` is cleared inside the flow's atomic `update`.
                showAutoFetchSuccessDialog.value = false
                userLocation?.invoke(false)
                singleCameraLatitude.mutableState.update {
                    it.copy(
                        locationFetchSuccessName = null
                    )
                }
                return Unit
            }
            18 -> {
                val value = first as (SelectionAction) -> Unit
                val type = second as SelectionAction
                val clearSelection = third as () -> Unit
                // The chosen action is delivered before the selection is cleared.
                value(type)
                clearSelection()
                return Unit
            }
            19 -> {
                val error = first as Context
                val lastProgramInfo = second as String
                val lastFragmentInfo = third as String
                // The text from `second` is placed on the clipboard under the label shown, and
                // `third` is shown as a short toast using the same context.
                val lastVertexInfo = error.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val fullLog = lastProgramInfo.toString()
                val clip = ClipData.newPlainText("Shader Error Details", fullLog)
                lastVertexInfo.setPrimaryClip(clip)
                val msg = lastFragmentInfo.toString()
                val duration = Toast.LENGTH_SHORT
                Toast.makeText(error, msg, duration).show()
                return Unit
            }
            20 -> {
                val value = first as (Any?) -> Unit
                val block = second as () -> Any?
                val onDone = third as () -> Unit
                // `block` is evaluated first, its result is passed to `value`, and `onDone` runs
                // last.
                value(block())
                onDone()
                return Unit
            }
            21 -> {
                val mapInvalidationData = first as MapApplier
                val clickable = second as Function2<*, *, *>
                // A new listener node is created on each call from the applier's `d`, the click
                // function and the untyped `third`, which is passed through as is.
                return MapClickListenerNode(mapInvalidationData.d, clickable, third)
            }
            22 -> {
                val viewModel = first as MilkyWaySettingsViewModel
                val onDismiss = second as () -> Unit
                val onReset = third as () -> Unit
                viewModel.mutableState.value = viewModel.mutableState.value.copy(showPremiumLockedDialog = false, blockedFeature = null)
                onDismiss()
                onReset()
                return Unit
            }
            23 -> {
                val mainInternal = first as ObservationStateModel?
                val configuration = second as NewSolarSystemOpenGLView?
                val mouseStatePair = third as SelectedSolarSystemObject?
                if (mainInternal != null) {
                    // Every slot here may be null. Each step is skipped for a missing object, and
                    // a missing selection appears as "null" in the log text.
                    mainInternal.notifyCenterSelectedObject()
                }
                // `requestRender` is called only when `setStartObjectCenteredTask` returns a
                // non-null view.
                configuration?.setStartObjectCenteredTask(true)?.requestRender()
                val newValue = Timber
                newValue.l("SolarSystem3D")
                val name = mouseStatePair?.name
                newValue.b("Center object tapped: $name")
                return Unit
            }
            24 -> {
                val navController = first as NavHostController
                val hideControlsAfterDelay = third as MutableState<Boolean>
                val hideTimeControlsAfterDelay = second as MutableState<Boolean>
                // `third` is set to true and `second` to false before navigating to the route
                // "augmented_sky_view".
                hideControlsAfterDelay.value = true
                hideTimeControlsAfterDelay.value = false
                val newValue = Timber
                newValue.l("ComposeNavigationActivity")
                newValue.b("AR safety warning confirmed, navigating to AR Sky View")
                NavController.f(navController, "augmented_sky_view")
                return Unit
            }
            25 -> {
                val viewModel = first as TimeControlViewModel
                val adjustment = second as TimeAdjustment
                val skyViewViewModel = third as SkyViewViewModel
                viewModel.adjustTime(adjustment)
                // The manual time change is committed with 0L right after the adjustment is
                // applied.
                skyViewViewModel.requestManualTimeChangeCommit(0L)
                return Unit
            }
            26 -> {
                val navigateToLocationSelection = first as () -> Unit
                val uiState = second as State<NotificationsUiState>
                val showLocationRequiredDialog = third as MutableState<Boolean>
                val uiState1 = uiState.value
                var needsLocation = false
                // A location is needed only if ISS, Kp or aurora-visibility notifications are on.
                if (uiState1.issNotificationsEnabled || uiState1.kpNotificationsEnabled || uiState1.auroraVisibilityEnabled) {
                    needsLocation = true
                }
                // The dialog appears only when a location is needed and no home location is set.
                // For example, with aurora alerts enabled and a null home name, the dialog shows.
                // With every alert off, the user navigates straight to location selection even
                // without a home location.
                if (uiState1.homeLocationName == null && needsLocation) {
                    showLocationRequiredDialog.value = true
                } else {
                    navigateToLocationSelection()
                }
                return Unit
            }
            27 -> {
                val viewModel = first as NotificationsViewModel
                val showLocationDialog = second as () -> Unit
                val onRequestPermission = third as () -> Unit
                // The view model is reset before the location dialog and permission callbacks run,
                // in that order.
                viewModel.resetState()
                showLocationDialog()
                onRequestPermission()
                return Unit
            }
            28 -> {
                val text = first as (String) -> Unit
                val locationId = second as SelectableLocation
                val showLocationDialog = third as MutableState<Boolean>
                // Only the location's id string is passed to the callback, and then the dialog is
                // hidden.
                text(locationId.locationId)
                showLocationDialog.value = false
                return Unit
            }
            else -> {
                // This branch catches every `kind` outside 0..28, including negative values. It
                // stores the item as selected and clears the pending state.
                val item = first as ObjectListItem
                val selectedItem = third as MutableState<ObjectListItem?>
                val pendingItem = second as MutableState<Any?>
                selectedItem.value = item
                pendingItem.value = null
                return Unit
            }
        }
    }

}
