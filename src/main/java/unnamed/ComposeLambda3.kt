/*
 * Adapts three captured values to a two-argument function and routes each call by caseIndex. In
 * the composable cases, value1 is the Composer and value2 the Int flags that Compose passes along,
 * and each call forwards the three captures with them to one content function. The other two cases
 * update shared state instead. Every argument is cast without checks, so a mismatch between
 * caseIndex and the captured types throws ClassCastException on invoke.
 */
package unnamed

import android.content.Context

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.hapticfeedback.PlatformHapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputChange

import com.sollazo.feature.premium.presentation.SupporterUiState
import com.sollazo.feature.telescope.presentation.control.topAppBarContent
import com.sollazo.feature.premium.presentation.supporterListContent
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SolarSystemObjectItemContent
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.SceneSortOption
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.sortMenuItemLabel
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.TwilightViewModel
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.timeControlsContent
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.WidgetSettingsUiState
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.widgetSettingsTopBarContent

import kotlin.jvm.internal.Ref

/**
 * Two-argument callback holding three captured values; [caseIndex] selects what is done with them.
 */
class ComposeLambda3(
                            val caseIndex: Int,
                            val valueA: Any?,
                            val valueB: Any?,
                            val valueC: Any?
                          ) : (Any?, Any?) -> Any? {

    /**
     * Builds case 6. The second argument lands in valueC and the third in valueB, and case 6
     * passes valueC before valueB, so the content function receives the states in this
     * constructor's order.
     */
    constructor(viewModel: TwilightViewModel, valueC: State<*>, valueB: State<*>) : this(6, viewModel, valueB, valueC)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value1: Any?, value2: Any?): Any? =
        when (caseIndex) {
            0 -> sortMenuItemLabel(
              valueA as String, valueB as SceneSortOption, valueC as State<*>, value1 as Composer, value2 as Int
            )
            1 -> {
              // Stores value1 and the nullable Int in value2 into the first two states and raises
              // the flag. For example, (item, 42) leaves the states at item, 42 and true, and
              // readers of these states recompose.
              val stateA = valueA as MutableState<Any?>
              val stateB = valueB as MutableState<Int?>
              val stateC = valueC as MutableState<Boolean>
              val updatedY = value2 as Int?
              stateA.value = value1
              stateB.value = updatedY
              stateC.value = true
              Unit
            }
            2 -> SolarSystemObjectItemContent(
              valueA as SolarSystemObject, valueB as Context, valueC as ColorFilter?, value1 as Composer, value2 as Int
            )
            3 -> supporterListContent(
              valueA as SupporterUiState, valueB as () -> Unit, valueC as (Any?) -> Unit, value1 as Composer, value2 as Int
            )
            4 -> topAppBarContent(
              valueA as String, valueB as String, valueC as () -> Unit, value1 as Composer, value2 as Int
            )
            5 -> {
              // Accumulates the drag and moves the cursor handle to the new position.
              val dragTotal = valueA as Ref.LongRef
              val state = valueB as TextFieldSelectionState
              val dragStart = valueC as Ref.LongRef
              val change = value1 as PointerInputChange
              val offset2 = value2 as Offset
              dragTotal.element = Offset.i(dragTotal.element, offset2.packedValue)
              state.F(Handle.Cursor, Offset.i(dragStart.element, dragTotal.element))
              // change.a() and the haptic call run only when this check passes. l may be null, in
              // which case no feedback runs.
              if (state.w(state.p())) {
                change.a()
                state.l?.a(PlatformHapticFeedbackType.i)
              }
              Unit
            }
            6 -> timeControlsContent(
              valueA as TwilightViewModel, valueC as State<*>, valueB as State<*>, value1 as Composer, value2 as Int
            )
            else -> widgetSettingsTopBarContent(
              valueA as () -> Unit, valueB as WidgetSettingsUiState, valueC as (Int) -> Unit, value1 as Composer, value2 as Int
            )
        }
}
