/*
 * Bundles the arguments of a dialog call so it can be replayed later as a two-argument function
 * that takes a Composer and an int. Invoking it reruns either AlertDialog or BasicAlertDialog with
 * the stored dismiss callback, modifier, properties and content, chosen by kind.
 */
package unnamed;

import androidx.compose.material3.AlertDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.DialogProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlertDialogContent implements Function2 {
    public final Function0 onDismiss;
    public final Modifier modifier;
    public final DialogProperties properties;
    public final Function2 content;
    public final int changed;
    public final int changed1;
    /**
     * Selects the dialog: 0 replays AlertDialog, and any other value replays BasicAlertDialog.
     */
    public final int kind;

    public AlertDialogContent(Function0 onDismiss, Modifier modifier, DialogProperties dialogProperties, Function2 content, int changed, int changed1, int kind) {
        this.kind = kind;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        properties = dialogProperties;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int i = changed;
        switch (kind) {
            case 0:
                ((Integer) p1).intValue();
                // The changed mask gets its low bit set and passes through updateChangedFlags,
                // while changed1 is forwarded untouched. The int in p1 is only cast, so a second
                // argument that is not an Integer throws.
                AlertDialogKt.AlertDialog(onDismiss, modifier, properties, content, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(i | 1), changed1);
                return unit;
            default:
                ((Integer) p1).intValue();
                AlertDialogKt.BasicAlertDialog(onDismiss, modifier, properties, content, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(i | 1), changed1);
                return unit;
        }
    }
}
