/*
 * Wraps one TextFieldSelectionState in one of three callbacks chosen by kind. Kind 0 is a
 * DisposableEffect setup that returns an onDispose object holding the state. Kind 1 is a handler
 * taking an Offset that switches the toolbar state. Every other kind is a handler taking a
 * Throwable that calls b() on the state.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.BasicTextFieldKt$BasicTextField$lambda$12$0$$inlined$onDispose$1;
import androidx.compose.foundation.text.input.TextFieldDecorator;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextSelectionActions implements Function1 {
    /**
     * Kinds 0 and 1 have their own case; any other value takes the Throwable branch.
     */
    public final int kind;
    public final TextFieldSelectionState selectionState;

    public TextSelectionActions(TextFieldSelectionState textFieldSelectionState, int i) {
        this.kind = i;
        this.selectionState = textFieldSelectionState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        TextFieldSelectionState textFieldSelectionState = this.selectionState;
        switch (i) {

            case 0:
                DisposableEffectScope $this$onDispose = (DisposableEffectScope) obj;
                return new BasicTextFieldKt$BasicTextField$lambda$12$0$$inlined$onDispose$1(textFieldSelectionState);
            case 1:
                // Toggle the cursor toolbar.
                Offset it = (Offset) obj;
                // Reads field v as the current TextToolbarState and passes the other choice to B:
                // Cursor gives None, and None or any other state gives Cursor. The Offset itself
                // is ignored.
                textFieldSelectionState.B(((TextToolbarState) ((SnapshotMutableStateImpl) textFieldSelectionState.v).getValue()) == TextToolbarState.Cursor ? TextToolbarState.None : TextToolbarState.Cursor);
                return unit;

            default:
                // The Throwable is not inspected, so b() also runs when it is null.
                Throwable it2 = (Throwable) obj;
                textFieldSelectionState.b();
                return unit;
        }
    }
}
