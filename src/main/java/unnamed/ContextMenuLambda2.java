/*
 * Replays one of two context-menu composables in the Function2 shape taking a Composer and an
 * Integer, using the selection manager, content and change flags captured at construction. Kind 0
 * calls CommonContextMenuArea and any other kind calls ContextMenuArea. Both receive the same
 * three captured values.
 */
package unnamed;

import androidx.compose.foundation.text.CommonContextMenuAreaKt;
import androidx.compose.foundation.text.ContextMenu_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContextMenuLambda2 implements Function2 {
    public final TextFieldSelectionManager selectionManager;
    /**
     * The content lambda is forwarded as stored to whichever menu area is called.
     */
    public final Function2 content;
    public final int changed;
    public final int kind;

    public ContextMenuLambda2(TextFieldSelectionManager selectionManager, Function2 content, int changed, int kind) {
        this.kind = kind;
        this.selectionManager = selectionManager;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                // Both branches set the low bit of changed before passing it through
                // RecomposeScopeImplKt.updateChangedFlags, so the restarted call recomposes.
                CommonContextMenuAreaKt.CommonContextMenuArea(this.selectionManager, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            // Every kind other than 0 lands here, including values the constructor accepts without
            // any check.
            default: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                ContextMenu_androidKt.ContextMenuArea(this.selectionManager, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
