/*
 * Packs many unrelated screen callbacks into one Function1. A constructor stores an integer kind
 * and up to five captured values, and invoke casts p1 and those captures back to the types the
 * chosen branch needs. The branches fill lazy lists for several bottom sheets and screens,
 * register activity result launchers, build disposable effects, wire navigation graphs and back
 * stack slices, put reminders and event selection behind the notification permission, feed a text
 * input request, draw a text field cursor and write settings. Instances share no state of their
 * own; every branch acts only on what its captures point to, such as Compose MutableState holders,
 * Ref cells and SharedPreferences. Callers must pair each kind with captures in the slots that
 * branch reads, because a mismatch fails only when invoke casts.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle

import androidx.activity.compose.ActivityResultLauncherHolder
import androidx.activity.compose.`ActivityResultRegistryKt$rememberLauncherForActivityResult$lambda$4$0$$inlined$onDispose$1`
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldCursor_androidKt
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.foundation.text.input.internal.LegacyAdaptingPlatformTextInputModifierNode
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.internal.NavControllerImpl

import com.ramcosta.composedestinations.DestinationsNavHostKt
import com.ramcosta.composedestinations.manualcomposablecalls.ManualComposableCalls
import com.ramcosta.composedestinations.manualcomposablecalls.ManualComposableCallsBuilder
import com.ramcosta.composedestinations.spec.NavHostEngine
import com.ramcosta.composedestinations.spec.TypedNavGraphSpec
import com.ramcosta.composedestinations.spec.TypedNavHostGraphSpec
import com.sollazo.designsystem.component.selection.SelectionAction
import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.feature.events.presentation.EventsScreenViewModel
import com.sollazo.feature.events.presentation.hasMatchingTag
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.feature.settings.presentation.SettingsViewModel
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.components.AddToFavoriteListItemsDefault1
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.components.AddToFavoriteListItemsDefault2
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.components.AddToFavoriteListItemsDefault3
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.components.AddToFavoriteListItemsDefault4
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.components.BatchAddToFavoriteListItemsDefault1
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.components.BatchAddToFavoriteListItemsDefault2
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.components.BatchAddToFavoriteListItemsDefault3
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.components.BatchAddToFavoriteListItemsDefault4
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.components.AddToFavoriteListUiState
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.components.AddToFavoriteListViewModel
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.`ComposableSingletons$LocationPickerBottomSheetKt`
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.LocationItemsDefault1
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.LocationItemsDefault2
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.LocationItemsDefault3
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.LocationItemsDefault4
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.LocationItemsDefault5
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.LocationItemsDefault6
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.LocationItemsDefault7
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.LocationItemsDefault8
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.`ComposableSingletons$ObservingListDetailScreenKt`
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailItemsDefault1
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailItemsDefault2
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailItemsDefault3
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailItemsDefault4
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailUiState
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailViewModel
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components.AddToListItemsDefault1
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components.AddToListItemsDefault2
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components.AddToListItemsDefault3
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components.AddToListItemsDefault4
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components.BatchAddToListItemsDefault1
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components.BatchAddToListItemsDefault2
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components.BatchAddToListItemsDefault3
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components.BatchAddToListItemsDefault4
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components.AddToListUiState
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components.AddToListViewModel
import com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation.EarthSatellitesRenderedDisposable
import com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation.configureEarthSatellitesView
import com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation.currentDatePosition
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.components.`ComposableSingletons$WidgetObjectImportBottomSheetKt`
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.components.WidgetObjectImportItemsDefault1
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.components.WidgetObjectImportItemsDefault2
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.components.WidgetObjectImportItemsDefault3
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.components.WidgetObjectImportItemsDefault4
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.components.WidgetObjectImportItemsDefault5
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.components.WidgetObjectImportItemsDefault6
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.components.WidgetObjectImportItemsDefault7
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.components.WidgetObjectImportItemsDefault8
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.navigation.MobileObservatoryAppDisposable
import com.sollazo.mobileobservatorypro.navigation.extractRouteName
import com.sollazo.mobileobservatorypro.opengl2.NewSolarSystemOpenGLView
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestViewModel
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyQualityRendererPreferenceResolver
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLDrawer
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLRenderer

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import kotlin.math.floor
import kotlin.math.round
import kotlin.jvm.internal.Ref

import timber.log.Timber

import sh.calvin.reorderable.ReorderableLazyListState

/**
 * Shared Function1 implementation; [kind] selects which captured body runs.
 */
class DispatchLambda : Function1<Any?, Any?> {

    /**
     * Chooses the branch that invoke runs. Values 0 to 20 each have their own branch, and any
     * other value, negative or above 20, runs the widget import sheet content in the else branch.
     */
    val kind: Int
    /**
     * The five capture slots are untyped. Each constructor fills them in its own order and invoke
     * casts them back per kind, so what a slot holds depends only on kind and on which constructor
     * built the instance.
     */
    val capture1: Any?
    val capture2: Any?
    val capture3: Any?
    val capture4: Any?
    val capture5: Any?

