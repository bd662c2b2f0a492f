package unnamed

import androidx.collection.MutableObjectIntMap
import androidx.compose.foundation.ScrollNode
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListMeasureResult
import androidx.compose.foundation.lazy.LazyListPrefetchResultScopeImpl
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionImpl
import androidx.compose.runtime.DerivedState
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.SnapshotMutableIntStateImpl
import androidx.compose.runtime.collection.ScopeMap
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextRangeKt
import androidx.compose.ui.unit.Density
import androidx.room.util.SQLiteStatementUtil
import androidx.sqlite.SQLiteConnection
import com.sollazo.feature.events.presentation.CalculationProgress
import com.sollazo.mobileobservatorypro.data.local.dao.SatelliteDao_Impl
import com.sollazo.mobileobservatorypro.data.local.entity.SatelliteEntity
import com.sollazo.mobileobservatorypro.data.local.entity.SatelliteType
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonViewModel
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailViewModel
import com.sollazo.mobileobservatorypro.feature.sun.presentation.SunViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import java.io.Serializable
import java.util.ArrayList

/**
 * Runs the action picked by selector on invokedArg. Selector 6 returns the satellite list. Every
 * other selector returns Unit.
 */
class ComposeActionRunner(
    private val intValue: Int,
    private val firstCaptured: Any?,
    private val secondCaptured: Any?,
    private val selector: Int
) : (Any?) -> Any? {

    /**
     * The argument order differs from the primary constructor: typeName becomes firstCaptured,
     * viewModel becomes secondCaptured, and selector is fixed at 4.
     */
    constructor(viewModel: ObjectDetailViewModel, intValue: Int, typeName: String?) :
        this(intValue, typeName, viewModel, 4)

    constructor(firstCaptured: Any?, intValue: Int, secondCaptured: Any?, selector: Int) :
        this(intValue, firstCaptured, secondCaptured, selector)

    constructor(firstCaptured: Any?, secondCaptured: Serializable?, intValue: Int, selector: Int) :
        this(intValue, firstCaptured, secondCaptured, selector)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(invokedArg: Any?): Any? {
        when (selector) {
            0 -> {
                val text = firstCaptured as String
                val urlSpans = secondCaptured as List<AnnotatedString.Range<String>>
                val buffer = invokedArg as TextFieldBuffer
                // Replace the composition if there is one, otherwise the selection
                val composition = buffer.s
                if (composition != null) {
                    val packedRange = composition.a
                    // The packed range keeps the start in the high 32 bits and the end in the low
                    // 32 bits.
                    val compositionStart = (packedRange shr 32).toInt()
                    ImeEditCommand_androidKt.b(buffer, compositionStart, (packedRange and 0xffffffffL).toInt(), text)
                    // Empty text would give a zero-length span range, so spans are applied only
                    // when something was inserted.
                    if (text.isNotEmpty()) {
                        buffer.h(urlSpans, compositionStart, compositionStart + text.length)
                    }
                } else {
                    val selectionStart = TextRange.g(buffer.r)
                    ImeEditCommand_androidKt.b(buffer, selectionStart, TextRange.f(buffer.r), text)
                    if (text.isNotEmpty()) {
                        buffer.h(urlSpans, selectionStart, selectionStart + text.length)
                    }
                }

                val currentCursor = TextRange.g(buffer.r)
                // Positive intValue places the cursor intValue - 1 after currentCursor: 1 leaves
                // it at currentCursor, 3 moves it 2 further. Otherwise it moves back by
                // text.length minus intValue: "abc" with 0 gives currentCursor - 3.
                val offset = if (intValue > 0) {
                    currentCursor + intValue - 1
                } else {
                    currentCursor + intValue - text.length
                }
                // Clamped so a large intValue can't put the cursor below 0 or past buffer.p's
                // length.
                val clampedOffset = offset.coerceIn(0, buffer.p.length)
                buffer.j(TextRangeKt.a(clampedOffset, clampedOffset))
            }
            1 -> {
                val onLazyListPrefetchResult = firstCaptured as ((LazyListPrefetchResultScopeImpl) -> Unit)?
                val measureResult = secondCaptured as LazyListMeasureResult
                val prefetchResults = invokedArg as LazyLayoutPrefetchState.PrefetchResultScope
                // Without a callback nothing is summed or reported.
                if (onLazyListPrefetchResult != null) {
                    var pxPerMain = 0
                    for (i in 0 until prefetchResults.b()) {
                        // Vertical lists sum the low 32 bits of each packed value, horizontal
                        // lists sum the high 32 bits. No results gives 0.
                        pxPerMain += if (measureResult.p == Orientation.Vertical) {
                            prefetchResults.a(i).toInt()
                        } else {
                            (prefetchResults.a(i) shr 32).toInt()
                        }
                    }
                    onLazyListPrefetchResult.invoke(
                        LazyListPrefetchResultScopeImpl(intValue, pxPerMain)
                    )
                }
            }
            2 -> {
                val itemAnchors = firstCaptured as SnapshotStateList<Pair<Float, Float>>
                val localDensity = secondCaptured as Density
                val layoutCoords = invokedArg as LayoutCoordinates
                // An index at or past the list size is ignored, because setting it on the
                // SnapshotStateList would fail.
                if (intValue < itemAnchors.size) {
                    // The x value comes from the high 32 bits reinterpreted as float bits. The y
                    // value takes the high 32 bits as an int.
                    val xDp = localDensity.I1(Float.fromBits((layoutCoords.j0(0L) shr 32).toInt()))
                    val yDp = localDensity.H1((layoutCoords.a() shr 32).toInt())
                    itemAnchors[intValue] = Pair(xDp, yDp)
                }
            }
            3 -> {
                val viewModel = firstCaptured as MoonViewModel
                val scope = secondCaptured as CoroutineScope
                val progress = invokedArg as CalculationProgress
                // Progress from an older calculation generation, or after the scope is cancelled,
                // is dropped. This keeps a superseded run from overwriting state.
                if (intValue == viewModel.eventCalculationGeneration.get() && scope.isActive) {
                    viewModel.mutableUiState.update { current ->
                        current.copy(
                            eventsState = current.eventsState.copy(
                                isLoading = true,
                                calculationProgress = progress,
                                error = null
                            )
                        )
                    }
                }
            }
            4 -> {
                val viewModel = secondCaptured as ObjectDetailViewModel
                val typeName = firstCaptured as String?
                val progress = invokedArg as CalculationProgress
                // Only the generation is checked here, not scope activity. A null typeName keeps
                // the current eventsTypeName.
                if (viewModel.eventCalculationGeneration.get() == intValue) {
                    viewModel.mutableEventsState.update { current ->
                        current.copy(
                            eventsTypeName = typeName ?: current.eventsTypeName,
                            isLoading = true,
                            calculationProgress = progress,
                            error = null
                        )
                    }
                }
            }
            5 -> {
                val scopeProcessor = firstCaptured as RecomposeScopeImpl
                val recomposedThisScope = secondCaptured as MutableObjectIntMap<Any>
                val composition = invokedArg as Composition
                if (scopeProcessor.e == intValue && recomposedThisScope == scopeProcessor.f &&
                    composition is CompositionImpl
                ) {
                    // Walk the map's metadata groups and drop every instance recorded with another token
                    val metadata = recomposedThisScope.a
                    // The last metadata group is not scanned; lastGroup is size - 2, so a size
                    // below 2 skips the walk.
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            // A group failing this mask test is skipped without looking at its
                            // individual slots.
                            if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Worked example: groups before lastGroup scan 8 slots, and group
                                // == lastGroup gives ~0 ushr 31 = 1, so 7 slots.
                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    // Only slot bytes with the high bit clear are visited. The
                                    // next byte is shifted in at the end of each slot.
                                    if ((slots and 0xffL) < 128L) {
                                        val index = (group shl 3) + slot
                                        val invalidated = recomposedThisScope.b[index]
                                        val remove = recomposedThisScope.c[index] != intValue
                                        if (remove) {
                                            val observations = composition.t
                                            ScopeMap.b(observations, invalidated, scopeProcessor)
                                            // DerivedState entries get extra cleanup. The removal
                                            // from composition.w happens only if observations.c
                                            // reports false.
                                            if (invalidated is DerivedState<*>) {
                                                if (!observations.c(invalidated)) {
                                                    ScopeMap.c(composition.w, invalidated)
                                                }
                                                scopeProcessor.g?.n(invalidated)
                                            }
                                        }
                                        // The entry is removed from the map only after the
                                        // observation cleanup above.
                                        if (remove) {
                                            recomposedThisScope.g(index)
                                        }
                                    }
                                    slots = slots shr 8
                                }
                                // A partial group is the final one, so the walk ends there.
                                if (slotCount != 8) {
                                    return Unit
                                }
                            }
                            if (group == lastGroup) {
                                return Unit
                            }
                            group++
                        }
                    }
                }
            }
            6 -> {
                val converter = (firstCaptured as SatelliteDao_Impl).satelliteTypeConverter
                val satelliteType = secondCaptured as SatelliteType
                val connection = invokedArg as SQLiteConnection
                // Newest rows come first, with ties broken in order by epochYear, epochDay and
                // noradId. LIMIT is bound to intValue.
                val statement = connection.prepare(
                    "\n        SELECT * FROM satellites\n        WHERE satelliteType = ?\n        ORDER BY lastUpdated DESC, epochYear DESC, epochDay DESC, noradId DESC\n        LIMIT ?\n        "
                )
                try {
                    statement.bindText(1, converter.fromSatelliteType(satelliteType))
                    statement.D(2, intValue.toLong())
                    // Column indexes are resolved by name once before stepping, not per row.
                    val noradIdIndex = SQLiteStatementUtil.d(statement, "noradId")
                    val nameIndex = SQLiteStatementUtil.d(statement, "name")
                    val line1Index = SQLiteStatementUtil.d(statement, "line1")
                    val line2Index = SQLiteStatementUtil.d(statement, "line2")
                    val typeIndex = SQLiteStatementUtil.d(statement, "satelliteType")
                    val epochYearIndex = SQLiteStatementUtil.d(statement, "epochYear")
                    val epochDayIndex = SQLiteStatementUtil.d(statement, "epochDay")
                    val lastUpdatedIndex = SQLiteStatementUtil.d(statement, "lastUpdated")
                    val magnitudeIndex = SQLiteStatementUtil.d(statement, "standard_magnitude")
                    val satellites = ArrayList<SatelliteEntity>()
                    // No matching rows yields an empty list.
                    while (statement.step()) {
                        // noradId is read as a Long and truncated to Int.
                        val noradId = statement.getLong(noradIdIndex).toInt()
                        val name = statement.i2(nameIndex)
                        val line1 = statement.i2(line1Index)
                        val line2 = statement.i2(line2Index)
                        val type = converter.toSatelliteType(statement.i2(typeIndex))
                        val epochYear = statement.getLong(epochYearIndex).toInt()
                        val epochDay = statement.getDouble(epochDayIndex)
                        val lastUpdated = statement.getLong(lastUpdatedIndex)
                        val standardMagnitude = statement.getDouble(magnitudeIndex).toFloat()
                        satellites.add(
                            SatelliteEntity(
                                noradId, name, line1, line2, type, epochYear, epochDay, lastUpdated,
                                standardMagnitude
                            )
                        )
                    }
                    return satellites
                } finally {
                    // The statement is closed even if binding, reading or conversion throws.
                    statement.close()
                }
            }
            7 -> {
                val scrollNode = firstCaptured as ScrollNode
                val placeable = secondCaptured as Placeable
                val placementScope = invokedArg as Placeable.PlacementScope
                // The value is clamped to 0..intValue. For example, intValue 100 and a value of
                // 130 give 100, and -5 gives 0.
                var initial = (scrollNode.B.a as SnapshotMutableIntStateImpl).e()
                if (initial < 0) initial = 0
                if (initial > intValue) initial = intValue
                // With scrollNode.C set, 30 and intValue 100 give 30 - 100 = -70. Otherwise the
                // offset is -30.
                val offset = if (scrollNode.C) initial - intValue else -initial
                val isVertical = scrollNode.D
                val offsetX = if (isVertical) 0 else offset
                val offsetY = if (isVertical) offset else 0
                // placementScope.n is set only around this one placement and reset right after.
                placementScope.n = true
                Placeable.PlacementScope.C(placementScope, placeable, offsetX, offsetY, null, 12)
                placementScope.n = false
            }
            8 -> {
                val topPlaceables = firstCaptured as ArrayList<Placeable>
                val bottomPlaceables = secondCaptured as ArrayList<Placeable>
                val scope = invokedArg as Placeable.PlacementScope
                for (i in 0 until topPlaceables.size) {
                    Placeable.PlacementScope.u(scope, topPlaceables[i], 0, 0)
                }
                // Bottom placeables sit intValue down from the top. Top placeables all sit at (0,
                // 0).
                for (i in 0 until bottomPlaceables.size) {
                    Placeable.PlacementScope.u(
                        scope, bottomPlaceables[i], 0, intValue
                    )
                }
            }
            else -> {
                val viewModel = firstCaptured as SunViewModel
                val scope = secondCaptured as CoroutineScope
                val progress = invokedArg as CalculationProgress
                if (intValue == viewModel.eventCalculationGeneration.get() && scope.isActive) {
                    viewModel.mutableUiState.update { current ->
                        current.copy(
                            eventsState = current.eventsState.copy(
                                isLoading = true,
                                calculationProgress = progress,
                                error = null
                            )
                        )
                    }
                }
            }
        }
        return Unit
    }
}
