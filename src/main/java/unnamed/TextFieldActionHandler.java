/*
 * Packs ten branches of actions on one TextFieldDecoratorModifierNode behind a single no-argument
 * function, chosen by the variant fixed at construction. Depending on the branch, invoke returns a
 * String, a Boolean, Unit, or a value from ReceiveContentConfigurationKt.a or
 * TextFieldDecoratorModifierKt. Callers must cast the result to whatever their variant yields.
 */
package unnamed;

import androidx.compose.foundation.FocusableNode;
import androidx.compose.foundation.content.internal.ReceiveContentConfigurationKt;
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierKt;
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState;
import androidx.compose.ui.focus.FocusTargetModifierNode;
import androidx.compose.ui.node.DelegatableNodeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextFieldActionHandler implements Function0 {
    // Selects which text field action this instance performs
    public final int variant;
    public final TextFieldDecoratorModifierNode node;

    public TextFieldActionHandler(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode, int variant) {
        this.variant = variant;
        this.node = textFieldDecoratorModifierNode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        TextFieldDecoratorModifierNode textFieldDecoratorModifierNode = this.node;
        switch (i) {
            case 0:
                // Builds a new String with toString() on the p field reached through D.a.c().
                return textFieldDecoratorModifierNode.D.a.c().p.toString();
            case 1:
                // Cases 1 and 2 make the same call and both return Unit.
                DelegatableNodeKt.d(textFieldDecoratorModifierNode);
                return unit;
            case 2:
                DelegatableNodeKt.d(textFieldDecoratorModifierNode);
                return unit;
            case 3:
                return ReceiveContentConfigurationKt.a(textFieldDecoratorModifierNode);
            case 4:
                // Same lookup as case 3, reduced by a null test to a choice between two constants.
                return ReceiveContentConfigurationKt.a(textFieldDecoratorModifierNode) != null ? TextFieldDecoratorModifierKt.b : TextFieldDecoratorModifierKt.a;
            case 5:
                return textFieldDecoratorModifierNode.R2(textFieldDecoratorModifierNode.J.b());
            case 6:
                if (!textFieldDecoratorModifierNode.Q2()) {
                    FocusableNode focusableNode = textFieldDecoratorModifierNode.P;
                    if (focusableNode.A) {
                        FocusTargetModifierNode.A0(focusableNode.I);
                    }
                } else if (!textFieldDecoratorModifierNode.I) {
                    textFieldDecoratorModifierNode.S2().a();
                }
                return Boolean.TRUE;
            case 7:
                // Unlike case 6, F.B(TextToolbarState.Selection) runs whether or not Q2 holds.
                if (!textFieldDecoratorModifierNode.Q2()) {
                    FocusableNode focusableNode = textFieldDecoratorModifierNode.P;
                    if (focusableNode.A) {
                        FocusTargetModifierNode.A0(focusableNode.I);
                    }
                }
                textFieldDecoratorModifierNode.F.B(TextToolbarState.Selection);
                return Boolean.TRUE;
            case 8:
                // Exactly one of the two calls runs, chosen by whether X is null.
                if (textFieldDecoratorModifierNode.X != null) {
                    textFieldDecoratorModifierNode.S2().a();
                } else {
                    textFieldDecoratorModifierNode.T2(true);
                }
                return unit;
            // Any variant above 8 or below 0 lands here and does only the toolbar step of case 7,
            // without the focus check.
            default:
                textFieldDecoratorModifierNode.F.B(TextToolbarState.Selection);
                return unit;
        }
    }
}
