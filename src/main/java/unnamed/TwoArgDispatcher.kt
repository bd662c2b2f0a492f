/*
 * Routes a two-argument call to one of eighteen behaviours picked by the kind fixed at
 * construction, casting the two stored values and both call arguments to the types that behaviour
 * expects. Most kinds forward a Composer and its Int straight to a screen content function. The
 * others keep a running scroll amount in a captured float or long Ref, encode a value into a new
 * Bundle, or fill a text context menu. Repeated calls on the scroll kinds share and mutate that
 * Ref. Kind and values must agree in type, since a mismatch only fails at runtime in the casts.
 */
package unnamed

import android.content.Context
import android.os.Bundle

import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.Scroll2DScope
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.pager.`PagerScrollScopeKt$LazyLayoutScrollScope$1`
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors_androidKt
import androidx.compose.foundation.text.selection.SelectionContainerKt
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextRangeKt
import androidx.compose.ui.text.input.OffsetMapping
import androidx.core.os.bundleOf
import androidx.savedstate.serialization.SavedStateConfiguration
import androidx.savedstate.serialization.SavedStateEncoder

import com.sollazo.feature.menu.presentation.ObservatoryDashboardScreenKt
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DSatelliteSettings
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailScreenKt
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailViewModel
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreenKt
import com.sollazo.mobileobservatorypro.feature.telescope.WorkingListBottomSheetKt
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.WidgetSettingsScreenKt
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.WidgetSettingsUiState
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereSatelliteSettingsDialogKt
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereSatelliteSettingsViewModel
import com.sollazo.mobileobservatorypro.solarsystem3d.SolarSystem3DSatelliteLegendOverlayKt

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy

/**
 * A [Function2] that runs one of several two-parameter lambdas, chosen by [kind],
 * with the captured [argument] and [receiver].
 */
@Suppress("UNCHECKED_CAST")
class TwoArgDispatcher(val kind: Int, val argument: Any?, val receiver: Any?) : Function2<Any?, Any?, Any?> {