    constructor(
        context: Context,
        launcher: ManagedActivityResultLauncher<*, *>,
        model: EventsScreenViewModel,
        state: State<*>,
        pendingState: MutableState<*>,
        kind: Int
    ) {
        // This slot layout matches what the kind 8 branch reads: the context, the permission
        // launcher, the view model, the state holding a set, and the state that keeps the pending
        // event.
        this.kind = kind
        capture1 = context
        capture2 = launcher
        capture3 = model
        capture4 = state
        capture5 = pendingState
    }

    /**
     * The state goes into capture4 and the view model into capture1, the layout that the
     * list-building kinds 1 to 4 and 15 read. The other three arguments land in capture2, capture3
     * and capture5 without change.
     */
    constructor(
        state: State<*>,
        model: ViewModel,
        capture2: Any?,
        capture3: Any?,
        capture5: Any?,
        kind: Int
    ) {
        this.kind = kind
        capture4 = state
        capture1 = model
        this.capture2 = capture2
        this.capture3 = capture3
        this.capture5 = capture5
    }

    /**
     * Always produces kind 17. The file name template goes to capture3 and the launcher to
     * capture2, which are the slots the backup branch casts them from.
     */
    constructor(
        viewModel: SettingsViewModel,
        fileNameTemplate: String,
        launcher: ManagedActivityResultLauncher<*, *>,
        failureMessage: String,
        state: MutableState<*>
    ) {
        kind = 17
        capture1 = viewModel
        capture3 = fileNameTemplate
        capture2 = launcher
        capture5 = failureMessage
        capture4 = state
    }

    /**
     * General form. The parameter order puts capture5 before capture4, so positional callers must
     * follow the parameter list, not the slot numbering.
     */
    constructor(
        capture1: Any?,
        capture2: Any?,
        capture3: Any?,
        capture5: Any?,
        capture4: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.capture1 = capture1
        this.capture2 = capture2
        this.capture3 = capture3
        this.capture5 = capture5
        this.capture4 = capture4
    }

    /**
     * Used by the selection-action kinds 14 and 20. firstLabel lands in capture3 and is compared
     * first, so a match on it sets firstState (capture5). secondLabel lands in capture1, and a
     * match on it sets secondState (capture4).
     */
    constructor(
        firstLabel: String,
        secondLabel: String,
        model: ViewModel,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        kind: Int
    ) {
        this.kind = kind
        capture3 = firstLabel
        capture1 = secondLabel
        capture2 = model
        capture5 = firstState
        capture4 = secondState
    }

