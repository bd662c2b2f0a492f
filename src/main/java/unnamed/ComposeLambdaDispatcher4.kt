/*
 * Packs many unrelated Compose and Android callbacks into one single-argument function that picks
 * its behaviour from caseIndex. Each instance carries up to four captured values in untyped slots,
 * and the matching branch of invoke casts them back along with the call argument p1. Branches
 * cover animation frame steps, lazy list and card builders, effect setup that returns a dispose
 * handle, view factories, a navigation step, drawer placement and a satellite search filter. A
 * caller must pair each index with slot values of the types that branch expects, or its casts
 * throw ClassCastException on the first call.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.SuspendAnimationKt
import androidx.compose.foundation.gestures.AnchoredDraggableKt
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.foundation.gestures.MouseWheelScrollingLogicKt
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.d
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.`LazyLayoutKt$LazyLayout$lambda$1$2$0$$inlined$onDispose$1`
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.PrefetchHandleProvider
import androidx.compose.foundation.lazy.layout.PrefetchScheduler
import androidx.compose.foundation.text.`CoreTextFieldKt$CoreTextField$lambda$18$0$$inlined$onDispose$1`
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.text.input.TextInputSession
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.internal.NavControllerImpl

import com.google.android.gms.maps.StreetViewPanorama
import com.google.android.gms.maps.StreetViewPanoramaView
import com.google.maps.android.compose.streetview.`StreetViewKt$StreetViewLifecycle$lambda$1$0$$inlined$onDispose$1`
import com.google.maps.android.compose.streetview.`StreetViewKt$componentCallbacks2$1`
import com.sollazo.database.entity.SatelliteGeneralPropertiesEntity
import com.sollazo.designsystem.component.MOResponsiveCardLayoutScope
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.astronomy.MoonDrawProperties
import com.sollazo.mobileobservatorypro.draw.MoonSpiralDraw
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.`ComposableSingletons$FavoriteListsScreenKt`
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.FavoriteListItemsContent
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.FavoriteListItemsKey
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.FavoriteListItemsKeyOf
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.FavoriteListItemsType
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.FavoriteListsUiState
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.FavoriteListsViewModel
import com.sollazo.mobileobservatorypro.feature.help.presentation.SavedQueryItemsContent
import com.sollazo.mobileobservatorypro.feature.help.presentation.SavedQueryItemsKey
import com.sollazo.mobileobservatorypro.feature.help.presentation.SavedQueryItemsKeyOf
import com.sollazo.mobileobservatorypro.feature.help.presentation.SavedQueryItemsType
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonCloseupGLSurfaceView
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonUiState
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailUiState
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.ObservationLog
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.`ComposableSingletons$ObservingListDetailScreenKt`
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailUiState
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailViewModel
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListItemsContent
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListItemsKey
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListItemsKeyOf
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListItemsType
import com.sollazo.mobileobservatorypro.feature.satellitedatabase.data.SatelliteDatabaseOverviewRepositoryImpl
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SearchResultItemsContent
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SearchResultItemsKey
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SearchResultItemsKeyOf
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SearchResultItemsType
import com.sollazo.mobileobservatorypro.presentation.components.spiral.PlanetSpiralConfig
import com.sollazo.mobileobservatorypro.skyview.CelestialObjectPopupViewModel
import com.sollazo.mobileobservatorypro.skyviewopengl.CenterObjectDetector
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL

import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope

import sh.calvin.reorderable.ReorderableLazyListState

import timber.log.Timber

/**
 * Each instance serves exactly one branch, fixed at construction, so the same object always gives
 * the same behaviour on every call.
 */
class ComposeLambdaDispatcher4 : Function1<Any?, Any?> {
    /**
     * The four slots are plain storage. What each one means, and its type, depends only on
     * caseIndex. Any index outside 0 to 17 falls through to the text context menu branch at the
     * end of invoke.
     */
    val primary: Any?
    val secondary: Any?
    val tertiary: Any?
    val quaternary: Any?
    val caseIndex: Int

