/*
 * Bundles the click and state-change actions of several screens into one parameterless function
 * object. Each instance holds up to five captured values and an integer selector, and invoke casts
 * those values to the types its branch expects and runs that branch's actions. The constructors at
 * 41 and 50 fix the selector to 7 or 1 and place their arguments into the slots those branches
 * read. The primary constructor and the one at 58 take the selector directly. Any selector outside
 * 0 to 6 runs the final branch, and every call returns Unit.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.style.ResolvedStyle
import androidx.compose.foundation.style.StyleOuterNode
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.sollazo.billing.gate.PremiumNavigationGate
import com.sollazo.designsystem.state.DateTimePickerState
import com.sollazo.feature.menu.presentation.ObservatoryDashboardScreenKt
import com.sollazo.feature.menu.presentation.ObservatoryDashboardViewModel
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager
import com.sollazo.mobileobservatorypro.core.navigation.MobileObservatoryNavigator
import com.sollazo.mobileobservatorypro.feature.appfeedback.presentation.AppFeedbackUiState
import com.sollazo.mobileobservatorypro.feature.appfeedback.presentation.AppFeedbackViewModel
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailScreenKt
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailUiState
import java.time.LocalDate
import java.time.LocalTime
import kotlin.jvm.internal.Ref
import kotlin.text.StringsKt
import kotlinx.coroutines.flow.update

/** Parameterless callback whose behaviour is chosen by [selector]; the other properties are the values it captured. */
class CallbackDispatcher(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val selector: Int,
) : Function0<Any?> {

    /**
     * Fixes the selector at 7, so invoke runs its final branch, reading these values in the same
     * slot order they are given here.
     */
    constructor(
        style: ResolvedStyle,
        node: StyleOuterNode,
        density: Density,
        previousStyle: ResolvedStyle,
        counter: Ref.IntRef,
        flag: Boolean,
    ) : this(first = style, second = node, third = density, fourth = previousStyle, fifth = counter, selector = 7)

    /**
     * Fixes the selector at 1. It stores sheetVisible in the second slot and the controller in the
     * third, because that is the slot order branch 1 casts to, not the parameter order.
     */
    constructor(
        manager: AnalyticsManager,
        controller: NavHostController,
        routeFor: Function1<*, *>,
        sheetVisible: MutableState<*>,
        tabIndex: MutableIntState,
    ) : this(first = manager, second = sheetVisible, third = controller, fourth = routeFor, fifth = tabIndex, selector = 1)

    /**
     * Takes the state as its fifth parameter but forwards it to the second slot, so callers give
     * the other values in first, third, fourth, fifth order.
     */
    constructor(
        first: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        second: MutableState<*>,
        selector: Int,
    ) : this(first, second, third, fourth, fifth, selector)

    /**
     * A slot holding a value of the wrong class makes that branch's cast throw ClassCastException,
     * and only when that branch runs.
     */
    override fun invoke(): Any? {
        when (selector) {
            
            0 -> {
                first as AppFeedbackViewModel; second as MutableState<Any?>; third as MutableState<Any?>; fourth as MutableState<Any?>;  fifth as MutableState<Any?>;
                // Clears three states to null and sets the fifth to an empty string. Only then
                // does update replace the view model's UI state with copyWith applied to its
                // current value.
                second.value = null
                third.value = null
                fourth.value = null
                fifth.value = ""
                first.uiState.update { AppFeedbackUiState.copyWith(it, 1) }
            }
            1 -> {
                first as AnalyticsManager; second as MutableState<Boolean>; third as NavHostController; fourth as Function1<String, String>; fifth as MutableIntState
                // The sheet is hidden before the event is logged and before navigation starts.
                second.value = false
                fifth.g( 0)
                first.logEvent(
                    "premium_funnel",
                    mapOf("action" to "upgrade_clicked", "share_source" to "notifications_sheet")
                )
                // The destination is whatever route the captured function returns for
                // "notifications", not that string itself.
                third.navigate( fourth.invoke("notifications"))
            }
            2 -> {
                first as String; second as MutableState<Boolean>; third as PremiumNavigationGate; fourth as NavHostController; fifth as Function1<String, String>
                second.value = false
                // When the StringsKt.T check of the captured string against "telescope_control" is
                // true, nothing happens beyond closing the sheet.
                if (!StringsKt.T(first, "telescope_control", false)) {
                    val navResult = third.checkNavigation("telescope_control")
                    // A disallowed result navigates to the route the captured function builds for
                    // "telescope_control"; an allowed result navigates straight to
                    // "telescope_control".
                    if (!navResult.isAllowed) {
                        fourth.navigate( fifth.invoke("telescope_control"))
                    } else {
                        fourth.navigate( "telescope_control")
                    }
                }
            }
            3 -> {
                // Writes the density into the drawer state's d state and the three animation specs
                // into its fields e, f and b, replacing whatever they held.
                first as DrawerState; second as Density; third as FiniteAnimationSpec<Any?>; fourth as FiniteAnimationSpec<Any?>; fifth as FiniteAnimationSpec<Any?>
                (first.d as SnapshotMutableStateImpl<Any?>).setValue(second)
                first.e = third
                first.f = fourth
                first.b = fifth
            }
            4 -> {
                first as Function4<String, String, String, Any?, Unit>; second as MutableState<Boolean>; third as String; fourth as String; fifth as State<*>
                // The object name is read from the detail state at call time, and null is passed
                // as the last argument. The dialog is hidden only after the callback returns.
                first.invoke(third, (fifth.value as ObjectDetailUiState).objectName, fourth, null)
                ObjectDetailScreenKt.setDialogVisible(second, false)
            }
            5 -> {
                first as Function2<String, List<*>, Unit>?; second as List<*>; third as NavController; fourth as MobileObservatoryNavigator; fifth as (String) -> Unit
                // The analytics callback is optional; when it is null, only the navigation to
                // "premium" runs.
                first?.invoke("banner_click", second)
                ObservatoryDashboardScreenKt.navigateToRouteWithFallback(third, fourth, "premium", fifth)
            }
            6 -> {
                first as () -> Unit; second as String; third as LocalDate; fourth as LocalTime; fifth as ObservatoryDashboardViewModel
                // Runs the captured action before the picker opens. The picker is then shown for
                // the captured string, date and time, with a DashboardModelCallback built from the
                // view model and the number 4.
                first()
                DateTimePickerState.show(second, third, fourth, DashboardModelCallback(fifth, 4))
            }
            else -> {
                first as ResolvedStyle; second as StyleOuterNode; third as Density; fourth as ResolvedStyle; fifth as Ref.IntRef
                // Within the scope of second.E, first.p points at the node only for the h(first)
                // call and is reset to null afterwards. The node then records first as F and
                // fourth as G, and the shared counter is set back to 0.
                with(second.E) {
                    first.p = second
                    first.o = third.density
                    h(first)
                    first.p = null
                    second.F = first
                    second.G = fourth
                    fifth.element = 0
                }
            }
        }
        // Every branch ends here, so the caller always receives Unit.
        return Unit
    }
}
