/*
 * Holds a SelectionManager, a content lambda and a change mask. On invoke it wraps that content in
 * either the common context menu area or the Android one, chosen by a mode number fixed at
 * construction.
 */
package unnamed;

import androidx.compose.foundation.text.CommonContextMenuAreaKt;
import androidx.compose.foundation.text.ContextMenu_androidKt;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContextMenuAreaContent implements Function2 {
    public final SelectionManager selectionManager;
    /**
     * 0 selects CommonContextMenuArea. Every other value, including negatives, selects
     * ContextMenu_androidKt.ContextMenuArea.
     */
    public final int mode;
    public final Function2 content;
    public final int changedFlags;

    /**
     * The change mask is the third argument and the mode the fourth, so swapping the two ints at a
     * call site changes which composable runs.
     */
    public ContextMenuAreaContent(SelectionManager selectionManager, Function2 function2, int i, int i2) {
        this.mode = i2;
        this.selectionManager = selectionManager;
        this.content = function2;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        int i2 = this.changedFlags;
        Function2 function2 = this.content;
        SelectionManager selectionManager = this.selectionManager;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // Both branches pass the same arguments and set the low mask bit before
                // updateChangedFlags, so they differ only in the composable called.
                CommonContextMenuAreaKt.CommonContextMenuArea(selectionManager, function2, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
            default:
                ContextMenu_androidKt.ContextMenuArea(selectionManager, function2, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return unit;
        }
    }
}
