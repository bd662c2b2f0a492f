/*
 * Packs many small callbacks into one Function1: the constructor fixes kind, first and second, and
 * each invoke runs the body chosen by kind. That body casts the two captured values and the
 * argument to the types it needs. Kinds 0 to 28 have their own bodies, and any other kind runs the
 * final one, which clears a selected event. Most bodies return Unit, but kinds 3, 10, 11, 12 and
 * 15 hand back a value the caller uses. State lives only in captured objects such as an
 * AtomicInteger, Ref holders or Compose state, so it persists across invocations and is shared by
 * every holder of the same object.
 */
package unnamed

import android.provider.Settings

import androidx.camera.camera2.compat.EvCompImpl
import androidx.camera.camera2.compat.`EvCompImpl$applyAsync$3`

import androidx.compose.foundation.GestureConnection
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.gestures.BringIntoViewRequestPriorityQueue
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.Drag2DScope
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.Draggable2DNode
import androidx.compose.foundation.gestures.DraggableNode
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.layout.AwaitFirstLayoutModifier
import androidx.compose.foundation.text.`BasicSecureTextField_androidKt$platformAllowsRevealLastTyped$lambda$5$0$$inlined$onDispose$1`
import androidx.compose.foundation.text.`BasicSecureTextField_androidKt$platformAllowsRevealLastTyped$settingsObserver$1$1`
import androidx.compose.foundation.text.ContentResolverForSecureTextField
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerKt
import androidx.compose.material3.SelectedRangeInfo
import androidx.compose.material3.tokens.DatePickerModalTokens
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.indirect.IndirectPointerInputChange
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.LayoutDirection
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.sqlite.SQLiteConnection
import androidx.window.embedding.EmbeddingCompat
import androidx.window.embedding.ExtensionEmbeddingBackend
import androidx.work.impl.model.Dependency
import androidx.work.impl.model.DependencyDao_Impl

import com.sollazo.data.repository.CatalogUpdateStatus
import com.sollazo.database.dao.CelestialObjectDao_Impl
import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.feature.events.presentation.EventsScreenViewModel
import com.sollazo.mobileobservatorypro.draw.DownloadItemContentFunction
import com.sollazo.mobileobservatorypro.draw.DownloadItemIndexFunction
import com.sollazo.mobileobservatorypro.draw.DownloadItemKeyFunction
import com.sollazo.mobileobservatorypro.draw.DownloadItemTypeFunction
import com.sollazo.mobileobservatorypro.draw.DownloadsContentKt
import com.sollazo.mobileobservatorypro.feature.help.model.HelpDirectAction
import com.sollazo.mobileobservatorypro.feature.help.presentation.handleDirectAction
import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl
import com.sollazo.mobileobservatorypro.presentation.downloads.DownloadsUiState
import com.sollazo.mobileobservatorypro.search.CitiesSearchActivity
import com.sollazo.mobileobservatorypro.search.LegacySearchUpdate

import java.lang.Float.floatToRawIntBits
import java.lang.Float.intBitsToFloat
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

import okhttp3.internal.cache.DiskLruCache

import timber.log.Timber

/**
 * Nothing checks types up front: a mismatch between kind and the runtime types of first, second or
 * arg fails with an exception at the cast inside that body.
 */
