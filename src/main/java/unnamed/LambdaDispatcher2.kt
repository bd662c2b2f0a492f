/*
 * Implements one Function1 whose integer case index picks one of many unrelated callback bodies.
 * These include search-form updates, DAO writes on a SQLite connection, selection and context-menu
 * handling, saved-state decoding, OpenGL pick passes, Compose effects, drawing and placement, and
 * coroutine completion. Each instance carries up to two captured values. invoke casts them, and
 * its single argument, to the types that case expects, so a mismatched index and captures fails
 * with ClassCastException only when invoked. Case 24 creates a case-23 instance, so one
 * cache-building callback yields the per-draw callback. Any index outside 0 to 28 runs the final
 * time-picker drawing branch.
 */
package unnamed

import android.content.Context
import android.os.Bundle

import androidx.camera.camera2.impl.State3AControl
import androidx.camera.core.UseCase
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.core.internal.CameraUseCaseAdapter
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.text.TextContextMenuItems
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.foundation.text.selection.Selectable
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.material3.AnalogTimePickerState
import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.TimePickerColors
import androidx.compose.material3.TimePickerKt
import androidx.compose.material3.tokens.TimePickerTokens
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.SizeKt
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.OutlineKt
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.PointerEventKt
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.serialization.SavedStateConfiguration
import androidx.savedstate.serialization.SavedStateDecoder
import androidx.sqlite.SQLiteConnection
import androidx.work.impl.model.SystemIdInfo
import androidx.work.impl.model.SystemIdInfoDao_Impl

import com.sollazo.designsystem.component.CheckboxItem
import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.feature.events.presentation.components.SolarEclipseGlobeGLSurfaceView
import com.sollazo.feature.solarsystem3d.presentation.CameraState
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.SeenItObjectDao_Impl
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.SeenItObjectEntity
import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchForm
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchPayload
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchPreset
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchValidationResult
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.data.local.SkyViewSceneDao_Impl
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.data.local.SkyViewSceneEntity
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.SkyViewScenesViewModel
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.StateRestoreObserver
import com.sollazo.mobileobservatorypro.presentation.eclipses.SolarEclipsesViewModel
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLArtificialSatellites
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLCometNew
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLMinorPlanets
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLDrawer

import java.util.HashMap
import java.util.concurrent.atomic.AtomicReference

import kotlin.Pair
import kotlin.Unit
import kotlin.collections.ArraysKt
import kotlin.jvm.internal.Ref
import kotlin.math.cos
import kotlin.math.sin

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer

/**
 * Function object shared by several small lambdas; [caseIndex] selects the body that runs,
 * [firstCapture] and [secondCapture] hold the values that body captured.
 */
