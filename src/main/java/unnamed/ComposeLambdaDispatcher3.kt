/*
 * Packs many unrelated one-argument callbacks into a single Function1 class. caseId picks one of
 * twelve branches in invoke, and each branch casts firstArg, secondArg and thirdArg back to the
 * types it expects before applying p1. The branches cover text-field editing and tap handling,
 * label sizing, layout measuring, image-load callbacks and painter swapping, filling lazy grids
 * and lists, a naming-dialog confirm and a double-tap zoom toggle. Most branches return Unit, but
 * case 6 returns an image state and case 5 can return null. The secondary constructors fix caseId
 * and reorder their arguments, so slot order need not match parameter order.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.TextLayoutStateKt
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState
import androidx.compose.foundation.text.selection.SelectionHandlesKt
import androidx.compose.material3.TextFieldLabelPosition
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.LayoutCoordinatesKt
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputSession
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.center

import coil.compose.AsyncImagePainter
import coil.request.NullRequestDataException

import com.sollazo.feature.telescope.domain.session.WorkingList
import com.sollazo.mobileobservatorypro.feature.telescope.`ComposableSingletons$VisibleObjectsBottomSheetKt`
import com.sollazo.mobileobservatorypro.feature.telescope.VisibleObjectsItems1
import com.sollazo.mobileobservatorypro.feature.telescope.VisibleObjectsItems10
import com.sollazo.mobileobservatorypro.feature.telescope.VisibleObjectsItems11
import com.sollazo.mobileobservatorypro.feature.telescope.VisibleObjectsItems12
import com.sollazo.mobileobservatorypro.feature.telescope.VisibleObjectsItems14
import com.sollazo.mobileobservatorypro.feature.telescope.VisibleObjectsItems15
import com.sollazo.mobileobservatorypro.feature.telescope.VisibleObjectsItems2
import com.sollazo.mobileobservatorypro.feature.telescope.VisibleObjectsItems4
import com.sollazo.mobileobservatorypro.feature.telescope.VisibleObjectsItems5
import com.sollazo.mobileobservatorypro.feature.telescope.VisibleObjectsItems6
import com.sollazo.mobileobservatorypro.feature.telescope.VisibleObjectsItems7
import com.sollazo.mobileobservatorypro.feature.telescope.VisibleObjectsItems9
import com.sollazo.mobileobservatorypro.feature.telescope.VisibleObjectsViewModel
import com.sollazo.mobileobservatorypro.feature.telescope.WorkingListItemsIndexed1
import com.sollazo.mobileobservatorypro.feature.telescope.WorkingListItemsIndexed2
import com.sollazo.mobileobservatorypro.feature.telescope.WorkingListItemsIndexed3
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.WidgetObjectsItems1
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.WidgetObjectsItems2
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.WidgetObjectsItems3
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.WidgetObjectsItems4

import kotlin.jvm.internal.Ref

/**
 * The three slots are vals and never change after construction, so every call to one instance
 * reuses the same captured objects. A caseId outside 0 through 10 falls to the zoom branch, whose
 * casts fail with ClassCastException unless the slots hold the float state, offset state and size
 * state it expects.
 */
