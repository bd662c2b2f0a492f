/*
 * Applies semantics to a SemanticsPropertyReceiver for one of two components, picked by a branch
 * code from its constructor. Branch 0 sets up a dropdown anchor and attaches a DispatchingLambda
 * built from the change callback, the anchor type and the keyboard controller. Branch 1 adds
 * accessibility actions for a sheet, depending on its current value, using a coroutine scope.
 */
package unnamed

import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.b0
import androidx.compose.material3.g
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.d
import androidx.compose.ui.semantics.j
import androidx.compose.ui.semantics.r
import androidx.compose.ui.semantics.u
import kotlinx.coroutines.CoroutineScope

/**
 * Field names follow branch 0's roles. In branch 1, label is the dismiss label, checkedText the
 * expand label, uncheckedText the collapse label, value the SheetState and context the
 * CoroutineScope.
 */
class SemanticsActionApplier private constructor(
    val branch: Int,
    val enabled: Boolean,
    val label: String,
    val checkedText: String,
    val uncheckedText: String,
    val value: Any?,
    val callback: Function0<*>,
    val context: Any?
) : Function1<Any?, Any?> {
    
    // Branch 0: (String, Boolean, String, String, String, ToggleActionLambda, SoftwareKeyboardController)
    constructor(
        label: String,
        enabled: Boolean,
        checkedLabel: String,
        uncheckedLabel: String,
        valueText: String,
        onValueChange: ToggleActionLambda,
        keyboardController: SoftwareKeyboardController?
    ) : this(0, enabled, label, checkedLabel, uncheckedLabel, valueText, onValueChange, keyboardController)

    // Branch 1: (Boolean, SheetState, String, String, String, () -> Unit, CoroutineScope)
    constructor(
        enabled: Boolean,
        sheetState: SheetState,
        dismissLabel: String,
        expandLabel: String,
        collapseLabel: String,
        onDismiss: () -> Unit,
        scope: CoroutineScope
    ) : this(1, enabled, dismissLabel, expandLabel, collapseLabel, sheetState, onDismiss, scope)

    override fun invoke(input: Any?): Any? {
        when (branch) {
            0 -> {
                val valueText = value as String
                val onValueChange = callback as ToggleActionLambda
                val keyboardController = context as SoftwareKeyboardController?
                val semantics = input as SemanticsPropertyReceiver
                // In branch 0, label carries the anchor type. Only a match with
                // ExposedDropdownMenuAnchorType.e gets the text chosen by enabled and the value
                // text.
                if (label == ExposedDropdownMenuAnchorType.e) {
                    semantics.r(0)
                    val destinationLabel = if (enabled) checkedText else uncheckedText
                    semantics.u(destinationLabel)
                    semantics.j(valueText)
                } else {
                    semantics.r(Role.h)
                }
                // The DispatchingLambda, with code 13, is attached whichever role was set.
                semantics.d(DispatchingLambda(13, onValueChange, label, keyboardController))
                return Unit
            }
            else -> {
                val sheetState = value as SheetState
                val scope = context as CoroutineScope
                val semantics = input as SemanticsPropertyReceiver
                // When the sheet is disabled, no actions are added at all.
                if (enabled) {
                    val action = AccessibilityAction(
                        label = label,
                        action = SwitchedCallback(callback, 4)
                    )
                    semantics.b(SemanticsActions.v, action)
                    // The two actions exclude each other. A partially expanded sheet gets only the
                    // action labelled checkedText, and otherwise the one labelled uncheckedText is
                    // added only when the check on sheetState.e passes.
                    if (sheetState.c() == SheetValue.PartiallyExpanded) {
                        semantics.b(
                            SemanticsActions.t,
                            AccessibilityAction(
                                checkedText,
                                b0(sheetState, scope, sheetState, 2)
                            )
                        )
                    } else if (sheetState.e.e().d(SheetValue.PartiallyExpanded)) {
                        semantics.b(
                            SemanticsActions.u,
                            AccessibilityAction(
                                uncheckedText,
                                g(sheetState, scope, 4)
                            )
                        )
                    }
                }
                return Unit
            }
        }
    }
}
