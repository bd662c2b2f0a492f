/*
 * Supplies one value from a SelectionController's q field on each call: kind 1 returns q.b, and
 * kind 0 or any other kind returns q.a.
 */
package unnamed;

import androidx.compose.foundation.text.modifiers.SelectionController;

import kotlin.jvm.functions.Function0;

public final class SelectionStateGetter implements Function0 {
    public final int kind;
    public final SelectionController controller;

    public SelectionStateGetter(SelectionController selectionController, int i) {
        this.kind = i;
        this.controller = selectionController;
    }

    /**
     * q is read from the controller at every invoke, so each call sees the q the controller holds
     * at that moment.
     */
    @Override
    public final Object invoke() {
        int i = this.kind;
        SelectionController selectionController = this.controller;
        switch (i) {
            case 0:
                return selectionController.q.a;
            case 1:
                return selectionController.q.b;
            default:
                return selectionController.q.a;
        }
    }
}