    /**
     * Each branch casts p1 and its captures, so a kind paired with captures of the wrong types
     * throws ClassCastException here, not at construction. Every branch returns Unit except 0, 11
     * and 16, which return an object for their disposable effect.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Registers the launcher and unregisters it on dispose
                val plannedEntryId = capture1 as ActivityResultLauncherHolder<Any?>
                val addToGlobalListUiState = capture2 as ActivityResultRegistry
                val onDeleteList = capture3 as String
                val batchAddToListUiState = capture5 as ActivityResultContract<Any?, Any?>
                val allListItems = capture4 as State<*>
                val singleItemId = p1 as DisposableEffectScope
                // register is keyed by the onDeleteList string and takes the captured contract and
                // a callback built from allListItems. The launcher it returns is stored in the
                // holder, so code that launches through the holder reaches this registration.
                plannedEntryId.launcher = addToGlobalListUiState.register(
                    onDeleteList,
                    batchAddToListUiState,
                    ActivityResultStateCallback(allListItems, 3)
                )
                // The returned object is built from the same holder, so disposing the effect acts
                // on the launcher registered just above.
                return `ActivityResultRegistryKt$rememberLauncherForActivityResult$lambda$4$0$$inlined$onDispose$1`(plannedEntryId)
            }
            1 -> {
                // AddToFavoriteListBottomSheet list items
                val onClearHint = capture3 as Function2<Any?, Any?, Any?>
                val onNavigateToPlaces = capture5 as Function0<Any?>
                val index = p1 as LazyListScope
                val focusedSelectionAction = capture4 as State<Any?>
                val addToFavoriteListViewModel = capture1 as AddToFavoriteListViewModel
                val onSelectionActionClick = capture2 as Function1<Any?, Any?>
                // The ui state is read once, when this builder runs, so count, keys and rows all
                // describe the list as it was at that moment.
                val lists = focusedSelectionAction.value as AddToFavoriteListUiState
                val list = lists.lists
                val count = list.size
                // count, key and contentType all wrap the same list, so index i means the same
                // element in each of them. An empty list adds no rows. Unlike kinds 2 and 3, the
                // row content here also receives the state itself, so rows can read its later
                // values.
                index.items(
                    count = count,
                    key = AddToFavoriteListItemsDefault2(IndexedKeyLambda(7), list),
                    contentType = AddToFavoriteListItemsDefault3(AddToFavoriteListItemsDefault1, list),
                    itemContent = ComposableLambdaImpl(
                        802480018,
                        true,
                        AddToFavoriteListItemsDefault4(list, addToFavoriteListViewModel, onSelectionActionClick, onClearHint, onNavigateToPlaces, focusedSelectionAction)
                    )
                )
                return Unit
            }
            2 -> {
                // BatchAddToFavoriteListBottomSheet list items
                val onNavigateToPlaces = capture5 as Function0<Any?>
                val onClearHint = capture2 as Function3<Any?, Any?, Any?, Any?>
                // In this branch and in kind 3, capture3 is a List that is passed to every row.
                // The state is not passed to the rows.
                val onSelectionActionClick = capture3 as List<Any?>
                val events = p1 as LazyListScope
                val eventsState = capture4 as State<Any?>
                val model = capture1 as AddToFavoriteListViewModel
                // The same one-time read of the ui state as in kind 1. Rows come from the lists of
                // AddToFavoriteListUiState, and an empty list adds no rows.
                val lists = eventsState.value as AddToFavoriteListUiState
                val list = lists.lists
                val count = list.size
                events.items(
                    count = count,
                    key = BatchAddToFavoriteListItemsDefault2(IndexedKeyLambda(6), list),
                    contentType = BatchAddToFavoriteListItemsDefault3(BatchAddToFavoriteListItemsDefault1, list),
                    itemContent = ComposableLambdaImpl(
                        802480018,
                        true,
                        BatchAddToFavoriteListItemsDefault4(list, model, onClearHint, onSelectionActionClick, onNavigateToPlaces)
                    )
                )
                return Unit
            }
            3 -> {
                // BatchAddToListBottomSheet list items
                val onNavigateToPlaces = capture5 as Function0<Any?>
                val onClearHint = capture2 as Function3<Any?, Any?, Any?, Any?>
                // Mirrors kind 2 but uses AddToListViewModel and AddToListUiState. The captured
                // list in capture3 is passed to each row.
                val onSelectionActionClick = capture3 as List<Any?>
                val events = p1 as LazyListScope
                val listLabelFormat = capture4 as State<Any?>
                val addToListViewModel = capture1 as AddToListViewModel
                // Count, keys and content types all come from this single read of the state, so
                // they cannot disagree about the list size.
                val lists = listLabelFormat.value as AddToListUiState
                val list = lists.lists
                val count = list.size
                events.items(
                    count = count,
                    key = BatchAddToListItemsDefault2(IndexedKeyLambda(9), list),
                    contentType = BatchAddToListItemsDefault3(BatchAddToListItemsDefault1, list),
                    itemContent = ComposableLambdaImpl(
                        802480018,
                        true,
                        BatchAddToListItemsDefault4(list, addToListViewModel, onClearHint, onSelectionActionClick, onNavigateToPlaces)
                    )
                )
                return Unit
            }
            4 -> {
                // AddToListBottomSheet list items
                val onNavigateToPlaces = capture5 as Function0<Any?>
                val onClearHint = capture3 as Function2<Any?, Any?, Any?>
                val onSelectionActionClick = capture2 as Function1<Any?, Any?>
                val index = p1 as LazyListScope
                val draggableItemState = capture4 as State<Any?>
                val addToListViewModel = capture1 as AddToListViewModel
                // Mirrors kind 1 for AddToListUiState. draggableItemState is read here for the
                // list and is also handed to each row.
                val lists = draggableItemState.value as AddToListUiState
                val list = lists.lists
                val count = list.size
                // Rows get both callbacks from capture2 and capture3, the dismiss-style function
                // from capture5, and the live state.
                index.items(
                    count = count,
                    key = AddToListItemsDefault2(IndexedKeyLambda(8), list),
                    contentType = AddToListItemsDefault3(AddToListItemsDefault1, list),
                    itemContent = ComposableLambdaImpl(
                        802480018,
                        true,
                        AddToListItemsDefault4(list, addToListViewModel, onSelectionActionClick, onClearHint, onNavigateToPlaces, draggableItemState)
                    )
                )
                return Unit
            }
            5 -> {
                // Updates the text input request
                val newTextFieldValueState = capture1 as TextFieldValue
                val markAsDirty: LegacyPlatformTextInputServiceAdapter = capture2 as AndroidLegacyPlatformTextInputServiceAdapter
                val imeOptions = capture3 as ImeOptions
                val pointerInputModifier = capture5 as ImeTextFieldState
                val onEditCommand = capture4 as Function1<Any?, Any?>
                val request = p1 as LegacyTextInputMethodRequest
                // node may be null. In that case the request's e, f and g fields are set to null
                // instead of values taken from the node.
                val node: LegacyAdaptingPlatformTextInputModifierNode? = markAsDirty.a
                // Every field the request takes from this call is overwritten each time, so the
                // request holds only the latest text value, IME options, field state and edit
                // callback.
                request.h = newTextFieldValueState
                request.i = imeOptions
                request.c = pointerInputModifier
                request.d = onEditCommand
                request.e = node?.C
                request.f = node?.D
                // The view configuration is read from the node as a composition local, which needs
                // a non-null node; with no node the field is null.
                request.g = if (node != null) node.currentValueOf(LocalViewConfiguration) else null
                return Unit
            }
            6 -> {
                // Builds the manual composable calls and adds the nav graph destinations
                val lifecycleOwner = capture1 as NavHostEngine
                val hiltEntryPointTag = capture2 as TypedNavHostGraphSpec
                val startRoute = capture3 as NavHostController
                val dependenciesBuilder = capture5 as Function3<Any?, Any?, Any?, Any?>
                val dependenciesBuilder2 = capture4 as Function1<Any?, Any?>
                val graphRoot = p1 as NavGraphBuilder
                val on = lifecycleOwner.type
                // The builder is created with the engine's type and then handed to capture4 to
                // configure.
                val invoked = ManualComposableCallsBuilder(on)
                // The ManualComposableCalls below copies a, b and c from the builder, so it must
                // be built after this call. Built earlier, it would miss everything the
                // configuration lambda added.
                dependenciesBuilder2.invoke(invoked)
                val result = ManualComposableCalls(
                    invoked.a, invoked.b, invoked.c
                )
                // The graph builder, engine, graph spec, controller, the capture5 function and the
                // freshly built calls are passed on as they are.
                DestinationsNavHostKt.b(
                    graphRoot,
                    lifecycleOwner,
                    hiltEntryPointTag,
                    startRoute,
                    dependenciesBuilder,
                    result
                )
                return Unit
            }
            7 -> {
                // Adds the nav graph destinations
                val navHostEngine = capture5 as Function3<Any?, Any?, Any?, Any?>
                val navigator = capture4 as ManualComposableCalls
                val dependenciesBuilder = capture2 as TypedNavGraphSpec
                val startRoute = capture3 as NavHostController
                val lifecycleOwner = capture1 as NavHostEngine
                val graphRoot = p1 as NavGraphBuilder
                // Same call as kind 6, but it uses ManualComposableCalls already built and held in
                // capture4, so no builder runs here.
                DestinationsNavHostKt.b(graphRoot, lifecycleOwner, dependenciesBuilder, startRoute, navHostEngine, navigator)
                return Unit
            }
            8 -> {
                // EventsScreen event click; asks for the notification permission first when needed
                val hasNotificationPermission = capture1 as Context
                val requestNotificationPermission = capture2 as ManagedActivityResultLauncher<Any?, Any?>
                val onSelectEvent = capture3 as EventsScreenViewModel
                val eventsState = capture4 as State<Set<Any?>>
                val pendingHighlightedEvent = capture5 as MutableState<Any?>
                val onHighlightEvent = p1 as EventUiModel
                // An event whose tag matches the set in eventsState is selected at once, with no
                // permission check.
                if (hasMatchingTag(onHighlightEvent, eventsState.value)) {
                    onSelectEvent.selectEvent(onHighlightEvent)
                } else if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(hasNotificationPermission, "android.permission.POST_NOTIFICATIONS") != 0) {
                    // The event is stored in pendingHighlightedEvent before the request launches,
                    // so the permission result can act on it later. The event is not selected in
                    // this path.
                    pendingHighlightedEvent.value = onHighlightEvent
                    requestNotificationPermission.launch("android.permission.POST_NOTIFICATIONS")
                } else {
                    // Below API 33, or when the permission is already granted, the event is
                    // selected immediately.
                    onSelectEvent.selectEvent(onHighlightEvent)
                }
                return Unit
            }
            9 -> {
                // LocationPickerBottomSheet content
                val currentLocation = capture1 as UserLocation?
                val favorites = capture2 as List<Any?>
                val recents = capture3 as List<Any?>
                val onLocationSelected = capture5 as Function1<Any?, Any?>
                val state = capture4 as MutableState<Any?>
                val scope = p1 as LazyListScope
                // The current location block (header, row and spacer) appears only when a location
                // exists. Its row uses the fixed key current_location, so it can appear at most
                // once.
                if (currentLocation != null) {
                    scope.item(
                        key = "current_location_header",
                        content = `ComposableSingletons$LocationPickerBottomSheetKt`.currentLocationHeader
                    )
                    scope.item(
                        key = "current_location",
                        content = ComposableLambdaImpl(-130901976, true, CurrentLocationLambda(14, currentLocation, onLocationSelected))
                    )
                    scope.item(
                        key = "current_location_spacer",
                        content = `ComposableSingletons$LocationPickerBottomSheetKt`.currentLocationSpacer
                    )
                }
                // The favorites section, with its header, rows and trailing spacer, is added only
                // when there is at least one favorite.
                if (!favorites.isEmpty()) {
                    scope.item(
                        key = "favorites_header",
                        content = `ComposableSingletons$LocationPickerBottomSheetKt`.favoritesHeader
                    )
                    val count = favorites.size
                    // Keys and content types wrap the favorites list itself, so the row count and
                    // the lookups agree on indices.
                    scope.items(
                        count = count,
                        key = LocationItemsDefault2(LocationKeyLambda(6), favorites),
                        contentType = LocationItemsDefault3(LocationItemsDefault1, favorites),
                        itemContent = ComposableLambdaImpl(802480018, true, LocationItemsDefault4(favorites, onLocationSelected))
                    )
                    scope.item(
                        key = "favorites_spacer",
                        content = `ComposableSingletons$LocationPickerBottomSheetKt`.favoritesSpacer
                    )
                }
                // The recents section has a header and rows but no trailing spacer. It is skipped
                // when the list is empty.
                if (!recents.isEmpty()) {
                    scope.item(
                        key = "recents_header",
                        content = `ComposableSingletons$LocationPickerBottomSheetKt`.recentsHeader
                    )
                    val count = recents.size
                    scope.items(
                        count = count,
                        key = LocationItemsDefault6(LocationKeyLambda(7), recents),
                        contentType = LocationItemsDefault7(LocationItemsDefault5, recents),
                        itemContent = ComposableLambdaImpl(802480018, true, LocationItemsDefault8(recents, onLocationSelected))
                    )
                }
                // The empty state depends only on both lists being empty. It still shows when a
                // current location block was added above.
                if (favorites.isEmpty() && recents.isEmpty()) {
                    scope.item(
                        key = "empty_state",
                        content = ComposableLambdaImpl(-1565601878, true, EmptyStateLambda(state, 6))
                    )
                }
                // Bottom padding is added last in every case, whatever else is present.
                scope.item(
                    key = "bottom_padding",
                    content = `ComposableSingletons$LocationPickerBottomSheetKt`.bottomPadding
                )
                return Unit
            }
            10 -> {
                // Light pollution simulation toggle
                val sharedPreferences = capture1 as SharedPreferences
                val isLightPollutionEnabled = capture2 as MutableState<Boolean?>
                val isAstrophotographyMode = capture3 as MutableState<Any?>
                val combinedLightPollutionSimulation = capture5 as MutableState<Boolean?>
                val activeSkyRenderer = capture4 as MutableState<SkyViewOpenGL?>
                val isEnabled = p1 as Boolean
                // The new value is stored first. The combined flag is true only when
                // astrophotography mode and the new value are both true; for example, mode true
                // with isEnabled false gives false.
                isLightPollutionEnabled.value = isEnabled
                val isAstroMode = isAstrophotographyMode.value as Boolean
                combinedLightPollutionSimulation.value = isAstroMode && isEnabled
                // The preference is written before sharedPreferences is given to
                // resolveBortleClass. edit uses apply by default, which updates the in-memory
                // values at once, so reads later in this call see the new flag.
                sharedPreferences.edit {
                    putBoolean(
                        "sky_quality_light_pollution_simulation_enabled",
                        isEnabled
                    )
                }
                // Sky quality is updated only when the view, its renderer and its drawer are all
                // non-null. A null at any step skips the update without error.
                val activeRenderer = activeSkyRenderer.value
                if (activeRenderer != null) {
                    val rendererRef: SkyViewOpenGLRenderer? = activeRenderer.skyViewOpenGLRenderer
                    if (rendererRef != null) {
                        val internal: SkyViewOpenGLDrawer? = rendererRef.skyViewOpenGLDrawer
                        if (internal != null) {
                            internal.updateSkyQuality(
                                SkyQualityRendererPreferenceResolver.resolveBortleClass(sharedPreferences, isAstrophotographyMode.value as Boolean?)
                            )
                        }
                    }
                }
                // The view is read from the state again and refreshed whenever it is non-null,
                // even if the renderer or drawer above was null.
                val activeRenderer2 = activeSkyRenderer.value
                if (activeRenderer2 != null) {
                    activeRenderer2.refresh()
                }
                return Unit
            }
            11 -> {
                // MobileObservatoryApp disposable effect
                val appState = capture1 as MutableState<Any?>
                val context = capture2 as Context
                val horizonCoordinator = capture3 as HorizonCoordinator
                val state = capture5 as MutableState<Any?>
                val jdPositionManager = capture4 as JDPositionManager
                // The effect scope is only cast. All setup and teardown live in the returned
                // object, which is built from the five captures in this order.
                p1 as DisposableEffectScope
                return MobileObservatoryAppDisposable(appState, context, horizonCoordinator, state, jdPositionManager)
            }
            12 -> {
                // Stores the trimmed text and the current route, then bumps the counter
                val search: NavController = capture1 as NavHostController
                val shouldResetScrollOnFirstPage = capture2 as MutableState<String?>
                val scrollConnection = capture3 as MutableState<String?>
                val latestNav = capture5 as MutableIntState
                val component = capture4 as MutableState<Boolean?>
                val latest = p1 as String?
                shouldResetScrollOnFirstPage.value = latest?.trim() ?: ""
                // Any step of the route lookup through search.b.g() may be null. A missing route,
                // or a null result from extractRouteName, stores an empty string.
                scrollConnection.value = extractRouteName(search.b.g()?.destination?.route) ?: ""
                // The counter goes up only after both strings are stored, so anything that watches
                // the counter sees them already set. The flag is then set to true.
                latestNav.intValue = latestNav.intValue + 1
                component.value = true
                return Unit
            }
            13 -> {
                // Adds the entry to the back stack together with the entries up to it
                val destination = capture4 as Bundle
                val earthSatellitesView = capture5 as NavControllerImpl
                val vm = p1 as NavBackStackEntry
                val controller = capture2 as ArrayList<NavBackStackEntry>
                val defaultDestinationSelection = capture1 as Ref.BooleanRef
                val onNavigateToFeature = capture3 as Ref.IntRef
                // The flag is set before the lookup, so it records that this callback ran even
                // when the entry is not in the list.
                defaultDestinationSelection.element = true
                // The IntRef holds where the next slice starts. Example: with five entries, IntRef
                // at 0 and the entry at index 2, the slice is entries 0 to 2 and IntRef becomes 3.
                // A later entry at index 4 then gives entries 3 and 4.
                val i = controller.indexOf(vm)
                val complianceChecks: List<NavBackStackEntry> = if (i != -1) {
                    val end = i + 1
                    // subList requires the IntRef to be at most i + 1, or it throws
                    // IllegalArgumentException. The slice is a view backed by the list, not a
                    // copy.
                    val sub = controller.subList(onNavigateToFeature.element, end)
                    onNavigateToFeature.element = end
                    sub
                } else {
                    // An entry missing from the list gets an empty slice and leaves the IntRef
                    // unchanged.
                    emptyList()
                }
                // The entry's destination, the captured Bundle, the entry and its slice are passed
                // together in one call.
                earthSatellitesView.a(vm.destination, destination, vm, complianceChecks)
                return Unit
            }
            14 -> {
                // ObservingListDetailScreen selection action
                val label = capture1 as String
                val model = capture2 as ObservingListDetailViewModel
                val str = capture3 as String
                val firstDialogVisible = capture5 as MutableState<Boolean>
                val secondDialogVisible = capture4 as MutableState<Boolean>
                val selectionAction = p1 as SelectionAction
                val sampler = selectionAction.label
                // capture3 is checked before capture1, so if both labels are equal only the first
                // flag is set. An action matching neither label sets nothing.
                if (sampler == str) {
                    firstDialogVisible.value = true
                } else if (sampler == label) {
                    secondDialogVisible.value = true
                }
                // The selection is cleared for every action, matched or not.
                model.clearSelection()
                return Unit
            }
            15 -> {
                // ObservingListDetailScreen list items
                val currentObjectName = capture2 as Any?
                val lineRangeLambda = capture1 as Any?
                val exportMessage = capture5 as MutableState<Any?>
                val index = p1 as LazyListScope
                val uiState = capture4 as State<Any?>
                val objects = lineRangeLambda as ObservingListDetailViewModel
                val reorderableState = currentObjectName as ReorderableLazyListState
                val deleteObservingList = capture3 as Function2<Any?, Any?, Any?>
                // The ui state is read once. Its items drive count, key and contentType, while
                // uiState itself is passed to each row so rows can read later values.
                val key = (uiState.value as ObservingListDetailUiState).items
                val size = key.size
                index.items(
                    count = size,
                    key = ObservingListDetailItemsDefault2(LazyItemKeyLambda(21), key),
                    contentType = ObservingListDetailItemsDefault3(ObservingListDetailItemsDefault1, key),
                    itemContent = ComposableLambdaImpl(
                        802480018,
                        true,
                        ObservingListDetailItemsDefault4(key, objects, reorderableState, deleteObservingList, uiState, exportMessage)
                    )
                )
                // One unkeyed spacer follows the rows in every case, including when there are
                // none.
                index.item(content = `ComposableSingletons$ObservingListDetailScreenKt`.listSpacer)
                return Unit
            }
            16 -> {
                // Earth satellites preview lifecycle
                val orientationRef = capture1 as LifecycleOwner
                val onStopped = capture2 as NewSolarSystemOpenGLView
                val skyObjectsOfInterest = capture3 as ObservationStateModel
                val context = capture5 as Context
                val setLightPollutionEnabled = capture4 as JDPositionManager
                p1 as DisposableEffectScope
                // hasLoaded is shared by the observer, the immediate load below and the returned
                // disposable, so all three see whether the view has already been loaded.
                val hasLoaded = Ref.BooleanRef()
                val observer = SatelliteLifecycleObserver(hasLoaded, onStopped, skyObjectsOfInterest, context, setLightPollutionEnabled)
                orientationRef.lifecycle.a(observer)
                // When the owner is already at least RESUMED, the load runs right here. The
                // hasLoaded check skips it if the load has already happened.
                if (orientationRef.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && !hasLoaded.element) {
                    // The load runs in this order: register the controller, resume the view, set
                    // the date position from the context and position manager, configure the view,
                    // then request a frame. The flag is set only after all of these.
                    onStopped.registerModelController()
                    onStopped.onResume()
                    skyObjectsOfInterest.setDatePosition(
                        currentDatePosition(context, setLightPollutionEnabled)
                    )
                    configureEarthSatellitesView(onStopped)
                    onStopped.requestRender()
                    hasLoaded.element = true
                }
                // The disposable receives the same owner, observer, flag and view that were used
                // above.
                return EarthSatellitesRenderedDisposable(orientationRef, observer, hasLoaded, onStopped)
            }
            17 -> {
                // Settings backup: launches the document picker with a timestamped file name
                val viewModel = capture1 as SettingsViewModel
                val fileNameTemplate = capture3 as String
                val launcher = capture2 as ManagedActivityResultLauncher<Any?, Any?>
                val failureMessage = capture5 as String
                val state = capture4 as MutableState<Any?>
                val value = p1 as Boolean
                // The boolean is stored and the backup is prepared before the picker launches, so
                // both are in place even if the launch fails.
                state.value = value
                viewModel.prepareBackup()
                // Locale.US keeps the digits ASCII whatever the device locale. The pattern gives a
                // two-digit year, month and day, an underscore, then hours and minutes, eleven
                // characters in all.
                val timestamp = SimpleDateFormat("yyMMdd_HHmm", Locale.US).format(Date())
                // Every occurrence of the placeholder is replaced, case-sensitively. A template
                // without the placeholder is used unchanged.
                val fileName = fileNameTemplate.replace("__backup_timestamp__", timestamp, false)
                try {
                    launcher.launch(fileName)
                } catch (e: ActivityNotFoundException) {
                    Timber.tag("SettingsScreen")
                    Timber.c("No activity available for backup document picker", e)
                    viewModel.onBackupLaunchFailed(failureMessage)
                } catch (e: IllegalStateException) {
                    Timber.tag("SettingsScreen")
                    Timber.c("Backup document picker launch failed", e)
                    viewModel.onBackupLaunchFailed(failureMessage)
                }
                return Unit
            }
            18 -> {
                // Draws the text field cursor
                val onActivityResultError = capture1 as CursorAnimationState
                val onActivityResultContent = capture2 as OffsetMapping
                val stringResource = capture3 as TextFieldValue
                val stringResource2 = capture5 as LegacyTextFieldState
                val strongSelectionPositionFraction = capture4 as Brush
                val startPos = p1 as ContentDrawScope
                // The field content is drawn first, so the cursor lies on top of it. At zero
                // alpha, only the content is drawn.
                startPos.drawContent()
                val alpha = onActivityResultError.cursorAlpha
                if (alpha != 0.0f) {
                    val selection = stringResource.selection
                    // The selection start goes through OffsetMapping's b before its rect is looked
                    // up, so the lookup and the selection use the offset as transformed by that
                    // mapping.
                    val cursorOffset = onActivityResultContent.b(selection.start)
                    val layoutCoordinates: TextLayoutResultProxy? = stringResource2.layoutResult
                    // With no layout result, the rect is all zeros. The x position then clamps to
                    // half the stroke width, and the line runs from 0 to 0.
                    val line: Rect = if (layoutCoordinates != null) {
                        val closest: TextLayoutResult? = layoutCoordinates.value
                        if (closest != null) closest.c(cursorOffset) else Rect(0.0f, 0.0f, 0.0f, 0.0f)
                    } else {
                        Rect(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    val boxH = startPos.S1(TextFieldCursor_androidKt.a)
                    // The width is floored and raised to at least 1; for example, 2.75 gives 2 and
                    // 0.6 gives 1. Half of it is added to the rect's left edge, so the stroke
                    // begins at that edge.
                    val boxW = floor(boxH)
                    val rounded = if (boxW < 1.0f) 1.0f else boxW
                    val half = rounded / 2.0f
                    val jdUtil = line.left + half
                    // The high 32 bits of m() are read as a float and used as the right bound for
                    // x.
                    val realWidth = Float.fromBits((startPos.m() shr 32).toInt())
                    // x is clamped to the range from half to realWidth minus half. coerceAtLeast
                    // runs last, so when the bound is narrower than the stroke, half wins.
                    val coerced = jdUtil.coerceAtMost(realWidth - half)
                    // Example for the step below: width 2 with x 11.3 rounds to 11.0, while width
                    // 3 with x 11.8 gives floor 11 plus 0.5, so 11.5.
                    val coerced2 = coerced.coerceAtLeast(half)
                    // Odd stroke widths are centered on a half pixel
                    val rounded2 = if (rounded.toInt() % 2 == 1) floor(coerced2) + 0.5f else round(coerced2)
                    val centeredX = rounded2
                    val centeredY = line.top
                    // Both ends share the same x, so the line is vertical from the rect's top to
                    // its bottom, drawn with the captured brush and the animated alpha.
                    startPos.drawLine(
                        strongSelectionPositionFraction,
                        Offset(centeredX, centeredY),
                        Offset(rounded2, line.bottom),
                        strokeWidth = rounded,
                        alpha = alpha
                    )
                }
                return Unit
            }
            19 -> {
                // TonightsBest event click; asks for the notification permission first when needed
                val onHighlightEvent = capture1 as Context
                val eventsState = capture2 as ManagedActivityResultLauncher<Any?, Any?>
                val onSelectEvent = capture3 as TonightsBestViewModel
                val pendingHighlightedEvent = capture4 as State<Set<Any?>>
                val hasNotificationPermission = capture5 as MutableState<Any?>
                val onRequestNotificationPermission = p1 as EventUiModel
                val celestialObject1 = onRequestNotificationPermission.eventType
                val celestialObject2 = onRequestNotificationPermission.celestialObject1
                val objCacheKey = onRequestNotificationPermission.celestialObject2
                // The key joins eventType, celestialObject1, celestialObject2 (empty when null)
                // and jd cut to three decimals, with underscores between them. Example: jd
                // 12.34567 becomes 12345 after scaling and toLong, then 12.345, so the key ends in
                // _12.345. toLong truncates toward zero.
                val celestialObjectLockAltitude = celestialObject1 + "_" + celestialObject2 + "_" + (objCacheKey ?: "") + "_" + ((onRequestNotificationPermission.jd * 1000.0).toLong() / 1000.0)
                val cache = pendingHighlightedEvent.value
                // Set membership is checked first, and a hit toggles the reminder with no
                // permission check.
                if (celestialObjectLockAltitude in cache) {
                    onSelectEvent.toggleReminder(onRequestNotificationPermission)
                } else if (Build.VERSION.SDK_INT < 33) {
                    onSelectEvent.toggleReminder(onRequestNotificationPermission)
                } else if (ContextCompat.checkSelfPermission(onHighlightEvent, "android.permission.POST_NOTIFICATIONS") == 0) {
                    onSelectEvent.toggleReminder(onRequestNotificationPermission)
                } else {
                    // Otherwise the event is kept in the MutableState and the permission request
                    // launches. The reminder is not toggled in this path.
                    hasNotificationPermission.value = onRequestNotificationPermission
                    eventsState.launch("android.permission.POST_NOTIFICATIONS")
                }
                return Unit
            }
            20 -> {
                // TonightsBest selection action
                val label = capture1 as String
                val model = capture2 as TonightsBestViewModel
                val str = capture3 as String
                val hasCelestialEvents = capture5 as MutableState<Boolean>
                val hasEvents = capture4 as MutableState<Boolean>
                val selectionAction = p1 as SelectionAction
                val sampler = selectionAction.label
                // Same rule as kind 14: capture3 wins when both labels are equal, and an action
                // matching neither label sets no flag.
                if (sampler == str) {
                    hasCelestialEvents.value = true
                } else if (sampler == label) {
                    hasEvents.value = true
                }
                // The ui state is reset for every action, matched or not.
                model.resetUiState()
                return Unit
            }
            else -> {
                // WidgetObjectImportBottomSheet content
                val importableAladinPlans = capture1 as List<Any?>
                val expandedPlans = capture2 as List<Any?>
                val onTogglePlanExpansion = capture4 as Function1<Any?, Any?>
                val onDismissRequest = capture5 as Function0<Any?>
                val onImportPlan = capture3 as Function1<Any?, Any?>
                val index = p1 as LazyListScope
                // Two sections are laid out in every case. Each has a header and then either its
                // empty placeholder or its rows, with a spacer between the sections and another at
                // the bottom. Headers, placeholders and spacers have no keys.
                index.item(content = `ComposableSingletons$WidgetObjectImportBottomSheetKt`.firstSectionHeader)
                // The first section's rows take onImportPlan and onDismissRequest. The function in
                // capture4 is not used in this section.
                if (importableAladinPlans.isEmpty()) {
                    index.item(content = `ComposableSingletons$WidgetObjectImportBottomSheetKt`.firstSectionEmpty)
                } else {
                    val item = ItemKeyLambda(18)
                    val key = WidgetObjectImportItemsDefault2(item, importableAladinPlans)
                    val count = importableAladinPlans.size
                    val contentType = WidgetObjectImportItemsDefault3(WidgetObjectImportItemsDefault1, importableAladinPlans)
                    val itemContent = WidgetObjectImportItemsDefault4(importableAladinPlans, onImportPlan, onDismissRequest)
                    // count, key and contentType all close over the same list, so they agree on
                    // indices.
                    index.items(count, key, contentType, ComposableLambdaImpl(802480018, true, itemContent))
                }
                index.item(content = `ComposableSingletons$WidgetObjectImportBottomSheetKt`.sectionSpacer)
                index.item(content = `ComposableSingletons$WidgetObjectImportBottomSheetKt`.secondSectionHeader)
                // The second section lists expandedPlans with onTogglePlanExpansion and the same
                // onDismissRequest. Its empty placeholder replaces the rows only when this list
                // has no elements.
                if (expandedPlans.isEmpty()) {
                    index.item(content = `ComposableSingletons$WidgetObjectImportBottomSheetKt`.secondSectionEmpty)
                } else {
                    val item = ItemKeyLambda(19)
                    val key = WidgetObjectImportItemsDefault6(item, expandedPlans)
                    val count = expandedPlans.size
                    val contentType = WidgetObjectImportItemsDefault7(WidgetObjectImportItemsDefault5, expandedPlans)
                    val itemContent = WidgetObjectImportItemsDefault8(expandedPlans, onTogglePlanExpansion, onDismissRequest)
                    index.items(count, key, contentType, ComposableLambdaImpl(802480018, true, itemContent))
                }
                index.item(content = `ComposableSingletons$WidgetObjectImportBottomSheetKt`.bottomSpacer)
                return Unit
            }
        }
    }
}
