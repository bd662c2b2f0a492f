/*
 * Replays a call to ContextMenuAreaKt.ContextMenu with its captured menu state, dismiss callback,
 * modifier and selection callback. The Compose runtime supplies the Composer when it calls invoke
 * with two arguments. Both branches make the same call, so branch changes nothing about the
 * result.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuAreaKt;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContextMenuLambda implements Function2 {
    public final int branch;
    public final ContextMenuState menuState;
    public final Function0 onDismiss;
    public final Modifier modifier;
    public final Function1 onSelect;
    /**
     * The caller's first flags word; invoke sets its low bit before passing it through
     * updateChangedFlags, so 0b100 becomes 0b101 first.
     */
    public final int changedFlags;
    /**
     * Passed on unchanged as the last argument of ContextMenu.
     */
    public final int changedFlags2;

    public ContextMenuLambda(ContextMenuState contextMenuState, Function0 function0, Modifier modifier, Function1 function1, int i, int i2, int i3) {
        this.branch = i3;
        this.menuState = contextMenuState;
        this.onDismiss = function0;
        this.modifier = modifier;
        this.onSelect = function1;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        switch (this.branch) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                unit = Unit.INSTANCE;
                // Unit is returned after ContextMenu finishes, whatever the branch.
                ContextMenuAreaKt.ContextMenu(this.menuState, this.onDismiss, this.modifier, this.onSelect, composer, changed, this.changedFlags2);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                unit = Unit.INSTANCE;
                ContextMenuAreaKt.ContextMenu(this.menuState, this.onDismiss, this.modifier, this.onSelect, composer2, changed2, this.changedFlags2);
                break;
        }
        return unit;
    }
}