public class MultiLambda(
    // Selects which lambda body invoke runs; first and second are the values it captured.
    public val kind: Int,
    public val first: Any?,
    public val second: Any?,
) : Function1<Any?, Any?> {
    override operator fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                (first as MutableInteractionSource).tryEmit(second as PressInteraction.Cancel)
                return Unit
            }
            1 -> {
                val failures = first as AtomicInteger
                val status = second as CatalogUpdateStatus
                val throwable = arg as Throwable?
                val count = failures.incrementAndGet()
                // The tag applies to the next logging call on this thread, so it must come right
                // before Timber.c; throwable may be null.
                Timber.tag("AutoUpdateCatalogsUseCase")
                Timber.c(
                    "❌ Auto-update failed for ${status.catalogName} ($count failures)",
                    throwable
                )
                return Unit
            }
            2 -> {
                val node = first as AwaitFirstLayoutModifier.Node
                val modifier = second as AwaitFirstLayoutModifier
                // Each field is used once and then nulled, so a repeated invocation finds both
                // null and the safe calls skip; the effects run at most once per captured node and
                // modifier.
                node.B?.b()
                node.B = null
                modifier.o?.complete(Unit)
                modifier.o = null
                return Unit
            }
            3 -> {
                // Registers observer for the show_password system setting URI through resolver.b.
                // It then returns an object built from the same resolver and observer instead of
                // Unit, and each invoke registers again and builds a new object.
                val resolver = first as ContentResolverForSecureTextField
                val observer =
                    second as `BasicSecureTextField_androidKt$platformAllowsRevealLastTyped$settingsObserver$1$1`
                resolver.b(
                    Settings.System.getUriFor("show_password"),
                    observer
                )
                return `BasicSecureTextField_androidKt$platformAllowsRevealLastTyped$lambda$5$0$$inlined$onDispose$1`(
                    resolver,
                    observer
                )
            }
            4 -> {
                val current = first as TextFieldValue
                val onValueChange = second as (TextFieldValue) -> Unit
                val next = arg as TextFieldValue
                // current is the value captured when this lambda was made, not the latest one, so
                // the callback is skipped only when arg equals that snapshot; TextFieldValue
                // equality covers text, selection and composition.
                if (current != next) {
                    onValueChange.invoke(next)
                }
                return Unit
            }
            5 -> {
                val path = first as Path
                val brush = second as Brush
                val scope = arg as ContentDrawScope
                // Content is drawn first so the path is painted on top of it; swapping these lines
                // would hide the path under the content.
                scope.drawContent()
                scope.drawPath(path, brush)
                return Unit
            }
            6 -> {
                val outline = first as Outline.Generic
                val brush = second as Brush
                val scope = arg as ContentDrawScope
                scope.drawContent()
                // Same order as kind 5, but the path is read from the captured generic outline at
                // draw time.
                scope.drawPath(outline.path, brush)
                return Unit
            }
            7 -> {
                val request = second as ContentInViewNode.Request
                (first as BringIntoViewRequestPriorityQueue).a.k(request)
                return Unit
            }
            // arg supplies the SQLiteConnection, and the captured list is the second argument to
            // insertAdapter.c.
            8 -> {
                (first as CelestialObjectDao_Impl).insertAdapter.c(
                    arg as SQLiteConnection,
                    second as List<*>
                )
                return Unit
            }
            9 -> {
                // The start x is read from the IntRef on each invoke, so a change made to the ref
                // before placement shifts the whole row; the loop never writes back to the ref.
                val x = (first as Ref.IntRef).element
                var currentX = x
                val placeables = second as ArrayList<*>
                val scope = arg as Placeable.PlacementScope
                for (i in 0 until placeables.size) {
                    val current = placeables[i] as Placeable
                    Placeable.PlacementScope.x(scope, current, currentX, 0)
                    // Each placeable is passed with the running x and y 0, then x advances by that
                    // placeable's n; for example, start 10 with n values 30 and 20 passes x 10 and
                    // then 40.
                    currentX += current.n
                }
                return Unit
            }
            // Unlike most kinds, this returns whatever handleSearchUpdate returns.
            10 -> return CitiesSearchActivity.handleSearchUpdate(
                first as Function1<*, *>,
                second as CitiesSearchActivity,
                arg as LegacySearchUpdate
            )
            11 -> {
                val change = first as IndirectPointerInputChange
                val consumed = second as Ref.BooleanRef
                // v1 is called even after an earlier call consumed, because it runs before the OR,
                // and the ref only ever goes from false to true. For example, handled values
                // false, true, false return true, false, false.
                val handled = (arg as GestureConnection).v1(change)
                consumed.element = consumed.element || handled
                return !consumed.element
            }
            12 -> {
                val change = first as PointerInputChange
                val consumed = second as Ref.BooleanRef
                // Same accumulation as kind 11, but it uses v0 on a PointerInputChange.
                val handled = (arg as GestureConnection).v0(change)
                consumed.element = consumed.element || handled
                return !consumed.element
            }
            13 -> {
                val onOpen = first as Function0<*>
                val state = second as ContextMenuState
                val offset = arg as Offset
                // onOpen runs before the status is written, so it still sees the menu in its
                // previous status.
                onOpen.invoke()
                (state.a as SnapshotMutableStateImpl<Any?>).value = ContextMenuState.Status.Open(offset)
                return Unit
            }
            14 -> {
                val state = first as LegacyTextFieldState
                val brush = second as Brush
                val scope = arg as ContentDrawScope
                scope.drawContent()
                // The brush rectangle is drawn over the content only while state.s or state.t
                // holds true. drawRect with only a brush uses its default origin and size,
                // covering the full drawing area.
                if ((state.s as SnapshotMutableStateImpl<*>).value as Boolean ||
                    (state.t as SnapshotMutableStateImpl<*>).value as Boolean
                ) {
                    scope.drawRect(brush)
                }
                return Unit
            }
            15 -> {
                val node = first as CoreTextFieldSemanticsModifierNode
                val pasted = arg as AnnotatedString
                // Returns false without touching the text when node.G is true or node.H is false;
                // otherwise it returns true after either branch.
                if (!node.G && node.H) {
                    val session = node.F.e
                    if (session != null) {
                        // Finishing composition first makes the commit insert at the selection
                        // instead of replacing the composing region; new cursor position 1 puts
                        // the cursor right after the pasted text.
                        val commands = listOf<EditCommand>(
                            FinishComposingTextCommand(),
                            CommitTextCommand(pasted, 1)
                        )
                        val state = node.F
                        val processor = state.d
                        val onValueChange = state.v
                        val newValue = processor.apply(commands)
                        // Only push the new state while this session is still the active one.
                        if (session.a.b.get() == session) {
                            session.b.d(null, newValue)
                        }
                        // onValueChange runs even when the session check fails, so the field's
                        // owner gets the new value either way.
                        onValueChange.invoke(newValue)
                    } else {
                        // replace the selected text with the pasted text
                        val value = node.E
                        val selection = value.b
                        // The selection is packed with start in the high 32 bits and end in the
                        // low 32. For example, text abcdef with selection 2..4 and paste XY gives
                        // abXYef, with the cursor at 2 + 2 = 4.
                        val newText = value.annotatedString.text.replaceRange(
                            (selection shr 32).toInt(),
                            (selection and 0xffffffffL).toInt(),
                            pasted
                        )
                        val selectionStart =
                            (node.E.b shr 32).toInt() + pasted.text.length

                        // set the cursor after the pasted text
                        val newCursorOffset = TextRange(selectionStart, selectionStart)
                        node.F.v.invoke(
                            TextFieldValue(
                                newText,
                                newCursorOffset
                            )
                        )
                    }
                    return true
                }
                return false
            }
            16 -> {
                // getCompleted throws IllegalStateException if deferred has not completed, so this
                // body may only run once deferred is done.
                val deferred = first as Deferred<*>
                val completable = second as CompletableDeferred<Any?>
                val throwable = arg as Throwable?
                when {
                    // The target follows the source: a CancellationException cancels it, any other
                    // throwable fails it, and no throwable copies the result.
                    throwable != null -> {
                        when (throwable) {
                            is CancellationException -> {
                                completable.cancel(throwable)
                            }
                            else -> completable.completeExceptionally(throwable)
                        }
                    }
                    else -> completable.complete(deferred.getCompleted())
                }
                return Unit
            }
            17 -> {
                val completer = first as CallbackToFutureAdapter.Completer<Any?>
                val deferred = second as Deferred<*>
                val throwable = arg as Throwable?
                when {
                    // Same three-way split as kind 16, mapped onto the Completer as setCancelled,
                    // setException or set; getCompleted has the same completed-only precondition.
                    throwable != null -> {
                        when (throwable) {
                            is CancellationException -> {
                                completer.setCancelled()
                            }
                            else -> completer.setException(throwable)
                        }
                    }
                    else -> completer.set(deferred.getCompleted())
                }
                return Unit
            }
            18 -> {
                // The argument order differs from the captures: the action from arg comes first,
                // then the view model and the callback.
                handleDirectAction(
                    arg as HelpDirectAction,
                    first as SearchViewModelImpl,
                    second as Function1<*, *>
                )
                return Unit
            }
            19 -> {
                val rangeInfo = first as SelectedRangeInfo
                val colors = second as DatePickerColors
                val scope = arg as ContentDrawScope
                val color = colors.v
                // tray and rowHeight come from the same S1 call on DatePickerKt.a; verticalPadding
                // centres containerHeight within one row.
                val tray = scope.S1(DatePickerKt.a)
                val rowHeight = scope.S1(DatePickerKt.a)
                val containerHeight = scope.S1(DatePickerModalTokens.k)
                val verticalPadding = (rowHeight - containerHeight) / 2.0f
                // W is the float in the high 32 bits of scope.m(); seven tray gaps are removed and
                // the rest is split into seven columns. For example, W 700, tray 48 and container
                // 40 give dayWidth 52, verticalPadding 4, stride 100 and trayPadding 26.
                val dayWidth =
                    (intBitsToFloat((scope.m() shr 32).toInt()) - 7.0f * tray) / 7.0f
                // Range ends are packed with the column in the high 32 bits and the row in the low
                // 32.
                val start = rangeInfo.a
                val startRow = (start and 0xffffffffL).toInt()
                val end = rangeInfo.b
                val endRow = (end and 0xffffffffL).toInt()
                val dayStride = tray + dayWidth
                val trayPadding = dayWidth / 2.0f
                // Continuing the example, a start at column 2 row 1 without rangeInfo.c gives x
                // 226 and top 52. An end at column 4 without rangeInfo.d gives right 474, so a
                // one-row range spans 248.
                var startColumnLeft = (start shr 32).toInt() * dayStride + (
                    if (rangeInfo.c) {
                        tray / 2.0f
                    } else {
                        0.0f
                    }
                    ) + trayPadding
                val rowStartTop = startRow * rowHeight + verticalPadding
                var endColumnRight = (end shr 32).toInt() * dayStride + (
                    if (rangeInfo.d) {
                        tray / 2.0f
                    } else {
                        tray
                    }
                    ) + trayPadding
                val rowEndTop = endRow * rowHeight + verticalPadding
                val isRtl = scope.layoutDirection == LayoutDirection.Rtl
                // In RTL both edges are mirrored as W minus x, so widths taken between them come
                // out negative.
                if (isRtl) {
                    startColumnLeft = intBitsToFloat((scope.m() shr 32).toInt()) - startColumnLeft
                    endColumnRight = intBitsToFloat((scope.m() shr 32).toInt()) - endColumnRight
                }
                // In a multi-row range, the first row runs from its start to the far edge: W minus
                // the start in LTR, or minus the mirrored start in RTL, which reaches x 0.
                val firstVisibleWidth = if (startRow == endRow) {
                    endColumnRight - startColumnLeft
                } else if (isRtl) {
                    -startColumnLeft
                } else {
                    intBitsToFloat((scope.m() shr 32).toInt()) - startColumnLeft
                }
                // Each position and size is packed as two raw float bit patterns, high half first;
                // masking the low half stops a negative value's sign extension from overwriting
                // the high float.
                DrawScope.E0(
                    scope,
                    color,
                    (floatToRawIntBits(startColumnLeft).toLong() shl 32) or
                        (floatToRawIntBits(rowStartTop).toLong() and 0xFFFFFFFFL),
                    (floatToRawIntBits(firstVisibleWidth).toLong() shl 32) or
                        (floatToRawIntBits(containerHeight).toLong() and 0xFFFFFFFFL),
                    0.0f,
                    null,
                    null,
                    0,
                    120
                )
                if (startRow != endRow) {
                    // Full-width rows between the first and the last row of the range.
                    for (row in endRow - startRow - 1 downTo 1) {
                        // row counts from endRow - startRow - 1 down to 1 and is offset from
                        // rowStartTop. With startRow 1 and endRow 4 it covers rows 3 and 2, and
                        // adjacent rows leave the loop empty.
                        DrawScope.E0(
                            scope,
                            color,
                            (floatToRawIntBits(0.0f).toLong() shl 32) or
                                (floatToRawIntBits(row * rowHeight + rowStartTop).toLong() and 0xFFFFFFFFL),
                            (floatToRawIntBits(intBitsToFloat((scope.m() shr 32).toInt())).toLong() shl 32) or
                                (floatToRawIntBits(containerHeight).toLong() and 0xFFFFFFFFL),
                            0.0f,
                            null,
                            null,
                            0,
                            120
                        )
                    }
                    // The last row starts at x 0 in LTR or at W otherwise, and its width reaches
                    // endColumnRight, so it is negative in RTL.
                    DrawScope.E0(
                        scope,
                        color,
                        (
                            floatToRawIntBits(
                                if (scope.layoutDirection != LayoutDirection.Ltr) {
                                    intBitsToFloat((scope.m() shr 32).toInt())
                                } else {
                                    0.0f
                                }
                            ).toLong() shl 32
                            ) or (floatToRawIntBits(rowEndTop).toLong() and 0xFFFFFFFFL),
                        (
                            floatToRawIntBits(
                                if (isRtl) {
                                    endColumnRight - intBitsToFloat((scope.m() shr 32).toInt())
                                } else {
                                    endColumnRight
                                }
                            ).toLong() shl 32
                            ) or (floatToRawIntBits(containerHeight).toLong() and 0xFFFFFFFFL),
                        0.0f,
                        null,
                        null,
                        0,
                        120
                    )
                }
                // Content is drawn after all range shapes, so the highlight sits behind the
                // content.
                scope.drawContent()
                return Unit
            }
            20 -> {
                val onValueChange = first as (Float) -> Unit
                val state = second as MutableFloatState
                val value = arg as Float
                // The state is written before the callback, so code in onValueChange that reads
                // state sees the new value.
                state.floatValue = value
                onValueChange.invoke(value)
                return Unit
            }
            // arg supplies the SQLiteConnection, and the captured Dependency is the second
            // argument to b.d.
            21 -> {
                (first as DependencyDao_Impl).b.d(
                    arg as SQLiteConnection,
                    second as Dependency
                )
                return Unit
            }
            22 -> {
                val cache = first as DiskLruCache
                val editor = second as DiskLruCache.Editor
                // editor.c runs while holding the cache's monitor, so it cannot interleave with
                // other code synchronized on the same DiskLruCache instance.
                synchronized(cache) {
                    editor.c()
                }
                return Unit
            }
            23 -> {
                val downloadsUiState = first as DownloadsUiState
                val onRetryDownload = second as Function1<*, *>
                val scope = arg as LazyListScope
                // The list is read once per invoke, and the item count passed is its size at that
                // moment.
                val items = downloadsUiState.downloadItems
                scope.items(
                    items.size,
                    DownloadItemIndexFunction(
                        ComposeFormatFunction(20),
                        items,
                    ),
                    DownloadItemTypeFunction(DownloadItemKeyFunction.INSTANCE, items),
                    ComposableLambdaImpl(
                        802480018,
                        true,
                        DownloadItemContentFunction(items, ColumnScopeInstance, onRetryDownload)
                    )
                )
                // Called after items, so the spacer entry follows the last download entry.
                LazyListScope.j(scope, null, DownloadsContentKt.spacerItemLambda, 3)
                return Unit
            }
            24 -> {
                val scope = first as Drag2DScope
                val node = second as Draggable2DNode
                var delta = (arg as DragEvent.DragDelta).a
                // For example, a delta of (3, -2) becomes (-3, 2); without the flag it is passed
                // unchanged.
                if (node.Y) {
                    // Flips the sign bits of both packed coordinates.
                    delta = delta xor 0x8000000080000000UL.toLong()
                }
                scope.a(delta)
                return Unit
            }
            25 -> {
                val scope = first as DragScope
                val deltaf = (arg as DragEvent.DragDelta).a
                // node.b0 picks sign -1 or 1 for Offset.j. Only one axis of the result is kept:
                // the low 32 bits (y) for Vertical, the high 32 bits (x) otherwise.
                val sign = if ((second as DraggableNode).b0) -1f else 1f
                val offsetDelta = Offset.j(deltaf, sign)
                val delta = if (second.X == Orientation.Vertical) {
                    intBitsToFloat((offsetDelta and 0xffffffffL).toInt())
                } else {
                    intBitsToFloat((offsetDelta shr 32).toInt())
                }
                scope.dragBy(
                    delta
                )
                return Unit
            }
            // Delegates with the argument last, as the list.
            26 -> {
                EmbeddingCompat.c(
                    first as ExtensionEmbeddingBackend.EmbeddingCallbackImpl,
                    second as EmbeddingCompat,
                    arg as List<*>
                )
                return Unit
            }
            27 -> {
                val evComp = first as EvCompImpl
                val callback = second as `EvCompImpl$applyAsync$3`
                // The argument is ignored; the captured callback goes to evComp.c.d on each
                // invoke.
                evComp.c.d(callback)
                return Unit
            }
            28 -> {
                val onEventSelectedFromList = first as EventsScreenViewModel
                val onNavigateToTelescopeTab = second as (String) -> Unit
                val title = arg as String
                // The title is stored on the view model before onNavigateToTelescopeTab runs with
                // the same string.
                onEventSelectedFromList.setPreviewTitle(title)
                onNavigateToTelescopeTab(title)
                return Unit
            }
            else -> {
                // Reached for every kind not matched above. A true argument with a selected event
                // forwards it to selectEvent; the selection is then cleared in every case, so
                // false just dismisses it.
                val selectedEvent = first as MutableState<EventUiModel?>
                val viewModel = second as EventsScreenViewModel
                val time = arg as Boolean
                if (time) {
                    val value = selectedEvent.value
                    if (value != null) {
                        viewModel.selectEvent(value)
                    }
                }
                selectedEvent.value = null
                return Unit
            }
        }
    }
}
