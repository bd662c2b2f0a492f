/*
 * Passes an AnnotatedString on to node.D when enabled and reports true; when disabled it leaves
 * node.D alone and reports false. Variant 0 calls j on node.D directly, while any other variant
 * goes through TransformedTextFieldState.k with false and 12.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.functions.Function1;

public final class TextFieldChangeHandler implements Function1 {
    public final int variant;
    public final boolean enabled;
    public final TextFieldDecoratorModifierNode node;

    public TextFieldChangeHandler(boolean enabled, TextFieldDecoratorModifierNode node, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.node = node;
    }

    @Override
    public final Object invoke(Object o) {
        boolean handled = true;
        // The cast runs before the enabled check, so a non-AnnotatedString argument throws
        // ClassCastException even when the handler is disabled.
        AnnotatedString text = (AnnotatedString) o;
        switch (variant) {
            case 0:
                if (!enabled) {
                    handled = false;
                } else {
                    node.D.j(text);
                }
                return handled;
            default:
                if (!enabled) {
                    handled = false;
                } else {
                    TransformedTextFieldState.k(node.D, text, false, 12);
                }
                return handled;
        }
    }
}
