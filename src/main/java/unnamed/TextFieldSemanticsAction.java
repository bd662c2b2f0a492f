/*
 * Carries out one semantics action for a text field node, with the selector chosen at construction
 * picking which member of node to use. Cases 0 and 4 return Unit; every other case returns
 * Boolean.TRUE.
 */
package unnamed;

import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.text.input.ImeAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Semantics actions of a text field node, chosen by selector.
public final class TextFieldSemanticsAction implements Function0 {
    public final int selector;
    public final CoreTextFieldSemanticsModifierNode node;
    public TextFieldSemanticsAction(CoreTextFieldSemanticsModifierNode node, int selector) { this.selector = selector; this.node = node; }
    @Override
    public final Object invoke() {
        switch (selector) {
            // Case 4 below runs the same call and also returns Unit rather than TRUE.
            case 0: DelegatableNodeKt.d(node); return Unit.INSTANCE;
            // Cases 1, 2, 3 and 5 only break, so the shared return after the switch yields TRUE.
            case 1: node.K.e(true); break;
            case 2: node.K.a(true); break;
            case 3: node.K.c(); break;
            case 4: DelegatableNodeKt.d(node); return Unit.INSTANCE;
            case 5: node.K.p(); break;
            // The ImeAction is built from node.L.e at call time, so a change to that field between
            // invocations is picked up.
            case 6: { ImeActionHandler onImeAction = node.F.w; int imeAction = node.L.e; onImeAction.invoke(new ImeAction(imeAction)); break; }
            default: {
                LegacyTextFieldState state = node.F;
                FocusRequester focusRequester = node.M;
                boolean readOnly = node.G;
                // Request focus when unfocused; otherwise show the keyboard unless read-only.
                if (!state.b()) FocusRequester.a(focusRequester);
                else if (!readOnly) { SoftwareKeyboardController keyboardController = state.c; if (keyboardController != null) keyboardController.a(); }
                // TRUE is returned even when nothing was done, as with a focused read-only field
                // or a null keyboard controller.
                return Boolean.TRUE;
            }
        }
        return Boolean.TRUE;
    }
}
