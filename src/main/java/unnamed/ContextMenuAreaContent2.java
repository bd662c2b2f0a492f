/*
 * Re-runs one of two context-menu area composables with the selection state, enabled flag, content
 * and changed mask captured when the lambda was made; the variant picks which one. invoke treats
 * its first argument as the Composer and only unboxes the second, so both branches get identical
 * inputs.
 */
package unnamed;

import androidx.compose.foundation.text.CommonContextMenuAreaKt;
import androidx.compose.foundation.text.ContextMenu_androidKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContextMenuAreaContent2 implements Function2 {
    public final int variant;
    public final TextFieldSelectionState state;
    public final boolean enabled;
    public final Function2 content;
    /**
     * Saved changed mask of the original call; each time the lambda runs, its low bit is set and
     * the result passed through updateChangedFlags.
     */
    public final int changed;

    public ContextMenuAreaContent2(TextFieldSelectionState textFieldSelectionState, boolean enabled, Function2 function2, int changed, int variant) {
        this.variant = variant;
        this.state = textFieldSelectionState;
        this.enabled = enabled;
        this.content = function2;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        int changed = this.changed;
        Function2 function2 = this.content;
        boolean enabled = this.enabled;
        TextFieldSelectionState textFieldSelectionState = this.state;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (variant) {
            case 0:
                CommonContextMenuAreaKt.CommonContextMenuArea(textFieldSelectionState, enabled, function2, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            // Any variant other than 0 lands here, not only 1.
            default:
                ContextMenu_androidKt.ContextMenuArea(textFieldSelectionState, enabled, function2, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
        }
    }
}
