/*
 * Adapts one two-argument function type to thirty different behaviours. The constructor fixes
 * caseIndex and three captured values, and invoke casts those captures and its two arguments to
 * the types the chosen case needs. Most cases pass the captures, a Composer and an Int on to a
 * composable function. The other cases work out staggered-grid slot layouts, set a map marker
 * icon, start a share, queue a sky-view centering, route a telescope target, or apply a scroll
 * delta. Nothing is kept between calls except what the captured objects hold, such as the float
 * reference in case 27.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.view.View

import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.a
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.g
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridSlots
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.text.contextmenu.internal.a
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavHostController

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.PinConfig
import com.google.maps.android.compose.MarkerNode
import com.sollazo.backup.domain.model.BackupProgress
import com.sollazo.backup.domain.model.RestoreProgress
import com.sollazo.designsystem.theme.themeScaffold
import com.sollazo.feature.apparentdiameters.presentation.apparentDiametersContent
import com.sollazo.feature.apparentdiameters.presentation.model.ApparentDiametersUiState
import com.sollazo.feature.equipment.presentation.AddEditEquipmentUiState
import com.sollazo.feature.equipment.presentation.astroCalculatorsContent
import com.sollazo.feature.equipment.presentation.equipmentFormContent
import com.sollazo.feature.location.presentation.SkyQualityMapUiState
import com.sollazo.feature.location.presentation.components.SkyQualityGoogleTileProvider
import com.sollazo.feature.location.presentation.tileOverlayAndMarkerContent
import com.sollazo.feature.settings.presentation.backup.ProgressActions
import com.sollazo.feature.settings.presentation.backup.progressDialogActions
import com.sollazo.feature.telescope.presentation.control.ListNavigation
import com.sollazo.feature.telescope.presentation.control.TelescopeControlViewModel
import com.sollazo.feature.telescope.presentation.control.components.renderListNavigationRow
import com.sollazo.feature.telescope.presentation.control.components.renderTargetDetailsContent
import com.sollazo.feature.telescope.presentation.control.model.GotoTargetDetails
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager
import com.sollazo.mobileobservatorypro.analytics.share.ShareChooserFactory
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsViewModel
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.selectionModeActions
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.FavoriteListsViewModel
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.favoriteListsContent
import com.sollazo.mobileobservatorypro.feature.help.presentation.HelpCenterViewModel
import com.sollazo.mobileobservatorypro.feature.help.presentation.helpCenterContent
import com.sollazo.mobileobservatorypro.feature.moon.presentation.renderTopAppBar
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailViewModel
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.renderObjectDetail
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.renderSearchField
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailViewModel
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListsViewModel
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.detailFabLambda
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.detailHeaderLambda
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.observingListsContent
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.SkyViewScenesViewModel
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.sortMenuContent
import com.sollazo.mobileobservatorypro.managers.EventCenteringDetails
import com.sollazo.mobileobservatorypro.managers.EventCenteringManager
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.rating.dialogInnerContent
import com.sollazo.mobileobservatorypro.skyview.CelestialObjectSelectionSheetState
import com.sollazo.mobileobservatorypro.skyview.sheetContent

import kotlin.jvm.internal.Ref

/** Two-argument lambdas of several screens, chosen by [caseIndex]. */
class ComposableLambdaDispatcher(
    @JvmField val caseIndex: Int,
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
    @JvmField val thirdCapture: Any?
) : Function2<Any?, Any?, Any?> {

    /** Takes the function last and stores it as [secondCapture]. */
    constructor(caseIndex: Int, firstCapture: Any?, thirdCapture: Any?, secondCapture: Function1<*, *>) :
        this(caseIndex, firstCapture, secondCapture, thirdCapture)

    /**
     * Fixes caseIndex at 3 and takes the function first. Case 3 then passes that function as the
     * first argument of astroCalculatorsContent, ahead of the other two captures.
     */
    constructor(secondCapture: Function1<*, *>, firstCapture: Any?, thirdCapture: Any?) :
        this(3, firstCapture, secondCapture, thirdCapture)

    /**
     * No capture or argument is checked before its cast. If a caseIndex is paired with captures of
     * other types, the call fails with ClassCastException at the cast inside invoke, not at
     * construction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        // Any caseIndex outside 0..28, negative values included, falls through to the else branch
        // and is treated as the sort-menu case.
        return when (caseIndex) {
            // In the composable cases arg1 is the Composer and arg2 the Int that goes with it.
            // Both always go last, after the three captures.
            0 -> equipmentFormContent(
                firstCapture as AddEditEquipmentUiState,
                secondCapture as (String) -> Unit,
                thirdCapture as Function1<*, *>,
                arg1 as Composer,
                arg2 as Int
            )
            // Captures are passed in stored order: Modifier, Boolean state, then the focus lambda
            // that takes a FocusState and a Composer.
            1 -> a(
                firstCapture as Modifier,
                secondCapture as MutableState<Boolean>,
                thirdCapture as Function2<androidx.compose.ui.focus.FocusState, Composer, Unit>,
                arg1 as Composer,
                arg2 as Int
            )
            // Both function captures are passed on as they are; this dispatcher never calls them
            // itself.
            2 -> apparentDiametersContent(
                firstCapture as ApparentDiametersUiState,
                secondCapture as Function0<Unit>,
                thirdCapture as Function0<Unit>,
                arg1 as Composer,
                arg2 as Int
            )
            // Only the function capture is cast. firstCapture and thirdCapture go through as Any?,
            // so only the callee checks their types.
            3 -> astroCalculatorsContent(
                secondCapture as Function1<com.sollazo.domain.model.EquipmentItem, Unit>,
                firstCapture,
                thirdCapture,
                arg1 as Composer,
                arg2 as Int
            )
            // Has the same shape as case 26. The cast on firstCapture is all that separates backup
            // progress here from restore progress there.
            4 -> ProgressActions(
                firstCapture as BackupProgress,
                secondCapture as Function0<Unit>,
                thirdCapture as Function0<Unit>,
                arg1 as Composer,
                arg2 as Int
            )
            // Captures are passed in stored order: Modifier, the selection sheet state, then the
            // dismiss-style callback.
            5 -> sheetContent(
                firstCapture as Modifier,
                secondCapture as CelestialObjectSelectionSheetState,
                thirdCapture as Function0<Unit>,
                arg1 as Composer,
                arg2 as Int
            )
            // Unlike case 1, the third capture comes before the second here: the colors go ahead
            // of the function, in the parameter order of the call.
            6 -> a(
                firstCapture as Modifier,
                thirdCapture as ContextMenuColors,
                secondCapture as Function1<Function0<Unit>, Unit>,
                arg1 as Composer,
                arg2 as Int
            )
            // The view model, its observed UI state and a Boolean state are passed without being
            // read here.
            7 -> selectionModeActions(
                firstCapture as FavoriteEventsViewModel,
                secondCapture as State<com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsUiState>,
                thirdCapture as MutableState<Boolean>,
                arg1 as Composer,
                arg2 as Int
            )
            // The two callbacks are wrapped in State, so the callee reads their current values
            // instead of fixed ones.
            8 -> favoriteListsContent(
                firstCapture as FavoriteListsViewModel,
                secondCapture as State<(String) -> Unit>,
                thirdCapture as State<(android.net.Uri) -> Unit>,
                arg1 as Composer,
                arg2 as Int
            )
            // The two strings are passed first then second. Swapping them at construction swaps
            // the parameters the callee receives.
            9 -> renderTargetDetailsContent(
                firstCapture as String,
                secondCapture as String,
                thirdCapture as GotoTargetDetails,
                arg1 as Composer,
                arg2 as Int
            )
            // A navigation value sits between two callbacks, and the callbacks are told apart only
            // by their position.
            10 -> renderListNavigationRow(
                firstCapture as Function0<Unit>,
                secondCapture as ListNavigation,
                thirdCapture as Function0<Unit>,
                arg1 as Composer,
                arg2 as Int
            )
            // The back-style callback comes first here, ahead of the view model and its state.
            11 -> helpCenterContent(
                firstCapture as Function0<Unit>,
                secondCapture as HelpCenterViewModel,
                thirdCapture as State<com.sollazo.mobileobservatorypro.feature.help.presentation.HelpCenterUiState>,
                arg1 as Composer,
                arg2 as Int
            )
            // Computes the column slots of a vertical staggered grid. In this case arg1 is the
            // Density and arg2 the layout Constraints, so no Composer is involved.
            12 -> {
                val padding = firstCapture as PaddingValues
                val slotSizesSum = secondCapture as StaggeredGridCells
                val beforeContentPadding = thirdCapture as Arrangement.Horizontal
                val density = arg1 as Density
                val constraints = arg2 as Constraints
                // An unbounded width of Int.MAX_VALUE cannot be split into columns, so the width
                // message is handed to a before any arithmetic is done.
                if (constraints.maxWidth == Int.MAX_VALUE) {
                    androidx.compose.foundation.internal.a("LazyVerticalStaggeredGrid's width should be bound by parent.")
                }
                val offset = constraints.maxWidth
                // The direction is fixed to Ltr for both padding lookups and for the arrangement,
                // whatever the actual layout direction is.
                val layoutDirection = LayoutDirection.Ltr
                val start = padding.g(layoutDirection)
                val end = padding.f(layoutDirection)
                val startAndEndPadding = start + end
                // This is the width left for cells after padding, in pixels. For example, maxWidth
                // 1080 with padding that rounds to 32 px leaves 1048.
                val mainAxisAvailable = offset - with(density) { startAndEndPadding.roundToPx() }
                // The spacing of the arrangement is rounded to whole pixels once and given to the
                // cell-size calculation, so the sizes leave room for the gaps.
                val beforeContentPaddingPx = with(density) { beforeContentPadding.spacing.roundToPx() }
                val slotSizes = with(slotSizesSum) {
                    density.calculateCrossAxisCellSizes(mainAxisAvailable, beforeContentPaddingPx)
                }
                // arrange writes each cell's start offset into this array, so it needs one entry
                // for each cell size.
                val positions = IntArray(slotSizes.size) { 0 }
                with(beforeContentPadding) {
                    density.arrange(mainAxisAvailable, slotSizes, layoutDirection, positions)
                }
                // Positions and sizes stay index-aligned: entry i of each array describes column
                // i.
                LazyStaggeredGridSlots(positions, slotSizes)
            }
            // Works like case 12 but for a horizontal grid. The height is the main axis, the
            // padding comes from two other PaddingValues members, and the vertical arrangement
            // takes no layout direction.
            13 -> {
                val padding = firstCapture as PaddingValues
                val slotSizesSum = secondCapture as StaggeredGridCells
                val beforeContentPadding = thirdCapture as Arrangement.Vertical
                val density = arg1 as Density
                val constraints = arg2 as Constraints
                // An unbounded maxHeight gets the height message instead of the width one.
                if (constraints.maxHeight == Int.MAX_VALUE) {
                    androidx.compose.foundation.internal.a("LazyHorizontalStaggeredGrid's height should be bound by parent.")
                }
                val offset = constraints.maxHeight
                val startAndEndPadding = padding.d() + padding.a()
                // For example, maxHeight 800 with padding that rounds to 48 px leaves 752 px for
                // rows.
                val mainAxisAvailable = offset - with(density) { startAndEndPadding.roundToPx() }
                val beforeContentPaddingPx = with(density) { beforeContentPadding.spacing.roundToPx() }
                val slotSizes = with(slotSizesSum) {
                    density.calculateCrossAxisCellSizes(mainAxisAvailable, beforeContentPaddingPx)
                }
                val positions = IntArray(slotSizes.size) { 0 }
                with(beforeContentPadding) {
                    // The positions array is filled in place, so it must keep the same length as
                    // slotSizes.
                    density.arrange(mainAxisAvailable, slotSizes, positions)
                }
                LazyStaggeredGridSlots(positions, slotSizes)
            }
            // The captured content lambda is passed with the color scheme and the typography; it
            // is not called here.
            14 -> themeScaffold(
                firstCapture as ColorScheme,
                secondCapture as Typography,
                thirdCapture as Function2<Composer, Int, Unit>,
                arg1 as Composer,
                arg2 as Int
            )
            // arg1 is the MarkerNode whose marker icon may change, and the three captures are a
            // descriptor, a view and a pin.
            15 -> {
                val originalHapticFeedback = firstCapture as BitmapDescriptor?
                val originalIcon = secondCapture as View?
                val originalLabel = thirdCapture as PinConfig?
                val updater = arg1 as MarkerNode
                val currentValue = arg2 as PinConfig?
                // The pin only drives the icon while no descriptor or view icon is set.
                if (originalHapticFeedback == null && originalIcon == null) {
                    // A null pin passes null to setIcon, while a non-null pin is turned into a
                    // descriptor through fromPinConfig.
                    updater.marker.setIcon(if (originalLabel != null) BitmapDescriptorFactory.fromPinConfig(originalLabel) else null)
                }
                // The side-effect cases end with Unit so that invoke still returns a value.
                Unit
            }
            // Handles sharing a field-of-view image. arg1 is the share Intent, and arg2 chooses
            // between the star-trails and real-sky variants.
            16 -> {
                val analyticsManager = firstCapture as AnalyticsManager
                val context = secondCapture as Context
                val cameraContext = thirdCapture as Resources
                val targetWindowFrame = arg1 as Intent
                val isStarTrails = arg2 as Boolean
                // The event is logged before the chooser starts, so it is recorded even if
                // startActivity throws. With isStarTrails true, the source is
                // astro_calculators_star_trails and the mode is star_trails.
                analyticsManager.logEvent("share_started", mapOf(
                    "share_type" to "fov_image",
                    "share_source" to if (isStarTrails) "astro_calculators_star_trails" else "astro_calculators_real_sky",
                    "mode" to if (isStarTrails) "star_trails" else "real_sky"
                ))
                // The chooser title comes from the captured Resources, while the captured Context
                // starts the activity. The same source string as in the logged event is passed
                // again here.
                context.startActivity(
                    ShareChooserFactory.createChooser(
                        context,
                        targetWindowFrame,
                        cameraContext.getString(com.sollazo.mobileobservatory.R.string.fov_share_image),
                        "fov_image",
                        if (isStarTrails) "astro_calculators_star_trails" else "astro_calculators_real_sky",
                    ),
                )
                Unit
            }
            // Here arg1 is the object name. The centering takes its JD from the position manager
            // at the moment of the call.
            17 -> {
                val eventCenteringManager = firstCapture as EventCenteringManager
                val jdPositionManager = secondCapture as JDPositionManager
                val navController = thirdCapture as NavHostController
                val objectName = arg1 as String
                val constellation = arg2 as String
                // The pending centering is stored before navigate runs. The null and 0 fields are
                // always passed as fixed values.
                eventCenteringManager.setPendingCentering(
                    EventCenteringDetails(
                        objectName,
                        null,
                        0,
                        jdPositionManager.getJDPosition().jd,
                    ),
                )
                navController.navigate("sky_view")
                Unit
            }
            // Handles a point-to-object request. arg1 is the object name and arg2 the list of
            // strings paired with it.
            18 -> {
                val telescopeViewModel = firstCapture as TelescopeControlViewModel
                val showNoTargetsWarning = secondCapture as MutableState<Boolean>
                val pendingPointToObject = thirdCapture as MutableState<Pair<String, List<String>>?>
                val objectName = arg1 as String
                val constellation = arg2 as List<String>
                // The warning flag is cleared first on both paths, so an earlier no-targets
                // warning never outlives a new request.
                showNoTargetsWarning.value = false
                // When targets already exist, the pair is only stored in pendingPointToObject and
                // not queued. When there are none, the name and list go straight to the session
                // manager's queue.
                if (telescopeViewModel.hasTargets()) {
                    pendingPointToObject.value = objectName to constellation
                } else {
                    telescopeViewModel.sessionManager.queueTargets(objectName, constellation)
                }
                Unit
            }
            // The callback comes first, followed by a state of unchecked type and a nullable
            // bitmap state.
            19 -> renderTopAppBar(
                firstCapture as Function0<Unit>,
                secondCapture as State<*>,
                thirdCapture as State<android.graphics.Bitmap?>,
                arg1 as Composer,
                arg2 as Int
            )
            // The controller and the optional content lambda are wrapped in State, so the callee
            // sees their latest values.
            20 -> renderObjectDetail(
                firstCapture as ObjectDetailViewModel,
                secondCapture as State<NavHostController>,
                thirdCapture as State<Function2<Composer, Int, Unit>?>,
                arg1 as Composer,
                arg2 as Int
            )
            // The third capture comes before the second here, so the two strings go first and the
            // change callback last.
            21 -> renderSearchField(
                firstCapture as String,
                thirdCapture as String,
                secondCapture as Function1<String, Unit>,
                arg1 as Composer,
                arg2 as Int
            )
            // Same shape as case 20: a view model, then two state holders, the second holding a
            // nullable callback.
            22 -> detailHeaderLambda(
                firstCapture as ObservingListDetailViewModel,
                secondCapture as State<*>,
                thirdCapture as State<(() -> Unit)?>,
                arg1 as Composer,
                arg2 as Int
            )
            // firstCapture must be a five-argument function. It is passed on without being called.
            23 -> detailFabLambda(
                firstCapture as Function5<*, *, *, *, *, *>,
                secondCapture as State<Boolean>,
                thirdCapture as MutableState<Boolean>,
                arg1 as Composer,
                arg2 as Int
            )
            // Both callbacks are State-wrapped, so the latest lambdas are used at each call of the
            // callee.
            24 -> observingListsContent(
                firstCapture as ObservingListsViewModel,
                secondCapture as State<() -> Unit>,
                thirdCapture as State<() -> Unit>,
                arg1 as Composer,
                arg2 as Int
            )
            // Three callbacks are passed in stored order. Nothing here tells them apart, so
            // construction order alone decides the role of each.
            25 -> dialogInnerContent(
                firstCapture as Function0<Unit>,
                secondCapture as Function0<Unit>,
                thirdCapture as Function0<Unit>,
                arg1 as Composer,
                arg2 as Int
            )
            // Same shape as case 4, but the cast requires RestoreProgress.
            26 -> progressDialogActions(
                firstCapture as RestoreProgress,
                secondCapture as Function0<Unit>,
                thirdCapture as Function0<Unit>,
                arg1 as Composer,
                arg2 as Int
            )
            // Applies one step of a scroll. arg1 is the new absolute value, and the float
            // reference carries the last applied value between calls, so only the difference is
            // scrolled.
            27 -> {
                val previousOffset = firstCapture as Ref.FloatRef
                val logic = secondCapture as ScrollingLogic
                val scrollScope = thirdCapture as NestedScrollScope
                val orientation = arg1 as Float
                val offset = arg2 as Float
                // For example, with element at 10f and arg1 at 25f the delta is 15f. If the calls
                // below report all 15f back, element becomes 25f and a repeat call with 25f gives
                // a delta of 0.
                val offsetDelta = orientation - previousOffset.element
                val offsetDeltaOrientationAware = logic.f(offsetDelta)
                val preConsumedOnStop = logic.j(offsetDeltaOrientationAware)
                val source = NestedScrollSource.Companion.b
                val postConsumed = scrollScope.b(source, preConsumedOnStop)
                val newOffset = logic.f(logic.i(postConsumed));
                // Only the amount reported back is added. Any part not consumed stays in the next
                // call's delta.
                previousOffset.element += newOffset
                Unit
            }
            // The tile provider, the map UI state and a string are passed in stored order.
            28 -> tileOverlayAndMarkerContent(
                firstCapture as SkyQualityGoogleTileProvider,
                secondCapture as SkyQualityMapUiState,
                thirdCapture as String,
                arg1 as Composer,
                arg2 as Int
            )
            else -> sortMenuContent(
                firstCapture as State<*>,
                secondCapture as MutableState<*>,
                thirdCapture as SkyViewScenesViewModel,
                arg1 as Composer,
                arg2 as Int
            )
        }
    }
}
