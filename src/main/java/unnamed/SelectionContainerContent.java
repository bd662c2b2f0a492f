/*
 * Wraps a SelectionManager, a SelectionRegistrarImpl and a content lambda as a Function2 of a
 * Composer and an int, which calls one of two SelectionContainerKt functions. The constructor
 * chosen sets the kind. The one taking the manager first gives 0 and calls c; the one taking the
 * registrar first gives 1 and calls a.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SelectionContainerContent implements Function2 {
    public final int kind;
    public final SelectionManager selectionManager;
    public final SelectionRegistrarImpl registrar;
    public final Function2 content;

    public SelectionContainerContent(SelectionManager selectionManager, SelectionRegistrarImpl selectionRegistrarImpl, Function2 function2) {
        this.kind = 0;
        this.selectionManager = selectionManager;
        this.registrar = selectionRegistrarImpl;
        this.content = function2;
    }

    public SelectionContainerContent(SelectionRegistrarImpl selectionRegistrarImpl, Function2 function2, SelectionManager selectionManager) {
        this.kind = 1;
        this.registrar = selectionRegistrarImpl;
        this.content = function2;
        this.selectionManager = selectionManager;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        SelectionManager selectionManager = this.selectionManager;
        Function2 function2 = this.content;
        SelectionRegistrarImpl selectionRegistrarImpl = this.registrar;
        Composer composer = (Composer) p1;
        // The int is forwarded as received and is not passed through updateChangedFlags.
        int intValue = ((Integer) p2).intValue();
        switch (kind) {
            // Both targets take the same three values in the same order, whatever order the
            // constructor used.
            case 0:
                return SelectionContainerKt.c(selectionManager, selectionRegistrarImpl, function2, composer, intValue);
            default:
                return SelectionContainerKt.a(selectionManager, selectionRegistrarImpl, function2, composer, intValue);
        }
    }
}
