/*
 * A single callable whose `case` number, 0 to 24 plus a catch-all for any other value, picks one
 * of many unrelated actions, each reading the four captured `Any?` slots as different types. Each
 * branch casts the slots to what it needs, does its work and returns `Unit`, except the camera
 * branches, which return the built component or `CameraPipe`, the swipe branch, which returns a
 * new `SwipeToDismissBoxState`, and the fallback, which returns null. The slots have no fixed
 * meaning across branches, so whoever builds an instance must pass values in exactly the slot
 * order the chosen branch casts them from. A mismatched slot fails only when `invoke` runs, with a
 * `ClassCastException`.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.SystemClock
import android.os.Trace
import android.util.Log
import android.widget.Toast

import androidx.camera.camera2.adapter.CameraFactoryAdapter
import androidx.camera.camera2.adapter.CameraFactoryProvider
import androidx.camera.camera2.config.CameraAppConfig
import androidx.camera.camera2.config.DaggerCameraAppComponent
import androidx.camera.camera2.impl.CameraInteropStateCallbackRepository
import androidx.camera.camera2.pipe.CameraPipe
import androidx.camera.camera2.pipe.CameraPipeKt
import androidx.camera.camera2.pipe.core.DurationNs
import androidx.camera.camera2.pipe.core.SystemTimeSource
import androidx.camera.core.Logger
import androidx.camera.core.impl.CameraThreadConfig
import androidx.camera.core.impl.utils.ContextUtil
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.material3.DrawerState
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.State
import androidx.compose.runtime.composer.gapbuffer.SlotReader
import androidx.compose.runtime.composer.gapbuffer.changelist.ChangeList
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.Density
import androidx.navigation.NavHostController
import androidx.navigationevent.NavigationEventInfo
import androidx.navigationevent.compose.NavigationEventState
import androidx.work.ForegroundInfo
import androidx.work.impl.foreground.SystemForegroundService
import androidx.work.impl.model.WorkSpecKt
import androidx.work.impl.utils.WorkForegroundUpdater

import com.sollazo.billing.gate.PremiumNavigationGate
import com.sollazo.billing.model.PremiumFeature
import com.sollazo.designsystem.component.DownloadState
import com.sollazo.feature.menu.presentation.promotion.DashboardPromotionDismissalStore
import com.sollazo.feature.skyview.SkyViewViewModel
import com.sollazo.feature.solarsystem3d.presentation.SelectedSolarSystemObject
import com.sollazo.feature.telescope.presentation.control.TelescopeControlViewModel
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.data.service.LandscapesDownloadService
import com.sollazo.mobileobservatorypro.data.service.MilkywayDownloadService
import com.sollazo.mobileobservatorypro.data.service.SoundsDownloadService
import com.sollazo.mobileobservatorypro.domain.usecase.AutoUpdateCatalogsUseCase
import com.sollazo.mobileobservatorypro.domain.usecase.AutoUpdateSucceededAction
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailScreenKt
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailUiState
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.ObservationLog
import com.sollazo.mobileobservatorypro.fontMeshCreator.TextMeshData
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereSkyViewOpenGL
import com.sollazo.mobileobservatorypro.presentation.downloads.DownloadsViewModel
import com.sollazo.mobileobservatorypro.presentation.timecontrol.TimeControlViewModel
import com.sollazo.mobileobservatorypro.skyview.CelestialObjectPopupViewModel
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLSkyPathComputer
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL

import java.time.LocalDate
import java.time.LocalTime
import java.util.Locale
import java.util.UUID

import timber.log.Timber

/**
 * Deferred action whose behaviour is selected by [case]; the four captured values
 * are interpreted differently by each branch.
 */