class ComposeLambdaDispatcher3(val caseId: Int, val firstArg: Any?, val secondArg: Any?, val thirdArg: Any?) :
    Function1<Any?, Any?> {

    /**
     * The type p1 must have depends on caseId; an argument of the wrong type fails at that
     * branch's cast.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                val state = firstArg as EditProcessor
                val onValueChange = secondArg as Function1<TextFieldValue, Unit>
                val sessionRef = thirdArg as Ref.ObjectRef<TextInputSession?>
                val ops = p1 as List<EditCommand>
                // The session is read from the ref on each call, so a session stored or cleared
                // after this object was built is still seen.
                val session = sessionRef.element
                val value = state.apply(ops)
                // Only an open input session receives the new value
                session?.updateState(null, value)
                // onValueChange gets the same value the session got, and only after the session
                // update.
                onValueChange(value)
                return Unit
            }
            1 -> {
                val labelPosition = firstArg as TextFieldLabelPosition
                val progress = secondArg as State<Float>
                val labelSize = thirdArg as MutableState<Size>
                val size = p1 as Size
                // For label positions other than Above, the measured size is scaled by the current
                // progress. For example, 100×20 at progress 0.5 gives 50×10. With Above, labelSize
                // keeps its old value.
                if (labelPosition !is TextFieldLabelPosition.Above) {
                    val fraction = progress.value
                    val width = size.width * fraction
                    val height = size.height * fraction
                    // Writing only on a real change avoids a state write, and any recomposition it
                    // could cause, when the scaled size is unchanged.
                    if (labelSize.value.width != width || labelSize.value.height != height) {
                        labelSize.value = Size(width, height)
                    }
                }
                return Unit
            }
            2 -> {
                val dragStart = firstArg as Ref.LongRef
                val state = secondArg as TextFieldSelectionState
                val dragDelta = thirdArg as Ref.LongRef
                // Both refs are set up at drag start: dragStart gets a position derived from the
                // selection state, and dragDelta is cleared.
                dragStart.element = SelectionHandlesKt.a(state.m().c())
                // Offset.Zero
                dragDelta.element = 0L
                state.z(true)
                val coordinates = state.s()
                // Without layout coordinates, Offset.d is used in place of the value taken from
                // them.
                val visibleOffset = if (coordinates != null) {
                    LayoutCoordinatesKt.f(coordinates)
                } else {
                    Offset.d
                }
                state.q.value = Offset(visibleOffset)
                state.F(Handle.Cursor, dragStart.element)
                return Unit
            }
            3 -> {
                val tapCallback = firstArg as TextFieldTapCallback
                val state = secondArg as TextFieldSelectionState
                val focusCallback = thirdArg as TextFieldFocusCallback
                val offset = p1 as Offset
                // The tap callback runs on every tap, before the state's flags are checked.
                tapCallback.invoke()
                val layoutState = state.b
                // The rest of the tap is handled only when both j and d are true. Otherwise
                // tapCallback is the only effect.
                if (state.j && state.d) {
                    // The focus callback runs only when k is false, and A(true) follows only if
                    // the text read through a is not empty.
                    if (!state.k) {
                        focusCallback.invoke()
                        if (state.a.f().p.length > 0) {
                            state.A(true)
                        }
                    }
                    state.B(TextToolbarState.None)
                    // The tap's packed offset goes through the layout state's a, and the result
                    // passes through TextLayoutStateKt.b before reaching w.
                    state.w(TextLayoutStateKt.b(layoutState, layoutState.a(offset.packedValue)))
                }
                return Unit
            }
            4 -> {
                val parentCenter = firstArg as MutableState<IntOffset>
                val bounds = secondArg as MutableState<Rect>
                val target = thirdArg as MutableState<Any?>
                val coordinates = p1 as LayoutCoordinates
                val parent = coordinates.D()
                // D() can be null, and then the center falls back to IntOffset.Zero. A parent of
                // size 200×100 gives (100, 50).
                val center = if (parent != null) parent.size.center else IntOffset.Zero
                parentCenter.value = center
                bounds.value = LayoutCoordinatesKt.a(coordinates)
                // bounds is written first because the value handed on for target comes from
                // bounds.value through f().
                MutableStateWriter.write(bounds.value.f(), target)
                return Unit
            }
            5 -> {
                // onSuccess sits in firstArg and onLoading in secondArg because the case 5
                // constructor passes them in that order. Any callback may be null and is then
                // skipped.
                val onLoading = secondArg as Function1<AsyncImagePainter.State, Unit>?
                val onSuccess = firstArg as Function1<AsyncImagePainter.State, Unit>?
                val onError = thirdArg as Function1<AsyncImagePainter.State, Unit>?
                val state = p1 as AsyncImagePainter.State
                // The Empty state calls no callback. Any other unlisted subtype is passed to
                // UnmatchedBranch.report, and the branch returns null instead of Unit.
                when (state) {
                    is AsyncImagePainter.State.Loading -> onLoading?.invoke(state)
                    is AsyncImagePainter.State.Success -> onSuccess?.invoke(state)
                    is AsyncImagePainter.State.Error -> onError?.invoke(state)
                    is AsyncImagePainter.State.Empty -> {}
                    else -> {
                        UnmatchedBranch.report()
                        return null
                    }
                }
                return Unit
            }
            6 -> {
                val placeholder = firstArg as Painter?
                val fallback = secondArg as Painter?
                val error = thirdArg as Painter?
                var state = p1 as AsyncImagePainter.State
                // A substitute painter replaces the state's painter only for Loading and Error
                // states, and only when one was supplied. Success, Empty and states with no
                // substitute are returned unchanged.
                if (state is AsyncImagePainter.State.Loading) {
                    if (placeholder != null) {
                        state = AsyncImagePainter.State.Loading(placeholder)
                    }
                } else if (state is AsyncImagePainter.State.Error) {
                    val result = state.result
                    // A NullRequestDataException error uses only fallback, and every other error
                    // uses only error. So a null-data error with no fallback keeps its original
                    // state even when error is set.
                    if (result.throwable is NullRequestDataException) {
                        if (fallback != null) {
                            state = AsyncImagePainter.State.Error(fallback, result)
                        }
                    } else if (error != null) {
                        state = AsyncImagePainter.State.Error(error, result)
                    }
                }
                return state
            }
            7 -> {
                // Under the case 7 constructor, thirdArg holds the view model and secondArg holds
                // the selection callback.
                val uiState = firstArg as State<VisibleObjectsViewModel.UiState>
                val viewModel = thirdArg as VisibleObjectsViewModel
                val onObjectSelected = secondArg as Function1<*, *>
                val scope = p1 as LazyGridScope

                // Each section (planets, then deep sky, then stars) is added only when its list is
                // not empty. It adds one header item and then one item per entry, and sections
                // keep this fixed order in the grid.
                if (uiState.value.planets.isNotEmpty()) {
                    val headerSpan = LazyItemLambda(6)
                    scope.item(
                        span = headerSpan,
                        content = `ComposableSingletons$VisibleObjectsBottomSheetKt`.planetsSectionLambda
                    )
                    // The list is read once into a local, so count, key, contentType and item
                    // content all come from the same list instance.
                    val planets = uiState.value.planets
                    val itemKey = LazyItemLambda(7)
                    val defaultContentType = VisibleObjectsItems1.INSTANCE
                    val count = planets.size
                    val key = VisibleObjectsItems2(itemKey, planets)
                    val contentType = VisibleObjectsItems4(defaultContentType, planets)
                    val itemContent = VisibleObjectsItems5(planets, uiState, viewModel, onObjectSelected)
                    scope.items(
                        count = count,
                        key = key,
                        contentType = contentType,
                        itemContent = ComposableLambdaImpl(-1117249557, true, itemContent)
                    )
                }

                if (uiState.value.deepSky.isNotEmpty()) {
                    val headerSpan = LazyItemLambda(8)
                    scope.item(
                        span = headerSpan,
                        content = `ComposableSingletons$VisibleObjectsBottomSheetKt`.deepSkySectionLambda
                    )
                    val deepSky = uiState.value.deepSky
                    val itemKey = LazyItemLambda(9)
                    val defaultContentType = VisibleObjectsItems6.INSTANCE
                    val count = deepSky.size
                    val key = VisibleObjectsItems7(itemKey, deepSky)
                    val contentType = VisibleObjectsItems9(defaultContentType, deepSky)
                    val itemContent = VisibleObjectsItems10(deepSky, uiState, viewModel, onObjectSelected)
                    scope.items(
                        count = count,
                        key = key,
                        contentType = contentType,
                        itemContent = ComposableLambdaImpl(-1117249557, true, itemContent)
                    )
                }

                if (uiState.value.stars.isNotEmpty()) {
                    val headerSpan = LazyItemLambda(10)
                    scope.item(
                        span = headerSpan,
                        content = `ComposableSingletons$VisibleObjectsBottomSheetKt`.starsSectionLambda
                    )
                    val stars = uiState.value.stars
                    val itemKey = LazyItemLambda(11)
                    val defaultContentType = VisibleObjectsItems11.INSTANCE
                    val count = stars.size
                    val key = VisibleObjectsItems12(itemKey, stars)
                    val contentType = VisibleObjectsItems14(defaultContentType, stars)
                    val itemContent = VisibleObjectsItems15(stars, uiState, viewModel, onObjectSelected)
                    scope.items(
                        count = count,
                        key = key,
                        contentType = contentType,
                        itemContent = ComposableLambdaImpl(-1117249557, true, itemContent)
                    )
                }
                return Unit
            }
            8 -> {
                val rowList = firstArg as List<*>
                val checkedIds = secondArg as Set<*>
                val onToggleCheck = thirdArg as Function2<*, *, *>
                val scope = p1 as LazyListScope
                // One item is added per row. Keys and content types come from rowList through the
                // helper objects, and each row's content also gets checkedIds and onToggleCheck.
                val itemKey = LazyItemLambda(22)
                val defaultContentType = WidgetObjectsItems1.INSTANCE
                val count = rowList.size
                val key = WidgetObjectsItems2(itemKey, rowList)
                val contentType = WidgetObjectsItems3(defaultContentType, rowList)
                val itemContent = WidgetObjectsItems4(rowList, checkedIds, onToggleCheck)
                scope.items(count, key, contentType, ComposableLambdaImpl(802480018, true, itemContent))
                return Unit
            }
            9 -> {
                val onConfirm = firstArg as Function2<String, List<*>, Unit>
                val workingList = secondArg as WorkingList
                val dialogVisible = thirdArg as MutableState<Boolean>
                val name = p1 as String
                // The dialog is hidden only after onConfirm returns, so an exception thrown from
                // onConfirm leaves it visible.
                onConfirm(name, workingList.targets)
                dialogVisible.value = false
                return Unit
            }
            10 -> {
                val workingList = firstArg as WorkingList
                val itemCallback = secondArg as Function1<*, *>
                val actionCallback = thirdArg as Function0<*>
                val scope = p1 as LazyListScope
                // Unlike case 8, the contentType helper is built from targets alone. The item
                // content also receives the whole workingList and both callbacks.
                val targets = workingList.targets
                val itemKey = IndexedItemLambda(20)
                val count = targets.size
                val key = WorkingListItemsIndexed1(itemKey, targets)
                val contentType = WorkingListItemsIndexed2(targets)
                val itemContent = WorkingListItemsIndexed3(targets, workingList, itemCallback, actionCallback)
                scope.items(count, key, contentType, ComposableLambdaImpl(2039820996, true, itemContent))
                return Unit
            }
            else -> {
                val scale = firstArg as MutableFloatState
                val offset = secondArg as MutableState<Offset>
                val size = thirdArg as MutableState<IntSize>
                val tap = p1 as Offset
                // A scale of exactly 1.0 counts as not zoomed, so it zooms in. Any scale above 1.0
                // resets to 1.0 with a zero offset.
                if (scale.floatValue > 1.0f) {
                    scale.floatValue = 1.0f
                    offset.value = Offset.Zero
                } else {
                    scale.floatValue = 2.5f
                    // The center is half the stored size in pixels, as floats. For example,
                    // 400×200 gives (200, 100).
                    val center = Offset(size.value.width / 2.0f, size.value.height / 2.0f)
                    // The scale is read after being set, so the factor is 1.5. A tap at (300, 100)
                    // with center (200, 100) gives the offset -(100, 0) × 1.5 = (-150, 0).
                    MutableStateWriter.write(-(tap - center) * (scale.floatValue - 1.0f), offset)
                }
                return Unit
            }
        }
    }

    /**
     * Fixes caseId to 5 and stores onSuccess, onLoading, onError in the first, second and third
     * slots, matching the casts in case 5.
     */
    constructor(onLoading: Function1<*, *>?, onSuccess: Function1<*, *>?, onError: Function1<*, *>?) : this(5, onSuccess, onLoading, onError) {
    }

    /**
     * Fixes caseId to 7 and stores state, onObjectSelected, viewModel in slot order, so the view
     * model ends up in thirdArg as case 7 expects.
     */
    constructor(state: State<*>, viewModel: VisibleObjectsViewModel, onObjectSelected: Function1<*, *>) : this(7, state, onObjectSelected, viewModel) {
    }

}
