/*
 * Re-runs one of two Material3 snackbar functions with stored slot lambdas, a text style and two
 * colors. kind 0 calls SnackbarKt.b and any other kind calls SnackbarKt.a, with identical
 * arguments. In both branches, bit 0 of the single changed word is set, the word is rewritten by
 * updateChangedFlags, and it is passed last.
 */
package unnamed;

import androidx.compose.material3.SnackbarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarContent implements Function2 {
    public final Function2 content;
    public final Function2 action;
    public final Function2 dismissAction;
    public final TextStyle textStyle;
    /**
     * Colors are kept as packed long values and forwarded without conversion.
     */
    public final long containerColor;
    public final long contentColor;
    /**
     * This is the only flag word, because neither target call takes a second changed word or a
     * default mask.
     */
    public final int changed;
    public final int kind;

    public SnackbarContent(Function2 function2, Function2 function22, Function2 function23, TextStyle textStyle, long j, long j2, int i, int i2) {
        this.kind = i2;
        this.content = function2;
        this.action = function22;
        this.dismissAction = function23;
        this.textStyle = textStyle;
        this.containerColor = j;
        this.contentColor = j2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                // Setting bit 0 before updateChangedFlags marks this re-run as forced.
                SnackbarKt.b(this.content, this.action, this.dismissAction, this.textStyle, this.containerColor, this.contentColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            default:
                Composer composer2 = (Composer) p0;
                ((Integer) p1).getClass();
                // The same argument list as the other branch; only the target function differs.
                SnackbarKt.a(this.content, this.action, this.dismissAction, this.textStyle, this.containerColor, this.contentColor, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
        }
    }
}
