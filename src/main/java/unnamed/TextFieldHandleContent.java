/*
 * Draws text field handles for a selection state: kind 0 draws the cursor handle, and any other
 * kind draws the selection handles. Both branches share one flag word computed before the switch.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldHandleContent implements Function2 {
    public final int flags;
    public final TextFieldSelectionState selectionState;
    public final int kind;

    public TextFieldHandleContent(TextFieldSelectionState textFieldSelectionState, int flags, int kind) {
        this.kind = kind;
        this.selectionState = textFieldSelectionState;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        Unit unit = Unit.INSTANCE;
        // Bit 0 is forced on the stored flags before updateChangedFlags; for example 6 becomes 7.
        // This runs for both kinds, while the caller's own int is only unboxed.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        TextFieldSelectionState textFieldSelectionState = selectionState;
        Composer composer = (Composer) obj;
        ((Integer) i).intValue();
        switch (kind) {
            case 0:
                BasicTextFieldKt.TextFieldCursorHandle(textFieldSelectionState, composer, updateChangedFlags);
                return unit;
            default:
                BasicTextFieldKt.TextFieldSelectionHandles(textFieldSelectionState, composer, updateChangedFlags);
                return unit;
        }
    }
}