    /**
     * Kinds 0 to 16 each have their own branch. Any other value, negative ones included, falls to
     * the WorkingListBottomSheet branch, so an unexpected kind does not throw by itself but
     * usually fails in that branch's casts.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // In the composable kinds, p1 is the current Composer and p2 the Int that Compose passes
        // with it. Both are forwarded unchanged, and the result is whatever the content function
        // returns.
        0 -> ObjectDetailScreenKt.bringIntoViewStateContent(argument as BringIntoViewRequester, receiver as State<*>, p1 as Composer, p2 as Int)
        1 -> ObjectDetailScreenKt.viewModelStateContent(argument as ObjectDetailViewModel, receiver as State<*>, p1 as Composer, p2 as Int)
        2 -> ObjectDetailScreenKt.bringIntoViewTextContent(argument as BringIntoViewRequester, receiver as String, p1 as Composer, p2 as Int)
        3 -> ObjectDetailScreenKt.mutableStateContent(argument as MutableState<*>, receiver as State<*>, p1 as Composer, p2 as Int)
        4 -> ObjectListScreenKt.textStateContent(argument as String, receiver as MutableState<*>, p1 as Composer, p2 as Int)
        5 -> ObservatoryDashboardScreenKt.listContent(argument as List<*>, receiver as Function1<Any?, Unit>, p1 as Composer, p2 as Int)
        6 -> {
            // p1 is a target position. Only the part not yet covered by ref.element is passed on,
            // and ref.element grows by the returned amount, so a later call with the same target
            // asks only for the remainder. p2 is ignored.
            val ref = argument as Ref.FloatRef
            val scope = receiver as `PagerScrollScopeKt$LazyLayoutScrollScope$1`
            val floatValue = p1 as Float
            val delta = floatValue - ref.element
            val consumed = scope.a.f(delta)
            ref.element += consumed
            Unit
        }
        7 -> PlanisphereSatelliteSettingsDialogKt.settingsDialogContent(argument as PlanisphereSatelliteSettingsViewModel, receiver as State<*>,
            p1 as Composer, p2 as Int)
        8 -> {
            val ref = argument as Ref.FloatRef
            val scope = receiver as ScrollScope
            val floatValue = p1 as Float
            val previous = ref.element
            // With ref.element at 10f and p1 at 25f, scrollBy is asked for 15f. If it consumes
            // only 5f, ref.element becomes 15f, so the next call with 25f requests the remaining
            // 10f. p2 is ignored.
            ref.element = scope.scrollBy(floatValue - previous) + previous
            Unit
        }
        9 -> {
            // This is the kind 8 pattern on a LongRef holding an Offset-typed running value. The
            // saved previous value is combined with p1 through Offset helpers, and the scope's
            // result is folded back into the ref.
            val ref = argument as Ref.LongRef
            val scope = receiver as Scroll2DScope
            val offset = p1 as Offset
            val previous = ref.element
            ref.element = Offset.i(previous, scope.a(Offset.h(offset.a, previous)))
            Unit
        }
        10 -> {
            val ref = argument as Ref.LongRef
            val scope = receiver as NestedScrollScope
            val offset = p1 as Offset
            val delta = Offset.h(offset.a, ref.element)
            // Unlike kind 9, this passes a NestedScrollSource with the delta and reads ref.element
            // directly at each step instead of from a saved copy.
            val consumed = scope.b(NestedScrollSource.b, delta)
            ref.element = Offset.i(ref.element, consumed)
            Unit
        }
        // Here the stored value is itself the composable content, handed over together with the
        // SelectionManager.
        11 -> SelectionContainerKt.b(argument as Function2<Composer, Int, Unit>, receiver as SelectionManager, p1 as Composer, p2 as Int)
        12 -> {
            // p1 is unused in this kind, and p2 is the value to serialize with the captured
            // serializer.
            val serializer = argument as KSerializer<*>
            val configuration = receiver as SavedStateConfiguration
            val strategy = serializer as SerializationStrategy<Any?>
            val map = emptyMap<String, Any?>()
            val pairs: Array<Pair<String, Any?>> = if (map.isEmpty()) {
                emptyArray()
            } else {
                val list = ArrayList<Pair<String, Any?>>(map.size)
                for ((key, value) in map) {
                    list.add(key to value)
                }
                list.toTypedArray()
            }
            // The bundle is created first and handed to SavedStateEncoder along with strategy and
            // p2. That same instance is returned, so any entries the encoder adds are what the
            // caller receives.
            val bundle: Bundle = bundleOf(*pairs)
            SavedStateEncoder(bundle, configuration).e(strategy, p2)
            bundle
        }
        13 -> SolarSystem3DSatelliteLegendOverlayKt.legendOverlayContent(argument as SolarSystem3DSatelliteSettings, receiver as Function1<Any?, Unit>,
            p1 as Composer, p2 as Int)
        14 -> {
            // p1 is the menu builder scope and p2 the Android Context. The CoroutineScope reaches
            // the menu only through the callback built from manager, scope and context in the last
            // argument.
            val manager = argument as TextFieldSelectionManager
            val scope = receiver as CoroutineScope
            val builderScope = p1 as TextContextMenuBuilderScope
            val context = p2 as Context
            val enabled = manager.i()
            val text = manager.l()?.o
            // range stays null when manager.x is null and is passed on as null. Otherwise the
            // selection is a Long with one end in the high 32 bits and the other in the low 32
            // bits. For example, (3L shl 32) or 7L splits into 3 and 7 before mapping.
            val range = manager.x?.let { selection ->
                val packed = selection.a
                val mapping: OffsetMapping = manager.b
                // Maps both ends of the selection to the transformed text
                TextRange(TextRangeKt.a(mapping.b((packed shr 32).toInt()), mapping.b((packed and 0xffffffffL).toInt())))
            }
            PlatformSelectionBehaviors_androidKt.a(builderScope, context, enabled, text, range, manager.j,
                androidx.compose.foundation.text.selection.e(manager, scope, context))
            Unit
        }
        15 -> {
            // This builds the same menu as kind 14 for a TextFieldSelectionState. Text and
            // selection are read from the transformed field state, and the selection goes into
            // TextRange without an offset-mapping step.
            val state = argument as TextFieldSelectionState
            val scope = receiver as CoroutineScope
            val builderScope = p1 as TextContextMenuBuilderScope
            val context = p2 as Context
            val enabled = state.o()
            val textFieldState: TransformedTextFieldState = state.a
            val text = textFieldState.f().p
            val selection = textFieldState.f().q
            PlatformSelectionBehaviors_androidKt.a(builderScope, context, enabled, text, TextRange(selection), state.h,
                androidx.compose.foundation.text.input.internal.selection.a(state, scope, context))
            Unit
        }
        16 -> WidgetSettingsScreenKt.settingsScreenContent(argument as WidgetSettingsUiState, receiver as Function0<Unit>, p1 as Composer, p2 as Int)
        else -> WorkingListBottomSheetKt.bottomSheetContent(argument as Function1<Any?, Unit>, receiver as MutableState<*>, p1 as Composer, p2 as Int)
    }
}