class SkyViewDateUpdater(
    val `$staticOpenGL`: Any?,
    val `$pref_name`: Any?,
    val `$staticOpenGLRenderer`: Any?,
    val `$isOpenGLMode`: Any?,
    val `case`: Int,
) : () -> Any? {

    /**
     * Same fields, with `case` first and the String placed last but stored in the third slot; for
     * example `(0, version, onFinished, useCase, "Sounds")` yields a case-0 action whose catalog
     * name is "Sounds".
     */
    constructor(
        `case`: Int,
        `$staticOpenGL`: Any?,
        `$pref_name`: Any?,
        `$isOpenGLMode`: Any?,
        `$staticOpenGLRenderer`: String,
    ) : this(`$staticOpenGL`, `$pref_name`, `$staticOpenGLRenderer`, `$isOpenGLMode`, `case`)

    /**
     * Builds a case-7 navigation action, putting `gate` in the first slot, `navController` in the
     * second, `currentRoute` in the third and `navigateToUpgrade` in the fourth, which is the
     * order branch 7 casts them back from.
     */
    constructor(
        currentRoute: String,
        gate: PremiumNavigationGate,
        navController: NavHostController,
        navigateToUpgrade: (String) -> String,
    ) : this(gate, navController, currentRoute, navigateToUpgrade, 7)

    /**
     * Dispatches on `case` with no shared state between branches, so each call runs exactly one
     * branch and every slot cast happens at call time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Case numbers 0 to 24 each have a branch; any other value, negative or larger, falls
        // through to the work-foreground branch at the end.
        when (`case`) {
            // Stores a downloaded catalog version for the named catalog, then always calls the
            // completion callback.
            0 -> {
                // A null version skips all storing but still reaches the callback below.
                val version = `$staticOpenGL` as Long?
                val onFinished = `$pref_name` as AutoUpdateSucceededAction
                // Matched exactly and case-sensitively against the names below; a name outside
                // that set stores nothing yet still logs the saved message.
                val catalogName = `$staticOpenGLRenderer` as String
                // Each catalog name selects its own download service on this use case, with some
                // writing through a `versionStore` under a key and others through their own
                // `saveVersion`.
                val useCase = `$isOpenGLMode` as AutoUpdateCatalogsUseCase
                // Read up front because that catalog needs two calls, a save and then a refresh.
                val descriptionsService = useCase.objectDescriptionsDownloadService
                // Nothing is stored when no version came back.
                if (version != null) {
                    // Unboxes the nullable `Long`, now known to be non-null, for the `saveVersion`
                    // calls.
                    val longValue = version.toLong()
                    // Any exception from a store is caught and logged, so a failed save never
                    // stops the completion callback.
                    try {
                        // Each name writes to exactly one store; "Faint Stars" passes its key as a
                        // literal while the others use their service's key constant or the
                        // service's own method.
                        when (catalogName) {
                            "Sounds" -> useCase.soundsDownloadService.versionStore
                                .saveVersion(longValue, SoundsDownloadService.VERSION_KEY)
                            "Object Descriptions" -> {
                                // The version is stored first so that the refresh that follows
                                // sees it.
                                descriptionsService.saveVersion(longValue)
                                // Only this catalog is refreshed after its version is stored.
                                descriptionsService.refresh()
                            }
                            "Landscapes" -> useCase.landscapesDownloadService.versionStore
                                .saveVersion(longValue, LandscapesDownloadService.VERSION_KEY)
                            "Faint Stars" -> useCase.faintStarsDownloadService.versionStore
                                .saveVersion(longValue, "stars_version")
                            "Satellites" -> useCase.satellitesDownloadService.saveVersion(longValue)
                            "Minor Planets" -> useCase.minorPlanetsDownloadService.saveVersion(longValue)
                            "Milky Way" -> useCase.milkywayDownloadService.versionStore
                                .saveVersion(longValue, MilkywayDownloadService.VERSION_KEY)
                            else -> {}
                        }
                        // Reached after any match or non-match in the `when`, so the message also
                        // appears for unknown names.
                        Timber.Forest.l("AutoUpdateCatalogsUseCase")
                        // Logs the stored number and the catalog name, for example "Saved version
                        // 42 for Sounds".
                        Timber.Forest.b("\ud83d\udcbe Saved version " + longValue + " for " + catalogName)
                    } catch (e: Exception) {
                        // The failure path logs the catalog name together with the exception and
                        // then carries on.
                        Timber.Forest.l("AutoUpdateCatalogsUseCase")
                        // Logged as a failure with the exception attached; the version stays
                        // unsaved and nothing is retried.
                        Timber.Forest.c("Failed to save version for " + catalogName, e)
                    }
                }
                // Runs whether the version was null, saved or failed to save.
                onFinished.invoke()
                // Returns `Unit`; callers learn the outcome only through the callback and logs.
                return Unit
            }
            // Builds the camera app component from the context, thread config, the adapter's
            // `CameraPipe` and the interop repository, timing the build.
            1 -> {
                // All four slots are non-null here; a null would fail at the cast.
                val context = `$staticOpenGL` as Context
                val threadConfig = `$pref_name` as CameraThreadConfig
                val adapter = `$staticOpenGLRenderer` as CameraFactoryAdapter
                val repository = `$isOpenGLMode` as CameraInteropStateCallbackRepository
                // Opened trace section; closed after the build, but unlike case 2 not in a
                // `finally`, so an exception inside the build leaves it open.
                Trace.beginSection("CameraFactoryAdapter#appComponent")
                // The created time source is discarded; timing below reads the elapsed-realtime
                // clock directly.
                SystemTimeSource()
                // Monotonic clock, unaffected by wall-clock changes, so the difference below is a
                // true duration.
                val startNs = SystemClock.elapsedRealtimeNanos()
                // Gets a component builder; the config must be supplied before `build`.
                val builder = DaggerCameraAppComponent.a()
                // The config bundles the context, thread config, the adapter's pipe value cast to
                // `CameraPipe`, the repository and two more adapter values.
                builder.a(
                    CameraAppConfig(
                        context,
                        threadConfig,
                        adapter.a.value as CameraPipe,
                        repository,
                        adapter.e,
                        adapter.d,
                    ),
                )
                // Result is returned unchanged to the caller.
                val component = builder.build()
                // Elapsed time is computed and logged only when this check on the "CXCP" tag
                // passes.
                if (Logger.f(3, "CXCP")) {
                    // Nanoseconds since `startNs`; dividing by 1E06 gives milliseconds, for
                    // example 2,345,678 ns prints as "2.346 ms".
                    val elapsedNs = SystemClock.elapsedRealtimeNanos() - startNs
                    // A null `Locale` in `String.format` applies no localization, so the decimal
                    // separator stays a dot.
                    Log.d(
                        "CXCP",
                        "Created CameraFactoryAdapter in " +
                            String.format(null as Locale?, "%.3f ms", elapsedNs / 1E06),
                    )
                }
                // Closes the section opened at the start of this branch.
                Trace.endSection()
                // Returns the built component as this action's result.
                return component
            }
            // Returns the provider's shared `CameraPipe` if it has one, otherwise creates a new
            // one with timing and trace.
            2 -> {
                // The fourth slot may be null; it becomes the interop retry timeout.
                val provider = `$staticOpenGL` as CameraFactoryProvider
                val context = `$pref_name` as Context
                val threadConfig = `$staticOpenGLRenderer` as CameraThreadConfig
                // Passed into the interop config as is, null included.
                val retryTimeout = `$isOpenGLMode` as DurationNs?
                var cameraPipe: CameraPipe? = provider.a
                // Only the log differs on the reuse path; no trace section is opened there.
                if (cameraPipe != null) {
                    if (Logger.f(3, "CXCP")) {
                        // Logs the reused instance's string form under the same tag.
                        Log.d("CXCP", "Using shared a " + cameraPipe + " instance.")
                    }
                } else {
                    // The `try` ensures the trace section closes even if creation throws; the
                    // exception still propagates.
                    try {
                        // Trace section covering pipe creation.
                        Trace.beginSection("Create CameraPipe")
                        SystemTimeSource()
                        // Start time for the creation log below.
                        val startNs = SystemClock.elapsedRealtimeNanos()
                        // The provider's interop repository supplies two values for the interop
                        // config.
                        val interopRepository = provider.d
                        // The new pipe is returned to the caller; this branch itself never stores
                        // it back into `provider.a`.
                        cameraPipe = CameraPipeKt.a(
                            CameraPipe.Config(
                                ContextUtil.b(context)!!,
                                CameraPipe.ThreadConfig(
                                    defaultBackgroundExecutor = CameraXExecutors.f(threadConfig.b()),
                                ),
                                cameraInteropConfig = CameraPipe.CameraInteropConfig(
                                    interopRepository.a,
                                    interopRepository.b,
                                    retryTimeout,
                                    null,
                                ),
                            ),
                        )
                        // Logs creation time only when the check on the "CXCP" tag passes.
                        if (Logger.f(3, "CXCP")) {
                            // Same ns-to-ms conversion as case 1.
                            val elapsedNs = SystemClock.elapsedRealtimeNanos() - startNs
                            // Printed with three decimals and no localization.
                            Log.d(
                                "CXCP",
                                "Created CameraPipe in " +
                                    String.format(null as Locale?, "%.3f ms", elapsedNs / 1E06),
                            )
                        }
                    } finally {
                        // Runs on success or failure, pairing with the `beginSection` above.
                        Trace.endSection()
                    }
                }
                // Either the shared pipe or the new one, never null on normal return.
                return cameraPipe
            }
            // Forwards a successful download result to the downloads view model.
            3 -> {
                // The view model receives the catalog id, the success value and the callback in
                // that order.
                val viewModel = `$staticOpenGL` as DownloadsViewModel
                val success = `$pref_name` as DownloadState.Success
                val catalogId = `$staticOpenGLRenderer` as String
                // A callback taking one value; its result is ignored.
                val onResult = `$isOpenGLMode` as (Any?) -> Unit
                // Completion handling and callback invocation are left to the view model.
                viewModel.onDownloadSucceeded(catalogId, success, onResult)
                // Returns `Unit`.
                return Unit
            }
            // Runs movable content with a temporarily swapped change list and reader, then
            // restores every swapped field.
            4 -> {
                // Composer, change list, reader and content reference are all required non-null.
                val composer = `$staticOpenGL` as GapComposer
                val changeList = `$pref_name` as ChangeList
                val reader = `$staticOpenGLRenderer` as SlotReader
                val reference = `$isOpenGLMode` as MovableContentStateReference
                // Holds the writer whose fields are swapped below.
                val writer = composer.M
                // Saved before the `try` so the outer `finally` can restore it.
                val previousChanges = writer.b
                // Runs the movable content against the given reader and change list, restoring the composer state afterwards.
                try {
                    // Swapped inside the `try` so its restore happens even if a later step throws.
                    writer.b = changeList
                    // Saved values are restored in reverse order of swapping by the nested
                    // `finally` blocks.
                    val previousReader = composer.G
                    // Saved before being cleared to null for the duration of the call.
                    val previousNodeCounts = composer.o
                    // Saved alongside the previous field and likewise cleared.
                    val previousNodeCountMap = composer.v
                    // Both fields are null during the nested call and restored afterwards.
                    composer.o = null
                    // Cleared together with the field above.
                    composer.v = null
                    // Restores reader and both saved fields even when the call throws.
                    try {
                        // The nested call reads from this reader instead of the composer's
                        // previous one.
                        composer.G = reader
                        // Saved so the flag can be set false only for this call.
                        val previousIsDeferred = writer.e
                        // Innermost `try`, so this flag is restored first.
                        try {
                            // Held false only while `v0` runs.
                            writer.e = false
                            // Passes three values from the reference plus `true`.
                            composer.v0(reference.a, reference.g, reference.b, true)
                        } finally {
                            // Restored before the reader and saved fields.
                            writer.e = previousIsDeferred
                        }
                    } finally {
                        // Restores the reader that was in place before this branch.
                        composer.G = previousReader
                        // Puts back the value cleared above.
                        composer.o = previousNodeCounts
                        // Completes the restore of the composer fields.
                        composer.v = previousNodeCountMap
                    }
                } finally {
                    // Restored last, since it was swapped first.
                    writer.b = previousChanges
                }
                // Returns `Unit`.
                return Unit
            }
            // Restarts an infinite-transition animation only when its initial or target value
            // changed.
            5 -> {
                // Slot two is the animation state; slots one and three are the raw initial and
                // target values.
                val animationState =
                    `$pref_name` as InfiniteTransition.TransitionAnimationState<Any?, AnimationVector>
                // The new animation is built from this repeatable spec.
                val spec = `$isOpenGLMode` as InfiniteRepeatableSpec<Any?>
                val initialValue = `$staticOpenGL`
                val targetValue = `$staticOpenGLRenderer`
                // Uses `!=`, so `equals` decides; if both values match the stored ones nothing is
                // touched and repeated calls with the same values are no-ops.
                if (initialValue != animationState.n || targetValue != animationState.o) {
                    // Stored first so the next call compares against these values.
                    animationState.n = initialValue
                    // Pairs with the initial value above.
                    animationState.o = targetValue
                    // Rebuilt from the spec, the state's `p` value and the new endpoints,
                    // replacing the previous animation.
                    animationState.s = TargetBasedAnimation(
                        spec,
                        animationState.p,
                        initialValue,
                        targetValue,
                    )
                    (animationState.`this$0`.b as SnapshotMutableStateImpl<Any?>).value = true
                    // Written after the snapshot state is set to true, together with the flag
                    // below.
                    animationState.t = false
                    // Last step of the update; skipped entirely when values are unchanged.
                    animationState.u = true
                }
                // Returns `Unit` in both paths.
                return Unit
            }
            // Handles a popup swiped away: turns off the quick popup, persists that, resets
            // auto-popup detection and informs the view model.
            6 -> {
                // Preferences used to persist the choice.
                val sharedPreferences = `$staticOpenGL` as SharedPreferences
                val viewModel = `$pref_name` as CelestialObjectPopupViewModel
                // In-memory flag updated before the stored preference.
                val quickPopupEnabled = `$staticOpenGLRenderer` as MutableState<Any?>
                // May hold a null sky view; that case skips the reset.
                val skyViewState = `$isOpenGLMode` as State<*>
                // Logged under the "SkyViewNavigation" tag.
                Timber.Forest.l("SkyViewNavigation")
                Timber.Forest.b("Popup swiped to dismiss, disabling auto-mark")
                // In-memory state changes at once, so the UI sees the popup disabled.
                quickPopupEnabled.value = false
                // `apply` writes asynchronously, so the stored false may not be on disk yet when
                // this returns.
                sharedPreferences.edit().putBoolean("v4_preferenceShowQuickPopupSkyMap", false)
                    .apply()
                // Cast to nullable; a non-`SkyViewOpenGL` value would fail here.
                val skyView = skyViewState.value as SkyViewOpenGL?
                if (skyView != null) {
                    // The manager may also be absent; then the reset is skipped.
                    val detector = skyView.autoPopupManager
                    if (detector != null) {
                        // Resets the auto-popup manager so nothing carries over from before the
                        // swipe.
                        detector.reset()
                    }
                }
                // Called last, after state, preference and detector have been updated.
                viewModel.onPopupDismissed()
                // Returns `Unit`.
                return Unit
            }
            // Opens telescope control, going through the upgrade route when the premium gate
            // denies it.
            7 -> {
                // Matched with `contains`, case-sensitively.
                val currentRoute = `$staticOpenGLRenderer` as String
                // The gate is asked for the target route only, not the current one.
                val gate = `$staticOpenGL` as PremiumNavigationGate
                // Both branches navigate with this controller.
                val navController = `$pref_name` as NavHostController
                // Maps the blocked route to an upgrade route string.
                val navigateToUpgrade = `$isOpenGLMode` as (String) -> Any?
                if (!currentRoute.contains("telescope_control", false)) {
                    // Denied access navigates to the route returned by `navigateToUpgrade`; the
                    // cast to String fails if it returns anything else.
                    if (!gate.checkNavigation("telescope_control").allowed) {
                        // Upgrade route built for the blocked destination.
                        navController.navigate(navigateToUpgrade.invoke("telescope_control") as String)
                    } else {
                        // Allowed access goes straight to the route.
                        navController.navigate("telescope_control")
                    }
                }
                // Returns `Unit` in all paths.
                return Unit
            }
            // Connects to the chosen device and then clears the selection.
            8 -> {
                // The view model's session manager performs the connection.
                val viewModel = `$staticOpenGL` as TelescopeControlViewModel
                // Id of the device to connect.
                val deviceId = `$staticOpenGLRenderer` as String
                // Full device list passed along with the id.
                val devices = `$pref_name` as List<Any?>
                // Set to null after `connect` returns.
                val selectionState = `$isOpenGLMode` as MutableState<Any?>
                // Runs before the selection is cleared; if it throws, the selection stays set.
                viewModel.sessionManager.connect(deviceId, devices)
                // Clearing the selection closes whatever is keyed on it.
                selectionState.value = null
                // Returns `Unit`.
                return Unit
            }
            // Shows the overlay, requests an insets update and, when a renderer exists, attaches a
            // pending resume action.
            9 -> {
                // Set true now; the resume action also receives it.
                val showOverlay = `$staticOpenGL` as MutableState<Any?>
                val shouldUpdateInsets = `$pref_name` as MutableState<Any?>
                // Holds the sky view, possibly null.
                val staticOpenGL = `$staticOpenGLRenderer` as State<*>
                // Passed with the overlay state into the resume action.
                val isFirstResume = `$isOpenGLMode` as MutableState<Any?>
                // Both flags are set even when no sky view or renderer exists.
                showOverlay.value = true
                // Set together with the overlay flag.
                shouldUpdateInsets.value = true
                // Null skips the resume-action setup.
                val skyView = staticOpenGL.value as SkyViewOpenGL?
                if (skyView != null) {
                    // Null renderer also skips it.
                    val renderer = skyView.skyViewOpenGLRenderer
                    if (renderer != null) {
                        // Wraps the two states with mode 2; what it does with them is outside this
                        // branch.
                        val resumeAction = StateSetter2(isFirstResume, showOverlay, 2)
                        // The flag is set before the action is assigned.
                        renderer.hasPendingResumeAction = true
                        // Any action already pending is replaced by this one.
                        renderer.pendingResumeAction = resumeAction
                    }
                }
                // Returns `Unit`.
                return Unit
            }
            // Restarts time running and, if an auto-activation request is pending, consumes it and
            // turns on live mode.
            10 -> {
                // Passed to a static helper rather than called as a member.
                val timeControlViewModel = `$staticOpenGL` as TimeControlViewModel
                val skyViewViewModel = `$pref_name` as SkyViewViewModel
                // Source of the current position for live mode.
                val positionManager = `$staticOpenGLRenderer` as JDPositionManager
                // Needed only to find the display rotation.
                val context = `$isOpenGLMode` as Context
                // Runs on every call, whether or not live mode is auto-activated.
                TimeControlViewModel.setOpenGlTimeRunning(timeControlViewModel, true)
                // Read once into a local, so clearing the field below does not affect the second
                // check.
                val autoActivated = skyViewViewModel.liveModeAutoActivated
                // A pending request is consumed here so it fires only once.
                if (autoActivated) {
                    Timber.Forest.l("SkyViewViewModel")
                    Timber.Forest.b("Consuming live mode auto-activation request")
                    // Cleared before live mode is activated.
                    skyViewViewModel.liveModeAutoActivated = false
                }
                // Same local value, so this runs exactly when the request was pending.
                if (autoActivated) {
                    Timber.Forest.l("ComposeNavActivity")
                    Timber.Forest.b("Auto-activating live mode")
                    // Position in radians, converted below.
                    val position = positionManager.getJDPosition()
                    // Radians to degrees
                    val latitude = position.latitude * 57.29577951308232
                    // Same factor as latitude; for example 0.5 rad becomes about 28.65 degrees.
                    val longitude = position.longitude * 57.29577951308232
                    // A non-Activity context yields a null activity and thus rotation 0.
                    val activity = context as? Activity
                    // Null when there is no activity.
                    val windowManager = activity?.windowManager
                    // Falls back to 0 when the activity or window manager is missing.
                    val rotation = windowManager?.defaultDisplay?.rotation ?: 0
                    // Rotation and position in degrees are passed together.
                    skyViewViewModel.activateLiveMode(rotation, latitude, longitude)
                }
                // Returns `Unit`.
                return Unit
            }
            // Closes a dialog, logs an upgrade click, then navigates to the upgrade screen for
            // topographic horizon.
            11 -> {
                // Called first so the dialog closes before navigating.
                val onDismiss = `$staticOpenGL` as () -> Any?
                val analyticsManager = `$pref_name` as AnalyticsManager
                // Used for the final navigation.
                val navController = `$staticOpenGLRenderer` as NavHostController
                // Called with a `PremiumFeature` value; its result must be a String route.
                val navigateToUpgrade = `$isOpenGLMode` as (Any?) -> Any?
                onDismiss.invoke()
                // Event "premium_funnel" with action "upgrade_clicked" and source
                // "sky_view_settings".
                analyticsManager.logEvent(
                    "premium_funnel",
                    mapOf("action" to "upgrade_clicked", "share_source" to "sky_view_settings"),
                )
                // A non-String result fails the cast and skips navigation.
                navController.navigate(navigateToUpgrade.invoke(PremiumFeature.TopographicHorizon) as String)
                // Returns `Unit`.
                return Unit
            }
            // Shows a message when the boolean state is true, otherwise opens the location screen.
            12 -> {
                // Context for the toast.
                val context = `$staticOpenGL` as Context
                // Shown as is.
                val message = `$staticOpenGLRenderer` as String
                // Used only when the state is false.
                val navController = `$pref_name` as NavHostController
                // The state's value must be a Boolean; anything else, null included, fails the
                // cast.
                if ((`$isOpenGLMode` as State<*>).value as Boolean) {
                    // Toast duration 0 is passed directly.
                    Toast.makeText(context, message, 0).show()
                } else {
                    // Route "location".
                    navController.navigate("location")
                }
                // Returns `Unit`.
                return Unit
            }
            // Prepares the selected solar-system object as the current celestial object, then
            // opens its detail screen.
            13 -> {
                // Null means nothing is selected; then no preparation or navigation happens.
                val planet = `$staticOpenGL` as SelectedSolarSystemObject?
                val observationState = `$pref_name` as ObservationStateModel?
                val navController = `$staticOpenGLRenderer` as NavHostController
                // Used to create and set the object.
                val activity = `$isOpenGLMode` as Activity
                // Everything below needs a selected object.
                if (planet != null) {
                    // Used both for the comparison and in the route.
                    val planetId = planet.objectId
                    // Without an observation state, the object is not prepared but navigation
                    // still happens.
                    if (observationState != null) {
                        // Any exception during preparation is logged and navigation still happens.
                        try {
                            // The currently held object, compared by id.
                            val current = observationState.celestialObject
                            // Skips creation when the same object is already held, so repeat taps
                            // avoid rebuilding it.
                            if (current == null || current.getObjectId() != planetId) {
                                // Built for the current date position; may return null.
                                val created = CelestialObjectFactory.create(
                                    activity,
                                    planetId,
                                    observationState.datePosition,
                                )
                                // A null result leaves the current object unchanged.
                                if (created != null) {
                                    // Set with the same date position and a final `true`.
                                    observationState.setCelestialObject(
                                        created,
                                        observationState.datePosition,
                                        activity,
                                        true,
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            // Logged under the "SolarSystem3D" tag.
                            Timber.Forest.l("SolarSystem3D")
                            // Logged as a failure with the exception attached.
                            Timber.Forest.c("Failed to prepare object details", e)
                        }
                    }
                    // Both parts are URI-encoded, so an id "Mars" gives
                    // "object_detail/Mars/SolarSystem" and a space in the id becomes "%20".
                    navController.navigate(
                        "object_detail/" + Uri.encode(planetId) + "/" + Uri.encode("SolarSystem"),
                    )
                }
                // Returns `Unit`.
                return Unit
            }
            // Hides a downloads dialog, logs an upgrade click, then navigates to the downloads
            // upgrade route.
            14 -> {
                // Logs the funnel event.
                val analyticsManager = `$staticOpenGL` as AnalyticsManager
                // Controller for the upgrade route.
                val navController = `$pref_name` as NavHostController
                // Called with "downloads"; must return a String.
                val navigateToUpgrade = `$staticOpenGLRenderer` as (String) -> Any?
                val dialogVisible = `$isOpenGLMode` as MutableState<Any?>
                // Hidden before logging and navigation.
                dialogVisible.value = false
                // Same event as case 11 but with source "downloads_dialog".
                analyticsManager.logEvent(
                    "premium_funnel",
                    mapOf("action" to "upgrade_clicked", "share_source" to "downloads_dialog"),
                )
                // A non-String result fails the cast.
                navController.navigate(navigateToUpgrade.invoke("downloads") as String)
                // Returns `Unit`.
                return Unit
            }
            // Sets the position manager to a fixed date and time, then asks the sky view model to
            // commit the manual change.
            15 -> {
                // Receives the date and time fields.
                val jdPositionManager = `$staticOpenGL` as JDPositionManager
                val initialDate = `$pref_name` as LocalDate
                // Only hour, minute and second are used; fractions of a second are dropped.
                val initialTime = `$staticOpenGLRenderer` as LocalTime
                // Commits the change afterwards.
                val skyViewViewModel = `$isOpenGLMode` as SkyViewViewModel
                // Month is 1-based via `monthValue`, and a time of 21:30:15.9 is passed as 21, 30,
                // 15.
                jdPositionManager.setDateTime(
                    initialDate.year,
                    initialDate.monthValue,
                    initialDate.dayOfMonth,
                    initialTime.hour,
                    initialTime.minute,
                    initialTime.second,
                )
                // Called after the date is set so the commit sees the new time; 0L is passed as
                // the argument.
                skyViewViewModel.requestManualTimeChangeCommit(0L)
                // Returns `Unit`.
                return Unit
            }
            // Stores density and two animation specs in a drawer state.
            16 -> {
                // The three writes below target its fields.
                val drawerState = `$staticOpenGL` as DrawerState
                // Written through the drawer's snapshot state.
                val density = `$pref_name` as Density
                // Stored into `e`.
                val drawerAnimation = `$staticOpenGLRenderer` as FiniteAnimationSpec<Float>
                // Stored into `f`.
                val scrimAnimation = `$isOpenGLMode` as FiniteAnimationSpec<Float>
                (drawerState.d as SnapshotMutableStateImpl<Any?>).value = density
                // Plain field assignments, unlike the snapshot write above.
                drawerState.e = drawerAnimation
                // Last of the three writes.
                drawerState.f = scrimAnimation
                // Returns `Unit`.
                return Unit
            }
            // Clears the selected log, then opens editing for it with fallbacks for missing
            // fields.
            17 -> {
                // Takes four arguments; its result is ignored.
                val onEditLog = `$staticOpenGL` as (Any?, Any?, Any?, Any?) -> Any?
                val observationLog = `$pref_name` as ObservationLog
                // Used when the log has no object id.
                val objectId = `$staticOpenGLRenderer` as String
                // Set to null before the edit callback runs.
                val selectedLog = `$isOpenGLMode` as MutableState<Any?>
                // Clears the selection first.
                selectedLog.value = null
                // Null name or type become empty strings; a null object id falls back to the
                // captured `objectId`.
                onEditLog.invoke(
                    observationLog.objectId ?: objectId,
                    observationLog.objectName ?: "",
                    observationLog.objectType ?: "",
                    observationLog.id,
                )
                // Returns `Unit`.
                return Unit
            }
            // Passes two possibly null coordinates to a callback, then hides a dialog.
            18 -> {
                // Takes two arguments; nulls are passed through unchanged.
                val onCoordinatesSelected = `$staticOpenGL` as (Any?, Any?) -> Any?
                val first = `$pref_name` as Double?
                val second = `$staticOpenGLRenderer` as Double?
                val dialogVisible = `$isOpenGLMode` as MutableState<Any?>
                // Called before hiding, so the callback runs while the dialog is still visible.
                onCoordinatesSelected.invoke(first, second)
                // Hides the dialog through the shared helper.
                ObjectDetailScreenKt.writeBooleanState(dialogVisible, false)
                // Returns `Unit`.
                return Unit
            }
            // Triggers an action for an object using its current name from the UI state.
            19 -> {
                // Takes four arguments; the last is always null here.
                val onAction = `$staticOpenGL` as (Any?, Any?, Any?, Any?) -> Any?
                val objectId = `$staticOpenGLRenderer` as String
                // Passed third.
                val spec = `$pref_name` as String
                // Read at call time, so it uses the name current at that moment.
                val uiState = `$isOpenGLMode` as State<*>
                // Arguments are object id, name, spec and null.
                onAction.invoke(
                    objectId,
                    (uiState.value as ObjectDetailUiState).objectName,
                    spec,
                    null,
                )
                // Returns `Unit`.
                return Unit
            }
            // Persists a promotion dismissal, updates the in-memory flag and reports the dismissal
            // if a callback exists.
            20 -> {
                // Its preferences receive the dismissal flag.
                val store = `$staticOpenGL` as DashboardPromotionDismissalStore
                // Nullable; without it no analytics event is sent.
                val onAnalyticsEvent = `$pref_name` as ((Any?, Any?) -> Any?)?
                val campaigns = `$staticOpenGLRenderer` as List<Any?>
                // Set true after the preference write.
                val dismissed = `$isOpenGLMode` as MutableState<Any?>
                // Stores true under a fixed campaign-specific key, so only that campaign is
                // dismissed.
                UiHelpers.putBooleanPref(
                    store.preferences,
                    "dashboard_promotion_dismissed_solar-eclipse-2026",
                    true,
                )
                // Updates the UI after the preference write.
                dismissed.value = true
                // Event "banner_dismissal" with the campaign list.
                onAnalyticsEvent?.invoke("banner_dismissal", campaigns)
                // Returns `Unit`.
                return Unit
            }
            // Uploads every sky-path vertex buffer and text mesh held by the computer to the
            // loader under named keys.
            21 -> {
                // All buffers and vertex lists are read from it.
                val computer = `$staticOpenGL` as OpenGLSkyPathComputer
                val labelMesh = `$pref_name` as TextMeshData?
                val riseSetLabelMesh = `$staticOpenGLRenderer` as TextMeshData?
                val importantLabelMesh = `$isOpenGLMode` as TextMeshData?
                val gl = computer.openGLLoader
                // Loaded without a null or empty check, so this buffer must be set; vertex count
                // is floats / 2, for example 200 floats give 100 vertices with one 2-float
                // attribute.
                gl.loadVertexBuffer("skypath", computer.skyPathBuffer!!, computer.skyPathVertices.size / 2, intArrayOf(2))
                // The optional buffers are uploaded only when the buffer exists and has vertices.
                if (computer.satelliteBaseBuffer != null && computer.satelliteBaseVertices.isNotEmpty()) {
                    // Layout matches the main path, 2 floats per vertex.
                    gl.loadVertexBuffer("skypathSatelliteBase", computer.satelliteBaseBuffer!!, computer.satelliteBaseVertices.size / 2, intArrayOf(2))
                }
                // Same pattern with the sunlit key.
                if (computer.sunlitBuffer != null && computer.sunlitVertices.isNotEmpty()) {
                    // Same 2-float layout.
                    gl.loadVertexBuffer("skypathSunlit", computer.sunlitBuffer!!, computer.sunlitVertices.size / 2, intArrayOf(2))
                }
                // Same pattern with the shadow key.
                if (computer.shadowBuffer != null && computer.shadowVertices.isNotEmpty()) {
                    // Same 2-float layout.
                    gl.loadVertexBuffer("skypathShadow", computer.shadowBuffer!!, computer.shadowVertices.size / 2, intArrayOf(2))
                }
                // Same pattern with the day-visible key.
                if (computer.dayVisibleBuffer != null && computer.dayVisibleVertices.isNotEmpty()) {
                    // Same 2-float layout.
                    gl.loadVertexBuffer("skypathDayVisible", computer.dayVisibleBuffer!!, computer.dayVisibleVertices.size / 2, intArrayOf(2))
                }
                // Same pattern with the daylight key.
                if (computer.dayDaylightBuffer != null && computer.dayDaylightVertices.isNotEmpty()) {
                    // Same 2-float layout.
                    gl.loadVertexBuffer("skypathDayDaylight", computer.dayDaylightBuffer!!, computer.dayDaylightVertices.size / 2, intArrayOf(2))
                }
                // Same pattern with the not-visible key.
                if (computer.dayNotVisibleBuffer != null && computer.dayNotVisibleVertices.isNotEmpty()) {
                    // Same 2-float layout.
                    gl.loadVertexBuffer("skypathDayNotVisible", computer.dayNotVisibleBuffer!!, computer.dayNotVisibleVertices.size / 2, intArrayOf(2))
                }
                // Loaded unconditionally, so the tick buffer must be set; 6 floats per vertex in
                // attributes 2+2+1+1, so 60 floats give 10 vertices.
                gl.loadVertexBuffer("skypathTicks", computer.tickBuffer!!, computer.tickVertices.size / 6, intArrayOf(2, 2, 1, 1))
                // Objects use the same 6-float layout as ticks.
                if (computer.objectBuffer != null && computer.objectVertices.isNotEmpty()) {
                    // Count is floats / 6.
                    gl.loadVertexBuffer("skypathObjects", computer.objectBuffer!!, computer.objectVertices.size / 6, intArrayOf(2, 2, 1, 1))
                }
                // Same 6-float layout.
                if (computer.currentObjectBuffer != null && computer.currentObjectVertices.isNotEmpty()) {
                    // Count is floats / 6.
                    gl.loadVertexBuffer("skypathCurrentObject", computer.currentObjectBuffer!!, computer.currentObjectVertices.size / 6, intArrayOf(2, 2, 1, 1))
                }
                // Arrows use 4 floats per vertex as two 2-float attributes, so 40 floats give 10
                // vertices.
                if (computer.arrowBuffer != null && computer.arrowVertices.isNotEmpty()) {
                    // Count is floats / 4.
                    gl.loadVertexBuffer("skypathArrows", computer.arrowBuffer!!, computer.arrowVertices.size / 4, intArrayOf(2, 2))
                }
                // Same 4-float layout as arrows.
                if (computer.riseSetArrowBuffer != null && computer.riseSetArrowVertices.isNotEmpty()) {
                    // Count is floats / 4.
                    gl.loadVertexBuffer("skypathRiseSetArrows", computer.riseSetArrowBuffer!!, computer.riseSetArrowVertices.size / 4, intArrayOf(2, 2))
                }
                // Passed even when null.
                gl.loadTextMesh("skypathLabels", labelMesh)
                // Also passed even when null.
                gl.loadTextMesh("skypathRiseSetLabels", riseSetLabelMesh)
                // Loaded only when labels are shown and the list is non-empty.
                if (computer.showSatelliteLabels && computer.importantSatelliteLabels.isNotEmpty()) {
                    // Uses the mesh from the fourth slot.
                    gl.loadTextMesh("skypathSatelliteImportantLabels", importantLabelMesh)
                }
                // Returns `Unit`.
                return Unit
            }
            // Clears highlight and marked points, then queues a reset task on the planisphere view
            // if it exists.
            22 -> {
                // Cleared in place.
                val markedPoints = `$staticOpenGL` as SnapshotStateList<*>
                // Holds the view, possibly null.
                val glSurfaceViewRef = `$pref_name` as State<*>
                // Set to null first.
                val highlightedSegmentId = `$staticOpenGLRenderer` as MutableState<Any?>
                // Given to the queued task.
                val currentPlanisphereObject = `$isOpenGLMode` as MutableState<Any?>
                // Cleared before the points.
                highlightedSegmentId.value = null
                // Empties the list.
                markedPoints.clear()
                // Null view skips queuing; the state changes above still apply.
                val surfaceView = glSurfaceViewRef.value as PlanisphereSkyViewOpenGL?
                surfaceView?.queueEvent(
                    ClickResetTask(
                        currentPlanisphereObject,
                        2,
                    ),
                )
                // Returns `Unit`.
                return Unit
            }
            // Writes the completed info and the back and forward lists into the navigation event
            // state.
            23 -> {
                // Its three snapshot states receive the values.
                val eventState = `$staticOpenGL` as NavigationEventState
                // Written into `c`.
                val completedInfo = `$pref_name` as NavigationEventInfo
                // Written into `b`.
                val backInfo = `$staticOpenGLRenderer` as List<Any?>
                // Written into `d`.
                val forwardInfo = `$isOpenGLMode` as List<Any?>
                (eventState.c as SnapshotMutableStateImpl<Any?>).value = completedInfo
                (eventState.b as SnapshotMutableStateImpl<Any?>).value = backInfo
                (eventState.d as SnapshotMutableStateImpl<Any?>).value = forwardInfo
                // Returns `Unit`.
                return Unit
            }
            // Creates a swipe-to-dismiss state from the four captured values.
            24 -> {
                // Starting value of the state.
                val initialValue = `$staticOpenGL` as SwipeToDismissBoxValue
                // Density for the state.
                val density = `$pref_name` as Density
                // Decides whether a value change is accepted.
                val confirmValueChange =
                    `$staticOpenGLRenderer` as (SwipeToDismissBoxValue) -> Boolean
                // Maps a distance to its threshold.
                val positionalThreshold =
                    `$isOpenGLMode` as (Float) -> Float
                // Returned to the caller; a new state is created on every call.
                return SwipeToDismissBoxState(
                    initialValue,
                    density,
                    confirmValueChange,
                    positionalThreshold,
                )
            }
            else -> {
                // Work-foreground fallback, taken by any `case` not matched above.
                val updater = `$staticOpenGL` as WorkForegroundUpdater
                // Turned into the id string for lookups.
                val uuid = `$pref_name` as UUID
                // Its three fields become intent extras.
                val foregroundInfo = `$staticOpenGLRenderer` as ForegroundInfo
                // Starts the service.
                val context = `$isOpenGLMode` as Context
                // Used for the lookup, for `updater.b` and via the generational id.
                val workSpecId = uuid.toString()
                // Null when no spec exists for this id.
                val workSpec = updater.c.getWorkSpec(workSpecId)
                // Proceeds only when a spec exists and `state.a()` returns false.
                if (workSpec != null && !workSpec.state.a()) {
                    // Called with the id and foreground info before the service is notified.
                    updater.b.a(workSpecId, foregroundInfo)
                    // Supplies the id and generation extras.
                    val generationalId = WorkSpecKt.a(workSpec)
                    // Explicit intent for the foreground service.
                    val intent = Intent(context, SystemForegroundService::class.java)
                    // Action "ACTION_NOTIFY".
                    intent.setAction("ACTION_NOTIFY")
                    // Notification id.
                    intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.a)
                    // Service type.
                    intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.b)
                    // The notification.
                    intent.putExtra("KEY_NOTIFICATION", foregroundInfo.c)
                    // Work spec id from the generational id.
                    intent.putExtra("KEY_WORKSPEC_ID", generationalId.a)
                    // Generation from the same id.
                    intent.putExtra("KEY_GENERATION", generationalId.b)
                    // Sends the intent to the foreground service.
                    context.startService(intent)
                } else {
                    // Otherwise the message says calls to `setForegroundAsync()` must finish
                    // before the worker returns its `Result`.
                    Preconditions2.fail(
                        "Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.",
                    )
                }
                // This branch returns null.
                return null
            }
        }
    }
}