    /**
     * General constructor. The caller supplies the slots in the order that the chosen branch reads
     * them.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, quaternary: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.quaternary = quaternary
    }

    /**
     * Fixes caseIndex at 16. The setter goes into tertiary and the default id into quaternary,
     * which is the order case 16 reads them back, not the parameter order.
     */
    constructor(
        favoriteLists: List<*>,
        context: Context,
        defaultEntryId: String,
        selectedIdSetter: (String?) -> Unit
    ) {
        caseIndex = 16
        this.primary = favoriteLists
        this.secondary = context
        this.quaternary = defaultEntryId
        this.tertiary = selectedIdSetter
    }

    /**
     * Fixes caseIndex at 11. Each argument is stored in the slot that case 11 casts it from.
     */
    constructor(
        target: Ref.BooleanRef,
        controller: NavControllerImpl,
        node: NavDestination,
        args: Bundle?
    ) {
        caseIndex = 11
        this.quaternary = target
        this.primary = controller
        this.secondary = node
        this.tertiary = args
    }

    /**
     * p1 is the value the caller passes on each call: an animation scope, a lazy list scope, a
     * frame time, a flag, a view, a context and so on. Its type must match the branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val animatable = primary as Animatable<Any?, AnimationVector>
                val extraAnim = secondary as AnimationState<Any?, AnimationVector>
                val onEndListener = tertiary as ((Any?) -> Unit)?
                val endedFlag = quaternary as Ref.BooleanRef
                val anim = p1 as AnimationScope<Any?, AnimationVector>
                // The scope is synced with the animatable's state before the bounds check, so the
                // value compared below is the current one.
                SuspendAnimationKt.k(anim, animatable.c)
                // animatable.b returns a value that differs from the raw value when that value
                // falls outside the bounds. The difference is what triggers the early stop.
                val clampedValue = animatable.b(anim.e.value)
                // Value outside of bounds -> end the animation and not allow further animation until
                // reset.
                if (clampedValue != anim.e.value) {
                    // The clamped value is written to both the animatable's state and the extra
                    // AnimationState so they agree on where the animation stopped.
                    animatable.c.o.value = clampedValue
                    extraAnim.o.value = clampedValue
                    onEndListener?.invoke(animatable)
                    anim.a()
                    // endedFlag is how the code that started this animation learns that it stopped
                    // at a bound and did not finish normally.
                    endedFlag.element = true
                } else {
                    // The listener runs on every frame, clamped or not, with the animatable as its
                    // argument.
                    onEndListener?.invoke(animatable)
                }
                return Unit
            }

            1 -> {
                val state = primary as LegacyTextFieldState
                val inputService = secondary as TextInputService
                val initialValue = tertiary as TextFieldValue
                val imeOptions = quaternary as ImeOptions
                // A session is started only when state.b() returns true. Otherwise the effect just
                // returns its dispose handle.
                if (state.b()) {
                    val editProcessor = state.d
                    val onValueChange = state.v
                    val onImeActionPerformed = state.w
                    // The reference starts empty because the edit-command dispatcher has to exist
                    // before the session it belongs to. It is filled in once the session has been
                    // built.
                    val sessionRef = Ref.ObjectRef<TextInputSession?>()
                    val onEditCommand = EditCommandDispatcher(0, editProcessor, onValueChange, sessionRef)
                    val platformService = inputService.a
                    platformService.f(initialValue, imeOptions, onEditCommand, onImeActionPerformed)
                    val newSession = TextInputSession(inputService, platformService)
                    // The same new session is stored in the service, in the shared reference and
                    // in the field state, so all three point at one session.
                    inputService.b.set(newSession)
                    sessionRef.element = newSession
                    state.e = newSession
                }

                // Returned as the effect's dispose result, whether or not a session was started.
                return `CoreTextFieldKt$CoreTextField$lambda$18$0$$inlined$onDispose$1`()
            }

            2 -> {
                val keySet = primary as State<*>
                val reorderableState = secondary as ReorderableLazyListState
                val onListsReorderedCallback = tertiary as (List<String>, List<String>) -> Unit
                val viewModel = quaternary as FavoriteListsViewModel
                val lazyListScope = p1 as LazyListScope
                // The list is read from the state on each call, so rebuilding the list scope picks
                // up the latest displayLists.
                val favoriteLists = (keySet.value as FavoriteListsUiState).displayLists

                // Passes the list size, a key factory, a content type factory and the row content,
                // all built over the same favoriteLists. Unlike the observing-list branch, the row
                // content also gets the state object.
                lazyListScope.l(
                    favoriteLists.size,
                    FavoriteListItemsKeyOf(FavoriteQueryDispatcher(18), favoriteLists),
                    FavoriteListItemsType(FavoriteListItemsKey.INSTANCE, favoriteLists),
                    ComposableLambdaImpl(
                        802480018,
                        true,
                        FavoriteListItemsContent(
                            favoriteLists,
                            reorderableState,
                            onListsReorderedCallback,
                            viewModel,
                            keySet
                        )
                    )
                )

                // The footer is added after the rows, so it comes after the last favorite list.
                LazyListScope.j(
                    lazyListScope,
                    null,
                    `ComposableSingletons$FavoriteListsScreenKt`.footerContent,
                    3
                )

                return Unit
            }

            3 -> {
                val argsList = primary as List<*>
                val currentQuery = secondary as String
                val onQueryChangeCallback = tertiary as (String) -> Unit

                val dismissData = quaternary as ImageVector
                val lazyListScope = p1 as LazyListScope

                // Keys come from DaoQueryFunction3, which captures the current query, so each key
                // depends on that string as well as on the entry.
                lazyListScope.l(
                    argsList.size,
                    SavedQueryItemsKeyOf(DaoQueryFunction3(currentQuery, 6), argsList),
                    SavedQueryItemsType(
                        SavedQueryItemsKey.INSTANCE,
                        argsList
                    ),
                    ComposableLambdaImpl(
                        802480018,
                        true,
                        SavedQueryItemsContent(
                            argsList,
                            onQueryChangeCallback,
                            dismissData
                        )
                    )
                )

                return Unit
            }

            4 -> {
                // The slot holds an optional state. When it is set, its numeric value overrides
                // the frame time as the play time.
                val targetDuration = primary as MutableState<State<*>?>
                val infinite = secondary as InfiniteTransition
                val scale = tertiary as Ref.FloatRef
                val scope = quaternary as CoroutineScope
                // Frame callback for an InfiniteTransition. p1 is the frame time as a Long.
                val frameTime = p1 as Long
                val durationState = targetDuration.value
                val playTime: Long =
                    if (durationState != null) {
                        (durationState.value as Number).toLong()
                    } else {
                        frameTime
                    }
                val animations = infinite.a
                // The start time infinite.c is reset when it still holds Long.MIN_VALUE, meaning
                // no start was recorded, or when the duration scale from the coroutine context has
                // changed since the last frame. All per-animation u flags are raised so each one
                // picks up a new start offset below.
                if (infinite.c == Long.MIN_VALUE ||
                    scale.element != SuspendAnimationKt.j(scope.coroutineContext)
                ) {
                    infinite.c = frameTime
                    val content = animations.n
                    for (index in 0 until animations.p) {
                        (content[index] as InfiniteTransition.TransitionAnimationState<Any?, AnimationVector>).u = true
                    }
                    scale.element = SuspendAnimationKt.j(scope.coroutineContext)
                }
                // A scale of 0 takes the branch below. Any other scale stretches or shrinks
                // elapsed time.
                val durationScale = scale.element
                if (durationScale == 0f) {
                    // No animation: jump every animation straight to its end value
                    val content = animations.n
                    for (index in 0 until animations.p) {
                        val transitionState =
                            content[index] as InfiniteTransition.TransitionAnimationState<Any?, AnimationVector>
                        transitionState.q.value = transitionState.s.c
                        transitionState.u = true
                    }
                } else {
                    // Elapsed time is divided by the scale. For example, play time 1500, start
                    // 1000 and scale 0.5 give 1000; scale 2 would give 250.
                    val scaledPlayTime =
                        ((playTime - infinite.c) / durationScale).toLong()
                    var allFinished = true
                    val content = animations.n
                    for (index in 0 until animations.p) {
                        val state =
                            content[index] as InfiniteTransition.TransitionAnimationState<Any?, AnimationVector>
                        // Animations already marked done in t are skipped, but they still count
                        // toward allFinished.
                        var finished = state.t
                        if (!finished) {
                            infinite.b.value = false
                            // On the first frame after a reset, the current scaled time becomes
                            // this animation's own start, so its offset v begins at 0.
                            if (state.u) {
                                state.u = false
                                state.v = scaledPlayTime
                            }
                            val v = scaledPlayTime - state.v

                            // The animation's value is set from its spec at the offset v, and
                            // s.d(v) decides whether it is now done.
                            state.q.value = state.s.g(v)
                            finished = state.s.d(v)
                            state.t = finished
                        }
                        if (!finished) {
                            allFinished = false
                        }
                    }
                    // The state in d ends up true while any animation is still running and false
                    // once every one reports done.
                    infinite.d.value = !allFinished
                }
                return Unit
            }

            5 -> {
                val interopState = primary as LazyLayoutPrefetchState
                val factory = secondary as LazyLayoutItemContentFactory
                val subcomposeLayoutState = tertiary as SubcomposeLayoutState
                val scheduler = quaternary as PrefetchScheduler
                // Replaces interopState.d with a provider built from the factory, the subcompose
                // state and the scheduler. The returned dispose handle is given the same
                // interopState.
                interopState.d =
                    PrefetchHandleProvider(
                        factory,
                        subcomposeLayoutState,
                        scheduler
                    )
                return `LazyLayoutKt$LazyLayout$lambda$1$2$0$$inlined$onDispose$1`(interopState)
            }

            6 -> {
                val prefs = primary as SharedPreferences
                val viewModel = secondary as CelestialObjectPopupViewModel
                val enabledState = tertiary as MutableState<Boolean>
                val view = quaternary as State<SkyViewOpenGL?>
                // p1 is the new switch value. It updates the UI state, the stored preference and
                // the auto-popup detector together.
                val isEnabled = p1 as Boolean
                enabledState.value = isEnabled
                val editor = prefs.edit()
                editor.putBoolean(
                    "v4_preferenceShowQuickPopupSkyMap",
                    isEnabled
                )
                // apply() writes the preference asynchronously and does not report failure.
                editor.apply()

                // The detector is null until the sky view exists. In that case only the state and
                // the preference change.
                val detector: CenterObjectDetector? =
                    view.value?.getAutoPopupManager()

                if (isEnabled) {
                    detector?.start()
                } else {
                    detector?.stop()
                    // Turning the feature off also clears any auto-popup selection in the view
                    // model, so no stale popup is left behind.
                    viewModel.clearAutoPopupSelection()
                }
                return Unit
            }

            7 -> {
                val tried = primary as MutableState<Boolean>
                val context = secondary as Context
                val textureListener = tertiary as Function2<*, *, *>
                val oldSurfaceTexture = quaternary as MoonCloseupGLSurfaceView
                val glSurfaceView = p1 as MoonCloseupGLSurfaceView
                // The task is posted only while the tried flag is false. WorkCompleterTask
                // receives that same flag, so the flag gates each repeat call.
                if (!tried.value) {
                    // View.post runs the task later on the UI thread, after the current pass, not
                    // inside this call.
                    glSurfaceView.post(
                        WorkCompleterTask(
                            context,
                            glSurfaceView,
                            textureListener,
                            tried,
                            oldSurfaceTexture,
                            2
                        )
                    )
                }
                return Unit
            }

            8 -> {
                val state = primary as MoonUiState
                val selectedDateEvent = secondary as Function2<*, *, *>
                val moonPhotoCallback = tertiary as () -> Unit
                val onMoonModelSelected = quaternary as () -> Unit
                // The scope is a card layout scope despite its variable name. Cards are added in
                // the order of the calls below.
                val lazyListScope = p1 as MOResponsiveCardLayoutScope

                lazyListScope.addItemWithDefaults(
                    content = ComposableLambdaImpl(
                        818566735, true,
                        ComposableDispatcher7(
                            4,
                            state,
                            selectedDateEvent,
                            moonPhotoCallback,
                            onMoonModelSelected,
                            false
                        )
                    )
                )

                // The day-data card and the terminator card are added only when their lists are
                // non-empty, so between three and five cards are added in total.
                if (state.moonDayData.isNotEmpty()) {
                    lazyListScope.addItemWithDefaults(
                        content = ComposableLambdaImpl(
                            1900189780, true,
                            MoonScreenLambda(
                                state, 0
                            )
                        )
                    )
                }

                if (state.terminatorFeatures.isNotEmpty()) {
                    lazyListScope.addItemWithDefaults(
                        content = ComposableLambdaImpl(
                            1936644285, true,
                            MoonScreenLambda(
                                state, 1
                            )
                        )
                    )
                }

                lazyListScope.addItemWithDefaults(
                    content = ComposableLambdaImpl(
                        1878983672, true,
                        MoonScreenLambda(
                            state, 2
                        )
                    )
                )

                lazyListScope.addItemWithDefaults(
                    content = ComposableLambdaImpl(
                        -1437635497, true,
                        MoonScreenLambda(
                            state, 3
                        )
                    )
                )

                return Unit
            }

            9 -> {
                val spiralConfig = primary as PlanetSpiralConfig
                val moonDrawProps = secondary as MoonDrawProperties
                val onAvailableEphemerisChanged = tertiary as Function2<*, *, *>
                val launchedSpiralView = quaternary as MutableState<View?>
                val context = p1 as Context

                // Logging is tagged with the config's logTag before the message.
                Timber.l(spiralConfig.logTag)
                Timber.b("AndroidView factory called - Creating MoonSpiralDraw view")
                // Create a temporary layout to inflate the view, then extract it
                val inflater = LayoutInflater.from(context)
                // The temporary FrameLayout serves only as the parent when inflating, and
                // attachToRoot is false. The inflated layout is never attached to it.
                val tempLayout = FrameLayout(context)
                val spiralLayout = inflater.inflate(
                    spiralConfig.spiralLayoutResId,
                    tempLayout,
                    false
                ) as ViewGroup
                val spiralView = spiralLayout.findViewById<MoonSpiralDraw>(
                    spiralConfig.spiralDrawViewId
                )
                // The draw properties come with the config's diameter, and Saturn and red-spot
                // flags are taken from the same config.
                spiralView.setMoonDrawProperties(
                    moonDrawProps,
                    spiralConfig.diameterKm,
                    true
                )
                spiralView.setSaturn(spiralConfig.isSaturn)
                spiralView.setDrawRedSpot(spiralConfig.drawRedSpot)
                // The size listener captures the config and the ephemeris callback, so size
                // changes are passed on to that callback.
                spiralView.setOnSizeChangedListener(
                    SizeChangedDispatcher(8, spiralConfig, onAvailableEphemerisChanged)
                )
                // Hide the control buttons
                spiralLayout.findViewById<View>(R.id.imageViewReset)?.visibility = View.GONE
                spiralLayout.findViewById<View>(R.id.swapEastWestButton)?.visibility =
                    View.GONE
                spiralLayout.findViewById<View>(R.id.showVisibilityButton)?.visibility =
                    View.GONE
                // The view has to be detached from its inflated parent before it is returned,
                // because Android refuses to add a view that already has a parent to another one.
                spiralLayout.removeView(spiralView)
                // The created view is also published in the state, so other code can reach the
                // view the factory made.
                launchedSpiralView.value = spiralView
                return spiralView
            }

            10 -> {
                val previousOverScroll = primary as Ref.FloatRef
                val logic = secondary as MouseWheelScrollingLogic
                val this_ = tertiary as NestedScrollScope
                val forEachNestedScrollStage = quaternary as d
                val anim = p1 as AnimationScope<Float, AnimationVector1D>
                // The delta is the scope's value minus the amount already handed out, so each
                // frame passes on only what is new.
                val overScrollLeft = anim.e.value - previousOverScroll.element
                if (!MouseWheelScrollingLogicKt.a(overScrollLeft)) {
                    // logic.c consumes part of the delta, and the rest is checked again. If
                    // MouseWheelScrollingLogicKt.a still reports false for it, anim.a() is called
                    // and the call returns before previousOverScroll is updated.
                    val scrollLeft = overScrollLeft - logic.c(this_, overScrollLeft)
                    if (!MouseWheelScrollingLogicKt.a(scrollLeft)) {
                        anim.a()
                        return Unit
                    }
                    // The full delta is added to the running total, not just the consumed part.
                    previousOverScroll.element += overScrollLeft
                }
                // The stage callback gets the running total. A true result calls anim.a().
                if (forEachNestedScrollStage.invoke(previousOverScroll.element) as Boolean) {
                    anim.a()
                }
                return Unit
            }

            11 -> {
                val result = quaternary as Ref.BooleanRef
                val controller = primary as NavControllerImpl
                val node = secondary as NavDestination
                val args = tertiary as Bundle?
                val received = p1 as NavBackStackEntry
                // The flag is set before the controller call, so it is already true even if that
                // call throws.
                result.element = true
                // Passes the destination, the optional arguments and the received back stack
                // entry, with an empty list as the last argument.
                controller.a(node, args, received, emptyList())
                return Unit
            }

            12 -> {
                val drawerState = primary as DrawerState
                val drawerSheet = secondary as Placeable
                val child = tertiary as Placeable
                val settledToClosedFromAnimation =
                    quaternary as MutableState<Boolean>
                val placementScope = p1 as Placeable.PlacementScope
                val closedValueOffset =
                    drawerState.c.b().c(DrawerValue.Closed)
                // The expected closed offset is the negated drawerSheet.n. For example, n of 300
                // gives -300.
                val previousAnchors = -drawerSheet.n.toFloat()
                // Anchors are rebuilt on the first placement, and again whenever the closed anchor
                // no longer equals the negated n. The flag is set only once.
                if (!settledToClosedFromAnimation.value ||
                    closedValueOffset != previousAnchors
                ) {
                    if (!settledToClosedFromAnimation.value) {
                        settledToClosedFromAnimation.value = true
                    }
                    drawerState.c.g(
                        AnchoredDraggableKt.a(
                            DrawerAnchorsDispatcher(previousAnchors, 5)
                        )
                    )
                }
                // The child is placed n to the right of the drawer's current offset. With n 300
                // and offset -300, the child sits at 0 and the sheet at -300. At offset 0, the
                // sheet is at 0 and the child at 300.
                placementScope.x(
                    child,
                    drawerState.c.e().roundToInt() + drawerSheet.n, 0
                )
                placementScope.x(
                    drawerSheet,
                    drawerState.c.e().roundToInt(), 0
                )
                return Unit
            }

            13 -> {
                // The four arguments are name, designation, pop value and log id, in that order.
                val onObservationSelected = primary as (String?, String?, String?, Any?) -> Unit
                val objectName = secondary as String
                val objectPop = tertiary as String
                val uiState = quaternary as State<ObjectDetailUiState>
                val fieldObservation = p1 as ObservationLog
                // Each field of the log falls back when it is null. The designation falls back to
                // the object name from the current UI state, which is read at call time. The id is
                // passed through as is.
                onObservationSelected(
                    fieldObservation.objectName ?: objectName,
                    fieldObservation.designation ?: uiState.value.objectName,
                    fieldObservation.objectPop ?: objectPop,
                    fieldObservation.id
                )
                return Unit
            }

            14 -> {
                val keySet = primary as State<*>
                val reorderableState = secondary as ReorderableLazyListState
                val onListsReorderedCallback = tertiary as (List<String>, List<String>) -> Unit
                val viewModel = quaternary as ObservingListDetailViewModel
                val lazyListScope = p1 as LazyListScope
                val items = (keySet.value as ObservingListDetailUiState).items

                lazyListScope.l(
                    items.size,
                    ObservingListItemsKeyOf(DaoQueryFunction2(20), items),
                    ObservingListItemsType(ObservingListItemsKey.INSTANCE, items),
                    ComposableLambdaImpl(
                        802480018,
                        true,
                        ObservingListItemsContent(
                            items,
                            reorderableState,
                            onListsReorderedCallback,
                            viewModel
                        )
                    )
                )

                LazyListScope.j(
                    lazyListScope,
                    null,
                    `ComposableSingletons$ObservingListDetailScreenKt`.footerContent,
                    3
                )
                return Unit
            }

            15 -> {

                // q is matched against the NORAD number as given. lowerQuery is matched against
                // the lower-cased name.
                val q = secondary as String
                val lowerQuery = tertiary as String
                val safeResult = quaternary as Set<Int>
                val row = p1 as SatelliteGeneralPropertiesEntity
                // A null name becomes an empty string, so it never matches a non-empty query.
                val name = row.getName().orEmpty().lowercase()

                // An empty lowerQuery is contained in every name, so every row whose NORAD value
                // is in safeResult passes.
                val nameMatch = name.contains(lowerQuery)
                val noradMatchBySearch = row.getNorad().toString().contains(q)

                // For the query iss, the row also matches if its NORAD value is 25544 or its name
                // equals International Space Station, ignoring case. This holds even when the name
                // alone would not contain the query.
                val isIssMatch =
                    lowerQuery == "iss" &&
                            (row.getNorad() == 25544 ||
                                    row.getName()
                                        .orEmpty()
                                        .equals("International Space Station", ignoreCase = true))

                // A query accepted by matchesStationAlias matches only the row with NORAD value
                // 48274.
                val stationAliasMatch =
                    SatelliteDatabaseOverviewRepositoryImpl.matchesStationAlias(lowerQuery) &&
                            row.getNorad() == 48274

                // Every kind of match is further limited to rows whose NORAD value is in
                // safeResult. A row outside that set is rejected even on an exact name match.
                return (
                                ((nameMatch || noradMatchBySearch || isIssMatch || stationAliasMatch) &&
                                        row.getNorad() in safeResult)
                                )

            }

            16 -> {
                val entities = primary as List<*>
                val context = secondary as Context
                val defaultEntryId = quaternary as String
                val selectedIdSetter = tertiary as (String?) -> Unit
                val lazyListScope = p1 as LazyListScope

                // Search result keys come from SearchItemKeyLambda. The row content receives the
                // context, the default entry id and the setter used to change the selection.
                lazyListScope.l(
                    entities.size,
                    SearchResultItemsKeyOf(SearchItemKeyLambda(22), entities),
                    SearchResultItemsType(SearchResultItemsKey.INSTANCE, entities),
                    ComposableLambdaImpl(
                        802480018, true,
                        SearchResultItemsContent(
                            entities,
                            context,
                            defaultEntryId,
                            selectedIdSetter
                        )
                    )
                )
                return Unit
            }

            17 -> {
                val streetViewPanoramaView = primary as StreetViewPanoramaView
                val streetViewPanorama = secondary as MutableState<StreetViewPanorama?>
                val lifecycle = tertiary as Lifecycle
                val context = quaternary as Context
                // A single observer holds both the panorama state and the view, so lifecycle
                // events reach the view and can update that state.
                val streetViewLifecycleObserver = DispatchingLifecycleObserver(
                    6,
                    streetViewPanorama,
                    streetViewPanoramaView
                )
                val componentCallbacks = `StreetViewKt$componentCallbacks2$1`(streetViewPanoramaView)
                // The observer is passed to lifecycle.a, and the callbacks are registered on the
                // context. The returned dispose handle gets the same lifecycle, observer, context,
                // callbacks and view.
                lifecycle.a(streetViewLifecycleObserver)
                context.registerComponentCallbacks(componentCallbacks)
                return `StreetViewKt$StreetViewLifecycle$lambda$1$0$$inlined$onDispose$1`(
                    lifecycle,
                    streetViewLifecycleObserver,
                    context,
                    componentCallbacks,
                    streetViewPanoramaView
                )
            }

            else -> {
                val copyCut = primary as Function0<Unit>
                val onDismiss = secondary as (Function0<Boolean>)?
                val state = tertiary as TextFieldSelectionState
                val x = quaternary as TextToolbarState
                // Handles a context menu action. The copy or cut action always runs first.
                val session = p1 as TextContextMenuSession
                copyCut.invoke()
                // A null onDismiss counts as true, so the session is then closed. A false result
                // leaves the session open.
                val result = (onDismiss?.invoke() ?: true)
                if (result) {
                    session.close()
                }
                // state.B runs with the toolbar state whether or not the session was closed.
                state.B(x)
                return Unit
            }
        }
    }

}