class LambdaDispatcher2(
    @JvmField val caseIndex: Int,
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
) : Function1<Any?, Any?> {

    /**
     * Takes its arguments in a different order from the primary constructor: the captured value
     * first, the SearchViewModelImpl second, the index last. It fits cases 0 to 2, which read
     * firstCapture as a SearchViewModelImpl.
     */
    constructor(secondCapture: Any?, viewModel: SearchViewModelImpl, caseIndex: Int) : this(
        caseIndex = caseIndex,
        firstCapture = viewModel,
        secondCapture = secondCapture,
    )

    /**
     * Returns the selected body's result. Cases 0 to 2 return a new SkyAreaSearchForm. Cases 7,
     * 12, 20 and 24 return what their final call returns. Cases 13, 15 and 25 return the result of
     * onDispose. The rest return Unit.
     */
    override fun invoke(value: Any?): Any? = when (caseIndex) {
        0 -> {
            val viewModel = firstCapture as SearchViewModelImpl
            val validation = secondCapture as SkyAreaSearchValidationResult.Invalid
            val current = value as SkyAreaSearchForm
            // The message is chosen by the error's ordinal, not its name. Reordering the error
            // constants silently swaps messages, and any ordinal above 7 throws
            // NoWhenBranchMatchedException, so a new error value needs a branch here.
            val messageId = when (validation.error.ordinal) {
                0 -> R.string.sky_area_error_invalid_ra
                1 -> R.string.sky_area_error_invalid_dec
                2 -> R.string.sky_area_error_invalid_az
                3 -> R.string.sky_area_error_invalid_alt
                4 -> R.string.sky_area_error_equal_bounds
                5 -> R.string.sky_area_error_invalid_magnitude
                6 -> R.string.sky_area_error_magnitude_range
                7 -> R.string.sky_area_error_no_object_types
                else -> throw NoWhenBranchMatchedException()
            }
            // copy keeps every other form field as it was and replaces only searchError with the
            // string resolved through the view model's context at call time.
            current.copy(
                searchError = viewModel.context.getString(messageId),
            )
        }

        1 -> {
            val viewModel = firstCapture as SearchViewModelImpl
            val preset = secondCapture as SkyAreaSearchPreset
            val current = value as SkyAreaSearchForm
            // areMinorBodiesAvailable is read from mutableUiState when this runs, not when the
            // lambda was created, so the preset sees the latest availability.
            current.applyPreset(
                preset = preset,
                minorBodiesAvailable = viewModel.mutableUiState.value.areMinorBodiesAvailable,
            )
        }

        2 -> {
            val viewModel = firstCapture as SearchViewModelImpl
            val payload = secondCapture as SkyAreaSearchPayload
            val current = value as SkyAreaSearchForm
            // Ends a search: the searching flag and both progress fields are cleared together, and
            // only a result summary is added.
            current.copy(
                isSearching = false,
                searchProgressPercent = null,
                searchProgressMessage = null,
                resultSummary = if (payload.hasMoreResults) {
                    viewModel.context.resources.getQuantityString(
                        R.plurals.sky_area_search_limited_summary,
                        payload.resultLimit,
                        payload.resultLimit,
                    )
                } else {
                    viewModel.context.resources.getQuantityString(
                        R.plurals.sky_area_search_summary,
                        payload.objects.size,
                        payload.objects.size,
                    )
                },
            )
        }

        3 -> {
            // Hands the whole list to the entity insert adapter on the given connection. Case 4
            // does the same for one entity through a different adapter method. Both return Unit
            // whatever the adapter returns.
            val dao = firstCapture as SeenItObjectDao_Impl
            val items = secondCapture as List<SeenItObjectEntity>
            val connection = value as SQLiteConnection
            dao.__insertAdapterOfSeenItObjectEntity.c(connection, items)
            Unit
        }

        4 -> {
            val dao = firstCapture as SeenItObjectDao_Impl
            val entity = secondCapture as SeenItObjectEntity
            val connection = value as SQLiteConnection
            dao.__insertAdapterOfSeenItObjectEntity.d(connection, entity)
            Unit
        }

        5 -> {
            // The selection manager is updated first and the caller's callback second, and both
            // receive the same selection, which may be null.
            val selectionManager = firstCapture as SelectionManager
            val onSelectionChange = secondCapture as (Selection?) -> Unit
            val selection = value as Selection?
            selectionManager.n(selection)
            onSelectionChange(selection)
            Unit
        }

        6 -> {
            val selectionManager = firstCapture as SelectionManager
            val context = secondCapture as Context
            val builder = value as TextContextMenuBuilderScope
            // builder.a() runs once before any item is added and again at the end, bracketing the
            // items this case contributes.
            builder.a()
            val components = builder.a
            val copyItem = TextContextMenuItems.Copy
            val canCopy = selectionManager.i()
            // SelectionManagerCommand with code 4 becomes the Copy click action, wrapped with no
            // follow-up command.
            val copyAction = SelectionManagerCommand(selectionManager, 4)
            val resources = context.resources
            val copyClick = ContextMenuClickHandler(copyAction, null, 4)
            // Copy is offered only when selectionManager.i() reports true. Otherwise the menu gets
            // no Copy entry at all.
            if (canCopy) {
                components.g(
                    TextContextMenuItem(copyItem.n, resources.getString(copyItem.o), copyItem.p, copyClick),
                )
            }
            val selectAllItem = TextContextMenuItems.SelectAll
            val registrar = selectionManager.a
            // Every non-empty selectable already has its whole text selected
            val allSelected = registrar.j(selectionManager.k()).all { selectable: Selectable ->
                val text = selectable.getText()
                // A selectable with empty text counts as fully selected, so it never keeps Select
                // All in the menu on its own.
                if (text.o.isEmpty()) return@all true
                // A non-empty selectable that has no entry in the registrar's selection map counts
                // as not fully selected. That alone puts Select All in the menu.
                val selection = registrar.b().b(selectable.i()) as Selection? ?: return@all false
                // The absolute difference of the two anchors' b values must equal the text length.
                // abs makes anchor order irrelevant: for a 10-character text, 0 and 10 or 10 and 0
                // both give 10. Because all returns true on an empty list, no selectables means no
                // Select All item.
                Math.abs(selection.a.b - selection.b.b) == text.o.length
            }
            val selectAllFollowUp = SelectionManagerCommand(selectionManager, 5)
            val selectAllAction = SelectionManagerCommand(selectionManager, 6)
            val selectAllResources = context.resources
            // Select All runs command 6 and passes command 5 as the follow-up handler argument.
            val selectAllClick = ContextMenuClickHandler(selectAllAction, selectAllFollowUp, 4)
            // Select All is offered only while at least one non-empty selectable is not fully
            // selected.
            if (!allSelected) {
                components.g(
                    TextContextMenuItem(
                        selectAllItem.n,
                        selectAllResources.getString(selectAllItem.o),
                        selectAllItem.p,
                        selectAllClick,
                    ),
                )
            }
            builder.a()
            Unit
        }

        7 -> {
            // Decodes the Bundle argument with the captured serializer and configuration and
            // returns the decoded value.
            val strategy: DeserializationStrategy<*> = firstCapture as KSerializer<*>
            val configuration = secondCapture as SavedStateConfiguration
            val savedState = SavedStateDecoder(value as Bundle, configuration)
            savedState.D(strategy)
        }

        8 -> {
            // The listener receives the item's key and the new checked value. The argument must be
            // a non-null Boolean or the cast fails.
            val savedListener = firstCapture as (Any?, Boolean) -> Unit
            val savedItem = secondCapture as CheckboxItem
            savedListener(savedItem.key, value as Boolean)
            Unit
        }

        9 -> {
            val dispatcher = firstCapture as OpenGLCometNew
            val pickBuffer = secondCapture as FloatArray
            val size = value as Float
            val worldObject = dispatcher.pickHelper
            val comet = dispatcher.getSelectedName()
            val skyViewDrawer: SkyViewOpenGLDrawer = dispatcher.skyViewDrawer
            // The comet pick pass runs only when comets are shown or a comet name is selected. It
            // also needs comet picking enabled on the drawer and the renderer initialized.
            if (skyViewDrawer.showComets || comet != null) {
                val drawer = dispatcher.skyViewDrawer
                if (drawer.cometPickingEnabled && dispatcher.initialized) {
                    ArraysKt.p(
                        0,
                        14,
                        pickBuffer,
                        dispatcher.uniformValues,
                    )
                    // The point buffers are refreshed before shownCount is checked, and shownCount
                    // then decides whether any points are drawn.
                    dispatcher.updatePointBuffers(false)
                    if (dispatcher.shownCount > 0) {
                        worldObject.useProgram()
                        dispatcher.putCommonUniforms(worldObject)
                        // The pick category and the point size passed in as the argument become
                        // shader uniforms for this pass only.
                        worldObject.putFloat("u_pickCategory", dispatcher.pickCategory.value)
                        worldObject.putFloat("u_pickPointSize", size)
                        // disableAll is called both before and after drawPoints, so the draw
                        // starts and ends with the same cleared state.
                        worldObject.disableAll()
                        worldObject.drawPoints("comet_points")
                        worldObject.disableAll()
                    }
                }
            }
            Unit
        }

        10 -> {
            val dispatcher = firstCapture as OpenGLMinorPlanets
            val pickBuffer = secondCapture as FloatArray
            val size = value as Float
            val worldObject = dispatcher.pickHelper
            // Minor planets gate the pass only on isVisible. Unlike comets, there is no
            // initialization check and no buffer refresh here.
            if (dispatcher.isVisible()) {
                ArraysKt.p(
                    0,
                    14,
                    pickBuffer,
                    dispatcher.uniformValues,
                )
                worldObject.useProgram()
                dispatcher.putUniforms(worldObject)
                worldObject.putFloat("u_pickCategory", dispatcher.pickCategory.value)
                worldObject.putFloat("u_pickPointSize", size)
                worldObject.disableAll()
                worldObject.drawPoints("minorplanets")
                worldObject.disableAll()
            }
            Unit
        }

        11 -> {
            val dispatcher = firstCapture as OpenGLArtificialSatellites
            val pickBuffer = secondCapture as FloatArray
            val size = value as Float
            // Satellites also gate on isVisible. They set more uniforms than the other pick passes
            // before drawing.
            if (dispatcher.isVisible()) {
                ArraysKt.p(
                    0,
                    14,
                    pickBuffer,
                    dispatcher.uniformValues,
                )
                dispatcher.pickHelper.useProgram()
                dispatcher.putUniforms(dispatcher.pickHelper)
                // The magnitude limit is raised by 2 for picking. A drawer limit of 6.0 gives 8.0
                // here.
                dispatcher.pickHelper.putFloat(
                    "u_magLimit",
                    dispatcher.skyViewDrawer.getMagnitudeLimit(true) + 2.0f,
                )
                // Booleans are passed to the shader as floats: 1.0 for true, 0.0 for false.
                dispatcher.pickHelper.putFloat(
                    "u_clipAtHorizon",
                    if (dispatcher.skyViewDrawer.clipAtHorizon) 1.0f else 0.0f,
                )
                dispatcher.pickHelper.putFloat(
                    "u_uniformMagnitudeEnabled",
                    if (dispatcher.skyViewDrawer.uniformMagnitudeEnabled) 1.0f else 0.0f,
                )
                dispatcher.pickHelper.putFloat(
                    "u_uniformMagnitudeValue",
                    dispatcher.skyViewDrawer.uniformMagnitudeValue,
                )
                // When uniform magnitude is enabled the satellite offset is forced to 0. Otherwise
                // the drawer's offset is used unchanged.
                dispatcher.pickHelper.putFloat(
                    "u_satelliteMagnitudeOffset",
                    if (dispatcher.skyViewDrawer.uniformMagnitudeEnabled) {
                        0.0f
                    } else {
                        dispatcher.skyViewDrawer.satelliteMagnitudeOffset
                    },
                )
                // These three uniforms are fixed for the pick pass regardless of drawer settings:
                // symbols off, star alpha 1, symbol alpha 0.
                dispatcher.pickHelper.putFloat("u_renderAsSymbols", 0.0f)
                dispatcher.pickHelper.putFloat("u_satelliteStarAlpha", 1.0f)
                dispatcher.pickHelper.putFloat("u_satelliteSymbolAlpha", 0.0f)
                dispatcher.pickHelper.putFloat("u_pickCategory", dispatcher.pickCategory.value)
                dispatcher.pickHelper.putFloat("u_pickPointSize", size)
                dispatcher.pickHelper.disableAll()
                dispatcher.pickHelper.drawPoints("artificialsatellites")
                dispatcher.pickHelper.disableAll()
            }
            Unit
        }

        12 -> {
            val dao = firstCapture as SkyViewSceneDao_Impl
            val scene = secondCapture as SkyViewSceneEntity
            val statement = value as SQLiteConnection
            // Unlike the insert cases, this returns the upsert adapter call's own result instead
            // of Unit.
            dao.__upsertAdapterOfSkyViewSceneEntity.e(statement, scene)
        }

        13 -> {
            val lifecycleOwner = firstCapture as LifecycleOwner
            val viewModel = secondCapture as SkyViewScenesViewModel
            val scope = value as DisposableEffectScope
            // The same observer instance must reach removeObserver on dispose. It is therefore
            // created once, outside the onDispose block.
            val observer = StateRestoreObserver(viewModel)
            lifecycleOwner.lifecycle.a(observer)
            scope.onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }

        14 -> {
            val state = firstCapture as RangeSliderState
            val didSignalDrag = secondCapture as Ref.BooleanRef
            // Horizontal component of the pointer's position change
            val offsetX = Float.fromBits(
                (
                    PointerEventKt.f(
                        value as PointerInputChange,
                        false,
                    ) shr 32
                    ).toInt(),
            )
            val dragSignalled = didSignalDrag.element
            // The offset is negated when state.p holds true, and the drag flag from the shared
            // BooleanRef is passed along as read at this moment.
            state.e(
                if (state.p.value) -offsetX else offsetX,
                dragSignalled,
            )
            Unit
        }

        15 -> {
            val glView = firstCapture as SolarEclipseGlobeGLSurfaceView
            val workerRef = secondCapture as MutableState<Job?>
            val scope = value as DisposableEffectScope
            // The GL view resumes when the effect enters. On dispose, any running worker job is
            // cancelled before the view is paused.
            glView.onResume()
            scope.onDispose {
                workerRef.value?.cancel()
                glView.onPause()
            }
        }

        16 -> {
            val job = firstCapture as Job
            val workerRef = secondCapture as MutableState<Job?>
            // The reference is cleared only if it still holds this exact job, compared by
            // identity. A newer job stored meanwhile is left in place.
            if (workerRef.value === job) {
                workerRef.value = null
            }
            Unit
        }

        17 -> {
            val viewModel = firstCapture as SolarEclipsesViewModel
            val event = secondCapture as EventUiModel
            val progressPercent = value as Int
            // Compare-and-set retry loop. If another writer replaces the state between the read
            // and compareAndSet, the loop rereads and recomputes instead of overwriting that
            // change.
            while (true) {
                val state = viewModel.uiState.value
                // Progress is applied only while the captured event is still the selected one. For
                // any other selection the unchanged state is written back, so a late progress
                // report from an old event is dropped.
                val updated = if (state.selectedEvent?.eventId == event.eventId) {
                    state.copy(
                        eclipseShadowProgressPercent = progressPercent,
                    )
                } else {
                    state
                }
                if (viewModel.uiState.compareAndSet(state, updated)) {
                    break
                }
            }
            Unit
        }

        18 -> {
            val cameraState = firstCapture as AtomicReference<CameraState?>
            val viewModel = secondCapture as SolarSystem3DViewModel
            val value = value as CameraState
            // The latest camera state is stored in the atomic reference first, then passed to the
            // view model with save = false.
            cameraState.set(value)
            viewModel.updateCameraState(value, save = false)
            Unit
        }

        19 -> {
            val deferreds = firstCapture as List<CompletableDeferred<Unit>>
            val completer = secondCapture as State3AControl
            val throwable = value as Throwable?
            if (throwable != null) {
                deferreds.forEach { completionDeferred ->
                    completionDeferred.completeExceptionally(throwable)
                }
            } else {
                deferreds.forEach { completionDeferred ->
                    completionDeferred.complete(Unit)
                }
            }
            // The deferreds are removed from completer.f while holding completer.d's monitor, so
            // the removal does not interleave with other code that locks the same object.
            synchronized(completer.d) {
                completer.f.removeAll(deferreds)
            }
            Unit
        }

        20 -> {
            val activeAdapters = firstCapture as HashMap<UseCase, CameraUseCaseAdapter.ConfigPair>
            val cameraInfo = secondCapture as CameraInfoInternal
            val useCase = value as UseCase
            // requireNotNull throws IllegalArgumentException if this use case has no config pair
            // in the map.
            val configPair = requireNotNull(activeAdapters[useCase])
            useCase.r(
                cameraInfo,
                configPair.a,
                configPair.b,
            )
        }

        21 -> {
            val onValueChange = firstCapture as (Any?, Any?) -> Unit
            val typeConverter = secondCapture as TwoWayConverter<Any?, AnimationVector>
            val animationScope = value as AnimationScope<Any?, AnimationVector>
            // The callback receives the scope's current value and the velocity vector converted
            // back through the converter's b() function.
            onValueChange(
                animationScope.e.value,
                typeConverter.b().invoke(
                    animationScope.f,
                ),
            )
            Unit
        }

        22 -> {
            val dao = firstCapture as SystemIdInfoDao_Impl
            val systemIdInfo = secondCapture as SystemIdInfo
            val statement = value as SQLiteConnection
            dao.b.d(statement, systemIdInfo)
            Unit
        }

        23 -> {
            val outline = firstCapture as Outline
            val brush = secondCapture as ColorProducer
            val drawScope = value as DrawScope
            // The colour is read from the producer on every call, so colour changes show without
            // rebuilding the outline.
            OutlineKt.c(
                drawScope,
                outline,
                brush.a(),
            )
            Unit
        }

        24 -> {
            val shape = firstCapture as Shape
            val brush = secondCapture as ColorProducer
            val drawScope = value as CacheDrawScope
            // The outline is computed once per cache build from the current size and layout
            // direction. The draw callback it registers, case 23, then reuses it on every draw.
            val requestedSize = drawScope.n.m()
            val layoutDirection: LayoutDirection = drawScope.n.layoutDirection
            val outline = shape.a(requestedSize, layoutDirection, drawScope)
            drawScope.o(
                LambdaDispatcher2(
                    23,
                    outline,
                    brush,
                ),
            )
        }

        25 -> {
            val state = firstCapture as MutableState<PressInteraction.Press?>
            val interactionSource = secondCapture as MutableInteractionSource
            val scope = value as DisposableEffectScope
            // On dispose, a press still in progress is followed by a Cancel for that same press,
            // then the state is cleared so the press is not reported twice.
            scope.onDispose {
                state.value?.let { press ->
                    interactionSource.tryEmit(PressInteraction.Cancel(press))
                }
                state.value = null
            }
        }

        26 -> {
            val linkScope = firstCapture as TextLinkScope
            val linkRange = secondCapture as AnnotatedString.Range<LinkAnnotation>
            val drawScope = value as GraphicsLayerScope
            val text = linkScope.b
            val layoutState = linkScope.a
            val layoutText = (layoutState.value as TextLayoutResult?)?.a?.a
            // A clip path is built only when the link scope's text equals the text of the current
            // layout, a layout exists, and the link range resolves in it. In every other case the
            // layer is left unchanged.
            val path = if (text == layoutText) {
                val layout = layoutState.value as TextLayoutResult?
                if (layout != null) {
                    val multiParagraph = layout.b
                    val intRange = TextLinkScope.b(linkRange, layout)
                    if (intRange != null) {
                        val end = intRange.c
                        val start = intRange.b
                        val rangePath = layout.k(start, end)
                        val firstLine = layout.b(start)
                        // end is exclusive, so end - 1 is the last character inside the link
                        // range.
                        val lastLine = layout.b(end - 1)
                        // When multiParagraph.d gives the same value for the first and last
                        // characters, left is the smaller of the two lines' a values. Otherwise
                        // left is 0.
                        val left = if (multiParagraph.d(start) == multiParagraph.d(end - 1)) {
                            Math.min(lastLine.a, firstLine.a)
                        } else {
                            0.0f
                        }
                        val top = firstLine.b
                        // left is packed into the high 32 bits and top into the low 32 bits, the
                        // same layout read back in case 14.
                        val offset = (left.toRawBits().toLong() shl 32) or
                            (top.toRawBits().toLong() and 0xffffffffL)
                        // Flipping both sign bits moves the path by the negated offset
                        rangePath.j(offset xor (Long.MIN_VALUE or 0x80000000L))
                        rangePath
                    } else {
                        null
                    }
                } else {
                    null
                }
            } else {
                null
            }
            // With a path, the layer gets a shape whose outline is that path, and y(true) is
            // called. A null path changes neither.
            path?.let {
                drawScope.P1(
                    object : Shape {
                        override fun a(size: Long, layoutDirection: LayoutDirection, density: Density): Outline =
                            Outline.Generic(it)
                    },
                )
                drawScope.y(true)
            }
            Unit
        }

        27 -> {
            val placeablesWithOffsets = firstCapture as List<Pair<Placeable, IntOffset>>?
            val placeablesWithOffsetProviders = secondCapture as List<Pair<Placeable, Function0<IntOffset>?>>?
            val scope = value as Placeable.PlacementScope
            // Fixed-offset placeables are placed first and provider-based ones second, each list
            // in its own order. A null list is skipped.
            placeablesWithOffsets?.forEach { (placeable, assignedOffset) ->
                Placeable.PlacementScope.w(
                    scope,
                    placeable,
                    assignedOffset.a,
                )
            }
            placeablesWithOffsetProviders?.forEach { (placeable, assignedOffsetProvider) ->
                Placeable.PlacementScope.w(
                    scope,
                    placeable,
                    if (assignedOffsetProvider != null) assignedOffsetProvider.invoke().a else 0L,
                )
            }
            Unit
        }

        28 -> {
            val haptic = firstCapture as HapticFeedback
            val action = secondCapture as Function0<Unit>
            val tapOffset = value as Offset
            // The haptic call comes before the action, so feedback fires even if the action
            // throws.
            haptic.a(0)
            action()
            Unit
        }

        else -> {
            val state = firstCapture as AnalogTimePickerState
            val colors = secondCapture as TimePickerColors
            val drawScope = value as ContentDrawScope
            val centerX = drawScope.S1(DpOffset.a(TimePickerKt.t(state)))
            val centerY = drawScope.S1(DpOffset.b(TimePickerKt.t(state)))
            // The centre point packs x into the high 32 bits and y into the low 32 bits, matching
            // the packing used in case 26.
            val center = (centerX.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xffffffffL)
            val radius = drawScope.S1(TimePickerTokens.g) / 2.0f
            // The base radius is half the token size, scaled by state.i() over TimePickerTokens.b,
            // both converted with N0. If they are equal the radius stays unscaled. If state.i() is
            // half the token value, the radius is halved.
            val outerRadius = radius * drawScope.N0(state.i()) / drawScope.N0(TimePickerTokens.b)
            // The first circle uses Color.c, then s2 runs, and the circles that follow are drawn
            // with explicit blend modes on top of it.
            DrawScope.I0(drawScope, Color.c, outerRadius, center, null, 0, 56)
            drawScope.s2()
            DrawScope.I0(drawScope, colors.b, outerRadius, center, null, BlendMode.l, 56)
            val strokeWidth = drawScope.S1(TimePickerTokens.h)
            // The handle end is polar: the angle from state.f.d() at radius outerRadius. An angle
            // of 0 gives (outerRadius, 0), and pi/2 gives (0, outerRadius).
            val handleX = outerRadius * cos((state.f.d() as Number).toFloat())
            val handleY = sin((state.f.d() as Number).toFloat()) * outerRadius
            val handleOffset = (handleX.toRawBits().toLong() shl 32) or (handleY.toRawBits().toLong() and 0xffffffffL)
            DrawScope.A1(
                drawScope,
                colors.b,
                SizeKt.b(drawScope.m()),
                Offset.h(center, handleOffset),
                strokeWidth,
                0,
                null,
                BlendMode.d,
                240,
            )
            DrawScope.I0(
                drawScope,
                colors.b,
                drawScope.S1(TimePickerTokens.e) / 2.0f,
                SizeKt.b(drawScope.m()),
                null,
                0,
                120,
            )
            // The last circle, in colors.e with blend mode e, is drawn after the handle and dot,
            // at the same centre and radius as the first two.
            DrawScope.I0(drawScope, colors.e, outerRadius, center, null, BlendMode.e, 56)
            Unit
        }
    }
}
